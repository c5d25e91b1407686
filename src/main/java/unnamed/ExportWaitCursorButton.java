/*
 * A push button that shows the wait cursor while the mouse is held down on it and restores the
 * default cursor on release. It registers itself as its own mouse listener.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;

public final class ExportWaitCursorButton extends JButton implements MouseListener {
   public ExportWaitCursorButton (String label) {
      super (label);
      addMouseListener (this);
   }
   
   public final void mouseClicked (MouseEvent e) {}
   
   public final void mouseEntered (MouseEvent e) {}
   
   public final void mouseExited (MouseEvent e) {}
   
   public final void mousePressed (MouseEvent e) {setCursor (new Cursor (Cursor.WAIT_CURSOR));}
   
   public final void mouseReleased (MouseEvent e) {setCursor (new Cursor (Cursor.DEFAULT_CURSOR));}
}
