/*
 * Returns from a constraint result view to a fresh ConstraintPanel for the same owner, shown
 * scrollable in the shared main frame.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JScrollPane;

final class AddConstraintBackListener implements ActionListener {

    private ConstraintSubmitListener ownerPanel;


    AddConstraintBackListener(ConstraintSubmitListener theOwnerPanel) {
        ownerPanel = theOwnerPanel;
    }


    public final void actionPerformed(ActionEvent e) {
        // The old grid is emptied before the new panel replaces the content pane.
        ownerPanel.resultHolder.gridPanel.removeAll();
        ConstraintPanel constraintPanel = new ConstraintPanel(ownerPanel.resultHolder.owner);
        easydb.mainFrame.setContentPane(new JScrollPane(constraintPanel));
        easydb.mainFrame.setSize(500, 170);
        easydb.mainFrame.setLocation(400, 100);
    }
}
