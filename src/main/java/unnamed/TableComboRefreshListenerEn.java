/*
 * When a database is chosen in a combo, refills the rename frame's table combo with that
 * database's tables, as returned by DatabaseHelper.listTables for the shared host and port.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class TableComboRefreshListenerEn implements ActionListener {

    private rename_table_en renameFrame;

    TableComboRefreshListenerEn(rename_table_en frm) {
        renameFrame = frm;
    }

    public final void actionPerformed(final ActionEvent e) {
        final JComboBox combo = (JComboBox) e.getSource();
        //recuperer la base de données courante

        final String databaseName = combo.getSelectedItem().toString();

        // Emptying first keeps tables of the previously chosen database out of the list.
        renameFrame.tableComboBox.removeAllItems();

        // listTables runs once per bound check and once per item, so n tables cost 2n+1 calls; for
        // example, 3 tables means 7 calls.
        for (int i = 0; i < ((DatabaseHelper.
                listTables(databaseName, DatabaseHelper.host,
                DatabaseHelper.port)).size()); i++) {//remplir la table en function de la base de données
            renameFrame.tableComboBox
                    .addItem(((DatabaseHelper.
                    listTables(databaseName, DatabaseHelper.host,
                    DatabaseHelper.port)).toArray())[i]);
        }
    }
}
