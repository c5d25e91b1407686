/*
 * Keeps one column row of the update form in step with its check box. When the box is ticked, the
 * row's text field becomes editable, its operator combo and date box appear, and its time and date
 * combos are enabled. When the box is cleared, all of this is undone. The listener holds only its
 * parent and a column index, and it reaches every component through owner.view.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * @discription This class is used to implement the response operation when
 *              clicking the "select" flag in the update page.
 */
final class ColumnToggleListener implements ActionListener {
  /**
   * One-based column number; every array is read at columnIndex - 1, so column 1 uses slot 0, and
   * an index of 0 would throw.
   */
  private int columnIndex;
  private UpdateFieldsListenerEn owner;

  ColumnToggleListener(UpdateFieldsListenerEn parent, int index) {
    owner = parent;
    columnIndex = index;
  }

  public final void actionPerformed(ActionEvent evenement) {
    // The check box state is read when the event fires, so one listener serves both ticking and
    // clearing.
    if (owner.view.uniqueChecks[columnIndex - 1].isSelected()) {
      owner.view.textFields[columnIndex - 1].setEditable(true);
      owner.view.operatorCombos[columnIndex - 1].setVisible(true);
      owner.view.dateBoxes[columnIndex - 1].setVisible(true);

      // Enable all next items
      owner.view.hourCombos[columnIndex - 1].setEnabled(true);
      owner.view.minuteCombos[columnIndex - 1].setEnabled(true);
      owner.view.secondCombos[columnIndex - 1].setEnabled(true);
      owner.view.yearCombos[columnIndex - 1].setEnabled(true);
      owner.view.dayCombos[columnIndex - 1].setEnabled(true);
      owner.view.extraSecondCombos[columnIndex - 1].setEnabled(true);
    } else {
      // If unchecked
      owner.view.textFields[columnIndex - 1].setEditable(false);
      owner.view.operatorCombos[columnIndex - 1].setVisible(false);
      owner.view.dateBoxes[columnIndex - 1].setVisible(false);
      // Disable all next items
      owner.view.hourCombos[columnIndex - 1].setEnabled(false);
      owner.view.minuteCombos[columnIndex - 1].setEnabled(false);
      owner.view.secondCombos[columnIndex - 1].setEnabled(false);
      owner.view.yearCombos[columnIndex - 1].setEnabled(false);
      owner.view.dayCombos[columnIndex - 1].setEnabled(false);
      owner.view.extraSecondCombos[columnIndex - 1].setEnabled(false);
    }

  }
}
