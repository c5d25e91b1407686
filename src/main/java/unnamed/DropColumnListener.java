/*
 * Drops the column chosen on a drop_column_en form from the chosen table. It stops with an error
 * dialog if no real database is chosen or the table combo is empty. Otherwise it reconnects the
 * shared easydb_en connection to that database and runs ALTER TABLE ... DROP for the column. If
 * the owner's column list names an "_extension" companion, that column is dropped as well. The
 * outcome, success or error, appears in a new window.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class DropColumnListener implements ActionListener
{
  private drop_column_en owner;
  DropColumnListener(drop_column_en owner)
  {
    this.owner = owner;
  }
  public final void actionPerformed(ActionEvent e) 
  { 
    // An entry starting with "--" is a placeholder, such as a dashed first item, so the user has
    // not picked a database yet.
    if (owner.databaseCombo.getSelectedItem().toString().startsWith("--")) 
    { 
      new ErrorDialog("Error!!!","Please choose a database"); 
      return; 
    } 
    // With no tables there is nothing to drop, so the action ends before any connection is made.
    if (owner.tableCombo.getItemCount() == 0) 
    { 
      new ErrorDialog("Error!!!", "Sorry there is no table in this database"); 
      return; 
    } 
    // Each combo entry is split on spaces, and element 1 is used. For example, "x shop" connects
    // to shop. A one-word entry throws and ends in the IndexOutOfBoundsException handler.
    owner.selectedDatabase = owner.databaseCombo.getSelectedItem().toString(); 
    owner.databaseNames = owner.selectedDatabase.split(" "); 
    owner.selectedTable = owner.tableCombo.getSelectedItem().toString(); 
    owner.tableNames = owner.selectedTable.split(" "); 
    try 
    { 
      Class.forName("org.postgresql.Driver"); 
      String url = "jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host) + ":" + DatabaseHelper.port + "/" + owner.databaseNames[1]; 
      // The previous shared connection is closed before it is replaced, so easydb_en holds a
      // single open connection, and the main label then shows the new catalog.
      if (easydb_en.connection != null) easydb_en.connection.close();
      easydb_en.connection = DriverManager.getConnection(url,DatabaseHelper.user,DatabaseHelper.password); 
      easydb_en.dbLabel.setText("Current database connected : " + easydb_en.connection.getCatalog()); 
      Statement statement = easydb_en.connection.createStatement(); 
      // The table and column names are quoted as the combos show them, without psql's padding.
      statement.execute("alter table " + DatabaseHelper.quoteIdentifier(owner.selectedTable) + " drop \"" + owner.columnCombo.getSelectedItem().toString().replace("\"", "\"\"") + "\"");
      // The companion is dropped only when the owner's column list holds the column name plus
      // "_extension". For example, dropping photo also drops photo_extension.
      if (owner.columnList.contains(owner.columnCombo.getSelectedItem().toString() + "_extension")) 
      { 
        statement.execute("alter table " + DatabaseHelper.quoteIdentifier(owner.selectedTable) + " drop \"" + owner.columnCombo.getSelectedItem().toString().replace("\"", "\"\"") + "_extension\"");
      } 
      statement.close();

      JFrame frame = new JFrame(); 
      frame.setIconImage(owner.logoIcon.getImage()); 
      frame.setVisible(true); 
      frame.setTitle("Result drop column"); 
      // The message names the table by tableNames[1], the second word of the entry, while the SQL
      // uses the whole entry.
      frame.setContentPane(new JScrollPane(new MessagePanel("The column " + owner.columnCombo.getSelectedItem().toString() + " has been dropped from table " + owner.tableNames[1]))); 
      frame.setSize(900,160); 
      frame.setLocation(200,100);
      // The confirmation frame is closed after success and after an SQL error, but it stays open
      // on the other failures.
      owner.confirmFrame.dispose();
    } 
    catch(SQLException eSql) 
    { 
      // Connection failures and rejected ALTER statements both land here and show the driver's
      // message.
      JFrame frame = new JFrame(); 
      frame.setIconImage(owner.logoIcon.getImage()); 
      frame.setVisible(true); 
      frame.setTitle("Result drop column"); 
      frame.setContentPane(new JScrollPane(new MessagePanel(eSql.getMessage()))); 
      frame.setSize(900,160); 
      frame.setLocation(200,100);
      owner.confirmFrame.dispose();  
    } 
    catch(ClassNotFoundException eClass) 
    { 
      // When the PostgreSQL driver class cannot be loaded, its message is shown and nothing is
      // executed.
      JFrame frame = new JFrame(); 
      frame.setIconImage(owner.logoIcon.getImage()); 
      frame.setVisible(true); 
      frame.setTitle("Result drop column"); 
      frame.setContentPane(new JScrollPane(new MessagePanel(eClass.getMessage()))); 
      frame.setSize(900,160); 
      frame.setLocation(200,100);        
    } 
    catch (OutOfMemoryError memory) 
    { 
      // OutOfMemoryError is an Error rather than an Exception, so it needs its own catch.
      JFrame frame = new JFrame(); 
      frame.setIconImage(owner.logoIcon.getImage()); 
      frame.setVisible(true); 
      frame.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory"))); 
      frame.setSize(900,160); 
      frame.setLocation(200,100); 
    } 
    catch (IndexOutOfBoundsException eIndex) 
    { 
      // This handler catches one-word database entries, which leave the split array without
      // element 1.
      JFrame frame = new JFrame(); 
      frame.setIconImage(owner.logoIcon.getImage()); 
      frame.setVisible(true); 
      frame.setContentPane(new JScrollPane(new MessagePanel("Index out error. Please try again, or restart Easy database Manager"))); 
      frame.setSize(900,160); 
      frame.setLocation(200,100); 
    } 
  }
}
