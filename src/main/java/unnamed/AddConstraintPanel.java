/*
 * Builds the first step of a constraint dialog as a Swing panel, where the user picks a database
 * and then a table. The constructor fills the database combo with a placeholder followed by the
 * names returned by DatabaseHelper.listDatabases for the configured host and port. It stacks three
 * rows (database, table, Next button) in a single-column grid. It then hands this panel and the
 * owning panel to ConstraintTableListListener on the database combo and to ShowColumnsAction on
 * Next. The constructor leaves the many package-visible arrays and strings unset, so they stay
 * null until other code in the package assigns them.
 */
package unnamed;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.sql.ResultSetMetaData;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public final class AddConstraintPanel extends JPanel {

    private JPanel tablePanel, databasePanel, buttonPanel, rootPanel;

    /**
     * Created empty and never added to the layout here; it is left for package code to fill and
     * show.
     */
    JPanel listPanel;
    private JLabel tableLabel, databaseLabel;
    private JButton nextButton;
    JButton addConstraintButton;
    JButton backButton;

    JComboBox databaseCombo;
    JComboBox tableCombo;

    private Box tableBox, databaseBox, buttonBox;

    String primaryKeyPrefix, primaryKeyColumns, uniquePrefix, uniqueColumns, checkClauses;
    int rowCount;
    JPanel[] conditionPanels;
    JPanel[] operatorPanels;
    JPanel[] valuePanels;
    JPanel[] fieldPanels;
    JPanel[] rowPanels;
    JLabel[] fieldLabels;
    JLabel[] columnTypeLabels;
    JTextField[] valueFields;
    JCheckBox[] primaryKeyChecks, uniqueChecks, checkChecks;
    JComboBox[] operatorCombos, yearCombos, monthCombos, dayCombos, hourCombos, minuteCombos, secondCombos;
    /**
     * The leading "mm" placeholder makes index i of this array hold month i, so 01 through 12 sit
     * at indexes 1 to 12.
     */
    String[] monthValues = {"mm", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
    String[] dayValues = {"dd", "01", "02", "03", "04", "05", "06", "07", "08", "09"};
    String[] hourValues = {"hh", "01", "02", "03", "04", "05", "06", "07", "08", "09"};
    String[] minuteValues = {"mm", "01", "02", "03", "04", "05", "06", "07", "08", "09"};
    String[] secondValues = {"ss", "01", "02", "03", "04", "05", "06", "07", "08", "09"};
    String[] textOperators = {"=", "Starting with", "Ends with", "Contents"};
    String[] comparisonOperators = {"=", "<", ">", "<=", ">=", "<>"};
    Box[] conditionBoxes;
    Box[] dateTimeBoxes;

    ResultSetMetaData tableMetaData;
    ImageIcon logoIcon = new ImageIcon("images/logo.gif");
   /**
    * The owning panel; the constructor passes it to both listeners so they can act on it as well
    * as on this panel.
    */
   final add_constraint_en parentPanel;
    public AddConstraintPanel(add_constraint_en alteringPanel) {
        super();
        this.parentPanel = alteringPanel;
        // Zero rows with one column lets the grid grow to any number of rows, each given the same
        // height.
        this.rootPanel = new JPanel(new GridLayout(0,1));
        this.listPanel = new JPanel(new GridLayout(0,1));
        this.tablePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        this.databasePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        this.buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

        this.tableLabel = new JLabel("Choose table");
        this.tableLabel.setFont(new Font("myfont", Font.BOLD, 10));

        this.databaseLabel = new JLabel("Choose database");
        this.databaseLabel.setFont(new Font("myfont", Font.BOLD, 10));

        this.nextButton = new CursorButton("Next");
        this.nextButton.setFont(new Font("myfont", Font.BOLD, 10));

        this.addConstraintButton = new CursorButton("Add constraint");
        this.addConstraintButton.setFont(new Font("myfont", Font.BOLD, 10));

        this.backButton = new CursorButton("Back");
        this.backButton.setFont(new Font("myfont", Font.BOLD, 10));

        // Read after setFont because the preferred size depends on the font; ShowColumnsAction
        // receives this height.
        int height = this.nextButton.getPreferredSize().height;
        this.tableCombo = new JComboBox();
        this.databaseCombo = new JComboBox();
        // The placeholder fills index 0, so the combo opens without a real database selected and
        // database names start at index 1.
        this.databaseCombo.addItem("----------");
        // The list is requested again for the loop bound and for each item, and the names are
        // added in the order its toArray gives.
        for(int i=0;i<DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).size();i++){
          this.databaseCombo.addItem(DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).toArray()[i]);
        }

        this.databaseBox = Box.createHorizontalBox();
        this.databaseBox.setBorder(BorderFactory.createEtchedBorder());
        this.databaseBox.add(Box.createHorizontalGlue());
        this.databaseBox.add(this.databaseLabel);
        this.databaseBox.add(Box.createVerticalStrut(10));
        this.databaseBox.add(this.databaseCombo);
        this.databasePanel.add(this.databaseBox);
        this.rootPanel.add(this.databasePanel);

        this.tableBox = Box.createHorizontalBox();
        this.tableBox.setBorder(BorderFactory.createEtchedBorder());
        this.tableBox.add(Box.createHorizontalGlue());
        this.tableBox.add(this.tableLabel);
        this.tableBox.add(Box.createVerticalStrut(10));
        this.tableBox.add(this.tableCombo);
        this.tablePanel.add(this.tableBox);
        this.rootPanel.add(this.tablePanel);

        this.buttonBox = Box.createHorizontalBox();
        this.buttonBox.setBorder(BorderFactory.createEtchedBorder());
        this.buttonBox.add(Box.createHorizontalGlue());
        this.buttonBox.add(this.nextButton);
        this.buttonPanel.add(this.buttonBox);
        this.rootPanel.add(this.buttonPanel);

        // Only rootPanel goes into this panel, so the three rows are laid out entirely by its
        // grid.
        add(this.rootPanel);

        // Registered after the combo is filled, so selection changes caused by the addItem calls
        // above do not reach the listener.
        this.databaseCombo.addActionListener(new ConstraintTableListListener(this, alteringPanel));
        this.nextButton.addActionListener(new ShowColumnsAction(this, alteringPanel, height));
    }
}
