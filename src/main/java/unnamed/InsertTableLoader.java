/*
 * Builds the insert form for one chosen table when its listener fires. actionPerformed checks the
 * owner's database and table combos, opens a PostgreSQL connection to the chosen database, and
 * reads the table's column metadata through a SELECT. It then fills the owner's per-column arrays
 * with a label, a type label, a text field, date and time combos and a browse button for each
 * column. The input widget for each column is picked by its type name, and the rows go into a
 * three-column grid. The back and insert buttons are then wired to listeners that receive this
 * loader and, through its owner, the same arrays.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Action listener that turns the owner panel's current database and table selection into an input
 * form; all the state it produces is written into owner fields, not kept here.
 */
final class InsertTableLoader implements ActionListener {
	/**
	 * Preferred height in pixels given to every text field and combo built for the form.
	 */
	private int fieldHeight;
	/**
	 * Panel whose combos are read and whose per-column arrays are replaced on every run; the back
	 * and insert listeners receive this loader and reach that panel through it.
	 */
	final InsertChooserPanel owner;

	/**
	 * Stores the owner and the field height; the insertPanel argument is not kept.
	 */
	InsertTableLoader(InsertChooserPanel owner,insert_en insertPanel,int fieldHeight) {
		this.owner = owner;
		this.fieldHeight = fieldHeight;

	}
	/**
	 * Validates the selection, then connects, reads metadata and rebuilds the form; JDBC, memory
	 * and indexing failures are shown in a separate message window instead of propagating.
	 */
	public final void actionPerformed(ActionEvent event){
		// A selected item starting with "--" is treated as the nothing-chosen entry, so no
		// connection is attempted.
		if(owner.databaseCombo.getSelectedItem().toString().startsWith("--")==true){
			new ErrorDialog("Error!!!","Please choose a database");
		}
		else if(owner.tableCombo.getItemCount()==0){
			new ErrorDialog("Error!!!","Sorry there is no table in this database");
		}
		else{
			String database = owner.databaseCombo.getSelectedItem().toString();
			// Names are taken as the second space-separated token of each combo item, e.g. an item
			// "2 sales" gives "sales"; an item with no space makes index 1 fail and lands in the
			// IndexOutOfBoundsException handler.
			String[] databaseLoader = database.split(" ");
			String table = owner.tableCombo.getSelectedItem().toString();
			String[] tableLoader = table.split(" ");
			try {
				Class.forName("org.postgresql.Driver");
				String dbUrl = "jdbc:postgresql://"+DatabaseHelper.urlHost(DatabaseHelper.host)+":"+DatabaseHelper.port+"/"+databaseLoader[1];
		   		// The new connection replaces the shared easydb_en.connection, and the status
		   		// label is updated from its catalog before any table work starts.
		   		easydb_en.connection =	DriverManager.getConnection(dbUrl,DatabaseHelper.user,DatabaseHelper.password);
		   		easydb_en.dbLabel.setText("Current connected database : "+easydb_en.connection.getCatalog());

				Statement stmt = easydb_en.connection.createStatement();
				// The query is run for its ResultSet metadata; column labels and type names drive
				// the form, and no row is read here.
				ResultSet result = stmt.executeQuery("Select * from "+tableLoader[1]);
				owner.metaData = result.getMetaData();
				owner.columnCount = owner.metaData.getColumnCount();
			    // Zero rows means as many rows as needed, three cells wide; the first three cells
			    // are the bold headings, then each shown column adds its label, type and input
			    // cells.
			    JPanel fieldRows = new JPanel(new GridLayout(0,3));
			    JPanel labelsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
				JPanel typesPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
				JPanel valuesPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
				JLabel labels = new JLabel("Column name");
				labels.setFont(new Font("myfont",Font.BOLD,10));
				labelsPanel.add(labels);
				JLabel typesLabels = new JLabel("Column type");
				typesLabels.setFont(new Font("myfont",Font.BOLD,10));
				typesPanel.add(typesLabels);
				JLabel valuesLabels = new JLabel("Column value");
				valuesLabels.setFont(new Font("myfont",Font.BOLD,10));
				valuesPanel.add(valuesLabels);

				fieldRows.add(labelsPanel);
				fieldRows.add(typesPanel);
				fieldRows.add(valuesPanel);
				JPanel buttons= new JPanel(new FlowLayout(FlowLayout.LEFT));
				// Every per-column array is reallocated to columnCount, so index i holds the
				// widgets of JDBC column i+1 and the previous form's components are dropped from
				// these arrays.
				owner.rowPanels = new JPanel[owner.columnCount];
				owner.cellPanels = new JPanel[owner.columnCount];
				 owner.labelPanels = new JPanel[owner.columnCount];
				 owner.labels = new JLabel[owner.columnCount];
				 owner.typeLabels = new JLabel[owner.columnCount];
				owner.valueFields = new JTextField[owner.columnCount];
				owner.yearCombos = new JComboBox[owner.columnCount];
				owner.monthCombos = new JComboBox[owner.columnCount];
				owner.dayCombos = new JComboBox[owner.columnCount];
				owner.hourCombos = new JComboBox[owner.columnCount];
				owner.minuteCombos = new JComboBox[owner.columnCount];
				owner.secondCombos = new JComboBox[owner.columnCount];

				owner.comboBoxes = new Box[owner.columnCount];
				
				owner.browseButtons =new BrowseButton[owner.columnCount];
				// JDBC columns are 1-based, so count runs from 1 to columnCount while the arrays
				// are written at count-1.
				for(int count=1;count<=owner.columnCount;count++){
					String columnLabel = owner.metaData.getColumnLabel(count);
					String columnTypeName = owner.metaData.getColumnTypeName(count);
					owner.rowPanels[count-1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
					owner.cellPanels[count-1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
					owner.labelPanels[count-1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
					owner.labels[count-1] = new JLabel(columnLabel);
					owner.labels[count-1].setFont(new Font("myfont",Font.ITALIC,12));
					owner.typeLabels[count-1] = new JLabel(columnTypeName);
					owner.typeLabels[count-1].setFont(new Font("myfont",Font.ITALIC,12));
					owner.valueFields[count-1] = new JTextField();//size
					owner.valueFields[count-1].setPreferredSize(new Dimension(150,fieldHeight));
					owner.yearCombos[count-1] = new JComboBox();
					owner.yearCombos[count-1].setEditable(true);
					owner.yearCombos[count-1].addItem("yyyy");
					// Year choices are the "yyyy" placeholder followed by 1900 through 2100, 202
					// entries in all; the box is editable, so other years can be typed.
					for(int i=1900;i<=2100;i++){
						owner.yearCombos[count-1].addItem(i);
					}
					// Month, day, hour, minute and second combos start from the owner's item
					// arrays; the loops below then append days 10..31, hours 10..23, and minutes
					// and seconds 10..59.
					owner.monthCombos[count-1] = new JComboBox(owner.monthItems);
					owner.monthCombos[count-1].setEditable(true);
					owner.dayCombos[count-1] = new JComboBox(owner.dayItems);
					owner.dayCombos[count-1].setEditable(true);
					for(int i=10;i<=31;i++){
						owner.dayCombos[count-1].addItem(i);
					}
					owner.hourCombos[count-1] = new JComboBox(owner.hourItems);
					owner.hourCombos[count-1].setEditable(true);
					for(int i=10;i<=23;i++){
						owner.hourCombos[count-1].addItem(i);
					}
					owner.minuteCombos[count-1] = new JComboBox(owner.minuteItems);
					owner.minuteCombos[count-1].setEditable(true);
					for(int i=10;i<=59;i++){
						owner.minuteCombos[count-1].addItem(i);
					}
					owner.secondCombos[count-1] = new JComboBox(owner.secondItems);
					owner.secondCombos[count-1].setEditable(true);
					for(int i=10;i<=59;i++){
						owner.secondCombos[count-1].addItem(i);
					}
					owner.yearCombos[count-1].setPreferredSize(new Dimension(50,fieldHeight));
					owner.monthCombos[count-1].setPreferredSize(new Dimension(50,fieldHeight));
					owner.dayCombos[count-1].setPreferredSize(new Dimension(50,fieldHeight));
					owner.hourCombos[count-1].setPreferredSize(new Dimension(50,fieldHeight));
					owner.minuteCombos[count-1].setPreferredSize(new Dimension(50,fieldHeight));
					owner.secondCombos[count-1].setPreferredSize(new Dimension(50,fieldHeight));
					// Each column gets a browse button bound to its own text field, but
					// setVisible(true) is called only for int8 columns.
					owner.browseButtons[count-1] = new BrowseButton(owner.valueFields[count-1]);
					if(columnTypeName.equals("int8")){
						owner.browseButtons[count-1].setVisible(true);
					}
					owner.rowPanels[count-1].add(owner.labels[count-1]);
					owner.cellPanels[count-1].add(owner.typeLabels[count-1]);
					// Glue placed first pushes the combos that follow toward the right of the box.
					owner.comboBoxes[count-1] = Box.createHorizontalBox();
					owner.comboBoxes[count-1].add(Box.createHorizontalGlue());
					// The type name picks the input: date gets year, month and day; time gets
					// hour, minute and second; timestamp gets all six; any other type gets the
					// text field. All combos are built for every column and stay unattached when
					// their type does not use them.
					if(columnTypeName.equals("date")){
						owner.comboBoxes[count-1].add(owner.yearCombos[count-1]);
						owner.comboBoxes[count-1].add(owner.monthCombos[count-1]);
	 	 		        owner.comboBoxes[count-1].add(owner.dayCombos[count-1]);
						owner.labelPanels[count-1].add(owner.comboBoxes[count-1]);
	 	    		}
	 	    		else if(columnTypeName.equals("time")){
 	 	 		        owner.comboBoxes[count-1].add(owner.hourCombos[count-1]);
	 	 		        owner.comboBoxes[count-1].add(owner.minuteCombos[count-1]);
	 	 		        owner.comboBoxes[count-1].add(owner.secondCombos[count-1]);
				        owner.labelPanels[count-1].add(owner.comboBoxes[count-1]);

	 	    		}
	 	    		else if(columnTypeName.equals("timestamp")){
 	 	 		        owner.comboBoxes[count-1].add(owner.yearCombos[count-1]);
 	 	 		        owner.comboBoxes[count-1].add(owner.monthCombos[count-1]);
	 	 		        owner.comboBoxes[count-1].add(owner.dayCombos[count-1]);
 	 	 		        owner.comboBoxes[count-1].add(owner.hourCombos[count-1]);
	 	 		        owner.comboBoxes[count-1].add(owner.minuteCombos[count-1]);
	 	 		        owner.comboBoxes[count-1].add(owner.secondCombos[count-1]);
						owner.labelPanels[count-1].add(owner.comboBoxes[count-1]);
	 		        
	 	    		}
	 	    		else{
	 	    			owner.labelPanels[count-1].add(owner.valueFields[count-1]);
					}
					owner.labelPanels[count-1].add(owner.browseButtons[count-1]);
					// Columns whose label ends with "extension" still get widgets in every array
					// but are left out of the grid, so they are not shown.
					if(!columnLabel.endsWith("extension")){
						fieldRows.add(owner.rowPanels[count-1]);
						fieldRows.add(owner.cellPanels[count-1]);
						fieldRows.add(owner.labelPanels[count-1]);
					}
			}
			owner.fieldsPanel.add(fieldRows);

			// The button row holds back and insert, separated by a 200-pixel strut, after leading
			// glue.
			Box buttonsHorizontalBox = Box.createHorizontalBox();
			buttonsHorizontalBox.add(Box.createHorizontalGlue());
			buttonsHorizontalBox.add(owner.backButton);
			buttonsHorizontalBox.add(Box.createHorizontalStrut(200));
			buttonsHorizontalBox.add(owner.insertButton);
			buttons.add(buttonsHorizontalBox);
			owner.fieldsPanel.add(buttons);
			// The shared child frame's content is swapped for a scroll pane around the form, then
			// sized to 1280 by 770 at the screen origin.
			easydb_en.childFrame.setContentPane(new JScrollPane(owner.fieldsPanel));
			easydb_en.childFrame.setSize(1280,770);
			easydb_en.childFrame.setLocation(0,0);
			// Both listeners receive this loader and go through owner to the arrays filled above,
			// so they are registered once the form exists.
			owner.backButton.addActionListener(new BackToDatabaseListener(this));
			 owner.insertButton.addActionListener(new InsertDataAction(this));


			}
			catch (ClassNotFoundException e) {
				// A missing PostgreSQL driver class shows its message in a plain 900 by 160
				// window.
				JFrame resultFrame = new JFrame();
        		resultFrame.setVisible(true);
				resultFrame.setTitle("Result insert data");						
				resultFrame.setContentPane(new JScrollPane(new MessagePanel(e.getMessage())));
				resultFrame.setSize(900,160);
				resultFrame.setLocation(200,100);
          		resultFrame.setIconImage(new ImageIcon("images/logo.gif").getImage());
			}
			catch(SQLException e){
					// Connection or query errors, such as an unknown database or table, show the
					// driver's message in a ResultFrame.
					ResultFrame resultFrame = new ResultFrame();
	        		resultFrame.setVisible(true);
					resultFrame.setTitle("Result insert data");						
					resultFrame.setContentPane(new JScrollPane(new MessagePanel(e.getMessage())));
					resultFrame.setSize(900,160);
					resultFrame.setLocation(200,100);
          			resultFrame.setIconImage(new ImageIcon("images/logo.gif").getImage());

			}
			catch(OutOfMemoryError outMemoryException){					
				// An OutOfMemoryError while building the widgets is reported with a fixed text.
				JFrame errorFrame = new JFrame();
				errorFrame.setVisible(true);					
				errorFrame.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
				errorFrame.setSize(900,150);
				errorFrame.setLocation(200,100);
			}
			catch(IndexOutOfBoundsException indexOutException){
							// Reached, for example, when a combo item lacks the space that split
							// expects, as traced above.
							JFrame errorFrame = new JFrame();
				errorFrame.setVisible(true);					
				errorFrame.setContentPane(new JScrollPane(new MessagePanel("Index out error. Please try again, or restart Easy database Manager")));
				errorFrame.setSize(900,160);
				errorFrame.setLocation(200,100);
          		errorFrame.setIconImage(new ImageIcon("images/logo.gif").getImage());

			}
		}				
 	}
}
