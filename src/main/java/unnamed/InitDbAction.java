/*
 * Starts an initdb run and puts the config_finish_en screen into a waiting state: a wait cursor on
 * the init button, a red bold please-wait line, and a single checkTimer start.
 */
package unnamed;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InitDbAction implements ActionListener
{
private config_finish_en self;
InitDbAction(config_finish_en self){this.self = self;}
public final void actionPerformed(ActionEvent event_handler)  
{
new initdb();
self.initButton.setCursor(new Cursor(Cursor.WAIT_CURSOR));

self.messageLabel.setText("");
self.subMessageLabel.setText("Please wait for finish initiation.........");
self.subMessageLabel.setForeground(Color.red);
self.subMessageLabel.setFont(new Font("myfont",Font.BOLD,15));

//Start the timer once
 self.checkTimer.start();
 self.checkTimer.setRepeats(false);
}
}
