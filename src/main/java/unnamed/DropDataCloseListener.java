package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * @description to close the confirmation box
 */
final class DropDataCloseListener implements ActionListener {
  private LoadColumnsAction owner;

  DropDataCloseListener(LoadColumnsAction parent) {
    owner = parent;
  }

  /**
   * Same closing steps as DialogCloseListener, reached through the LoadColumnsAction's parent.
   */
  public final void actionPerformed(ActionEvent evenement) {
    // first of all, we remove the confirmation panel from the frame
    owner.parent.confirmFrame.remove(owner.parent.confirmPanel);
    // lastly, release the frame
    owner.parent.confirmFrame.dispose();
  }
}
