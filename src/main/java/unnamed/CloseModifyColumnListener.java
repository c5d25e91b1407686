/*
 * Closes the column-modification confirmation window on click by detaching its confirmation label
 * from the frame and then disposing that frame.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseModifyColumnListener implements ActionListener
{
private modify_column modifyColumnPanel;	
CloseModifyColumnListener(modify_column modifyColumnPanel)
{
	this.modifyColumnPanel = modifyColumnPanel;
}
public final void actionPerformed(ActionEvent e)
{
	this.modifyColumnPanel.confirmFrame.remove(this.modifyColumnPanel.confirmLabel);	
	this.modifyColumnPanel.confirmFrame.dispose();	
}
}
