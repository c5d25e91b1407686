/*
 * A "Browser" button that lets the user pick a directory and writes its path into the text field
 * it was built with. The work runs on mouse press, not in the registered action listener, whose
 * handler is empty. A press shows a wait cursor, opens a modal directory-only chooser and restores
 * the default cursor afterwards, whether or not a directory was approved.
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

public final class DirectoryChooserButtonEn extends JButton implements ActionListener,MouseListener { 
   private JTextField pathField;
   private JFileChooser chooser;
   
   /**
    * Constructor of DirectoryChooserButtonEn next to JTextField
    * where the directory chosen with JFileChooser is set
    */
   public DirectoryChooserButtonEn(JTextField field) { 
      super("Browser"); 
      pathField = field;
      addActionListener(this);
      addMouseListener(this);
   }
   
   public final void actionPerformed(ActionEvent evt) {
                                              
   } 

   public final void mouseExited(MouseEvent e) {
   
   }

   public final void mouseEntered(MouseEvent e) {
   
   }
   
   public final void mouseReleased(MouseEvent e) {
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	
	public final void mousePressed(MouseEvent e) {
		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		// A new chooser is made on each press, so it always opens at the process's working
		// directory rather than at the last choice.
		chooser = new JFileChooser(".");
     	chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY); 
     	int returnVal = chooser.showOpenDialog(null);
     	if (returnVal == JFileChooser.APPROVE_OPTION) {
        	String selectedFilePath = chooser.getSelectedFile().toString();
			pathField.setText(selectedFilePath);
     	}
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
   }

   public final void	mouseClicked(MouseEvent e) {
	
   }

}
