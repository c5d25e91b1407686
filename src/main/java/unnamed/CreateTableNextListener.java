/*
 * Checks that the holder's table-name and column-count fields are filled, then builds the column
 * definition form: a seven-column grid with one header row and one row per requested column. Each
 * row holds a label, a name field, a type combo, three constraint check boxes and a check/operator
 * box. Every widget made for a column is stored in a holder array at the same index, so index i in
 * any array refers to column i+1 of the form. The finished form replaces the main frame's content.
 * The back, create and per-row check listeners receive this listener, and its holder field gives
 * them those arrays.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Listener building the column definition form for a new table
 */
final class CreateTableNextListener implements ActionListener{
	/**
	 * Package-visible so the listeners built with this object can reach the panel's fields and the
	 * arrays filled by actionPerformed.
	 */
	final CreateTablePanel holder;
	/**
	 * Preferred height of the date and time combos, fixed at construction; the text fields use the
	 * back button's height instead.
	 */
	private int height;
	
	/**
	 * Only stores the panel and the combo height; nothing is built until the action fires.
	 */
	CreateTableNextListener(CreateTablePanel hold, create_table ct, int defaultHeight){
		holder=hold;
		height=defaultHeight;
	}
	
	public final void actionPerformed(ActionEvent pActionEvent) {
		// Only the exact empty string is rejected, so a name made of spaces passes. The name is
		// checked first, so when both fields are empty only the name error is shown.
		if(holder.tableNameField.getText().equals(""))new ErrorDialog("Erreur!!!","Veuillez rentrer le nom de la table");
		else if(holder.columnCountField.getText().equals(""))new ErrorDialog("Erreur!!!","Veuillez rentrer le nombre de colonnes pour la table");
		else{
				// Everything before the parse touches only local panels, so a count that fails to
				// parse leaves the holder's fields as they were.
				try{
					// Zero rows with seven columns lets GridLayout derive the row count from the
					// number of cells: a count of 3 gives 7 header cells plus 21 row cells, laid
					// out as 4 rows.
					JPanel mainPanel=new JPanel(new GridLayout(0,7));
					
					JPanel indexPanel=new JPanel(new FlowLayout(FlowLayout.LEFT));
					JPanel headerNamePanel=new JPanel(new FlowLayout(FlowLayout.LEFT));
					JPanel headerTypePanel=new JPanel(new FlowLayout(FlowLayout.LEFT));
					JPanel headerPrimaryPanel=new JPanel(new FlowLayout(FlowLayout.LEFT));
					JPanel headerUniquePanel=new JPanel(new FlowLayout(FlowLayout.LEFT));
					JPanel headerNotNullPanel=new JPanel(new FlowLayout(FlowLayout.LEFT));
					JPanel headerCheckPanel=new JPanel(new FlowLayout(FlowLayout.LEFT));
					
					// Taken from the back button so the text fields match the buttons in height.
					int thHeight = holder.backButton.getPreferredSize().height;
					
					JLabel indexHeader=new JLabel("N°");
					indexHeader.setFont(new Font("myfont", Font.BOLD, 10));
					indexPanel.add(indexHeader);
					
					JLabel headerName=new JLabel("Nom");
					headerName.setFont(new Font("myfont", Font.BOLD, 10));
					headerNamePanel.add(headerName);
					
					JLabel headerColumnType=new JLabel("Type");
					headerColumnType.setFont(new Font("myfont", Font.BOLD, 10));
					headerTypePanel.add(headerColumnType);
					
					JLabel headerPrimaryName=new JLabel("CLE PRIMAIRE");
					headerPrimaryName.setFont(new Font("myfont", Font.BOLD, 10));
					headerPrimaryPanel.add(headerPrimaryName);
					
					JLabel headerUnique=new JLabel("UNIQUE");
					headerUnique.setFont(new Font("myfont", Font.BOLD, 10));
					headerUniquePanel.add(headerUnique);
					
					JLabel headerNotNull=new JLabel("NON NULL");
					headerNotNull.setFont(new Font("myfont", Font.BOLD, 10));
					headerNotNullPanel.add(headerNotNull);
					
					JLabel headerColumnCheck=new JLabel("RESTRICTION");
					headerColumnCheck.setFont(new Font("myfont", Font.BOLD, 10));
					headerCheckPanel.add(headerColumnCheck);
					
					
					// Header cells are added in the same order as each row's cells in the loop;
					// changing one order without the other misaligns the columns.
					mainPanel.add(indexPanel);
					mainPanel.add(headerNamePanel);
					mainPanel.add(headerTypePanel);
					mainPanel.add(headerPrimaryPanel);
					mainPanel.add(headerUniquePanel);
					mainPanel.add(headerNotNullPanel);
					mainPanel.add(headerCheckPanel);
			
					
					// parseInt rejects surrounding spaces, so " 3" lands in the catch. "0" is
					// accepted and yields a form with only the header row.
					holder.columnCount=Integer.parseInt(holder.columnCountField.getText());
					
					// Each successful click allocates new arrays of the parsed length, replacing
					// any arrays the holder had before.
					holder.columnRowPanels=new JPanel[holder.columnCount];
					holder.namePanels=new JPanel[holder.columnCount];
					holder.typePanels=new JPanel[holder.columnCount];
					holder.primaryKeyPanels=new JPanel[holder.columnCount];
					holder.uniquePanels=new JPanel[holder.columnCount];
					holder.notNullPanels=new JPanel[holder.columnCount];
					holder.extraPanels=new JPanel[holder.columnCount];
					
					
					// champs à insérer
					holder.columnLabels=new JLabel[holder.columnCount];
					holder.columnNameFields=new JTextField[holder.columnCount];
					holder.checkValueFields=new JTextField[holder.columnCount];
					
					holder.typeCombos=new JComboBox[holder.columnCount];
					holder.operatorCombos=new JComboBox[holder.columnCount];
					
					holder.primaryKeyBoxes=new JCheckBox[holder.columnCount];
					holder.uniqueBoxes=new JCheckBox[holder.columnCount];
					holder.notNullBoxes=new JCheckBox[holder.columnCount];
					holder.checkBoxes=new JCheckBox[holder.columnCount];
					
					holder.columnBoxes=new Box[holder.columnCount];
					
					// date
					holder.dateDayCombos=new JComboBox[holder.columnCount];
					holder.dateMonthCombos=new JComboBox[holder.columnCount];
					holder.dateYearCombos=new JComboBox[holder.columnCount];
					
					// time
					holder.timeHourCombos=new JComboBox[holder.columnCount];
					holder.timeMinuteCombos=new JComboBox[holder.columnCount];
					holder.timeSecondCombos=new JComboBox[holder.columnCount];

					holder.hiddenBoxes=new Box[holder.columnCount];
					
					
					for(int index=0;index<holder.columnCount;index=index+1){
						
						//design panels
						holder.columnRowPanels[index]=new JPanel(new FlowLayout(FlowLayout.LEFT));
						holder.namePanels[index]=new JPanel(new FlowLayout(FlowLayout.LEFT));
						holder.typePanels[index]=new JPanel(new FlowLayout(FlowLayout.LEFT));
						holder.primaryKeyPanels[index]=new JPanel(new FlowLayout(FlowLayout.LEFT));
						holder.uniquePanels[index]=new JPanel(new FlowLayout(FlowLayout.LEFT));
						holder.notNullPanels[index]=new JPanel(new FlowLayout(FlowLayout.LEFT));
						holder.extraPanels[index]=new JPanel(new FlowLayout(FlowLayout.LEFT));
						
						// columns numerations
						holder.columnLabels[index]=new JLabel("colonne"+(index+1));
						holder.columnLabels[index].setFont(new Font("myfont", Font.ITALIC, 12));
						
						// textfields
						holder.columnNameFields[index]=new JTextField();
						holder.checkValueFields[index]=new JTextField();
						
						// Each row gets its own combo over the shared holder.dataTypes items.
						holder.typeCombos[index]=new JComboBox(holder.dataTypes);
						holder.operatorCombos[index]=new JComboBox();
						
						// The operator combo and the value field start hidden; the check box
						// listener attached below receives this row's index to act on them.
						holder.operatorCombos[index].setVisible(false);
						holder.checkValueFields[index].setVisible(false);
						
						holder.columnNameFields[index].setPreferredSize(new Dimension(150,thHeight));
						holder.checkValueFields[index].setPreferredSize(new Dimension(70,thHeight));
			
						// date
						holder.dateYearCombos[index]=new JComboBox();
						holder.dateYearCombos[index].setEditable(true);
						holder.dateYearCombos[index].addItem("aaaa");
						for(int yearIndex=1900;yearIndex<=2100;yearIndex++){
							holder.dateYearCombos[index].addItem(yearIndex);
						}
						holder.dateMonthCombos[index]=new JComboBox(holder.monthItems);
						holder.dateMonthCombos[index].setEditable(true);
						// The day combo starts with holder.dayItems, and the loop appends 10
						// through 31, which is 22 more values. The hour, minute and second combos
						// below follow the same pattern with 10–23 and 10–59.
						holder.dateDayCombos[index]=new JComboBox(holder.dayItems);
						holder.dateDayCombos[index].setEditable(true);
						for(int dayIndex=10;dayIndex<=31;dayIndex++){
							holder.dateDayCombos[index].addItem(dayIndex);
						}
						
						// time
						holder.timeHourCombos[index]=new JComboBox(holder.hourItems);
						holder.timeHourCombos[index].setEditable(true);
						for(int hourIndex=10;hourIndex<=23;hourIndex++){
							holder.timeHourCombos[index].addItem(hourIndex);
						}
						holder.timeMinuteCombos[index]=new JComboBox(holder.minuteItems);
						holder.timeMinuteCombos[index].setEditable(true);
						for(int minuteIndex=10;minuteIndex<=59;minuteIndex++){
							holder.timeMinuteCombos[index].addItem(minuteIndex);
						}
						holder.timeSecondCombos[index]=new JComboBox(holder.secondItems);
						holder.timeSecondCombos[index].setEditable(true);
						for(int secondIndex=10;secondIndex<=59;secondIndex++){
							holder.timeSecondCombos[index].addItem(secondIndex);
						}
						
						// All six date and time combos get a width of 50 and the fixed height
						// field.
						holder.dateDayCombos[index].setPreferredSize(new Dimension(50,height));
						holder.dateMonthCombos[index].setPreferredSize(new Dimension(50,height));
						holder.dateYearCombos[index].setPreferredSize(new Dimension(50,height));
						holder.timeHourCombos[index].setPreferredSize(new Dimension(50,height));
						holder.timeMinuteCombos[index].setPreferredSize(new Dimension(50,height));
						holder.timeSecondCombos[index].setPreferredSize(new Dimension(50,height));
						
						// hidden box
						holder.hiddenBoxes[index]=Box.createHorizontalBox();
						
						holder.hiddenBoxes[index].add(Box.createHorizontalGlue());
						holder.hiddenBoxes[index].setVisible(false);
						
						//check boxes
						holder.primaryKeyBoxes[index]=new JCheckBox();
						holder.uniqueBoxes[index]=new JCheckBox();
						holder.notNullBoxes[index]=new JCheckBox();
						holder.checkBoxes[index]=new JCheckBox();
						
						//boxes
						holder.columnBoxes[index]=Box.createHorizontalBox();
						holder.columnBoxes[index].add(Box.createHorizontalGlue());
						holder.columnBoxes[index].add(holder.checkBoxes[index]);
						holder.columnBoxes[index].add(Box.createHorizontalStrut(10));
						holder.columnBoxes[index].add(holder.operatorCombos[index]);
						holder.columnBoxes[index].add(Box.createHorizontalStrut(10));	
						
						
						// listener pour les opérateurs
						holder.checkBoxes[index].addActionListener(new OperatorSelectionListener(this,index));
						
						//insertion des composants dans les panels
						holder.columnRowPanels[index].add(holder.columnLabels[index]);
						
						holder.namePanels[index].add(holder.columnNameFields[index]);
						
						holder.typePanels[index].add(holder.typeCombos[index]);
						
						holder.primaryKeyPanels[index].add(holder.primaryKeyBoxes[index]);
						
						holder.uniquePanels[index].add(holder.uniqueBoxes[index]);
						holder.notNullPanels[index].add(holder.notNullBoxes[index]);
						holder.extraPanels[index].add(holder.columnBoxes[index]);
						
						//add panels to the grid
						mainPanel.add(holder.columnRowPanels[index]);
						mainPanel.add(holder.namePanels[index]);
						mainPanel.add(holder.typePanels[index]);
						mainPanel.add(holder.primaryKeyPanels[index]);
						mainPanel.add(holder.uniquePanels[index]);
						mainPanel.add(holder.notNullPanels[index]);
						mainPanel.add(holder.extraPanels[index]);
					}
					
					// Appended to formPanel; the button panel is added after it, below.
					holder.formPanel.add(mainPanel);
					
					JPanel buttonPanel=new JPanel(new FlowLayout(FlowLayout.LEFT));
					Box buttonBox=Box.createHorizontalBox();
					
					buttonBox.add(Box.createHorizontalGlue());
					// Adding the shared back and create buttons to this box moves them out of any
					// container that held them before, since a Swing component has only one
					// parent.
					buttonBox.add(holder.backButton);
					// A 250-pixel strut separates back from create.
					buttonBox.add(Box.createHorizontalStrut(250));
					buttonBox.add(holder.createButton);
					buttonPanel.add(buttonBox);
					holder.formPanel.add(buttonPanel);
					
					// The form is wrapped in a scroll pane so rows beyond the 1280x770 window can
					// be scrolled; the frame is also moved to the screen origin.
					easydb.mainFrame.setContentPane(new JScrollPane(holder.formPanel));
					easydb.mainFrame.setSize(1280,770);
					easydb.mainFrame.setLocation(0, 0);
					
					
					// Both listeners receive this object rather than the panel and reach the panel
					// through its holder field.
					holder.backButton.addActionListener(new CreateTableBackListener(this));
					//listener de création d'une table avec les opérateurs
					holder.createButton.addActionListener(new CreateTableListener5(this));
				}catch(NumberFormatException nfe){
					// On a non-numeric count, a separate frame shows the message; the main frame
					// keeps its current content.
					JFrame mFrame=new JFrame();
					mFrame.setVisible(true);
					mFrame.setTitle("Résultat création d'une table");
					mFrame.setContentPane(new JScrollPane(new MessagePanel("Veuillez rentrer un nombre pour le nombre de colonne")));
					mFrame.setSize(800,150);
					mFrame.setLocation(200,100);
				}
			}
	}
}
