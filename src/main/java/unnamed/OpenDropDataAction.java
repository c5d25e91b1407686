/*
 * Replaces the main frame's content with a fresh drop_data panel, sized 500 by 170 and titled for
 * data deletion; the panel_central argument is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenDropDataAction implements ActionListener
{
OpenDropDataAction( panel_central parent){}
public final void actionPerformed(ActionEvent event_handler)
{
 easydb.mainFrame.setContentPane(new drop_data());
 easydb.mainFrame.setSize(500,170);
 easydb.mainFrame.setTitle("Suppression de \t\t\t\t\t"+"données");
 easydb.mainFrame.setVisible(true);
 easydb.mainFrame.setLocation(400,100);
}
}
