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
final class ColumnTypeListener implements ActionListener {
  /**
   * columnIndex is 1-based: every array is read at columnIndex - 1, so 0 throws.
   */
  private int columnIndex;
  private String typeName;
  private MainWindow owner;

  ColumnTypeListener(MainWindow parent, int index, String type) {
    owner = parent;
    columnIndex = index;
    typeName = type;
  }

  /**
   * Makes the value field and the type, size, precision, default, constraint and reference combos
   * follow the name checkbox.
   */
  public final void actionPerformed(ActionEvent evenement) {
    if (owner.updatePanel.nameChecks[columnIndex - 1].isSelected()) {
      owner.updatePanel.valueFields[columnIndex - 1].setEditable(true);
      owner.updatePanel.typeCombos[columnIndex - 1].setEnabled(true);
      owner.updatePanel.sizeCombos[columnIndex - 1].setEnabled(true);
      owner.updatePanel.precisionCombos[columnIndex - 1].setEnabled(true);
      owner.updatePanel.defaultCombos[columnIndex - 1].setEnabled(true);
      owner.updatePanel.constraintCombos[columnIndex - 1].setEnabled(true);
      owner.updatePanel.referenceCombos[columnIndex - 1].setEnabled(true);
    } else {
      owner.updatePanel.valueFields[columnIndex - 1].setEditable(false);
      owner.updatePanel.typeCombos[columnIndex - 1].setEnabled(false);
      owner.updatePanel.sizeCombos[columnIndex - 1].setEnabled(false);
      owner.updatePanel.precisionCombos[columnIndex - 1].setEnabled(false);
      owner.updatePanel.defaultCombos[columnIndex - 1].setEnabled(false);
      owner.updatePanel.constraintCombos[columnIndex - 1].setEnabled(false);
      owner.updatePanel.referenceCombos[columnIndex - 1].setEnabled(false);
    }

    // In this branch the row's detail dialog is shown or hidden with the checkbox. Otherwise
    // detailDialogs is left untouched.
    if (typeName == "int8") {
      // Match the selected data type --> int8
      if (owner.updatePanel.nameChecks[columnIndex - 1].isSelected()) {
        owner.updatePanel.detailDialogs[columnIndex - 1].setVisible(true);
      } else {
        owner.updatePanel.detailDialogs[columnIndex - 1].setVisible(false);
      }
    }
  }
}
