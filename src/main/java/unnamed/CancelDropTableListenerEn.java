/*
 * Closes the drop-table confirmation frame when its button fires. It removes the owner's content
 * panel from that frame before disposing it, so the frame no longer holds the panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Listener closing the confirm frame

final class CancelDropTableListenerEn implements ActionListener {

    private drop_table_en owner;

    // constructeur
    CancelDropTableListenerEn(drop_table_en parent) {
        owner = parent;
    }

    public final void actionPerformed(ActionEvent ae) {

        owner.confirmFrame.remove(owner.contentPanel);
        owner.confirmFrame.dispose();
    }
}
