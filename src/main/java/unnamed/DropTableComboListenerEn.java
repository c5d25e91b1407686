/*
 * Refills the panel's table combo with the tables of the database just chosen in the combo that
 * fired the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class DropTableComboListenerEn implements ActionListener{
    private drop_table_en panel;

    DropTableComboListenerEn(drop_table_en panel){
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent ae){
        String item;
        JComboBox combo = (JComboBox)ae.getSource();

        item = combo.getSelectedItem().toString();
        panel.tableCombo.removeAllItems();
        // listTables runs in the loop test and again in the body on every pass, so each table
        // costs two lookups; the whole combo text is passed as the database.
        for(int i=0;i<DatabaseHelper.listTables(item,DatabaseHelper.host, DatabaseHelper.port).size();i++)
            panel.tableCombo.addItem(DatabaseHelper.listTables(item,DatabaseHelper.host, DatabaseHelper.port).toArray()[i]);

    }
}
