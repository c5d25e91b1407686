/*
 * Each click puts a new drop_table_en form into the static child frame, sized 500x160 at
 * (400,100), replacing what it showed. The central panel argument is not kept.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenDropTableHomeListenerEn implements ActionListener
{
	OpenDropTableHomeListenerEn(panel_central_en centralPanel)
	{}

	public final void actionPerformed(ActionEvent e)
	{
		easydb_en.childFrame.setContentPane(new drop_table_en()); 
		easydb_en.childFrame.setSize(500,160); 
		easydb_en.childFrame.setTitle("Drop table");
		easydb_en.childFrame.setVisible(true); 
		easydb_en.childFrame.setLocation(400,100);
	}
}
