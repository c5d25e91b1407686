/*
 * A blue bold label that acts as a link. Hovering shows a red raised bevel and a hand cursor, and
 * pressing runs the system "open" command with the stored URL. Errors from launching that command
 * are shown in always-on-top message windows.
 */
package unnamed;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;

public final class ExternalLinkLabel extends JLabel implements MouseListener{
	
	private String url;
	
	public ExternalLinkLabel(String text, String url){
		super(text);
		this.url = url;
		setBorder(BorderFactory.createEmptyBorder());
		setFont(new Font("myfont", Font.BOLD, 12));
		setForeground(Color.blue);
		addMouseListener(this);
	}

	// Mouse methods
	final public void mouseExited(MouseEvent me){
		// Leaving the label swaps the hover bevel for a flat 2-pixel empty border.
		setBorder(new EmptyBorder(2,2,2,2));
	}
	
	final public void mouseEntered(MouseEvent me){
		setBorder(new BevelBorder(BevelBorder.RAISED, Color.red, Color.red));
		this.setCursor(new Cursor(Cursor.HAND_CURSOR));
	}
	
	final public void mouseReleased(MouseEvent me){
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	
	final public void mousePressed(MouseEvent me){
		setBorder(new BevelBorder(BevelBorder.LOWERED));
		// The wait cursor set here is only cleared by mouseReleased.
		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		Runtime rt = Runtime.getRuntime();
		// Runtime.exec with one string splits it on whitespace, so a URL containing spaces reaches
		// the command as several arguments.
		String command = "open ";
		try{
    		// exec starts the process and returns without waiting for it, so only failures to
    		// launch it reach the handlers below.
    		rt.exec(command + this.url);
    	}
    	catch (OutOfMemoryError e){
			
			JFrame jframe = new JFrame();
			jframe.setVisible(true);
			jframe.setAlwaysOnTop(true);
			MessagePanel messPanel = new MessagePanel("Insufficient java memory");
			JScrollPane jscrollpane = new JScrollPane(messPanel);
			jframe.setContentPane(jscrollpane);
			jframe.setSize(600,150);
			jframe.setLocation(400, 100);
		}
    	catch (IndexOutOfBoundsException e){
    		
		}
    	catch (Exception e) {
    		// Any other failure, such as an IOException when the command cannot be run, shows its
    		// message in a ResultFrame.
    		JFrame jframe = new ResultFrame();
    		jframe.setTitle("Result of request");
			jframe.setVisible(true);
			jframe.setAlwaysOnTop(true);
			MessagePanel messPanel = new MessagePanel(e.getMessage());
			JScrollPane jscrollpane = new JScrollPane(messPanel);
			jframe.setContentPane(jscrollpane);
			jframe.setSize(600,150);
			jframe.setLocation(400, 100);
		}
		
	}
	
	final public void mouseClicked(MouseEvent me){
		
	}

}
