/*
 * Shows a new insert form in the shared easydb.mainFrame at 500 by 170 pixels with a French title,
 * replacing its current content; the constructor argument is not kept.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InsertMenuListener implements ActionListener
{
    InsertMenuListener(final easydb easyDbManager) {
    }

    public final void actionPerformed(final ActionEvent actionEvent) {
        easydb.mainFrame.setContentPane(new insert());
        easydb.mainFrame.setSize(500, 170);
        easydb.mainFrame.setTitle("Insertion de données");
        easydb.mainFrame.setVisible(true);
        easydb.mainFrame.setLocation(400, 100);
    }
}
