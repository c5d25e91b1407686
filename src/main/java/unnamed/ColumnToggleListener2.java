package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enables or disables the controls of one column row to match that row's check box.
 */
final class ColumnToggleListener2 implements ActionListener {

    private MainWindow owner;
    private int index;
    
    /**
     * index is 1-based. All ten arrays are read at index - 1 and must have that slot; an index of
     * 0 throws.
     */
    ColumnToggleListener2(MainWindow owner, int index) {
        this.owner = owner;
        this.index = index;
        
    }

    public final void actionPerformed(ActionEvent event) {

        // si l'on coche la ligne correspondante
        if (this.owner.panel.checkBoxes[this.index - 1].isSelected()) {

            // alors elle devient éditable, son champ extra est rendu visible, et ses listes de choix sont activées
            this.owner.panel.editFields[this.index - 1].setEditable(true);
            this.owner.panel.extraFields[this.index - 1].setVisible(true);
            this.owner.panel.extraLabels[this.index - 1].setVisible(true);
            this.owner.panel.firstCombos[this.index - 1].setEnabled(true);
            this.owner.panel.secondCombos[this.index - 1].setEnabled(true);
            this.owner.panel.thirdCombos[this.index - 1].setEnabled(true);
            this.owner.panel.fourthCombos[this.index - 1].setEnabled(true);
            this.owner.panel.fifthCombos[this.index - 1].setEnabled(true);
            this.owner.panel.sixthCombos[this.index - 1].setEnabled(true);
            
        } else {

            // sinon elle devient non éditable, le champ extra est rendu invisible, et les listes de choix sont désactivées
            this.owner.panel.editFields[this.index - 1].setEditable(false);            
            this.owner.panel.extraFields[this.index - 1].setVisible(false);
            this.owner.panel.extraLabels[this.index - 1].setVisible(false);
            this.owner.panel.firstCombos[this.index - 1].setEnabled(false);
            this.owner.panel.secondCombos[this.index - 1].setEnabled(false);
            this.owner.panel.thirdCombos[this.index - 1].setEnabled(false);
            this.owner.panel.fourthCombos[this.index - 1].setEnabled(false);
            this.owner.panel.fifthCombos[this.index - 1].setEnabled(false);
            this.owner.panel.sixthCombos[this.index - 1].setEnabled(false);

        }

    }

}
