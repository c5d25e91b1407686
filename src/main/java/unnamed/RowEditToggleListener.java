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
    if (owner.panel.nameChecks[index - 1].isSelected()) 
    { 
      owner.panel.valueFields[index - 1].setEditable(true); 
      owner.panel.typeCombos[index - 1].setEnabled(true); 
      owner.panel.precisionCombos[index - 1].setEnabled(true); 
      owner.panel.defaultCombos[index - 1].setEnabled(true); 
      owner.panel.constraintCombos[index - 1].setEnabled(true); 
      owner.panel.referenceCombos[index - 1].setEnabled(true); 
      owner.panel.sizeCombos[index - 1].setEnabled(true); 
    } 
    else 
    { 
      owner.panel.valueFields[index - 1].setEditable(false); 
      owner.panel.typeCombos[index - 1].setEnabled(false); 
      owner.panel.precisionCombos[index - 1].setEnabled(false); 
      owner.panel.defaultCombos[index - 1].setEnabled(false); 
      owner.panel.constraintCombos[index - 1].setEnabled(false); 
      owner.panel.referenceCombos[index - 1].setEnabled(false); 
      owner.panel.sizeCombos[index - 1].setEnabled(false); 
    } 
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
