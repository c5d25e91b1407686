/*
 * Changes the type of one column from a modify_column_en form. After checking that a database is
 * chosen and the table combo is not empty, it reconnects the shared easydb_en.connection to that
 * database. It then runs an alter table statement built from the table, column and type combos and
 * reports the outcome in a new window. The confirm frame is closed after success or an SQL error,
 * but stays open when the driver is missing, memory runs out or an index is out of range.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class AlterColumnListenerEn implements ActionListener
{
  private modify_column_en owner;
  AlterColumnListenerEn(modify_column_en owner)
  {
    this.owner = owner;
  }
  public final void actionPerformed(ActionEvent event)
  {
    // Items starting with "--" are treated as the no-database choice.
    if (owner.databaseCombo.getSelectedItem().toString().startsWith("--")) 
    {
      new ErrorDialog("Error!!!","Please choose a database"); 
      return; 
    } 

    if (owner.tableCombo.getItemCount() == 0) 
    { 
      new ErrorDialog("Error!!!", "Sorry there is no table in this database"); 
      return; 
    } 
    owner.databaseName = owner.databaseCombo.getSelectedItem().toString(); 
    // Names are split on spaces and element 1 is used, so an item "x sales" gives "sales"; an item
    // without a space throws IndexOutOfBoundsException inside the try below.
    owner.databaseParts = owner.databaseName.split(" "); 
    owner.tableName = owner.tableCombo.getSelectedItem().toString(); 
    owner.tableParts = owner.tableName.split(" ");

    try 
    { 
      Class.forName("org.postgresql.Driver"); 
      String url = "jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host) + ":" + DatabaseHelper.port + "/" + owner.databaseParts[1]; 
      // The previous shared connection is closed before being replaced, so the old one is not left
      // open.
      if (easydb_en.connection != null) easydb_en.connection.close();
      easydb_en.connection = DriverManager.getConnection(url,DatabaseHelper.user,DatabaseHelper.password); 
      easydb_en.dbLabel.setText("Current database connected : " + easydb_en.connection.getCatalog()); 
      Statement statement = easydb_en.connection.createStatement(); 
      // For table sales, column price and type numeric this sends "alter table sales alter price
      // type numeric".
      statement.execute("alter table "+owner.tableParts[1]+" alter "+owner.columnCombo.getSelectedItem().toString()+" type "+owner.typeCombo.getSelectedItem());
      statement.close();
      JFrame frame = new JFrame(); 
      frame.setIconImage(owner.logoIcon.getImage()); 
      frame.setVisible(true); 
      frame.setTitle("Result modify column"); 
      frame.setContentPane(new JScrollPane(new MessagePanel("The column "+owner.columnCombo.getSelectedItem().toString() + " has been modifyed into table "+owner.tableParts[1])));
      frame.setSize(900,160); 
      frame.setLocation(200,100);
      owner.confirmFrame.dispose();
    } 
    catch(SQLException eSql) 
    { 
      JFrame frame = new JFrame(); 
      frame.setIconImage(owner.logoIcon.getImage()); 
      frame.setVisible(true); 
      frame.setTitle("Result modify column type"); 
      frame.setContentPane(new JScrollPane(new MessagePanel(eSql.getMessage()))); 
      frame.setSize(900,160); 
      frame.setLocation(200,100);
      // An SQL error also closes the confirmation, unlike the three handlers below.
      owner.confirmFrame.dispose();  
    } 
    catch(ClassNotFoundException eClass) 
    { 
      JFrame frame = new JFrame(); 
      frame.setIconImage(owner.logoIcon.getImage()); 
      frame.setVisible(true); 
      frame.setTitle("Result modify column type"); 
      frame.setContentPane(new JScrollPane(new MessagePanel(eClass.getMessage()))); 
      frame.setSize(900,160); 
      frame.setLocation(200,100);        
    } 
    catch(OutOfMemoryError memory) 
    { 
      JFrame frame = new JFrame(); 
      frame.setIconImage(owner.logoIcon.getImage()); 
      frame.setVisible(true); 
      frame.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory"))); 
      frame.setSize(900,160); 
      frame.setLocation(200,100); 
    } 
    catch(IndexOutOfBoundsException eIndex) 
    { 
      JFrame frame = new JFrame(); 
      frame.setVisible(true); 
      frame.setIconImage(owner.logoIcon.getImage()); 
      frame.setContentPane(new JScrollPane(new MessagePanel("Index out error. Please try again, or restart Easy database Manager"))); 
      frame.setSize(900,160); 
      frame.setLocation(200,100); 
    }
  }
}
