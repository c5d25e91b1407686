/*
 * Builds the first step of an update form: a database combo, a table combo and a next button. Each
 * sits in an etched box in its own aligned row of a one-column grid. The database combo starts
 * with a dash placeholder followed by each database that DatabaseHelper.listDatabases returns for
 * the configured host and port. Database choice is handled by UpdateTableListListener and the next
 * button by UpdateFieldsListener, and both receive this panel and the parent update. The
 * package-visible arrays, counters and selection strings are left unallocated or unset by this
 * constructor.
 */
package unnamed;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.ArrayList;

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

public final class UpdateSelectionPanel extends JPanel {

  private JPanel tableRowPanel, databaseRowPanel, buttonRowPanel;

  private JPanel formPanel;
  /**
   * optionsPanel is created but not added to this panel by the constructor.
   */
  JPanel optionsPanel;

  private JLabel tableLabel, databaseLabel;

  private JButton nextButton;
  /**
   * updateButton and previousButton are created and styled but not placed by this constructor;
   * only nextButton is shown.
   */
  JButton updateButton, previousButton;

  JComboBox databaseCombo, tableCombo;

  private Box tableBox, databaseBox, buttonBox;

  String selectedDatabase, selectedTable, selectedColumn, selectedValue;

  int rowCount, columnCount, currentIndex;

  JPanel rowPanels[], operatorPanels[], valuePanels[], typePanels[],
      namePanels[], separatorPanels[], checkPanels[], spacerPanels[];

  JLabel nameLabels[], typeLabels[], sizeLabels[], defaultLabels[],
      hintLabels[];

  JTextField nameFields[], valueFields[];

  JCheckBox nameChecks[], selectChecks[], nullChecks[], keyChecks[];

  JComboBox operatorCombos[];

  JComboBox yearCombos[], monthCombos[], dayCombos[], hourCombos[],
      minuteCombos[], secondCombos[], whereYearCombos[], whereMonthCombos[],
      whereDayCombos[], whereHourCombos[], whereMinuteCombos[], whereSecondCombos[];

  Box fieldBoxes[], valueBoxes[], actionBoxes[];

  /**
   * Array of FileBrowseButton, not allocated in this constructor.
   */
  FileBrowseButton detailDialogs[];

  /**
   * Raw ArrayLists created empty in the constructor, with no fixed element type.
   */
  ArrayList rowList, columnList;

  // data for field
  String operatorLabels[] = { "=", "Commen\u00e7ant", "Se terminant",
      "Contenant" };

  /**
   * Comparison operators for filter values; basicOperators holds only the first three of them.
   */
  String compareOperators[] = { "=", "<", ">", "<=", ">=", "<>" };

  String basicOperators[] = { "=", "<", ">" };

  /**
   * Each time-part list starts with a placeholder label, such as mm, so a value's index is one
   * past its place among the numbers; for months, 01 is at index 1.
   */
  String monthOptions[] = { "mm", "01", "02", "03", "04", "05", "06", "07",
      "08", "09", "10", "11", "12" };
  String dayOptions[] = { "jj", "01", "02", "03", "04", "05", "06", "07",
      "08", "09" };
  String hourOptions[] = { "hh", "00", "01", "02", "03", "04", "05", "06",
      "07", "08", "09" };
  String minuteOptions[] = { "mm", "00", "01", "02", "03", "04", "05", "06",
      "07", "08", "09" };
  String secondOptions[] = { "ss", "00", "01", "02", "03", "04", "05", "06",
      "07", "08", "09" };

  // Confirmation window

  final JFrame confirmFrame = new JFrame("Confirmation");

  /**
   * The confirmation frame and its parts are final and built once per panel, so every use shares
   * the same widgets.
   */
  final JPanel confirmButtonPanel = new JPanel();

  final JPanel confirmMessagePanel = new JPanel();

  final JLabel confirmLabel = new JLabel();

  final JButton yesButton = new CursorButton("Yes");
  final JButton noButton = new CursorButton("No");

  /**
   * The update object passed in, which is also handed to both listeners.
   */
  final update owner;

