/*
 * Replaces the shared main frame's content with a new dropdb screen and resizes, titles, shows and
 * places the frame.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenDropDatabaseListener implements ActionListener {
    OpenDropDatabaseListener(final panel_central centralPanel) {
    }

    public final void actionPerformed(final ActionEvent actionEvent) {
        // Each click builds a new dropdb panel, so no state is kept from an earlier visit.
        easydb.mainFrame.setContentPane(new dropdb());
        easydb.mainFrame.setSize(500, 160);
        easydb.mainFrame.setTitle("Suppression d'une \t\t\t\t\tbase");
        easydb.mainFrame.setVisible(true);
        easydb.mainFrame.setLocation(400, 100);
    }
}
