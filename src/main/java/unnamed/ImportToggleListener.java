package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ImportToggleListener implements ActionListener {
    
    ImportToggleListener(import_db_en owner) {
        this.owner = owner;
    }
    
    private import_db_en owner;

    /**
     * Checking the file box shows the file rows, hides the sheet rows and unchecks the sheet box.
     * Unchecking it only hides the file rows.
     */
    public final void actionPerformed(ActionEvent event) {

        if (this.owner.fileCheck.isSelected()) {
            this.owner.fileRow.setVisible(true);
            this.owner.fileRow2.setVisible(true);
            this.owner.sheetRow.setVisible(false);
            this.owner.sheetRow2.setVisible(false);
            
            this.owner.sheetCheck.setSelected(false);
        } else {
            this.owner.fileRow.setVisible(false);
            this.owner.fileRow2.setVisible(false);
        }

    }

}
