package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JScrollPane;

final class ContentRefreshListener implements ActionListener {

    private MainWindow owner;


    ContentRefreshListener(MainWindow theOwner) {
        owner = theOwner;
    }

    public final void actionPerformed(ActionEvent e) {
        owner.panel.contentPanel.removeAll();
        UpdateSelectionPanel selectPanel = new UpdateSelectionPanel(owner.panel.parentView);
        easydb.mainFrame.setContentPane(new JScrollPane(selectPanel));
        easydb.mainFrame.setSize(500, 170);
        easydb.mainFrame.setLocation(400, 100);

    }
}
