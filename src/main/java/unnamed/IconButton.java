/*
 * Gives an icon button the same feedback as the menu labels. Entry brings a red raised bevel and a
 * hand cursor, a press brings a lowered bevel and a wait cursor, and release brings back the
 * default cursor.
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

public final class IconButton extends JButton implements MouseListener{

    //-----------------------------------------------------------------
    // Constructeur
    //-----------------------------------------------------------------
    public IconButton(ImageIcon icone){
        super(icone);
        // Starts with 2-pixel empty insets, the same size as the bevel borders used later, so the
        // icon keeps its position between states.
        setBorder(new EmptyBorder(2, 2, 2, 2));
        // The button listens to itself, so no outside listener is needed for these visual effects.
        addMouseListener(this);
    }

    //---------------------------------------------------------------------------
    // Ecouteurs de souris
    //---------------------------------------------------------------------------
    public final void mouseClicked(MouseEvent m){
    	// ne fait rien
    }

    public final void mouseExited(MouseEvent m){
        setBorder(new EmptyBorder(2, 2, 2, 2));
    }

    public final void mouseEntered(MouseEvent m){
        setBorder(new BevelBorder(BevelBorder.RAISED, Color.red, Color.red));
        setCursor(new Cursor(Cursor.HAND_CURSOR));
    }

    public final void mouseReleased(MouseEvent m){
        // Resets only the cursor; the lowered border remains until mouseExited.
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    public final void mousePressed(MouseEvent m){
        setBorder(new BevelBorder(BevelBorder.LOWERED));
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }
}
