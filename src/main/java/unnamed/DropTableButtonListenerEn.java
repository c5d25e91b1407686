/*
 * Checks the drop-table form, then lays out and shows the owner's confirmation window naming the
 * selected table. A database entry starting with "--" counts as no choice, and an empty table
 * combo also stops the flow with an error dialog. Only when both checks pass are the shared label,
 * panels and yes/no buttons put into confirmFrame.
 */
package unnamed;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DropTableButtonListenerEn implements ActionListener {

    private drop_table_en owner;
    
    DropTableButtonListenerEn(drop_table_en owner) {
        this.owner = owner;
        
    }

    public final void actionPerformed(ActionEvent event) {
        
        // si aucune base de données n'est choisie
        if (this.owner.databaseCombo.getSelectedItem().toString().startsWith("--")) {
            new ErrorDialog("Error!!!", "Please choose database");
        } else {

            // si il n'y a pas de table dans la base de données choisie
            if (this.owner.tableCombo.getItemCount() == 0) {
                new ErrorDialog("Error!!!", "Sorry there is no table in this database");
            } else {

                // affichage de la boîte de confirmation
                this.owner.confirmFrame.setVisible(true);
                this.owner.confirmFrame.setSize(500, 160);
                this.owner.confirmFrame.setLocation(400, 100);
                // A one-column grid stacks the two panels added at the end.
                this.owner.confirmFrame.setLayout(new GridLayout(0, 1));
                
                this.owner.iconLabel.setText("Are you sure you want suppress table the " + this.owner.tableCombo.getSelectedItem().toString().trim() + "?");
                this.owner.iconLabel.setFont(new Font("myfont", Font.BOLD, 10));
                this.owner.contentPanel.add(this.owner.iconLabel);

                // The buttons go into iconPanel and the label into contentPanel; the frame then
                // shows contentPanel above iconPanel.
                this.owner.iconPanel.add(this.owner.yesButton);
                this.owner.iconPanel.add(this.owner.noButton);
                this.owner.confirmFrame.add(this.owner.contentPanel);
                this.owner.confirmFrame.add(this.owner.iconPanel);

            }

        }

    }

}
