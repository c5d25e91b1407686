/*
 * Refills a form's table combo with the tables of the database just chosen in the combo box that
 * fired the event, looked up through DatabaseHelper on its shared host and port.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class UpdateTableListListener implements ActionListener {
    private UpdateSelectionPanel form;

    UpdateTableListListener(UpdateSelectionPanel form, update update) {
        this.form=form;
    }

    public final void actionPerformed(ActionEvent event) {
        JComboBox combo = (JComboBox)event.getSource();
        String selectedDatabase = combo.getSelectedItem().toString();
        // Clearing first keeps tables of the previously chosen database out of the list; the loop
        // fetches the list again for each bound check and item, so it relies on listTables
        // returning the same tables in the same order every call.
        form.tableCombo.removeAllItems();
        for (int index=0;index<DatabaseHelper.listTables(
                selectedDatabase,
                DatabaseHelper.host,
                DatabaseHelper.port).size();index++) {
            form.tableCombo.addItem(DatabaseHelper.listTables(
                    selectedDatabase,
                    DatabaseHelper.host,
                    DatabaseHelper.port).toArray()[index]);
        }
    }
}
