/*
 * Replaces the content of the shared main frame with a new drop_table form, then resizes and
 * retitles it; the panel_central argument is unused.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenDropTableHomeListener implements ActionListener{

	OpenDropTableHomeListener(panel_central pc){
		super();
	}
	
	public final void actionPerformed(ActionEvent arg0) {
		easydb.mainFrame.setContentPane(new drop_table());
		easydb.mainFrame.setSize(500, 160);
		easydb.mainFrame.setTitle("Suppression d'une \t\t\t\t\ttable");
		easydb.mainFrame.setVisible(true);
		easydb.mainFrame.setLocation(400, 100);
	}
	
}
