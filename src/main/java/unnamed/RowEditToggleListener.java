/*
 * Enables or disables one row of the update form reached through owner.panel as that row's name
 * checkbox changes. The value field's editability and the year, month, day, hour, minute and
 * second combos all follow the checkbox. For an "int8" column, the row's detail dialog is also
 * shown while the box is selected and hidden when it is cleared.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RowEditToggleListener implements ActionListener
{
  private UpdateFieldsListener owner;
  private int index;
  private String typeName;
  RowEditToggleListener(UpdateFieldsListener owner, int index, String typeName)
  {
    this.owner = owner;
    this.index = index;
    this.typeName = typeName;
  }
  public final void actionPerformed(ActionEvent e) 
  { 
    // The index is 1-based, so each array is read at index - 1.
    if (owner.panel.nameChecks[index - 1].isSelected()) 
    { 
      owner.panel.valueFields[index - 1].setEditable(true); 
      owner.panel.yearCombos[index - 1].setEnabled(true); 
      owner.panel.dayCombos[index - 1].setEnabled(true); 
      owner.panel.hourCombos[index - 1].setEnabled(true); 
      owner.panel.minuteCombos[index - 1].setEnabled(true); 
      owner.panel.secondCombos[index - 1].setEnabled(true); 
      owner.panel.monthCombos[index - 1].setEnabled(true); 
    } 
    else 
    { 
      owner.panel.valueFields[index - 1].setEditable(false); 
      owner.panel.yearCombos[index - 1].setEnabled(false); 
      owner.panel.dayCombos[index - 1].setEnabled(false); 
      owner.panel.hourCombos[index - 1].setEnabled(false); 
      owner.panel.minuteCombos[index - 1].setEnabled(false); 
      owner.panel.secondCombos[index - 1].setEnabled(false); 
      owner.panel.monthCombos[index - 1].setEnabled(false); 
    } 
    // The dialog toggling depends on the type name given at construction, not only on the checkbox
    // state.
    if (typeName == "int8") 
    { 
      if (owner.panel.nameChecks[index - 1].isSelected()) 
      { 
        owner.panel.detailDialogs[index - 1].setVisible(true); 
      } 
      else 
      { 
          owner.panel.detailDialogs[index - 1].setVisible(false); 
      } 
    } 
  }
}
