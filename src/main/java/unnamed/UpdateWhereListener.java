/*
 * Handles row i's modify button. It builds a WHERE clause matching the row's current cells into
 * the shared chooserPanel's orderText and limitText, collecting bound values in limitValues in
 * marker order. It then makes the matched cells editable and swaps the modify button for its
 * disable button.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

final class UpdateWhereListener implements ActionListener {
	/**
	 * Column types and labels for the result shown; JDBC indexes are 1-based, hence k + 1 below.
	 */
	private ResultSetMetaData metaData;

	/**
	 * Cell widgets indexed [row][column]; each used cell is cast to JTextField.
	 */
	private Object[][] editables;

	private int i;

	private JButton[] modify;

	private JButton[] disableModify;

	private SearchAction parent;

	UpdateWhereListener(SearchAction parent, ResultSetMetaData metaData,
			Object[][] editables, int i, JButton[] modify,
			JButton[] disableModify) {
		this.parent = parent;
		this.metaData = metaData;
		this.editables = editables;
		this.i = i;
		this.modify = modify;
		this.disableModify = disableModify;
	}

	public final void actionPerformed(ActionEvent ae) {

		try {
			// Resetting all three fields makes each press start a fresh clause and value list.
			this.parent.form.chooserPanel.orderText = "where ";
			this.parent.form.chooserPanel.limitText = "";
			this.parent.form.chooserPanel.limitValues.clear();
			// int8 columns, and text columns whose name ends in "extension", are left out of the
			// clause and stay non-editable. For example, columns id int4 = 5, name text = Bob,
			// name_extension text and ref int8 give "where id = ? AND name = ? AND " with values
			// [5, Bob].
			for (int k = 0; k < this.parent.form.chooserPanel.columnCount; k++)
				if (this.metaData.getColumnTypeName(k + 1).equals("text")
						|| this.metaData.getColumnTypeName(k + 1).equals(
						        "int8")) {
					if (this.metaData.getColumnTypeName(k + 1)
							.equals("text")
							&& !this.metaData.getColumnName(k + 1).endsWith(
							        "extension")) {
						this.parent.form.chooserPanel.orderText += condition(this.parent.form.chooserPanel.limitValues, this.metaData
								.getColumnLabel(k + 1), ((JTextField) this.editables[this.i][k])
										.getText()) + " AND ";
						((JTextField) this.editables[this.i][k])
								.setEditable(true);
					}
				} else {
					this.parent.form.chooserPanel.orderText += condition(this.parent.form.chooserPanel.limitValues, this.metaData
							.getColumnLabel(k + 1), ((JTextField) this.editables[this.i][k])
									.getText()) + " AND ";
					((JTextField) this.editables[this.i][k])
							.setEditable(true);
				}
			// The trailing " AND " (five characters) is cut, giving "where id = ? AND name = ?".
			// With no condition, limitText stays empty.
			if (!this.parent.form.chooserPanel.orderText.equals("where "))
				this.parent.form.chooserPanel.limitText = this.parent.form.chooserPanel.orderText
						.substring(0, this.parent.form.chooserPanel.orderText
								.length() - 5);
			else
				this.parent.form.chooserPanel.limitText = "";

			// Only row i's buttons are swapped; other rows keep theirs.
			this.modify[this.i].setVisible(false);
			this.disableModify[this.i].setVisible(true);

		} catch (SQLException sqle) {
			JFrame frame = new ResultFrame();
			frame.setTitle("Result update data");
			frame.setVisible(true);
			frame.setAlwaysOnTop(true);
			frame.setContentPane(new JScrollPane(
					new MessagePanel(sqle.getMessage())));
			frame.setSize(600, 150);
			frame.setLocation(400, 100);
		} catch (OutOfMemoryError outOfMemoryError) {
			JFrame frame = new JFrame();
			frame.setVisible(true);
			frame.setAlwaysOnTop(true);
			frame.setContentPane(new JScrollPane(new MessagePanel(
					"Insufficient java memory")));
			frame.setSize(600, 150);
			frame.setLocation(400, 100);
		} catch (IndexOutOfBoundsException iobe) {
			
		}
	}

	/**
	 * The condition that finds a cell's value, which is kept in values for its ? marker; an empty
	 * cell shows a NULL or an empty text.
	 */
	private static String condition(java.util.List<String> values, String column, String cell) {
		// An empty cell adds no value, so the ? markers and limitValues stay in step. For example,
		// note with an empty cell gives (note IS NULL OR note::text = '').
		if (cell.isEmpty())
			return "(" + column + " IS NULL OR " + column + "::text = '')";
		values.add(cell);
		return column + " = ?";
	}
}
