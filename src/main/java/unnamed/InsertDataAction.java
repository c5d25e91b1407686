/*
 * Inserts one row into the table picked in the owner form, using that form's values. Each click
 * opens a new PostgreSQL connection for the picked database in the static easydb_en.connection and
 * prepares an INSERT whose VALUES list comes from insert_en.buildPlaceholders. Each column is
 * bound by the type name owner.metaData reports: text fields supply text and numeric, and the
 * year/month/day and hour/minute/second combos supply date, time and timestamp. An int8 column
 * names a file that is uploaded as a large object; its OID fills that column and the file
 * extension fills the next one. The outcome opens in a new window.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import org.postgresql.PGConnection;
import org.postgresql.largeobject.LargeObject;
import org.postgresql.largeobject.LargeObjectManager;

//Inserts the entered values into the selected table
final class InsertDataAction implements ActionListener {

    /**
     * The loader whose owner holds all form state read and written here: column count, per-column
     * text fields and date/time combos, table metadata, and the database and table combos.
     */
    private InsertTableLoader insertPanel;

    InsertDataAction(InsertTableLoader loader) {
        insertPanel = loader;
    }

    /**
     * Failures are not rethrown: each caught case opens its own message window, and a binding
     * failure for one column lets the loop continue with the next column.
     */
    @Override
    public final void actionPerformed(ActionEvent evt) {
        // Each field value is quoted and followed by a comma; fields holding a and b append
        // 'a','b', to selectedTable.
        for (int w = 0; w < insertPanel.owner.columnCount; w++) {
            //append all values
            insertPanel.owner.selectedTable += "'" + insertPanel.owner.valueFields[w].getText() + "'" + ",";

        }
        // The combo text is split on spaces and element [1] is used as the database name. An item
        // without a space, such as "----------", gives a one-element array. The [1] access inside
        // the try then throws and ends in the "Index out error" window.
        String db_str = insertPanel.owner.databaseCombo.getSelectedItem().toString();
        String[] db_array = db_str.split(" ");

        // Element [1] of the table item is the table name that goes into the INSERT and into the
        // success message.
        String tabl_str = insertPanel.owner.tableCombo.getSelectedItem().toString();
        String[] tabl_array = tabl_str.split(" ");

        // The helper's result, minus its last two characters, becomes the VALUES list. It must
        // hold columnCount parameter markers, because parameters 1 to columnCount are bound by
        // index below.
        insertPanel.owner.selectedDatabase = insert_en.buildPlaceholders(insertPanel.owner.columnCount);
        insertPanel.owner.selectedColumn = insertPanel.owner.selectedDatabase.substring(0, insertPanel.owner.selectedDatabase.length() - 2);

        try {
            Class.forName("org.postgresql.Driver");
            String url = "jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host) + ":" + DatabaseHelper.port + "/" + db_array[1];
            // The previous shared connection is closed before it is replaced, so each click works
            // on a fresh connection to the chosen database.
            if (easydb_en.connection != null) easydb_en.connection.close();
            easydb_en.connection = DriverManager.getConnection(url, DatabaseHelper.user, DatabaseHelper.password);

            //insert these value into database
            PreparedStatement ps = easydb_en.connection.prepareStatement("Insert into " + tabl_array[1] + " values (" + insertPanel.owner.selectedColumn + ")");
            // JDBC metadata and parameters are 1-based, hence t + 1. Only text, numeric, date,
            // time, timestamp and int8 columns get a value in this loop.
            for (int t = 0; t < insertPanel.owner.columnCount; t++) {

                String type = insertPanel.owner.metaData.getColumnTypeName(t + 1);
                if (type.equals("text")) {
                    ps.setString(t + 1, insertPanel.owner.valueFields[t].getText());
                } else if (type.equals("numeric")) {
                    try {
                        // Surrounding spaces are trimmed, so " 12.5 " parses. Text such as "12a"
                        // raises NumberFormatException, which opens an error window and moves on
                        // to the next column.
                        ps.setBigDecimal(t + 1, new java.math.BigDecimal(insertPanel.owner.valueFields[t].getText().trim()));
                    } catch (NumberFormatException error) {
                        JFrame fr = new ResultFrame();
                        fr.setVisible(true);
                        fr.setTitle("Result insert data");
                        fr.setContentPane(new JScrollPane(new MessagePanel("Error, a number has been replaced by a no number character")));
                        fr.setSize(900, 160);
                        fr.setLocation(200, 100);
                        fr.setIconImage(new ImageIcon("images/logo.gif").getImage());
                    }
                } else if (type.equals("date")) {
                    String date_year = insertPanel.owner.yearCombos[t].getSelectedItem().toString();
                    String date_month = insertPanel.owner.monthCombos[t].getSelectedItem().toString();
                    String date_day = insertPanel.owner.dayCombos[t].getSelectedItem().toString();
                    try {
                        // The Date(int, int, int) constructor counts years from 1900 and months
                        // from zero, hence the offsets. Month 12 becomes 11, and the year is
                        // stored as its distance from 1900.
                        ps.setDate(t + 1, new Date(Integer.parseInt(insert_en.removeSpaces(date_year)) - 1900, Integer.parseInt(insert_en.removeSpaces(date_month)) - 1, Integer.parseInt(insert_en.removeSpaces(date_day))));
                    } catch (NumberFormatException error) {
                        JFrame fr = new ResultFrame();
                        fr.setVisible(true);
                        fr.setTitle("Result insert data");
                        fr.setContentPane(new JScrollPane(new MessagePanel("Error, a number has been replaced by a no number character")));
                        fr.setSize(900, 160);
                        fr.setLocation(200, 100);
                        fr.setIconImage(new ImageIcon("images/logo.gif").getImage());
                    }
                } else if (type.equals("time")) {
                    String time_hour = insertPanel.owner.hourCombos[t].getSelectedItem().toString();
                    String time_minute = insertPanel.owner.minuteCombos[t].getSelectedItem().toString();
                    String time_second = insertPanel.owner.secondCombos[t].getSelectedItem().toString();
                    try {
                        // Time(hour, minute, second) takes the parsed combo values with no
                        // offsets.
                        ps.setTime(t + 1, new Time(Integer.parseInt(insert_en.removeSpaces(time_hour)), Integer.parseInt(insert_en.removeSpaces(time_minute)), Integer.parseInt(insert_en.removeSpaces(time_second))));
                    } catch (NumberFormatException error) {
                        JFrame fr = new ResultFrame();
                        fr.setVisible(true);
                        fr.setTitle("Result insert data");
                        fr.setContentPane(new JScrollPane(new MessagePanel("Error, a number has been replaced by a no number character")));
                        fr.setSize(900, 160);
                        fr.setLocation(200, 100);
                        fr.setIconImage(new ImageIcon("images/logo.gif").getImage());
                    }
                } else if (type.equals("timestamp")) {
                    String date_year = insertPanel.owner.yearCombos[t].getSelectedItem().toString();
                    String date_month = insertPanel.owner.monthCombos[t].getSelectedItem().toString();
                    String date_day = insertPanel.owner.dayCombos[t].getSelectedItem().toString();
                    String time_hour = insertPanel.owner.hourCombos[t].getSelectedItem().toString();
                    String time_minute = insertPanel.owner.minuteCombos[t].getSelectedItem().toString();
                    String time_second = insertPanel.owner.secondCombos[t].getSelectedItem().toString();
                    try {
                        // This uses the same year and month offsets as the date case, the same
                        // column's hour, minute and second combos, and zero nanoseconds.
                        ps.setTimestamp(t + 1, new Timestamp(Integer.parseInt(insert_en.removeSpaces(date_year)) - 1900, Integer.parseInt(insert_en.removeSpaces(date_month)) - 1, Integer.parseInt(insert_en.removeSpaces(date_day)), Integer.parseInt(insert_en.removeSpaces(time_hour)), Integer.parseInt(insert_en.removeSpaces(time_minute)), Integer.parseInt(insert_en.removeSpaces(time_second)), 0));
                    } catch (NumberFormatException error) {
                        JFrame fr = new ResultFrame();
                        fr.setVisible(true);
                        fr.setTitle("Result insert data");
                        fr.setContentPane(new JScrollPane(new MessagePanel("Error, a number has been replaced by a no number character")));
                        fr.setSize(900, 160);
                        fr.setLocation(200, 100);
                        fr.setIconImage(new ImageIcon("images/logo.gif").getImage());
                    }
                } else if (type.equals("int8")) {
                    // The text field is taken as a file path, and the file's bytes go into a new
                    // large object. PostgreSQL large object calls must run inside a transaction,
                    // so auto-commit stays off until the commit below.
                    try {
                        // Disable autocommit for this transaction
                        easydb_en.connection.setAutoCommit(false);

                        // Get the Large Object Manager to perform operations with
                        LargeObjectManager lobj = ((PGConnection) easydb_en.connection).getLargeObjectAPI();

                        // Create a new large object
                        int oid = lobj.create(393216);

                        // Open the large object for writing
                        int bufferSize = 131072;
                        LargeObject obj = lobj.open(oid, bufferSize);

                        // Now open the file
                        File objectFile = new File(insertPanel.owner.valueFields[t].getText());
                        // A missing path throws FileNotFoundException, an IOException, which the
                        // catch below shows with its message.
                        FileInputStream fis = new FileInputStream(objectFile);

                        // Copy the data from the file to the large object
                        byte buf[] = new byte[2048];
                        int s;
                        // The file is copied in 2048-byte chunks, writing only the s bytes each
                        // read returns, until read returns -1 at end of file. A 5000-byte file is
                        // written as 2048, 2048 and 904.
                        while ((s = fis.read(buf, 0, 2048)) > 0) {
                            obj.write(buf, 0, s);
                        }

                        // Set the oid, then the file extension into the next field
                        ps.setInt(t + 1, (int) oid);
                        // Only the file name is checked, not its directories, so "/tmp/a.b/readme"
                        // counts as having no extension. It gets ".default" and a warning dialog.
                        if (!objectFile.getName().contains(".")) {
                            ps.setString(t + 2, ".default");
                            new ErrorDialog("Warning!!!", "The file hasn't extension, it is stored but it will not be open");
                        } else {
                            // The extension starts at the first dot of the name. "photo.tar.gz"
                            // stores ".tar.gz", and ".bashrc" stores the whole name.
                            ps.setString(t + 2, objectFile.getName().substring(objectFile.getName().indexOf("."), objectFile.getName().length()));
                        }
                        // Close the large object
                        fis.close();
                        obj.close();
                        // Committing stores the large object. Auto-commit is then turned back on,
                        // so the INSERT below runs in auto-commit mode.
                        easydb_en.connection.commit();
                        easydb_en.connection.setAutoCommit(true);
                        // the extension field has already been set
                        t++;
                    } catch (IOException exception) {
                        // The exception message is shown, and the loop continues with the next
                        // column.
                        JFrame fr = new ResultFrame();
                        fr.setVisible(true);
                        fr.setTitle("Result insert data");
                        fr.setContentPane(new JScrollPane(new MessagePanel(exception.getMessage())));
                        fr.setSize(900, 160);
                        fr.setLocation(200, 100);
                        fr.setIconImage(new ImageIcon("images/logo.gif").getImage());
                    } catch (OutOfMemoryError error) {
                        JFrame fr = new JFrame();
                        fr.setVisible(true);
                        fr.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
                        fr.setSize(900, 160);
                        fr.setLocation(200, 100);
                        fr.setIconImage(new ImageIcon("images/logo.gif").getImage());
                    } catch (IndexOutOfBoundsException error) {
                        JFrame fr = new JFrame();
                        fr.setVisible(true);
                        fr.setContentPane(new JScrollPane(new MessagePanel("Index out error. Please try again, or restart Easy database Manager")));
                        fr.setSize(900, 150);
                        fr.setLocation(200, 100);
                    }
                }
            }
            //execute prepareStatement
            int executeUpdate = ps.executeUpdate();
            ps.close();
            // The success window names the table taken from the table combo.
            JFrame fr = new ResultFrame();
            fr.setVisible(true);
            fr.setTitle("Result insert data");
            fr.setContentPane(new JScrollPane(new MessagePanel("These data have been inserted into the table " + tabl_array[1])));
            fr.setSize(900, 160);
            fr.setLocation(200, 100);
            fr.setIconImage(new ImageIcon("images/logo.gif").getImage());
            //clear the text fields
            for (int i = 0; i < insertPanel.owner.columnCount; i++) {
                // Only the text fields are emptied; the date and time combos keep their selections
                // for the next insert.
                insertPanel.owner.valueFields[i].setText("");
            }

        } catch (ClassNotFoundException error) {
            // Reached when the PostgreSQL driver class cannot be loaded.
            JFrame fr = new JFrame();
            fr.setVisible(true);
            fr.setTitle("Result insert data");
            fr.setContentPane(new JScrollPane(new MessagePanel(error.getMessage())));
            fr.setSize(900, 160);
            fr.setLocation(200, 100);
            fr.setIconImage(new ImageIcon("images/logo.gif").getImage());
        } catch (SQLException error) {
            // Covers failures in connecting, preparing, binding and executing. This includes a
            // parameter index beyond the statement's count, as when an int8 column is last and t +
            // 2 has no marker.
            JFrame fr = new ResultFrame();
            fr.setVisible(true);
            fr.setTitle("Result insert data");
            fr.setContentPane(new JScrollPane(new MessagePanel(error.getMessage())));
            fr.setSize(900, 160);
            fr.setLocation(200, 100);
            fr.setIconImage(new ImageIcon("images/logo.gif").getImage());
        } catch (OutOfMemoryError error) {
            JFrame fr = new JFrame();
            fr.setVisible(true);
            fr.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
            fr.setSize(900, 160);
            fr.setLocation(200, 100);
            fr.setIconImage(new ImageIcon("images/logo.gif").getImage());
        } catch (IndexOutOfBoundsException error) {
            // Reached when a combo item has no space and element [1] does not exist.
            JFrame fr = new JFrame();
            fr.setVisible(true);
            fr.setContentPane(new JScrollPane(new MessagePanel("Index out error. Please try again, or restart Easy database Manager")));
            fr.setSize(900, 160);
            fr.setLocation(200, 100);
            fr.setIconImage(new ImageIcon("images/logo.gif").getImage());
        }
    }
}
