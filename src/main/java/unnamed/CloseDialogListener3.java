package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * @description to close the confirmation box
 */
final class CloseDialogListener3 implements ActionListener {
  private DeleteFrame owner;

  CloseDialogListener3(DeleteFrame parent) {
    owner = parent;
  }

  /**
   * Same closing steps as DialogCloseListener, reached through the DeleteFrame's owner.
   */
  public final void actionPerformed(ActionEvent evenement) {
    // first of all, we remove the confirmation panel from the frame
    owner.owner.confirmFrame.remove(owner.owner.confirmPanel);
    // lastly, release the frame
    owner.owner.confirmFrame.dispose();
  }
}
