/*
 * Refills drop_table's table combo with the tables of the database chosen in the combo that fired
 * the event. listTables runs again for the size check and for every item added.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class DropTableComboListener implements ActionListener
{
    private drop_table dropTable;
    
    DropTableComboListener(final drop_table dropTable) {
        this.dropTable = dropTable;
    }
    
    public final void actionPerformed(final ActionEvent actionEvent) {
        final String s = ((JComboBox)actionEvent.getSource()).getSelectedItem().toString();
        this.dropTable.tableCombo.removeAllItems();
        for (int i = 0; i < DatabaseHelper.listTables(s, DatabaseHelper.host, DatabaseHelper.port).size(); ++i) {
            this.dropTable.tableCombo.addItem(DatabaseHelper.listTables(s, DatabaseHelper.host, DatabaseHelper.port).toArray()[i]);
        }
    }
}
