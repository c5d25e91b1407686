/*
 * Opens the English drop-database form by replacing the content of the shared easydb_en.childFrame
 * with a new dropdb_en panel, then sizing, titling and placing that frame; the constructor
 * argument is not kept.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DropDbMenuListener implements ActionListener {
    DropDbMenuListener(final easydb_en dbSession) {
    }

    public final void actionPerformed(final ActionEvent actionEvent) {
        easydb_en.childFrame.setContentPane(new dropdb_en());
        easydb_en.childFrame.setSize(500, 160);
        easydb_en.childFrame.setTitle("Drop database");
        easydb_en.childFrame.setVisible(true);
        easydb_en.childFrame.setLocation(400, 100);
    }
}
