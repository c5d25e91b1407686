package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * Listener du combo des tables
 */

final class TableSelectionListener implements ActionListener {

    private rename_column owner;

    // constructor
    TableSelectionListener(rename_column parent) {
        owner = parent;
    }

    /**
     * On each table choice, reconnects to the selected database and refills the column combo with
     * that table's columns.
     */
    public final void actionPerformed(ActionEvent ae) {

        String newString;

        JComboBox combo = (JComboBox) ae.getSource();
        // Emptying the table combo for another database fires this with no selection.
        if (combo.getSelectedItem() == null) return;
        newString = combo.getSelectedItem().toString();
        // The combo and items are emptied first so that columns from an earlier table do not pile up.
        owner.columnCombo.removeAllItems();
        owner.items.clear();

        owner.dbName = owner.dbCombo.getSelectedItem().toString();
        // databaseParts holds the split database entry, and its second word is used as the database
        // name.
        owner.databaseParts = owner.dbName.split(" ");

        try {
            Class.forName("org.postgresql.Driver");

            String url = "jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host) + ":" + DatabaseHelper.port + "/" + owner.databaseParts[1];
            if (easydb.connection != null) easydb.connection.close();
            easydb.connection = DriverManager.getConnection(url, DatabaseHelper.user,
                    DatabaseHelper.password);

            easydb.connectionLabel.setText("Vous êtes actuellement connecté à la base de données : " + easydb.connection.getCatalog());

            // The table item is used whole as the table name, quoted without psql's padding, unlike
            // the database item, which is split.
            String get2 = "select * from " + DatabaseHelper.quoteIdentifier(newString);

            PreparedStatement ps2 = easydb.connection.prepareStatement(get2);
            ResultSet rs2 = ps2.executeQuery();

            ResultSetMetaData md2 = rs2.getMetaData();

            owner.columnCount = md2.getColumnCount();
            String coln2;
            // récuperation des noms de colonne
            for (int i = 0; i < owner.columnCount; i++) {
                // JDBC column numbers start at 1, while the loop starts at 0.
                coln2 = md2.getColumnLabel(i + 1); // 1-base
                // items receives every column, including the "extension" ones left out of the
                // combo. Positions in items and in the combo can therefore differ.
                owner.items.add(coln2);
                // on enleve les colonnes se terminant par "extension"
                if (!coln2.endsWith("extension")) {
                    owner.columnCombo.addItem(coln2);
                }
            }
            rs2.close();
            ps2.close();

        } catch (SQLException ex) {

            JFrame f = new JFrame();
            f.setIconImage(owner.logoIcon.getImage());
            f.setVisible(true);
            f.setTitle("Resultat renommer colonne");
            f.setContentPane(new JScrollPane(new MessagePanel(ex.getMessage())));
            f.setSize(900, 160);
            f.setLocation(200, 100);

        } catch (ClassNotFoundException e) {

            JFrame f = new JFrame();
            f.setIconImage(owner.logoIcon.getImage());
            f.setVisible(true);
            f.setTitle("Resultat renommer colonne");
            f.setContentPane(new JScrollPane(new MessagePanel(e.getMessage())));
            f.setSize(900, 160);
            f.setLocation(200, 100);
        } catch (OutOfMemoryError error) {

            JFrame f = new JFrame();
            f.setIconImage(owner.logoIcon.getImage());
            f.setVisible(true);
            f.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));
            f.setSize(900, 160);
            f.setLocation(200, 100);

        } catch (IndexOutOfBoundsException error2) {

            JFrame f = new JFrame();
            f.setIconImage(owner.logoIcon.getImage());
            f.setVisible(true);
            f.setContentPane(new JScrollPane(new MessagePanel("Erreur de sortie d'intervalle d'index. Veuillez réessayer ou redémarrer Easy database Manager")));
            f.setSize(900, 160);
            f.setLocation(200, 100);
        }
    }
}
