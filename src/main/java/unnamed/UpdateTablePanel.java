/*
 * Builds the first step of the English table-update screen. It stacks, in one column, a database
 * combo filled from the configured host and port behind a placeholder, an empty table combo and a
 * Next button. Choosing a database triggers TableListUpdater and Next triggers
 * UpdateFieldsListenerEn. The many package-visible widget arrays and both lists are only declared
 * or left empty here, for those listeners to fill and read. The panel also creates one
 * confirmation frame with Yes and No buttons, which this constructor never shows.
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

public final class UpdateTablePanel extends JPanel {
	private JPanel tableChoicePanel;
	private JPanel databaseChoicePanel;
	private JPanel nextButtonPanel;

	private JPanel stepsPanel;
	JPanel gridPanel;

	private JLabel tableLabel;
	private JLabel databaseLabel;
	private JButton nextButton;
	JButton updateButton;
	JButton backButton;

	JComboBox databaseCombo;
	JComboBox tableCombo;

	private Box tableBox;
	private Box databaseBox;
	private Box nextBox;

	String selectedDatabase;
	String selectedTable;
	String selectedColumn;
	String selectedValue;

	int columnCount;
	int rowCount;
	int selectedIndex;

	JPanel[] labelPanels;
	JPanel[] typePanels;
	JPanel[] checkPanels;
	JPanel[] constraintPanels;
	JPanel[] valuePanels;
	JPanel[] namePanels;
	JPanel[] fieldPanels;
	JPanel[] rowPanels;

	JLabel[] nameLabels;
	JLabel[] typeLabels;
	JLabel[] headerLabels;
	JLabel[] hintLabels;
	JLabel[] statusLabels;

	JTextField[] textFields;
	JTextField[] filterFields;

	JCheckBox[] primaryKeyChecks;
	JCheckBox[] uniqueChecks;
	JCheckBox[] notNullChecks;
	JCheckBox[] restrictionChecks;

	JComboBox[] operatorCombos;
	JComboBox[] comparisonCombos;
	JComboBox[] basicCombos;
	JComboBox[] textValueCombos;
	JComboBox[] dateValueCombos;
	JComboBox[] timeValueCombos;
	JComboBox[] timeBoxes;
	JComboBox[] hourCombos;
	JComboBox[] minuteCombos;
	JComboBox[] secondCombos;
	JComboBox[] yearCombos;
	JComboBox[] dayCombos;
	JComboBox[] extraSecondCombos;

	Box[] dateBoxes;
	Box[] valueBoxes;
	Box[] strutBoxes;

	FileBrowseButtonEn[] browseButtons;

	ArrayList columnList;
	ArrayList valueList;

	/**
	 * Operator labels for text columns; the two lists below are comparison sets, one of six and
	 * one of three.
	 */
	String textOperators[] = { "=", "Starting with", "Ends with", "Contents"};
	String comparisonOperators[] = { "=", "<", ">", "<=", ">=", "<>"};
	String basicComparisonOperators[] = { "=", "<", ">"};
	/**
	 * Each date/time list starts with a placeholder, then two-digit values up to 09; month and day
	 * start at 01, while hour, minute and second start at 00.
	 */
	String monthItems[] = { "mm", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
	String dayItems[] = { "dd", "01", "02", "03", "04", "05", "06", "07", "08", "09"};
	String hourItems[] = { "hh", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09"};
	String minuteItems[] = { "mm", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09"};
	String secondItems[] = { "ss", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09"};

	/**
	 * One confirmation frame belongs to this panel and is reused. ConfirmCloseListener removes
	 * its label and disposes it.
	 */
	final JFrame confirmFrame = new JFrame("Confirmation");
	final JPanel confirmPanel = new JPanel();
	final JPanel confirmButtonPanel = new JPanel();
	final JLabel confirmLabel = new JLabel();
	final JButton yesButton = new CursorButton("Yes");
	final JButton noButton = new CursorButton("No");

	final update_en owner;

	public UpdateTablePanel(final update_en owner) {
		super();
		this.owner = owner;
		this.yesButton.setFont(new Font("myfont", Font.BOLD, 10));
		this.noButton.setFont(new Font("myfont", Font.BOLD, 10));

		// The relative path is resolved against the working directory; ImageIcon does not throw
		// for a missing file and just yields an empty image.
		ImageIcon logoIcon = new ImageIcon("images/logo.gif");
		this.confirmFrame.setIconImage(logoIcon.getImage());

		this.stepsPanel = new JPanel(new GridLayout(0, 1)); //one column
		this.gridPanel = new JPanel(new GridLayout(0, 1)); //one column
		this.tableChoicePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		this.databaseChoicePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel updatePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		this.nextButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel backPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

		//creating components
		this.tableLabel = new JLabel("Choose table");
		this.tableLabel.setFont(new Font("myfont", Font.BOLD, 10));
		this.databaseLabel = new JLabel("Choose a database");
		this.databaseLabel.setFont(new Font("myfont", Font.BOLD, 10));
		this.nextButton = new CursorButton("Next");
		this.nextButton.setFont(new Font("myfont", Font.BOLD, 10));
		this.updateButton = new CursorButton("Update");
		this.updateButton.setFont(new Font("myfont", Font.BOLD, 10));
		this.backButton = new CursorButton("Back");
		this.backButton.setFont(new Font("myfont", Font.BOLD, 10));

		// Read from the Next button before any rows exist, so rows built later can match a
		// button's height.
		final int colHeight = this.nextButton.getPreferredSize().height;
		//creating components
		this.tableCombo = new JComboBox<>();
		//add the databases to the combo
		this.databaseCombo = new JComboBox();
		// The placeholder takes index 0, so the combo never starts on a real database.
		this.databaseCombo.addItem("----------");
		// listDatabases is called again for every loop test and every item, e.g. three databases
		// cost seven calls, each call giving the list that is indexed.
		for (int i = 0; i < DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).size(); i++) {
			this.databaseCombo.addItem(DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).toArray()[i]);
		}

		this.columnList = new ArrayList();
		this.valueList = new ArrayList();

		this.databaseBox = Box.createHorizontalBox();
		this.databaseBox.setBorder(BorderFactory.createEtchedBorder());
		this.databaseBox.add(Box.createHorizontalGlue());
		this.databaseBox.add(this.databaseLabel);
		// A vertical strut in a horizontal box adds no width, only a minimum height of 10.
		this.databaseBox.add(Box.createVerticalStrut(10));
		this.databaseBox.add(this.databaseCombo);
		this.databaseChoicePanel.add(this.databaseBox);
		this.stepsPanel.add(this.databaseChoicePanel);

		this.tableBox = Box.createHorizontalBox();
		this.tableBox.setBorder(BorderFactory.createEtchedBorder());
		this.tableBox.add(Box.createHorizontalGlue());
		this.tableBox.add(this.tableLabel);
		this.tableBox.add(Box.createVerticalStrut(10));
		this.tableBox.add(this.tableCombo);
		this.tableChoicePanel.add(this.tableBox);
		this.stepsPanel.add(this.tableChoicePanel);

		this.nextBox = Box.createHorizontalBox();
		this.nextBox.setBorder(BorderFactory.createEtchedBorder());
		this.nextBox.add(Box.createHorizontalGlue());
		this.nextBox.add(this.nextButton);
		this.nextButtonPanel.add(this.nextBox);

		this.stepsPanel.add(this.nextButtonPanel);
		this.add(this.stepsPanel);
		// Listeners are attached last, once every component they may touch exists.
		this.databaseCombo.addActionListener(new TableListUpdater(this, owner));
		this.nextButton.addActionListener(new UpdateFieldsListenerEn(this, owner, colHeight));
	}
}
