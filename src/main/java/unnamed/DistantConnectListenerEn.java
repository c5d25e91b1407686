/*
 * Validates the English remote-connection form, stores its host, port, user and password in
 * DatabaseHelper's static fields, then opens easydb_en.connection to the postgres database on that
 * server. On success, the tree panel is rebuilt with a new tree_en, easydb_en.childFrame is closed
 * and a confirmation frame appears. A driver or SQL failure shows the message and puts
 * DatabaseHelper back to fixed defaults.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * Opens a PostgreSQL connection from the English remote-connection dialog. The entered settings
 * are kept in DatabaseHelper for the connections made later.
 */
final class DistantConnectListenerEn implements ActionListener {

    private distant_connect_en connectDialog;

    DistantConnectListenerEn(distant_connect_en connectDialog) {

        super();
        this.connectDialog = connectDialog;

    }

    public final void actionPerformed(ActionEvent actionEvent) {

        // Input is rejected only when both fields are empty. Which field is actually used is
        // decided separately by hostCheckBox, so ticking it with only an IP typed stores an empty
        // host.
        if (connectDialog.ipField.getText().equals("") && connectDialog.hostField.getText().equals("")) {

            new ErrorDialog("Error!!!", "Please enter the IP adress or the host name of distant machine and changes the port value if necessary");                        
            return;

        }

        if (connectDialog.hostCheckBox.isSelected()) {

            DatabaseHelper.host = connectDialog.hostField.getText();

        } else {

            DatabaseHelper.host = connectDialog.ipField.getText();

        }

        // The settings are stored before connecting, so they stay in place for later
        // DatabaseHelper-based connections if this attempt succeeds, and the catch blocks
        // overwrite them if it fails.
        DatabaseHelper.port = connectDialog.portField.getText();
        DatabaseHelper.user = connectDialog.userField.getText();
        DatabaseHelper.password = connectDialog.passwordField.getText();

        try {

            Class.forName("org.postgresql.Driver");

            String url = null;

            if (connectDialog.hostCheckBox.isSelected()) {

                // A host name is used as typed, while an IP goes through urlHost, which brackets
                // only an IPv6 literal. Both connect to the postgres database.
                url = "jdbc:postgresql://"+DatabaseHelper.host+":"+DatabaseHelper.port+"/postgres";

            } else {

                url = "jdbc:postgresql://"+DatabaseHelper.urlHost(DatabaseHelper.host)+":"+DatabaseHelper.port+"/postgres";

            }

            // Replaces the shared easydb_en.connection; the tree rebuild and frame closing below
            // run only when this call returns without throwing.
            easydb_en.connection = DriverManager.getConnection(url, DatabaseHelper.user, DatabaseHelper.password);

            // Clearing the panel first leaves exactly one tree_en in it after each successful
            // connect.
            easydb_en.treePanel.removeAll();
            easydb_en.treePanel.add(new tree_en());

            easydb_en.childFrame.dispose();

            JFrame resultFrame = new JFrame();
            resultFrame.setIconImage(connectDialog.logo.getImage());
            resultFrame.setVisible(true);
            resultFrame.setTitle("Result connexion");
            resultFrame.setContentPane(new MessagePanel("Connexion is successfull. Do will not forget to disconnect it."));
            resultFrame.setSize(900, 160);
            resultFrame.setLocation(200, 100);

        } catch (ClassNotFoundException ex) {

            JFrame resultFrame = new JFrame();
            resultFrame.setIconImage(connectDialog.logo.getImage());
            resultFrame.setVisible(true);
            resultFrame.setTitle("Result connexion");
            resultFrame.setContentPane(new JScrollPane(new MessagePanel(ex.getMessage())));
            resultFrame.setSize(900, 160);
            resultFrame.setLocation(200, 100);

            // Reset to fixed defaults so that a failed attempt does not leave its settings in
            // DatabaseHelper for later connections.
            DatabaseHelper.host = "127.0.0.1";
            DatabaseHelper.port = "5432";
            DatabaseHelper.user = "postgres";
            DatabaseHelper.password = "";

        } catch (SQLException ex) {

            JFrame resultFrame = new JFrame();
            resultFrame.setIconImage(connectDialog.logo.getImage());
            resultFrame.setVisible(true);
            resultFrame.setTitle("Result connexion");
            resultFrame.setLocation(200, 100);
            resultFrame.setContentPane(new JScrollPane(new MessagePanel(ex.getMessage())));
            resultFrame.setSize(900, 160);

            // Same reset as for a missing driver, applied after any SQL failure, including a
            // rejected login.
            DatabaseHelper.host = "127.0.0.1";
            DatabaseHelper.port = "5432";
            DatabaseHelper.user = "postgres";
            DatabaseHelper.password = "";

        } catch (OutOfMemoryError ex) {

            // An out-of-memory failure shows its message but, unlike the two branches above, keeps
            // the settings just stored.
            JFrame resultFrame = new JFrame();
            resultFrame.setIconImage(connectDialog.logo.getImage());
            resultFrame.setVisible(true);
            resultFrame.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
            resultFrame.setSize(900, 160);
            resultFrame.setLocation(200, 100);

        } catch (IndexOutOfBoundsException ex) {
        }

    }

}
