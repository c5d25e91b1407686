/*
 * Keeps at most one primary-key check box ticked. When the box at this listener's position becomes
 * selected, every other box in the panel's shared primaryCheckBoxes array is cleared.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SingleSelectListener implements ActionListener {

    private int index;
    private TableLoadListener owner;

    // constructeur
    SingleSelectListener(TableLoadListener parent, int offset) {
        owner = parent;
        index = offset;
    }

    // the listener's virtual method
    // keeps only one primary key check box selected
    public final void actionPerformed(ActionEvent ae) {
        // index is 1-based, as TableLoadListener's column loop passes it, hence index - 1.
        // Unticking a box changes nothing.
        if (owner.owner.primaryCheckBoxes[index - 1].isSelected()) {
            for (int i = 0; i < owner.owner.count; i++) {
                if (i != (index - 1)) {
                    owner.owner.primaryCheckBoxes[i].setSelected(false);
                }
            }
        }
    }
}
