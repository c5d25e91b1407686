/*
 * Refills the table combo of an add_column view whenever a database is picked in the combo that
 * fires the event, so the table list follows the chosen database.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class AddColumnDatabaseListener implements ActionListener {

    private add_column addColumnView;

    AddColumnDatabaseListener(add_column addColumnView) {
        this.addColumnView = addColumnView;
    }

    public final void actionPerformed(ActionEvent e) {
        JComboBox selectedDatabase = (JComboBox) e.getSource();
        String choice = selectedDatabase.getSelectedItem().toString();
        // Clearing first keeps tables of the previously chosen database from staying in the list.
        addColumnView.tableCombo.removeAllItems();
        for (int k = 0; k < DatabaseHelper.listTables(choice, DatabaseHelper.host, DatabaseHelper.port).size(); k++) {
            addColumnView.tableCombo.addItem((DatabaseHelper.listTables(choice, DatabaseHelper.host, DatabaseHelper.port).toArray())[k]);
        }

    }
}
