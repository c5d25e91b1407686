/*
 * A panel holding a single CreateTableFormPanel, which is given this panel as its owner. main
 * shows it alone in a 900 by 220 window that exits the program on close.
 */
package unnamed;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

public class create_table_en extends JPanel {
	public create_table_en() {
		add(new CreateTableFormPanel(this));
	}

	// test
	public static void main(String argv[]) {
		JFrame frame = new JFrame();
		frame.setContentPane(new JScrollPane(new create_table_en()));
		frame.setSize(900, 220);
		frame.setVisible(true);
		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
	}
}
