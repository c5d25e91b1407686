/*
 * Handles the cancel button of the drop-constraint confirmation: it takes the confirm message out
 * of the owner's confirm frame and then disposes that frame.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DropConstraintCancelListenerEn implements ActionListener {
	private TableLoadListener owner;

	DropConstraintCancelListenerEn(TableLoadListener tableLoadListener) {
		this.owner = tableLoadListener;
	}

	public final void actionPerformed(final ActionEvent arg0) {
		owner.owner.confirmFrame.remove(owner.owner.confirmMessage);
		owner.owner.confirmFrame.dispose();

	}
}
