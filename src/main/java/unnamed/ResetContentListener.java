package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JScrollPane;

final class ResetContentListener implements ActionListener {
	private TableLoadListener loadListener;

	ResetContentListener(TableLoadListener loadListener) {
		this.loadListener = loadListener;
	}

	public final void actionPerformed(ActionEvent ae) {
		this.loadListener.owner.formPanel.removeAll();
		easydb_en.childFrame.setContentPane(new JScrollPane(
				new DropConstraintPanel2(this.loadListener.owner.owner)));
		easydb_en.childFrame.setSize(500, 170);
		easydb_en.childFrame.setLocation(400, 100);
	}
}
