/*
 * Replaces the main frame's content with a new update panel on each click, then resizes, titles,
 * shows and positions that frame.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenUpdateDataListener implements ActionListener
{
	/**
	 * The frame argument is unused; the static easydb.mainFrame is changed instead.
	 */
	OpenUpdateDataListener(easydb frame)
	{
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		easydb.mainFrame.setContentPane(new update());
		easydb.mainFrame.setSize(500,170); 
		easydb.mainFrame.setTitle("Mise \u00e0 jour de donn\u00e9es");
		easydb.mainFrame.setVisible(true); 
		easydb.mainFrame.setLocation(400,100);
	}
}
