/*
 * Shows a new drop_table_en panel in the shared easydb_en.childFrame at 500×160 with the title
 * "Drop table". The constructor argument is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenDropTableToolbarListenerEn implements ActionListener
{
    OpenDropTableToolbarListenerEn(final easydb_en dbSession) {
    }
    
    public final void actionPerformed(final ActionEvent actionEvent) {
        easydb_en.childFrame.setContentPane(new drop_table_en());
        easydb_en.childFrame.setSize(500, 160);
        easydb_en.childFrame.setTitle("Drop table");
        easydb_en.childFrame.setVisible(true);
        easydb_en.childFrame.setLocation(400, 100);
    }
}
