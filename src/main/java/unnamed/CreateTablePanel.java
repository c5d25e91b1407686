/*
 * Builds the first step of the create-table form in French: a table-name field, a database combo,
 * a column-count field and a "Suivant" button stacked in one column. The Next listener receives
 * this panel, the owner and the shared row height. It can then fill the per-column arrays and the
 * Back and Create buttons, which this constructor declares but does not create. The database combo
 * is filled from DatabaseHelper's listing for the configured host and port.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Most fields are package-visible so that listeners given this panel can read and replace its
 * controls and scratch strings.
 */
public final class CreateTablePanel extends JPanel {

	// Fields assignment block
	private JPanel rowsPanel;
	private JPanel tableNameRow;
	private JPanel databaseRow;
	private JPanel columnCountRow;
	private JPanel buttonRow;
	JPanel formPanel;
	private JLabel tableNameLabel;
	private JLabel databaseLabel;
	private JLabel columnCountLabel;
	JTextField tableNameField;
	JTextField columnCountField;
	private JButton nextButton;
	JButton backButton;
	JButton createButton;
	JComboBox databaseCombo;
	private Box tableNameBox;
	private Box databaseBox;
	private Box columnCountBox;
	private Box buttonBox;
	/**
	 * Starts at zero. The constructor never reads columnCountField, so the value is set elsewhere.
	 */
	int columnCount;
	/**
	 * These statement-building strings and all the per-column arrays below start as null in this
	 * constructor.
	 */
	String columnDefinitions;
	String columnList;
	String uniqueClause;
	String notNullClause;
	String checkClause;
	String primaryKeyFragment;
	String primaryKeyClause;
	JPanel[] columnRowPanels;
	JPanel[] namePanels;
	JPanel[] typePanels;
	JPanel[] primaryKeyPanels;
	JPanel[] uniquePanels;
	JPanel[] notNullPanels;
	JPanel[] extraPanels;
	JLabel[] columnLabels;
	JTextField[] columnNameFields;
	JTextField[] checkValueFields;
	JComboBox[] typeCombos;
	JComboBox[] operatorCombos;
	JCheckBox[] primaryKeyBoxes;
	JCheckBox[] uniqueBoxes;
	JCheckBox[] notNullBoxes;
	JCheckBox[] checkBoxes;
	Box[] columnBoxes;
	/**
	 * The type names offered for a column; the order here is the order of the choices.
	 */
	String[] dataTypes = {"TEXT", "NUMERIC", "DATE", "TIME", "TIMESTAMP", "MULTIMEDIA", "IMAGE", "FICHIER"};
	JComboBox[] dateDayCombos;
	JComboBox[] dateMonthCombos;
	JComboBox[] dateYearCombos;
	JComboBox[] timeHourCombos;
	JComboBox[] timeMinuteCombos;
	JComboBox[] timeSecondCombos;
	/**
	 * In each picker list below, index 0 holds a placeholder label such as "mm" or "jj", and the
	 * values follow it.
	 */
	String[] monthItems;
	String[] dayItems;
	String[] hourItems;
	String[] minuteItems;
	String[] secondItems;
	
	Box[] hiddenBoxes;
	
	final create_table owner;
	
	public CreateTablePanel(create_table owner){
		super();
		this.owner = owner;
		
		// Fields initialization block
		columnCount = 0;
		String[] operators = {">", "<", ">=", "<=", "<>"};
		monthItems = new String[]{"mm","01","02","03","04","05","06","07","08","09","10","11","12"}; 
    	dayItems = new String[]{"jj","01","02","03","04","05","06","07","08","09"};
    	hourItems = new String[]{"hh","00","01","02","03","04","05","06","07","08","09"};
    	minuteItems = new String[]{"mm","00","01","02","03","04","05","06","07","08","09"};
    	secondItems = new String[]{"ss","00","01","02","03","04","05","06","07","08","09"};
		
		// GridLayout(0,1) allows any number of rows in a single column, so the four rows stack
		// vertically with equal heights.
		rowsPanel = new JPanel(new GridLayout(0,1));
		formPanel = new JPanel(new GridLayout(0,1));
		tableNameRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
		databaseRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
		columnCountRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttonRow = new JPanel(new FlowLayout(FlowLayout.CENTER));
		tableNameLabel = new JLabel("Entrer le nom de la table");
		tableNameLabel.setFont(new Font("myfont", Font.BOLD, 10));
		databaseLabel = new JLabel("Choisir la base de données");
		databaseLabel.setFont(new Font("myfont", Font.BOLD, 10));
		columnCountLabel = new JLabel("Enter le nombre de colonnes");
		columnCountLabel.setFont(new Font("myfont", Font.BOLD, 10));
		tableNameField = new JTextField();
		columnCountField = new JTextField();
		nextButton = new CursorButton("Suivant");
		nextButton.setFont(new Font("myfont", Font.BOLD, 10));
		backButton = new CursorButton("Retour");
		backButton.setFont(new Font("myfont", Font.BOLD, 10));
		createButton = new CursorButton("Créer la table");
		createButton.setFont(new Font("myfont", Font.BOLD, 10));
		databaseCombo = new JComboBox();
                // The database list is fetched again on every condition check and every item read,
                // so its size and order must stay the same across these calls.
                for(int len1 = 0; len1 < DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).size(); len1++){
		databaseCombo.addItem(DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).toArray()[len1]);
                }
		// The text fields take the Next button's preferred height so that all rows line up. The
		// same height is passed to the Next listener for the rows it builds.
		int labelHeight = nextButton.getPreferredSize().height;
		tableNameField.setPreferredSize(new Dimension(150, labelHeight));
		columnCountField.setPreferredSize(new Dimension(50, labelHeight));
		tableNameBox = Box.createHorizontalBox();
		tableNameBox.setBorder(BorderFactory.createEtchedBorder());
		tableNameBox.add(Box.createHorizontalGlue());
		tableNameBox.add(tableNameLabel);
		// A vertical strut in a horizontal box adds no horizontal gap; it only gives the box a
		// minimum height of 10 pixels.
		tableNameBox.add(Box.createVerticalStrut(10));
		tableNameBox.add(tableNameField);
		tableNameRow.add(tableNameBox);
		rowsPanel.add(tableNameRow);
		databaseBox = Box.createHorizontalBox();
		databaseBox.setBorder(BorderFactory.createEtchedBorder());
		databaseBox.add(Box.createHorizontalGlue());
		databaseBox.add(databaseLabel);
		databaseBox.add(Box.createVerticalStrut(10));
		databaseBox.add(databaseCombo);
		databaseRow.add(databaseBox);
		rowsPanel.add(databaseRow);
		columnCountBox = Box.createHorizontalBox();
		columnCountBox.setBorder(BorderFactory.createEtchedBorder());
		columnCountBox.add(Box.createHorizontalGlue());
		columnCountBox.add(columnCountLabel);
		columnCountBox.add(Box.createVerticalStrut(10));
		columnCountBox.add(columnCountField);
		columnCountRow.add(columnCountBox);
		rowsPanel.add(columnCountRow);
		buttonBox = Box.createHorizontalBox();
		buttonBox.setBorder(BorderFactory.createEtchedBorder());
		buttonBox.add(Box.createHorizontalGlue());
		buttonBox.add(nextButton);
		buttonRow.add(buttonBox);
		rowsPanel.add(buttonRow);
		add(rowsPanel);
		
		// Event listeners and adapters
		nextButton.addActionListener(new CreateTableNextListener(this, owner, labelHeight));
		
	}
}
