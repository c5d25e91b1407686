/*
 * Builds a French-labelled panel for choosing one database and dropping it after a confirmation
 * frame. The constructor puts the label, the combo and the drop button in one bordered row. It
 * fills the combo with a "----------" entry followed by each name from
 * DatabaseHelper.listDatabases, converted to a string. The drop button, Yes and No each get a
 * listener holding this panel, which reaches its package-private combo, confirmation frame and
 * buttons.
 */
package unnamed;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class dropdb extends JPanel {

    JPanel leftPanel;
    JPanel rightPanel;

    private JLabel databaseLabel;

    JComboBox databaseCombo;
    private JButton dropButton;
    private Box mainBox;

    //Dialog components
    final JFrame confirmFrame = new JFrame("Confirmation");
    /**
     * These are package-private and created once per panel, so the listeners holding this panel
     * can fill and reuse them.
     */
    final JPanel contentPanel = new JPanel();
    final JPanel buttonPanel = new JPanel();
    final JLabel iconLabel = new JLabel();

    JButton yesButton;
    JButton noButton;
    ImageIcon logoIcon = new ImageIcon("images/logo.gif");

    public dropdb() {
        confirmFrame.setIconImage(logoIcon.getImage());
        databaseLabel = new JLabel("Choisir la base de données");
        databaseLabel.setFont(new java.awt.Font("myfont", Font.BOLD, 10));
        databaseCombo = new JComboBox();
        dropButton = new CursorButton("Supprimer la base de données");
        dropButton.setFont(new java.awt.Font("myfont", Font.BOLD, 10));
        yesButton = new CursorButton("Yes");
        yesButton.setFont(new java.awt.Font("myfont", Font.BOLD, 10));
        noButton = new CursorButton("No");
        noButton.setFont(new java.awt.Font("myfont", Font.BOLD, 10));

        final int buttonHeight = (int) dropButton.getPreferredSize().getHeight();



        // One horizontal box holds the label, combo and button in a single row, which is why
        // main's frame is only 100 pixels tall.
        mainBox = Box.createHorizontalBox();
        mainBox.setBorder(BorderFactory.createEtchedBorder());
        mainBox.add(Box.createHorizontalGlue());
        mainBox.add(databaseLabel);
        mainBox.add(Box.createVerticalStrut(10));
        mainBox.add(databaseCombo);
        mainBox.add(Box.createVerticalStrut(10));
        mainBox.add(dropButton);

        this.add(mainBox);

        //DATABASE
        databaseCombo.addItem("----------");

        // listDatabases is called again for each check and element, so the names must come back in
        // the same order on every call. Index 0 stays the placeholder.
        for (int i = 0; i < DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).size(); i++) {
            databaseCombo.addItem(DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).toArray()[i].toString());
        }

        dropButton.addActionListener(new DropDbConfirmListener(this));

        noButton.addActionListener(new DismissDialogListener(this));


        //Dialog action listener
        yesButton.addActionListener(new DropDbListener(this));

    }

    /**
     * This shows the panel alone in a scrolling frame that exits the JVM when closed.
     */
    public static void main(String[] args) {
        JFrame mainFrame = new JFrame();
        mainFrame.setContentPane(new JScrollPane(new dropdb()));
        mainFrame.setSize(500, 100);
        mainFrame.setVisible(true);
        mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }
}
