/*
 * Keeps one condition row of the create-table form in step with its check box and type combo. An
 * unchecked row hides its operator combo, value field and extra box. A checked row gets an
 * operator list that fits the type and a box holding either date/time combos or the value field.
 * All state lives in the per-row arrays of owner.holder, which it shares with the owning
 * CreateTableNextListener, and each call rebuilds the row from scratch.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Rebuilds one condition row of the create-table panel after its check box or type changes.
 * rowIndex selects the same slot in every per-row array of owner.holder.
 */
final class OperatorSelectionListener
  implements ActionListener
{
  /**
   * Slot of this row in every per-row array of owner.holder; it must be below each array's length.
   */
  private int rowIndex;
  private CreateTableNextListener owner;
  
  /**
   * The index fixes which row every later event rebuilds.
   */
  OperatorSelectionListener(CreateTableNextListener context, int index) {
    this.owner = context;
    this.rowIndex = index;
  }

  public final void actionPerformed(ActionEvent evt) {
    // Both the operator list and the extra box are emptied first, so repeated events do not pile
    // up duplicate operators or components.
    this.owner.holder.operatorCombos[this.rowIndex].removeAllItems();
    this.owner.holder.hiddenBoxes[this.rowIndex].removeAll();
    if (this.owner.holder.checkBoxes[this.rowIndex].isSelected()) {
      // TEXT gets four matching operators; any other type gets the six comparisons, e.g. INTEGER
      // shows = < > <= >= <>.
      if (this.owner.holder.typeCombos[this.rowIndex].getSelectedItem().equals("TEXT")) {
        this.owner.holder.operatorCombos[this.rowIndex].addItem("=");
        this.owner.holder.operatorCombos[this.rowIndex].addItem("Commen\u00e7ant par");
        this.owner.holder.operatorCombos[this.rowIndex].addItem("Se terminant par");
        this.owner.holder.operatorCombos[this.rowIndex].addItem("Contenant");
      }
      else {
        this.owner.holder.operatorCombos[this.rowIndex].addItem("=");
        this.owner.holder.operatorCombos[this.rowIndex].addItem("<");
        this.owner.holder.operatorCombos[this.rowIndex].addItem(">");
        this.owner.holder.operatorCombos[this.rowIndex].addItem("<=");
        this.owner.holder.operatorCombos[this.rowIndex].addItem(">=");
        this.owner.holder.operatorCombos[this.rowIndex].addItem("<>");
      }
      // The value field is made visible here even for date and time types, but removeAll above has
      // already taken it out of hiddenBoxes, so only the last branch puts it on screen.
      this.owner.holder.operatorCombos[this.rowIndex].setVisible(true);
      this.owner.holder.checkValueFields[this.rowIndex].setVisible(true);
      this.owner.holder.hiddenBoxes[this.rowIndex].setVisible(true);
      // DATE, TIME and TIMESTAMP replace the value field with year/month/day and/or
      // hour/minute/second combos; any other type, TEXT included, gets the value field.
      if (this.owner.holder.typeCombos[this.rowIndex].getSelectedItem().equals("DATE")) {
        this.owner.holder.hiddenBoxes[this.rowIndex].add(this.owner.holder.dateYearCombos[this.rowIndex]);
        this.owner.holder.hiddenBoxes[this.rowIndex].add(this.owner.holder.dateMonthCombos[this.rowIndex]);
        this.owner.holder.hiddenBoxes[this.rowIndex].add(this.owner.holder.dateDayCombos[this.rowIndex]);
        // Container.add first removes a component from its old parent, so re-adding hiddenBoxes
        // moves it to the end of columnBoxes rather than duplicating it.
        this.owner.holder.columnBoxes[this.rowIndex].add(this.owner.holder.hiddenBoxes[this.rowIndex]);
      }
      else if (this.owner.holder.typeCombos[this.rowIndex].getSelectedItem().equals("TIME")) {
        this.owner.holder.hiddenBoxes[this.rowIndex].add(this.owner.holder.timeHourCombos[this.rowIndex]);
        this.owner.holder.hiddenBoxes[this.rowIndex].add(this.owner.holder.timeMinuteCombos[this.rowIndex]);
        this.owner.holder.hiddenBoxes[this.rowIndex].add(this.owner.holder.timeSecondCombos[this.rowIndex]);
        this.owner.holder.columnBoxes[this.rowIndex].add(this.owner.holder.hiddenBoxes[this.rowIndex]);
      }
      else if (this.owner.holder.typeCombos[this.rowIndex].getSelectedItem().equals("TIMESTAMP")) {
        this.owner.holder.hiddenBoxes[this.rowIndex].add(this.owner.holder.dateYearCombos[this.rowIndex]);
        this.owner.holder.hiddenBoxes[this.rowIndex].add(this.owner.holder.dateMonthCombos[this.rowIndex]);
        this.owner.holder.hiddenBoxes[this.rowIndex].add(this.owner.holder.dateDayCombos[this.rowIndex]);
        this.owner.holder.hiddenBoxes[this.rowIndex].add(this.owner.holder.timeHourCombos[this.rowIndex]);
        this.owner.holder.hiddenBoxes[this.rowIndex].add(this.owner.holder.timeMinuteCombos[this.rowIndex]);
        this.owner.holder.hiddenBoxes[this.rowIndex].add(this.owner.holder.timeSecondCombos[this.rowIndex]);
        this.owner.holder.columnBoxes[this.rowIndex].add(this.owner.holder.hiddenBoxes[this.rowIndex]);
      }
      else {
        this.owner.holder.hiddenBoxes[this.rowIndex].add(this.owner.holder.checkValueFields[this.rowIndex]);
        this.owner.holder.columnBoxes[this.rowIndex].add(this.owner.holder.hiddenBoxes[this.rowIndex]);
      }
    }
    else {
      // hiddenBoxes is already empty here; the three components are hidden but stay in place for
      // the next check.
      this.owner.holder.operatorCombos[this.rowIndex].setVisible(false);
      this.owner.holder.checkValueFields[this.rowIndex].setVisible(false);
      this.owner.holder.hiddenBoxes[this.rowIndex].setVisible(false);
    }
  }
}
