/*
 * Opens the confirmation frame asking whether the type of the selected column should be changed.
 * The label and yes/no buttons already belong to the owner, and this handler places them into the
 * owner's panels and frame.
 */
package unnamed;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ModifyColumnListener implements ActionListener {
    
    private modify_column owner;

    ModifyColumnListener(modify_column owner) {
        super();
        this.owner = owner;
    }
    public final void actionPerformed(final ActionEvent actionEvent) {
        // The frame is shown before it is filled; validate and repaint at the end lay out what was
        // added afterwards.
        this.owner.confirmFrame.setVisible(true);
        this.owner.confirmFrame.setSize(500, 160);
        this.owner.confirmFrame.setLocation(400, 100);
        // On a JFrame, setLayout applies to its content pane, so the label panel and button panel
        // stack in one column.
        this.owner.confirmFrame.setLayout(new GridLayout(0, 1));
        this.owner.confirmLabel.setText("Êtes vous sûr de vouloir modifier le type de la colonne " + this.owner.columnCombo.getSelectedItem() + "?");
        this.owner.confirmLabel.setFont(new Font("myfont", Font.BOLD, 10));
        // Adding a component that is already in a container moves it instead of copying it, so
        // repeated clicks do not stack duplicates.
        this.owner.confirmPanel.add(this.owner.confirmLabel);
        this.owner.confirmButtonPanel.add(this.owner.yesButton);
        this.owner.confirmButtonPanel.add(this.owner.noButton);
        this.owner.confirmFrame.add(this.owner.confirmPanel);
        this.owner.confirmFrame.add(this.owner.confirmButtonPanel);
        // validate is needed because components were added to a frame that is already showing.
        this.owner.confirmFrame.validate();
        this.owner.confirmFrame.repaint();

    }
}
