/*
 * Refills the owner's table combo with the tables of the database picked in the source combo, as
 * listed by DatabaseHelper.listTables for the current host and port.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class TableListUpdater implements ActionListener{
	private UpdateTablePanel owner;
	
	/**
	 * The update_en argument is not kept; only the panel is stored.
	 */
	TableListUpdater(UpdateTablePanel panel,update_en window){
		super();
		owner=panel;
	}
	
	@SuppressWarnings("deprecation")
	public final void actionPerformed(ActionEvent evt){
		JComboBox combo=(JComboBox)evt.getSource();
		String database=combo.getSelectedItem().toString();
		
		owner.tableCombo.removeAllItems();
		for(int i=0;i<DatabaseHelper.listTables(database, DatabaseHelper.host, DatabaseHelper.port).size();i++){
			owner.tableCombo.addItem(DatabaseHelper.listTables(database, DatabaseHelper.host, DatabaseHelper.port).toArray()[i]);
		}
	}
}
