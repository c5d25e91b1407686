/*
 * Replaces the content of the shared easydb.mainFrame with a fresh insert form, then sizes it to
 * 500 by 170, titles it, shows it and places it at 400,100.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InsertListener
  implements ActionListener
{
  InsertListener(panel_central panel) {}
  
  public final void actionPerformed(ActionEvent e) {
    easydb.mainFrame.setContentPane(new insert());
    easydb.mainFrame.setSize(500, 170);
    easydb.mainFrame.setTitle("Insertion de \t\t\t\t\tdonnées");
    easydb.mainFrame.setVisible(true);
    easydb.mainFrame.setLocation(400, 100);
  }
}
