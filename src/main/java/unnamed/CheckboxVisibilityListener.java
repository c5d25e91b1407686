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
      if (owner.owner.checkBoxes[index - 1].isSelected()) 
      { 
          owner.owner.typeBoxes[index - 1].setVisible(true); 
          owner.owner.valueFields[index - 1].setVisible(true); 
          owner.owner.valueBoxes[index - 1].setVisible(true); 
      } 
      else 
      { 
          owner.owner.typeBoxes[index - 1].setVisible(false); 
          owner.owner.valueFields[index - 1].setVisible(false); 
          owner.owner.valueBoxes[index - 1].setVisible(false); 
      } 
  } 
}
