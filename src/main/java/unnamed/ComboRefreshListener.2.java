package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class ComboRefreshListener implements ActionListener {

	private modify_column_en owner;
	
	ComboRefreshListener(final modify_column_en owner) {
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(final ActionEvent evt) {
		
		// The source must be the database combo, because its selected item is read as the database
		// name.
		JComboBox cb = (JComboBox) evt.getSource();
		String databaseName = cb.getSelectedItem().toString();
		
		// Clear first, so that tables of the previously chosen database do not stay listed.
		owner.tableCombo.removeAllItems();
		
		for(int i = 0; i < DatabaseHelper.
				listTables(databaseName, DatabaseHelper.host, 
				DatabaseHelper.port).size(); i++) {
			
			owner.tableCombo.addItem(DatabaseHelper.
					listTables(databaseName, DatabaseHelper.host, 
					DatabaseHelper.port).toArray()[i]);
		}
	}

}
