/*
 * Opens the request screen by putting a new requete_en panel into the shared static child frame,
 * then titling, sizing, showing and moving that frame.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenRequestHomeListenerEn implements ActionListener {
    
    OpenRequestHomeListenerEn(panel_central_en centralPanelEn) {
    }

    public final void actionPerformed(ActionEvent event) {

        // A new panel is built on each click, so the screen always starts empty.
        easydb_en.childFrame.setContentPane(new requete_en());
        easydb_en.childFrame.setSize(500, 170);
        easydb_en.childFrame.setTitle("Request");
        easydb_en.childFrame.setVisible(true);
        easydb_en.childFrame.setLocation(400, 100);

    }

}
