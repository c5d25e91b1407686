/*
 * Starts the database server from the config form: it creates start_db_en, shows a red bold wait
 * message, sets a wait cursor on the start button and starts the form's timer.
 */
package unnamed;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartServerAction implements ActionListener
{
    private config_en configForm;

    StartServerAction(config_en param)
    {
        configForm = param;
    }

    public final void actionPerformed(ActionEvent e)
    {
        new start_db_en();
        configForm.subMessageLabel.setText("");
        configForm.infoLabel.setText("Please wait for starting server......");
        configForm.infoLabel.setForeground(Color.red);
        configForm.infoLabel.setFont(new Font("myfont", Font.BOLD, 15));
        configForm.startButton.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        // The timer is set to fire only once; this call comes after start, but the setting is read
        // when the timer fires.
        configForm.startTimer.start();
        configForm.startTimer.setRepeats(false);
    }
}
