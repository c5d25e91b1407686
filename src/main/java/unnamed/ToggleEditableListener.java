/*
 * Lets only the IP field be edited when the IP check box is ticked, and in that case also unticks
 * the host check box and locks the host field. Unticking it locks the IP field only.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToggleEditableListener implements ActionListener
{
    private distant_connect connectPanel;
    
    ToggleEditableListener(final distant_connect connectPanel) {
        this.connectPanel = connectPanel;
    }
    
    public final void actionPerformed(final ActionEvent actionEvent) {
        if (this.connectPanel.ipCheckBox.isSelected()) {
            this.connectPanel.ipField.setEditable(true);
            this.connectPanel.hostCheckBox.setSelected(false);
            this.connectPanel.hostField.setEditable(false);
        }
        else {
            // The host field and host check box are left as they were.
            this.connectPanel.ipField.setEditable(false);
        }
    }
}
