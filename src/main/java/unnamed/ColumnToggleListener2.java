package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enables or disables the controls of one column row to match that row's check box.
 */
final class ColumnToggleListener2 implements ActionListener {

    private UpdateFieldsListener owner;
    private int index;
    
    /**
     * index is 1-based. All ten arrays are read at index - 1 and must have that slot; an index of
     * 0 throws.
     */
    ColumnToggleListener2(UpdateFieldsListener owner, int index) {
        this.owner = owner;
        this.index = index;
        
    }

    public final void actionPerformed(ActionEvent event) {

        // si l'on coche la ligne correspondante
        if (this.owner.panel.selectChecks[this.index - 1].isSelected()) {

            // alors elle devient éditable, son champ extra est rendu visible, et ses listes de choix sont activées
            this.owner.panel.nameFields[this.index - 1].setEditable(true);
            this.owner.panel.operatorCombos[this.index - 1].setVisible(true);
            this.owner.panel.fieldBoxes[this.index - 1].setVisible(true);
            this.owner.panel.whereYearCombos[this.index - 1].setEnabled(true);
            this.owner.panel.whereMonthCombos[this.index - 1].setEnabled(true);
            this.owner.panel.whereDayCombos[this.index - 1].setEnabled(true);
            this.owner.panel.whereHourCombos[this.index - 1].setEnabled(true);
            this.owner.panel.whereMinuteCombos[this.index - 1].setEnabled(true);
            this.owner.panel.whereSecondCombos[this.index - 1].setEnabled(true);
            
        } else {

            // sinon elle devient non éditable, le champ extra est rendu invisible, et les listes de choix sont désactivées
            this.owner.panel.nameFields[this.index - 1].setEditable(false);            
            this.owner.panel.operatorCombos[this.index - 1].setVisible(false);
            this.owner.panel.fieldBoxes[this.index - 1].setVisible(false);
            this.owner.panel.whereYearCombos[this.index - 1].setEnabled(false);
            this.owner.panel.whereMonthCombos[this.index - 1].setEnabled(false);
            this.owner.panel.whereDayCombos[this.index - 1].setEnabled(false);
            this.owner.panel.whereHourCombos[this.index - 1].setEnabled(false);
            this.owner.panel.whereMinuteCombos[this.index - 1].setEnabled(false);
            this.owner.panel.whereSecondCombos[this.index - 1].setEnabled(false);

        }

    }

}
