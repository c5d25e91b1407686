package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Rebuilds one condition row of the create-table panel after its check box or type changes.
 * rowIndex selects the same slot in every per-row array of owner.panel.
 */
final class OperatorSelectionListener
  implements ActionListener
{
  private int rowIndex;
  private CreateTableHolder owner;
  
  OperatorSelectionListener(CreateTableHolder context, int index) {
    this.owner = context;
    this.rowIndex = index;
  }

  /**
   * Both the operator list and the condition panel are emptied first, so repeated events never
   * stack duplicate operators or widgets.
   */
  public final void actionPerformed(ActionEvent evt) {
    this.owner.panel.operatorCombos[this.rowIndex].removeAllItems();
    this.owner.panel.conditionPanels[this.rowIndex].removeAll();
    // An unchecked row is only hidden; its condition panel stays empty until the row is checked
    // again.
    if (this.owner.panel.checkBoxes[this.rowIndex].isSelected()) {
      // equals is called on the selected item, so the type combo must have a selection here or a
      // NullPointerException is thrown.
      if (this.owner.panel.typeCombos[this.rowIndex].getSelectedItem().equals("TEXT")) {
        this.owner.panel.operatorCombos[this.rowIndex].addItem("=");
        this.owner.panel.operatorCombos[this.rowIndex].addItem("Commen\u00c1ant par");
        this.owner.panel.operatorCombos[this.rowIndex].addItem("Se terminant par");
        this.owner.panel.operatorCombos[this.rowIndex].addItem("Contenant");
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
      // The value field is made visible even for date and time types, but it only shows once it is
      // added back to the condition panel.
      this.owner.panel.valueFields[this.rowIndex].setVisible(true);
      this.owner.panel.conditionPanels[this.rowIndex].setVisible(true);
      // DATE, TIME and TIMESTAMP replace the value field with day/month/year and/or
      // hour/minute/second combos; any other type, TEXT included, gets the value field.
      if (this.owner.panel.typeCombos[this.rowIndex].getSelectedItem().equals("DATE")) {
        this.owner.panel.conditionPanels[this.rowIndex].add(this.owner.panel.dayCombos[this.rowIndex]);
        this.owner.panel.conditionPanels[this.rowIndex].add(this.owner.panel.monthCombos[this.rowIndex]);
        this.owner.panel.conditionPanels[this.rowIndex].add(this.owner.panel.yearCombos[this.rowIndex]);
        // Swing takes a component from its old parent before adding it, so re-adding the condition
        // panel leaves one copy in the cell panel.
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
