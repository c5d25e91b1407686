/*
 * Shows the drop-constraint confirmation window, reaching the frame, label, panels and Yes/No
 * buttons through the owner's browserWindow. It shows, sizes and places the frame, sets a fixed
 * question that names no constraint, then stacks the message panel above the button panel.
 */
package unnamed;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DropConstraintConfirmListener implements ActionListener {

	private DropConstraintColumnsListener owner;
	
	DropConstraintConfirmListener(final DropConstraintColumnsListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(final ActionEvent evt) {
		
		// The frame is made visible before its size, position and layout are set, so it appears
		// first and is then resized and moved.
		owner.browserWindow.confirmFrame.setVisible(true);
		owner.browserWindow.confirmFrame.setSize(500, 160);
		owner.browserWindow.confirmFrame.setLocation(400, 100);
		// GridLayout(0, 1) gives one column with as many rows as are added, so the message panel
		// sits above the buttons.
		owner.browserWindow.confirmFrame.setLayout(new GridLayout(0, 1));
		owner.browserWindow.confirmLabel.setText("Êtes vous sûr de vouloir supprimer cette contrainte?");
		owner.browserWindow.confirmLabel.setFont(new Font("myfont", Font.BOLD, 10));
		owner.browserWindow.confirmPanel.add(owner.browserWindow.confirmLabel);
		owner.browserWindow.confirmButtonsPanel.add(owner.browserWindow.yesButton);
		owner.browserWindow.confirmButtonsPanel.add(owner.browserWindow.noButton);
		
		owner.browserWindow.confirmFrame.add(owner.browserWindow.confirmPanel);
		owner.browserWindow.confirmFrame.add(owner.browserWindow.confirmButtonsPanel);
	}

}
