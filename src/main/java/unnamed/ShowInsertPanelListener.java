/*
 * Returns the main window to the first insert step. It empties the current rows panel, then places
 * a new InsertPanel for the same insert owner in easydb's main frame at 900 by 170.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowInsertPanelListener implements ActionListener
{
  private InsertAction owner;
  ShowInsertPanelListener(InsertAction owner)
  {
    this.owner = owner;
  }
  public final void actionPerformed(ActionEvent e)
  {
    owner.insertPanel.rowsPanel.removeAll(); 
        easydb.mainFrame.setContentPane(new InsertPanel(owner.insertPanel.owner)); 
        easydb.mainFrame.setSize(900,170); 
        easydb.mainFrame.setLocation(200,100);
  }
}
