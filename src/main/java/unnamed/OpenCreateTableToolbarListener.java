/*
 * Replaces the content of the shared easydb.mainFrame with a fresh create_table form, then sizes
 * it to 500 by 220, titles it, shows it and places it at 400,100.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenCreateTableToolbarListener
  implements ActionListener
{
  OpenCreateTableToolbarListener(easydb main) {}
  
  public final void actionPerformed(ActionEvent e) {
    easydb.mainFrame.setContentPane(new create_table());
    easydb.mainFrame.setSize(500, 220);
    easydb.mainFrame.setTitle("Création d'une table");
    easydb.mainFrame.setVisible(true);
    easydb.mainFrame.setLocation(400, 100);
  }
}
