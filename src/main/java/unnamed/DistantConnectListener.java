/*
 * Opens a connection to a remote PostgreSQL server from the fields of the remote-connection form.
 * The host, port, user and password are first stored in DatabaseHelper's static fields, which
 * other listeners use to build their JDBC URLs. On success the connection, to the postgres
 * database, becomes easydb.connection, the left panel gets a new tree and the main frame is
 * closed. A driver or SQL failure shows the message and resets the fields to local defaults.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class DistantConnectListener implements ActionListener {

    private distant_connect connectFrame;

    DistantConnectListener(distant_connect dc) {
        connectFrame = dc;
    }

    public final void actionPerformed(final ActionEvent e) {
        // Only both fields empty is refused. The field actually used depends on hostCheckBox, so
        // the chosen one can still be empty here.
        if (connectFrame.ipField.getText().equals("")
                && connectFrame.hostField.getText().equals("")) {
            new ErrorDialog("Erreur!!!",
                    "Veuillez rentrer l'adresse IP ou le nom hôte de "
                    + "la machine distante et changer la valeur du port si nécessaire");
            return;
        }
        // The check box decides whether the host-name field or the IP field supplies the host.
        if (connectFrame.hostCheckBox.isSelected()) {
            DatabaseHelper.host = connectFrame.hostField.getText();
        } else {
            DatabaseHelper.host = connectFrame.ipField.getText();
        }
        // The values are stored before connecting, so they hold the typed entries even while the
        // attempt is in progress.
        DatabaseHelper.port = connectFrame.portField.getText();
        DatabaseHelper.user = connectFrame.userField.getText();
        DatabaseHelper.password = connectFrame.passwordField.getText();
        try {
            String url = "";
            Class.forName("org.postgresql.Driver");
            // A host name is put into the URL as typed, while an IP address goes through
            // DatabaseHelper.urlHost.
            if (connectFrame.hostCheckBox.isSelected()) {
                url = "jdbc:postgresql://" + DatabaseHelper.host + ":"
                        + DatabaseHelper.port + "/postgres";
            } else {
                url = "jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host) + ":"
                        + DatabaseHelper.port + "/postgres";
            }
            easydb.connection = DriverManager.getConnection(url,
                    DatabaseHelper.user, DatabaseHelper.password);
            // Clearing first leaves only the new tree in the panel.
            easydb.leftPanel.removeAll();
            easydb.leftPanel.add(new tree());

            easydb.mainFrame.dispose();
            final JFrame good = new JFrame();
            good.setIconImage(connectFrame.logo.getImage());
            good.setVisible(true);
            good.setTitle("Résultat connexion");
            good
                    .setContentPane(new MessagePanel(
                    "La connexion a réussie." + " N'oubliez pas de vous"
                    + " déconnecter"));
            good.setSize(900, 160);
            good.setLocation(200, 100);
        } catch (final ClassNotFoundException ex) {
            final JFrame error = new JFrame();
            error.setIconImage(connectFrame.logo.getImage());
            error.setVisible(true);
            error.setTitle("Résultat connexion");
            error.setContentPane(new JScrollPane(
                    new MessagePanel(ex.getMessage())));
            error.setSize(900, 160);
            error.setLocation(200, 100);
            DatabaseHelper.host = "127.0.0.1";
            DatabaseHelper.port = "5432";
            DatabaseHelper.user = "postgres";
            DatabaseHelper.password = "";
        } catch (final SQLException msg) {
            final JFrame error = new JFrame();
            error.setIconImage(connectFrame.logo.getImage());
            error.setVisible(true);
            error.setTitle("Résultat connexion");
            error.setLocation(200, 100);
            error.setContentPane(new JScrollPane(
                    new MessagePanel(msg.getMessage())));
            error.setSize(900, 160);
            DatabaseHelper.host = "127.0.0.1";
            DatabaseHelper.port = "5432";
            DatabaseHelper.user = "postgres";
            DatabaseHelper.password = "";
        } catch (final OutOfMemoryError memory) {
            final JFrame fail = new JFrame();
            fail.setIconImage(connectFrame.logo.getImage());
            fail.setVisible(true);
            fail.setContentPane(new JScrollPane(new MessagePanel(
                    "Mémoire java insuffisante")));
            fail.setSize(900, 160);
            fail.setLocation(200, 100);
        } catch (final IndexOutOfBoundsException out) {
        }
    }
}
