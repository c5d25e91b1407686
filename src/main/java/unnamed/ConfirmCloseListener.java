package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * @description to close the confirmation box
 */
final class ConfirmCloseListener implements ActionListener {
  private MainWindow owner;

  ConfirmCloseListener(MainWindow parent) {
    owner = parent;
  }

  /**
   * Takes confirmLabel off updatePanel's confirmFrame before disposing it.
   */
  public final void actionPerformed(ActionEvent evenement) {
    owner.updatePanel.confirmFrame.remove(owner.updatePanel.confirmLabel);
    owner.updatePanel.confirmFrame.dispose();
  }
}
