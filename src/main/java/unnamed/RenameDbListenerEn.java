/*
 * Renames a PostgreSQL database chosen in the English rename dialog. It first rejects the
 * placeholder and an empty name, and refuses the postgres database. It then points the shared
 * easydb_en connection at postgres, runs ALTER DATABASE with both names quoted, rebuilds the
 * database tree and reports the result. Each outcome, success or failure, is shown in its own
 * small JFrame holding a MessagePanel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class RenameDbListenerEn
  implements ActionListener
{
  /**
   * Dialog supplying the database combo, the new-name field, the logo and the panel field that
   * this listener fills.
   */
  private rename_db_en renameDialog;
  
  RenameDbListenerEn(rename_db_en context)
  {
    this.renameDialog = context;
  }
  
  /**
   * Wraps a name as a double-quoted identifier and doubles any embedded quote, e.g. my"db becomes
   * "my""db". Quoting keeps the name's case, so the typed new name is lower-cased first, as an
   * unquoted name would be.
   */
  static String quoteIdentifier(String name) {
    return "\"" + name.replace("\"", "\"\"") + "\"";
  }
  
  public final void actionPerformed(ActionEvent e) {
    // Items starting with "--" are the placeholder, so no database has been chosen yet.
    if (this.renameDialog.dbComboBox.getSelectedItem().toString().startsWith("--"))
    {
      new ErrorDialog("Error!!!", "Please choose a database");
    }
    else if (this.renameDialog.newNameField.getText().equals(""))
    {
      new ErrorDialog("Error!!!", "Please enter the new database name");
    }
    else {
      String selectedItem = this.renameDialog.dbComboBox.getSelectedItem().toString();
      // Items carry padding, so index 1 is the name, e.g. " shop  " gives ["", "shop"]; an item
      // without a leading space throws IndexOutOfBoundsException, which is handled below.
      String[] nameParts = selectedItem.split(" ");
      // The padding is trimmed before comparing, e.g. " postgres  " becomes "postgres" and is
      // refused.
      if (!this.renameDialog.dbComboBox.getSelectedItem().toString().trim().equals("postgres")) {
        try
        {
          Class.forName("org.postgresql.Driver");
          String url = "jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host) + ":" + DatabaseHelper.port + "/" + "postgres";
          
          // Replaces the shared easydb_en connection, closing the old one so that it holds no session
          // on the database to rename; the label then reports the new connection's catalog.
          if (easydb_en.connection != null) easydb_en.connection.close();
          easydb_en.connection = DriverManager.getConnection(url, DatabaseHelper.user, DatabaseHelper.password);
          easydb_en.dbLabel.setText("Current connected : database " + easydb_en.connection.getCatalog());
          Statement statement = easydb_en.connection.createStatement();
          statement.execute("Alter database " + quoteIdentifier(nameParts[1]) + " rename to " + quoteIdentifier(this.renameDialog.newNameField.getText().toLowerCase()));
          // The tree is rebuilt from scratch so that it lists the database under its new name.
          easydb_en.treePanel.removeAll();
          easydb_en.treePanel.add(new tree_en());
          // The message shows the typed name as entered, before the lower-casing used in the ALTER
          // statement, e.g. Shop is reported though the database becomes shop.
          this.renameDialog.panel = new MessagePanel("the database " + this.renameDialog.dbComboBox.getSelectedItem().toString().trim() + " has been renamed on " + this.renameDialog.newNameField.getText());
          


          JFrame myFrame = new JFrame();
          
          myFrame.setIconImage(this.renameDialog.logo.getImage());
          myFrame.setVisible(true);
          myFrame.setTitle("Result rename database");
          myFrame.setContentPane(new JScrollPane(this.renameDialog.panel));
          myFrame.setSize(900, 160);
          myFrame.setLocation(200, 100);
        }
        catch (ClassNotFoundException ex) {
          // Reached when the PostgreSQL JDBC driver class cannot be loaded; no connection has been
          // replaced yet.
          JFrame myFrame = new JFrame();
          myFrame.setIconImage(this.renameDialog.logo.getImage());
          myFrame.setVisible(true);
          myFrame.setTitle("Result rename database");
          myFrame.setContentPane(new JScrollPane(new MessagePanel(ex.getMessage())));
          myFrame.setSize(900, 160);
          myFrame.setLocation(200, 100);
        }
        catch (SQLException ex) {
          // The tree is rebuilt here too, since the failure may come after the connection was
          // replaced, or from the ALTER itself.
          easydb_en.treePanel.removeAll();
          easydb_en.treePanel.add(new tree_en());
          JFrame myFrame = new JFrame();
          myFrame.setIconImage(this.renameDialog.logo.getImage());
          myFrame.setVisible(true);
          myFrame.setTitle("Result rename database");
          myFrame.setContentPane(new JScrollPane(new MessagePanel(ex.getMessage())));
          myFrame.setSize(900, 160);
          myFrame.setLocation(200, 100);
        }
        catch (OutOfMemoryError ex) {
          JFrame myFrame = new JFrame();
          myFrame.setIconImage(this.renameDialog.logo.getImage());
          myFrame.setVisible(true);
          myFrame.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
          myFrame.setSize(900, 160);
          myFrame.setLocation(200, 100);
        }
        catch (IndexOutOfBoundsException ex) {
          JFrame myFrame = new JFrame();
          myFrame.setIconImage(this.renameDialog.logo.getImage());
          myFrame.setVisible(true);
          myFrame.setContentPane(new JScrollPane(new MessagePanel("Index out error. Please try again, or restart Easy database Manager")));
          myFrame.setSize(900, 160);
          myFrame.setLocation(200, 100);
        }
      } else {
        // Renaming postgres is refused because it is the database every connection here opens;
        // this frame is 1000 wide for the longer message.
        JFrame myFrame = new JFrame();
        myFrame.setIconImage(this.renameDialog.logo.getImage());
        myFrame.setVisible(true);
        myFrame.setTitle("Result rename database");
        myFrame.setContentPane(new JScrollPane(new MessagePanel(this.renameDialog.dbComboBox.getSelectedItem().toString() + " can't rename it's the default connection database")));
        myFrame.setSize(1000, 160);
        myFrame.setLocation(200, 100);
      }
    }
  }
}
