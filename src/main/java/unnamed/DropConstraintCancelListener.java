/*
 * Handles the no answer on the drop-constraint confirmation. It takes confirmLabel off the shared
 * confirmFrame, reached through the DropConstraintColumnsListener's browserWindow, then disposes
 * the frame, leaving the constraint screen unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DropConstraintCancelListener implements ActionListener {

    private DropConstraintColumnsListener tableBrowser;

    DropConstraintCancelListener(DropConstraintColumnsListener tableBrowser) {

        super();
        this.tableBrowser = tableBrowser;

    }

    public final void actionPerformed(ActionEvent actionEvent) {

        tableBrowser.browserWindow.confirmFrame.remove(tableBrowser.browserWindow.confirmLabel);
        tableBrowser.browserWindow.confirmFrame.dispose();

    }

}
