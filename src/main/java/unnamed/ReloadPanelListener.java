/*
 * Empties the current chooser's grid, then sets a new TableChooserPanel for the same owner as the
 * child frame's content. The panel sits in a scroll pane at 500 by 170.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JScrollPane;

//listener that reloads the table chooser in the child frame
final class ReloadPanelListener implements ActionListener {
	private QueryFieldsListenerEn fieldsListener;

	ReloadPanelListener(QueryFieldsListenerEn fieldsListener) {
		this.fieldsListener = fieldsListener;
	}

	public final void actionPerformed(ActionEvent ae) {
		this.fieldsListener.chooserPanel.gridPanel.removeAll();
		easydb_en.childFrame.setContentPane(new JScrollPane(
				new TableChooserPanel(this.fieldsListener.chooserPanel.owner)));
		easydb_en.childFrame.setSize(500, 170);
		easydb_en.childFrame.setLocation(400, 100);
	}
}
