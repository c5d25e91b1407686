/*
 * Builds the first step of a French query form for a requete: a database combo filled from
 * DatabaseHelper.listDatabases, an empty table combo and a next button, stacked one per row.
 * Choosing a database triggers QueryTableListListener and pressing next triggers
 * QueryFieldsListener. Both are given this panel and the request, so the package-private fields
 * here are the state those listeners can read and fill. The per-row arrays stay null after
 * construction.
 */
package unnamed;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public final class SearchPanel
  extends JPanel
{
  JFrame resultFrame;
  private JPanel tablePanel;
  private JPanel basePanel;
  private JPanel buttonPanel;
  private JPanel mainPanel;
  JPanel optionsPanel;
  private JLabel tableLabel;
  private JLabel databaseLabel;
  JCheckBox defaultCheckBox;
  private JButton nextButton;
  JButton runButton;
  JButton previousButton;
  JComboBox databaseCombo;
  JComboBox tableCombo;
  JComboBox filterCombo;
  JComboBox sortOrderCombo;
  private Box tableBox;
  private Box databaseBox;
  private Box buttonBox;
  /**
   * Query parts default to empty strings; sortOrder alone starts as null.
   */
  String sortOrder;
  String condition = "";
  String conditionValue = "";
  String orderBy = "";
  String groupBy = "";
  int columnCount;
  int rowCount;
  /**
   * currentIndex starts at 0; columnCount and rowCount stay 0 until assigned elsewhere.
   */
  int currentIndex = 0;
  JPanel[] rowPanels;
  JPanel[] operatorPanels;
  JPanel[] datePanels;
  JPanel[] timePanels;
  JPanel[] timestampPanels;
  JPanel[] extraPanels;
  JLabel[] conditionLabels;
  JLabel[] typeLabels;
  JLabel[] operatorLabels;
  JLabel[] fieldLabels;
  JLabel[] hintLabels;
  JTextField[] firstValueFields;
  JTextField[] valueFields;
  JCheckBox[] selectChecks;
  JCheckBox[] filterChecks;
  JCheckBox[] andChecks;
  JCheckBox[] monthChecks;
  Box[] dateBoxes;
  Box[] timeBoxes;
  JComboBox[] hourCombos;
  JComboBox[] minuteCombos;
  JComboBox[] secondCombos;
  JComboBox[] dayCombos;
  JComboBox[] monthCombos;
  JComboBox[] yearCombos;
  JComboBox[] operatorCombos;
  /**
   * Operator choices per column kind: four text matches or six comparisons, the same lists the
   * create-table rows use.
   */
  String[] textOperators = { "=", "Commençant par", "Se terminant par", "Contenant" };
  String[] numericOperators = { "=", "<", ">", "<=", ">=", "<>" };
  /**
   * Each item list begins with a placeholder prompt such as "mm" or "hh" before its numeric
   * values.
   */
  String[] monthItems = { "mm", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12" };
  String[] dayItems = { "dd", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09" };
  String[] hourItems = { "hh", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09" };
  String[] minuteItems = { "mm", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09" };
  String[] secondItems = { "ss", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09" };
  
  /**
   * The request this panel belongs to, passed on to both listeners.
   */
  final requete owner;
  
  public SearchPanel(requete request)
  {
    this.owner = request;
    
    Boolean hasResults = Boolean.valueOf(false);
    
    this.mainPanel = new JPanel(new GridLayout(0, 1));
    this.optionsPanel = new JPanel(new GridLayout(0, 1));
    // GridLayout(0, 1) stacks the children in one column with as many rows as needed.
    this.tablePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    this.basePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel browsePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    this.buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    JPanel resultsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    
    this.tableLabel = new JLabel("Choisir la table");
    this.tableLabel.setFont(new Font("myfont", Font.BOLD, 10));
    this.databaseLabel = new JLabel("Choisir la base de données");
    this.databaseLabel.setFont(new Font("myfont", Font.BOLD, 10));
    this.defaultCheckBox = new JCheckBox();
    this.defaultCheckBox.setSelected(true);
    // CursorButton shows the wait cursor while the button is held down.
    this.nextButton = new CursorButton("suivant");
    this.nextButton.setFont(new Font("myfont", Font.BOLD, 10));
    this.runButton = new CursorButton("Lancer la requête");
    this.runButton.setFont(new Font("myfont", Font.BOLD, 10));
    this.previousButton = new CursorButton("précédent");
    this.previousButton.setFont(new Font("myfont", Font.BOLD, 10));
    // Measured before layout and passed on to QueryFieldsListener as its third argument.
    int buttonHeight = this.nextButton.getPreferredSize().height;
    
    this.tableCombo = new JComboBox();
    this.databaseCombo = new JComboBox();
    this.filterCombo = new JComboBox();
    this.sortOrderCombo = new JComboBox();
    // Ascending is added first, so it is the initial selection.
    this.sortOrderCombo.addItem("ascendant");
    this.sortOrderCombo.addItem("descendant");
    
    // The dashed placeholder sits at index 0, so the real databases start at index 1 and no
    // database is chosen at first.
    this.databaseCombo.addItem("----------");
    // Each pass calls listDatabases again for both the bound and the item, so the combo follows
    // the returned list's order.
    for (int i = 0; i < DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).size(); i++) {
      this.databaseCombo.addItem(DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).toArray()[i]);
    }
    this.databaseBox = Box.createHorizontalBox();
    this.databaseBox.setBorder(BorderFactory.createEtchedBorder());
    this.databaseBox.add(Box.createHorizontalGlue());
    this.databaseBox.add(this.databaseLabel);
    // In a horizontal box a vertical strut adds no width, only a 10-pixel minimum height.
    this.databaseBox.add(Box.createVerticalStrut(10));
    this.databaseBox.add(this.databaseCombo);
    this.basePanel.add(this.databaseBox);
    // The order of adding fixes the rows: database first, then table, then the button row.
    this.mainPanel.add(this.basePanel);
    
    this.tableBox = Box.createHorizontalBox();
    this.tableBox.setBorder(BorderFactory.createEtchedBorder());
    this.tableBox.add(Box.createHorizontalGlue());
    this.tableBox.add(this.tableLabel);
    this.tableBox.add(Box.createVerticalStrut(10));
    this.tableBox.add(this.tableCombo);
    this.tablePanel.add(this.tableBox);
    this.mainPanel.add(this.tablePanel);
    
    this.buttonBox = Box.createHorizontalBox();
    this.buttonBox.setBorder(BorderFactory.createEtchedBorder());
    this.buttonBox.add(Box.createHorizontalGlue());
    this.buttonBox.add(this.nextButton);
    this.buttonPanel.add(this.buttonBox);
    this.mainPanel.add(this.buttonPanel);
    

    // Only mainPanel goes into this panel; runButton, previousButton, optionsPanel and the sort
    // and filter combos are created but not placed here.
    add(this.mainPanel);
    

    // Choosing a database hands this panel and the request to QueryTableListListener.
    this.databaseCombo.addActionListener(new QueryTableListListener(this, request));
    

    // Listeners are attached last, after every field they may read has been built.
    this.nextButton.addActionListener(new QueryFieldsListener(this, request, buttonHeight));
  }
}
