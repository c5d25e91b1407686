package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class ComboRefreshListener implements ActionListener {
    
    private drop_column owner;

   ComboRefreshListener(drop_column owner) {
        super();
        this.owner = owner;
    }
    public final void actionPerformed(final ActionEvent actionEvent) {
        final String selected = ((JComboBox)actionEvent.getSource()).getSelectedItem().toString();
        this.owner.tableCombo.removeAllItems();
        for (int i = 0; i < DatabaseHelper.listTables(selected, DatabaseHelper.host, DatabaseHelper.port).size(); ++i) {
            this.owner.tableCombo.addItem(DatabaseHelper.listTables(selected, DatabaseHelper.host, DatabaseHelper.port).toArray()[i]);
        }
    }
}
