/*
 * Refills a table combo with the tables of the database chosen in the combo that fired the event.
 * Each constructor sets exactly one of the two owners. actionPerformed sends the event to the
 * branch that matches the owner that was set.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class ComboRefreshListener implements ActionListener {
    
    /**
     * Only one of these two fields is non-null, depending on which constructor built the listener.
     */
    private drop_column owner;
    private modify_column_en ownerEn;

   ComboRefreshListener(drop_column owner) {
        super();
        this.owner = owner;
    }
    ComboRefreshListener(final modify_column_en owner) {
        this.ownerEn = owner;
    }
    public final void actionPerformed(final ActionEvent actionEvent) {
        // A listener built for the modify screen always takes this branch, so the code below runs
        // only for the drop_column owner.
        if (ownerEn != null) { actionPerformedEn(actionEvent); return; }
        // The event source must be a combo whose selected item names the database.
        final String selected = ((JComboBox)actionEvent.getSource()).getSelectedItem().toString();
        // Clearing first keeps tables of the previous database out of the list.
        this.owner.tableCombo.removeAllItems();
        // listTables is called again for the loop bound and for each item, so each iteration sends
        // a new query for the same list.
        for (int i = 0; i < DatabaseHelper.listTables(selected, DatabaseHelper.host, DatabaseHelper.port).size(); ++i) {
            this.owner.tableCombo.addItem(DatabaseHelper.listTables(selected, DatabaseHelper.host, DatabaseHelper.port).toArray()[i]);
        }
    }
    /**
     * Does the same as the branch above but fills the table combo of the modify_column_en owner.
     */
    private void actionPerformedEn(final ActionEvent evt) {
        final modify_column_en owner = this.ownerEn;
		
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
