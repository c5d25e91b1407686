/*
 * Shows the view's shared confirmation frame, asking whether to apply the change to the table
 * selected in the view's table combo. The frame is 500x160 at (400,100) with a one-column grid.
 * The label, the yes and no buttons and their panels all belong to the view, so this listener only
 * fills them in and arranges them.
 */
package unnamed;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Listener of the show execute update confirm frame button

final class ChangeConfirmListenerEn implements ActionListener {

    private UpdateFieldsListenerEn owner;

    // constructeur
    ChangeConfirmListenerEn(UpdateFieldsListenerEn parent) {
        owner = parent;
    }

    public final void actionPerformed(ActionEvent ae) {

        owner.view.confirmFrame.setVisible(true);
        owner.view.confirmFrame.setSize(500, 160);
        owner.view.confirmFrame.setLocation(400, 100);
        owner.view.confirmFrame.setLayout(new GridLayout(0, 1));


        // The selected table item must not be null here. It is trimmed so surrounding padding does
        // not appear in the question.
        owner.view.confirmLabel.setText("Are you sure you want execute this change into the table " + owner.view.tableCombo.getSelectedItem().toString().trim() + "?");
        owner.view.confirmLabel.setFont(new Font("myfont", Font.BOLD, 10));
        owner.view.confirmPanel.add(owner.view.confirmLabel);
        owner.view.confirmButtonPanel.add(owner.view.yesButton);
        owner.view.confirmButtonPanel.add(owner.view.noButton);

        // On a repeated click, AWT's add removes a component from a container it is already in
        // before adding it again, so the two rows are not duplicated.
        owner.view.confirmFrame.add(owner.view.confirmPanel);
        owner.view.confirmFrame.add(owner.view.confirmButtonPanel);

    }
}
