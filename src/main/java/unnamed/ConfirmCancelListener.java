/*
 * Dismisses the panel's shared confirmation frame: it takes the confirmation label out of the
 * frame, then disposes the frame.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConfirmCancelListener implements ActionListener {
	private UpdateFieldsListener dialogHolder;

	ConfirmCancelListener(final UpdateFieldsListener dialogHolder) {
		this.dialogHolder = dialogHolder;
	}

	public final void actionPerformed(final ActionEvent e) {
		this.dialogHolder.panel.confirmFrame.remove(this.dialogHolder.panel.confirmLabel);
		this.dialogHolder.panel.confirmFrame.dispose();
	}
}
