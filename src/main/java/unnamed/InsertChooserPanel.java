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

/**<br /><br />
*
*THIS IS THE GUI OF THE INSERT PANEL;
*/

public final class InsertChooserPanel extends JPanel{
	/**The form panel*/
	private JPanel formPanel;
	/**The panel containing the fields to fill*/
	JPanel fieldsPanel;
	/**The table chooser*/
	private JPanel chooseTablePanelTop;
	/**The panel containing the combo box*/
	private JPanel chooseDbPanel;
	/**The next panel*/
	private JPanel nextPanel;
	/**The table label*/
	private JLabel tableLabel;
	/**The database label*/
	private JLabel databaseLabel;
	/**The next button*/
	private JButton nextButton;
    /**The insert button*/
	JButton insertButton;
	/**The back button*/
	JButton backButton;
	/**The database combo*/
	JComboBox databaseCombo;
	/**The table combo*/
	JComboBox tableCombo;
	/**The panel to position this combo*/
	private Box tableBox;
	/**The panel to position this combo*/
	private Box databaseBox;
	/**The panel to position this button*/
	private Box nextBox;
	/**
	*Selected table.
	*/
	String selectedTable;
	/**
	*Selected database.
	*/
	String selectedDatabase;
	/**
	*Selected column.
	*/
	String selectedColumn;
	
	int columnCount;
	/**
	*Array fields.
	*/
	JPanel[] rowPanels;
	/**
	*Array fields.
	*/
	JPanel[] cellPanels;
	/**
	*Array fields.
	*/
	JPanel[] labelPanels;
	/**
	*Array fields.
	*/
	JLabel[] labels;
	/**
	*Array fields.
	*/
	JLabel[] typeLabels;
	/**
	*Array fields.
	*/
	JTextField[] valueFields;
	
	/**
	*Array fields.
	*/
	JComboBox[] yearCombos;
	/**
	*Array fields.
	*/
	JComboBox[] dayCombos;
	/**
	*Array fields.
	*/
	JComboBox[]  monthCombos;
	/**
	*Array fields.
	*/
	JComboBox[]  hourCombos;
	/**
	*Array fields.
	*/
	JComboBox[]  minuteCombos;
	
	/**
	*Array fields.
	*/
	JComboBox[]  secondCombos;
	/**
	*Array fields.
	*/
	Box[] comboBoxes;
	/**
	*Array fields.
	*/
	BrowseButton[] browseButtons;
	
	/**
	 * Index 0 of each array is a placeholder label, not a value; real values start at index 1, for
	 * example monthItems[1] is "01".
	 */
	String [] monthItems={"mm", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
	String[]  dayItems={"dd", "01", "02", "03", "04", "05", "06", "07", "08", "09"};
	String[] hourItems={"hh", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09"};
	String[] minuteItems={"mm", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09"};
	String [] secondItems={"ss", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09"};
	
	/**
	*MetaData resultset.
	*/
	ResultSetMetaData metaData;
	
	/**
	*The insert window.
	*/
	final insert_en insertWindow;
	/**
	*This is the constructor.<br />
	*THIS IS THE GUI OF THE INSERT PANEL;
	*/
	public InsertChooserPanel(insert_en iw){
		super();
		insertWindow=iw;
		// GridLayout(0,1) gives one column with as many equal-height rows as there are components.
		formPanel=new JPanel(new GridLayout(0,1));
		fieldsPanel=new JPanel(new GridLayout(0,1));
		
		chooseTablePanelTop=new JPanel(new FlowLayout(FlowLayout.LEFT));
		chooseDbPanel=new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel chooseTablePanelMiddle=new JPanel(new FlowLayout( FlowLayout.LEFT));
		nextPanel=new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel chooseDbPanelTop=new JPanel(new FlowLayout(FlowLayout.LEFT));		
	   
		tableLabel=new JLabel("Choose table");
		tableLabel.setFont(new Font ("myfont",Font.BOLD,10));
		databaseLabel=new JLabel("Choose database");
		databaseLabel.setFont(new Font ("myfont",Font.BOLD,10));
		
		nextButton=new CursorButton("Next");
		nextButton.setFont(new Font ("myfont",Font.BOLD,10));
		
		insertButton=new CursorButton("Insert");
		insertButton.setFont(new Font ("myfont",Font.BOLD,10));
		
		backButton=new CursorButton("Back");
		backButton.setFont(new Font ("myfont",Font.BOLD,10));
		
		// Read after the font is set, because the preferred height depends on it; the loader
		// receives this height.
		int buttonHeight=nextButton.getPreferredSize().height;
		
		tableCombo=new JComboBox();
		databaseCombo=new JComboBox();
		// The dashed first item stands for no selection and sits at index 0; database names follow
		// from index 1.
		databaseCombo.addItem("----------");

		// The bound and the item both come from fresh listDatabases calls on each pass, so the
		// loop relies on every call returning the same list in the same order.
		for(int loop=0;loop<DatabaseHelper.listDatabases(DatabaseHelper.host,DatabaseHelper.port).size();loop++){
			databaseCombo.addItem(DatabaseHelper.listDatabases(DatabaseHelper.host,DatabaseHelper.port).toArray()[loop]);
		}
		
		
		databaseBox=Box.createHorizontalBox();
		databaseBox.setBorder(BorderFactory.createEtchedBorder());
		databaseBox.add(Box.createHorizontalGlue());
		databaseBox.add(databaseLabel);
		// In a horizontal box a vertical strut has zero width, so it gives the row a 10 px minimum
		// height rather than a gap.
		databaseBox.add(Box.createVerticalStrut(10));
		databaseBox.add(databaseCombo);
		chooseDbPanel.add(databaseBox);
		
		formPanel.add(chooseDbPanel);
		
		tableBox=Box.createHorizontalBox();
		tableBox.setBorder(BorderFactory.createEtchedBorder());
		tableBox.add(Box.createHorizontalGlue());
		tableBox.add(tableLabel);
		tableBox.add(Box.createVerticalStrut(10));
		tableBox.add(tableCombo);
		chooseTablePanelTop.add(tableBox);
		
		formPanel.add(chooseTablePanelTop);
		
		nextBox=Box.createHorizontalBox();
		nextBox.setBorder(BorderFactory.createEtchedBorder());
		nextBox.add(Box.createHorizontalGlue());
		nextBox.add(nextButton);
		nextPanel.add(nextBox);
		
		formPanel.add(nextPanel);
		
		add(formPanel);
		
		// Listeners are attached after the database combo is filled, so the addItem calls above
		// fire no events to them.
		databaseCombo.addActionListener(new InsertTableListListenerEn(this,insertWindow));
		nextButton.addActionListener(new InsertTableLoader(this,insertWindow,buttonHeight));

	}
}
