/*
 * Shows a new requete panel in the shared easydb.mainFrame at 500×170 with a title about querying
 * a database. The constructor argument is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenQueryListener implements ActionListener
{
    OpenQueryListener(final easydb easyDbManager) {
    }
    
    public final void actionPerformed(final ActionEvent actionEvent) {
        easydb.mainFrame.setContentPane(new requete());
        easydb.mainFrame.setSize(500, 170);
        easydb.mainFrame.setTitle("Interrogation d'une base");
        easydb.mainFrame.setVisible(true);
        easydb.mainFrame.setLocation(400, 100);
    }
}
