/*
 * Ticking the host checkbox makes the host field editable and unticks the IP checkbox and locks
 * its field; unticking only locks the host field.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DistantConnectToggleListenerEn implements ActionListener {
	private distant_connect_en owner;

	DistantConnectToggleListenerEn(final distant_connect_en owner) {
		this.owner = owner;
	}

	public final void actionPerformed(final ActionEvent e) {
		if (this.owner.hostCheckBox.isSelected()) {
			this.owner.hostField.setEditable(true);
			this.owner.ipCheckBox.setSelected(false);
			this.owner.ipField.setEditable(false);
		} else {
			this.owner.hostField.setEditable(false);
		}

	}
}
