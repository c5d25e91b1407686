/*
 * Reacts to an action on the dropdb window it is given. If the database combo holds no real
 * choice, it raises an error dialog. Otherwise it shows that window's confirmation frame and fills
 * it with a question naming the selected database, plus the yes and no buttons. Every component it
 * touches belongs to the dropdb instance, so the listener only arranges and labels them.
 */
package unnamed;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// ActionListener that opens the confirmation frame asking whether the
// selected database should be suppressed
final class DropDbConfirmListener implements ActionListener {
    // ------------------------------------------------------------------
    // Properties
    // ------------------------------------------------------------------

    private dropdb dropdbWindow;

    // ------------------------------------------------------------------
    // Constructeurs
    // ------------------------------------------------------------------
    DropDbConfirmListener(dropdb p) {
        // Kept so each action reads the current combo selection and reaches the frame and panels
        // of that same window.
        dropdbWindow = p;
    }

    // Building the confirmation frame, or showing an error if no database is selected
    public final void actionPerformed(ActionEvent evt) {
        // An item whose text starts with "--" counts as no database chosen, and then only the
        // error dialog appears.
        if ((dropdbWindow.databaseCombo.getSelectedItem()).toString().startsWith("--"))
            new ErrorDialog("Erreur!!!", "Veuillez choisir une base de données");
        else {
            dropdbWindow.confirmFrame.setVisible(true);
            dropdbWindow.confirmFrame.setSize(500, 160);
            dropdbWindow.confirmFrame.setLocation(400, 100);
            // Zero rows and one column stack the message panel above the button panel, in the
            // order they are added below.
            dropdbWindow.confirmFrame.setLayout(new GridLayout(0,1));
            // Surrounding spaces are trimmed from the item text, so the question mark follows the
            // database name directly.
            dropdbWindow.iconLabel.setText("Êtes vous sûr de vouloir supprimer la base de données " +
                                           (dropdbWindow.databaseCombo.getSelectedItem()).toString().trim() + "?");
            dropdbWindow.iconLabel.setFont(new Font("myfont", Font.BOLD, 10 ));
            dropdbWindow.contentPanel.add(dropdbWindow.iconLabel);
            dropdbWindow.buttonPanel.add(dropdbWindow.yesButton);
            dropdbWindow.buttonPanel.add(dropdbWindow.noButton);
            dropdbWindow.confirmFrame.add(dropdbWindow.contentPanel);
            dropdbWindow.confirmFrame.add(dropdbWindow.buttonPanel);
        }
    }
}
