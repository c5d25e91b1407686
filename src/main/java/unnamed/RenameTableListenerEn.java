/*
 * Renames a PostgreSQL table chosen in the owner form, after checking that a database, a table and
 * a new name are given. It connects through DriverManager with the shared DatabaseHelper host,
 * port and credentials, and stores the connection in the static easydb_en field. It then updates
 * the status label, runs ALTER TABLE ... RENAME TO with the quoted new name and rebuilds the tree
 * panel. Success and each caught failure are reported in a new message window with the owner's
 * logo.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class RenameTableListenerEn implements ActionListener {

    private rename_table_en owner;

    RenameTableListenerEn(rename_table_en owner) {
        this.owner = owner;
    }

    /**
     * Turns a typed name into a double-quoted SQL identifier: it trims surrounding whitespace,
     * lowers letters with the root locale and doubles each embedded double quote. For example, '
     * My"Tab ' is trimmed to My"Tab, lowered to my"tab, escaped to my""tab and wrapped as
     * "my""tab".
     */
    static String quoteIdentifier(String name) {
        // Lower-casing matches PostgreSQL's folding of unquoted names, and Locale.ROOT avoids
        // locale-specific case rules such as the Turkish dotted i.
        String folded = name.trim().toLowerCase(Locale.ROOT);
        // Doubling quotes stops an embedded quote from closing the identifier early.
        return "\"" + folded.replace("\"", "\"\"") + "\"";
    }

    public final void actionPerformed(ActionEvent event) {

        // The "--" prefix marks the placeholder entry of the database combo.
        if (this.owner.dbComboBox.getSelectedItem().toString().startsWith("--")) {
            new ErrorDialog("Error!!!", "Please choose a database");
        } else {

            // The empty-combo check comes before any read of the selected table, which would be
            // null on an empty combo.
            if (this.owner.tableComboBox.getItemCount() == 0) {
                new ErrorDialog("Error!!!", "Sorry there is no table in this database");
            } else {

                // Only the exact empty string is rejected here; a name made only of spaces passes
                // and is trimmed to an empty identifier in quoteIdentifier.
                if (this.owner.newNameField.getText().equals("")) {
                    new ErrorDialog("Error!!!", "Please enter the new table name");
                } else {

                    // Each entry is split on single spaces and element 1 is used as the name; for
                    // "x sales" that is "sales". An entry with no space makes the later [1] access
                    // throw, which the IndexOutOfBoundsException handler catches.
                    String[] dbNameTrash = this.owner.dbComboBox.getSelectedItem().toString().split(" ");
                    String[] tableNameTrash = this.owner.tableComboBox.getSelectedItem().toString().split(" ");
                    String newName = this.owner.newNameField.getText();
                    
                    try {

                        // If the PostgreSQL driver class cannot be loaded, the
                        // ClassNotFoundException handler below reports it.
                        Class.forName("org.postgresql.Driver");

                        String dbUrlString = "jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host) + ":" + DatabaseHelper.port + "/" + dbNameTrash[1];
                        // The new connection replaces the static easydb_en.connection that other
                        // screens read.
                        easydb_en.connection = DriverManager.getConnection(
                                dbUrlString,
                                DatabaseHelper.user,
                                DatabaseHelper.password
                        );

                        // actualisation du label de navigation fournissant des informations sur la connexion active                    
                        easydb_en.dbLabel.setText("Current connected : database : " + easydb_en.connection.getCatalog());

                        Statement statement = easydb_en.connection.createStatement();
                        // Only the new name goes through quoteIdentifier, so the table takes the
                        // trimmed, lower-cased form; typing Sales names it sales.
                        statement.execute("alter table " + tableNameTrash[1] + " rename to " + quoteIdentifier(newName));

                        // nettoyage du panneau de gauche, et ajout d'un arbre recréé
                        easydb_en.treePanel.removeAll();
                        // The tree is rebuilt after a successful rename so the new table name
                        // appears in the left panel.
                        easydb_en.treePanel.add(new tree_en());

                        // signalement de réussite par une fenêtre de message
                        JFrame messageWindow = new JFrame();
                        messageWindow.setIconImage(this.owner.logo.getImage());
                        messageWindow.setVisible(true);
                        messageWindow.setTitle("Result rename table");
                        // The message shows newName exactly as typed, not the folded form sent in
                        // the SQL.
                        messageWindow.setContentPane(new JScrollPane(new MessagePanel("The table " + tableNameTrash[1] + " has been renamed on " + newName)));
                        messageWindow.setSize(900, 190);
                        messageWindow.setLocation(200, 100);
                        
                        
                    } catch (SQLException sqlException) {

                        // nettoyage du panneau de gauche, et ajout d'un arbre recréé
                        easydb_en.treePanel.removeAll();
                        // The tree is also rebuilt after an SQL error, so the panel reflects
                        // whatever state the database is left in.
                        easydb_en.treePanel.add(new tree_en());

                        // signalement d'un échec pour une autre raison
                        JFrame messageWindow = new JFrame();
                        messageWindow.setIconImage(this.owner.logo.getImage());
                        messageWindow.setVisible(true);
                        messageWindow.setTitle("Result rename table");
                        messageWindow.setContentPane(new JScrollPane(new MessagePanel(sqlException.getMessage())));
                        messageWindow.setSize(900, 190);
                        messageWindow.setLocation(200, 100);

                    } catch (ClassNotFoundException classNotFoundException) {

                        // signalement d'un échec pour absence du pilote de la base de données 
                        JFrame messageWindow = new JFrame();
                        // Driver, memory and index failures leave the tree panel unchanged; only
                        // the SQL outcomes rebuild it.
                        messageWindow.setIconImage(this.owner.logo.getImage());
                        messageWindow.setVisible(true);
                        messageWindow.setTitle("Result rename table");
                        messageWindow.setContentPane(new JScrollPane(new MessagePanel(classNotFoundException.getMessage())));
                        messageWindow.setSize(900, 190);
                        messageWindow.setLocation(200, 100);

                    } catch (OutOfMemoryError outOfMemoryError) {

                        // signalement d'un échec pour une raison de mémoire
                        JFrame messageWindow = new JFrame();
                        // OutOfMemoryError is an Error, so only this dedicated clause catches it.
                        messageWindow.setIconImage(this.owner.logo.getImage());
                        messageWindow.setVisible(true);
                        messageWindow.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
                        messageWindow.setSize(900, 190);
                        messageWindow.setLocation(200, 100);

                    } catch (IndexOutOfBoundsException indexOutOfBoundsException) {

                        // signalement d'un échec pour un index hors limites
                        JFrame messageWindow = new JFrame();
                        // This clause also covers the missing space in a combo entry, since
                        // ArrayIndexOutOfBoundsException extends IndexOutOfBoundsException.
                        messageWindow.setIconImage(this.owner.logo.getImage());
                        messageWindow.setVisible(true);
                        messageWindow.setContentPane(new JScrollPane(new MessagePanel("Index out error. Please try again, or restart Easy database Manager")));
                        messageWindow.setSize(900, 190);
                        messageWindow.setLocation(200, 100);

                    }

                }

            }

        }

    }

}
