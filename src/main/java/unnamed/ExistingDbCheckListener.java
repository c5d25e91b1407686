/*
 * Switches the import form between an existing and a new database: checking the box shows the
 * database label and combo, hides the new-database controls and unchecks their box, while
 * unchecking hides the label and combo.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExistingDbCheckListener implements ActionListener{
	private import_db owner;
	
	ExistingDbCheckListener(import_db imp){
		super();
		owner=imp;
	}
	
	public final void actionPerformed(ActionEvent evt){
		if(owner.existingDbCheck.isSelected()){
		   owner.dbLabel.setVisible(true);
		   owner.dbCombo.setVisible(true);
		   owner.newDbNameLabel.setVisible(false);
		   owner.newDbField.setVisible(false);
		   owner.newDbCheck.setSelected(false);
		}else{
		   owner.dbLabel.setVisible(false);
		   owner.dbCombo.setVisible(false);
		}
	}
}
