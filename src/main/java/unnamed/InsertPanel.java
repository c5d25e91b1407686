/*
 * Builds the first step of the insert screen. Three rows are stacked in one column: a database
 * combo with a dashed placeholder followed by the names from DatabaseHelper.listDatabases, an
 * empty table combo, and a "suivant" button. Choosing a database fires InsertTableListListener,
 * which gets this panel and the insert owner. The button's InsertAction also receives the button
 * height. The constructor does not set the package-visible per-column arrays, the selection
 * strings, columnCount or metaData, so they stay null or zero until code with access to this panel
 * fills them.
 */
package unnamed;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.sql.ResultSetMetaData;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public final class InsertPanel extends JPanel
{
  private JPanel gridPanel;
  /**
   * Package-visible so that ShowInsertPanelListener can empty it before replacing this panel.
   */
  JPanel rowsPanel;
  private JPanel tablePanel;
  private JPanel databasePanel;
  private JPanel buttonPanel;
  private JLabel tableLabel;
  private JLabel databaseLabel;
  JComboBox databaseCombo;
  JComboBox tableCombo;
  private JButton nextButton;
  JButton insertButton;
  JButton previousButton;
  private Box tableBox;
  private Box databaseBox;
  private Box nextBox;
  /**
   * The insert window that owns this panel. It is passed to both listeners and reused when
   * ShowInsertPanelListener builds a fresh InsertPanel.
   */
  final insert owner; 
  String selectedTable;
  String selectedDatabase;
  String selectedColumn;
  int columnCount;
  JPanel rowPanels[];
  JPanel cellPanels[];
  JPanel labelPanels[];
  JLabel labels[];
  JLabel typeLabels[];
  JTextField valueFields[];
  JComboBox yearCombos[];
  JComboBox monthCombos[];
  JComboBox dayCombos[];
  JComboBox hourCombos[];
  JComboBox minuteCombos[];
  JComboBox secondCombos[];
  Box checkBoxes[];
  BrowseFileButtonHidden columnBoxes[];
  /**
   * Each date-part item list starts with a placeholder label, followed by zero-padded two-digit
   * values.
   */
  String monthItems[] = { "mm","01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
  String dayItems[] = { "jj","01", "02", "03", "04", "05", "06", "07", "08", "09"};
  String hourItems[] = { "hh","00", "01", "02", "03", "04", "05", "06", "07", "08", "09"};
  String minuteItems[] = { "mm","00", "01", "02", "03", "04", "05", "06", "07", "08", "09"};
  String secondItems[] = { "ss","00", "01", "02", "03", "04", "05", "06", "07", "08", "09"};
  ResultSetMetaData metaData;
  public InsertPanel(insert owner)
  {
    super();
    this.owner = owner;
    gridPanel = new JPanel(new GridLayout(0,1)); // 0 rows means any number of rows, in a single column
    rowsPanel = new JPanel(new GridLayout(0,1));
    tablePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    databasePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel panel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    JPanel panel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
    tableLabel = new JLabel("Choisir la table");
    tableLabel.setFont(new Font("myfont",Font.BOLD,10));
    databaseLabel = new JLabel("Choisir la base de données");
    databaseLabel.setFont(new Font("myfont",Font.BOLD,10));
    // CursorButton is used for all three buttons, but only the next button is added to the layout
    // here; insertButton and previousButton are created without being placed.
    nextButton = new CursorButton("suivant");
    nextButton.setFont(new Font("myfont",Font.BOLD,10));
    insertButton = new CursorButton("Inserer");
    insertButton.setFont(new Font("myfont",Font.BOLD,10));
    previousButton = new CursorButton("précédent");
    previousButton.setFont(new Font("myfont",Font.BOLD,10));
    // This reads the next button's preferred height before layout, and InsertAction receives it as
    // its height argument.
    int height = nextButton.getPreferredSize().height;
    tableCombo = new JComboBox();
    databaseCombo = new JComboBox();
    // The placeholder is added first and so is selected at the start, meaning no database is
    // chosen until the user picks one.
    databaseCombo.addItem("----------");
    // listDatabases is called again for each size check and each element, and every element call
    // converts the result to an array to read one item. For n databases that is about 2n + 1
    // calls, and the code relies on each call returning the same list in the same order.
    for(int i = 0;i < DatabaseHelper.listDatabases(DatabaseHelper.host,DatabaseHelper.port).size();i++)
    {
      databaseCombo.addItem(DatabaseHelper.listDatabases(DatabaseHelper.host,DatabaseHelper.port).toArray()[i]);
    }
    databaseBox = Box.createHorizontalBox();
    databaseBox.setBorder(BorderFactory.createEtchedBorder());
    databaseBox.add(Box.createHorizontalGlue());
    databaseBox.add(databaseLabel);
    // A vertical strut has zero width, so in a horizontal box it adds no gap and only gives the
    // box a minimum height of 10.
    databaseBox.add(Box.createVerticalStrut(10));
    databaseBox.add(databaseCombo);
    databasePanel.add(databaseBox);
    gridPanel.add(databasePanel);
    tableBox = Box.createHorizontalBox();
    tableBox.setBorder(BorderFactory.createEtchedBorder());
    tableBox.add(Box.createHorizontalGlue());
    tableBox.add(tableLabel);
    tableBox.add(Box.createVerticalStrut(10));
    tableBox.add(tableCombo);
    tablePanel.add(tableBox);
    gridPanel.add(tablePanel);
    nextBox = Box.createHorizontalBox();
    nextBox.setBorder(BorderFactory.createEtchedBorder());
    nextBox.add(Box.createHorizontalGlue());
    nextBox.add(nextButton);
    buttonPanel.add(nextBox);
    gridPanel.add(buttonPanel);
    add(gridPanel);
    // The listeners are attached after every component exists, so nothing fires while the panel is
    // still being built.
    databaseCombo.addActionListener(new InsertTableListListener(this,owner));
    nextButton.addActionListener(new InsertAction(this,owner,height));
  }
}
