/*
 * Closes modify_column_en's confirmation frame by removing confirmLabel from confirmFrame and then
 * disposing the frame; nothing else in the dialog changes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ModifyColumnCloseListener implements ActionListener {

    private modify_column_en modifyColumnDialog;

    ModifyColumnCloseListener(modify_column_en modifyColumnDialog) {

        super();
        this.modifyColumnDialog = modifyColumnDialog;

    }


    public final void actionPerformed(ActionEvent actionEvent) {

        modifyColumnDialog.confirmFrame.remove(modifyColumnDialog.confirmLabel);
        modifyColumnDialog.confirmFrame.dispose();

    }

}
