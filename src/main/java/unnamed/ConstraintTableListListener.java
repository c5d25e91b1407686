/*
 * Refills the table combo box of an AddConstraintPanel each time a database is picked in the combo
 * box that fires the event. The tables come from DatabaseHelper.listTables, using the shared host
 * and port.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

//listener that fills the table list of the constraint panel
final class ConstraintTableListListener implements ActionListener {
	private AddConstraintPanel createConstraintPanel;

	/**
	 * Only the panel is kept; the add_constraint_en argument is accepted but not stored.
	 */
	ConstraintTableListListener(AddConstraintPanel createConstraintPanel,
			add_constraint_en add_table) {
		this.createConstraintPanel = createConstraintPanel;
	}

	public final void actionPerformed(ActionEvent ae) {
		String database = ((JComboBox) ae.getSource()).getSelectedItem()
				.toString();
		// Clearing first stops the previous database's tables from staying in the list.
		this.createConstraintPanel.tableCombo.removeAllItems();
		// listTables is called again for the loop bound and for each item added.
		for (int i = 0; i < DatabaseHelper.listTables(database, DatabaseHelper.host,
		        DatabaseHelper.port).size(); i++) {
			this.createConstraintPanel.tableCombo.addItem(DatabaseHelper.listTables(
			        database, DatabaseHelper.host, DatabaseHelper.port)
					.toArray()[i]);
		}
	}
}
