package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowResultListener implements ActionListener
{
    private ShowTableListener3 owner;

    ShowResultListener(ShowTableListener3 owner)
    {
        this.owner = owner;
    }

    /**
     * Clears the browser frame and shows a DropConstraintPanel built from its result labels in the
     * main frame.
     */
    public final void actionPerformed(ActionEvent e)
    {
        owner.browserWindow.frame.removeAll();

        easydb.mainFrame.setContentPane(new javax.swing.JScrollPane((new DropConstraintPanel(owner.browserWindow.resultLabels))));
        easydb.mainFrame.setSize(500, 170);
        easydb.mainFrame.setLocation(400,100) ;
    }
}
