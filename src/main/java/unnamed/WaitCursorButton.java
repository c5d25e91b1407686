/*
 * A text button that shows a wait cursor while the mouse is held down on it and the default cursor
 * once released; the requete_en argument is accepted but not kept.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;

public final class WaitCursorButton extends JButton implements MouseListener {

    public WaitCursorButton(requete_en creator, String label) {
        super(label);
        addMouseListener(this);
    }

    public final void mouseExited(MouseEvent e) {
    }

    public final void mouseEntered(MouseEvent e) {
    }

    public final void mouseReleased(MouseEvent e) {
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));//Set cursor to normal
    }

    public final void mousePressed(MouseEvent e) {
        setCursor(new Cursor(Cursor.WAIT_CURSOR)); //Set cursor to wait
    }

    public final void mouseClicked(MouseEvent e) {
    }

}
