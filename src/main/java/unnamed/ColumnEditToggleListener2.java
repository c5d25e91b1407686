package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Toggles one column row of the form on or off. columnIndex is 1-based, so it must be at least 1,
 * and every array needs at least columnIndex entries.
 */
final class ColumnEditToggleListener2 implements ActionListener {

	private AlterForm owner;
	private int columnIndex;
	
	ColumnEditToggleListener2(final AlterForm owner, final int columnIndex) {
		this.owner = owner;
		this.columnIndex = columnIndex;
	}
	
	@Override
	public final void actionPerformed(final ActionEvent evt) {
		
		if(owner.form.checkBoxes[columnIndex - 1].isSelected()) {
			
			// When checked, the name field becomes editable, the row's labels appear, and all its
			// combos are enabled.
			owner.form.valueFields[columnIndex - 1].setEditable(true);
			
			owner.form.hintLabels[columnIndex - 1].setVisible(true);
			
			owner.form.nameLabels[columnIndex - 1].setVisible(true);
			
			owner.form.typeLabels[columnIndex - 1].setVisible(true);
			
			owner.form.headerLabels[columnIndex - 1].setVisible(true);
			
			owner.form.statusLabels[columnIndex - 1].setVisible(true);
			
			owner.form.typeCombos[columnIndex - 1].setEnabled(true);
			
			owner.form.lengthCombos[columnIndex - 1].setEnabled(true);
			
			owner.form.defaultCombos[columnIndex - 1].setEnabled(true);
			
			owner.form.constraintCombos[columnIndex - 1].setEnabled(true);
			
			owner.form.keyCombos[columnIndex - 1].setEnabled(true);
			
			owner.form.nullCombos[columnIndex - 1].setEnabled(true);
		}
		
		else {
			
			owner.form.valueFields[columnIndex - 1].setEditable(false);
			// Unchecking also clears the typed value, so re-checking starts from an empty field.
			owner.form.valueFields[columnIndex - 1].setText("");
			
			owner.form.hintLabels[columnIndex - 1].setVisible(false);
			owner.form.nameLabels[columnIndex - 1].setVisible(false);
			owner.form.typeLabels[columnIndex - 1].setVisible(false);
			
			owner.form.headerLabels[columnIndex - 1].setVisible(false);
			
			owner.form.statusLabels[columnIndex - 1].setVisible(false);
					
			owner.form.typeCombos[columnIndex - 1].setEnabled(false);
			
			owner.form.lengthCombos[columnIndex - 1].setEnabled(false);
			
			owner.form.defaultCombos[columnIndex - 1].setEnabled(false);
			
			owner.form.constraintCombos[columnIndex - 1].setEnabled(false);
			
			owner.form.keyCombos[columnIndex - 1].setEnabled(false);
			
			owner.form.nullCombos[columnIndex - 1].setEnabled(false);
		}
	}

}
