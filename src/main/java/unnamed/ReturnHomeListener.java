package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JScrollPane;

/**
 * @description to return to the drop data panel
 */
final class ReturnHomeListener implements ActionListener {
  private DropDataListener owner;

  ReturnHomeListener(DropDataListener parent) {
    owner = parent;
  }

  /**
   * Empties the rows panel, then shows a new DropDataPanel in easydb_en.childFrame at 500 x 170.
   */
  public final void actionPerformed(ActionEvent evenement) {
    owner.owner.rowsPanel.removeAll();
    easydb_en.childFrame.setContentPane(new JScrollPane(
        new DropDataPanel(owner.owner.parentFrame)));
    easydb_en.childFrame.setSize(500, 170);
    easydb_en.childFrame.setLocation(400, 100);
  }
}
