/*
 * Back action for the update form: it clears the options panel, then puts a new
 * UpdateSelectionPanel for the same owner into the main frame at 500 by 170.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JScrollPane;

final class UpdateBackListener implements ActionListener {

    private UpdateFieldsListener owner;


    UpdateBackListener(UpdateFieldsListener theOwner) {
        owner = theOwner;
    }

    public final void actionPerformed(ActionEvent e) {
        // This empties the old form's cells from the options panel before the selection panel
        // replaces the frame's content.
        owner.panel.optionsPanel.removeAll();
        UpdateSelectionPanel selectPanel = new UpdateSelectionPanel(owner.panel.owner);
        easydb.mainFrame.setContentPane(new JScrollPane(selectPanel));
        easydb.mainFrame.setSize(500, 170);
        easydb.mainFrame.setLocation(400, 100);

    }
}
