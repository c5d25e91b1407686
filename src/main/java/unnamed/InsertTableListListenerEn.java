/*
 * Refills the chooser panel's table combo with the tables of the database picked in the firing
 * combo. The insert_en argument is accepted but not kept.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class InsertTableListListenerEn implements ActionListener
{
    private InsertChooserPanel panel;
    
    InsertTableListListenerEn(final InsertChooserPanel panel, final insert_en insert_en) {
        this.panel = panel;
    }
    
    public final void actionPerformed(final ActionEvent actionEvent) {
        final String s = ((JComboBox)actionEvent.getSource()).getSelectedItem().toString();
        this.panel.tableCombo.removeAllItems();
        // DatabaseHelper.listTables is queried anew for the bound check and for each item, on
        // every pass of the loop.
        for (int i = 0; i < DatabaseHelper.listTables(s, DatabaseHelper.host, DatabaseHelper.port).size(); ++i) {
            this.panel.tableCombo.addItem(DatabaseHelper.listTables(s, DatabaseHelper.host, DatabaseHelper.port).toArray()[i]);
        }
    }
}
