/*
 * Checks that a database and a table are chosen in drop_table's form, then fills and shows its
 * confirmation frame with a question naming the table and the yes and no buttons. This listener
 * itself changes nothing in the database.
 */
package unnamed;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DropTableButtonListener implements ActionListener {

    private drop_table dropTableDialog;

    DropTableButtonListener(drop_table dropTableDialog) {

        super();
        this.dropTableDialog = dropTableDialog;

    }

    public final void actionPerformed(ActionEvent actionEvent) {

        if (dropTableDialog.databaseCombo.getSelectedItem().toString().startsWith("--")) {

            new ErrorDialog("Erreur!!!", "Veuillez choisir une base de données");                        
            return;

        }

        if (dropTableDialog.tableCombo.getItemCount() == 0) {

            new ErrorDialog("Erreur!!!", "Désolé il n'y a pas de table dans cette base");                        
            return;

        }

        dropTableDialog.confirmFrame.setVisible(true);
        dropTableDialog.confirmFrame.setSize(500, 160);
        dropTableDialog.confirmFrame.setLocation(400, 100);

        // A one-column grid stacks the question panel above the button panel.
        dropTableDialog.confirmFrame.setLayout(new GridLayout(0, 1));
        // trim strips the spaces around the combo item, so " t1" is shown as t1.
        dropTableDialog.confirmLabel.setText("Êtes vous sûr de vouloir supprimer la table "+dropTableDialog.tableCombo.getSelectedItem().toString().trim()+"?");
        dropTableDialog.confirmLabel.setFont(new Font("myfont", Font.BOLD, 10));

        // The same shared components are added on every click; a Swing component has one parent,
        // so a second add moves it rather than duplicating it.
        dropTableDialog.confirmPanel.add(dropTableDialog.confirmLabel);

        dropTableDialog.confirmButtonPanel.add(dropTableDialog.yesButton);
        dropTableDialog.confirmButtonPanel.add(dropTableDialog.noButton);

        dropTableDialog.confirmFrame.add(dropTableDialog.confirmPanel);
        dropTableDialog.confirmFrame.add(dropTableDialog.confirmButtonPanel);


    }

}
