/*
 * Builds and runs an SQL UPDATE from one row of text fields when its button fires, then reports
 * the outcome in a small window. Each editable column becomes a quoted assignment, collected in
 * the chooser panel's filterText and finished in its sortText. The shared easydb_en.connection is
 * closed and reopened for the chosen database before the statement runs. The statement's condition
 * comes from the panel's limitText and limitValues, which must already be set. Errors show a
 * message window, except an index error, which ends the action silently.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

final class UpdateRowListenerEn implements ActionListener {
	
	private ResultSetMetaData metaData;
	/**
	 * Grid of row editors; cells[row][i] must be a JTextField for every column index the loop
	 * reaches, up to chooserPanel.columnCount.
	 */
	private Object[][] cells;
	/**
	 * Index of the edited row in cells, fixed at construction.
	 */
	private int row;
	private SearchAction app;
	
	UpdateRowListenerEn (SearchAction app, ResultSetMetaData metaData, Object[][] cells, int i) {
		this.app = app;
		this.metaData = metaData;
		this.cells = cells;
		this.row = i;
	}

	public final void actionPerformed(ActionEvent actionEvent) {
		try {
			// Both fields are reused as scratch: filterText collects the assignments and sortText
			// receives the finished list; clearing them first keeps text from an earlier click out
			// of this statement.
			app.form.chooserPanel.sortText = "";
			app.form.chooserPanel.filterText = "";
			for (int i =0; i < app.form.chooserPanel.columnCount; i++) {
				// Metadata columns are 1-based while cells is 0-based, hence i+1; int8 columns and
				// columns whose name ends in extension are left out of the SET list, so their
				// stored values stay unchanged.
				if ((! metaData.getColumnTypeName(i+1).equals("int8")) && (! metaData.getColumnName(i+1).endsWith("extension") )) {
					// an empty cell, which shows a NULL, saves a NULL
					String cell = ((JTextField)cells[row][i]).getText();
					// Example: label name with cell O'Brien appends name = 'O''Brien', where the
					// doubled quote keeps the literal closed; an empty cell appends name = NULL,
					// instead.
					app.form.chooserPanel.filterText = app.form.chooserPanel.filterText+metaData.getColumnLabel(i+1)+" = "+(cell.isEmpty() ? "NULL" : "'"+cell.replace("'", "''")+"'")+",";
				}
			}
			// drop the trailing comma of the assignment list
			if (!  app.form.chooserPanel.filterText.equals("")) {
				// Example: a = 'x',b = NULL, becomes a = 'x',b = NULL; when every column was
				// skipped, sortText stays empty.
				app.form.chooserPanel.sortText = app.form.chooserPanel.filterText.substring(0, app.form.chooserPanel.filterText.length()-1);
			}
			else {
				app.form.chooserPanel.sortText = "";
			}
			String database =  app.form.chooserPanel.databaseCombo.getSelectedItem().toString();
			// The database and table names are the second space-separated word of each combo's
			// text; text without a space makes index 1 throw, which the empty
			// IndexOutOfBoundsException catch ends with no message.
			String[] databaseInfo = database.split(" ");
			String table = app.form.chooserPanel.tableCombo.getSelectedItem().toString();
			String[] tableInfo = table.split(" ");
			Class.forName("org.postgresql.Driver");
			// The previous shared connection is closed before the field is replaced, so it is not
			// left open.
			if (easydb_en.connection != null) easydb_en.connection.close();
			easydb_en.connection = DriverManager.getConnection("jdbc:postgresql://"+DatabaseHelper.urlHost(DatabaseHelper.host)+":"+DatabaseHelper.port+"/"+databaseInfo[1],DatabaseHelper.user,DatabaseHelper.password);
			// limitText follows the assignments; its placeholders are filled in order from
			// limitValues, so their counts must match.
			PreparedStatement statement = easydb_en.connection.prepareStatement("update "+tableInfo[1]+" set "+ app.form.chooserPanel.sortText+" "+ app.form.chooserPanel.limitText+"");
			// the row's values are bound untyped, so that the server reads each as its column's type
			for (int v = 0; v < app.form.chooserPanel.limitValues.size(); v++) {
				statement.setObject(v + 1, app.form.chooserPanel.limitValues.get(v), Types.OTHER);
			}
			statement.execute();
			statement.close();
			// The chooser frame is disposed only once execute has succeeded; on any failure it
			// stays open beside the message window.
			app.form.chooserPanel.frame.dispose();
			JFrame resultFrame = new ResultFrame();
			resultFrame.setTitle("Result update data");
			resultFrame.setContentPane(new JScrollPane(new MessagePanel("The data have been updated")));
			resultFrame.setSize(600, 150);
			resultFrame.setLocation(400, 100);
			resultFrame.setVisible(true);
		}
		catch (SQLException exception) {
			// Shows the server's message in the same size and place as the success window, kept
			// above other windows.
			JFrame frame = new ResultFrame();
			frame.setTitle("Result update data");
			frame.setVisible(true);
			frame.setAlwaysOnTop(true);
			frame.setContentPane(new JScrollPane(new MessagePanel(exception.getMessage())));
			frame.setSize(600, 150);
			frame.setLocation(400, 100);
		}
		catch (OutOfMemoryError error) {
			JFrame frame3 = new JFrame();
			frame3.setVisible(true);
			frame3.setAlwaysOnTop(true);
			frame3.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
			frame3.setSize(600, 150);
			frame3.setLocation(400, 100);
		}
		catch ( IndexOutOfBoundsException e) {
		}
		catch (ClassNotFoundException e) {
			JFrame frame3 = new JFrame();
			frame3.setVisible(true);
			frame3.setAlwaysOnTop(true);
			frame3.setTitle("Result update data");
			frame3.setContentPane(new JScrollPane(new MessagePanel(e.getMessage())));
			frame3.setSize(600, 150);
			frame3.setLocation(400, 100);
		}
	}
}
