/*
 * Builds and shows the delete-data confirmation frame for the panel reached through
 * LoadColumnsAction.parent. When drop_data.anySelected finds no ticked box in firstCheckBoxes, two
 * new labels are added to warn that no deletion conditions were given. The frame, question label
 * and buttons are shared fields of the parent, so each click rebuilds the message panel from
 * empty.
 */
package unnamed;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;

// Listener of the delete confirm load columns button

final class ShowDeleteConfirmListener implements ActionListener {

    private LoadColumnsAction owner;

    // constructeur
    ShowDeleteConfirmListener(LoadColumnsAction parent) {
        owner = parent;
    }

    public final void actionPerformed(ActionEvent ae) {

        // Clearing first keeps warning labels created on earlier clicks from piling up. The
        // question label, removed here too, is added back below.
        owner.parent.confirmPanel.removeAll();

        owner.parent.confirmFrame.setVisible(true);
        owner.parent.confirmFrame.setSize(500, 160);
        owner.parent.confirmFrame.setLocation(400, 100);
        owner.parent.confirmFrame.setLayout(new GridLayout(0, 1));


        // With no box ticked, the warnings are created fresh each time and added before the
        // question. Otherwise only the question text is set, and the font set on an earlier
        // no-condition click stays.
        if (!drop_data.anySelected(owner.parent.firstCheckBoxes)) {
            owner.parent.confirmLabel.setText("Êtes vous sûr de vouloir supprimer ces données de la table " + owner.parent.tableCombo.getSelectedItem().toString().trim() + "?");
            owner.parent.confirmLabel.setFont(new Font("myfont", Font.BOLD, 10));

            final JLabel infoMessage = new JLabel("Vous n'avez pas spécifié les conditions de la suppression.");
            infoMessage.setFont(new Font("myfont", Font.BOLD, 10));

            final JLabel infoMessage2 = new JLabel("Dans ce cas toutes les données contenues dans la table seront supprimer.");
            infoMessage2.setFont(new Font("myfont", Font.BOLD, 10));

            owner.parent.confirmPanel.add(infoMessage);
            owner.parent.confirmPanel.add(infoMessage2);

        } else {
            owner.parent.confirmLabel.setText("Êtes vous sûr de vouloir supprimer ces données de la table " + owner.parent.tableCombo.getSelectedItem().toString().trim() + "?");
        }


        // The question always goes in after any warnings, so it follows them in the panel.
        owner.parent.confirmPanel.add(owner.parent.confirmLabel);
        owner.parent.buttonsPanel.add(owner.parent.yesButton);
        owner.parent.buttonsPanel.add(owner.parent.noButton);

        owner.parent.confirmFrame.add(owner.parent.confirmPanel);
        owner.parent.confirmFrame.add(owner.parent.buttonsPanel);
    }
}
