/*
 * Refills the owner's table combo with the tables of the database chosen in the combo that fired
 * the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class TableComboRefreshListener implements ActionListener {
    private rename_table owner;
        
    TableComboRefreshListener(rename_table owner) {
        this.owner = owner;
    }
    public final void actionPerformed(final ActionEvent actionEvent) {
        // The event source must be a combo whose selected item names the database.
        final String selected = ((JComboBox)actionEvent.getSource()).getSelectedItem().toString();
        // Clearing first keeps tables of the previously chosen database out of the list;
        // listTables is then queried for the bound and for each item.
        this.owner.tableComboBox.removeAllItems();
        for (int i = 0; i < DatabaseHelper.listTables(selected, DatabaseHelper.host, DatabaseHelper.port).size(); ++i) {
            this.owner.tableComboBox.addItem(DatabaseHelper.listTables(selected, DatabaseHelper.host, DatabaseHelper.port).toArray()[i]);
        }
    }

}
