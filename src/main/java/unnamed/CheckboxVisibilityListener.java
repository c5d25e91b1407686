/*
 * Keeps one row of the form reached through owner.owner in step with its checkbox: selecting the
 * checkbox shows that row's operator combo, value field and date-time box, and clearing it hides
 * all three.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CheckboxVisibilityListener implements ActionListener 
{ 
  private ShowColumnsAction owner;
  private int index;
  CheckboxVisibilityListener(ShowColumnsAction owner, int index)
  {
    this.owner = owner;
    this.index = index;
  }
  public final void actionPerformed(ActionEvent e) 
  { 
      // The index is 1-based, so each array is read at index - 1; an index of 0 throws
      // ArrayIndexOutOfBoundsException.
      if (owner.owner.checkChecks[index - 1].isSelected()) 
      { 
          owner.owner.operatorCombos[index - 1].setVisible(true); 
          owner.owner.valueFields[index - 1].setVisible(true); 
          owner.owner.dateTimeBoxes[index - 1].setVisible(true); 
      } 
      else 
      { 
          owner.owner.operatorCombos[index - 1].setVisible(false); 
          owner.owner.valueFields[index - 1].setVisible(false); 
          owner.owner.dateTimeBoxes[index - 1].setVisible(false); 
      } 
  } 
}
