package unnamed;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Listener of the show execute update confirm frame button

final class ShowConfirmListener2 implements ActionListener {

    private ColumnDialogPanel owner;

    // constructeur
    ShowConfirmListener2(ColumnDialogPanel parent) {
        owner = parent;
    }

    /**
     * Opens the shared confirm frame. The yes and no buttons inside it carry their own listeners.
     */
    public final void actionPerformed(ActionEvent ae) {

        owner.dialogParts.confirmFrame.setVisible(true);
        owner.dialogParts.confirmFrame.setSize(500, 160);
        owner.dialogParts.confirmFrame.setLocation(400, 100);
        // One column: the message panel sits above the button panel.
        owner.dialogParts.confirmFrame.setLayout(new GridLayout(0, 1));


        owner.dialogParts.confirmMessage.setText("Are you sure you want execute this change into the table " + owner.dialogParts.tableCombo.getSelectedItem().toString().trim() + "?");
        owner.dialogParts.confirmMessage.setFont(new Font("myfont", Font.BOLD, 10));
        // Re-adding the same components on a later click does not duplicate them, because Swing
        // removes a component from its old parent first.
        owner.dialogParts.confirmPanel.add(owner.dialogParts.confirmMessage);
        owner.dialogParts.confirmButtonPanel.add(owner.dialogParts.yesButton);
        owner.dialogParts.confirmButtonPanel.add(owner.dialogParts.noButton);

        owner.dialogParts.confirmFrame.add(owner.dialogParts.confirmPanel);
        owner.dialogParts.confirmFrame.add(owner.dialogParts.confirmButtonPanel);

    }
}
