package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JScrollPane;

final class ShowTableListener implements ActionListener {
	
	private SelectAllPanel owner;
	
	ShowTableListener(SelectAllPanel owner) {
		this.owner = owner;
	}
	
	// ActionListener methods
	final public void actionPerformed(ActionEvent ae){
				
		owner.panel.contentPanel.removeAll();
		easydb.mainFrame.setContentPane(new JScrollPane(new SearchPanel(owner.panel.requestRef)));
		easydb.mainFrame.setSize(500, 170);
		easydb.mainFrame.setLocation(400,100);
	}
	

}
