/*
 * Refills the table combo of a rename_column screen whenever a database is picked in the combo
 * that fires the event. The table names come from DatabaseHelper.listTables, called with the
 * shared host and port.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * @description handle the database selection
 */
final class RenameColumnDatabaseListener implements ActionListener {
    private rename_column owner;
  
    RenameColumnDatabaseListener(rename_column parent){
        owner = parent;
		}

  public final void actionPerformed(ActionEvent evenement) {
    JComboBox db_combo=(JComboBox)evenement.getSource();
    String nomd=db_combo.getSelectedItem().toString();
  	owner.tableCombo.removeAllItems();
  	// listTables is called again for every loop test and for every item added.
  	for(int encours=0; //recherche les tables
            encours< DatabaseHelper.listTables(nomd, DatabaseHelper.host, 
                DatabaseHelper.port).size(); encours++)
      {owner.tableCombo.addItem(DatabaseHelper.listTables(
            nomd, DatabaseHelper.host, DatabaseHelper.port).toArray()[encours]);}
  }
}
