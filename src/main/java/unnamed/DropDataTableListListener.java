/*
 * Refills the owner's table combo each time a database is picked in the combo that fired the
 * event. The table names come from DatabaseHelper.listTables, using the shared host and port.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class DropDataTableListListener implements ActionListener {

    private TableChoicePanel owner;

    DropDataTableListListener(TableChoicePanel owner, drop_data owner2) {
        this.owner = owner;

    }

    public final void actionPerformed(ActionEvent event) {

        // The database name comes from the event source, so this listener works for whichever
        // combo it is attached to.
        String databaseName = ((JComboBox<?>) event.getSource()).getSelectedItem().toString();

        // affichage de la liste des tables de cette base de données
        this.owner.tableCombo.removeAllItems();

        // listTables is called again for each bound check and for each item, so its results must
        // keep the same size and order across calls for index i to line up.
        for (int i = 0; i < DatabaseHelper.listTables(databaseName, DatabaseHelper.host, DatabaseHelper.port).size(); i++) {
            this.owner.tableCombo.addItem(DatabaseHelper.listTables(databaseName, DatabaseHelper.host, DatabaseHelper.port).toArray()[i]);
        }

    }

}
