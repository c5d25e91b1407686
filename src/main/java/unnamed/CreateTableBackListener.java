/*
 * Returns the French create-table flow to its first screen by clearing the column form built by
 * CreateTableNextListener and placing a fresh CreateTablePanel, for the same owner, in the shared
 * main frame at 900x220.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JScrollPane;

final class CreateTableBackListener implements ActionListener {
    private CreateTableNextListener nextListener;
    
    
    CreateTableBackListener(CreateTableNextListener nextListener) {
        this.nextListener = nextListener;
    }

    public final void actionPerformed(ActionEvent e) {
        nextListener.holder.formPanel.removeAll();

        CreateTablePanel createTablePanel = new CreateTablePanel(nextListener.holder.owner);
        easydb.mainFrame.setContentPane(new JScrollPane(createTablePanel));
        easydb.mainFrame.setSize(900, 220);
        easydb.mainFrame.setLocation(200, 100);
    }
}
