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
		
		this.owner.owner.contentPanel.removeAll();
		this.owner.owner.dialogFrame.setVisible(true);
		this.owner.owner.dialogFrame.setSize(500,160);
		this.owner.owner.dialogFrame.setLocation(400,100);
		this.owner.owner.dialogFrame.setLayout(new GridLayout(0,1));
		
		if(drop_data_en.anySelected(this.owner.owner.checkBoxes) == false){
			this.owner.owner.messageLabel.setText("Are you sure you want suppress these data from table "+this.owner.owner.tableCombo.getSelectedItem().toString()+"?");
			this.owner.owner.messageLabel.setFont(new Font("myfont", Font.BOLD, 10));
			JLabel mLabel = new JLabel("You haven't choice the suppress conditions.");
			JLabel mLabel1 = new JLabel("In this case all data will be supressed from the table");
			mLabel.setFont(new Font("myfont", Font.BOLD, 10));
			mLabel1.setFont(new Font("myfont", Font.BOLD, 10));
			this.owner.owner.contentPanel.add(mLabel);
			this.owner.owner.contentPanel.add(mLabel1);		
		}
		else{
		this.owner.owner.messageLabel.setText("Are you sure you want suppress these data from the table "+this.owner.owner.tableCombo.getSelectedItem().toString().trim()+"?");
		this.owner.owner.messageLabel.setFont(new Font("myfont", Font.BOLD, 10));
		}
		this.owner.owner.contentPanel.add(this.owner.owner.messageLabel);
		this.owner.owner.buttonPanel.add(this.owner.owner.yesButton);
		this.owner.owner.buttonPanel.add(this.owner.owner.noButton);
		this.owner.owner.dialogFrame.add(this.owner.owner.contentPanel);
		this.owner.owner.dialogFrame.add(this.owner.owner.buttonPanel);
	}
	
}
