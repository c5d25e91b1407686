/*
 * Builds the delete-rows form for the table chosen in the owner panel. It first checks that a
 * database is chosen and that the table list is not empty. It then connects to that database
 * through PostgreSQL, reads the table's columns from a select query, and lays out one five-cell
 * grid row per column: check box and name, type, operator combo, value widget, and AND/OR
 * connector. Every per-column widget array lives in the owner panel and is sized to the column
 * count, so the listeners attached here share those widgets by index. Failures are shown in a
 * separate message window.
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
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

final class DropDataListener implements ActionListener{
	
	/**
	 * Preferred height in pixels of each value text field; the width is fixed at 150.
	 */
	private int fheight;

	final DropDataPanel owner;

	/**
	 * The drop_data_en argument is not stored; only the panel and the field height are kept.
	 */
	DropDataListener(DropDataPanel datapan,drop_data_en dee,int fieldHeight){
		super();
		owner=datapan;

		fheight=fieldHeight;
	}

	/**
	 * Unchecked because the raw JComboBox arrays are filled with typed combo boxes.
	 */
	@SuppressWarnings("unchecked")
	public final void actionPerformed(ActionEvent evt) {

		// A database entry starting with "--" is taken as the placeholder, so no connection is
		// tried until a real database is picked.
		if(owner.databaseCombo.getSelectedItem().toString().startsWith("--")){
			new ErrorDialog("Error!!!", "Please choose a database");
			return;
		}
		if(owner.tableCombo. getItemCount()==0){
			new ErrorDialog("Error!!!", "Sorry there is no table in this database");
			return;
		}
		// Both combo texts are split on spaces, and element 1 is used as the name, so an item "x
		// name" gives "name".
		String[] databaseName=owner.databaseCombo.getSelectedItem().toString().split(" ");
		String[] tableName=owner.tableCombo.getSelectedItem().toString().split(" ");

		try{
			Class.forName("org.postgresql.Driver");
			String url="jdbc:postgresql://"+DatabaseHelper.urlHost(DatabaseHelper.host)+":"+DatabaseHelper.port+"/"+databaseName[1];

			// The new connection becomes the program-wide easydb_en.connection, and the status
			// label shows its catalog.
			easydb_en.connection=DriverManager.getConnection(url, DatabaseHelper.user, DatabaseHelper.password);
			easydb_en.dbLabel.setText("Current database connected : "+easydb_en.connection.getCatalog());

			Statement stmt=easydb_en.connection.createStatement();
			// Only the metadata of this result is used, to learn each column's label and type
			// name.
			ResultSet rs=stmt.executeQuery("Select * from "+tableName[1]);
			ResultSetMetaData meta=rs.getMetaData();
			owner.columnCount=meta.getColumnCount();

			// Five cells per grid row: the header row added next, then one row per table column,
			// filled left to right in the same order.
			JPanel panel0=new JPanel(new GridLayout(0, 5));
			JPanel columnPanel=new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel typePanel=new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel referencePanel=new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel actionPanel=new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel	columnValuePanel=new JPanel(new FlowLayout(FlowLayout.LEFT));
			JLabel condition=new JLabel("Suppress conditions");
			condition.setFont(new Font("myfont", Font.BOLD, 10));
			columnPanel.add(condition);
			JLabel type=new JLabel("Column type");
			type.setFont(new Font("myfont", Font.BOLD, 10));
			typePanel.add(type);
			JLabel refer=new JLabel("Operator");
			refer.setFont(new Font("myfont",Font.BOLD,10));
			referencePanel.add(refer);
			JLabel action=new JLabel("Column value");
			action.setFont(new Font("myfont",Font.BOLD,10));
			columnValuePanel.add(action);
			JLabel logical=new JLabel("Logical operator");
			logical.setFont(new Font("myfont",Font.BOLD,10));
			actionPanel.add(logical);
			panel0.add(columnPanel);
			panel0.add(typePanel);
			panel0.add(referencePanel);
			panel0.add(columnValuePanel);
			panel0.add(actionPanel);

			JPanel panel1=new JPanel(new FlowLayout(FlowLayout.LEFT));
			// Every array is sized to the column count and indexed from 0, while metadata is
			// 1-based, hence i-1 throughout the loop.
			owner.conditionPanels=new JPanel[owner.columnCount];
			owner.fieldPanels=new JPanel[owner.columnCount];
			owner.operatorPanels=new JPanel[owner.columnCount];
			owner.valuePanels=new JPanel[owner.columnCount];
			owner.connectorPanels=new JPanel[owner.columnCount];
			owner.nameLabels=new JLabel[owner.columnCount];
			owner.typeLabels=new JLabel[owner.columnCount];
			owner.keyLabels=new JLabel[owner.columnCount];
			owner.checkLabels=new JLabel[owner.columnCount];
			owner.valueFields=new JTextField[owner.columnCount];
			owner.dropBoxes=new JCheckBox[owner.columnCount];
			owner.uniqueBoxes=new JCheckBox[owner.columnCount];
			owner.checkBoxes=new JCheckBox[owner.columnCount];
			owner.typesCombos=new JComboBox[owner.columnCount];
			owner.keysCombos=new JComboBox[owner.columnCount];
			owner.referencesCombos=new JComboBox[owner.columnCount];
			owner.actionCombos=new JComboBox[owner.columnCount];
			owner.operatorCombos=new JComboBox[owner.columnCount];
			owner.valueCombos=new JComboBox[owner.columnCount];
			owner.namesCombos=new JComboBox[owner.columnCount];
			owner.dateBoxes=new Box[owner.columnCount];
			owner.timeBoxes=new Box[owner.columnCount];



			for(int i=1;i<=owner.columnCount;i++){
				String name=meta.getColumnLabel(i);
				String c_type=meta.getColumnTypeName(i);
				owner.conditionPanels[i-1]=new JPanel(new FlowLayout(FlowLayout.LEFT));
				owner.fieldPanels[i-1]=new JPanel(new FlowLayout(FlowLayout.LEFT));
				owner.operatorPanels[i-1]=new JPanel(new FlowLayout(FlowLayout.LEFT));
				owner.valuePanels[i-1]=new JPanel(new FlowLayout(FlowLayout.LEFT));
				owner.connectorPanels[i-1]=new JPanel(new FlowLayout(FlowLayout.LEFT));

				owner.nameLabels[i-1]=new JLabel(name);
				owner.nameLabels[i-1].setFont(new Font("myfont",Font.ITALIC,12));
				// typeLabels and keyLabels hold the AND and OR captions of the connector cell, and
				// checkLabels holds the column type name.
				owner.typeLabels[i-1]=new JLabel("AND");
				owner.typeLabels[i-1].setFont(new Font("myfont",Font.ITALIC,12));
				owner.keyLabels[i-1]=new JLabel("OR");
				owner.keyLabels[i-1].setFont(new Font("myfont",Font.ITALIC,12));
				owner.checkLabels[i-1]=new JLabel(c_type);
				owner.checkLabels[i-1].setFont(new Font("myfont",Font.ITALIC,12));
				// The value field starts read-only.
				owner.valueFields[i-1]=new JTextField();
				owner.valueFields[i-1].setEditable(false);
				owner.valueFields[i-1].setPreferredSize(new Dimension(150,fheight));
				owner.dropBoxes[i-1]=new JCheckBox();
				owner.uniqueBoxes[i-1]=new JCheckBox();
				owner.checkBoxes[i-1]=new JCheckBox();

				// Text columns get the text operator list and all others the comparison operators;
				// either combo starts hidden.
				if(!c_type.equals("text")){
					owner.namesCombos[i-1]=new JComboBox<String>(owner.comparisonOperators);
					owner.namesCombos[i-1].setVisible(false);
				}
				else{
					owner.namesCombos[i-1]=new JComboBox<String>(owner.textOperators);
					owner.namesCombos[i-1].setVisible(false);
				}

				// dateBoxes ends up holding the AND/OR connector, and timeBoxes holds the date or
				// time combos of the value cell.
				owner.dateBoxes[i-1]=Box.createHorizontalBox();
				owner.dateBoxes[i-1].add(Box.createHorizontalGlue());
				owner.dateBoxes[i-1].setVisible(false);
				owner.timeBoxes[i-1]=Box.createHorizontalBox();
				owner.timeBoxes[i-1].add(Box.createHorizontalGlue());
				owner.timeBoxes[i-1].setEnabled(false);
				// Year combo: a "yyyy" placeholder, then 1900 to 2100.
				owner.typesCombos[i-1]=new JComboBox<>();
				owner.typesCombos[i-1].addItem("yyyy");
				for(int j=1900;j<=2100;j++) owner.typesCombos[i-1].addItem(j);

				owner.keysCombos[i-1]=new JComboBox<>(owner.monthValues);

				owner.referencesCombos[i-1]=new JComboBox<>(owner.dayValues);
				// The day combo holds the dayValues items followed by 10 to 31; in the same way
				// hours run to 23 and minutes and seconds to 59.
				for(int j=10;j<=31;j++) owner.referencesCombos[i-1].addItem(j);

				owner.actionCombos[i-1]=new JComboBox<>(owner.hourValues);
				for(int j=10;j<=23;j++) owner.actionCombos[i-1].addItem(j);

				owner.operatorCombos[i-1]=new JComboBox<>(owner.minuteValues);
				for(int j=10;j<=59;j++) owner.operatorCombos[i-1].addItem(j);

				owner.valueCombos[i-1]=new JComboBox<>(owner.secondValues);
				for(int j=10;j<=59;j++) owner.valueCombos[i-1].addItem(j);

				// All date and time combos start disabled.
				owner.typesCombos[i-1].setEnabled(false);
				owner.keysCombos[i-1].setEnabled(false);
				owner.referencesCombos[i-1].setEnabled(false);
				owner.actionCombos[i-1].setEnabled(false);
				owner.operatorCombos[i-1].setEnabled(false);
				owner.valueCombos[i-1].setEnabled(false);


				// Each column's check box gets its own listener with the 1-based column number and
				// type name, matching the i-1 indexing used here.
				owner.dropBoxes[i-1].addActionListener(new ColumnCheckBoxListener(this,i,c_type));
				owner.conditionPanels[i-1].add(owner.dropBoxes[i-1]);
				owner.conditionPanels[i-1].add(owner.nameLabels[i-1]);
				owner.fieldPanels[i-1].add(owner.checkLabels[i-1]);
				owner.operatorPanels[i-1].add(owner.namesCombos[i-1]);

				// The value cell depends on the type name: date gets year, month and day; time
				// gets hour, minute and second; timestamp gets all six; any other type gets the
				// text field.
				if(c_type.equals("date")){
					owner.timeBoxes[i-1].add(owner.typesCombos[i-1]);
					owner.timeBoxes[i-1].add(owner.keysCombos[i-1]);
					owner.timeBoxes[i-1].add(owner.referencesCombos[i-1]);
					owner.valuePanels[i-1].add(owner.timeBoxes[i-1]);
				}
				else if(c_type.equals("time")){
					owner.timeBoxes[i-1].add(owner.actionCombos[i-1]);
					owner.timeBoxes[i-1].add(owner.operatorCombos[i-1]);
					owner.timeBoxes[i-1].add(owner.valueCombos[i-1]);
					owner.valuePanels[i-1].add(owner.timeBoxes[i-1]);
				}
				else if(c_type.equals("timestamp")){
					owner.timeBoxes[i-1].add(owner.typesCombos[i-1]);
					owner.timeBoxes[i-1].add(owner.keysCombos[i-1]);
					owner.timeBoxes[i-1].add(owner.referencesCombos[i-1]);
					owner.timeBoxes[i-1].add(owner.actionCombos[i-1]);
					owner.timeBoxes[i-1].add(owner.operatorCombos[i-1]);
					owner.timeBoxes[i-1].add(owner.valueCombos[i-1]);
					owner.valuePanels[i-1].add(owner.timeBoxes[i-1]);
				}
				else 
					owner.valuePanels[i-1].add(owner.valueFields[i-1]);

				// Columns whose label ends in "extension" or whose type is int8 keep their grid
				// cells but hide their check box, name, type, operator and value field, so they
				// cannot be picked as a condition.
				if(name.endsWith("extension")||c_type.equals("int8")){
					owner.dropBoxes[i-1].setVisible(false);
					owner.nameLabels[i-1].setVisible(false);
					owner.checkLabels[i-1].setVisible(false);
					owner.namesCombos[i-1].setVisible(false);
					owner.valueFields[i-1].setVisible(false);
				}

				// The last column gets no AND/OR connector since nothing follows it; its connector
				// cell keeps only the glue.
				if(i<owner.columnCount){
					owner.dateBoxes[i-1].add(owner.uniqueBoxes[i-1]);
					owner.dateBoxes[i-1].add(Box.createHorizontalStrut(10));
					owner.dateBoxes[i-1].add(owner.typeLabels[i-1]);
					owner.dateBoxes[i-1].add(Box.createHorizontalStrut(10));
					owner.dateBoxes[i-1].add(owner.checkBoxes[i-1]);
					owner.dateBoxes[i-1].add(Box.createHorizontalStrut(10));
					owner.dateBoxes[i-1].add(owner.keyLabels[i-1]);
				}
				owner.connectorPanels[i-1].add(owner.dateBoxes[i-1]);
				panel0.add(owner.conditionPanels[i-1]);
				panel0.add(owner.fieldPanels[i-1]);
				panel0.add(owner.operatorPanels[i-1]);
				panel0.add(owner.valuePanels[i-1]);
				panel0.add(owner.connectorPanels[i-1]);
			}
			// The grid and then the button row are appended to owner.rowsPanel, which is shown
			// scrolled in the shared child frame.
			owner.rowsPanel.add(panel0);
			Box bt=Box.createHorizontalBox();
			bt.add(Box.createHorizontalGlue());
			bt.add(owner.backButton);
			bt.add(Box.createHorizontalStrut(200));
			bt.add(owner.dropDataButton);
			panel1.add(bt);
			owner.rowsPanel.add(panel1);
			
			easydb_en.childFrame.setContentPane(new JScrollPane(owner.rowsPanel));
			easydb_en.childFrame.setSize(1280,770);
			easydb_en.childFrame.setLocation(0, 0);
			// The four button listeners receive this listener so they can reach the owner panel
			// and its per-column arrays.
			owner.backButton.addActionListener(new ReturnHomeListener(this));
			owner.dropDataButton.addActionListener(new SuppressConfirmListener(this));
			owner.noButton.addActionListener(new DialogCloseListener(this));
			owner.yesButton.addActionListener(new DeleteRowsListener(this));
		}
		catch(ClassNotFoundException cn){
			// Raised when the PostgreSQL driver class cannot be loaded; its message is shown in a
			// new window.
			JFrame owner1=new JFrame();
			owner1.setIconImage(owner.logoIcon.getImage());
			owner1.setVisible(true);
			owner1.setTitle("Result drop data");
			owner1.setContentPane(new JScrollPane(new MessagePanel(cn.getMessage())));
			owner1.setSize(900,160);
			owner1.setLocation(200,100);
		}
		catch(SQLException sqe){
			// SQL errors, such as a failed connection or an unknown table, use a ResultFrame,
			// which its own constructor already makes visible and sizes before these settings
			// apply.
			JFrame fr=new ResultFrame();
			fr.setIconImage(owner.logoIcon.getImage());
			fr.setVisible(true);
			fr.setTitle("Result drop data");
			fr.setContentPane(new JScrollPane(new MessagePanel(sqe.getMessage())));
			fr.setSize(900, 160);
			fr.setLocation(200, 100);
		}
		catch(OutOfMemoryError m){
			JFrame frm=new JFrame();
			frm.setIconImage(owner.logoIcon.getImage());
			frm.setVisible(true);
			frm.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
			frm.setSize(900, 160);
			frm.setLocation(200, 100);
		}catch(IndexOutOfBoundsException in){
			// Reached only from inside the try, for an index past an array end; a fixed message is
			// shown.
			JFrame fres=new JFrame();
			fres.setIconImage(owner.logoIcon.getImage());
			fres.setVisible(true);
			fres.setContentPane(new JScrollPane(new MessagePanel("Index out error. Please try again, or restart Easy database Manager")));
			fres.setSize(900, 160);
			fres.setLocation(200, 100);
		}
	}
}
