package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JScrollPane;

final class OpenDataGridListener implements ActionListener {
    private CreateTableHolder mPanel;
    
    
    OpenDataGridListener(CreateTableHolder thePanel) {
        mPanel = thePanel;
    }

    public final void actionPerformed(ActionEvent e) {
        mPanel.panel.contentPanel.removeAll();

        CreateTablePanel createTablePanel = new CreateTablePanel(mPanel.panel.parentView);
        easydb.mainFrame.setContentPane(new JScrollPane(createTablePanel));
        easydb.mainFrame.setSize(900, 220);
        easydb.mainFrame.setLocation(200, 100);
    }
}
