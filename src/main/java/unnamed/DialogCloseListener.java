package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the confirmation window reached through owner.owner.
 */
final class DialogCloseListener implements ActionListener {
  private DropDataListener owner;

  DialogCloseListener(DropDataListener parent) {
    owner = parent;
  }

  public final void actionPerformed(ActionEvent evenement) {
    // first of all, we remove the confirmation panel from the frame
    owner.owner.confirmFrame.remove(owner.owner.confirmPanel);
    // lastly, release the frame
    owner.owner.confirmFrame.dispose();
  }
}
