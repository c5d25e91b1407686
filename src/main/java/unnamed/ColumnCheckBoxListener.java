/*
 * Switches one filter row's input widgets on or off when that row's checkbox is clicked. All the
 * widgets are read from arrays held by the owner's own owner. When the box becomes checked, the
 * row's widgets are enabled, unless the row's type is "int8". When it becomes unchecked, they are
 * always disabled.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ColumnCheckBoxListener implements ActionListener {
    
    /**
     * One-based row number, so every array access subtracts 1; a value of 0 would make the first
     * access throw.
     */
    private int rowIndex;
	private String columnType;
	private DropDataListener owner;

    ColumnCheckBoxListener(DropDataListener owner,int rowIndex,String columnType) {
        super();
        this.owner = owner;
        this.rowIndex = rowIndex;
        this.columnType = columnType;

    }
    
    public final void actionPerformed(final ActionEvent actionEvent) {
        // Reads the checkbox state after the click, so this branch runs when the box has just been
        // checked.
        if (this.owner.owner.dropBoxes[this.rowIndex - 1].isSelected()) {
            // A checked "int8" row leaves every widget in whatever state it already had, so they
            // stay disabled.
            if (!this.columnType.equals("int8")) {
                this.owner.owner.valueFields[this.rowIndex - 1].setEditable(true);
                this.owner.owner.namesCombos[this.rowIndex - 1].setVisible(true);
                this.owner.owner.dateBoxes[this.rowIndex - 1].setVisible(true);
                this.owner.owner.typesCombos[this.rowIndex - 1].setEnabled(true);
                this.owner.owner.keysCombos[this.rowIndex - 1].setEnabled(true);
                this.owner.owner.referencesCombos[this.rowIndex - 1].setEnabled(true);
                this.owner.owner.actionCombos[this.rowIndex - 1].setEnabled(true);
                this.owner.owner.operatorCombos[this.rowIndex - 1].setEnabled(true);
                this.owner.owner.valueCombos[this.rowIndex - 1].setEnabled(true);
            }
        }
        else {
            // Unchecking disables the row whatever its column type, so an "int8" row is covered
            // here too.
            this.owner.owner.valueFields[this.rowIndex - 1].setEditable(false);
            this.owner.owner.namesCombos[this.rowIndex - 1].setVisible(false);
            this.owner.owner.dateBoxes[this.rowIndex - 1].setVisible(false);
            this.owner.owner.typesCombos[this.rowIndex - 1].setEnabled(false);
            this.owner.owner.keysCombos[this.rowIndex - 1].setEnabled(false);
            this.owner.owner.referencesCombos[this.rowIndex - 1].setEnabled(false);
            this.owner.owner.actionCombos[this.rowIndex - 1].setEnabled(false);
            this.owner.owner.operatorCombos[this.rowIndex - 1].setEnabled(false);
            this.owner.owner.valueCombos[this.rowIndex - 1].setEnabled(false);
        }
    }
}
