/*
 * Swaps the shared main frame's content for a new drop_table screen and resizes, titles, shows and
 * places the frame.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenDropTableListener implements ActionListener {
    OpenDropTableListener(final easydb easyDbManager) {
    }

    public final void actionPerformed(final ActionEvent actionEvent) {
        // A new drop_table instance is built on every click.
        easydb.mainFrame.setContentPane(new drop_table());
        easydb.mainFrame.setSize(500, 160);
        easydb.mainFrame.setTitle("Suppression d'une table");
        easydb.mainFrame.setVisible(true);
        easydb.mainFrame.setLocation(400, 100);
    }

}
