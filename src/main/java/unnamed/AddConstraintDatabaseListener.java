/*
 * Fills a ConstraintPanel's table combo with the tables of the database just selected in the combo
 * that raised the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

//remplir la table en fonction de la base de données sélectionnée

final class AddConstraintDatabaseListener implements ActionListener {

    private ConstraintPanel tablePanel;

    /**
     * The add_constraint argument is not stored or used; only the panel is kept.
     */
    AddConstraintDatabaseListener(ConstraintPanel c, add_constraint frame) {
        tablePanel = c;
    }

    public final void actionPerformed(final ActionEvent e) {
        final JComboBox combo = (JComboBox) e.getSource();
        //recuperer la bsase de données cournante sélectionnée
        final String selectedDatabase = combo.getSelectedItem().toString();

        tablePanel.tableCombo.removeAllItems();
        // Each pass fetches the table list again and adds element i of its array form.
        for (int i = 0; i < ((DatabaseHelper.
                listTables(selectedDatabase, DatabaseHelper.host,
                DatabaseHelper.port)).size()); i++) {
            tablePanel.tableCombo
                    .addItem(((DatabaseHelper.
                    listTables(selectedDatabase, DatabaseHelper.host,
                    DatabaseHelper.port)).toArray())[i]);
        }
    }
}
