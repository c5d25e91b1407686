/*
 * Opens the XLS result spreadsheet by running the system "open" command on a path relative to the
 * working directory. A failure to launch it is shown in a small window kept above the others. The
 * constructor argument is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class OpenXlsListenerEn implements ActionListener {

    OpenXlsListenerEn(SearchAction theOwner) {
    }

    public final void actionPerformed(ActionEvent e) {
        Runtime rt = Runtime.getRuntime();
        try {
            // exec only starts the process; what the opened program does afterwards is not checked
            // here.
            rt.exec("open tampon/tableur.xls");
        } catch (java.lang.OutOfMemoryError me) {
            // A memory error shows a fixed message, not the error's text.
            JFrame messageFrame = new JFrame();
            messageFrame.setVisible(true);
            messageFrame.setAlwaysOnTop(true);
            messageFrame.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
            messageFrame.setSize(600, 150);
            messageFrame.setLocation(400, 100);
        } catch (IndexOutOfBoundsException boundsExp) {
        } catch (Exception exp) {
            // Any other exception, such as an IOException when the command cannot start, shows its
            // message in a ResultFrame.
            JFrame messageFrame = new ResultFrame();
            messageFrame.setTitle("HTML output");
            messageFrame.setVisible(true);
            messageFrame.setAlwaysOnTop(true);
            messageFrame.setContentPane(new JScrollPane(new MessagePanel(exp.getMessage())));
            messageFrame.setSize(600, 150);
            messageFrame.setLocation(400, 100);
        }
    }
}
