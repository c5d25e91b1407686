/*
 * Fills in the confirmation frame held by a rename_column_en view and shows it, asking about the
 * column currently selected in that view's combo box. Every widget it touches belongs to the view,
 * and this listener only arranges them.
 */
package unnamed;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RenameColumnConfirmListener implements ActionListener {

    private rename_column_en renameColumnView;

    RenameColumnConfirmListener(rename_column_en renameColumnView) {
        this.renameColumnView = renameColumnView;
    }

    public final void actionPerformed(ActionEvent e) {
        renameColumnView.confirmFrame.setVisible(true);
        renameColumnView.confirmFrame.setSize(500,160);
        renameColumnView.confirmFrame.setLocation(400, 100);
        renameColumnView.confirmFrame.setLayout(new GridLayout(0,1));
        // The selected item is joined into the text as it is, so with no selection the question
        // reads "null".
        renameColumnView.confirmMessageLabel.setText("Are you sure you want rename the column " + renameColumnView.columnCombo.getSelectedItem() + "?");
        renameColumnView.confirmMessageLabel.setFont(new Font ("myfont", Font.BOLD, 10));
        // On a later click the same label and buttons are added again; Swing removes a component
        // from its current parent before adding it, so the panels keep one copy of each.
        renameColumnView.confirmPanel.add(renameColumnView.confirmMessageLabel);
        renameColumnView.confirmButtonPanel.add(renameColumnView.yesButton);
        renameColumnView.confirmButtonPanel.add(renameColumnView.noButton);
        renameColumnView.confirmFrame.add(renameColumnView.confirmPanel);
        renameColumnView.confirmFrame.add(renameColumnView.confirmButtonPanel);
        // The frame is already showing, so it is laid out again to show what was added.
        renameColumnView.confirmFrame.revalidate();
    }
}
