/*
 * Shows a new insert_en form in the shared easydb_en.childFrame at 500 by 170 pixels, replacing
 * whatever that frame held; the panel passed to the constructor is not kept.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InsertEnMenuListener implements ActionListener {
    InsertEnMenuListener(final panel_central_en rightPanel) {
    }

    public final void actionPerformed(final ActionEvent actionEvent) {
        easydb_en.childFrame.setContentPane(new insert_en());
        easydb_en.childFrame.setSize(500, 170);
        easydb_en.childFrame.setTitle("Insert data");
        easydb_en.childFrame.setVisible(true);
        easydb_en.childFrame.setLocation(400, 100);
    }
}
