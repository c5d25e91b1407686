/*
 * Opens the drop-data screen by putting a new drop_data_en panel into the shared static child
 * frame, then titling, sizing, showing and moving that frame.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DropDataOpenListener implements ActionListener {
    
    DropDataOpenListener(easydb_en owner) {
        
    }

    public final void actionPerformed(ActionEvent event) {

        // A new panel is built on every click, so selections from an earlier opening are not
        // carried over.
        easydb_en.childFrame.setContentPane(new drop_data_en());
        easydb_en.childFrame.setSize(500, 170);
        easydb_en.childFrame.setTitle("Drop data");
        easydb_en.childFrame.setVisible(true);
        easydb_en.childFrame.setLocation(400, 100);
        
    }

}
