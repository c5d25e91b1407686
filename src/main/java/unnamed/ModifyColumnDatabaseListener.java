/*
 * Refills the owning panel's table combo with the tables of the database chosen in the source
 * combo, removing the previous items first.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class ModifyColumnDatabaseListener implements ActionListener {
	
	private modify_column panel;
	
	ModifyColumnDatabaseListener(modify_column panel) {
		this.panel =panel;
	}
	
	public final void actionPerformed(ActionEvent actionEvent) {
		JComboBox source =(JComboBox)actionEvent.getSource();
		// If the source combo has no selection, this toString call throws a NullPointerException.
		String str =source.getSelectedItem().toString();
		panel.tableCombo.removeAllItems();
		for (int i=0;i<DatabaseHelper.listTables(str,DatabaseHelper.host,DatabaseHelper.port).size();i++) {
				panel.tableCombo.addItem(DatabaseHelper.listTables(str,DatabaseHelper.host,DatabaseHelper.port).toArray()[i]);	
		}
	}
}
