package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OptionToggleListener implements ActionListener {
    private import_db_en dialog;

    OptionToggleListener(import_db_en dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent event) {
        if (this.dialog.toggleBox.isSelected()) {
            this.dialog.enabledPanel.setVisible(true);
            this.dialog.enabledLabel.setVisible(true);
            this.dialog.disabledPanel.setVisible(false);
            this.dialog.disabledLabel.setVisible(false);
            this.dialog.otherBox.setSelected(false);
        } else {
            this.dialog.enabledPanel.setVisible(false);
            this.dialog.enabledLabel.setVisible(false);
        }
    }
}
