package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JScrollPane;

/**
 * @description to return to the drop panel
 */
final class ReturnToMenuListener implements ActionListener {
  private DeleteFrame owner;

  ReturnToMenuListener(DeleteFrame parent) {
    owner = parent;
  }

  /**
   * Empties the rows panel, then shows a new DropDataPanel in easydb.mainFrame at 500 x 170.
   */
  public final void actionPerformed(ActionEvent evenement) {
    owner.owner.rowsPanel.removeAll();
    easydb.mainFrame.setContentPane(new JScrollPane(
        new DropDataPanel(owner.owner.parentFrame)));
    easydb.mainFrame.setSize(500, 170);
    easydb.mainFrame.setLocation(400, 100);

  }
}
