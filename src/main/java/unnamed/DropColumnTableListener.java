/*
 * Fills the column combo of a drop_column_en dialog when a table is chosen. The event source's
 * selection is the table name, and the database is the second space-separated word of the database
 * combo. The shared connection is closed and reopened on that database, and a select on the table
 * supplies result metadata. Every column label goes into columnList, but only labels not ending in
 * extension reach columnCombo. Errors open a message window and leave both lists as already
 * emptied.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * @description Init the column drop list of the selected table
 */
final class DropColumnTableListener implements ActionListener {
  private drop_column_en owner;

  DropColumnTableListener(drop_column_en parent) {
    owner = parent;
  }
  public final void actionPerformed(ActionEvent evenement) {
    // The source is the combo this listener is attached to; its selection is used as a table name
    // in the query below, not as a database.
    JComboBox db_combo = (JComboBox) evenement.getSource();
    // Emptying the table combo for another database fires this with no selection.
    if (db_combo.getSelectedItem() == null) return;
    String nomd = db_combo.getSelectedItem().toString();
    // Both lists are emptied before the query, so a failure leaves them empty instead of showing
    // the previous table's columns.
    owner.columnCombo.removeAllItems();
    owner.columnList.clear();

    owner.selectedDatabase = owner.databaseCombo.getSelectedItem().toString();
    // The database name is the second word; for an entry "a b" the connection goes to database b.
    owner.databaseNames = owner.selectedDatabase.split(" ");

    try {
      Class.forName("org.postgresql.Driver");
      String url = "jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host) + ":"
          + DatabaseHelper.port + "/" + owner.databaseNames[1];
      // The old connection is closed before it is replaced, so easydb_en.connection holds only the
      // new one.
      if (easydb_en.connection != null) easydb_en.connection.close();
      easydb_en.connection = DriverManager.getConnection(url,
          DatabaseHelper.user, DatabaseHelper.password);
      easydb_en.dbLabel.setText("Current database connected : "
          + easydb_en.connection.getCatalog());
      PreparedStatement assurance = easydb_en.connection
          .prepareStatement("select * from " + DatabaseHelper.quoteIdentifier(nomd));
      ResultSet assur = assurance.executeQuery();
      ResultSetMetaData meta = assur.getMetaData();
      // columnCount counts hidden columns too, so it can exceed the combo size: for columns id,
      // name and name_extension it is 3 while the combo holds 2.
      owner.columnCount = meta.getColumnCount();
      for (int encours = 0; encours < owner.columnCount; encours++) {
        // JDBC column indexes start at 1, hence encours + 1.
        String label = meta.getColumnLabel(encours + 1);
        // columnList gets every label, including hidden ones; it was emptied above.
        owner.columnList.add(label);
        if (!label.endsWith("extension"))
          owner.columnCombo.addItem(label);
      }
      // The result set and statement are closed only on this success path.
      assur.close();
      assurance.close();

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
      JFrame messageFrame = new JFrame();
      messageFrame.setIconImage(owner.logoIcon.getImage());
      messageFrame.setVisible(true);
      messageFrame
          .setContentPane(new JScrollPane(
              new MessagePanel(
                  "Index out error. Please try again, or restart Easy database Manager")));
      messageFrame.setSize(900, 160);
      messageFrame.setLocation(200, 100);
      return;
    }

    catch (SQLException e) {
      JFrame messageFrame = new JFrame();
      messageFrame.setIconImage(owner.logoIcon.getImage());
      messageFrame.setVisible(true);
      messageFrame.setTitle("Result drop column");
      messageFrame.setContentPane(new JScrollPane(new MessagePanel(
          e.getMessage())));
      messageFrame.setSize(900, 160);
      messageFrame.setLocation(200, 100);
      return;
    } catch (ClassNotFoundException c) {
      JFrame messageFrame = new JFrame();
      messageFrame.setIconImage(owner.logoIcon.getImage());
      messageFrame.setVisible(true);
      messageFrame.setTitle("Result drop column");
      messageFrame.setContentPane(new JScrollPane(new MessagePanel(
          c.getMessage())));
      messageFrame.setSize(900, 160);
      messageFrame.setLocation(200, 100);
      return;
    }
  }
}
