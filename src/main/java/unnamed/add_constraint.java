/*
 * Wraps a ConstraintPanel, built with this panel as its parent, in a plain JPanel. main shows it
 * in a scrollable 500x200 window that ends the program when closed.
 */
package unnamed;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class add_constraint extends JPanel {

    /**
     * constructeur
     */

    public add_constraint() {
        add(new ConstraintPanel(this));
    }

    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setContentPane(new JScrollPane(new add_constraint()));
        frame.setSize(500, 200);
        frame.setVisible(true);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    }
}
