package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows or hides one constraint row's table combo, value field and row box to follow that row's
 * primary key check box.
 */
final class RowToggleListener2 implements ActionListener {

    private ConstraintSubmitListener owner;
    private int index;
    
    /**
     * index is 1-based: every array is read at index - 1, so an index of 0 throws
     * ArrayIndexOutOfBoundsException.
     */
    RowToggleListener2(ConstraintSubmitListener owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    public final void actionPerformed(ActionEvent event) {

        if (this.owner.constraintWindow.primaryKeyChecks[this.index - 1].isSelected()) {

            this.owner.constraintWindow.tableCombos[this.index - 1].setVisible(true);
            this.owner.constraintWindow.valueFields[this.index - 1].setVisible(true);
            this.owner.constraintWindow.rowBoxes[this.index - 1].setVisible(true);
            
        } else {
            
            this.owner.constraintWindow.tableCombos[this.index - 1].setVisible(false);
            this.owner.constraintWindow.valueFields[this.index - 1].setVisible(false);
            this.owner.constraintWindow.rowBoxes[this.index - 1].setVisible(false);
            
        }
        
    }

}
