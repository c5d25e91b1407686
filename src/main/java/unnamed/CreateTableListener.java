package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class CreateTableListener implements ActionListener {
	
	private NextButtonListener owner;
	
	CreateTableListener(NextButtonListener owner)	{
		this.owner = owner;
	}
	
	// ActionListener methods
		final public void actionPerformed(ActionEvent ae) {
			
			owner.owner.columnDefs = "";
			owner.owner.columnList = "";
			owner.owner.uniqueClause = "";
			owner.owner.notNullClause = "";
			owner.owner.checkClause = "";
			owner.owner.primaryKeyDefs = "";
			owner.owner.constraintClause = "";
			for(int a=0; a<owner.owner.rowCount; a++) {
				
				if(owner.owner.uniqueChecks[a].isSelected()) {
					owner.owner.uniqueClause = owner.owner.uniqueClause + " UNIQUE";
				}
				if(owner.owner.notNullChecks[a].isSelected()) {
					owner.owner.notNullClause = owner.owner.notNullClause + " NOT NULL";
				}
				
				if(owner.owner.checkChecks[a].isSelected()) {
					
					if(owner.owner.typeCombos[a].getSelectedItem().equals("TEXT")) {
					
						if(owner.owner.operatorCombos[a].getSelectedItem().equals("Starting with")) {
							
							owner.owner.checkClause = owner.owner.checkClause+" CHECK ("+ owner.owner.nameFields[a].getText() + " LIKE " + "'"+owner.owner.valueFields[a].getText() + "%')";
						}
						else if(owner.owner.operatorCombos[a].getSelectedItem().equals("Ends with")) {
							
							owner.owner.checkClause = owner.owner.checkClause+" CHECK ("+ owner.owner.nameFields[a].getText() + " LIKE " + "'%" +owner.owner.valueFields[a].getText() + "')";
						}
						else if(owner.owner.operatorCombos[a].getSelectedItem().equals("Contents")) {
							
							owner.owner.checkClause = owner.owner.checkClause+" CHECK ("+ owner.owner.nameFields[a].getText() + " LIKE " + "'%" +owner.owner.valueFields[a].getText() + "%')";
						}
						else {
							
							owner.owner.checkClause = owner.owner.checkClause+" CHECK ("+ owner.owner.nameFields[a].getText() + owner.owner.operatorCombos[a].getSelectedItem() + "'" + owner.owner.valueFields[a].getText() + "')";
						}
					}
					else if(owner.owner.typeCombos[a].getSelectedItem().equals("DATE")) {
						
						owner.owner.checkClause = owner.owner.checkClause+" CHECK ("+ owner.owner.nameFields[a].getText() + " " + owner.owner.operatorCombos[a].getSelectedItem() + "'" + owner.owner.dayCombos[a].getSelectedItem().toString() + "/" +owner.owner.monthCombos[a].getSelectedItem().toString() + "/" +owner.owner.yearCombos[a].getSelectedItem().toString() + "')";
					}
					else if(owner.owner.typeCombos[a].getSelectedItem().equals("TIME")) {
						
						owner.owner.checkClause = owner.owner.checkClause+" CHECK ("+ owner.owner.nameFields[a].getText() + " " + owner.owner.operatorCombos[a].getSelectedItem() + "'" + owner.owner.hourCombos[a].getSelectedItem().toString() + ":" +owner.owner.minuteCombos[a].getSelectedItem().toString() + ":" +owner.owner.secondCombos[a].getSelectedItem().toString() + "')";
					}
					else if(owner.owner.typeCombos[a].getSelectedItem().equals("TIMESTAMP")) {
						
						owner.owner.checkClause = owner.owner.checkClause+" CHECK ("+ owner.owner.nameFields[a].getText() + " " + owner.owner.operatorCombos[a].getSelectedItem() + "'" + owner.owner.dayCombos[a].getSelectedItem().toString() + "/" +owner.owner.monthCombos[a].getSelectedItem().toString() + "/" +owner.owner.yearCombos[a].getSelectedItem().toString() + " " + owner.owner.hourCombos[a].getSelectedItem().toString() + ":" +owner.owner.minuteCombos[a].getSelectedItem().toString() + ":" +owner.owner.secondCombos[a].getSelectedItem().toString() + "')";
					}
					else {
						owner.owner.checkClause = owner.owner.checkClause+" CHECK ("+ owner.owner.nameFields[a].getText() + " " + owner.owner.operatorCombos[a].getSelectedItem() + " " + Integer.parseInt(owner.owner.valueFields[a].getText()) + ")";
					}
					
				}
				
				if(owner.owner.primaryKeyChecks[a].isSelected()) {
					
					if(owner.owner.primaryKeyDefs.equals("")) {
						
						owner.owner.primaryKeyDefs = owner.owner.primaryKeyDefs + ", PRIMARY KEY (" + owner.owner.nameFields[a].getText() + ",";
					}
					else {
						
						owner.owner.primaryKeyDefs = owner.owner.primaryKeyDefs + owner.owner.nameFields[a].getText() + ",";
					}
				}
				
				if(owner.owner.typeCombos[a].getSelectedItem().toString().equals("IMAGE")||owner.owner.typeCombos[a].getSelectedItem().toString().equals("MULTIMEDIA")||owner.owner.typeCombos[a].getSelectedItem().toString().equals("FILE")) {
					// This covers the case when the user wants to add an image in the table
					// The column is stored as int8 and a field is created for the extension of the image
					owner.owner.columnDefs = owner.owner.columnDefs + owner.owner.nameFields[a].getText() + "\t" + "int8" + owner.owner.uniqueClause + owner.owner.notNullClause + owner.owner.checkClause + ", " + owner.owner.nameFields[a].getText() + "_extension text,";	
				}
				else {
					
					owner.owner.columnDefs = owner.owner.columnDefs + owner.owner.nameFields[a].getText() + "\t" + owner.owner.typeCombos[a].getSelectedItem().toString() + owner.owner.uniqueClause + owner.owner.notNullClause + owner.owner.checkClause + ",";
				}
				
				owner.owner.uniqueClause = "";
				owner.owner.notNullClause = "";
				owner.owner.checkClause = "";	
			}
			
			owner.owner.columnList = owner.owner.columnDefs.substring(0, owner.owner.columnDefs.length()-1);
			String databaseString = owner.owner.databaseCombo.getSelectedItem().toString();
			String[] parts = databaseString.split(" ");
			String tableName = owner.owner.tableNameField.getText().toString();
			if(!owner.owner.primaryKeyDefs.equals("")) {
				
				owner.owner.constraintClause = owner.owner.primaryKeyDefs.substring(0, owner.owner.primaryKeyDefs.length()-1) + ")";
			}
			try {	
				Class.forName("org.postgresql.Driver");
				String database = parts[1];
				String url = "jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host) + ":" + DatabaseHelper.port + "/" + database;
				easydb_en.connection = DriverManager.getConnection(url, DatabaseHelper.user, DatabaseHelper.password);
				easydb_en.dbLabel.setText("Current database connected : " + easydb_en.connection.getCatalog());
				Statement sql = easydb_en.connection.createStatement();
				sql.execute("Create table \t\t\t\t\t\t\t" + tableName + "(" + owner.owner.columnList + owner.owner.constraintClause + ")");
				easydb_en.treePanel.removeAll();
				easydb_en.treePanel.add(new tree_en());
				easydb_en.childFrame.setContentPane(new JScrollPane(new MessagePanel("The table " + tableName + " has been created")));
				easydb_en.childFrame.setTitle("Create table");
				easydb_en.childFrame.setSize(900,150);
				easydb_en.childFrame.setLocation(200,100);
			}
			catch (ClassNotFoundException e) {
				
				JFrame jfr = new JFrame();
				jfr.setVisible(true);
				jfr.setTitle("Result create table");
				jfr.setContentPane(new JScrollPane(new MessagePanel(e.getMessage())));
				jfr.setSize(600,150);
				jfr.setLocation(200,100);
				
			}
			catch (SQLException e) {
				
				easydb_en.treePanel.removeAll();
				easydb_en.treePanel.add(new tree_en());
				JFrame jfr = new JFrame();
				jfr.setVisible(true);
				jfr.setTitle("Result create table");
				jfr.setContentPane(new JScrollPane(new MessagePanel(e.getMessage())));
				jfr.setSize(600,150);
				jfr.setLocation(200,100);
			}
			catch (OutOfMemoryError e) {
				JFrame jfr = new JFrame();
				jfr.setVisible(true);
				jfr.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
				jfr.setSize(600,150);
				jfr.setLocation(200, 100);
			}
			catch (IndexOutOfBoundsException e) {
				JFrame jfr = new JFrame();
				jfr.setVisible(true);
				jfr.setContentPane(new JScrollPane(new MessagePanel("Index out error. Please try again, or restart Easy database Manager")));
				jfr.setSize(600,150);
				jfr.setLocation(200, 100);
			}
		}
}
