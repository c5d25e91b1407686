/*
 * Shows the drop-constraint confirmation frame of the panel reached as owner.owner. The frame is
 * 500x160 at (400,100), with a one-column grid putting the question above the yes and no buttons.
 * TableLoadListener wires those two buttons to DropConstraintListenerEn and
 * DropConstraintCancelListenerEn.
 */
package unnamed;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Listener of the confirm show drop constraint button

final class ShowConstraintConfirmListener implements ActionListener {

    private TableLoadListener owner;

    // constructeur
    ShowConstraintConfirmListener(TableLoadListener parent) {
        owner = parent;
    }

    public final void actionPerformed(ActionEvent ae) {

        owner.owner.confirmFrame.setVisible(true);
        owner.owner.confirmFrame.setSize(500, 160);
        owner.owner.confirmFrame.setLocation(400, 100);
        owner.owner.confirmFrame.setLayout(new GridLayout(0, 1));


        owner.owner.confirmMessage.setText("Are you sure you want suppress this constraint?");
        owner.owner.confirmMessage.setFont(new Font("myfont", Font.BOLD, 10));
        owner.owner.confirmPanel.add(owner.owner.confirmMessage);
        owner.owner.confirmButtonPanel.add(owner.owner.yesButton);
        owner.owner.confirmButtonPanel.add(owner.owner.noButton);

        // These panels are fields of the panel, so a second click moves them within the same frame
        // instead of stacking copies.
        owner.owner.confirmFrame.add(owner.owner.confirmPanel);
        owner.owner.confirmFrame.add(owner.owner.confirmButtonPanel);

    }
}
