/*
 * Menu item that carries out its command when the mouse is pressed on it, choosing the action by
 * comparing its label with a fixed set of command names. Most commands replace the content pane of
 * the shared child frame with a new form, then size it, title it with the label and show it.
 * Others toggle panels of the main window, open documents through an external open command, switch
 * to the French main frame, reset the connection settings held in DatabaseHelper, or dump every
 * database into the save directory. The cursor turns to a wait cursor on press and back to default
 * on release, and some branches reset it earlier.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;

public final class MenuCommandItem extends JMenuItem implements MouseListener {

    /**
     * The label as given. mousePressed matches it exactly, so a label that differs in case or
     * spacing runs no command.
     */
    private String s;

    public MenuCommandItem(String label) {
        super(label);
        this.s = label;
        addMouseListener(this);
    }

    /**
     * Restores the default cursor after the wait cursor set in mousePressed.
     */
    public final void mouseReleased(MouseEvent e) {
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Maps a database name to a file directly inside the canonical save directory, resolved
     * against the working directory. Both paths are canonicalized, so a name such as ../x or a/b
     * ends up with a parent other than the save directory and is rejected with IOException, while
     * shop resolves to save/shop and is accepted.
     */
    private static File resolveSaveFile(String databaseName) throws IOException {
        File base = new File("save").getCanonicalFile();
        File target = new File(base, databaseName).getCanonicalFile();
        if (!base.equals(target.getParentFile())) {
            throw new IOException("Invalid database name: " + databaseName);
        }
        return target;
    }

    public final void mouseExited(MouseEvent e) {
    }

    public final void mouseEntered(MouseEvent e) {
    }

    public final void mouseClicked(MouseEvent e) {
    }

    /**
     * Each press runs at most one branch, chosen by equals on the label; an unmatched label only
     * shows the wait cursor until release.
     */
    public final void mousePressed(MouseEvent e) {

        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));


        if (s.equals("Create database")) {


            // The child frame is reused for every form, so setting a new content pane discards the
            // form shown before.
            easydb_en.childFrame.setContentPane(new createdb_en());
            easydb_en.childFrame.setSize(500, 160);
            easydb_en.childFrame.setTitle(s);
            easydb_en.childFrame.setVisible(true);
            easydb_en.childFrame.setLocation(400, 100);
        } else if (s.equals("Create table")) {

            easydb_en.childFrame.setContentPane(new create_table_en());
            easydb_en.childFrame.setSize(500, 220);
            easydb_en.childFrame.setTitle(s);
            easydb_en.childFrame.setVisible(true);
            easydb_en.childFrame.setLocation(400, 100);
        } else if (s.equals("Insert data")) {
            easydb_en.childFrame.setContentPane(new insert_en());
            easydb_en.childFrame.setSize(500, 170);
            easydb_en.childFrame.setTitle(s);
            easydb_en.childFrame.setVisible(true);
            easydb_en.childFrame.setLocation(400, 100);
        } else if (s.equals("Update data")) {
            easydb_en.childFrame.setContentPane(new update_en());
            easydb_en.childFrame.setSize(500, 160);
            easydb_en.childFrame.setTitle(s);
            easydb_en.childFrame.setVisible(true);
            easydb_en.childFrame.setLocation(400, 100);
        } else if (s.equals("Request")) {

            easydb_en.childFrame.setContentPane(new requete_en());
            easydb_en.childFrame.setSize(500, 170);
            easydb_en.childFrame.setTitle(s);
            easydb_en.childFrame.setVisible(true);
            easydb_en.childFrame.setLocation(400, 100);

        } else if (s.equals("Drop database")) {
            easydb_en.childFrame.setContentPane(new dropdb_en());
            easydb_en.childFrame.setSize(500, 160);
            easydb_en.childFrame.setTitle(s);
            easydb_en.childFrame.setVisible(true);
            easydb_en.childFrame.setLocation(400, 100);
        } else if (s.equals("Drop table")) {
            easydb_en.childFrame.setContentPane(new drop_table_en());
            easydb_en.childFrame.setSize(500, 170);
            easydb_en.childFrame.setTitle(s);
            easydb_en.childFrame.setVisible(true);
            easydb_en.childFrame.setLocation(400, 100);
        } else if (s.equals("Drop data")) {
            easydb_en.childFrame.setContentPane(new drop_data_en());
            easydb_en.childFrame.setSize(500, 170);
            easydb_en.childFrame.setTitle(s);
            easydb_en.childFrame.setVisible(true);
            easydb_en.childFrame.setLocation(400, 100);
        } else if (s.equals("Export database")) {
            easydb_en.childFrame.setContentPane(new export_db_en());
            easydb_en.childFrame.setSize(500, 160);
            easydb_en.childFrame.setTitle(s);
            easydb_en.childFrame.setVisible(true);
            easydb_en.childFrame.setLocation(400, 100);
        } else if (s.equals("Import database")) {
            easydb_en.childFrame.setContentPane(new import_db_en());
            easydb_en.childFrame.setSize(600, 190);
            easydb_en.childFrame.setTitle(s);
            easydb_en.childFrame.setVisible(true);
            easydb_en.childFrame.setLocation(400, 100);
        } else if (s.equals("Rename database")) {
            easydb_en.childFrame.setContentPane(new rename_db_en());
            easydb_en.childFrame.setSize(500, 160);
            easydb_en.childFrame.setTitle(s);
            easydb_en.childFrame.setVisible(true);
            easydb_en.childFrame.setLocation(400, 100);
        } else if (s.equals("Exit")) {
            // Ends the whole program at once with status 0.
            System.exit(0);
        } else if (s.equals("Rename table")) {
            easydb_en.childFrame.setContentPane(new rename_table_en());
            easydb_en.childFrame.setSize(500, 190);
            easydb_en.childFrame.setTitle(s);
            easydb_en.childFrame.setVisible(true);
            easydb_en.childFrame.setLocation(400, 100);
        } else if (s.equals("Add column")) {
            easydb_en.childFrame.setContentPane(new add_column_en());
            easydb_en.childFrame.setSize(500, 300);
            easydb_en.childFrame.setTitle(s);
            easydb_en.childFrame.setVisible(true);
            easydb_en.childFrame.setLocation(400, 100);
        } else if (s.equals("Rename column")) {
            easydb_en.childFrame.setContentPane(new rename_column_en());
            easydb_en.childFrame.setSize(500, 300);
            easydb_en.childFrame.setTitle(s);
            easydb_en.childFrame.setVisible(true);
            easydb_en.childFrame.setLocation(400, 100);
        } else if (s.equals("Modify column type")) {
            easydb_en.childFrame.setContentPane(new modify_column_en());
            easydb_en.childFrame.setSize(500, 300);
            easydb_en.childFrame.setTitle(s);
            easydb_en.childFrame.setVisible(true);
            easydb_en.childFrame.setLocation(400, 100);
        } else if (s.equals("Add constraint")) {
            easydb_en.childFrame.setContentPane(new add_constraint_en());
            easydb_en.childFrame.setSize(500, 170);
            easydb_en.childFrame.setTitle(s);
            easydb_en.childFrame.setVisible(true);
            easydb_en.childFrame.setLocation(400, 100);
        } else if (s.equals("Drop constraint")) {
            easydb_en.childFrame.setContentPane(new drop_constraint_en());
            easydb_en.childFrame.setSize(500, 170);
            easydb_en.childFrame.setTitle(s);
            easydb_en.childFrame.setVisible(true);
            easydb_en.childFrame.setLocation(400, 100);
        } else if (s.equals("Drop column")) {
            easydb_en.childFrame.setContentPane(new drop_column_en());
            easydb_en.childFrame.setSize(500, 300);
            easydb_en.childFrame.setTitle(s);
            easydb_en.childFrame.setVisible(true);
            easydb_en.childFrame.setLocation(400, 100);
        } else if (s.equals("View plugin3D")) {
            // These six branches only toggle the visibility of static components of the main
            // window, so showing a panel that is already shown changes nothing.
            easydb_en.eastPanel.setVisible(true);
        } else if (s.equals("Mask plugin3D")) {
            easydb_en.eastPanel.setVisible(false);
        } else if (s.equals("View database explorer")) {
            easydb_en.treePanel.setVisible(true);
        } else if (s.equals("Mask database explorer")) {
            easydb_en.treePanel.setVisible(false);
        } else if (s.equals("View toolbar")) {
            easydb_en.toolBar.setVisible(true);
        } else if (s.equals("Mask toolbar")) {
            easydb_en.toolBar.setVisible(false);
        } else if (s.equals("Tutorial")) {
            // The cursor is reset before the command runs. Runtime.exec does not wait for the
            // document to open, and a failure to start the command is shown in a ResultFrame.
            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            Runtime r = Runtime.getRuntime();
            try {
                r.exec("open doc/tutorial_en.html");
            }
            catch (Exception e1) {
                JFrame f = new ResultFrame();
                f.setVisible(true);
                MessagePanel logPanel = new MessagePanel(e1.getMessage());
                f.setContentPane(new JScrollPane(logPanel));
                f.setSize(600, 150);
                f.setLocation(400, 100);
            }
        } else if (s.equals("Contact")) {
            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            Runtime r = Runtime.getRuntime();
            try {
                r.exec("open doc/contact_en.html");
            }
            catch (Exception e1) {
                JFrame f = new ResultFrame();
                f.setVisible(true);
                MessagePanel logPanel = new MessagePanel(e1.getMessage());
                f.setContentPane(new JScrollPane(logPanel));
                f.setSize(600, 150);
                f.setLocation(400, 100);
            }
        } else if (s.equals("Home site")) {
            Runtime r = Runtime.getRuntime();
            try {
                r.exec("open http://www.product-site.example");
                this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
            catch (OutOfMemoryError err) {
                JFrame messageFrame = new JFrame();
                messageFrame.setVisible(true);
                MessagePanel logPanel = new MessagePanel("Insufficient java memory");
                messageFrame.setContentPane(new JScrollPane(logPanel));
                messageFrame.setSize(600, 150);
                messageFrame.setLocation(400, 100);

            }
            catch (IndexOutOfBoundsException err) {

            }
            catch (Exception e1) {
                JFrame f = new ResultFrame();
                f.setVisible(true);
                MessagePanel logPanel = new MessagePanel(e1.getMessage());
                f.setContentPane(new JScrollPane(logPanel));
                f.setSize(600, 150);
                f.setLocation(400, 100);
            }
        } else if (s.equals("French")) {
            // Builds a new French main frame, stores it in dialogFrame and maximizes it, then
            // hides the English main frame without disposing of it.
            easydb_en.dialogFrame = new easydb();
            easydb_en.dialogFrame.setVisible(true);
            easydb_en.dialogFrame.setExtendedState(JFrame.MAXIMIZED_BOTH);
            easydb_en.mainFrame.setVisible(false);
            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } else if (s.equals("Connect to a remote DB")) {
            easydb_en.childFrame.setContentPane(new distant_connect_en());
            easydb_en.childFrame.setSize(500, 250);
            easydb_en.childFrame.setTitle(s);
            easydb_en.childFrame.setVisible(true);
            easydb_en.childFrame.setLocation(400, 100);
            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } else if (s.equals("Disconnect to a remote DB")) {
            // Puts the shared connection settings back to their defaults, which later
            // DatabaseHelper calls read. The tree panel is then rebuilt from a new tree_en, and
            // revalidate makes the panel lay out its new child.
            DatabaseHelper.host = "127.0.0.1";
            DatabaseHelper.port = "5432";
            DatabaseHelper.user = "postgres";
            DatabaseHelper.password = "";
            easydb_en.treePanel.removeAll();
            easydb_en.treePanel.add(new JScrollPane(new tree_en()));
            easydb_en.treePanel.revalidate();
        } else if (s.equals("Configuration")) {
            // Opens the remote host authorization panel in the child frame.
            easydb_en.childFrame.setContentPane(new HostAddressPanelEn());
            easydb_en.childFrame.setSize(800, 150);
            easydb_en.childFrame.setTitle(s);
            easydb_en.childFrame.setVisible(true);
            easydb_en.childFrame.setLocation(400, 100);
            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } else if (s.equals("Save all databases")) {
            Runtime r = Runtime.getRuntime();

            // The count is taken once. Each pass below fetches the list again, takes the name at
            // index i and removes its spaces with easydb_en.removeSpaces.
            int dbNumber = DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).toArray().length;
            // One message frame serves all databases. The logo image is read from images/logo.gif
            // relative to the working directory.
            JFrame messageFrame = new JFrame();
            messageFrame.setIconImage(new ImageIcon("images/logo.gif").getImage());
            String savedDb = "";

            for (int i = 0; i < dbNumber; i++) {
                String errorOutput = "";
                String databaseName = easydb_en.removeSpaces(DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).toArray()[i].toString());
                try {


                    // An invalid name throws here and lands in the generic catch below, so that
                    // database is reported and the loop goes on.
                    File fichierLocal = resolveSaveFile(databaseName);

                    // Runs pg_dump from the bundled pgsql directory with the shared host, port and
                    // user; --column-inserts makes the dump use INSERT statements that name their
                    // columns. Passing an argument array keeps each value a single argument even
                    // if it contains spaces.
                    Process process = r.exec(new String[] {"pgsql/bin/pg_dump", "-h", DatabaseHelper.host,
                            "-p", DatabaseHelper.port, "-U", DatabaseHelper.user, "--column-inserts", databaseName});

                    BufferedReader brErrMsg = new BufferedReader(
                            new InputStreamReader(process.getErrorStream()));

                    // The standard output of pg_dump is the dump itself, and it is copied to the
                    // save file in chunks of up to 1000 bytes until end of stream.
                    InputStream in = process.getInputStream();
                    FileOutputStream out = new FileOutputStream(fichierLocal);

                    byte[] buf = new byte[1000];
                    int count;
                    while ((count = in.read(buf)) != -1)
                        out.write(buf, 0, count);

                    out.close();

                    // Standard error is read only after the dump output has ended, and its lines
                    // are joined without separators.
                    while (true) {

                        String line = brErrMsg.readLine();
                        errorOutput = errorOutput + line;


                        if (line == null)
                            break;
                    }

                    // drop the trailing "null" appended by the last readLine
                    String errorText = errorOutput.substring(0, errorOutput.length() - 4);


                    // For stderr lines a and b the joined text is abnull, and trimming gives ab.
                    // With no stderr output it is null and trims to an empty string, which is
                    // treated as a successful dump.
                    if (!errorText.equals("")) {
                        messageFrame.setVisible(true);
                        messageFrame.setTitle("Info");
                        MessagePanel logPanel = new MessagePanel(errorText);
                        messageFrame.setContentPane(new JScrollPane(logPanel));
                        messageFrame.setSize(900, 160);
                        messageFrame.setLocation(200, 100);
                    } else {
                        // savedDb collects the names of successful dumps. Since messageFrame is reused, the
                        // frame shows only the latest message.
                        savedDb = savedDb + " " + databaseName;
                        messageFrame.setVisible(true);
                        messageFrame.setTitle("Result save all databases");
                        MessagePanel logPanel = new MessagePanel("The database " + savedDb + " are been saved");
                        messageFrame.setContentPane(new JScrollPane(logPanel));
                        messageFrame.setSize(900, 160);
                        messageFrame.setLocation(200, 100);

                    }
                }

                catch (OutOfMemoryError err) {
                    // The catches sit inside the loop, so a failure for one database shows its
                    // message and the remaining databases are still dumped.
                    messageFrame.setVisible(true);
                    MessagePanel logPanel = new MessagePanel("Insufficient java memory");
                    messageFrame.setContentPane(new JScrollPane(logPanel));
                    messageFrame.setSize(900, 160);
                    messageFrame.setLocation(200, 100);

                }
                catch (IndexOutOfBoundsException err) {
                }
                catch (Exception ex) {
                    messageFrame.setVisible(true);
                    messageFrame.setTitle("Result save all databases");
                    MessagePanel logPanel = new MessagePanel(ex.getMessage());
                    messageFrame.setContentPane(new JScrollPane(logPanel));
                    messageFrame.setSize(900, 160);
                    messageFrame.setLocation(200, 100);

                }
            }


        } else if (s.equals("Restore database")) {
            // Opens the restore form in the child frame, like the other form commands.
            easydb_en.childFrame.setContentPane(new restore_db_en());

            easydb_en.childFrame.setSize(500, 160);
            easydb_en.childFrame.setTitle(s);
            easydb_en.childFrame.setVisible(true);
            easydb_en.childFrame.setLocation(400, 100);
            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }
}
