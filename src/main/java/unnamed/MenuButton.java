/*
 * An icon button for easydb windows that shows a hand cursor and a tooltip, and raises a bevel
 * border while the mouse is over it, going back to a 2-pixel empty border when the mouse leaves.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;

public final class MenuButton extends JButton implements MouseListener{

    public MenuButton(easydb browserWindow,ImageIcon icon,String toolTip){
        super(icon);
        setCursor(new Cursor(Cursor.HAND_CURSOR));
        setBorder(BorderFactory.createEmptyBorder(2,2,2,2));
        setToolTipText(toolTip);

        // The button listens to its own mouse events, and only entering and exiting change
        // anything.
        addMouseListener(this);
    }

    public final void mouseExited(MouseEvent me){
        setBorder(new EmptyBorder(2,2,2,2));
    }

    public final void mouseEntered(MouseEvent me){
        setBorder(new BevelBorder(BevelBorder.RAISED));
    }

    public final void mouseReleased(MouseEvent me){}


    public final void mousePressed(MouseEvent me){}

    public final void mouseClicked(MouseEvent me){}

}
