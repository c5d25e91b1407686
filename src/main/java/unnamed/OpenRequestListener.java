/*
 * Each click puts a new requete_en panel into the shared child frame of easydb_en, then sizes,
 * titles, shows and places it; the constructor argument is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenRequestListener implements ActionListener {
    OpenRequestListener(easydb_en theOwnerPanel) {
    }
    public final void actionPerformed(ActionEvent e) {
        easydb_en.childFrame.setContentPane(new requete_en());
        easydb_en.childFrame.setSize(500,170);
        easydb_en.childFrame.setTitle("Request");
        easydb_en.childFrame.setVisible(true);
        easydb_en.childFrame.setLocation(400, 100);
    }
}
