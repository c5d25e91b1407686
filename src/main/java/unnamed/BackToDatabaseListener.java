/*
 * Clears the owner's fields panel, then puts a new insert chooser built from the same insert
 * window back into the shared child frame and gives that frame a 900x170 size at (200, 100).
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BackToDatabaseListener implements ActionListener {
	private InsertTableLoader resultHolder;

	BackToDatabaseListener(final InsertTableLoader resultHolder) {
		this.resultHolder = resultHolder;
	}

	public final void actionPerformed(final ActionEvent e) {
		this.resultHolder.owner.fieldsPanel.removeAll();
		easydb_en.childFrame.setContentPane(new InsertChooserPanel(this.resultHolder.owner.insertWindow));
		easydb_en.childFrame.setSize(900, 170);
		easydb_en.childFrame.setLocation(200, 100);
	}
}
