/*
 * Switches the shared easydb.mainFrame to a freshly built update panel, then gives the frame a 500
 * by 170 size, a title, visibility and a position.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenUpdateHomeListener implements ActionListener {

    OpenUpdateHomeListener(panel_central centralPanel) {
        super();
    }

    public final void actionPerformed(ActionEvent actionEvent) {

        easydb.mainFrame.setContentPane(new update());
        easydb.mainFrame.setSize(500, 170);
        easydb.mainFrame.setTitle("Mise à jour de \t\t\t\t\tdonnées");
        easydb.mainFrame.setVisible(true);
        easydb.mainFrame.setLocation(400, 100);

    }

}
