/*
 * Replaces the English child window's content with a new DropConstraintPanelEn in a scroll pane,
 * after emptying the form panel reached through the given TableLoadListener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JScrollPane;

final class DropConstraintBackListenerEn implements ActionListener {
	private TableLoadListener loadListener;

	DropConstraintBackListenerEn(TableLoadListener loadListener) {
		this.loadListener = loadListener;
	}

	public final void actionPerformed(ActionEvent ae) {
		this.loadListener.owner.formPanel.removeAll();
		easydb_en.childFrame.setContentPane(new JScrollPane(
				new DropConstraintPanelEn(this.loadListener.owner.owner)));
		// The same 500x170 size at (400,100) is what DropConstraintBackListener sets on the main
		// frame.
		easydb_en.childFrame.setSize(500, 170);
		easydb_en.childFrame.setLocation(400, 100);
	}
}
