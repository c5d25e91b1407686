/*
 * Puts the owner frame back to its start screen when the action fires. The content, left and
 * button panels come out, the info label goes back in, and the button panel returns holding the
 * start button in place of the init button; the frame then shrinks to 800 by 200.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConfigResetListener implements ActionListener
{
    private config_en owner;

    ConfigResetListener(config_en owner)
    {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e)
    {
        owner.frame.remove(owner.contentPanel);
        owner.frame.remove(owner.leftPanel);
        owner.frame.remove(owner.buttonPanel);

        owner.buttonPanel.remove(owner.initButton);

        owner.frame.getContentPane().add(owner.infoLabel);
        owner.buttonPanel.add(owner.startButton);
        owner.frame.getContentPane().add(owner.buttonPanel);

        owner.frame.setSize(800,200);

        owner.initButton.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
}
