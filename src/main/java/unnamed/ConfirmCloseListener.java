package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * @description to close the confirmation box
 */
final class ConfirmCloseListener implements ActionListener {
  private UpdateFieldsListenerEn owner;

  ConfirmCloseListener(UpdateFieldsListenerEn parent) {
    owner = parent;
  }

  /**
   * Takes confirmLabel off view's confirmFrame before disposing it.
   */
  public final void actionPerformed(ActionEvent evenement) {
    owner.view.confirmFrame.remove(owner.view.confirmLabel);
    owner.view.confirmFrame.dispose();
  }
}
