package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * Drops the table chosen in drop_table. It reconnects to the chosen database, then rebuilds the
 * tree in the left panel.
 */
final class ConfirmDropTableListener implements ActionListener {

    private drop_table owner;

    ConfirmDropTableListener(drop_table owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {

        // récupération du nom de la base de données et nettoyage
        String[] databaseNameTrash = this.owner.databaseCombo.getSelectedItem().toString().split(" ");

        // récupération du nom de la table choisie et nettoyage
        String[] tableNameTrash = this.owner.tableCombo.getSelectedItem().toString().split(" ");

        // Both names are element 1 of the combo item split on spaces, so "a b" gives "b". An item
        // with no space throws IndexOutOfBoundsException, which is reported below.
        try {

            // Loading the driver first means a missing driver is reported before any connection is
            // attempted.
            Class.forName("org.postgresql.Driver");

            String dbUrlString = "jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host) + ":" + DatabaseHelper.port + "/" + databaseNameTrash[1];
            // This replaces the shared easydb.connection, so later actions run against this
            // database.
            easydb.connection = DriverManager.getConnection(
                    dbUrlString,
                    DatabaseHelper.user,
                    DatabaseHelper.password
            );

            // actualisation du label de navigation fournissant des informations sur la connexion active                    
            easydb.connectionLabel.setText("Vous êtes actuellement connecté à la base de données " + easydb.connection.getCatalog());

            // tentative de suppression de la table choisie
            Statement statement = easydb.connection.createStatement();
            statement.execute("Drop table " + tableNameTrash[1]);

            // nettoyage du panneau de gauche, et ajout d'un arbre recréé
            easydb.leftPanel.removeAll();
            // The tree is rebuilt so the dropped table no longer appears.
            easydb.leftPanel.add(new tree());

            // signalement de réussite par une fenêtre de message
            JFrame messageWindow = new JFrame();
            messageWindow.setIconImage(this.owner.logoIcon.getImage());
            messageWindow.setVisible(true);
            messageWindow.setTitle("résultat supression table");
            messageWindow.setLocation(200, 100);
            messageWindow.setContentPane(new JScrollPane(new MessagePanel("La table " + tableNameTrash[1] + " a été supprimer")));
            messageWindow.setSize(900, 160);

            // fermeture de la boîte de confirmation
            this.owner.confirmFrame.dispose();

        } catch (ClassNotFoundException classNotFoundException) {

            // signalement d'un échec pour absence du pilote de la base de données 
            JFrame messageWindow = new JFrame();
            // Unlike the SQL failure, this failure leaves the confirmation box open.
            messageWindow.setIconImage(this.owner.logoIcon.getImage());
            messageWindow.setVisible(true);
            messageWindow.setTitle("Résultat suppression table");
            messageWindow.setContentPane(new JScrollPane(new MessagePanel(classNotFoundException.getMessage())));
            messageWindow.setSize(900, 160);
            messageWindow.setLocation(200, 100);

        } catch (SQLException sqlException) {

            // nettoyage du panneau de gauche, et ajout d'un arbre recréé
            easydb.leftPanel.removeAll();
            // On SQL failure the tree is still rebuilt and the confirmation closed, as on success.
            easydb.leftPanel.add(new tree());

            // signalement d'un échec pour une autre raison
            JFrame messageWindow = new JFrame();
            messageWindow.setIconImage(this.owner.logoIcon.getImage());
            messageWindow.setVisible(true);
            messageWindow.setTitle("résultat supression table");
            messageWindow.setLocation(200, 100);
            messageWindow.setContentPane(new JScrollPane(new MessagePanel(sqlException.getMessage())));
            messageWindow.setSize(900, 160);

            // fermeture de la boîte de confirmation
            this.owner.confirmFrame.dispose();

        } catch (OutOfMemoryError outOfMemoryError) {

            // signalement d'un échec pour une raison de mémoire
            JFrame messageWindow = new JFrame();
            messageWindow.setIconImage(this.owner.logoIcon.getImage());
            messageWindow.setVisible(true);
            messageWindow.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));
            messageWindow.setSize(900, 160);
            messageWindow.setLocation(200, 100);

        } catch (IndexOutOfBoundsException indexOutOfBoundsException) {

            // signalement d'un échec pour un index hors limites
            JFrame messageWindow = new JFrame();
            messageWindow.setIconImage(this.owner.logoIcon.getImage());
            messageWindow.setVisible(true);
            messageWindow.setContentPane(new JScrollPane(new MessagePanel("Erreur de sortie d'intervalle d'index. Veuillez réessayer ou redémarrer Easy database Manager")));
            messageWindow.setSize(900, 160);
            messageWindow.setLocation(200, 100);

        }

    }

}
