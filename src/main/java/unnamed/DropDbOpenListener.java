/*
 * When the action fires, the shared main frame gets a new dropdb form as its content, a fixed
 * size, title and position. The constructor argument is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DropDbOpenListener implements ActionListener {
	DropDbOpenListener(easydb easyDbManager) {
	}

	public final void actionPerformed(ActionEvent ae) {
		easydb.mainFrame.setContentPane(new dropdb());
		easydb.mainFrame.setSize(500, 160);
		easydb.mainFrame.setTitle("Suppression d'une base");
		easydb.mainFrame.setVisible(true);
		easydb.mainFrame.setLocation(400, 100);
	}
}
