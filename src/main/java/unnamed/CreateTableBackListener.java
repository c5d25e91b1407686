package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JScrollPane;

final class CreateTableBackListener implements ActionListener {
    private CreateTableNextListener mPanel;
    
    
    CreateTableBackListener(CreateTableNextListener thePanel) {
        mPanel = thePanel;
    }

    public final void actionPerformed(ActionEvent e) {
        mPanel.holder.formPanel.removeAll();

        CreateTablePanel createTablePanel = new CreateTablePanel(mPanel.holder.owner);
        easydb.mainFrame.setContentPane(new JScrollPane(createTablePanel));
        easydb.mainFrame.setSize(900, 220);
        easydb.mainFrame.setLocation(200, 100);
    }
}
