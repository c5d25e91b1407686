/*
 * Opens tampon/tableur.xls by starting the system "open" command as a separate process, without
 * waiting for it. Any failure shows a message window kept on top of others. The constructor
 * ignores its argument.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * Bouton ouvrant le tableur contenant les résultats XLS
 */

final class OpenXlsListener implements ActionListener {

    // constructeur
    OpenXlsListener(QueryRunListener parent) {
    }

    public final void actionPerformed(ActionEvent ae) {
        Runtime r = Runtime.getRuntime();
        try {

            // The path is relative to the working directory. If the command cannot be started,
            // exec throws, and the generic Exception branch below shows that exception's message.
            r.exec("open tampon/tableur.xls");

        } catch (OutOfMemoryError error) {
            JFrame f = new JFrame();
            f.setVisible(true);
            f.setAlwaysOnTop(true);
            f.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));
            f.setSize(600, 150);
            f.setLocation(400, 100);
        } catch (IndexOutOfBoundsException error2) {
        } catch (Exception e) {
            JFrame f = new ResultFrame();
            f.setTitle("HTML output");
            f.setVisible(true);
            f.setAlwaysOnTop(true);
            f.setContentPane(new JScrollPane(new MessagePanel(e.getMessage())));
            f.setSize(600, 150);
            f.setLocation(400, 100);
        }
    }
}
