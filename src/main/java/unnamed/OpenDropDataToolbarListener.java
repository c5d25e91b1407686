/*
 * Each click puts a new drop_data panel into the static main frame, sized 500x170 at (400,100).
 * The constructor argument is not kept.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenDropDataToolbarListener implements ActionListener
{
	OpenDropDataToolbarListener(easydb frame)
	{
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		easydb.mainFrame.setContentPane(new drop_data()); 
		easydb.mainFrame.setSize(500,170); 
		easydb.mainFrame.setTitle("Suppression de donn\u00e9es");
		easydb.mainFrame.setVisible(true); 
		easydb.mainFrame.setLocation(400,100);
	}
}
