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
    if (owner.parent.checkBoxes[index - 1].isSelected()) 
    { 
        if (!typeName.equals("int8")) 
        { 
            owner.parent.valueFields[index - 1].setEditable(true); 
            owner.parent.typeBoxes[index - 1].setVisible(true); 
            owner.parent.valueBoxes[index - 1].setVisible(true); 
            owner.parent.monthCombos[index - 1].setEnabled(true); 
            owner.parent.dayCombos[index - 1].setEnabled(true); 
            owner.parent.hourCombos[index - 1].setEnabled(true); 
            owner.parent.minuteCombos[index - 1].setEnabled(true); 
            owner.parent.secondCombos[index - 1].setEnabled(true); 
            owner.parent.yearCombos[index - 1].setEnabled(true); 
        } 
    } 
    else 
    { 
        owner.parent.valueFields[index - 1].setEditable(false); 
        owner.parent.typeBoxes[index - 1].setVisible(false); 
        owner.parent.valueBoxes[index - 1].setVisible(false); 
        owner.parent.monthCombos[index - 1].setEnabled(false); 
        owner.parent.dayCombos[index - 1].setEnabled(false); 
        owner.parent.hourCombos[index - 1].setEnabled(false); 
        owner.parent.minuteCombos[index - 1].setEnabled(false); 
        owner.parent.secondCombos[index - 1].setEnabled(false); 
        owner.parent.yearCombos[index - 1].setEnabled(false); 
    } 
  } 
}
