/*
 * Opens the create-table form in the shared child frame, setting its size and title and placing it
 * at a fixed spot.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenCreateTableHomeListenerEn implements ActionListener {

	/**
	 * The argument is ignored; the listener works only through the static childFrame.
	 */
	OpenCreateTableHomeListenerEn(panel_central_en owner) {
		
	}
	
	@Override
	public final void actionPerformed(final ActionEvent evt) {
		
		// A new create_table_en replaces whatever the shared child frame was showing.
		easydb_en.childFrame.setContentPane(new create_table_en());
		easydb_en.childFrame.setSize(500, 220);
		easydb_en.childFrame.setTitle("Create table");
		easydb_en.childFrame.setVisible(true);
		easydb_en.childFrame.setLocation(400, 100);
	}

}
