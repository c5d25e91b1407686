/*
 * Refills a DropDataPanel's table combo with the tables of the database just picked in the combo
 * that fired the event; the drop_data_en argument is not kept.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class PopulateTableComboAction implements ActionListener
{
private DropDataPanel panel;
PopulateTableComboAction(DropDataPanel panel, drop_data_en frame){this.panel = panel;}
public final void actionPerformed(ActionEvent event_handler)
{
// The source is cast to JComboBox, so this listener only works when registered on a combo.
JComboBox databaseCombo = (JComboBox)event_handler.getSource();
String selectedDatabase = databaseCombo.getSelectedItem().toString();
// Clearing first keeps the tables of an earlier choice from piling up; listTables is called for
// the bound check and again for each item.
panel.tableCombo.removeAllItems();

for(int i=0; i<DatabaseHelper.listTables(selectedDatabase,DatabaseHelper.host,DatabaseHelper.port).size(); i++)
{
panel.tableCombo.addItem(DatabaseHelper.listTables(selectedDatabase,DatabaseHelper.host,DatabaseHelper.port).toArray()[i]);
}
}
}
