/*
 * Goes back from the query-fields step. It empties the shared options panel, then puts a new
 * SearchPanel for the same owner into the main frame at 500x170.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JScrollPane;

final class QueryBackListener implements ActionListener {
	
	private QueryFieldsListener owner;
	
	QueryBackListener(QueryFieldsListener owner) {
		this.owner = owner;
	}
	
	// ActionListener methods
	final public void actionPerformed(ActionEvent ae){
				
		owner.form.optionsPanel.removeAll();
		easydb.mainFrame.setContentPane(new JScrollPane(new SearchPanel(owner.form.owner)));
		easydb.mainFrame.setSize(500, 170);
		easydb.mainFrame.setLocation(400,100);
	}
	

}
