/*
 * Turns the filter controls of one column row on or off to match that row's filter checkbox. Each
 * click reads the checkbox state and then applies the same on/off choice to every parallel control
 * array on the owner's form. A checked box makes the value field editable, shows the operator
 * widgets and enables the date and time combos. An unchecked box reverses all of that and also
 * empties the value field.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ColumnEditToggleListener2 implements ActionListener {

	private QueryFieldsListener owner;
	private int columnIndex;
	
	/**
	 * columnIndex is 1-based, so each array access below subtracts one; column 1 uses slot 0.
	 */
	ColumnEditToggleListener2(final QueryFieldsListener owner, final int columnIndex) {
		this.owner = owner;
		this.columnIndex = columnIndex;
	}
	
	@Override
	public final void actionPerformed(final ActionEvent evt) {
		
		if(owner.form.filterChecks[columnIndex - 1].isSelected()) {
			
			owner.form.valueFields[columnIndex - 1].setEditable(true);
			
			owner.form.hintLabels[columnIndex - 1].setVisible(true);
			
			owner.form.operatorLabels[columnIndex - 1].setVisible(true);
			
			owner.form.operatorCombos[columnIndex - 1].setVisible(true);
			
			owner.form.andChecks[columnIndex - 1].setVisible(true);
			
			owner.form.monthChecks[columnIndex - 1].setVisible(true);
			
			owner.form.dayCombos[columnIndex - 1].setEnabled(true);
			
			owner.form.monthCombos[columnIndex - 1].setEnabled(true);
			
			owner.form.yearCombos[columnIndex - 1].setEnabled(true);
			
			owner.form.hourCombos[columnIndex - 1].setEnabled(true);
			
			owner.form.minuteCombos[columnIndex - 1].setEnabled(true);
			
			owner.form.secondCombos[columnIndex - 1].setEnabled(true);
		}
		
		else {
			
			// The text is cleared as well as locked, so re-checking the row starts from an empty
			// field.
			owner.form.valueFields[columnIndex - 1].setEditable(false);
			owner.form.valueFields[columnIndex - 1].setText("");
			
			owner.form.hintLabels[columnIndex - 1].setVisible(false);
			owner.form.operatorLabels[columnIndex - 1].setVisible(false);
			owner.form.operatorCombos[columnIndex - 1].setVisible(false);
			
			owner.form.andChecks[columnIndex - 1].setVisible(false);
			
			owner.form.monthChecks[columnIndex - 1].setVisible(false);
					
			owner.form.dayCombos[columnIndex - 1].setEnabled(false);
			
			owner.form.monthCombos[columnIndex - 1].setEnabled(false);
			
			owner.form.yearCombos[columnIndex - 1].setEnabled(false);
			
			owner.form.hourCombos[columnIndex - 1].setEnabled(false);
			
			owner.form.minuteCombos[columnIndex - 1].setEnabled(false);
			
			owner.form.secondCombos[columnIndex - 1].setEnabled(false);
		}
	}

}
