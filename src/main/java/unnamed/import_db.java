/*
 * Builds the French import form. It has a field for the file to import with a BrowseFileButton,
 * two check boxes that choose between importing into a new database or into an existing one, and
 * an import button handled by ImportDbListener. The inputs for each choice start hidden: the
 * new-name label and field, and the database label and combo. The check boxes' listeners and
 * ImportDbListener all receive this panel, and those widgets are package-private, so they can be
 * reached through it. Four rows stack in a one-column grid.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class import_db extends JPanel
{
    private JPanel newDbPanel;
    private JPanel existingDbPanel;
    private JPanel buttonPanel;
    private JPanel topPanel;
    /**
     * Starts hidden, like newDbNameLabel, newDbField and dbCombo; only the check-box listeners
     * that hold this panel can show them.
     */
    JLabel dbLabel;
    private JLabel importPathLabel;
    private JLabel newDbLabel;
    private JLabel existingDbLabel;
    JLabel newDbNameLabel;
    /**
     * Unlike the export forms there is no placeholder, so combo index i is database i from
     * listDatabases.
     */
    JComboBox dbCombo;
    JTextField importPathField;
    JTextField newDbField;
    JCheckBox newDbCheck;
    JCheckBox existingDbCheck;
    private JButton importButton;
    BrowseFileButton pathPicker;
    private Box existingDbBox;
    private Box importPathBox;
    private Box buttonBox;
    private Box newDbBox;
    ImageIcon logo;
    
    /**
     * Reads the database list during construction, so DatabaseHelper.host and port must already be
     * set.
     */
    public import_db() {
        this.logo = new ImageIcon("images/logo.gif");
        this.setLayout(new GridLayout(0, 1));
        this.newDbPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        this.existingDbPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        this.buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        this.topPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        (this.dbLabel = new JLabel("Choisir la base")).setFont(new Font("myfont", Font.BOLD, 10));
        this.dbLabel.setVisible(false);
        (this.importPathLabel = new JLabel("Entrer la base à importer")).setFont(new Font("myfont", Font.BOLD, 10));
        (this.newDbLabel = new JLabel("Importer dans une nouvelle base")).setFont(new Font("myfont", Font.BOLD, 10));
        (this.existingDbLabel = new JLabel("Importer dans base existante")).setFont(new Font("myfont", Font.BOLD, 10));
        (this.newDbNameLabel = new JLabel("Entrer le nom la base")).setFont(new Font("myfont", Font.BOLD, 10));
        this.newDbNameLabel.setVisible(false);
        // listDatabases runs once for the count and once per added item, which is n + 1 calls for
        // n databases.
        final int databaseNumber = DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).toArray().length;
        (this.dbCombo = new JComboBox()).setVisible(false);
        for (int i = 0; i < databaseNumber; ++i) {
            this.dbCombo.addItem(DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).toArray()[i].toString());
        }
        this.importPathField = new JTextField();
        this.newDbField = new JTextField();
        this.newDbField.setVisible(false);
        this.newDbCheck = new JCheckBox();
        this.existingDbCheck = new JCheckBox();
        // The two boxes are in no ButtonGroup, so Swing does not make them exclusive on its own.
        this.newDbCheck.addActionListener(new NewDbCheckListener(this));
        this.existingDbCheck.addActionListener(new ExistingDbCheckListener(this));
        (this.importButton = new ImportWaitCursorButton("Importer la base")).setFont(new Font("myfont", Font.BOLD, 10));
        this.pathPicker = new BrowseFileButton(this.importPathField);
        // Both text fields take the import button's preferred height.
        final int height = this.importButton.getPreferredSize().height;
        this.importPathField.setPreferredSize(new Dimension(150, height));
        this.newDbField.setPreferredSize(new Dimension(150, height));
        (this.newDbBox = Box.createHorizontalBox()).add(Box.createHorizontalGlue());
        this.newDbBox.add(this.newDbCheck);
        this.newDbBox.add(this.newDbLabel);
        this.newDbBox.add(Box.createHorizontalStrut(20));
        this.newDbBox.add(this.newDbNameLabel);
        this.newDbBox.add(Box.createHorizontalStrut(10));
        this.newDbBox.add(this.newDbField);
        this.topPanel.add(this.newDbBox);
        (this.existingDbBox = Box.createHorizontalBox()).add(Box.createHorizontalGlue());
        this.existingDbBox.add(this.existingDbCheck);
        this.existingDbBox.add(this.existingDbLabel);
        this.existingDbBox.add(Box.createHorizontalStrut(20));
        this.existingDbBox.add(this.dbLabel);
        this.existingDbBox.add(Box.createHorizontalStrut(10));
        this.existingDbBox.add(this.dbCombo);
        this.newDbPanel.add(this.existingDbBox);
        (this.importPathBox = Box.createHorizontalBox()).add(Box.createHorizontalGlue());
        this.importPathBox.add(this.importPathLabel);
        // Vertical struts here add a minimum height, not a horizontal gap.
        this.importPathBox.add(Box.createVerticalStrut(10));
        this.importPathBox.add(this.importPathField);
        this.importPathBox.add(Box.createVerticalStrut(10));
        this.importPathBox.add(this.pathPicker);
        this.existingDbPanel.add(this.importPathBox);
        (this.buttonBox = Box.createHorizontalBox()).add(Box.createHorizontalGlue());
        this.buttonBox.add(this.importButton);
        this.buttonPanel.add(this.importButton);
        this.add(this.topPanel);
        this.add(this.newDbPanel);
        this.add(this.existingDbPanel);
        this.add(this.buttonPanel);
        // ImportDbListener gets this panel and can reach the path field, both check boxes, the new
        // name field and the combo through it.
        this.importButton.addActionListener(new ImportDbListener(this));
    }
    
    /**
     * Keeps every character except the plain space; for example, "new db" becomes "newdb", an
     * empty string stays empty, and null throws at length().
     */
    public static String stripSpaces(final String targetString) {
        String tempString = "";
        for (int i = 0; i < targetString.length(); ++i) {
            if (!targetString.substring(i, i + 1).equals(" ")) {
                tempString += targetString.substring(i, i + 1);
            }
        }
        return tempString;
    }
    
    /**
     * Shows the form alone in a 600 by 300 scrolling frame.
     */
    public static void main(final String[] args) {
        final JFrame fr = new JFrame();
        fr.setContentPane(new JScrollPane(new import_db()));
        fr.setSize(600, 300);
        fr.setVisible(true);
    }
}
