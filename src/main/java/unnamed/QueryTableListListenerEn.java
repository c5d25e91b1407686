/*
 * Refills the table combo of the shared TableChooserPanel whenever a database is picked in the
 * combo that fires the event, clearing it first so tables of the previous database do not remain.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class QueryTableListListenerEn implements ActionListener {

    private TableChooserPanel chooserPanel;

    QueryTableListListenerEn(TableChooserPanel theOwnerPanel, requete_en theRequeteView) {
        chooserPanel = theOwnerPanel;
    }

    public final void actionPerformed(ActionEvent e) {
        JComboBox selectedDatabase = (JComboBox) e.getSource();
        String choice = selectedDatabase.getSelectedItem().toString();
        chooserPanel.tableCombo.removeAllItems();
        // listTables is called again on each loop test and for each item, using DatabaseHelper's
        // current host and port.
        for (int k = 0; k < DatabaseHelper.listTables(choice, DatabaseHelper.host, DatabaseHelper.port).size(); k++) {
            chooserPanel.tableCombo.addItem((DatabaseHelper.listTables(choice, DatabaseHelper.host, DatabaseHelper.port).toArray())[k]);
        }

    }
}
