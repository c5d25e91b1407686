package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * @discription This class is used to implement the response operation when
 *              clicking the "select" flag in the update page.
 */
final class ColumnToggleListener implements ActionListener {
  /**
   * columnIndex is 1-based: every array is read at columnIndex - 1, so 0 throws.
   */
  private int columnIndex;
  private MainWindow owner;

  ColumnToggleListener(MainWindow parent, int index) {
    owner = parent;
    columnIndex = index;
  }

  /**
   * Makes the row's widgets follow the select checkbox. Checking makes the name editable, shows
   * the operator and field box, and enables the six combos; unchecking reverses all of it.
   */
  public final void actionPerformed(ActionEvent evenement) {
    if (owner.updatePanel.selectChecks[columnIndex - 1].isSelected()) {
      owner.updatePanel.nameFields[columnIndex - 1].setEditable(true);
      owner.updatePanel.operatorCombos[columnIndex - 1].setVisible(true);
      owner.updatePanel.fieldBoxes[columnIndex - 1].setVisible(true);

      // Enable all next items
      owner.updatePanel.updateCombos[columnIndex - 1].setEnabled(true);
      owner.updatePanel.orderCombos[columnIndex - 1].setEnabled(true);
      owner.updatePanel.groupCombos[columnIndex - 1].setEnabled(true);
      owner.updatePanel.joinCombos[columnIndex - 1].setEnabled(true);
      owner.updatePanel.conditionCombos[columnIndex - 1].setEnabled(true);
      owner.updatePanel.extraCombos[columnIndex - 1].setEnabled(true);
    } else {
      // If unchecked
      owner.updatePanel.nameFields[columnIndex - 1].setEditable(false);
      owner.updatePanel.operatorCombos[columnIndex - 1].setVisible(false);
      owner.updatePanel.fieldBoxes[columnIndex - 1].setVisible(false);
      // Disable all next items
      owner.updatePanel.updateCombos[columnIndex - 1].setEnabled(false);
      owner.updatePanel.orderCombos[columnIndex - 1].setEnabled(false);
      owner.updatePanel.groupCombos[columnIndex - 1].setEnabled(false);
      owner.updatePanel.joinCombos[columnIndex - 1].setEnabled(false);
      owner.updatePanel.conditionCombos[columnIndex - 1].setEnabled(false);
      owner.updatePanel.extraCombos[columnIndex - 1].setEnabled(false);
    }

  }
}
