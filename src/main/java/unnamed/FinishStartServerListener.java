/*
 * Starts the database server by constructing start_db, then shows a bold red wait message and a
 * wait cursor on the start button and runs the owner's start timer, which fires once since repeats
 * are switched off.
 */
package unnamed;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FinishStartServerListener implements ActionListener{
	private config_finish_en owner;
	
	FinishStartServerListener(config_finish_en cfe){
		super();
		owner=cfe;
	}
	
	public final void actionPerformed(ActionEvent evt){
		//start server
		new start_db();
		owner.subMessageLabel.setText("");
		owner.infoLabel.setText("Please wait for starting server.......");
		owner.infoLabel.setForeground(Color.red);
		owner.infoLabel.setFont(new Font("myfont", Font.BOLD, 15));
		owner.startButton.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		owner.startTimer.start();
		owner.startTimer.setRepeats(false);
	}
}
