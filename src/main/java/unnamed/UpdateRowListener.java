/*
 * Saves the edited cells of one result row back to the table chosen on the search form. It builds
 * a comma-separated "column = value" list from the row's text fields, skipping int8 columns and
 * columns whose names end in "extension". It then reconnects the shared easydb connection to the
 * chosen database and runs an UPDATE whose tail comes from the form's groupBy. On success the
 * form's result frame is closed and a confirmation window appears. Errors show their message,
 * except index errors, which end the action silently.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

final class UpdateRowListener implements ActionListener
{
  /**
   * This is the result grid. The cells read here are JTextFields at rows[rowIndex][i], one per
   * column.
   */
  private Object[][] rows;
  private int rowIndex;
  private ResultSetMetaData metaData;
  private QueryRunListener owner;
  UpdateRowListener(QueryRunListener owner, ResultSetMetaData metaData, Object[][] rows, int rowIndex)
  {
    this.owner = owner;
    this.metaData = metaData;
    this.rows = rows;
    this.rowIndex = rowIndex;
  }
  public final void actionPerformed(ActionEvent e)
  {
    try
    {
      // panel and owner.window.form are the same form object, so resetting condition through one
      // is seen through the other.
      SearchPanel panel = owner.window.form;
      owner.window.form.condition = "";
      owner.window.form.conditionValue = "";
      // The cell array is 0-based, while metadata columns are 1-based, hence i + 1 for every
      // metadata call.
      for(int i = 0;i < panel.columnCount;i++)
      {
        // int8 and "extension" columns are left out of the update
        if (!metaData.getColumnTypeName(i + 1).equals("int8") && !metaData.getColumnName(i + 1).endsWith("extension"))
        {
          // an empty cell, which shows a NULL, saves a NULL
          String cell = ((JTextField)rows[rowIndex][i]).getText();
          // Each kept value is quoted with its single quotes doubled. For example, O'Neil becomes
          // name = 'O''Neil', followed by a comma.
          panel.condition = panel.condition + metaData.getColumnLabel(i + 1) + " = " + (cell.isEmpty() ? "NULL" : "'" + cell.replace("'", "''") + "'") + ",";
        }
      }
      // The trailing comma is cut off, so "a = '1',b = NULL," becomes "a = '1',b = NULL". If every
      // column was skipped, the list stays empty.
      if (!panel.condition.equals(""))
      {
        panel.conditionValue = panel.condition.substring(0,panel.condition.length() - 1);
      }
      else
      {
        panel.conditionValue = "";
      }
      // Element 1 of each space-split entry names the database and the table. A one-word entry
      // throws, and the action returns silently.
      String databaseNames[] = panel.databaseCombo.getSelectedItem().toString().split(" ");
      String tableNames[] = panel.tableCombo.getSelectedItem().toString().split(" ");
      Class.forName("org.postgresql.Driver");
      String url = "jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host) + ":" + DatabaseHelper.port + "/" + databaseNames[1];
      if (easydb.connection != null) easydb.connection.close();
      easydb.connection = DriverManager.getConnection(url,DatabaseHelper.user,DatabaseHelper.password);
      Statement statement = easydb.connection.createStatement();
      // The table's second word is used without quoting, and whatever groupBy holds follows the
      // SET list. With an empty list the statement reads "update t set", and the SQL-error window
      // shows the driver's message.
      statement.execute("update " + tableNames[1] + " set " + panel.conditionValue + " " + panel.groupBy);
      statement.close();
      // The search form's result frame is closed only after the update has run.
      panel.resultFrame.dispose();
      JFrame jf = new ResultFrame();
      jf.setTitle("résultat de mise à jour de données");
      jf.setContentPane(new JScrollPane(new MessagePanel("Les données ont été mise à jour")));
      jf.setSize(600,150);
      jf.setLocation(400,100);
      jf.setVisible(true);
    }
    catch(SQLException e1)
    {
      JFrame jf3 = new ResultFrame();
      jf3.setTitle("résultat de mise à jour  de données");
      jf3.setVisible(true);
      jf3.setAlwaysOnTop(true);
      jf3.setContentPane(new JScrollPane(new MessagePanel(e1.getMessage())));
      jf3.setSize(600,150);
      jf3.setLocation(400,100);
    }
    catch(ClassNotFoundException ce)
    {
      JFrame jf2 = new JFrame();
      jf2.setVisible(true);
      jf2.setAlwaysOnTop(true);
      jf2.setTitle("Résultat de la requête");
      jf2.setContentPane(new JScrollPane(new MessagePanel(ce.getMessage())));
      jf2.setSize(600,150);
      jf2.setLocation(400,100);
    }
    catch(OutOfMemoryError out)
    {
      JFrame jf1 = new JFrame();
      jf1.setVisible(true);
      jf1.setAlwaysOnTop(true);
      jf1.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));
      jf1.setSize(600,150);
      jf1.setLocation(400,100);
    }
    catch(IndexOutOfBoundsException ex)
    {
      // An index error returns with no window, so the user gets no message.
      return;
    }
  }
}
