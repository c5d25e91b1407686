/*
 * Closes a drop_column_en confirmation window: confirmLabel is removed from confirmFrame, then the
 * frame is disposed to release its resources.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * @description to close the confirmation box
 */
final class DropColumnCloseListenerEn implements ActionListener {
  private drop_column_en owner;

  DropColumnCloseListenerEn(drop_column_en parent) {
    owner = parent;
  }

  public final void actionPerformed(ActionEvent evenement) {
    owner.confirmFrame.remove(owner.confirmLabel);
    owner.confirmFrame.dispose();
  }
}
