/*
 * A button that listens to its own mouse events: it shows a wait cursor while pressed and restores
 * the default cursor on release. The other mouse callbacks do nothing.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;

public final class ExportWaitCursorButtonEn extends JButton implements MouseListener {

    public ExportWaitCursorButtonEn(String name) {
        super(name);
        // Because the button registers itself here, every instance gets the cursor behaviour
        // without any setup from outside.
        this.addMouseListener(this);
    }

    public final void mouseExited(MouseEvent event) {
    }

    public final void mouseEntered(MouseEvent event) {
    }

    public final void mouseReleased(MouseEvent event) {
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    public final void mousePressed(MouseEvent event) {
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }

    public final void mouseClicked(MouseEvent event) {
    }

}
