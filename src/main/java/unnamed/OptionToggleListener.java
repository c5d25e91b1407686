/*
 * Toggles the import dialog between its two modes: ticking the old-database box shows the database
 * chooser and hides the new-name controls, unticking the new-database box; unticking only hides
 * the chooser.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OptionToggleListener implements ActionListener {
    private import_db_en dialog;

    OptionToggleListener(import_db_en dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent event) {
        if (this.dialog.oldDbCheck.isSelected()) {
            this.dialog.chooseLabel.setVisible(true);
            this.dialog.dbCombo.setVisible(true);
            this.dialog.nameLabel.setVisible(false);
            this.dialog.newNameField.setVisible(false);
            this.dialog.newDbCheck.setSelected(false);
        } else {
            // The new-name label and field stay as they are here.
            this.dialog.chooseLabel.setVisible(false);
            this.dialog.dbCombo.setVisible(false);
        }
    }
}
