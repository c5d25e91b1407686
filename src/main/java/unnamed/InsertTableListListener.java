/*
 * Refills the InsertPanel's table combo box with the tables of the database just picked in the
 * combo box that fires the event. The insert argument is not stored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class InsertTableListListener implements ActionListener {
	private InsertPanel insertPanel;

	InsertTableListListener(InsertPanel insertPanel, insert insert) {
		this.insertPanel = insertPanel;
	}

	public final void actionPerformed(ActionEvent ae) {
		String database = ((JComboBox) ae.getSource()).getSelectedItem()
				.toString();
		insertPanel.tableCombo.removeAllItems();
		// listTables is queried again for the bound and for every item.
		for (int i = 0; i < DatabaseHelper.listTables(database, DatabaseHelper.host,
		        DatabaseHelper.port).size(); i++) {
			insertPanel.tableCombo.addItem(DatabaseHelper.listTables(database,
			        DatabaseHelper.host, DatabaseHelper.port).toArray()[i]);
		}
	}
}
