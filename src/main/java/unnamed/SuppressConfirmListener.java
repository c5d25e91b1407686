/*
 * Fills and shows the delete-data confirmation dialog that belongs to the DropDataListener's
 * owner. The dialog holds a question naming the selected table and the owner's Yes and No buttons.
 * When no condition box is selected, two extra lines warn that every row of the table will be
 * deleted.
 */
package unnamed;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;

final class SuppressConfirmListener implements ActionListener {
	
	private DropDataListener owner;
	
	SuppressConfirmListener(DropDataListener owner){
		this.owner = owner;
	}
	
	// ActionListener methods
	final public void actionPerformed(ActionEvent ae) {
		
		// Only the message panel is cleared. Re-adding an existing component to a container moves
		// it rather than duplicating it, so repeated clicks don't pile up buttons or panels.
		this.owner.owner.confirmPanel.removeAll();
		this.owner.owner.confirmFrame.setVisible(true);
		this.owner.owner.confirmFrame.setSize(500,160);
		this.owner.owner.confirmFrame.setLocation(400,100);
		// One column of rows: the message panel sits above the button panel.
		this.owner.owner.confirmFrame.setLayout(new GridLayout(0,1));
		
		// With no condition selected, the delete covers the whole table, so the extra warning
		// lines are added above the question.
		if(drop_data_en.anySelected(this.owner.owner.dropBoxes) == false){
			this.owner.owner.confirmLabel.setText("Are you sure you want suppress these data from table "+this.owner.owner.tableCombo.getSelectedItem().toString()+"?");
			this.owner.owner.confirmLabel.setFont(new Font("myfont", Font.BOLD, 10));
			JLabel mLabel = new JLabel("You haven't choice the suppress conditions.");
			JLabel mLabel1 = new JLabel("In this case all data will be supressed from the table");
			mLabel.setFont(new Font("myfont", Font.BOLD, 10));
			mLabel1.setFont(new Font("myfont", Font.BOLD, 10));
			this.owner.owner.confirmPanel.add(mLabel);
			this.owner.owner.confirmPanel.add(mLabel1);		
		}
		else{
		this.owner.owner.confirmLabel.setText("Are you sure you want suppress these data from the table "+this.owner.owner.tableCombo.getSelectedItem().toString().trim()+"?");
		this.owner.owner.confirmLabel.setFont(new Font("myfont", Font.BOLD, 10));
		}
		this.owner.owner.confirmPanel.add(this.owner.owner.confirmLabel);
		this.owner.owner.confirmButtonPanel.add(this.owner.owner.yesButton);
		this.owner.owner.confirmButtonPanel.add(this.owner.owner.noButton);
		this.owner.owner.confirmFrame.add(this.owner.owner.confirmPanel);
		this.owner.owner.confirmFrame.add(this.owner.owner.confirmButtonPanel);
	}
	
}
