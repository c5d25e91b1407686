/*
 * Listens on a schema combo and refills the form's table combo with the tables DatabaseHelper
 * lists for the picked entry, using the shared host and port.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class DropConstraintDatabaseListener implements ActionListener {
    private DropConstraintPanel form;

    DropConstraintDatabaseListener(DropConstraintPanel schemaName, drop_constraint dropConstraint) {
        this.form=schemaName;
    }

    public final void actionPerformed(ActionEvent event) {
        JComboBox combo = (JComboBox)event.getSource();
        String schemaSelected = combo.getSelectedItem().toString();
        // Old entries are cleared first, so tables from the previous schema never stay mixed in.
        form.tableCombo.removeAllItems();
        // listTables runs again on every pass, so its order must stay the same between calls for
        // the indexes to line up.
        for (int index=0;index<DatabaseHelper.listTables(
                schemaSelected,
                DatabaseHelper.host,
                DatabaseHelper.port).size();index++) {
            form.tableCombo.addItem(DatabaseHelper.listTables(
                    schemaSelected,
                    DatabaseHelper.host,
                    DatabaseHelper.port).toArray()[index]);
        }
    }
}
