package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JScrollPane;

//listener that reloads the table chooser in the child frame
final class ReloadPanelListener implements ActionListener {
	private AlterForm alterForm;

	ReloadPanelListener(AlterForm alterForm) {
		this.alterForm = alterForm;
	}

	public final void actionPerformed(ActionEvent ae) {
		this.alterForm.chooserPanel.gridPanel.removeAll();
		easydb_en.childFrame.setContentPane(new JScrollPane(
				new TableChooserPanel(this.alterForm.chooserPanel.owner)));
		easydb_en.childFrame.setSize(500, 170);
		easydb_en.childFrame.setLocation(400, 100);
	}
}
