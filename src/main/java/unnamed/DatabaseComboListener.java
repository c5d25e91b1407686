/*
 * Refills an add-column form's table combo with the tables of whichever database is selected in
 * the combo firing the event, querying DatabaseHelper with its current host and port.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class DatabaseComboListener implements ActionListener {

    private add_column_en f;

    DatabaseComboListener(add_column_en f) {
        this.f = f;
    }


    public final void actionPerformed(ActionEvent e) {

        JComboBox c = (JComboBox) e.getSource();
        String comboData = c.getSelectedItem().toString();
        // Clearing first keeps tables of the previously chosen database out of the list.
        f.tableCombo.removeAllItems();
        for (int j = 0; j < DatabaseHelper.listTables(comboData, DatabaseHelper.host, DatabaseHelper.port).size(); j++) {
            f.tableCombo.addItem(DatabaseHelper.listTables(comboData, DatabaseHelper.host, DatabaseHelper.port).toArray()[j]);
        }
    }
}
