package unnamed;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the French confirmation dialog for renaming the selected column.
 */
final class RenameColumnAction implements ActionListener {

    private rename_column renameColumnView;

    RenameColumnAction(rename_column view) {
        renameColumnView = view;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Display the dialog
        renameColumnView.confirmFrame.setVisible(true);
        renameColumnView.confirmFrame.setSize(500, 160);
        renameColumnView.confirmFrame.setLocation(400, 100);
        renameColumnView.confirmFrame.setLayout(new GridLayout(0, 1));

        // With no column to choose (no database or table yet) the question shows "null", so the Yes
        // handler can report what is missing.
        renameColumnView.confirmMessageLabel.setText("Êtes vous sûr de vouloir renommer la colonne " + renameColumnView.columnCombo.getSelectedItem() + "?");
        renameColumnView.confirmMessageLabel.setFont(new java.awt.Font("myfont", Font.BOLD, 10));
        // Clicking again adds no duplicates, because Swing removes a component from its current
        // parent before adding it.
        renameColumnView.confirmPanel.add(renameColumnView.confirmMessageLabel);
        renameColumnView.confirmButtonPanel.add(renameColumnView.yesButton);
        renameColumnView.confirmButtonPanel.add(renameColumnView.noButton);

        renameColumnView.confirmFrame.add(renameColumnView.confirmPanel);
        renameColumnView.confirmFrame.add(renameColumnView.confirmButtonPanel);
        // The frame is already showing, so it is laid out again to show what was added.
        renameColumnView.confirmFrame.revalidate();
    }
}
