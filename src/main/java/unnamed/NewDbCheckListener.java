/*
 * Toggles the import panel between naming a new database and picking an existing one. Ticking the
 * new-database check shows the name field, hides the existing-database picker and unticks the
 * other choice.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NewDbCheckListener implements ActionListener {

    private import_db importDbPanel;

    NewDbCheckListener(import_db importDbPanel1) {
        importDbPanel = importDbPanel1;
    }

    public final void actionPerformed(ActionEvent e) {
        if (importDbPanel.newDbCheck.isSelected()) {
            importDbPanel.newDbNameLabel.setVisible(true);
            importDbPanel.newDbField.setVisible(true);
            importDbPanel.dbLabel.setVisible(false);
            importDbPanel.dbCombo.setVisible(false);
            importDbPanel.existingDbCheck.setSelected(false);
        } else {
            // Unticking only hides the name controls. dbLabel and dbCombo are not shown again
            // here.
            importDbPanel.newDbNameLabel.setVisible(false);
            importDbPanel.newDbField.setVisible(false);
        }
    }
}
