/*
 * One instance is made for each constraint row and keeps that row's number. On each click it reads
 * the row's check box in the owner's resultHolder and sets the three inputs of the same row to
 * match.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows or hides one constraint row's operator combo, value field and date/time box to follow
 * that row's check (RESTRICTION) box.
 */
final class RowToggleListener2 implements ActionListener {

    private ConstraintSubmitListener owner;
    private int index;
    
    RowToggleListener2(ConstraintSubmitListener owner, int index) {
        this.owner = owner;
        // The index is 1-based: every array access subtracts one, so index 1 addresses element 0,
        // and 0 or a value above the array length throws.
        this.index = index;
    }

    public final void actionPerformed(ActionEvent event) {

        // The box's state has already changed by the time the action fires, so the check reads the
        // new value.
        if (this.owner.resultHolder.checkChecks[this.index - 1].isSelected()) {

            this.owner.resultHolder.operatorCombos[this.index - 1].setVisible(true);
            this.owner.resultHolder.valueFields[this.index - 1].setVisible(true);
            this.owner.resultHolder.dateTimeBoxes[this.index - 1].setVisible(true);
            
        } else {
            
            this.owner.resultHolder.operatorCombos[this.index - 1].setVisible(false);
            this.owner.resultHolder.valueFields[this.index - 1].setVisible(false);
            this.owner.resultHolder.dateTimeBoxes[this.index - 1].setVisible(false);
            
        }
        
    }

}
