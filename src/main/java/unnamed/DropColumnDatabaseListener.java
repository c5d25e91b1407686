/*
 * Refills the holder's table combo with the tables of the database chosen in whichever combo fired
 * the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class DropColumnDatabaseListener implements ActionListener{
	private drop_column_en holder;
	
	DropColumnDatabaseListener(drop_column_en hold){
		holder=hold;
	}
	
	public final void actionPerformed(ActionEvent pActionEvent) {
		JComboBox dbCombo=(JComboBox) pActionEvent.getSource();
		String selDb=dbCombo.getSelectedItem().toString();
		// Cleared first so tables of the previously chosen database do not remain.
		holder.tableCombo.removeAllItems();
		// remplir la liste des tables de la base choisie
		for (int index=0;index<DatabaseHelper.listTables(selDb, DatabaseHelper.host, DatabaseHelper.port).size();index++){
			holder.tableCombo.addItem(DatabaseHelper.listTables(selDb, DatabaseHelper.host, DatabaseHelper.port).toArray()[index]);
		}
	}
}
