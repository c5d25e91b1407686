/*
 * Shows a wait cursor on the button while the mouse is held on it, and the default cursor once it
 * is released.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;

/**
 * Button that listens to its own mouse events to show a wait cursor while pressed.
 */
public final class RestoreWaitCursorButton extends JButton implements MouseListener
{
    public RestoreWaitCursorButton(final String s) {
        super(s);
        // The button registers itself as its own mouse listener, so callers need no extra setup.
        this.addMouseListener(this);
    }

    public final void mouseExited(final MouseEvent mouseClickedEvent) {
    }

    public final void mouseEntered(final MouseEvent mouseClickedEvent) {
    }

    public final void mouseReleased(final MouseEvent mouseClickedEvent) {
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Reset by mouseReleased, so the wait cursor lasts only while the button is held.
     */
    public final void mousePressed(final MouseEvent mouseClickedEvent) {
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }

    public final void mouseClicked(final MouseEvent mouseClickedEvent) {
    }
}