  /**
   * Silences the raw-type warnings from the JComboBox addItem calls and the raw ArrayList
   * creation.
   */
  @SuppressWarnings("unchecked")
  public UpdateSelectionPanel(update parent) {
    super();
    owner = parent;
    yesButton.setFont(new Font("myfont", Font.BOLD, 10));
    noButton.setFont(new Font("myfont", Font.BOLD, 10));
    // The logo is loaded by a relative path, resolved against the working directory.
    ImageIcon logoIcon = new ImageIcon("images/logo.gif");
    confirmFrame.setIconImage(logoIcon.getImage());
    // here is the definition of form
    formPanel = new JPanel(new GridLayout(0, 1));
    optionsPanel = new JPanel(new GridLayout(0, 1));

    tableRowPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

    databaseRowPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

    JPanel browseRowPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

    buttonRowPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

    JPanel updateRowPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

    tableLabel = new JLabel("Choisir la table");
    tableLabel.setFont(new Font("myfont", Font.BOLD, 10));

    databaseLabel = new JLabel("Choisir la base de donn\u00e9es");
    databaseLabel.setFont(new Font("myfont", Font.BOLD, 10));

    nextButton = new CursorButton("suivant");
    nextButton.setFont(new Font("myfont", Font.BOLD, 10));
    updateButton = new CursorButton("Lancer la mise \u00e0 jour");
    updateButton.setFont(new Font("myfont", Font.BOLD, 10));
    previousButton = new CursorButton("pr\u00e9c\u00e9dent");
    previousButton.setFont(new Font("myfont", Font.BOLD, 10));

    // The next button's preferred height is read here and passed to UpdateFieldsListener.
    int buttonHeight = nextButton.getPreferredSize().height;

    tableCombo = new JComboBox();
    databaseCombo = new JComboBox();

    // The dash placeholder takes index 0, so each database sits one index past its position in the
    // returned list.
    databaseCombo.addItem("----------");
    // listDatabases is called again for every size check and every added item: for 3 databases
    // that is 4 checks plus 3 adds, 7 calls in all.
    for (int encours = 0; // database
        encours < DatabaseHelper.listDatabases(DatabaseHelper.host,
            DatabaseHelper.port).size(); encours++) {
      databaseCombo.addItem(DatabaseHelper.listDatabases(DatabaseHelper.host,
          DatabaseHelper.port).toArray()[encours]);
    }

    rowList = new ArrayList();
    columnList = new ArrayList();

    // Add the database
    databaseBox = Box.createHorizontalBox();
    databaseBox.setBorder(BorderFactory.createEtchedBorder());
    databaseBox.add(Box.createHorizontalGlue());
    databaseBox.add(databaseLabel);
    // A vertical strut adds no width in a horizontal box; it only gives the row a height of at
    // least 10 pixels.
    databaseBox.add(Box.createVerticalStrut(10));
    databaseBox.add(databaseCombo);

    databaseRowPanel.add(databaseBox);// combodatabase
    formPanel.add(databaseRowPanel);

    // Add the table
    tableBox = Box.createHorizontalBox();
    tableBox.setBorder(BorderFactory.createEtchedBorder());
    tableBox.add(Box.createHorizontalGlue());
    tableBox.add(tableLabel);
    tableBox.add(Box.createVerticalStrut(10));
    tableBox.add(tableCombo);

    tableRowPanel.add(tableBox);
    formPanel.add(tableRowPanel);

    // Set “next” button
    buttonBox = Box.createHorizontalBox();
    buttonBox.setBorder(BorderFactory.createEtchedBorder());
    buttonBox.add(Box.createHorizontalGlue());
    buttonBox.add(nextButton);

    buttonRowPanel.add(buttonBox);
    formPanel.add(buttonRowPanel);
    // Only formPanel is added to this panel; its one-column grid stacks the database, table and
    // next rows in that order.
    add(formPanel);

    // Enable the table list and the next step
    databaseCombo.addActionListener(new UpdateTableListListener(this, owner));
    // Both listeners are attached only after the database combo is filled: addItem on an empty
    // combo selects the first entry and fires an action event, which therefore reaches no listener
    // here.
    nextButton.addActionListener(new UpdateFieldsListener(this, owner, buttonHeight));
  }
}
