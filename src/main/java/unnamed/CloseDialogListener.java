package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseDialogListener implements ActionListener {
    private rename_column dialog;

    CloseDialogListener(rename_column confirmFrame) {
        this.dialog = confirmFrame;
    }

    public final void actionPerformed(ActionEvent event) {
        this.dialog.confirmFrame.remove(this.dialog.confirmMessageLabel);
        this.dialog.confirmFrame.dispose();
    }
}
