/*
 * Builds and shows a yes/no confirmation window before changes are made to the table picked in the
 * panel's table combo. The frame, label, both sub-panels and both buttons all belong to the panel
 * reached through the UpdateFieldsListener owner. This listener only sets their text, font and
 * layout and puts them together.
 */
package unnamed;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChangeConfirmListener implements ActionListener {

    private UpdateFieldsListener owner;

    ChangeConfirmListener(UpdateFieldsListener owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {

        // affichage de la fenêtre de confirmation
        this.owner.panel.confirmFrame.setVisible(true);
        this.owner.panel.confirmFrame.setSize(500, 160);
        this.owner.panel.confirmFrame.setLocation(400, 100);
        // A one-column grid stacks the message panel above the button panel, in the order they are
        // added below.
        this.owner.panel.confirmFrame.setLayout(new GridLayout(0, 1));

        // The selected table name is trimmed before it is placed in the question.
        this.owner.panel.confirmLabel.setText("Êtes vous sûr de vouloir effectuer ces changements dans la table " + this.owner.panel.tableCombo.getSelectedItem().toString().trim() + "?");
        this.owner.panel.confirmLabel.setFont(new Font("myfont", Font.BOLD, 10));
        // These add calls run again on every click. Because a Swing component has only one parent,
        // adding the same label and buttons again moves them rather than duplicating them.
        this.owner.panel.confirmMessagePanel.add(this.owner.panel.confirmLabel);

        this.owner.panel.confirmButtonPanel.add(this.owner.panel.yesButton);
        this.owner.panel.confirmButtonPanel.add(this.owner.panel.noButton);
        this.owner.panel.confirmFrame.add(this.owner.panel.confirmMessagePanel);
        this.owner.panel.confirmFrame.add(this.owner.panel.confirmButtonPanel);

    }

}
