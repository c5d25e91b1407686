/*
 * Asks the operating system to open a spreadsheet file at a path relative to the working directory
 * by running the "open" command. Failures are reported in a new window that stays on top.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class OpenOdsListenerEn implements ActionListener {

    OpenOdsListenerEn(SearchAction owner) {
    }

    public final void actionPerformed(ActionEvent event) {

        Runtime runtime = Runtime.getRuntime();
        try {
            // The relative path is resolved against the process's working directory. exec returns
            // without waiting for the command, so later failures of the opened program are not
            // seen here.
            runtime.exec("open tampon/tableur.ods");
        } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
        } catch (OutOfMemoryError outOfMemoryError) {

            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch; the
            // Exception clause below would never reach it.
            JFrame cloneWindow = new JFrame();
            cloneWindow.setVisible(true);
            cloneWindow.setAlwaysOnTop(true);
            cloneWindow.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
            cloneWindow.setSize(600, 150);
            cloneWindow.setLocation(400, 100);

        } catch (Exception exception) {

            // Any other exception, such as an IOException when the command cannot be started, has
            // its message shown in a ResultFrame.
            JFrame cloneWindow = new ResultFrame();
            cloneWindow.setTitle("HTML output");
            cloneWindow.setVisible(true);
            cloneWindow.setAlwaysOnTop(true);
            cloneWindow.setContentPane(new JScrollPane(new MessagePanel(exception.getMessage())));
            cloneWindow.setSize(600, 150);
            cloneWindow.setLocation(400, 100);

        }

    }

}
