package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ImportToggleListener implements ActionListener {
    
    ImportToggleListener(import_db_en owner) {
        this.owner = owner;
    }
    
    private import_db_en owner;

    /**
     * Checking the new-database box shows its name field, hides the database picker and unchecks the
     * existing-database box.
     * Unchecking it only hides the name field.
     */
    public final void actionPerformed(ActionEvent event) {

        if (this.owner.newDbCheck.isSelected()) {
            this.owner.nameLabel.setVisible(true);
            this.owner.newNameField.setVisible(true);
            this.owner.chooseLabel.setVisible(false);
            this.owner.dbCombo.setVisible(false);
            
            this.owner.oldDbCheck.setSelected(false);
        } else {
            this.owner.nameLabel.setVisible(false);
            this.owner.newNameField.setVisible(false);
        }

    }

}
