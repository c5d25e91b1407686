/*
 * Runs a column type change on a PostgreSQL database and reports the outcome in a new window. It
 * first checks that a real database is selected and that the table combo has entries. It then
 * replaces the shared easydb connection with one to the chosen database and executes an ALTER
 * TABLE statement built from the table, column and type combos. All selections are read from the
 * modify_column frame it was given, and several results are written back to that frame. On success
 * or on an SQL error it also disposes that frame's confirmation window.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class AlterColumnListener implements ActionListener
{
    /**
     * Source of every combo, icon and confirmation frame used here; the split selections are
     * stored back on it.
     */
    private modify_column modifyColumnFrame;
    
    AlterColumnListener(final modify_column modifyColumnFrame) {
        this.modifyColumnFrame = modifyColumnFrame;
    }
    
    public final void actionPerformed(final ActionEvent actionEvent) {
        // An item beginning with "--" counts as no database chosen, so an error dialog is shown
        // and nothing runs.
        if (this.modifyColumnFrame.databaseCombo.getSelectedItem().toString().startsWith("--")) {
            new ErrorDialog("Error!!!", "Veuillez choisir une base de données");
            return;
        }
        // With no tables, tableCombo.getSelectedItem() would be null below, so the method stops
        // after a dialog.
        if (this.modifyColumnFrame.tableCombo.getItemCount() == 0) {
            new ErrorDialog("Error!!!", "Désolé il n'y a pas de table dans cette base de données");
            return;
        }
        this.modifyColumnFrame.selectedDatabase = this.modifyColumnFrame.databaseCombo.getSelectedItem().toString();
        // Only piece [1] of each split item is used as a name. An item "x mydb" yields "mydb". An
        // item with no space throws ArrayIndexOutOfBoundsException, which is caught below as an
        // IndexOutOfBoundsException.
        this.modifyColumnFrame.databaseParts = this.modifyColumnFrame.selectedDatabase.split(" ");
        this.modifyColumnFrame.selectedTable = this.modifyColumnFrame.tableCombo.getSelectedItem().toString();
        this.modifyColumnFrame.tableParts = this.modifyColumnFrame.selectedTable.split(" ");
        try {
            Class.forName("org.postgresql.Driver");
            final String url = "jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host) + ":" + DatabaseHelper.port + "/" + this.modifyColumnFrame.databaseParts[1];
            // The previous shared connection is closed before being replaced, so only the newest
            // one stays open.
            if (easydb.connection != null) easydb.connection.close();
            easydb.connection = DriverManager.getConnection(url, DatabaseHelper.user, DatabaseHelper.password);
            easydb.connectionLabel.setText("Vous êtes actuellement connecté à la base de données : " + easydb.connection.getCatalog());
            final Statement statement = easydb.connection.createStatement();
            // For table t, column c and type integer this executes "alter table t alter c type
            // integer".
            statement.execute("alter table " + this.modifyColumnFrame.tableParts[1] + " alter " + this.modifyColumnFrame.columnCombo.getSelectedItem().toString() + " type " + this.modifyColumnFrame.typeCombo.getSelectedItem());
            statement.close();
            final JFrame frame;
            (frame = new JFrame()).setIconImage(this.modifyColumnFrame.logoIcon.getImage());
            frame.setVisible(true);
            frame.setTitle("Résultat modification colonne");
            frame.setContentPane(new JScrollPane(new MessagePanel("La colonne " + this.modifyColumnFrame.columnCombo.getSelectedItem().toString() + " a été modifiée dans la table " + this.modifyColumnFrame.tableParts[1])));
            frame.setSize(900, 160);
            frame.setLocation(200, 100);
            // The confirmation window is closed only here and in the SQLException branch; the
            // other failures leave it open.
            this.modifyColumnFrame.confirmFrame.dispose();
        }
        catch (SQLException ex) {
            final JFrame frame2;
            (frame2 = new JFrame()).setIconImage(this.modifyColumnFrame.logoIcon.getImage());
            frame2.setVisible(true);
            frame2.setTitle("Résultat modification colonne");
            frame2.setContentPane(new JScrollPane(new MessagePanel(ex.getMessage())));
            frame2.setSize(900, 160);
            frame2.setLocation(200, 100);
            this.modifyColumnFrame.confirmFrame.dispose();
        }
        catch (ClassNotFoundException ex2) {
            final JFrame frame3;
            (frame3 = new JFrame()).setIconImage(this.modifyColumnFrame.logoIcon.getImage());
            frame3.setVisible(true);
            frame3.setTitle("Résultat modification colonne");
            frame3.setContentPane(new JScrollPane(new MessagePanel(ex2.getMessage())));
            frame3.setSize(900, 160);
            frame3.setLocation(200, 100);
        }
        catch (OutOfMemoryError outOfMemoryError) {
            final JFrame frame4;
            (frame4 = new JFrame()).setIconImage(this.modifyColumnFrame.logoIcon.getImage());
            frame4.setVisible(true);
            frame4.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));
            frame4.setSize(900, 160);
            frame4.setLocation(200, 100);
        }
        catch (IndexOutOfBoundsException ex3) {
            final JFrame frame5;
            (frame5 = new JFrame()).setIconImage(this.modifyColumnFrame.logoIcon.getImage());
            frame5.setVisible(true);
            frame5.setContentPane(new JScrollPane(new MessagePanel("Erreur de sortie d'intervalle d'index. Veuillez réessayer ou redémarrer Easy database Manager")));
            frame5.setSize(900, 160);
            frame5.setLocation(200, 100);
        }
    }
}
