/*
 * Fills the column combo of a modify_column owner when a table is picked. It reconnects the shared
 * easydb connection to the database named in the owner's database combo, reads the chosen table's
 * result metadata, and adds each column label except those ending in "extension". It also stores
 * the database selection and its split parts on the owner. Errors open a separate message window
 * with French text.
 */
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

final class TableSelectAction implements ActionListener {
    private modify_column owner;

    TableSelectAction(modify_column modifier) {
        owner = modifier;
    }

    public final void actionPerformed(ActionEvent evt) {
        // The event source must be a JComboBox holding table names; any other source raises a
        // ClassCastException.
        JComboBox comboBox = (JComboBox)evt.getSource();
        // Emptying the table combo for another database fires this with no selection.
        if (comboBox.getSelectedItem() == null) return;
        String selectedTable = comboBox.getSelectedItem().toString();
        // The column list is cleared before the try, so a failing connection or query leaves it
        // empty rather than still showing the previous table's columns.
        owner.columnCombo.removeAllItems();
        owner.selectedDatabase  = owner.databaseCombo.getSelectedItem().toString();
        // The second space-separated token is the database name; a selection with no space makes
        // databaseParts[1] throw inside the try, and the index handler reports it.
        owner.databaseParts = owner.selectedDatabase.split(" ");

        try {
            Class.forName("org.postgresql.Driver");
            String url = "jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host) + ":"+ DatabaseHelper.port +"/" + owner.databaseParts[1];
            // easydb.connection, a field separate from easydb_en.connection, is closed and
            // replaced with a connection to the chosen database.
            if (easydb.connection != null) easydb.connection.close();
            easydb.connection = DriverManager.getConnection(url, DatabaseHelper.user, DatabaseHelper.password);

            // Get table metadatas
            easydb.connectionLabel.setText("Current database connected : " + easydb.connection.getCatalog());
            PreparedStatement statement = easydb.connection.prepareStatement("select * from " + selectedTable);
            ResultSet result = statement.executeQuery();
            ResultSetMetaData tableMetaData = result.getMetaData();
            owner.columnCount = tableMetaData.getColumnCount();

            // Add columns to combo boxes
            for (int i = 0; i < owner.columnCount; i++) {
                String columnFieldText = tableMetaData.getColumnLabel(i + 1);

                // Columns whose label ends with "extension" are not shown
                if (!columnFieldText.endsWith("extension")) {
                    owner.columnCombo.addItem(columnFieldText);
                }
            }
        }
        catch (SQLException e) {
            // Each handler opens a new 900 by 160 window at (200, 100); only the SQL and driver
            // handlers set a title.
            JFrame frame = new JFrame();
            frame.setIconImage(owner.logoIcon.getImage());
            frame.setVisible(true);
            frame.setTitle("R\u00e9sultat modification colonne");
            frame.setContentPane(new JScrollPane(new MessagePanel(e.getMessage())));
            frame.setSize(900, 160);
            frame.setLocation(200, 100);
        }
        catch (ClassNotFoundException e) {
            JFrame frame = new JFrame();
            frame.setIconImage(owner.logoIcon.getImage());
            frame.setVisible(true);
            frame.setTitle("R\u00e9sultat modification colonne");
            frame.setContentPane(new JScrollPane(new MessagePanel(e.getMessage())));
            frame.setSize(900, 160);
            frame.setLocation(200, 100);
        }
        catch (OutOfMemoryError e) {
            JFrame frame = new JFrame();
            frame.setIconImage(owner.logoIcon.getImage());
            frame.setVisible(true);
            frame.setContentPane(new JScrollPane(new MessagePanel("M\u00e9moire java insuffisante")));
            frame.setSize(900, 160);
            frame.setLocation(200, 100);
        }
        catch (IndexOutOfBoundsException e) {
            JFrame frame = new JFrame();
            frame.setIconImage(owner.logoIcon.getImage());
            frame.setVisible(true);
            frame.setContentPane(new JScrollPane(new MessagePanel("Erreur de sortie d'intervalle d'index. Veuillez r\u00e9essayer ou red\u00e9marrer Easy database Manager")));
            frame.setSize(900, 160);
            frame.setLocation(200, 100);
        }
    }
}
