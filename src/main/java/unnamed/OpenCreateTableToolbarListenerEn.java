/*
 * Shows a new create_table_en form in the shared child frame, sized 500 by 220 and titled Create
 * table; the easydb_en constructor argument is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenCreateTableToolbarListenerEn implements ActionListener{

	OpenCreateTableToolbarListenerEn(easydb_en dbse){
		super();
	
	}
	
	public final void actionPerformed(ActionEvent arg0) {
		easydb_en.childFrame.setContentPane(new create_table_en());
		easydb_en.childFrame.setSize(500,220);
		easydb_en.childFrame.setTitle("Create table");
		easydb_en.childFrame.setVisible(true);
		easydb_en.childFrame.setLocation(400, 100);
	}

}
