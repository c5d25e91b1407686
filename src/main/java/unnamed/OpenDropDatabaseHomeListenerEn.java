/*
 * Opens the drop-database form in the shared child frame, setting its size and title and placing
 * it at a fixed spot.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenDropDatabaseHomeListenerEn implements ActionListener {

	/**
	 * The argument is ignored; everything goes through the static childFrame.
	 */
	OpenDropDatabaseHomeListenerEn(panel_central_en owner) {
		
	}
	
	@Override
	public final void actionPerformed(final ActionEvent evt) {
		
		// A new dropdb_en replaces whatever the shared child frame was showing.
		easydb_en.childFrame.setContentPane(new dropdb_en());
		easydb_en.childFrame.setSize(500, 160);
		easydb_en.childFrame.setTitle("Drop database");
		easydb_en.childFrame.setVisible(true);
		easydb_en.childFrame.setLocation(400, 100);
	}

}
