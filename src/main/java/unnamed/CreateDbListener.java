/*
 * Handles the create-database button: it takes the name typed in the form, runs the createdb
 * client under pgsql/bin with the host, port and user held in DatabaseHelper, and reports the
 * outcome in a new window. The text createdb writes to its error stream decides the branch: any
 * text is treated as failure and shown as is, while no text is treated as success. Both of those
 * branches, and the general exception catch, rebuild the tree in easydb.leftPanel; the empty-name
 * check and the memory and index catches leave it alone.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.InputStreamReader;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class CreateDbListener implements ActionListener
{
    /**
     * Form whose nameField supplies the database name; it is read on each click, so edits made
     * after construction are seen.
     */
    private createdb panel;
    
    CreateDbListener(final createdb panel) {
        this.panel = panel;
    }
    
    /**
     * Runs the whole create on the calling thread and blocks until createdb's error stream ends.
     */
    public final void actionPerformed(final ActionEvent actionEvent) {
        String stringError = "";
        // Only an exactly empty field is rejected; text made only of spaces passes here and is
        // trimmed to an empty name at the exec call.
        if (this.panel.nameField.getText().equals("")) {
            new ErrorDialog("Erreur!!!", "Veuillez rentrer le nom de la base");
        }
        else {
            final Runtime runtime = Runtime.getRuntime();
            try {
                // An argument array skips shell parsing, so a name with spaces stays one argument;
                // the "--" ends option parsing, so a name such as "-x" is taken as the database
                // name.
                final Process proc = runtime.exec(new String[] { "pgsql/bin/createdb", "-h", String.valueOf(DatabaseHelper.host), "-p", String.valueOf(DatabaseHelper.port), "-U", String.valueOf(DatabaseHelper.user), "--", this.panel.nameField.getText().trim() });
                final BufferedReader stdError = new BufferedReader(new InputStreamReader(proc.getErrorStream()));
                String line;
                // Lines are joined without separators, and the last readLine, which returns null,
                // still runs the += and appends the four letters null. For example, one line
                // "ERROR: x" leaves "ERROR: xnull", and an empty stream leaves "null".
                do {
                    line = stdError.readLine();
                    stringError += line;
                } while (line != null);
                // Cutting the last four characters drops that trailing null, so an empty stream
                // becomes "" and selects the success branch; any remaining text is shown as
                // createdb's error.
                if (!(stringError = stringError.substring(0, stringError.length() - 4)).equals("")) {
                    // Clears the left panel and adds a fresh tree, so the listing is rebuilt after
                    // the command.
                    easydb.leftPanel.removeAll();
                    easydb.leftPanel.add(new tree());
                    final JFrame frameForError;
                    (frameForError = new JFrame()).setVisible(true);
                    frameForError.setTitle("résultat création database");
                    frameForError.setContentPane(new JScrollPane(new MessagePanel(stringError)));
                    frameForError.setSize(900, 160);
                    frameForError.setLocation(200, 100);
                    // This second setTitle replaces the one above, so the error window is titled
                    // Error.
                    frameForError.setTitle("Error");
                    frameForError.setIconImage(new ImageIcon("images/logo.gif").getImage());
                }
                else {
                    easydb.leftPanel.removeAll();
                    easydb.leftPanel.add(new tree());
                    final JFrame fr = new JFrame();
                    fr.setVisible(true);
                    fr.setTitle("résultat création database");
                    // The message shows the untrimmed field text, while createdb received the
                    // trimmed name.
                    fr.setContentPane(new JScrollPane(new MessagePanel("La base " + this.panel.nameField.getText() + " a été crée")));
                    fr.setSize(900, 160);
                    fr.setLocation(200, 100);
                    fr.setIconImage(new ImageIcon("images/logo.gif").getImage());
                }
            }
            catch (OutOfMemoryError outOfMem) {
                // Reached if the JVM runs out of memory during the create; this window has no
                // title and the tree is left as it was.
                final JFrame frameForError;
                (frameForError = new JFrame()).setVisible(true);
                frameForError.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));
                frameForError.setSize(900, 160);
                frameForError.setLocation(200, 100);
                frameForError.setIconImage(new ImageIcon("images/logo.gif").getImage());
            }
            catch (IndexOutOfBoundsException indexError) {
                // Catches any IndexOutOfBoundsException thrown in the try, including
                // StringIndexOutOfBoundsException; the tree is not rebuilt here.
                final JFrame frameForError;
                (frameForError = new JFrame()).setVisible(true);
                frameForError.setContentPane(new JScrollPane(new MessagePanel("Erreur de sortie d'intervalle d'index. Veuillez réessayer ou redémarrer Easy database Manager")));
                frameForError.setSize(900, 160);
                frameForError.setLocation(200, 100);
                frameForError.setIconImage(new ImageIcon("images/logo.gif").getImage());
            }
            catch (Exception except) {
                // Any other failure, such as an IOException when the createdb executable cannot be
                // started, shows the exception message and still rebuilds the tree.
                easydb.leftPanel.removeAll();
                easydb.leftPanel.add(new tree());
                final JFrame frameForError;
                (frameForError = new JFrame()).setVisible(true);
                frameForError.setTitle("résultat création base");
                frameForError.setContentPane(new JScrollPane(new MessagePanel(except.getMessage())));
                frameForError.setSize(900, 160);
                frameForError.setLocation(200, 100);
                frameForError.setIconImage(new ImageIcon("images/logo.gif").getImage());
            }
        }
    }
}
