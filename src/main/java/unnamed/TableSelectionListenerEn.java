/*
 * Reads the column labels of the table picked in rename_column_en's table combo. It replaces the
 * shared easydb_en connection with one to the database chosen in dbCombo and updates the
 * connection label. It then runs a select on the table only to read its metadata. Every label is
 * stored in the frame's items list, and those not ending in "extension" are offered in the column
 * combo. Errors are shown in a new window.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class TableSelectionListenerEn implements ActionListener
{
    /**
     * Frame whose combos, items list, column count and icon this listener reads and rewrites.
     */
    private rename_column_en renameColumn;
    
    TableSelectionListenerEn(final rename_column_en renameColumn) {
        this.renameColumn = renameColumn;
    }
    
    public final void actionPerformed(final ActionEvent actionEvent) {
        // The selected table name is quoted in the select below without psql's padding.
        // Emptying the table combo for another database fires this with no selection.
        if (((JComboBox)actionEvent.getSource()).getSelectedItem() == null) return;
        final String tableName = ((JComboBox)actionEvent.getSource()).getSelectedItem().toString();
        // Both the combo and the items list are emptied first, so labels from an earlier table
        // never remain.
        this.renameColumn.columnCombo.removeAllItems();
        this.renameColumn.items.clear();
        // A dbCombo item without a space makes databaseParts[1] fail; that is caught below as an
        // IndexOutOfBoundsException.
        this.renameColumn.dbName = this.renameColumn.dbCombo.getSelectedItem().toString();
        // databaseParts holds the pieces of the database item; [1] is the database
        // name.
        this.renameColumn.databaseParts = this.renameColumn.dbName.split(" ");
        try {
            Class.forName("org.postgresql.Driver");
            final String url = "jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host) + ":" + DatabaseHelper.port + "/" + this.renameColumn.databaseParts[1];
            // The previous shared connection is closed before it is replaced.
            if (easydb_en.connection != null) easydb_en.connection.close();
            easydb_en.connection = DriverManager.getConnection(url, DatabaseHelper.user, DatabaseHelper.password);
            easydb_en.dbLabel.setText("Current database connected : " + easydb_en.connection.getCatalog());
            final PreparedStatement preparedStatement = easydb_en.connection.prepareStatement("select * from " + DatabaseHelper.quoteIdentifier(tableName));
            // The full select is executed only to read its metadata; no row is read.
            final ResultSetMetaData metaData = preparedStatement.executeQuery().getMetaData();
            this.renameColumn.columnCount = metaData.getColumnCount();
            for (int i = 0; i < this.renameColumn.columnCount; ++i) {
                // JDBC column indexes start at 1, so i = 0 reads the first column.
                final String columnLabel = metaData.getColumnLabel(i + 1);
                // items receives every label, including those ending in "extension", and is
                // emptied on each selection. Only the combo filters those labels out.
                this.renameColumn.items.add(columnLabel);
                // A label such as "photo_extension" stays in items but is not offered in the
                // combo.
                if (!columnLabel.endsWith("extension")) {
                    this.renameColumn.columnCombo.addItem(columnLabel);
                }
            }
            // Closing the statement also closes its result set.
            preparedStatement.close();
        }
        catch (SQLException ex) {
            final JFrame frame;
            (frame = new JFrame()).setIconImage(this.renameColumn.logoIcon.getImage());
            frame.setVisible(true);
            frame.setTitle("Result rename column");
            frame.setContentPane(new JScrollPane(new MessagePanel(ex.getMessage())));
            frame.setSize(900, 160);
            frame.setLocation(200, 100);
        }
        catch (ClassNotFoundException ex2) {
            final JFrame frame2;
            (frame2 = new JFrame()).setIconImage(this.renameColumn.logoIcon.getImage());
            frame2.setVisible(true);
            frame2.setTitle("Result rename column");
            frame2.setContentPane(new JScrollPane(new MessagePanel(ex2.getMessage())));
            frame2.setSize(900, 160);
            frame2.setLocation(200, 100);
        }
        catch (OutOfMemoryError outOfMemoryError) {
            final JFrame frame3;
            (frame3 = new JFrame()).setIconImage(this.renameColumn.logoIcon.getImage());
            frame3.setVisible(true);
            frame3.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
            frame3.setSize(900, 160);
            frame3.setLocation(200, 100);
        }
        catch (IndexOutOfBoundsException ex3) {
            final JFrame frame4;
            (frame4 = new JFrame()).setIconImage(this.renameColumn.logoIcon.getImage());
            frame4.setVisible(true);
            frame4.setContentPane(new JScrollPane(new MessagePanel("Index out error. Please try again, or restart Easy database Manager")));
            frame4.setSize(900, 160);
            frame4.setLocation(200, 100);
        }
    }
}
