package unnamed;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;

/**
*LockWaitCursorButton.java<br /><br />
*
*THIS BUTTON SHOWS A WAIT CURSOR WHILE THE MOUSE IS PRESSED ON IT.<br />
*THIS OBJECT WILL OVERRIDE THE MOUSE CLICKED, MOUSE PRESSED, MOUSE RELEASED AND MOUSE EXIT AND 
*MOUSE ENTER FROM THE MOUSELISTENER INTERFACE.
*/

public final class LockWaitCursorButton extends JButton implements MouseListener{
	
	/**
	*This is the constructor of the class
	*/
	
	public LockWaitCursorButton(String s){
        super(s);
        // The button listens to itself, so the press and release handlers below run for its own
        // events.
        addMouseListener(this);
		
    } 

	public final void mouseExited(MouseEvent paramMouseEvent){}
	public final void mouseEntered(MouseEvent paramMouseEvent){}

	/**
	*This method restores the default cursor when the mouse is released.
	*/
	
	public final void mouseReleased(MouseEvent paramMouseEvent){
		// Swing delivers the release to the pressed component even when the pointer has left it,
		// so the cursor is reset after a drag off the button.
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
	
	/**
	*This method shows the wait cursor when the mouse is pressed.
	*/

	public final void mousePressed(MouseEvent paramMouseEvent)
	{
		setCursor(new Cursor(Cursor.WAIT_CURSOR));

	}

	public final void mouseClicked(MouseEvent paramMouseEvent){}
}
