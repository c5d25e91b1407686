/*
 * Toolbar action that swaps a new createdb panel into the shared static main frame, then sizes,
 * titles, shows and positions that frame.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenCreateDatabaseToolbarListener implements ActionListener {

    /**
     * Keeps nothing; all state used is the static easydb.mainFrame.
     */
    OpenCreateDatabaseToolbarListener(easydb easyDbManager) {
    }

    public final void actionPerformed(final ActionEvent pActionEvent) {
		easydb.mainFrame.setContentPane(new createdb());
		easydb.mainFrame.setSize(500, 160);
		easydb.mainFrame.setTitle("Création d'une base de données");
		easydb.mainFrame.setVisible(true);
		easydb.mainFrame.setLocation(400,100);
	}
}
