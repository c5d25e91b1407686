package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseDialogListener4 implements ActionListener {

    private rename_column_en owner;
    
    CloseDialogListener4(rename_column_en owner) {
        this.owner = owner;
    }

    /**
     * The message label is detached from the frame before the frame is disposed.
     */
    public final void actionPerformed(ActionEvent event) {

        this.owner.confirmFrame.remove(this.owner.confirmMessageLabel);
        this.owner.confirmFrame.dispose();
        
    }

}
