/*
 * Button that listens to its own mouse events: a press shows the wait cursor and the release
 * restores the default one.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;

public final class ImportWaitCursorButton extends JButton implements MouseListener {
	
	public ImportWaitCursorButton(String s){
		super(s);
		addMouseListener(this);
	}
		
	// Mouse methods
	final public void mouseExited(MouseEvent me){
		
	}
	
	final public void mouseEntered(MouseEvent me){
		
	}
	
	/**
	 * Swing delivers the release to the pressed button even after the pointer leaves it, so the
	 * cursor is reset.
	 */
	final public void mouseReleased(MouseEvent me){
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	
	final public void mousePressed(MouseEvent me){
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
	}
	
	final public void mouseClicked(MouseEvent me){
		
	}
	
}
