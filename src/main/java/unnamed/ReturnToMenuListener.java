package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JScrollPane;

/**
 * @description to return to the drop panel
 */
final class ReturnToMenuListener implements ActionListener {
  private LoadColumnsAction owner;

  ReturnToMenuListener(LoadColumnsAction parent) {
    owner = parent;
  }

  /**
   * Empties the rows panel, then shows a new TableChoicePanel in easydb.mainFrame at 500 x 170.
   */
  public final void actionPerformed(ActionEvent evenement) {
    owner.parent.rowsPanel.removeAll();
    easydb.mainFrame.setContentPane(new JScrollPane(
        new TableChoicePanel(owner.parent.owner)));
    easydb.mainFrame.setSize(500, 170);
    easydb.mainFrame.setLocation(400, 100);

  }
}
