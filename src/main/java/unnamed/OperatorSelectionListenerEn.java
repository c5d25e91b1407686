/*
 * Keeps one condition row of the English create-table form in step with its check box and type
 * combo, working on the per-row arrays of owner.form. Each call empties the row's operator combo
 * and extra box. It then either hides the row's controls when the row is unchecked, or refills the
 * operators for the type and rebuilds the extra box with date/time combos or the value field.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * English version of the condition-row rebuild, owned by CreateTableNextListenerEn; rowIndex selects one
 * slot in each per-row array of owner.form.
 */
final class OperatorSelectionListenerEn
  implements ActionListener
{
  /**
   * Slot of this row in each per-row array of owner.form; it must be below every array's length.
   */
  private int rowIndex;
  
  private CreateTableNextListenerEn owner;
  
  OperatorSelectionListenerEn(CreateTableNextListenerEn context, int index) {
    this.owner = context;
    this.rowIndex = index;
  }
  
  public final void actionPerformed(ActionEvent evt) {
    // Emptying both first keeps repeated events from stacking duplicate operators or components.
    this.owner.form.operatorCombos[this.rowIndex].removeAllItems();
    this.owner.form.extraBoxes[this.rowIndex].removeAll();
    if (this.owner.form.checkChecks[this.rowIndex].isSelected()) {
      // TEXT gets four text-match entries; other types get six comparisons, e.g. NUMERIC offers =
      // < > <= >= <>.
      if (this.owner.form.typeCombos[this.rowIndex].getSelectedItem().equals("TEXT")) {
        this.owner.form.operatorCombos[this.rowIndex].addItem("=");
        this.owner.form.operatorCombos[this.rowIndex].addItem("Starting with");
        this.owner.form.operatorCombos[this.rowIndex].addItem("Ends with");
        this.owner.form.operatorCombos[this.rowIndex].addItem("Contents");
      }
      else {
        this.owner.form.operatorCombos[this.rowIndex].addItem("=");
        this.owner.form.operatorCombos[this.rowIndex].addItem("<");
        this.owner.form.operatorCombos[this.rowIndex].addItem(">");
        this.owner.form.operatorCombos[this.rowIndex].addItem("<=");
        this.owner.form.operatorCombos[this.rowIndex].addItem(">=");
        this.owner.form.operatorCombos[this.rowIndex].addItem("<>");
      }
      this.owner.form.operatorCombos[this.rowIndex].setVisible(true);
      this.owner.form.valueFields[this.rowIndex].setVisible(true);
      this.owner.form.extraBoxes[this.rowIndex].setVisible(true);
      // Date parts are added day, month, year, the reverse of the French form's year, month, day
      // order.
      if (this.owner.form.typeCombos[this.rowIndex].getSelectedItem().equals("DATE")) {
        this.owner.form.extraBoxes[this.rowIndex].add(this.owner.form.dayCombos[this.rowIndex]);
        this.owner.form.extraBoxes[this.rowIndex].add(this.owner.form.monthCombos[this.rowIndex]);
        this.owner.form.extraBoxes[this.rowIndex].add(this.owner.form.yearCombos[this.rowIndex]);
        // Re-adding extraBoxes moves it to the end of columnBoxes, since Container.add detaches it
        // from its current parent first.
        this.owner.form.columnBoxes[this.rowIndex].add(this.owner.form.extraBoxes[this.rowIndex]);
      }
      else if (this.owner.form.typeCombos[this.rowIndex].getSelectedItem().equals("TIME")) {
        this.owner.form.extraBoxes[this.rowIndex].add(this.owner.form.hourCombos[this.rowIndex]);
        this.owner.form.extraBoxes[this.rowIndex].add(this.owner.form.minuteCombos[this.rowIndex]);
        this.owner.form.extraBoxes[this.rowIndex].add(this.owner.form.secondCombos[this.rowIndex]);
        this.owner.form.columnBoxes[this.rowIndex].add(this.owner.form.extraBoxes[this.rowIndex]);
      }
      else if (this.owner.form.typeCombos[this.rowIndex].getSelectedItem().equals("TIMESTAMP")) {
        this.owner.form.extraBoxes[this.rowIndex].add(this.owner.form.dayCombos[this.rowIndex]);
        this.owner.form.extraBoxes[this.rowIndex].add(this.owner.form.monthCombos[this.rowIndex]);
        this.owner.form.extraBoxes[this.rowIndex].add(this.owner.form.yearCombos[this.rowIndex]);
        this.owner.form.extraBoxes[this.rowIndex].add(this.owner.form.hourCombos[this.rowIndex]);
        this.owner.form.extraBoxes[this.rowIndex].add(this.owner.form.minuteCombos[this.rowIndex]);
        this.owner.form.extraBoxes[this.rowIndex].add(this.owner.form.secondCombos[this.rowIndex]);
        this.owner.form.columnBoxes[this.rowIndex].add(this.owner.form.extraBoxes[this.rowIndex]);
      }
      else {
        this.owner.form.extraBoxes[this.rowIndex].add(this.owner.form.valueFields[this.rowIndex]);
        this.owner.form.columnBoxes[this.rowIndex].add(this.owner.form.extraBoxes[this.rowIndex]);
      }
    }
    else {
      // The extra box is already empty here; hiding the controls leaves them in place for the next
      // check.
      this.owner.form.operatorCombos[this.rowIndex].setVisible(false);
      this.owner.form.valueFields[this.rowIndex].setVisible(false);
      this.owner.form.extraBoxes[this.rowIndex].setVisible(false);
    }
  }
}
