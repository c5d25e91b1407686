/*
 * Closes the drop-database confirmation window of a dropdb_en: the icon label is taken off its
 * confirmFrame, then the frame is disposed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * @description to close the delete database box
 */
final class CloseDropDatabaseListener implements ActionListener {
  private dropdb_en owner;

  CloseDropDatabaseListener(dropdb_en parent) {
    owner = parent;
  }

  public final void actionPerformed(ActionEvent evenement) {
    owner.confirmFrame.remove(owner.iconLabel);
    owner.confirmFrame.dispose();
  }
}
