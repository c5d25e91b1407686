/*
 * Refills the panel's table combo with the tables of the database chosen in the combo that fired
 * the event. The drop_constraint_en argument is not stored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class DropConstraintTableListener implements ActionListener
{
    private DropConstraintPanelEn panel;
    
    DropConstraintTableListener(final DropConstraintPanelEn panel, final drop_constraint_en drop_constraint_en) {
        this.panel = panel;
    }
    
    public final void actionPerformed(final ActionEvent actionEvent) {
        final String s = ((JComboBox)actionEvent.getSource()).getSelectedItem().toString();
        this.panel.tableCombo.removeAllItems();
        // DatabaseHelper.listTables is called again for the size check and for each item added, on
        // every iteration.
        for (int i = 0; i < DatabaseHelper.listTables(s, DatabaseHelper.host, DatabaseHelper.port).size(); ++i) {
            this.panel.tableCombo.addItem(DatabaseHelper.listTables(s, DatabaseHelper.host, DatabaseHelper.port).toArray()[i]);
        }
    }
}
