/*
 * Reacts to an action on the dropdb_en window it is given. If the database combo holds no real
 * choice, it raises an English error dialog. Otherwise it shows that window's confirmation frame
 * and fills it with a question naming the selected database, plus the yes and no buttons. All
 * components come from the dropdb_en instance, so the listener only arranges and labels them.
 */
package unnamed;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ActionListener that opens the confirmation frame asking whether the
// selected database should be suppressed
final class DropDbConfirmListenerEn implements ActionListener {
    // ------------------------------------------------------------------
    // Properties
    // ------------------------------------------------------------------

    private dropdb_en dropdbEnWindow;

    // ------------------------------------------------------------------
    // Constructeurs
    // ------------------------------------------------------------------
    DropDbConfirmListenerEn(dropdb_en p) {
        // Held so every action sees the live combo selection and the same confirmation frame.
        dropdbEnWindow = p;
    }

    // Building the confirmation frame, or showing an error if no database is selected
    public final void actionPerformed(ActionEvent evt) {
        // Text beginning with "--" means no database is chosen; in that case only the error dialog
        // is shown.
        if ((dropdbEnWindow.databaseCombo.getSelectedItem()).toString().startsWith("--"))
            new ErrorDialog("Error!!!", "Please choose a database");
        else {
            dropdbEnWindow.confirmFrame.setVisible(true);
            dropdbEnWindow.confirmFrame.setSize(500, 160);
            dropdbEnWindow.confirmFrame.setLocation(400, 100);
            // One column and any number of rows put the message panel above the button panel,
            // following the add order below.
            dropdbEnWindow.confirmFrame.setLayout(new GridLayout(0, 1));
            // The selected name is trimmed so no stray spaces sit before the question mark.
            dropdbEnWindow.iconLabel.setText("Are you sure you want suppress " + 
                (dropdbEnWindow.databaseCombo.getSelectedItem()).toString().trim() + "?");
            dropdbEnWindow.iconLabel.setFont(new Font("myfont", Font.BOLD, 10 ));
            dropdbEnWindow.contentPanel.add(dropdbEnWindow.iconLabel);
            dropdbEnWindow.buttonPanel.add(dropdbEnWindow.yesButton);
            dropdbEnWindow.buttonPanel.add(dropdbEnWindow.noButton);
            dropdbEnWindow.confirmFrame.add(dropdbEnWindow.contentPanel);
            dropdbEnWindow.confirmFrame.add(dropdbEnWindow.buttonPanel);
        }
    }
}
