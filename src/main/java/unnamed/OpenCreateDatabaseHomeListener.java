/*
 * Replaces the content of the shared easydb.mainFrame with a new createdb form, then resizes the
 * frame to 500 by 160, retitles it and moves it. The panel_central argument is not kept.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * @description To create a new database
 */
final class OpenCreateDatabaseHomeListener implements ActionListener {
    OpenCreateDatabaseHomeListener(panel_central parent){
}
    public final void actionPerformed(ActionEvent evenement) {
	easydb.mainFrame.setContentPane( new createdb());
	easydb.mainFrame.setSize(500,160);
	easydb.mainFrame.setTitle("Création d'une base de " +
		"\t\t\t\tdonnées");
	easydb.mainFrame.setVisible(true);
	easydb.mainFrame.setLocation(400, 100);
    }
}
