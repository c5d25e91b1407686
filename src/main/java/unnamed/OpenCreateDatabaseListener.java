/*
 * Puts a fresh create-database form into the main window's shared static child frame, then sizes
 * it, titles it, shows it and positions it each time the action fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenCreateDatabaseListener implements ActionListener {
	
	OpenCreateDatabaseListener(easydb_en owner) {
		
	}
	
	// ActionListener methods
	final public void actionPerformed(ActionEvent ae) {
		
		easydb_en.childFrame.setContentPane(new createdb_en());
		easydb_en.childFrame.setSize(500,160);
		easydb_en.childFrame.setTitle("Create database");
		easydb_en.childFrame.setVisible(true);
		easydb_en.childFrame.setLocation(400,100);
	}
	
}
