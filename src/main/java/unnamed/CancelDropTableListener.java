/*
 * Closes the drop-table confirmation window without dropping anything, by taking the confirmation
 * label off the owner's frame and then disposing that frame.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelDropTableListener implements ActionListener {
	
	private drop_table owner;
	
	CancelDropTableListener(drop_table owner){
		
		this.owner = owner;
	}
	
	// ActionListener methods
	final public void actionPerformed(ActionEvent ae) {
		
		owner.confirmFrame.remove(owner.confirmLabel);
		owner.confirmFrame.dispose();
	}
}
