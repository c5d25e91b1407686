/*
 * Keeps the IP and host inputs of the remote-connection form exclusive. Checking the IP box makes
 * its field editable and unchecks and locks the host option, while unchecking it locks the IP
 * field.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToggleEditableListenerEn implements ActionListener {

    private distant_connect_en owner;

    ToggleEditableListenerEn(distant_connect_en owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {

        if (owner.ipCheckBox.isSelected()) {
            owner.ipField.setEditable(true);
            // Calling setSelected does not fire the host box's action listeners, so its own toggle
            // logic does not run here.
            owner.hostCheckBox.setSelected(false);
            owner.hostField.setEditable(false);
        } else {
            owner.ipField.setEditable(false);
        }

    }

}
