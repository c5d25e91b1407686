/*
 * Opens the create-database form: a new createdb_en panel becomes the content of the shared static
 * child frame, which is sized 500 by 160, titled, shown and placed at 400,100.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenCreateDatabaseHomeListenerEn implements ActionListener {

	OpenCreateDatabaseHomeListenerEn(panel_central_en listener) {
	}

	public final void actionPerformed(final ActionEvent arg0) {
		easydb_en.childFrame.setContentPane(new createdb_en());
		easydb_en.childFrame.setSize(500, 160);
		easydb_en.childFrame.setTitle("Create database");
		easydb_en.childFrame.setVisible(true);
		easydb_en.childFrame.setLocation(400, 100);

	}
}
