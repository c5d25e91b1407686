/*
 * Builds a panel for choosing a database and one of its tables to drop, plus a separate
 * confirmation frame. The constructor stacks three rows: the database combo, the table combo and
 * the drop button. It fills the database combo with a "----------" entry followed by the names
 * from DatabaseHelper.listDatabases; the table combo starts empty. Behaviour lives in four
 * listener objects, each given this panel. They are attached to database selection, the drop
 * button, Yes and No, and they reach its package-private combos, confirmation frame and buttons.
 * main shows the panel on its own.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class drop_table_en extends JPanel {

    //Dialog components
    final JFrame confirmFrame = new JFrame("Confirmation");
    /**
     * These confirmation parts are final field initialisers, so each panel has one set that the
     * listeners holding this panel can fill and show.
     */
    final JPanel contentPanel = new JPanel();
    final JPanel iconPanel = new JPanel();
    final JLabel iconLabel = new JLabel();

    JButton yesButton;
    JButton noButton;

    private JPanel tablePanel;
    private JPanel databaseRowPanel;
    private JPanel buttonRowPanel;
    private JPanel mainPanel;

    private JLabel tableLabel;
    private JLabel databaseLabel;

    private JTextField firstField;
    private JTextField secondField;

    private JButton dropButton;

    JComboBox databaseCombo;

    JComboBox tableCombo;

    private Box tableBox;
    private Box databaseBox;
    private Box buttonBox;
    /**
     * The logo is loaded once and used as the confirmation frame's icon.
     */
    ImageIcon logoIcon = new ImageIcon("images/logo.gif");

    public drop_table_en() {
        confirmFrame.setIconImage(logoIcon.getImage());
        // The layout has one column and as many rows as are added, so the rows stack in the order
        // database, table, button.
        mainPanel = new JPanel(new GridLayout(0, 1));
        JPanel leftPanel = new JPanel(new GridLayout(0, 1));
        tablePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        databaseRowPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel textFieldsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttonRowPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

        tableLabel = new JLabel("Choose table");
        tableLabel.setFont(new Font("myfont", Font.BOLD, 10));
        databaseLabel = new JLabel("Choose database");
        databaseLabel.setFont(new Font("myfont", Font.BOLD, 10));
        JLabel nothingLabel = new JLabel("Enter column number");

        firstField = new JTextField();
        secondField = new JTextField();
        dropButton = new CursorButton("Drop table");
        dropButton.setFont(new Font("myfont", Font.BOLD, 10));

        yesButton = new CursorButton("Yes");
        yesButton.setFont(new Font("myfont", Font.BOLD, 10));

        noButton = new CursorButton("No");
        noButton.setFont(new Font("myfont", Font.BOLD, 10));

        tableCombo = new JComboBox();
        databaseCombo = new JComboBox();

        // The placeholder takes index 0, so real database names start at index 1.
        databaseCombo.addItem("----------");
        // listDatabases is called again for every size check and every element. The loop therefore
        // relies on it returning the same names in the same order each time. Items are added as
        // the collection's objects, not as strings.
        for (int j = 0; j < DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).size(); j++) {
            databaseCombo.addItem(DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).toArray()[j]);
        }
        final int buttonHeight = dropButton.getPreferredSize().height;
        firstField.setPreferredSize(new Dimension(150, buttonHeight));
        secondField.setPreferredSize(new Dimension(50, buttonHeight));

        //DATABASE BOX
        databaseBox = Box.createHorizontalBox();
        databaseBox.setBorder(BorderFactory.createEtchedBorder());
        databaseBox.add(Box.createHorizontalGlue());
        databaseBox.add(databaseLabel);
        databaseBox.add(Box.createVerticalStrut(10));
        databaseBox.add(databaseCombo);
        databaseRowPanel.add(databaseBox);
        mainPanel.add(databaseRowPanel);
//TABLE BOX
        tableBox = Box.createHorizontalBox();
        tableBox.setBorder(BorderFactory.createEtchedBorder());
        //for table
        tableBox.add(Box.createHorizontalGlue());
        tableBox.add(tableLabel);
        tableBox.add(Box.createVerticalStrut(10));
        tableBox.add(tableCombo);
        tablePanel.add(tableBox);
        mainPanel.add(tablePanel);
        //Button box
        buttonBox = Box.createHorizontalBox();
        buttonBox.setBorder(BorderFactory.createEtchedBorder());
        buttonBox.add(Box.createHorizontalGlue());
        buttonBox.add(dropButton);

        buttonRowPanel.add(buttonBox);
        mainPanel.add(buttonRowPanel);

        this.add(mainPanel);



        // Listeners are attached last, once every field they may read exists.
        databaseCombo.addActionListener(new DropTableComboListenerEn(this));
        dropButton.addActionListener(new DropTableButtonListenerEn(this));
        noButton.addActionListener(new CancelDropTableListenerEn(this));

        //Dialog action listener
        yesButton.addActionListener(new ConfirmDropTableListenerEn(this));


    }

    /**
     * This runs the panel alone in a scrolling frame, and closing that frame exits the JVM.
     */
    public static void main(String[] args) {
        JFrame mainFrame = new JFrame();
        mainFrame.setContentPane(new JScrollPane(new drop_table_en()));
        mainFrame.setSize(500, 220);
        mainFrame.setVisible(true);
        mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }
}
