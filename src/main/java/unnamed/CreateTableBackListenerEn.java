package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JScrollPane;

final class CreateTableBackListenerEn implements ActionListener
{
    private CreateTableNextListenerEn context;

    CreateTableBackListenerEn(CreateTableNextListenerEn context)
    {
       this.context = context;
    }

    /**
     * Throws away the current content and rebuilds the create-table form from the parent kept on
     * the panel.
     */
    public final void actionPerformed(ActionEvent action)
    {
        // Clears the old panel's children before the frame's content pane is replaced.
        this.context.form.contentPanel.removeAll();
        CreateTableFormPanel panel = new CreateTableFormPanel(this.context.form.parent);
        easydb_en.childFrame.setContentPane(new JScrollPane(panel));
        easydb_en.childFrame.setSize(900,220);
        easydb_en.childFrame.setLocation(200,100);
    }

}
