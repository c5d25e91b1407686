package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * English version of the condition-row rebuild, owned by NextButtonListener; rowIndex selects one
 * slot in each per-row array of owner.panel.
 */
final class OperatorSelectionListenerEn
  implements ActionListener
{
  private int rowIndex;
  
  private NextButtonListener owner;
  
  OperatorSelectionListenerEn(NextButtonListener context, int index) {
    this.owner = context;
    this.rowIndex = index;
  }
  
  /**
   * Operators and condition widgets are cleared before anything is added, so firing twice never
   * duplicates them.
   */
  public final void actionPerformed(ActionEvent evt) {
    this.owner.panel.operatorCombos[this.rowIndex].removeAllItems();
    this.owner.panel.conditionPanels[this.rowIndex].removeAll();
    // Unchecked rows are just hidden and keep an empty condition panel.
    if (this.owner.panel.checkBoxes[this.rowIndex].isSelected()) {
      // The type combo must have a selection, because equals is called on the selected item.
      if (this.owner.panel.typeCombos[this.rowIndex].getSelectedItem().equals("TEXT")) {
        this.owner.panel.operatorCombos[this.rowIndex].addItem("=");
        this.owner.panel.operatorCombos[this.rowIndex].addItem("Starting with");
        this.owner.panel.operatorCombos[this.rowIndex].addItem("Ends with");
        this.owner.panel.operatorCombos[this.rowIndex].addItem("Contents");
      }
      else {
        this.owner.panel.operatorCombos[this.rowIndex].addItem("=");
        this.owner.panel.operatorCombos[this.rowIndex].addItem("<");
        this.owner.panel.operatorCombos[this.rowIndex].addItem(">");
        this.owner.panel.operatorCombos[this.rowIndex].addItem("<=");
        this.owner.panel.operatorCombos[this.rowIndex].addItem(">=");
        this.owner.panel.operatorCombos[this.rowIndex].addItem("<>");
      }
      this.owner.panel.operatorCombos[this.rowIndex].setVisible(true);
      // The value field is visible here, but only types outside DATE, TIME and TIMESTAMP put it
      // back into the condition panel.
      this.owner.panel.valueFields[this.rowIndex].setVisible(true);
      this.owner.panel.conditionPanels[this.rowIndex].setVisible(true);
      // Date and time types get day/month/year and/or hour/minute/second combos in place of free
      // text; TEXT and every other type use the value field.
      if (this.owner.panel.typeCombos[this.rowIndex].getSelectedItem().equals("DATE")) {
        this.owner.panel.conditionPanels[this.rowIndex].add(this.owner.panel.dayCombos[this.rowIndex]);
        this.owner.panel.conditionPanels[this.rowIndex].add(this.owner.panel.monthCombos[this.rowIndex]);
        this.owner.panel.conditionPanels[this.rowIndex].add(this.owner.panel.yearCombos[this.rowIndex]);
        // Adding a component moves it from any previous parent, so the cell panel never holds two
        // copies of the condition panel.
        this.owner.panel.cellPanels[this.rowIndex].add(this.owner.panel.conditionPanels[this.rowIndex]);
      }
      else if (this.owner.panel.typeCombos[this.rowIndex].getSelectedItem().equals("TIME")) {
        this.owner.panel.conditionPanels[this.rowIndex].add(this.owner.panel.hourCombos[this.rowIndex]);
        this.owner.panel.conditionPanels[this.rowIndex].add(this.owner.panel.minuteCombos[this.rowIndex]);
        this.owner.panel.conditionPanels[this.rowIndex].add(this.owner.panel.secondCombos[this.rowIndex]);
        this.owner.panel.cellPanels[this.rowIndex].add(this.owner.panel.conditionPanels[this.rowIndex]);
      }
      else if (this.owner.panel.typeCombos[this.rowIndex].getSelectedItem().equals("TIMESTAMP")) {
        this.owner.panel.conditionPanels[this.rowIndex].add(this.owner.panel.dayCombos[this.rowIndex]);
        this.owner.panel.conditionPanels[this.rowIndex].add(this.owner.panel.monthCombos[this.rowIndex]);
        this.owner.panel.conditionPanels[this.rowIndex].add(this.owner.panel.yearCombos[this.rowIndex]);
        this.owner.panel.conditionPanels[this.rowIndex].add(this.owner.panel.hourCombos[this.rowIndex]);
        this.owner.panel.conditionPanels[this.rowIndex].add(this.owner.panel.minuteCombos[this.rowIndex]);
        this.owner.panel.conditionPanels[this.rowIndex].add(this.owner.panel.secondCombos[this.rowIndex]);
        this.owner.panel.cellPanels[this.rowIndex].add(this.owner.panel.conditionPanels[this.rowIndex]);
      }
      else {
        this.owner.panel.conditionPanels[this.rowIndex].add(this.owner.panel.valueFields[this.rowIndex]);
        this.owner.panel.cellPanels[this.rowIndex].add(this.owner.panel.conditionPanels[this.rowIndex]);
      }
    }
    else {
      this.owner.panel.operatorCombos[this.rowIndex].setVisible(false);
      this.owner.panel.valueFields[this.rowIndex].setVisible(false);
      this.owner.panel.conditionPanels[this.rowIndex].setVisible(false);
    }
  }
}
