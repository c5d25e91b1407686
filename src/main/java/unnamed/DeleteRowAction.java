/*
 * Deletes one displayed row from the table chosen in the chooser panel, finding it by the text of
 * its cells. actionPerformed turns each usable column of row rowIndex into a WHERE term and binds
 * the non-empty cell texts as parameters. It then replaces the shared easydb_en.connection with a
 * fresh one to the chosen database and runs the DELETE. A success or an SQL failure is reported in
 * a new ResultFrame, and either one closes the row's own frame; on success the chooser frame is
 * closed first.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

final class DeleteRowAction implements ActionListener{

	/**
	 * Gives column labels and type names by 1-based index, matched to the 0-based columns of
	 * cells.
	 */
	private ResultSetMetaData metaData;
	/**
	 * Each cell is cast to JTextField, so every column that is used must hold one.
	 */
	private Object[][] cells;
	private int rowIndex;
	/**
	 * frames[rowIndex] is the window that shows this row, and it is closed after the attempt.
	 */
	private JFrame[] frames;
	private SearchAction owner;
	
	DeleteRowAction(SearchAction owner, ResultSetMetaData metaData, Object[][] cells, int rowIndex, JFrame[] frames){
		this.owner = owner;
		this.metaData = metaData;
		this.cells = cells;
		this.rowIndex = rowIndex;
		this.frames = frames;
	}
	public final void actionPerformed(ActionEvent actionEvent) {
		try {
			String whereClause = "where ";
			List<String> values = new ArrayList<String>();
			
			// The loop bound comes from the chooser panel's column count, not from metaData. A
			// column whose label ends in "extension" or whose type is int8 adds no term.
			for (int i = 0; i < owner.form.chooserPanel.columnCount; i++) {
				if (!(metaData.getColumnLabel(i + 1).endsWith("extension")) && !(metaData.getColumnTypeName(i + 1).equals("int8"))) {
					String column = quoteIdentifier(metaData.getColumnLabel(i + 1)), cell = ((JTextField) cells[rowIndex][i]).getText();
					// an empty cell shows a NULL or an empty text, which "= ?" would never find
					whereClause += cell.isEmpty() ? "(" + column + " IS NULL OR " + column + "::text = '')" + " AND " : column + " = ?" + " AND ";
					// Only non-empty cells get a ?, so values stays in step with the placeholders.
					// For example, name "Bob" and an empty note give where "name" = ? AND ("note"
					// IS NULL OR "note"::text = '') AND, with values ["Bob"].
					if (!cell.isEmpty()) values.add(cell);
				}
			}
			
			String searchSql;
			if (!(whereClause.equals("where "))) {
				// Dropping 5 characters removes the trailing " AND " that every term ends with.
				searchSql = whereClause.substring(0, whereClause.length() - 5);
			} else {
				// No column can pick the row out (its columns are all files): deleting without a
				// WHERE clause would empty the table, so nothing is deleted.
				throw new SQLException("No column of this row can identify it, so it has not been deleted");
			}
			
			// The selected item text is split on spaces and its second word is used as the
			// database name; a one-word item makes db[1] throw IndexOutOfBoundsException, which
			// the catch below ignores.
			String[]  db = owner.form.chooserPanel.databaseCombo.getSelectedItem().toString().split(" ");
			String[] table = owner.form.chooserPanel.tableCombo.getSelectedItem().toString().split(" ");
			
			Class.forName("org.postgresql.Driver");
			String url = "jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host) + ":" + DatabaseHelper.port + "/" + db[1];
			if (easydb_en.connection != null) easydb_en.connection.close();
			easydb_en.connection = DriverManager.getConnection(url, DatabaseHelper.user, DatabaseHelper.password);
			// Only the quoted table name is joined into the text; the cell texts go in as bound
			// parameters.
			PreparedStatement stmt = easydb_en.connection.prepareStatement("delete from " + quoteIdentifier(table[1]) + " " + searchSql);
			for (int i = 0; i < values.size(); i++) {
				// bound untyped so PostgreSQL infers the column type, as with a quoted literal
				stmt.setObject(i + 1, values.get(i), Types.OTHER);
			}
			stmt.execute();
			stmt.close();
			
			owner.form.chooserPanel.frame.dispose();
			
			JFrame deleteFrame = new ResultFrame();
			deleteFrame.setTitle("Result delete data");
			deleteFrame.setVisible(true);
			deleteFrame.setContentPane(new JScrollPane(new MessagePanel("The data have been deleted"))) ;
			deleteFrame.setSize(600,150);
			deleteFrame.setLocation(400,100);
			
			// The row's window closes after a success here and after an SQL error in the catch
			// below, but not after the other failures.
			frames[rowIndex].dispose();
			
		} catch (SQLException sqlException) {
			JFrame deleteFrame = new ResultFrame();
			deleteFrame.setTitle("Result delete data");
			deleteFrame.setAlwaysOnTop(true);
			deleteFrame.setVisible(true);
			deleteFrame.setContentPane(new JScrollPane(new MessagePanel(sqlException.getMessage()))) ;
			deleteFrame.setSize(600,150);
			deleteFrame.setLocation(400,100);
			
			frames[rowIndex].dispose();
			
		}catch(ClassNotFoundException classNotFoundException){
			JFrame deleteFrame = new JFrame();
			deleteFrame.setVisible(true);
			deleteFrame.setAlwaysOnTop(true);
			deleteFrame.setTitle("Result delete data");
			deleteFrame.setContentPane(new JScrollPane(new MessagePanel(classNotFoundException.getMessage()))) ;
			deleteFrame.setSize(600,150);
			deleteFrame.setLocation(400,100);
		}catch(IndexOutOfBoundsException indexOutOfBoundsException){
			//peut rien faire
		}catch(OutOfMemoryError outOfMemoryError){
			JFrame deleteFrame = new JFrame();
			deleteFrame.setVisible(true);
			deleteFrame.setAlwaysOnTop(true);
			deleteFrame.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory"))) ;
			deleteFrame.setSize(600,150);
			deleteFrame.setLocation(400,100);
		}
	}

	/**
	 * Doubles each embedded double quote and wraps the result in quotes, so my"tab becomes
	 * "my""tab".
	 */
	private static String quoteIdentifier(String name) {
		return "\"" + name.replace("\"", "\"\"") + "\"";
	}
}
