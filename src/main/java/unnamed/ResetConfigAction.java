/*
 * Returns the config_finish_en frame to its start layout. The content, left and button panels are
 * removed, the init button is swapped for the start button, the info label is added, and the wait
 * cursor set on the init button is cleared.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetConfigAction implements ActionListener
{
private config_finish_en self;
ResetConfigAction(config_finish_en self){this.self = self;}
public final void actionPerformed(ActionEvent event_handler)  
{
self.frame.remove(self.contentPanel);
self.frame.remove(self.leftPanel);
self.frame.remove(self.buttonPanel);
self.buttonPanel.remove(self.initButton);
self.frame.getContentPane().add(self.infoLabel);
self.buttonPanel.add(self.startButton);
self.frame.getContentPane().add(self.buttonPanel);
self.frame.setSize(800,201);
self.initButton.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
}
}
