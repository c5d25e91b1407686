/*
 * A button that listens to its own mouse events, showing the wait cursor from press until release;
 * other mouse events are ignored.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;

public final class SubmitWaitCursorButton extends JButton implements MouseListener
{
public SubmitWaitCursorButton(String label)
{
super(label);
// Without this self-registration the press and release handlers below would never run.
addMouseListener(this);
}
public final void mouseExited(MouseEvent e){}
public final void mouseEntered(MouseEvent e){}
public final void mouseReleased(MouseEvent e)
{
this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
}
public final void mousePressed(MouseEvent e)
{
this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
}
public final void mouseClicked(MouseEvent e){}
}
