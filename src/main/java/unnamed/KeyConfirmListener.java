/*
 * Saves and checks a key typed twice in the frame. When both fields match, the key overwrites
 * pgsql/bin/yek, and easydb_en.isLicensed then checks that file. If the check succeeds, EDBM.jar
 * is started with the bundled java and the JVM exits; otherwise a popup reports an invalid key and
 * both fields are cleared.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

//ecouteur de boutton qui permet d'enregistrer la clé principale
final class KeyConfirmListener implements ActionListener {

    private trial_en frame;

    KeyConfirmListener(trial_en k) {
        frame = k;
    }

    public final void actionPerformed(final ActionEvent e) {

        // On a mismatch nothing is written and the fields keep their text.
        if (!frame.keyField.getText().equals(frame.confirmField.getText())) {
            new PopupException(frame, "The two keys are not identical. Please try again");
        } else {
            final Runtime run = Runtime.getRuntime();
            try {
                // Without the append flag, FileWriter replaces any key saved earlier.
                final FileWriter fw = new FileWriter("pgsql/bin/yek");
                final BufferedWriter bw = new BufferedWriter(fw);

                bw.write(frame.keyField.getText());
                bw.close();
                fw.close();
            } catch (final IOException ex) {
                final JFrame error = new JFrame();
                error.setVisible(true);
                error.setTitle("");
                error.setContentPane(new JScrollPane(new MessagePanel(ex
                        .getMessage())));
                error.setSize(600, 150);
                error.setLocation(400, 100);
            }

            // This runs even when the write above failed, so the check then reads whatever the
            // file holds at that point.
            if (easydb_en.isLicensed("pgsql/bin/yek")) {
                try {
                    run
                            .exec("jdk/bin/java  -Xmx768m -Xms768m -jar " + "EDBM.jar");
                } catch (final OutOfMemoryError f) {
                    final JFrame error = new JFrame();
                    error.setVisible(true);
                    error.setContentPane(new JScrollPane(new MessagePanel(
                            "Insufficient java memory")));
                    error.setSize(600, 150);
                    error.setLocation(400, 100);
                } catch (final IndexOutOfBoundsException f) {
                } catch (final Exception ex) {
                    final JFrame error = new JFrame();
                    error.setVisible(true);
                    error.setTitle("");
                    error.setContentPane(new JScrollPane(new MessagePanel(ex
                            .getMessage())));
                    error.setSize(600, 150);
                    error.setLocation(400, 100);
                }
                // The exit happens whether or not the launch succeeded, since each failure above
                // is caught and only shown.
                System.exit(0);
            } else {
                new PopupException(frame, "Invalid key");
                // Both fields are cleared so the next attempt starts from empty entries.
                frame.keyField.setText("");
                frame.confirmField.setText("");
            }
        }
    }
}
