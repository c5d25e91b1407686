package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancels the update confirmation. The shared frame outlives this dialog, so its label is taken
 * out before the frame is disposed.
 */
final class ConfirmCancelListener implements ActionListener {
	private MainWindow dialogHolder;

	ConfirmCancelListener(final MainWindow dialogHolder) {
		this.dialogHolder = dialogHolder;
	}

	public final void actionPerformed(final ActionEvent e) {
		this.dialogHolder.updatePanel.confirmFrame.remove(this.dialogHolder.updatePanel.confirmLabel);
		this.dialogHolder.updatePanel.confirmFrame.dispose();
	}
}
