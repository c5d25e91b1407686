/*
 * Renames the column chosen on a rename form, in one of two variants. One constructor takes a
 * rename_column and the other a rename_column_en, and actionPerformed routes the latter to
 * actionPerformedEn. Both paths check that a database is chosen and the table list is not empty.
 * They then reconnect their main window's shared connection (easydb or easydb_en) to the chosen
 * database and rename the column, plus any "_extension" companion listed in the owner's items. The
 * result or error appears in a new window. The two paths differ in message language and in which
 * main window's connection and label they update.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class RenameColumnListener implements ActionListener
{
  /**
   * Only one of owner and ownerEn is set, depending on the constructor used; the other stays null.
   */
  private rename_column owner;
  private rename_column_en ownerEn;
  RenameColumnListener(rename_column owner)
  {
    this.owner = owner; 
  }
  RenameColumnListener(final rename_column_en owner)
  {
    this.ownerEn = owner;
  }
  public final void actionPerformed(ActionEvent e)
  {
    // A non-null ownerEn selects the English path. Otherwise owner must have been given, or
    // reading owner.dbCombo throws NullPointerException.
    if (ownerEn != null) { actionPerformedEn(e); return; }
    // A "--" prefix marks the placeholder entry, so no database has been chosen yet.
    if (owner.dbCombo.getSelectedItem().toString().startsWith("--")) 
    { 
      new ErrorDialog("Erreur!!!","Please choose a database"); 
      return; 
    } 
    // An empty table combo leaves nothing to rename, so the action stops before it connects.
    if (owner.tableCombo.getItemCount() == 0) 
    { 
      new ErrorDialog("Erreur!!!", "Désolé, il n'y pas de table dans cette base de données"); 
      return; 
    } 
    // As in actionPerformedEn, the database is the second space-separated word of the combo entry.
    owner.dbName = owner.dbCombo.getSelectedItem().toString(); 
    owner.databaseParts = owner.dbName.split(" "); 
    owner.tableName = owner.tableCombo.getSelectedItem().toString(); 
    owner.tableParts = owner.tableName.split(" ");
    try 
    { 
      // If the driver class cannot be loaded, the ClassNotFoundException handler shows why and no
      // SQL runs.
      Class.forName("org.postgresql.Driver"); 
      String url = "jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host) + ":" + DatabaseHelper.port + "/" + owner.databaseParts[1]; 
      // Closing the old shared connection first keeps only one open on easydb, and the label then
      // reports the catalog of the new one.
      if (easydb.connection != null) easydb.connection.close();
      easydb.connection = DriverManager.getConnection(url,DatabaseHelper.user,DatabaseHelper.password); 
      easydb.connectionLabel.setText("Vous êtes actuellement connecté à la base de données : " + easydb.connection.getCatalog()); 
      Statement statement = easydb.connection.createStatement(); 
      // Table and column names are quoted as the combos show them; the typed new name is trimmed and
      // folded to lower case, as unquoted names are.
      statement.execute("alter table " + DatabaseHelper.quoteIdentifier(owner.tableName) + " rename \"" + owner.columnCombo.getSelectedItem().toString().replace("\"", "\"\"") + "\" to " + statement.enquoteIdentifier(owner.newNameField.getText().trim().toLowerCase(), false)); 
      // The companion is renamed only when items holds the old name plus "_extension". It gets the
      // new name plus "_extension", trimmed and lower-cased in the same way.
      if(owner.items.contains(owner.columnCombo.getSelectedItem().toString() + "_extension")) 
      { 
        statement.execute("alter table " + DatabaseHelper.quoteIdentifier(owner.tableName) + " rename \"" + owner.columnCombo.getSelectedItem().toString().replace("\"", "\"\"") + "_extension\" to " + statement.enquoteIdentifier(owner.newNameField.getText().trim().toLowerCase() + "_extension", false));
      } 
      // This is reached only after both renames succeed.
      statement.close();

      JFrame frame = new JFrame(); 
      frame.setIconImage(owner.logoIcon.getImage()); 
      frame.setVisible(true); 
      frame.setTitle("Resultat renommer colonne"); 
      // The message shows the new name exactly as typed. For example, "  Price" is reported, while
      // price is the name stored.
      frame.setContentPane(new JScrollPane(new MessagePanel("La colonne "+ owner.columnCombo.getSelectedItem().toString() + " a été renommée en " + owner.newNameField.getText()))); 
      frame.setSize(900,160); 
      frame.setLocation(200,100);
      owner.confirmFrame.dispose();
    } 
    catch(SQLException eSql) 
    { 
      // Connection failures and rejected ALTER statements both end here and show the driver's
      // message.
      JFrame frame = new JFrame(); 
      frame.setIconImage(owner.logoIcon.getImage()); 
      frame.setVisible(true); 
      frame.setTitle("Resultat renommer colonne"); 
      frame.setContentPane(new JScrollPane(new MessagePanel(eSql.getMessage()))); 
      frame.setSize(900,160); 
      frame.setLocation(200,100);
      owner.confirmFrame.dispose();  
    } 
    catch(ClassNotFoundException eClass) 
    { 
      JFrame frame = new JFrame(); 
      frame.setIconImage(owner.logoIcon.getImage()); 
      frame.setVisible(true); 
      frame.setTitle("Resultat renommer colonne"); 
      frame.setContentPane(new JScrollPane(new MessagePanel(eClass.getMessage()))); 
      frame.setSize(900,160); 
      frame.setLocation(200,100);        
    } 
    catch(OutOfMemoryError memory) 
    { 
      // OutOfMemoryError is an Error, not an Exception, so it is caught separately.
      JFrame frame = new JFrame(); 
      frame.setIconImage(owner.logoIcon.getImage()); 
      frame.setVisible(true); 
      frame.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante"))); 
      frame.setSize(900,160); 
      frame.setLocation(200,100); 
    } 
    catch(IndexOutOfBoundsException eIndex) 
    { 
      // A one-word database entry reaches this handler, because the split leaves no element 1.
      JFrame frame = new JFrame(); 
      frame.setIconImage(owner.logoIcon.getImage()); 
      frame.setVisible(true); 
      frame.setContentPane(new JScrollPane(new MessagePanel("Erreur de sortie d'intervalle d'index. Veuillez réessayer ou redémarrer Easy database Manager"))); 
      frame.setSize(900,160); 
      frame.setLocation(200,100); 
    } 
  }
  /**
   * The English twin of actionPerformed. It works on ownerEn and on the easydb_en connection and
   * label, and it builds the same success window in both branches of the companion check.
   */
  private void actionPerformedEn(final ActionEvent evt)
  {
    // This local shadows the owner field, so from here on owner always means the rename_column_en
    // form.
    final rename_column_en owner = this.ownerEn;
		
		// Entries starting with "--" are placeholders, like the "----------" row, and mean that no
		// database has been chosen.
		if(owner.dbCombo.getSelectedItem().toString().startsWith("--")) {
			new ErrorDialog("Error!!!", "Please choose a database");
			return;
		}

		// With no tables, the action ends before any connection is opened.
		if(owner.tableCombo.getItemCount() == 0) {
			new ErrorDialog("Error!!!", "Sorry there is no table in this " +
					"database"); 
			return;
		}

		owner.dbName = owner.dbCombo.getSelectedItem().toString();
		// Combo entries are split on spaces and element 1 is used. For example, "x mydb" gives
		// ["x", "mydb"] and connects to mydb. Entries with fewer than two words end in the
		// IndexOutOfBoundsException handler.
		owner.databaseParts = owner.dbName.split(" ");
		
		// The whole table entry, not a single word of it, goes into the SQL below.
		owner.tableName = owner.tableCombo.getSelectedItem().toString();
		owner.tableParts = owner.tableName.split(" ");
		
		try {			
		    // When the PostgreSQL driver class is missing, ClassNotFoundException skips all SQL.
		    Class.forName("org.postgresql.Driver");
		    
		    String url = "jdbc:postgresql://" + 
		    DatabaseHelper.urlHost(DatabaseHelper.host) + ":" + DatabaseHelper.port + 
		    "/" + owner.databaseParts[1];
		    
		    // The new connection becomes the application-wide one, and the main label shows its
		    // catalog.
		    if (easydb_en.connection != null) easydb_en.connection.close();
		    easydb_en.connection = 
		    	DriverManager.getConnection(url, DatabaseHelper.user, DatabaseHelper.password);
		    
		    easydb_en.dbLabel.setText("Current database connected : " + easydb_en.connection.getCatalog());
		    
		    Statement stmt = easydb_en.connection.createStatement();
		    		    
		    // The new name is read once for the SQL. The success message reads the field again, so
		    // it shows the untrimmed text.
		    String newColumnName = owner.newNameField.getText();
		    
		    // The table and old column names are quoted exactly as the combos show them. The new name
		    // is trimmed and folded to lower case, as unquoted names are, before enquoteIdentifier.
		    String renameQuery = "alter table " + DatabaseHelper.quoteIdentifier(owner.tableName) + " rename \"" + owner.columnCombo.getSelectedItem().toString().replace("\"", "\"\"") + "\" to " + stmt.enquoteIdentifier(newColumnName.trim().toLowerCase(), false); 
		    
		    // If this rename throws SQLException, the companion rename and the success window are
		    // both skipped.
		    stmt.execute(renameQuery);
		    
		    // A companion column with the "_extension" suffix is renamed along with the column.
		    // For example, renaming price to cost also turns price_extension into cost_extension.
		    if(owner.items.contains(owner.columnCombo.getSelectedItem().toString() + "_extension")){
		    	
			    // If the companion rename fails, the main rename has already run. Under JDBC's
			    // default auto-commit it stays applied, and the SQL-error window appears.
			    stmt.execute("alter table " + DatabaseHelper.quoteIdentifier(owner.tableName) + " rename \"" + owner.columnCombo.getSelectedItem().toString().replace("\"", "\"\"") + "_extension\" to " + stmt.enquoteIdentifier(newColumnName.trim().toLowerCase() + "_extension", false));
			    
			    JFrame jf = new JFrame();
				jf.setIconImage(owner.logoIcon.getImage());
				jf.setVisible(true);
				jf.setTitle("Result rename column");
				jf.setContentPane(new JScrollPane(new MessagePanel("The column " + 
						owner.columnCombo.getSelectedItem().toString() + " has " +
						"been renamed to " +	owner.newNameField.getText())));
				jf.setSize(900, 160);
				jf.setLocation(200, 100);
				// The confirmation frame is closed only after success or an SQL error, not in the
				// other handlers.
				owner.confirmFrame.dispose();    
			
		    }
		    
		    else {
		    	
			    // This branch builds the same window as above for columns without a companion.
			    JFrame jf = new JFrame();
				jf.setIconImage(owner.logoIcon.getImage());
				jf.setVisible(true);
				jf.setTitle("Result rename column");
				jf.setContentPane(new JScrollPane(new MessagePanel("The column " + 
						owner.columnCombo.getSelectedItem().toString() + " has " +
						"been renamed to " +	owner.newNameField.getText())));
				jf.setSize(900, 160);
				jf.setLocation(200, 100);
				owner.confirmFrame.dispose();    
		    }
		    // The statement is closed only after a success window is up, because any exception
		    // jumps past this call.
		    stmt.close();
		}
	    
		catch(SQLException ex) {			    
			// The driver's message, for example about a duplicate or missing column, is shown as
			// is.
			JFrame jf = new JFrame();
			jf.setIconImage(owner.logoIcon.getImage());
			jf.setVisible(true);
			jf.setTitle("Result rename column");
			jf.setContentPane(new JScrollPane(new 
				MessagePanel(ex.getMessage())));
			jf.setSize(900, 160);
			jf.setLocation(200, 100);
			owner.confirmFrame.dispose(); 
		}
		
		catch(ClassNotFoundException ex) {		
			JFrame jf = new JFrame();
			jf.setIconImage(owner.logoIcon.getImage());
			jf.setVisible(true);
			jf.setTitle("Result rename column");
			jf.setContentPane(new JScrollPane(new 
				MessagePanel(ex.getMessage())));
			jf.setSize(900, 160);
			jf.setLocation(200, 100);
		}
		
		catch(OutOfMemoryError ex) {
			// OutOfMemoryError is an Error rather than an Exception, so it needs this separate
			// catch.
			JFrame jf = new JFrame();
			jf.setIconImage(owner.logoIcon.getImage());
			jf.setVisible(true);
			jf.setContentPane(new JScrollPane(new 
				MessagePanel("Insufficient java memory")));
			jf.setSize(900, 160);
			jf.setLocation(200, 100);
		}
		
		catch(IndexOutOfBoundsException ex) {
			// This window has no title, unlike the SQL and driver error windows.
			JFrame jf = new JFrame();
			jf.setIconImage(owner.logoIcon.getImage());
			jf.setVisible(true);
			jf.setContentPane(new JScrollPane(new 
				MessagePanel("Index out error. Please try again, or " +
						"restart Easy database Manager")));
			jf.setSize(900, 160);
			jf.setLocation(200, 100);
		}	
  }
}
