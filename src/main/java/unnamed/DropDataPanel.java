/*
 * Builds the first screen of the English drop-data flow. It has a database combo starting with a
 * placeholder item, an empty table combo and a Next button. PopulateTableComboAction fills the
 * table combo when the database changes. DropDataListener handles Next and is given this panel,
 * the parent frame and the Next button's preferred height. Most package-private fields are only
 * declared or pre-filled here, ready for those listeners to read and fill. These include the
 * per-column arrays, the where clause, the operator and date/time value lists, and the
 * confirmation window parts.
 */
package unnamed;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public final class DropDataPanel extends JPanel
{
    private JPanel tablePanel;
    private JPanel databasePanel;
    private JPanel buttonPanel;
    private JPanel mainPanel;
    JPanel rowsPanel;
    private JLabel tableLabel;
    private JLabel databaseLabel;
    private JButton nextButton;
    JButton dropDataButton;
    JButton backButton;
    JComboBox databaseCombo;
    JComboBox tableCombo;
    private Box tableBox;
    private Box databaseBox;
    private Box buttonBox;
    /**
     * Starts as "where "; conditions are appended to it by code outside this constructor.
     */
    String whereClause;
    String condition;
    int columnCount;
    int selectedCount;
    JPanel[] conditionPanels;
    JPanel[] fieldPanels;
    JPanel[] operatorPanels;
    JPanel[] valuePanels;
    JPanel[] connectorPanels;
    JLabel[] nameLabels;
    JLabel[] typeLabels;
    JLabel[] keyLabels;
    JLabel[] checkLabels;
    JTextField[] valueFields;
    JCheckBox[] dropBoxes;
    JCheckBox[] uniqueBoxes;
    JCheckBox[] checkBoxes;
    JComboBox[] namesCombos;
    JComboBox[] typesCombos;
    JComboBox[] keysCombos;
    JComboBox[] referencesCombos;
    JComboBox[] actionCombos;
    JComboBox[] operatorCombos;
    JComboBox[] valueCombos;
    /**
     * The text operators are shown as words, while the comparison operators are SQL symbols.
     */
    String[] textOperators;
    String[] comparisonOperators;
    Box[] dateBoxes;
    Box[] timeBoxes;
    /**
     * Each date and time list starts with a placeholder ("mm", "dd", "hh", "ss") followed by
     * zero-padded two-digit values.
     */
    String[] monthValues;
    String[] dayValues;
    String[] hourValues;
    String[] minuteValues;
    String[] secondValues;
    /**
     * The confirmation window and its Yes/No buttons are only created and styled here; no listener
     * or layout is attached in this constructor.
     */
    final JFrame confirmFrame;
    final JPanel confirmPanel;
    final JPanel confirmButtonPanel;
    final JLabel confirmLabel;
    final JButton yesButton;
    final JButton noButton;
    ImageIcon logoIcon;
    final drop_data_en parentFrame;
    
    public DropDataPanel(final drop_data_en parentFrame) {
        super();
        this.whereClause = "where ";
        this.selectedCount = 0;
        this.textOperators = new String[] { "=", "Starting with", "Ends with", "Contents" };
        this.comparisonOperators = new String[] { "=", "<", ">", "<=", ">=", "<>" };
        this.monthValues = new String[] { "mm", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12" };
        this.dayValues = new String[] { "dd", "01", "02", "03", "04", "05", "06", "07", "08", "09" };
        this.hourValues = new String[] { "hh", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09" };
        this.minuteValues = new String[] { "mm", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09" };
        this.secondValues = new String[] { "ss", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09" };
        this.confirmFrame = new JFrame("Confirmation");
        this.confirmPanel = new JPanel();
        this.confirmButtonPanel = new JPanel();
        this.confirmLabel = new JLabel();
        this.yesButton = new CursorButton("Yes");
        this.noButton = new CursorButton("No");
        this.logoIcon = new ImageIcon("images/logo.gif");
        this.parentFrame = parentFrame;
        this.yesButton.setFont(new Font("myfont", Font.BOLD, 10));
        this.noButton.setFont(new Font("myfont", Font.BOLD, 10));
        this.confirmFrame.setIconImage(this.logoIcon.getImage());
        // GridLayout(0, 1) gives one column with as many rows as components: database, table and
        // button rows, added in that order below.
        this.mainPanel = new JPanel(new GridLayout(0, 1));
        // rowsPanel is created empty and not added to any container in this constructor.
        this.rowsPanel = new JPanel(new GridLayout(0, 1));
        this.tablePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        this.databasePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        new JPanel(new FlowLayout(FlowLayout.LEFT));
        this.buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        new JPanel(new FlowLayout(FlowLayout.LEFT));
        (this.tableLabel = new JLabel("Choose table")).setFont(new Font("myfont", Font.BOLD, 10));
        (this.databaseLabel = new JLabel("Choose database")).setFont(new Font("myfont", Font.BOLD, 10));
        (this.nextButton = new CursorButton("Next")).setFont(new Font("myfont", Font.BOLD, 10));
        (this.dropDataButton = new CursorButton("Drop data")).setFont(new Font("myfont", Font.BOLD, 10));
        (this.backButton = new CursorButton("Back")).setFont(new Font("myfont", Font.BOLD, 10));
        // The Next button's preferred height, passed to DropDataListener.
        final int height = this.nextButton.getPreferredSize().height;
        this.tableCombo = new JComboBox();
        this.databaseCombo = new JComboBox();
        // The placeholder sits at index 0, so real databases start at index 1.
        this.databaseCombo.addItem("----------");
        // DatabaseHelper.listDatabases is called for the size check and again for each item, on
        // every iteration.
        for (int i = 0; i < DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).size(); ++i) {
            this.databaseCombo.addItem(DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).toArray()[i]);
        }
        (this.databaseBox = Box.createHorizontalBox()).setBorder(BorderFactory.createEtchedBorder());
        this.databaseBox.add(Box.createHorizontalGlue());
        this.databaseBox.add(this.databaseLabel);
        this.databaseBox.add(Box.createVerticalStrut(10));
        this.databaseBox.add(this.databaseCombo);
        this.databasePanel.add(this.databaseBox);
        this.mainPanel.add(this.databasePanel);
        (this.tableBox = Box.createHorizontalBox()).setBorder(BorderFactory.createEtchedBorder());
        this.tableBox.add(Box.createHorizontalGlue());
        this.tableBox.add(this.tableLabel);
        this.tableBox.add(Box.createVerticalStrut(10));
        this.tableBox.add(this.tableCombo);
        this.tablePanel.add(this.tableBox);
        this.mainPanel.add(this.tablePanel);
        (this.buttonBox = Box.createHorizontalBox()).setBorder(BorderFactory.createEtchedBorder());
        this.buttonBox.add(Box.createHorizontalGlue());
        this.buttonBox.add(this.nextButton);
        this.buttonPanel.add(this.buttonBox);
        this.mainPanel.add(this.buttonPanel);
        this.add(this.mainPanel);
        // Registered after the combo is filled, so the placeholder's initial selection does not
        // trigger PopulateTableComboAction.
        this.databaseCombo.addActionListener(new PopulateTableComboAction(this, parentFrame));
        // Next is the only button wired here; dropDataButton and backButton get no listener in
        // this constructor.
        this.nextButton.addActionListener(new DropDataListener(this, parentFrame, height));
    }
}
