/*
 * Closes the drop-database confirmation window without dropping anything, by removing its icon
 * label and then disposing the frame.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DismissDialogListener implements ActionListener {
	
	private dropdb owner;
	
	DismissDialogListener(dropdb owner){
		
		this.owner = owner;
	}
	
	// ActionListener methods
	final public void actionPerformed(ActionEvent ae) {
			
		owner.confirmFrame.remove(owner.iconLabel);
		owner.confirmFrame.dispose();
	}
	
}
