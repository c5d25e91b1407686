/*
 * Shows the drop-column confirmation window kept by the owner. Each click fills in the question
 * for the column currently selected, adds the owner's label, Yes and No buttons to its panels, and
 * adds both panels to the frame as two stacked rows.
 */
package unnamed;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DropColumnConfirmListener implements ActionListener {

	private drop_column owner;
	
	DropColumnConfirmListener(final drop_column owner) {
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(final ActionEvent evt) {
		
		owner.confirmFrame.setVisible(true);
		owner.confirmFrame.setSize(500, 160);
		owner.confirmFrame.setLocation(400, 100);
		owner.confirmFrame.setLayout(new GridLayout(0, 1));
		
		// The question, in French, is built when the button is clicked, so it names whichever
		// column is selected at that moment.
		owner.confirmLabel.setText("Êtes vous sûr de vouloir supprimer la colonne " +

		owner.columnCombo.getSelectedItem() + "?");
		
		owner.confirmLabel.setFont(new Font("myfont", Font.BOLD, 10));
		
		owner.confirmPanel.add(owner.confirmLabel);
		owner.confirmButtonPanel.add(owner.yesButton);
		owner.confirmButtonPanel.add(owner.noButton);
		
		owner.confirmFrame.add(owner.confirmPanel);
		owner.confirmFrame.add(owner.confirmButtonPanel);
		// The frame is already showing, so it is laid out again to show what was added.
		owner.confirmFrame.revalidate();
	}

}
