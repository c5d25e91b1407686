/*
 * Handles the confirm action of the English drop-database form: unless the selected database is
 * postgres, it runs the dropdb client under pgsql/bin with DatabaseHelper's host, port and user,
 * then reports the result in a new window. Text on dropdb's error stream is treated as failure,
 * and an empty stream as success. Result messages are stored in the panel's leftPanel or
 * rightPanel fields before being shown. The tree in easydb_en.treePanel is rebuilt and the panel's
 * confirmation frame closed on the success, error-text and general-exception paths.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.InputStreamReader;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class DropDbListenerEn implements ActionListener
{
    /**
     * The form that supplies databaseCombo, logoIcon and confirmFrame, and whose leftPanel and
     * rightPanel fields this listener overwrites.
     */
    private dropdb_en dropDbPanel;

    DropDbListenerEn(final dropdb_en dropDbPanel) {
        this.dropDbPanel = dropDbPanel;
    }

    /**
     * Blocks the calling thread until dropdb closes its error stream; on the paths that close
     * confirmFrame, it is disposed only after the result window is built.
     */
    public final void actionPerformed(final ActionEvent actionEvent) {
        String stringError = "";
        final Runtime runtime = Runtime.getRuntime();
        // Trims psql's padding before comparing with "postgres". That database is never passed
        // to dropdb.
        if (!this.dropDbPanel.databaseCombo.getSelectedItem().toString().trim().equals("postgres")) {
            try {
                // The "--" stops option parsing, so the trimmed name is taken as the database to
                // drop even if it starts with a dash.
                final Process proc = runtime.exec(new String[] { "pgsql/bin/dropdb", "-h", String.valueOf(DatabaseHelper.host), "-p", String.valueOf(DatabaseHelper.port), "-U", String.valueOf(DatabaseHelper.user), "--", this.dropDbPanel.databaseCombo.getSelectedItem().toString().trim() });
                final BufferedReader stdError = new BufferedReader(new InputStreamReader(proc.getErrorStream()));
                String line;
                // The final null from readLine is still appended as the text null; an empty stream
                // gives "null", and one line "ERROR: x" gives "ERROR: xnull".
                do {
                    line = stdError.readLine();
                    stringError += line;
                } while (line != null);
                // Removing the last four characters strips that null; any text left over is
                // handled as a dropdb error.
                if (!(stringError = stringError.substring(0, stringError.length() - 4)).equals("")) {
                    easydb_en.treePanel.removeAll();
                    easydb_en.treePanel.add(new tree_en());
                    // Matches a fixed French phrase in dropdb's message and replaces it with a
                    // fixed English explanation; other error text is shown unchanged.
                    if (stringError.contains("est en cours d'utilisation")) {
                        this.dropDbPanel.leftPanel = new MessagePanel("This database is using. For delete it, please restart Easy database Manager");
                    }
                    else {
                        this.dropDbPanel.leftPanel = new MessagePanel(stringError);
                    }
                    final JFrame resultFrame = new JFrame();
                    resultFrame.setIconImage(this.dropDbPanel.logoIcon.getImage());
                    resultFrame.setVisible(true);
                    resultFrame.setTitle("Result drop database");
                    resultFrame.setContentPane(new JScrollPane(this.dropDbPanel.leftPanel));
                    resultFrame.setSize(900, 160);
                    resultFrame.setLocation(200, 100);
                    this.dropDbPanel.confirmFrame.dispose();
                }
                else {
                    easydb_en.treePanel.removeAll();
                    easydb_en.treePanel.add(new tree_en());
                    // Success text goes into rightPanel, while the error text above goes into
                    // leftPanel.
                    this.dropDbPanel.rightPanel = new MessagePanel("The database " + this.dropDbPanel.databaseCombo.getSelectedItem().toString().trim() + " has been dropped");
                    final JFrame resultFrame = new JFrame();
                    resultFrame.setIconImage(this.dropDbPanel.logoIcon.getImage());
                    resultFrame.setVisible(true);
                    resultFrame.setTitle("Result drop database");
                    resultFrame.setContentPane(new JScrollPane(this.dropDbPanel.rightPanel));
                    resultFrame.setSize(900, 160);
                    resultFrame.setLocation(200, 100);
                    this.dropDbPanel.confirmFrame.dispose();
                }
            }
            catch (OutOfMemoryError outOfMem) {
                // The memory and index catches show a message without rebuilding the tree or
                // disposing confirmFrame, so the confirmation stays open.
                final JFrame errorFrame = new JFrame();
                errorFrame.setIconImage(this.dropDbPanel.logoIcon.getImage());
                errorFrame.setVisible(true);
                errorFrame.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
                errorFrame.setSize(900, 160);
                errorFrame.setLocation(200, 100);
            }
            catch (IndexOutOfBoundsException indexError) {
                final JFrame errorFrame = new JFrame();
                errorFrame.setIconImage(this.dropDbPanel.logoIcon.getImage());
                errorFrame.setVisible(true);
                errorFrame.setContentPane(new JScrollPane(new MessagePanel("Index out error. Please try again, or restart Easy database Manager")));
                errorFrame.setSize(900, 160);
                errorFrame.setLocation(200, 100);
            }
            catch (Exception except) {
                // Other exceptions, such as an IOException when dropdb cannot be started, show
                // their message in a 1000-pixel-wide window, rebuild the tree and close the
                // confirmation.
                easydb_en.treePanel.removeAll();
                easydb_en.treePanel.add(new tree_en());
                final JFrame resultFrame = new JFrame();
                resultFrame.setIconImage(this.dropDbPanel.logoIcon.getImage());
                resultFrame.setVisible(true);
                resultFrame.setTitle("Result drop database");
                resultFrame.setContentPane(new JScrollPane(new MessagePanel(except.getMessage())));
                resultFrame.setSize(1000, 160);
                resultFrame.setLocation(200, 100);
                this.dropDbPanel.confirmFrame.dispose();
            }
        }
        else {
            // The postgres case never starts a process; it shows the untrimmed item text in the
            // refusal and closes the confirmation.
            final JFrame resultFrame = new JFrame();
            resultFrame.setIconImage(this.dropDbPanel.logoIcon.getImage());
            resultFrame.setVisible(true);
            resultFrame.setTitle("Result drop database");
            resultFrame.setContentPane(new JScrollPane(new MessagePanel(this.dropDbPanel.databaseCombo.getSelectedItem().toString() + " can't suppress because it's default connexion database")));
            resultFrame.setSize(1000, 150);
            resultFrame.setLocation(200, 100);
            this.dropDbPanel.confirmFrame.dispose();
        }
    }
}
