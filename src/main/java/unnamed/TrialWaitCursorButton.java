/*
 * A button that listens to its own mouse events, swapping to the wait cursor on press and back to
 * the default on release.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;

public final class TrialWaitCursorButton
  extends JButton
  implements MouseListener
{

  /**
   * Button that shows the wait cursor while pressed and the default cursor after release.
   */
  public TrialWaitCursorButton(String text)
  {
    super(text);
    // Without this registration the press and release handlers never fire.
    addMouseListener(this);
  }
  
  public final void mouseClicked(MouseEvent evt) {}
  
  public final void mouseEntered(MouseEvent evt) {}
  
  public final void mouseExited(MouseEvent evt) {}
  
  /**
   * A new Cursor object is created on each press.
   */
  public final void mousePressed(MouseEvent evt) {
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
  }
  
  public final void mouseReleased(MouseEvent evt) {
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }
}
