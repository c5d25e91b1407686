package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JScrollPane;

final class DropConstraintBackListener implements ActionListener
{
    private DropConstraintColumnsListener owner;

    DropConstraintBackListener(DropConstraintColumnsListener owner)
    {
        this.owner = owner;
    }

    /**
     * Clears the browser content panel and shows a new DropConstraintPanel for the same
     * drop_constraint owner in the main frame.
     */
    public final void actionPerformed(ActionEvent e)
    {
        owner.browserWindow.contentPanel.removeAll();

        easydb.mainFrame.setContentPane(new JScrollPane(new DropConstraintPanel(owner.browserWindow.owner)));
        easydb.mainFrame.setSize(500, 170);
        easydb.mainFrame.setLocation(400,100) ;
    }
}
