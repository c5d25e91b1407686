package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.InputStreamReader;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * Classe déclenchant la restauration de la base de données.<br>
 */
final class RestoreDatabaseListener implements ActionListener {

    // Le restore_db qui déclenche l'action
    private restore_db owner;

    /**
     * Crée un ActionListener pour le restauration d'une base de données dans le
     * restore_db passé en paramètre.<br>
     * 
     * @param restoreDatabasePanel
     * 		Le restore_db qui crée le RestoreDatabaseListener
     */
    RestoreDatabaseListener(restore_db restoreDatabasePanel) {
        owner = restoreDatabasePanel;
    }

    /**
     * Lance la commande de restauration de la base de données.<br>
     */
    public final void actionPerformed(ActionEvent actionEvent) {
        // Check if a valid database is chosen
        if (owner.databaseCombo.getSelectedItem().toString().startsWith("--")) {
            // Placeholder entries start with "--" and are rejected here, before any command runs.
            new ErrorDialog("Error!!!", "Please choose a database");
            return;
        }

        Runtime runtime = Runtime.getRuntime();
        String output = "";
        String dbName = owner.databaseCombo.getSelectedItem().toString();
        String realNameBuffer = "";

        // Spaces are stripped the same way as in update.stripSpaces. For example, "my db" becomes
        // "mydb", so the tools may get a name that differs from the one shown.
        for (int i = 0; i < dbName.length(); i++)
            if (!dbName.substring(i, i + 1).equals(" "))
                realNameBuffer += dbName.substring(i, i + 1);

        dbName = realNameBuffer;

        String sqlCommand = "\\i save/" + dbName;

        try {
            Process process;
            // The order is drop, then create, then psql. Each waitFor makes the next tool start
            // only after the previous one exits. Exit codes are not checked, so a failed step does
            // not stop the sequence.
            process = runtime.exec("pgsql/bin/dropdb -h " + DatabaseHelper.host + " -p "
                    + DatabaseHelper.port + " -U " + DatabaseHelper.user + " " + dbName);
            process.waitFor();
            process = runtime.exec("pgsql/bin/createdb -h " + DatabaseHelper.host + " -p "
                    + DatabaseHelper.port + " -U " + DatabaseHelper.user + " " + dbName);
            process.waitFor();
            // psql is not awaited here. Reading its error stream to the end below blocks until
            // psql closes it.
            // Its status lines on standard output are discarded, so that only the error stream is read.
            process = new ProcessBuilder(new String[] {"pgsql/bin/psql", "-h", DatabaseHelper.host, "-p",
                    DatabaseHelper.port, "-U", DatabaseHelper.user, "-c", sqlCommand, dbName})
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            // Closing stdin gives psql end of input, so it does not wait for typed input.
            process.getOutputStream().close();
            BufferedReader databaseResponseReader = new BufferedReader(new InputStreamReader(
                    process.getErrorStream()));
            String databaseResponse;
            // La dernière lecture ajoute "null" à la sortie
            do {
                databaseResponse = databaseResponseReader.readLine();
                // Lines are joined with no separator, and the final read always adds "null".
                // Stripping length - 4 removes exactly that: lines "a" and "b" give "abnull", then
                // "ab".
                output += databaseResponse;
            } while (databaseResponse != null);
            databaseResponseReader.close();

            // Any error-stream text is shown as the result unless it contains "existe déjà". Empty
            // error output counts as success. Standard output is discarded.
            if (output.substring(0, output.length() - 4).equals("") == false
                    && output.substring(0, output.length() - 4).contains("existe déjà") == false) {
                // The left tree is rebuilt in every outcome, including the exception handler
                // below.
                easydb.leftPanel.removeAll();
                easydb.leftPanel.add(new tree());
                JFrame resultFrame = new JFrame();
                resultFrame.setIconImage(owner.logo.getImage());
                resultFrame.setVisible(true);
                resultFrame.setTitle("Result restore database");
                resultFrame.setContentPane(new JScrollPane(new MessagePanel(output.substring(0,
                        output.length() - 4))));
                resultFrame.setSize(900, 160);
                resultFrame.setLocation(200, 100);
            }

            else {
                easydb.leftPanel.removeAll();
                easydb.leftPanel.add(new tree());
                JFrame resultFrame = new JFrame();
                resultFrame.setIconImage(owner.logo.getImage());
                resultFrame.setVisible(true);
                resultFrame.setTitle("Result restore database");
                resultFrame.setContentPane(new JScrollPane(new MessagePanel(
                        "La base de données " + dbName + " a été restaurée")));
                resultFrame.setSize(900, 160);
                resultFrame.setLocation(200, 100);
            }
        }
        catch (OutOfMemoryError outOfMemoryError) {
            JFrame resultFrame = new JFrame();
            resultFrame.setIconImage(owner.logo.getImage());
            resultFrame.setVisible(true);
            resultFrame.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));

            resultFrame.setSize(900, 160);
            resultFrame.setLocation(200, 100);
        }
        catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            // On ne fait rien
        }
        catch (Exception exception) {
            // Other failures, such as an IOException from exec or an InterruptedException from
            // waitFor, land here. They rebuild the tree and show the exception message.
            easydb.leftPanel.removeAll();
            easydb.leftPanel.add(new tree());
            JFrame resultFrame = new JFrame();
            resultFrame.setIconImage(owner.logo.getImage());
            resultFrame.setVisible(true);
            resultFrame.setTitle("Result restore database");
            resultFrame.setContentPane(new JScrollPane(new MessagePanel(exception.getMessage())));
            resultFrame.setSize(900, 160);
            resultFrame.setLocation(200, 100);
        }
    }
}
