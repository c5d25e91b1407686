/*
 * Drops the table chosen in a drop_table_en dialog. The database and table names are the second
 * space-separated words of the two combo entries. A new PostgreSQL connection to that database
 * replaces the shared easydb_en.connection, the status label and tree panel are refreshed, and a
 * result window reports the outcome. Each failure type opens its own message window instead of
 * propagating.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * @description to delete the table
 */
final class ConfirmDropTableListenerEn implements ActionListener {
  private drop_table_en owner;

  ConfirmDropTableListenerEn(drop_table_en parent) {
    owner = parent;
  }

  public final void actionPerformed(ActionEvent evenement) {
    // Only the second space-separated word is used, so an entry "a b" gives b. An entry with no
    // space splits into one element, and reading index 1 throws, which lands in the
    // IndexOutOfBoundsException handler.
    String selectedDatabase = owner.databaseCombo.getSelectedItem().toString();
    String[] databaseNames = selectedDatabase.split(" ");

    String selectedTable = owner.tableCombo.getSelectedItem().toString();
    String[] tableName = selectedTable.split(" ");
    try {
      Class.forName("org.postgresql.Driver");
      // The URL joins the shared DatabaseHelper host and port with the chosen database, so each
      // drop opens a connection to that database.
      String url = "jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host) + ":"
          + DatabaseHelper.port + "/" + databaseNames[1];
      easydb_en.connection = DriverManager.getConnection(url,
          DatabaseHelper.user, DatabaseHelper.password);
      easydb_en.dbLabel.setText("Current database connected : "
          + easydb_en.connection.getCatalog());
      Statement delete = easydb_en.connection.createStatement();
      delete.execute("Drop table " + tableName[1]);
      // After a successful drop the tree is rebuilt, so the removed table no longer appears in it.
      easydb_en.treePanel.removeAll();
      easydb_en.treePanel.add(new tree_en());
      JFrame messageFrame = new JFrame();
      messageFrame.setIconImage(owner.logoIcon.getImage());
      messageFrame.setVisible(true);
      messageFrame.setTitle("Result drop table");
      messageFrame.setLocation(200, 100);
      messageFrame.setContentPane(new JScrollPane(new MessagePanel("The table "
          + tableName[1] + " has been deleted")));
      messageFrame.setSize(900, 160);
      // The confirmation window is closed only here and in the SQL error handler; the other
      // handlers leave it open.
      owner.confirmFrame.dispose();
    } catch (ClassNotFoundException ce) {
      // Reached when the PostgreSQL driver class cannot be loaded; the window shows the exception
      // message.
      JFrame messageFrame = new JFrame();
      messageFrame.setIconImage(owner.logoIcon.getImage());
      messageFrame.setVisible(true);
      messageFrame.setTitle("Result drop table");
      messageFrame.setContentPane(new JScrollPane(new MessagePanel(ce
          .getMessage())));
      messageFrame.setSize(900, 160);
      messageFrame.setLocation(200, 100);
      return;
    }

    catch (SQLException e) {
      // SQL errors also rebuild the tree and close the confirmation, as the success path does, but
      // they show the driver's message instead.
      easydb_en.treePanel.removeAll();
      easydb_en.treePanel.add(new tree_en());

      JFrame messageFrame = new JFrame();
      messageFrame.setIconImage(owner.logoIcon.getImage());
      messageFrame.setVisible(true);
      messageFrame.setTitle("Result drop table");
      messageFrame.setLocation(200, 100);
      messageFrame.setContentPane(new JScrollPane(new MessagePanel(e
          .getMessage())));
      messageFrame.setSize(900, 160);
      owner.confirmFrame.dispose();
    } catch (OutOfMemoryError oome) {
      JFrame messageFrame = new JFrame();
      messageFrame.setIconImage(owner.logoIcon.getImage());
      messageFrame.setVisible(true);
      messageFrame.setContentPane(new JScrollPane(new MessagePanel(
          "Insufficient java memory")));
      messageFrame.setSize(900, 160);
      messageFrame.setLocation(200, 100);
      return;
    } catch (IndexOutOfBoundsException ee) {
      // Also catches ArrayIndexOutOfBoundsException, a subclass, such as the one thrown for a
      // combo entry with no space.
      JFrame messageFrame = new JFrame();
      messageFrame.setVisible(true);
      messageFrame
          .setContentPane(new JScrollPane(
              new MessagePanel(
                  "Index out error. Please try again, or restart Easy database Manager")));
      messageFrame.setSize(900, 160);
      messageFrame.setLocation(200, 100);
      return;
    }
  }
}
