/*
 * When the action fires, the shared main frame gets a new requete form as its content, a fixed
 * size, title and position. The constructor argument is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RequestOpenListener implements ActionListener {
	RequestOpenListener(panel_central panelCentral) {
	}

	public final void actionPerformed(ActionEvent ae) {
		easydb.mainFrame.setContentPane(new requete());
		easydb.mainFrame.setSize(500, 170);
		easydb.mainFrame.setTitle("Interrogation d'une \t\t\t\tbase");
		easydb.mainFrame.setVisible(true);
		easydb.mainFrame.setLocation(400, 100);
	}
}
