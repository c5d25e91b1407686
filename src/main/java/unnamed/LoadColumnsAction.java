/*
 * Builds the row-selection screen for deleting data. After checking the TableChoicePanel's combos,
 * it connects to the chosen database and reads the chosen table's column names and type names from
 * the metadata of a SELECT *. It then lays out one five-cell grid row per column under a header
 * row. Every widget is stored in parallel arrays on the parent at the column position minus one,
 * so ColumnEditToggleListener and the delete and confirm listeners can find them. The finished
 * panel replaces the main frame's content, and the button listeners are wired last.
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

final class LoadColumnsAction implements ActionListener
{
final TableChoicePanel parent;
private int fieldHeight;
/**
 * The drop_data argument is not kept; only the parent panel and fieldHeight, the preferred height
 * of every value text field, are stored.
 */
LoadColumnsAction(TableChoicePanel parent, drop_data self, int fieldHeight)
{
this.parent = parent;
this.fieldHeight = fieldHeight;
}
public final void actionPerformed(ActionEvent event_handler)
{
if(parent.databaseCombo.getSelectedItem().toString().startsWith("--"))
{
new ErrorDialog("Erreur!!!","Veuillez choisir une base de données");
return;
}

if(parent.tableCombo.getItemCount() == 0)
{
new ErrorDialog("Erreur!!","Désolé il n'y a pas de table dans cette base");
return;
}
 // Names are the piece between the first and second space of each combo text, read as
 // databasesNames[1] in the URL and tableNames[1] in the query. A text without a space throws
 // ArrayIndexOutOfBoundsException, caught below as IndexOutOfBoundsException.
 String selectedDatabase = parent.databaseCombo.getSelectedItem().toString();
 String[] databasesNames = selectedDatabase.split(" ");
 String selectedTable = parent.tableCombo.getSelectedItem().toString();
 String[] tableNames = selectedTable.split(" ");

try
 {
Class.forName("org.postgresql.Driver");
String connectionURL = "jdbc:postgresql://"+DatabaseHelper.urlHost(DatabaseHelper.host)+":"+DatabaseHelper.port+"/"+databasesNames[1];
easydb.connection = DriverManager.getConnection(connectionURL,DatabaseHelper.user,DatabaseHelper.password);
easydb.connectionLabel.setText("Vous êtes actuellement connecté à la base de données "+easydb.connection.getCatalog());
Statement statement = easydb.connection.createStatement();
// Only the result set's metadata is used, and no rows are read, so the table's contents don't
// change the layout.
ResultSet resultSet = statement.executeQuery("Select * from "+tableNames[1]);
ResultSetMetaData metaData = resultSet.getMetaData();
// parent.index is the column count and sizes every array below; a table with three columns gives
// arrays of length 3 and loop positions 1 to 3.
parent.index = metaData.getColumnCount();
int i = 1;
// Five cells per row: the five header panels fill the first row, then each table column adds
// exactly five (condition, type, operator, value, connector), keeping the grid aligned.
JPanel gridPanel = new JPanel(new GridLayout(0,5));
JPanel conditionHeaderPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
JPanel typeHeaderPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
JPanel operatorHeaderPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
JPanel valueHeaderPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
JPanel connectorHeaderPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
JLabel label10 = new JLabel("Conditions de suppression");
label10.setFont(new Font("myfont",Font.BOLD,10));
conditionHeaderPanel.add(label10);
JLabel label11 = new JLabel("Type du champ");
label11.setFont(new Font("myfont",Font.BOLD,10));
typeHeaderPanel.add(label11);
JLabel label12 = new JLabel("Opérateur");
label12.setFont(new Font("myfont",Font.BOLD,10));
operatorHeaderPanel.add(label12);
JLabel label13 = new JLabel("Valeur du champ");
label13.setFont(new Font("myfont",Font.BOLD,10));
valueHeaderPanel.add(label13);
JLabel label14 = new JLabel("Opérateur logique");
label14.setFont(new Font("myfont",Font.BOLD,10));
connectorHeaderPanel.add(label14);
gridPanel.add(conditionHeaderPanel);
gridPanel.add(typeHeaderPanel);
gridPanel.add(operatorHeaderPanel);
gridPanel.add(valueHeaderPanel);
gridPanel.add(connectorHeaderPanel);
JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
// The arrays are recreated on each run, replacing the widgets of any earlier load.
parent.conditionPanels = new JPanel[parent.index];
parent.operatorPanels = new JPanel[parent.index];
parent.valuePanels = new JPanel[parent.index];
parent.fieldPanels = new JPanel[parent.index];
parent.connectorPanels = new JPanel[parent.index];
parent.fieldLabels = new JLabel[parent.index];
parent.operatorLabels = new JLabel[parent.index];
parent.valueLabels = new JLabel[parent.index];
parent.connectorLabels = new JLabel[parent.index];
parent.valueFields = new JTextField[parent.index];
parent.firstCheckBoxes = new JCheckBox[parent.index];
parent.secondCheckBoxes = new JCheckBox[parent.index];
parent.thirdCheckBoxes = new JCheckBox[parent.index];
parent.operatorCombos = new JComboBox[parent.index];
parent.valueCombos = new JComboBox[parent.index];
parent.orderCombos = new JComboBox[parent.index];
parent.sortCombos = new JComboBox[parent.index];
parent.groupCombos = new JComboBox[parent.index];
parent.joinCombos = new JComboBox[parent.index];
parent.fieldCombos = new JComboBox[parent.index];
parent.filterBoxes = new Box[parent.index];
parent.rowBoxes = new Box[parent.index];
String fieldName;
String dataType;

// i runs from 1 to index inclusive because JDBC metadata columns are numbered from 1; each widget
// goes in slot i-1.
while(i<=parent.index)
{
fieldName = metaData.getColumnLabel(i);
dataType = metaData.getColumnTypeName(i);
parent.conditionPanels[i-1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
parent.operatorPanels[i-1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
parent.valuePanels[i-1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
parent.fieldPanels[i-1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
parent.connectorPanels[i-1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
parent.fieldLabels[i-1] = new JLabel(fieldName);
parent.fieldLabels[i-1].setFont(new Font("myfont",Font.ITALIC,12));
// operatorLabels hold the text "AND" and valueLabels "OR", while connectorLabels hold the column's
// type name, shown in the second grid cell.
parent.operatorLabels[i-1] = new JLabel("AND");
parent.operatorLabels[i-1].setFont(new Font("myfont",Font.ITALIC,12));
parent.valueLabels[i-1] = new JLabel("OR");
parent.valueLabels[i-1].setFont(new Font("myfont",Font.ITALIC,12));
parent.connectorLabels[i-1] = new JLabel(dataType);
parent.connectorLabels[i-1].setFont(new Font("myfont",Font.ITALIC,12));
// Read-only until the row is switched on through its first checkbox.
parent.valueFields[i-1] = new JTextField();
parent.valueFields[i-1].setEditable(false);
parent.valueFields[i-1].setPreferredSize(new Dimension(150,fieldHeight));
parent.firstCheckBoxes[i-1] = new JCheckBox();
parent.secondCheckBoxes[i-1] = new JCheckBox();
parent.thirdCheckBoxes[i-1] = new JCheckBox();

// Columns whose type name is exactly text get the textOperators choices, and every other type gets
// comparisonOperators; both start hidden.
if(!dataType.equals("text"))
{
parent.fieldCombos[i-1] = new JComboBox<>(parent.comparisonOperators);
parent.fieldCombos[i-1].setVisible(false);
}
else{parent.fieldCombos[i-1] = new JComboBox<>(parent.textOperators);parent.fieldCombos[i-1].setVisible(false);}

// filterBoxes start hidden, and the AND/OR checkboxes in them are shown from elsewhere.
parent.filterBoxes[i-1] = Box.createHorizontalBox();
parent.filterBoxes[i-1].add(Box.createHorizontalGlue());
parent.filterBoxes[i-1].setVisible(false);
parent.rowBoxes[i-1] = Box.createHorizontalBox();
parent.rowBoxes[i-1].add(Box.createHorizontalGlue());
parent.operatorCombos[i-1] = new JComboBox<>();
// "aaaa" is the first year entry, followed by 1900 to 2100, giving 202 items in all.
parent.operatorCombos[i-1].addItem("aaaa");

for(int j=1900;j<=2100;j++)parent.operatorCombos[i-1].addItem(j);

parent.valueCombos[i-1] = new JComboBox<>(parent.monthItems);
// Days 10 to 31 are appended after whatever dayItems holds; hours 10 to 23 and minutes and seconds
// 10 to 59 follow the same pattern after hourItems, minuteItems and secondItems.
parent.orderCombos[i-1] = new JComboBox<>(parent.dayItems);

for(int j=10;j<=31;j++)parent.orderCombos[i-1].addItem(j);

parent.sortCombos[i-1] = new JComboBox<>(parent.hourItems);

for(int j=10;j<=23;j++)parent.sortCombos[i-1].addItem(j);

parent.groupCombos[i-1] = new JComboBox<>(parent.minuteItems);

for(int j=10;j<=59;j++)parent.groupCombos[i-1].addItem(j);

parent.joinCombos[i-1] = new JComboBox<>(parent.secondItems);

for(int j=10;j<=59;j++)parent.joinCombos[i-1].addItem(j);

// All date and time pickers start disabled. Ticking the row's first checkbox runs
// ColumnEditToggleListener, which receives this action, the 1-based column position and the type
// name.
parent.operatorCombos[i-1].setEnabled(false);
parent.valueCombos[i-1].setEnabled(false);
parent.orderCombos[i-1].setEnabled(false);
parent.sortCombos[i-1].setEnabled(false);
parent.groupCombos[i-1].setEnabled(false);
parent.joinCombos[i-1].setEnabled(false);
parent.firstCheckBoxes[i-1].addActionListener(new ColumnEditToggleListener(this,i,dataType));

parent.conditionPanels[i-1].add(parent.firstCheckBoxes[i-1]);
parent.conditionPanels[i-1].add(parent.fieldLabels[i-1]);
parent.operatorPanels[i-1].add(parent.connectorLabels[i-1]);
parent.valuePanels[i-1].add(parent.fieldCombos[i-1]);

// The fourth cell depends on the exact type name: date shows year, month and day pickers, time
// shows hour, minute and second, and timestamp shows all six. Any other name, timestamptz
// included, gets the text field.
if(dataType.equals("date"))
{
parent.rowBoxes[i-1].add(parent.operatorCombos[i-1]);
parent.rowBoxes[i-1].add(parent.valueCombos[i-1]);
parent.rowBoxes[i-1].add(parent.orderCombos[i-1]);
parent.fieldPanels[i-1].add(parent.rowBoxes[i-1]);
}

else if(dataType.equals("time"))
{
 parent.rowBoxes[i-1].add(parent.sortCombos[i-1]);
 parent.rowBoxes[i-1].add(parent.groupCombos[i-1]);
 parent.rowBoxes[i-1].add(parent.joinCombos[i-1]);
 parent.fieldPanels[i-1].add(parent.rowBoxes[i-1]);
}

else if(dataType.equals("timestamp"))
{
parent.rowBoxes[i-1].add(parent.operatorCombos[i-1]);
parent.rowBoxes[i-1].add(parent.valueCombos[i-1]);
parent.rowBoxes[i-1].add(parent.orderCombos[i-1]);
parent.rowBoxes[i-1].add(parent.sortCombos[i-1]);
parent.rowBoxes[i-1].add(parent.groupCombos[i-1]);
parent.rowBoxes[i-1].add(parent.joinCombos[i-1]);
parent.fieldPanels[i-1].add(parent.rowBoxes[i-1]);
}

else{parent.fieldPanels[i-1].add(parent.valueFields[i-1]);}

// Columns whose name ends with "extension" or whose type is int8 keep their five cells, so the
// grid stays aligned, but their checkbox, labels, operator combo and text field are hidden. Date
// or time pickers of such a column are not hidden.
if(fieldName.endsWith("extension") || dataType.equals("int8"))
{
parent.firstCheckBoxes[i-1].setVisible(false);
parent.fieldLabels[i-1].setVisible(false);
parent.connectorLabels[i-1].setVisible(false);
parent.fieldCombos[i-1].setVisible(false);
parent.valueFields[i-1].setVisible(false);
}

// The last column gets no AND/OR checkboxes because no condition follows it, so its connector cell
// holds only glue.
if(i<parent.index)
{
parent.filterBoxes[i-1].add(parent.secondCheckBoxes[i-1]);
parent.filterBoxes[i-1].add(Box.createHorizontalStrut(10));
parent.filterBoxes[i-1].add(parent.operatorLabels[i-1]);
parent.filterBoxes[i-1].add(Box.createHorizontalStrut(10));
parent.filterBoxes[i-1].add(parent.thirdCheckBoxes[i-1]);
parent.filterBoxes[i-1].add(Box.createHorizontalStrut(10));
parent.filterBoxes[i-1].add(parent.valueLabels[i-1]);
}
parent.connectorPanels[i-1].add(parent.filterBoxes[i-1]);
gridPanel.add(parent.conditionPanels[i-1]);
gridPanel.add(parent.operatorPanels[i-1]);
gridPanel.add(parent.valuePanels[i-1]);
gridPanel.add(parent.fieldPanels[i-1]);
gridPanel.add(parent.connectorPanels[i-1]);
 i++;
}
 // The grid and then the button row go into rowsPanel, which becomes the scrollable content of the
 // main frame at 1280 by 770 from the screen's corner.
 parent.rowsPanel.add(gridPanel);
 Box buttonBox = Box.createHorizontalBox();
 buttonBox.add(Box.createHorizontalGlue());
 buttonBox.add(parent.previousButton);
 buttonBox.add(Box.createHorizontalStrut(200));
 buttonBox.add(parent.deleteButton);
 buttonPanel.add(buttonBox);
 parent.rowsPanel.add(buttonPanel);
 easydb.mainFrame.setContentPane(new JScrollPane(parent.rowsPanel));
 easydb.mainFrame.setSize(1280,770);
 easydb.mainFrame.setLocation(0,0); 
 // The listeners are attached only after all widgets exist, and each one is handed this action.
 parent.previousButton.addActionListener(new ReturnToMenuListener(this));
 parent.deleteButton.addActionListener(new ShowDeleteConfirmListener(this));
 parent.noButton.addActionListener(new DropDataCloseListener(this));
 parent.yesButton.addActionListener(new DeleteRecordsListener(this));
}
catch(ClassNotFoundException exception)
 {
JFrame frame = new JFrame();
frame.setIconImage(parent.logoIcon.getImage());
frame.setVisible(true);
frame.setTitle("Résultat suppression de données");
frame.setContentPane(new JScrollPane(new MessagePanel(exception.getMessage())));
frame.setSize(900,160);
frame.setLocation(200,100);
 }
catch(SQLException exception)
 {
 JFrame frame = new ResultFrame();
 frame.setIconImage(parent.logoIcon.getImage());
 frame.setVisible(true);
 frame.setTitle("Résultat supression de données");
 frame.setContentPane(new JScrollPane(new MessagePanel(exception.getMessage())));
 frame.setSize(900,160);
 frame.setLocation(200,100);
 }
catch(OutOfMemoryError error)
{
JFrame frame = new JFrame();
frame.setIconImage(parent.logoIcon.getImage());
frame.setVisible(true);
frame.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));
frame.setSize(900,160);
frame.setLocation(200,100);
}
catch(IndexOutOfBoundsException e)
{
JFrame frame = new JFrame();
frame.setIconImage(parent.logoIcon.getImage());
frame.setVisible(true);
frame.setContentPane(new JScrollPane(new MessagePanel("Erreur de sortie d'intervalle d'index. Veuillez réessayer ou redémarrer Easy database Manager")));
frame.setSize(900,160);
frame.setLocation(200,100);
}
}
}
