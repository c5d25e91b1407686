/*
 * Goes back from the update form to table selection: it empties the form grid and puts a
 * scrollable UpdateTablePanel into the shared child frame.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JScrollPane;

final class UpdateBackListenerEn implements ActionListener {

	private UpdateFieldsListenerEn owner;
	
	UpdateBackListenerEn(final UpdateFieldsListenerEn owner) {
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(final ActionEvent evt) {
		
		// The old grid is emptied before the child frame's content is replaced.
		owner.view.gridPanel.removeAll();
		
		easydb_en.childFrame.setContentPane(new JScrollPane(new UpdateTablePanel(owner.view.owner)));
		easydb_en.childFrame.setSize(500, 170);
		easydb_en.childFrame.setLocation(400, 100);
	}

}
