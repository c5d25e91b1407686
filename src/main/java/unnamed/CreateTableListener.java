/*
 * Builds a CREATE TABLE statement from the per-row controls of the owner's form and runs it on
 * PostgreSQL. It then refreshes the shared tree panel and shows the result in the main window's
 * child frame. The form's string fields serve as scratch buffers for this work. Each click resets
 * them, fills them row by row in one loop, and trims them afterwards. The database comes from the
 * form's combo, and the new connection replaces the application-wide static connection on
 * easydb_en.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class CreateTableListener implements ActionListener {
	
	private CreateTableNextListenerEn owner;
	
	CreateTableListener(CreateTableNextListenerEn owner)	{
		this.owner = owner;
	}
	
	// ActionListener methods
		final public void actionPerformed(ActionEvent ae) {
			
			// Reset every scratch string first, so that a second click on Create rebuilds the
			// statement instead of appending to the previous one.
			owner.form.columnDefs = "";
			owner.form.columnList = "";
			owner.form.uniqueClause = "";
			owner.form.notNullClause = "";
			owner.form.checkClause = "";
			owner.form.primaryKeyDefs = "";
			owner.form.constraintClause = "";
			// Each index from 0 to rowCount-1 must be valid in every per-row array of the form
			// (checks, combos, fields).
			for(int a=0; a<owner.form.rowCount; a++) {
				
				// The unique, not-null and check clauses are gathered for this row only, appended
				// right after this column's type, and cleared at the end of the iteration.
				if(owner.form.uniqueChecks[a].isSelected()) {
					owner.form.uniqueClause = owner.form.uniqueClause + " UNIQUE";
				}
				if(owner.form.notNullChecks[a].isSelected()) {
					owner.form.notNullClause = owner.form.notNullClause + " NOT NULL";
				}
				
				if(owner.form.checkChecks[a].isSelected()) {
					
					// For TEXT, the three wording operators become LIKE patterns. For example,
					// column code, value AB and "Starting with" give " CHECK (code LIKE 'AB%')".
					if(owner.form.typeCombos[a].getSelectedItem().equals("TEXT")) {
					
						if(owner.form.operatorCombos[a].getSelectedItem().equals("Starting with")) {
							
							owner.form.checkClause = owner.form.checkClause+" CHECK ("+ owner.form.nameFields[a].getText() + " LIKE " + "'"+owner.form.valueFields[a].getText() + "%')";
						}
						else if(owner.form.operatorCombos[a].getSelectedItem().equals("Ends with")) {
							
							owner.form.checkClause = owner.form.checkClause+" CHECK ("+ owner.form.nameFields[a].getText() + " LIKE " + "'%" +owner.form.valueFields[a].getText() + "')";
						}
						else if(owner.form.operatorCombos[a].getSelectedItem().equals("Contents")) {
							
							owner.form.checkClause = owner.form.checkClause+" CHECK ("+ owner.form.nameFields[a].getText() + " LIKE " + "'%" +owner.form.valueFields[a].getText() + "%')";
						}
						else {
							
							// Any other TEXT operator is placed between name and quoted value with
							// no spaces, e.g. code, > and AB give " CHECK (code>'AB')".
							owner.form.checkClause = owner.form.checkClause+" CHECK ("+ owner.form.nameFields[a].getText() + owner.form.operatorCombos[a].getSelectedItem() + "'" + owner.form.valueFields[a].getText() + "')";
						}
					}
					else if(owner.form.typeCombos[a].getSelectedItem().equals("DATE")) {
						
						// DATE values are joined as year/month/day from the three combos, e.g.
						// '2020/05/07'; TIME and TIMESTAMP below follow the same pattern with
						// colons.
						owner.form.checkClause = owner.form.checkClause+" CHECK ("+ owner.form.nameFields[a].getText() + " " + owner.form.operatorCombos[a].getSelectedItem() + "'" + owner.form.yearCombos[a].getSelectedItem().toString() + "/" +owner.form.monthCombos[a].getSelectedItem().toString() + "/" +owner.form.dayCombos[a].getSelectedItem().toString() + "')";
					}
					else if(owner.form.typeCombos[a].getSelectedItem().equals("TIME")) {
						
						owner.form.checkClause = owner.form.checkClause+" CHECK ("+ owner.form.nameFields[a].getText() + " " + owner.form.operatorCombos[a].getSelectedItem() + "'" + owner.form.hourCombos[a].getSelectedItem().toString() + ":" +owner.form.minuteCombos[a].getSelectedItem().toString() + ":" +owner.form.secondCombos[a].getSelectedItem().toString() + "')";
					}
					else if(owner.form.typeCombos[a].getSelectedItem().equals("TIMESTAMP")) {
						
						owner.form.checkClause = owner.form.checkClause+" CHECK ("+ owner.form.nameFields[a].getText() + " " + owner.form.operatorCombos[a].getSelectedItem() + "'" + owner.form.yearCombos[a].getSelectedItem().toString() + "/" +owner.form.monthCombos[a].getSelectedItem().toString() + "/" +owner.form.dayCombos[a].getSelectedItem().toString() + " " + owner.form.hourCombos[a].getSelectedItem().toString() + ":" +owner.form.minuteCombos[a].getSelectedItem().toString() + ":" +owner.form.secondCombos[a].getSelectedItem().toString() + "')";
					}
					else {
						// Every remaining type is treated as a number. The value text goes through
						// BigDecimal, so non-numeric text throws NumberFormatException before any
						// SQL is sent.
						owner.form.checkClause = owner.form.checkClause+" CHECK ("+ owner.form.nameFields[a].getText() + " " + owner.form.operatorCombos[a].getSelectedItem() + " " + new java.math.BigDecimal(owner.form.valueFields[a].getText()) + ")";
					}
					
				}
				
				if(owner.form.primaryKeyChecks[a].isSelected()) {
					
					// The first primary-key column opens the clause; every name is followed by a
					// comma. For example, id and code give ", PRIMARY KEY (id,code," before the
					// trim below.
					if(owner.form.primaryKeyDefs.equals("")) {
						
						owner.form.primaryKeyDefs = owner.form.primaryKeyDefs + ", PRIMARY KEY (" + owner.form.nameFields[a].getText() + ",";
					}
					else {
						
						owner.form.primaryKeyDefs = owner.form.primaryKeyDefs + owner.form.nameFields[a].getText() + ",";
					}
				}
				
				// Media types are stored as an int8 column plus a companion text column named
				// after it with the suffix _extension, e.g. photo int8, photo_extension text.
				if(owner.form.typeCombos[a].getSelectedItem().toString().equals("IMAGE")||owner.form.typeCombos[a].getSelectedItem().toString().equals("MULTIMEDIA")||owner.form.typeCombos[a].getSelectedItem().toString().equals("FILE")) {
					// This covers the case when the user wants to add an image in the table
					// The column is stored as int8 and a field is created for the extension of the image
					owner.form.columnDefs = owner.form.columnDefs + owner.form.nameFields[a].getText() + "\t" + "int8" + owner.form.uniqueClause + owner.form.notNullClause + owner.form.checkClause + ", " + owner.form.nameFields[a].getText() + "_extension text,";	
				}
				else {
					
					// Every column definition ends with a comma, and the last one is removed after
					// the loop.
					owner.form.columnDefs = owner.form.columnDefs + owner.form.nameFields[a].getText() + "\t" + owner.form.typeCombos[a].getSelectedItem().toString() + owner.form.uniqueClause + owner.form.notNullClause + owner.form.checkClause + ",";
				}
				
				owner.form.uniqueClause = "";
				owner.form.notNullClause = "";
				owner.form.checkClause = "";	
			}
			
			// Drops the trailing comma. With zero rows columnDefs is empty, and substring(0, -1)
			// throws StringIndexOutOfBoundsException here, before the try block.
			owner.form.columnList = owner.form.columnDefs.substring(0, owner.form.columnDefs.length()-1);
			String databaseString = owner.form.databaseCombo.getSelectedItem().toString();
			// The database name is taken as the second space-separated word of the combo item. An
			// item with no space makes parts[1] throw inside the try, where the
			// IndexOutOfBoundsException handler reports it.
			String[] parts = databaseString.split(" ");
			String tableName = owner.form.tableNameField.getText().toString();
			// Without primary keys, constraintClause stays the empty string set by the reset, so
			// nothing extra is appended to the statement.
			if(!owner.form.primaryKeyDefs.equals("")) {
				
				// Replaces the trailing comma with a closing parenthesis: ", PRIMARY KEY
				// (id,code," becomes ", PRIMARY KEY (id,code)".
				owner.form.constraintClause = owner.form.primaryKeyDefs.substring(0, owner.form.primaryKeyDefs.length()-1) + ")";
			}
			try {	
				Class.forName("org.postgresql.Driver");
				String database = parts[1];
				String url = "jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host) + ":" + DatabaseHelper.port + "/" + database;
				// Overwrites the shared static connection, so later operations elsewhere run
				// against the database chosen here.
				easydb_en.connection = DriverManager.getConnection(url, DatabaseHelper.user, DatabaseHelper.password);
				easydb_en.dbLabel.setText("Current database connected : " + easydb_en.connection.getCatalog());
				Statement sql = easydb_en.connection.createStatement();
				// With table t and columns id NUMERIC as a primary key, the text sent is "Create
				// table" plus tabs plus "t(id\tNUMERIC, PRIMARY KEY (id))".
				sql.execute("Create table \t\t\t\t\t\t\t" + tableName + "(" + owner.form.columnList + owner.form.constraintClause + ")");
				// The tree is rebuilt so that the new table appears in it.
				easydb_en.treePanel.removeAll();
				easydb_en.treePanel.add(new tree_en());
				// On success the confirmation replaces whatever the shared child frame was
				// showing.
				easydb_en.childFrame.setContentPane(new JScrollPane(new MessagePanel("The table " + tableName + " has been created")));
				easydb_en.childFrame.setTitle("Create table");
				easydb_en.childFrame.setSize(900,150);
				easydb_en.childFrame.setLocation(200,100);
			}
			catch (ClassNotFoundException e) {
				
				// A missing PostgreSQL driver is reported in a separate new window, and the tree
				// is left untouched.
				JFrame jfr = new JFrame();
				jfr.setVisible(true);
				jfr.setTitle("Result create table");
				jfr.setContentPane(new JScrollPane(new MessagePanel(e.getMessage())));
				jfr.setSize(600,150);
				jfr.setLocation(200,100);
				
			}
			catch (SQLException e) {
				
				// After an SQL error the tree is still rebuilt before the database message is
				// shown in its own window.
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
				// Also reached when the combo item has no second word for the database name.
				JFrame jfr = new JFrame();
				jfr.setVisible(true);
				jfr.setContentPane(new JScrollPane(new MessagePanel("Index out error. Please try again, or restart Easy database Manager")));
				jfr.setSize(600,150);
				jfr.setLocation(200, 100);
			}
		}
}
