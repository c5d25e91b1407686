/*
 * Turns the editing controls of one column row on the form reached through owner.parent on or off
 * as that row's first checkbox changes. Selecting it makes the value field editable, shows the
 * field combo and filter box, and enables the value, order, sort, group, join and operator combos.
 * Clearing it undoes all of these.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ColumnEditToggleListener implements ActionListener
{
  private LoadColumnsAction owner;
  private String typeName;
  private int index;
  ColumnEditToggleListener(LoadColumnsAction owner, int index, String typeName)
  {
    this.owner = owner;
    this.index = index;
    this.typeName = typeName;
  }
  public final void actionPerformed(ActionEvent e) 
  { 
    // The index is 1-based, so every array is read at index - 1.
    if (owner.parent.firstCheckBoxes[index - 1].isSelected()) 
    { 
        // For a column of type "int8", selecting the checkbox changes nothing and the controls
        // keep their state. Clearing the checkbox still disables them, whatever the type.
        if (!typeName.equals("int8")) 
        { 
            owner.parent.valueFields[index - 1].setEditable(true); 
            owner.parent.fieldCombos[index - 1].setVisible(true); 
            owner.parent.filterBoxes[index - 1].setVisible(true); 
            owner.parent.valueCombos[index - 1].setEnabled(true); 
            owner.parent.orderCombos[index - 1].setEnabled(true); 
            owner.parent.sortCombos[index - 1].setEnabled(true); 
            owner.parent.groupCombos[index - 1].setEnabled(true); 
            owner.parent.joinCombos[index - 1].setEnabled(true); 
            owner.parent.operatorCombos[index - 1].setEnabled(true); 
        } 
    } 
    else 
    { 
        owner.parent.valueFields[index - 1].setEditable(false); 
        owner.parent.fieldCombos[index - 1].setVisible(false); 
        owner.parent.filterBoxes[index - 1].setVisible(false); 
        owner.parent.valueCombos[index - 1].setEnabled(false); 
        owner.parent.orderCombos[index - 1].setEnabled(false); 
        owner.parent.sortCombos[index - 1].setEnabled(false); 
        owner.parent.groupCombos[index - 1].setEnabled(false); 
        owner.parent.joinCombos[index - 1].setEnabled(false); 
        owner.parent.operatorCombos[index - 1].setEnabled(false); 
    } 
  } 
}
