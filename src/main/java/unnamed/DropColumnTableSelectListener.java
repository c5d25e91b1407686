/*
 * Handles a table choice in the drop_column dialog by reconnecting the shared easydb connection to
 * the chosen database, reading the table's column labels from query metadata and refilling the
 * dialog's columnList and columnCombo. The dialog's databaseCombo, logoIcon and list fields must
 * exist before the event fires. Any SQL, driver, memory or index error is shown in a new 900 by
 * 160 frame holding a MessagePanel instead of being rethrown.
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

final class DropColumnTableSelectListener implements ActionListener
{
  /**
   * The drop_column dialog whose combos and column fields this listener reads and refills.
   */
  private drop_column dialog;
  
  DropColumnTableSelectListener(drop_column context) {
    this.dialog = context;
  }
  
  public final void actionPerformed(ActionEvent e) {
    JComboBox combo = (JComboBox)e.getSource();
    // Emptying the table combo for another database fires this with no selection.
    if (combo.getSelectedItem() == null) return;
    String tableName = combo.getSelectedItem().toString();
    // The combo and columnList are cleared, so no columns of a previous table remain.
    this.dialog.columnCombo.removeAllItems();
    this.dialog.columnList.clear();
    
    this.dialog.selectedDatabase = this.dialog.databaseCombo.getSelectedItem().toString();
    // Database items carry padding, so index 1 holds the name, e.g. " shop  " splits to ["",
    // "shop"]; an item without a leading space has no index 1 and lands in the
    // IndexOutOfBoundsException handler.
    this.dialog.databaseNames = this.dialog.selectedDatabase.split(" ");
    try
    {
      Class.forName("org.postgresql.Driver");
      String url = "jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host) + ":" + DatabaseHelper.port + "/" + this.dialog.databaseNames[1];
      
      // The previous shared connection is closed before it is replaced, so only one stays open.
      if (easydb.connection != null) easydb.connection.close();
      easydb.connection = DriverManager.getConnection(url, DatabaseHelper.user, DatabaseHelper.password);
      


      easydb.connectionLabel.setText("Vous êtes actuellement connecté à la base de données " + easydb.connection.getCatalog());
      
      // The rows are never read; the query runs only so that its metadata gives the column count
      // and labels.
      PreparedStatement pstmt = easydb.connection.prepareStatement("select * from " + DatabaseHelper.quoteIdentifier(tableName));
      ResultSet resultSet = pstmt.executeQuery();
      ResultSetMetaData md = resultSet.getMetaData();
      this.dialog.columnCount = md.getColumnCount();
      for (int row = 0; row < this.dialog.columnCount; row++) {
        String columnName = md.getColumnLabel(row + 1);
        this.dialog.columnList.add(columnName);
        // Columns whose label ends in "extension" go into columnList but are never offered in
        // columnCombo.
        if (!columnName.endsWith("extension")) {
          this.dialog.columnCombo.addItem(columnName);
        }
      }
      resultSet.close();
      pstmt.close();
    }
    catch (SQLException ex) {
      JFrame myFrame = new JFrame();
      myFrame.setIconImage(this.dialog.logoIcon.getImage());
      myFrame.setVisible(true);
      myFrame.setTitle("résultat supression colonne");
      myFrame.setContentPane(new JScrollPane(new MessagePanel(ex.getMessage())));
      myFrame.setSize(900, 160);
      myFrame.setLocation(200, 100);
    }
    catch (ClassNotFoundException ex) {
      JFrame myFrame = new JFrame();
      myFrame.setIconImage(this.dialog.logoIcon.getImage());
      myFrame.setVisible(true);
      myFrame.setTitle("Résultat suppression colonne");
      myFrame.setContentPane(new JScrollPane(new MessagePanel(ex.getMessage())));
      myFrame.setSize(900, 160);
      myFrame.setLocation(200, 100);
    }
    catch (OutOfMemoryError ex) {
      JFrame myFrame = new JFrame();
      myFrame.setIconImage(this.dialog.logoIcon.getImage());
      myFrame.setVisible(true);
      myFrame.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));
      myFrame.setSize(900, 160);
      myFrame.setLocation(200, 100);
    }
    catch (IndexOutOfBoundsException ex) {
      JFrame myFrame = new JFrame();
      myFrame.setIconImage(this.dialog.logoIcon.getImage());
      myFrame.setVisible(true);
      myFrame.setContentPane(new JScrollPane(new MessagePanel("Erreur de sortie d'intervalle d'index. Veuillez réessayer ou redémarrer Easy database Manager")));
      myFrame.setSize(900, 160);
      myFrame.setLocation(200, 100);
    }
  }
}
