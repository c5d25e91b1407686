/*
 * A button that handles its own mouse events to show a wait cursor between press and release;
 * entering, leaving and clicking change nothing.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;

public final class RestoreWaitCursorButtonEn extends JButton implements MouseListener
{
    public RestoreWaitCursorButtonEn(String buttonName)
    {
        super(buttonName);
        addMouseListener(this);
    }

    public final void mouseExited(MouseEvent e)
    {

    }

    public final void mouseEntered(MouseEvent event)
    {

    }

    /**
     * Resetting here rather than in mouseClicked also covers a press released outside the button,
     * where no click is reported.
     */
    public final void mouseReleased(MouseEvent event)
    {
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    public final void mousePressed(MouseEvent event)
    {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }

    public final void mouseClicked(MouseEvent e)
    {
    }
}
