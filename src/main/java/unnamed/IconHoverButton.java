/*
 * A button showing only an image icon gives its own hover and press feedback by listening to its
 * own mouse events. Entering draws a red raised bevel and a hand cursor, pressing draws a lowered
 * bevel and a wait cursor, releasing restores the default cursor, and leaving restores the plain
 * padding.
 */
package unnamed;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;

public final class IconHoverButton extends JButton implements MouseListener {

    public IconHoverButton(ImageIcon buttonIcon) {
        super(buttonIcon);
        // Two pixels on each side matches the insets of the bevel borders, so the icon does not
        // shift when the border is swapped.
        setBorder(new EmptyBorder(2, 2, 2, 2));
        addMouseListener(this);
    }

    public final void mouseExited(MouseEvent e) {
        setBorder(new EmptyBorder(2, 2, 2, 2));
    }

    public final void mouseEntered(MouseEvent e) {
        setBorder(new BevelBorder(BevelBorder.RAISED, Color.red, Color.red));
        setCursor(new Cursor(Cursor.HAND_CURSOR)); //Set cursor to hand
    }

    public final void mouseReleased(MouseEvent e) {
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));//Set cursor to normal
    }

    public final void mousePressed(MouseEvent e) {
        setBorder(new BevelBorder(BevelBorder.LOWERED));
        setCursor(new Cursor(Cursor.WAIT_CURSOR)); //Set cursor to wait
    }

    public final void mouseClicked(MouseEvent e) {
    }

}
