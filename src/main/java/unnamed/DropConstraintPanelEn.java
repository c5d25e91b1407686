/*
 * Builds the English panel where the user picks a database and then a table before dropping a
 * constraint. The constructor fills the database combo from DatabaseHelper, lays out a database
 * row, a table row and a Next button in one stacked column, then attaches two listeners. Changing
 * the database hands this panel to DropConstraintTableListener, and Next hands it to
 * TableLoadListener. The package-visible arrays, strings, metadata and confirmation components are
 * not filled or shown here; other classes in the package can reach them through this panel.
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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public final class DropConstraintPanelEn extends JPanel {
	
	private JPanel tableRowPanel;
	
	private JPanel dbRowPanel;
	
	private JPanel buttonPanel;
	
	private JPanel mainPanel;
	
	/**
	 * Created empty and package-visible; the constructor never adds it to the panel.
	 */
	JPanel formPanel;
	
	private JLabel tableLabel;
	
	private JLabel dbLabel;
	
	private JButton nextButton;
	
	JButton dropConstraintButton;
	
	JButton backButton;
	
	JComboBox databaseCombo;
	
	JComboBox tableCombo;
		
	private Box tableBox;
	
	private Box dbBox;
	
	private Box buttonBox;
	
	/**
	 * These three strings, count, the component arrays and metaData are never assigned in this
	 * class, so they stay null or zero until other package code sets them.
	 */
	String primaryKeyDrops;
	
	String uniqueDrops;
	
	String checkDrops;
	
	int count;
	
	JPanel[] rowPanels;
	
	JPanel[] fieldPanels;
	
	JPanel[] buttonRowPanels;
	
	JPanel[] messageLabelPanels;
	
	JPanel[] yesNoPanels;
	
	JLabel[] labels;
	
	JLabel[] valueLabels;
	
	JCheckBox[] primaryCheckBoxes;
	
	JCheckBox[] secondaryCheckBoxes;
	
	JCheckBox[] tertiaryCheckBoxes;
	
	ResultSetMetaData metaData;
	
	final drop_constraint_en owner;
	
	/**
	 * Confirmation window parts are built along with the panel; here only the button fonts and the
	 * frame icon are set.
	 */
	final JFrame confirmFrame = new JFrame("Confirmation");
	
	final JPanel confirmPanel = new JPanel();
	
	final JPanel confirmButtonPanel = new JPanel();
	
	final JLabel confirmMessage = new JLabel();
	
	final JButton yesButton = new CursorButton("Yes");
	
	final JButton noButton = new CursorButton("No");
	
	/**
	 * ImageIcon with a plain file name loads images/logo.gif relative to the process working
	 * directory.
	 */
	ImageIcon logoIcon = new ImageIcon("images/logo.gif");
	
	public DropConstraintPanelEn(final drop_constraint_en owner) {
		super();
		
		this.owner = owner;
		
		yesButton.setFont(new Font("myfont", Font.BOLD, 10));
		
		noButton.setFont(new Font("myfont", Font.BOLD, 10));
		
		confirmFrame.setIconImage(logoIcon.getImage());
		
		// One column with unlimited rows, so the database, table and button rows stack in the
		// order they are added.
		mainPanel = new JPanel(new GridLayout(0, 1));
		formPanel = new JPanel(new GridLayout(0, 1));
		
		tableRowPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		dbRowPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		
		buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		
		//Label describing the action the user should perform
		tableLabel = new JLabel("Choose table");
		tableLabel.setFont(new Font("myfont", Font.BOLD, 10));
		
		dbLabel = new JLabel("Choose database");
		dbLabel.setFont(new Font("myfont", Font.BOLD, 10));
		
		//Build button to be clicked by user
		nextButton = new CursorButton("Next");
		nextButton.setFont(new Font("myfont", Font.BOLD, 10));
		
		dropConstraintButton = new CursorButton("Drop constraint");
		dropConstraintButton.setFont(new Font("myfont", Font.BOLD, 10));
		
		backButton = new CursorButton("Back");
		backButton.setFont(new Font("myfont", Font.BOLD, 10));
		
		tableCombo = new JComboBox();
		databaseCombo = new JComboBox();
		// The dashed placeholder is item 0, so no real database is selected when the panel first
		// appears.
		databaseCombo.addItem("----------");
		
		// listDatabases is called again for the loop test and for each item, and toArray()[i]
		// takes the i-th element in the collection's iteration order; an empty result leaves only
		// the placeholder.
		for(int i = 0; i < DatabaseHelper.
				listDatabases(DatabaseHelper.host, DatabaseHelper.port).size(); i++) {
			
			databaseCombo.addItem(DatabaseHelper.
				listDatabases(DatabaseHelper.host, DatabaseHelper.port).toArray()[i]);
		}
		
		dbBox = Box.createHorizontalBox();
		dbBox.setBorder(BorderFactory.createEtchedBorder());
		dbBox.add(Box.createHorizontalGlue());
		dbBox.add(dbLabel);
		dbBox.add(Box.createVerticalStrut(10));
		dbBox.add(databaseCombo);
		dbRowPanel.add(dbBox);	
		mainPanel.add(dbRowPanel);
		
		tableBox = Box.createHorizontalBox();
		tableBox.setBorder(BorderFactory.createEtchedBorder());
		tableBox.add(Box.createHorizontalGlue());
		tableBox.add(tableLabel);
		tableBox.add(Box.createVerticalStrut(10));
		tableBox.add(tableCombo);
		tableRowPanel.add(tableBox);	
		mainPanel.add(tableRowPanel);
		
		buttonBox = Box.createHorizontalBox();
		buttonBox.setBorder(BorderFactory.createEtchedBorder());
		buttonBox.add(Box.createHorizontalGlue());
		buttonBox.add(nextButton);
		buttonPanel.add(buttonBox);	
		mainPanel.add(buttonPanel);
		
		add(mainPanel);
		
		// Listeners are attached last; any change of the database combo, including choosing the
		// placeholder, fires DropConstraintTableListener.
		databaseCombo.addActionListener(new DropConstraintTableListener(this, owner));
		nextButton.addActionListener(new TableLoadListener(this, owner));
	}	
}
