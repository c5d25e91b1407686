/*
 * Closes the owner's rename-column confirmation window after first removing its message label from
 * the frame.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RenameColumnCloseListenerEn implements ActionListener {

    private rename_column_en owner;
    
    RenameColumnCloseListenerEn(rename_column_en owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {

        // The label is detached from the frame before dispose; the frame object stays held by the
        // owner.
        this.owner.confirmFrame.remove(this.owner.confirmMessageLabel);
        this.owner.confirmFrame.dispose();
        
    }

}
