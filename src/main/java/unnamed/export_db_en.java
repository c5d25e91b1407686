/*
 * Builds the English export form: a combo of database names from DatabaseHelper.listDatabases, a
 * target-directory field filled by typing or by a DirectoryChooserButtonEn, and an export button
 * handled by an ExportDatabaseListener that is given this panel. The three rows stack in a
 * one-column grid. databaseCombo and targetField are package-private, so the chosen database and
 * directory can be read through the panel.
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

public class export_db_en extends JPanel
{
    private JPanel dbPanel;
    private JPanel dirPanel;
    private JPanel buttonPanel;
    private JLabel dbLabel;
    private JLabel dirLabel;
    /**
     * A dash placeholder takes index 0, so database i from the list appears at combo index i + 1.
     */
    JComboBox databaseCombo;
    JTextField targetField;
    private JButton exportButton;
    private JButton browseButton;
    private Box dbBox;
    private Box dirBox;
    private Box buttonBox;
    ImageIcon logo;
    
    /**
     * Calls listDatabases while constructing, so DatabaseHelper.host and port must hold usable
     * values first.
     */
    public export_db_en() {
        this.logo = new ImageIcon("images/logo.gif");
        this.setLayout(new GridLayout(0, 1));
        this.dbPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        this.dirPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        this.buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        (this.dbLabel = new JLabel("Choose database")).setFont(new Font("myfont", Font.BOLD, 10));
        (this.dirLabel = new JLabel("Choose the target directory")).setFont(new Font("myfont", Font.BOLD, 10));
        // The list is fetched once for its length and once more per added item, which is n + 1
        // calls for n databases.
        final int databaseNumber = DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).toArray().length;
        (this.databaseCombo = new JComboBox()).addItem("------------------------");
        for (int i = 0; i < databaseNumber; ++i) {
            this.databaseCombo.addItem(DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).toArray()[i].toString());
        }
        this.targetField = new JTextField();
        (this.exportButton = new ExportWaitCursorButtonEn("Export database")).setFont(new Font("myfont", Font.BOLD, 10));
        (this.browseButton = new DirectoryChooserButtonEn(this.targetField)).setFont(new Font("myfont", Font.BOLD, 10));
        // Both the field and the button share the export button's preferred height.
        final int height = this.exportButton.getPreferredSize().height;
        this.targetField.setPreferredSize(new Dimension(150, height));
        (this.dbBox = Box.createHorizontalBox()).setBorder(BorderFactory.createEtchedBorder());
        this.dbBox.add(Box.createHorizontalGlue());
        this.dbBox.add(this.dbLabel);
        // Vertical struts in a horizontal box add no horizontal gap, only a 10-pixel minimum
        // height.
        this.dbBox.add(Box.createVerticalStrut(10));
        this.dbBox.add(this.databaseCombo);
        this.dbPanel.add(this.dbBox);
        (this.dirBox = Box.createHorizontalBox()).setBorder(BorderFactory.createEtchedBorder());
        this.dirBox.add(Box.createHorizontalGlue());
        this.dirBox.add(this.dirLabel);
        this.dirBox.add(Box.createVerticalStrut(10));
        this.dirBox.add(this.targetField);
        this.dirBox.add(Box.createVerticalStrut(10));
        this.dirBox.add(this.browseButton);
        this.dirPanel.add(this.dirBox);
        (this.buttonBox = Box.createHorizontalBox()).setBorder(BorderFactory.createEtchedBorder());
        this.buttonBox.add(Box.createHorizontalGlue());
        this.buttonBox.add(this.exportButton);
        this.buttonPanel.add(this.exportButton);
        this.add(this.dbPanel);
        this.add(this.dirPanel);
        this.add(this.buttonPanel);
        // ExportDatabaseListener receives this panel, from which the combo and target field are
        // reachable.
        this.exportButton.addActionListener(new ExportDatabaseListener(this));
    }
    
    /**
     * Drops each plain space and keeps every other character, including tabs; for example, " a b"
     * becomes "ab". A null argument fails at length() with a NullPointerException.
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
     * Shows the form alone in a 500 by 300 scrolling frame.
     */
    public static void main(final String[] args) {
        final JFrame fr = new JFrame();
        fr.setContentPane(new JScrollPane(new export_db_en()));
        fr.setSize(500, 300);
        fr.setVisible(true);
    }
}
