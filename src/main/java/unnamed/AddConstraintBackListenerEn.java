/*
 * Handles a back action: it clears the show-columns list, then puts a new constraint-adding panel,
 * built on the same parent panel, into the shared static child frame and resizes and moves that
 * frame.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JScrollPane;

final class AddConstraintBackListenerEn implements ActionListener {
    
    private ShowColumnsAction owner;

    AddConstraintBackListenerEn(ShowColumnsAction owner) {
        this.owner = owner;
        
    }

    public final void actionPerformed(ActionEvent event) {

        this.owner.owner.listPanel.removeAll();
        // The panel is wrapped in a scroll pane so its content can still be scrolled inside the
        // fixed 500x170 size set on the next line.
        easydb_en.childFrame.setContentPane(new JScrollPane(new AddConstraintPanel(this.owner.owner.parentPanel)));
        easydb_en.childFrame.setSize(500, 170);
        easydb_en.childFrame.setLocation(400, 100);
        
    }

}
