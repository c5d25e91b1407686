/*
 * Closes the confirmation frame of a rename_column dialog, first removing its message label and
 * then disposing the frame.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RenameColumnCloseListener implements ActionListener {
    private rename_column dialog;

    RenameColumnCloseListener(rename_column dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent event) {
        this.dialog.confirmFrame.remove(this.dialog.confirmMessageLabel);
        this.dialog.confirmFrame.dispose();
    }
}
