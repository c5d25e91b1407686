package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RowEditToggleListener implements ActionListener
{
  private MainWindow owner;
  private int index;
  private String typeName;
  RowEditToggleListener(MainWindow owner, int index, String typeName)
  {
    this.owner = owner;
    this.index = index;
    this.typeName = typeName;
  }
  public final void actionPerformed(ActionEvent e) 
  { 
    if (owner.editorPanel.checkBoxes[index - 1].isSelected()) 
    { 
      owner.editorPanel.editFields[index - 1].setEditable(true); 
      owner.editorPanel.yearCombos[index - 1].setEnabled(true); 
      owner.editorPanel.dayCombos[index - 1].setEnabled(true); 
      owner.editorPanel.hourCombos[index - 1].setEnabled(true); 
      owner.editorPanel.minuteCombos[index - 1].setEnabled(true); 
      owner.editorPanel.secondCombos[index - 1].setEnabled(true); 
      owner.editorPanel.monthCombos[index - 1].setEnabled(true); 
    } 
    else 
    { 
      owner.editorPanel.editFields[index - 1].setEditable(false); 
      owner.editorPanel.yearCombos[index - 1].setEnabled(false); 
      owner.editorPanel.dayCombos[index - 1].setEnabled(false); 
      owner.editorPanel.hourCombos[index - 1].setEnabled(false); 
      owner.editorPanel.minuteCombos[index - 1].setEnabled(false); 
      owner.editorPanel.secondCombos[index - 1].setEnabled(false); 
      owner.editorPanel.monthCombos[index - 1].setEnabled(false); 
    } 
    if (typeName == "int8") 
    { 
      if (owner.editorPanel.checkBoxes[index - 1].isSelected()) 
      { 
        owner.editorPanel.visibleFields[index - 1].setVisible(true); 
      } 
      else 
      { 
          owner.editorPanel.visibleFields[index - 1].setVisible(false); 
      } 
    } 
  }
}
