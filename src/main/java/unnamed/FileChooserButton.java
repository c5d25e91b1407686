/*
 * A "Browser" button that opens a file chooser when the mouse is pressed. An approved choice puts
 * the full path into the given text field and keeps the bare file name in selectedFileName for
 * other code to read.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JTextField;

public final class FileChooserButton extends JButton implements ActionListener, MouseListener{
	
	private JTextField pathField;
	private JFileChooser fileChooser;
	/**
	 * Holds only the last name component, e.g. photo.png for /home/u/photo.png. It stays "" until
	 * a file is approved and is unchanged when the dialog is cancelled.
	 */
	public String selectedFileName = "";
	
	public FileChooserButton(JTextField textfield){
		super("Browser");
		this.pathField = textfield;
		addActionListener(this);
        addMouseListener(this);
	}
	
	//ActionListener
    final public void actionPerformed(ActionEvent ae){
    	
    }
    
    //Mouse methods
	final public void mouseExited(MouseEvent me) {
		
	}
	
	final public void mouseEntered(MouseEvent me) {
		
	}
	
	final public void mouseReleased(MouseEvent me) {
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	
	/**
	 * The chooser opens on mouse press; actionPerformed is empty, so keyboard activation does
	 * nothing.
	 */
	final public void mousePressed(MouseEvent me) {
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		fileChooser = new JFileChooser(".");
		int returnVal;
		// showOpenDialog is modal, so the cursor reset below runs only after the dialog closes.
		if ((returnVal = fileChooser.showOpenDialog(null)) == JFileChooser.APPROVE_OPTION ){
			String fileName = fileChooser.getSelectedFile().toString();
			this.pathField.setText(fileName);
			this.selectedFileName = fileChooser.getSelectedFile().getName();
		}
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	
	final public void mouseClicked(MouseEvent me) {
		 
	}
	
}
