/*
 * Puts a fresh insert-data form into the main window's shared static child frame, then sizes it,
 * titles it, shows it and positions it each time the action fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenInsertDataListener implements ActionListener {
	
	OpenInsertDataListener(easydb_en owner) {
		
	}
	
	// ActionListener methods
	final public void actionPerformed(ActionEvent ae) {
				
		easydb_en.childFrame.setContentPane(new insert_en());
		easydb_en.childFrame.setSize(500,170);
		easydb_en.childFrame.setTitle("Insert data");
		easydb_en.childFrame.setVisible(true);
		easydb_en.childFrame.setLocation(400,100);
	}
	
}
