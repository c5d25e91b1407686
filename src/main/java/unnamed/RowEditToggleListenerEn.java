/*
 * Enables or disables one row of the update form's filter controls to match that row's check box
 * in owner.view.primaryKeyChecks. The filter field's editability and the enabled state of the
 * comparison, value and time combos and the time box all follow the box. When the test on typeName
 * passes, the row's browse button is also shown or hidden to match.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * @discription This class is used to implement the response operation when
 *              clicking the "select" flag in the update page.
 * @param columnIndex
 *          The field to be selected
 * @param typeName
 *          Field type
 */
final class RowEditToggleListenerEn implements ActionListener {
  /**
   * One-based column number, read at columnIndex - 1 in every array, so column 3 uses slot 2.
   */
  private int columnIndex;
  /**
   * Column type name, fixed at construction and used only to decide whether the browse button is
   * toggled.
   */
  private String typeName;
  private UpdateFieldsListenerEn owner;

  RowEditToggleListenerEn(UpdateFieldsListenerEn parent, int index, String type) {
    owner = parent;
    columnIndex = index;
    typeName = type;
  }

  public final void actionPerformed(ActionEvent evenement) {
    if (owner.view.primaryKeyChecks[columnIndex - 1].isSelected()) {
      owner.view.filterFields[columnIndex - 1].setEditable(true);
      owner.view.comparisonCombos[columnIndex - 1].setEnabled(true);
      owner.view.basicCombos[columnIndex - 1].setEnabled(true);
      owner.view.textValueCombos[columnIndex - 1].setEnabled(true);
      owner.view.dateValueCombos[columnIndex - 1].setEnabled(true);
      owner.view.timeValueCombos[columnIndex - 1].setEnabled(true);
      owner.view.timeBoxes[columnIndex - 1].setEnabled(true);
    } else {
      owner.view.filterFields[columnIndex - 1].setEditable(false);
      owner.view.comparisonCombos[columnIndex - 1].setEnabled(false);
      owner.view.basicCombos[columnIndex - 1].setEnabled(false);
      owner.view.textValueCombos[columnIndex - 1].setEnabled(false);
      owner.view.dateValueCombos[columnIndex - 1].setEnabled(false);
      owner.view.timeValueCombos[columnIndex - 1].setEnabled(false);
      owner.view.timeBoxes[columnIndex - 1].setEnabled(false);
    }

    // This check runs after the enable step and reads the check box again, so when this branch
    // runs the browse button's visibility matches the box's current state.
    if (typeName == "int8") {
      // Match the selected data type --> int8
      if (owner.view.primaryKeyChecks[columnIndex - 1].isSelected()) {
        owner.view.browseButtons[columnIndex - 1].setVisible(true);
      } else {
        owner.view.browseButtons[columnIndex - 1].setVisible(false);
      }
    }
  }
}
