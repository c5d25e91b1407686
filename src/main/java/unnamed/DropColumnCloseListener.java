/*
 * Closes the column-drop confirmation: the click removes the label from the confirmation frame,
 * then disposes that frame.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DropColumnCloseListener implements ActionListener {
   private drop_column dropColumn;
   
   DropColumnCloseListener (drop_column dropCol) {this.dropColumn = dropCol;}
   
   public final void actionPerformed (ActionEvent evt) {
      dropColumn.confirmFrame.remove (dropColumn.confirmLabel);
      dropColumn.confirmFrame.dispose ();
   }
}
