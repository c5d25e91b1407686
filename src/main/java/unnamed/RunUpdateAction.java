/*
 * Runs an UPDATE built from an update form. actionPerformed walks the form rows once and appends
 * "col = ?," pieces to the panel's selectedDatabase string. It appends WHERE conditions to
 * selectedColumn and queues their values in whereValues. The SET part is then trimmed into
 * selectedTable and the WHERE part into selectedValue, and the statement is prepared on a new
 * easydb.connection. SET values are bound first, by type, from the matching columnList and
 * rowList; int8 rows stream a file into a PostgreSQL large object. WHERE values are bound after
 * them, and every outcome opens a small result frame.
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
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import org.postgresql.PGConnection;

/* French Yes handler of the update screen: RunUpdateActionEn translated onto UpdateSelectionPanel,
 * run on easydb.connection with French messages */
final class RunUpdateAction implements ActionListener
{
    /**
     * The listener whose panel field holds every form control, together with the scratch strings,
     * lists and counters written here.
     */
    private UpdateFieldsListener mainForm;

    RunUpdateAction(UpdateFieldsListener param)
    {
        mainForm = param;
    }

    /**
     * Builds an UPDATE from the form. Rows whose "new value" box is ticked become the SET list and
     * rows whose condition box is ticked form the WHERE clause. All values are then bound and the
     * statement runs on a new connection to the chosen database.
     */
    public final void actionPerformed(ActionEvent e)
    {
        // Values for the WHERE placeholders, in the order their "?" marks are appended. They are
        // bound after all SET parameters.
        List<String> whereValues = new ArrayList<String>();
        // selectedDatabase collects the SET list. Its four leading spaces are cut off later by
        // substring(4, ...), together with the final comma.
        mainForm.panel.selectedDatabase = "    ";
        // selectedColumn starts as "where " and gains one condition and one joiner for each row
        // whose condition box is ticked.
        mainForm.panel.selectedColumn = "where ";
        // columnList gets the type name and rowList the value text of each SET placeholder. The
        // two lists are kept in step, one entry each per placeholder.
        mainForm.panel.columnList.clear();
        mainForm.panel.rowList.clear();
        // currentIndex counts SET placeholders and columnCount counts WHERE conditions; both restart
        // at zero on every click.
        mainForm.panel.columnCount = mainForm.panel.currentIndex = 0;
        // Rows 0 to rowCount - 1 are read, so every control array on the panel must hold at least
        // that many entries.
        for (int i = 0; i < mainForm.panel.rowCount; i++)
        {
            // A ticked name box adds one SET item "name = ?," taken from nameLabels. Its type in
            // hintLabels decides how the value string is built.
            if (mainForm.panel.nameChecks[i].isSelected())
            {
                ++mainForm.panel.currentIndex;
                mainForm.panel.selectedDatabase = mainForm.panel.selectedDatabase + mainForm.panel.nameLabels[i].getText() + " = ?,";
                mainForm.panel.columnList.add(mainForm.panel.hintLabels[i].getText());

                // Date, time and timestamp parts are all joined with "/" here, even for time. The
                // binding loop later splits each such value on "/" and expects three or six parts.
                if (mainForm.panel.hintLabels[i].getText().equals("date"))
                    mainForm.panel.rowList.add(new String(mainForm.panel.yearCombos[i].getSelectedItem().toString() + "/" + mainForm.panel.monthCombos[i].getSelectedItem().toString() + "/" + mainForm.panel.dayCombos[i].getSelectedItem().toString()));
                else if (mainForm.panel.hintLabels[i].getText().equals("time"))
                    mainForm.panel.rowList.add(new String(mainForm.panel.hourCombos[i].getSelectedItem().toString() + "/" + mainForm.panel.minuteCombos[i].getSelectedItem().toString() + "/" + mainForm.panel.secondCombos[i].getSelectedItem().toString()));
                else if (mainForm.panel.hintLabels[i].getText().equals("timestamp"))
                    mainForm.panel.rowList.add(new String(mainForm.panel.yearCombos[i].getSelectedItem().toString() + "/" + mainForm.panel.monthCombos[i].getSelectedItem().toString() + "/" + mainForm.panel.dayCombos[i].getSelectedItem().toString() + "/" + mainForm.panel.hourCombos[i].getSelectedItem().toString() + "/" + mainForm.panel.minuteCombos[i].getSelectedItem().toString() + "/" + mainForm.panel.secondCombos[i].getSelectedItem().toString()));
                else mainForm.panel.rowList.add(mainForm.panel.valueFields[i].getText());

                // An int8 column brings the next column with it, and that column receives the file
                // extension. It gets its own placeholder and list entry and raises currentIndex
                // by one more.
                if (mainForm.panel.hintLabels[i].getText().equals("int8"))
                {
                    // Reads row i + 1, so an int8 row needs a row after it on the form.
                    mainForm.panel.columnList.add(mainForm.panel.hintLabels[i + 1].getText());
                    mainForm.panel.rowList.add(mainForm.panel.valueFields[i + 1].getText());
                    mainForm.panel.selectedDatabase = mainForm.panel.selectedDatabase + mainForm.panel.nameLabels[i + 1].getText() + " = ?,";
                    mainForm.panel.currentIndex++;
                }
            }

            // Condition box plus AND box marks a condition joined with AND; condition box alone, in
            // the next block, joins with OR. No parentheses are added, so SQL precedence applies and AND
            // groups before OR whatever the column order.
            if (mainForm.panel.selectChecks[i].isSelected() && mainForm.panel.nullChecks[i].isSelected())
            {
                // Text conditions compare lower(column) with the lowered input, so the match
                // ignores case. The WHERE column name comes from typeLabels, while SET uses
                // nameLabels. Operator index 0 is equality, and indexes 1 to 3 put % after, before
                // or around the value. For example, input Ab with index 3 binds "%ab%". An index
                // above 3 appends no condition, but columnCount still rises.
                if (mainForm.panel.hintLabels[i].getText().equals("text"))
                {
                    if (mainForm.panel.operatorCombos[i].getSelectedIndex() == 0)
                        mainForm.panel.selectedColumn = mainForm.panel.selectedColumn + "lower(" + mainForm.panel.typeLabels[i].getText() + ")" + " " + "=" + " " + bindValue(whereValues, mainForm.panel.nameFields[i].getText().toLowerCase()) + " AND ";
                    else if (mainForm.panel.operatorCombos[i].getSelectedIndex() == 1)
                        mainForm.panel.selectedColumn = mainForm.panel.selectedColumn + "lower(" + mainForm.panel.typeLabels[i].getText() + ")" + " " + "LIKE" + " " + bindValue(whereValues, mainForm.panel.nameFields[i].getText().toLowerCase() + "%") + " AND ";
                    else if (mainForm.panel.operatorCombos[i].getSelectedIndex() == 2)
                        mainForm.panel.selectedColumn = mainForm.panel.selectedColumn + "lower(" + mainForm.panel.typeLabels[i].getText() + ")" + " " + "LIKE" + " " + bindValue(whereValues, "%" + mainForm.panel.nameFields[i].getText().toLowerCase()) + " AND ";
                    else if (mainForm.panel.operatorCombos[i].getSelectedIndex() == 3)
                        mainForm.panel.selectedColumn = mainForm.panel.selectedColumn + "lower(" + mainForm.panel.typeLabels[i].getText() + ")" + " " + "LIKE" + " " + bindValue(whereValues, "%" + mainForm.panel.nameFields[i].getText().toLowerCase() + "%") + " AND ";
                } else if (mainForm.panel.hintLabels[i].getText().equals("date"))
                    mainForm.panel.selectedColumn = mainForm.panel.selectedColumn + mainForm.panel.typeLabels[i].getText() + " " + mainForm.panel.operatorCombos[i].getSelectedItem().toString() + " " + bindValue(whereValues, mainForm.panel.whereYearCombos[i].getSelectedItem().toString() + "/" + mainForm.panel.whereMonthCombos[i].getSelectedItem().toString() + "/" + mainForm.panel.whereDayCombos[i].getSelectedItem().toString()) + " AND ";
                else if (mainForm.panel.hintLabels[i].getText().equals("time"))
                    mainForm.panel.selectedColumn = mainForm.panel.selectedColumn + mainForm.panel.typeLabels[i].getText() + " " + mainForm.panel.operatorCombos[i].getSelectedItem().toString() + " " + bindValue(whereValues, mainForm.panel.whereHourCombos[i].getSelectedItem().toString() + ":" + mainForm.panel.whereMinuteCombos[i].getSelectedItem().toString() + ":" + mainForm.panel.whereSecondCombos[i].getSelectedItem().toString()) + " AND ";
                else if (mainForm.panel.hintLabels[i].getText().equals("timestamp"))
                    mainForm.panel.selectedColumn = mainForm.panel.selectedColumn + mainForm.panel.typeLabels[i].getText() + " " + mainForm.panel.operatorCombos[i].getSelectedItem().toString() + " " + bindValue(whereValues, mainForm.panel.whereYearCombos[i].getSelectedItem().toString() + "/" + mainForm.panel.whereMonthCombos[i].getSelectedItem().toString() + "/" + mainForm.panel.whereDayCombos[i].getSelectedItem().toString() + " " + mainForm.panel.whereHourCombos[i].getSelectedItem().toString() + ":" + mainForm.panel.whereMinuteCombos[i].getSelectedItem().toString() + ":" + mainForm.panel.whereSecondCombos[i].getSelectedItem().toString()) + " AND ";
                else
                    mainForm.panel.selectedColumn = mainForm.panel.selectedColumn + mainForm.panel.typeLabels[i].getText() + " " + mainForm.panel.operatorCombos[i].getSelectedItem().toString() + " " + bindValue(whereValues, mainForm.panel.nameFields[i].getText()) + " AND ";

                // " AND " is five characters, so this drops the last joiner. The value that is
                // used is set after the loop, from whichever joiner ends the string.
                mainForm.panel.selectedValue = mainForm.panel.selectedColumn.substring(0, mainForm.panel.selectedColumn.length() - 5);
                mainForm.panel.columnCount++;
            }

            // The OR branch mirrors the AND branch. A row x ticked with AND followed by an OR-only
            // row y gives "where x = ? AND y = ? OR " before trimming.
            if (mainForm.panel.selectChecks[i].isSelected() && !mainForm.panel.nullChecks[i].isSelected())
            {
                if (mainForm.panel.hintLabels[i].getText().equals("text"))
                {
                    if (mainForm.panel.operatorCombos[i].getSelectedIndex() == 0)
                        mainForm.panel.selectedColumn = mainForm.panel.selectedColumn + "lower(" + mainForm.panel.typeLabels[i].getText() + ")" + " " + "=" + " " + bindValue(whereValues, mainForm.panel.nameFields[i].getText().toLowerCase()) + " OR ";
                    else if (mainForm.panel.operatorCombos[i].getSelectedIndex() == 1)
                        mainForm.panel.selectedColumn = mainForm.panel.selectedColumn + "lower(" + mainForm.panel.typeLabels[i].getText() + ")" + " " + "LIKE" + " " + bindValue(whereValues, mainForm.panel.nameFields[i].getText().toLowerCase() + "%") + " OR ";
                    else if (mainForm.panel.operatorCombos[i].getSelectedIndex() == 2)
                        mainForm.panel.selectedColumn = mainForm.panel.selectedColumn + "lower(" + mainForm.panel.typeLabels[i].getText() + ")" + " " + "LIKE" + " " + bindValue(whereValues, "%" + mainForm.panel.nameFields[i].getText().toLowerCase()) + " OR ";
                    else if (mainForm.panel.operatorCombos[i].getSelectedIndex() == 3)
                        mainForm.panel.selectedColumn = mainForm.panel.selectedColumn + "lower(" + mainForm.panel.typeLabels[i].getText() + ")" + " " + "LIKE" + " " + bindValue(whereValues, "%" + mainForm.panel.nameFields[i].getText().toLowerCase() + "%") + " OR ";
                } else if (mainForm.panel.hintLabels[i].getText().equals("date"))
                    mainForm.panel.selectedColumn = mainForm.panel.selectedColumn + mainForm.panel.typeLabels[i].getText() + " " + mainForm.panel.operatorCombos[i].getSelectedItem().toString() + " " + bindValue(whereValues, mainForm.panel.whereYearCombos[i].getSelectedItem().toString() + "/" + mainForm.panel.whereMonthCombos[i].getSelectedItem().toString() + "/" + mainForm.panel.whereDayCombos[i].getSelectedItem().toString()) + " OR ";
                else if (mainForm.panel.hintLabels[i].getText().equals("time"))
                    mainForm.panel.selectedColumn = mainForm.panel.selectedColumn + mainForm.panel.typeLabels[i].getText() + " " + mainForm.panel.operatorCombos[i].getSelectedItem().toString() + " " + bindValue(whereValues, mainForm.panel.whereHourCombos[i].getSelectedItem().toString() + ":" + mainForm.panel.whereMinuteCombos[i].getSelectedItem().toString() + ":" + mainForm.panel.whereSecondCombos[i].getSelectedItem().toString()) + " OR ";
                else if (mainForm.panel.hintLabels[i].getText().equals("timestamp"))
                    mainForm.panel.selectedColumn = mainForm.panel.selectedColumn + mainForm.panel.typeLabels[i].getText() + " " + mainForm.panel.operatorCombos[i].getSelectedItem().toString() + " " + bindValue(whereValues, mainForm.panel.whereYearCombos[i].getSelectedItem().toString() + "/" + mainForm.panel.whereMonthCombos[i].getSelectedItem().toString() + "/" + mainForm.panel.whereDayCombos[i].getSelectedItem().toString() + " " + mainForm.panel.whereHourCombos[i].getSelectedItem().toString() + ":" + mainForm.panel.whereMinuteCombos[i].getSelectedItem().toString() + ":" + mainForm.panel.whereSecondCombos[i].getSelectedItem().toString()) + " OR ";
                else
                    mainForm.panel.selectedColumn = mainForm.panel.selectedColumn + mainForm.panel.typeLabels[i].getText() + " " + mainForm.panel.operatorCombos[i].getSelectedItem().toString() + " " + bindValue(whereValues, mainForm.panel.nameFields[i].getText()) + " OR ";

                // " OR " is four characters.
                mainForm.panel.selectedValue = mainForm.panel.selectedColumn.substring(0, mainForm.panel.selectedColumn.length() - 4);
                mainForm.panel.columnCount++;
            }
        }

        try
        {
            // Drops the four leading spaces and the final comma, so "    a = ?,b = ?," becomes "a
            // = ?,b = ?". With no SET row ticked the string is only four spaces, so substring(4,
            // 3) throws and the hint frame is shown.
            mainForm.panel.selectedTable = mainForm.panel.selectedDatabase.substring(4, mainForm.panel.selectedDatabase.length() - 1);
        }
        catch (StringIndexOutOfBoundsException exc)
        {
            // This ends the click before any connection is opened.
            JFrame frame = new ResultFrame();
            frame.setVisible(true);
            frame.setTitle("Résultat mis à jour");
            frame.setContentPane(new JScrollPane(new MessagePanel("Veuillez choisir le champ à mettre à jour et éditer les nouvelles valeurs")));
            frame.setSize(900, 160);
            frame.setLocation(200, 100);
            frame.setIconImage(new ImageIcon("images/logo.gif").getImage());
            mainForm.panel.confirmFrame.dispose();
            return;
        }

        // Only the last joiner is trimmed. With no conditions selectedValue is empty, and the
        // UPDATE has no WHERE clause, so it affects every row of the table.
        if (mainForm.panel.columnCount > 0)
        {
            if (mainForm.panel.selectedColumn.endsWith(" OR "))
                mainForm.panel.selectedValue = mainForm.panel.selectedColumn.substring(0, mainForm.panel.selectedColumn.length() - 4);
            else if (mainForm.panel.selectedColumn.endsWith(" AND "))
                mainForm.panel.selectedValue = mainForm.panel.selectedColumn.substring(0, mainForm.panel.selectedColumn.length() - 5);
            else mainForm.panel.selectedValue = mainForm.panel.selectedColumn;
        } else mainForm.panel.selectedValue = "";

        // The database and table names are the second space-separated word of each combo item. A
        // single-word item makes index 1 throw inside the try below, and the
        // IndexOutOfBoundsException handler reports it.
        String dbName = mainForm.panel.databaseCombo.getSelectedItem().toString();
        String[] dbSplit = dbName.split(" ");
        String tableName = mainForm.panel.tableCombo.getSelectedItem().toString();
        String[] tableSplit = tableName.split(" ");

        try
        {
            Class.forName("org.postgresql.Driver");
            String url = "jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host) + ":" + DatabaseHelper.port + "/" + dbSplit[1];
            // The shared connection is replaced, and any earlier one is closed first.
            if (easydb.connection != null) easydb.connection.close();
            easydb.connection = DriverManager.getConnection(url, DatabaseHelper.user, DatabaseHelper.password);
            PreparedStatement updateStatement;
            // The statement has the form "update t set a = ?,b = ? where ...". Its parameter count
            // is currentIndex plus whereValues.size().
            updateStatement = easydb.connection.prepareStatement("update " + tableSplit[1] + " set " + mainForm.panel.selectedTable + " " + mainForm.panel.selectedValue);

            // columnList and rowList hold one entry per SET placeholder in the same order, so
            // entry n binds to parameter n + 1.
            for (int selectedColumNumber = 0; selectedColumNumber < mainForm.panel.currentIndex; selectedColumNumber++)
            {
                String typeName = mainForm.panel.columnList.toArray()[selectedColumNumber].toString();
                String typeValue = mainForm.panel.rowList.toArray()[selectedColumNumber].toString();

                if (typeName.equals("text"))
                    updateStatement.setString(selectedColumNumber + 1, typeValue);
                else if (typeName.equals("numeric"))
                {
                    try
                    {
                        // numeric values are bound as exact decimals, so "1.5" is kept as typed; a
                        // value that is no number, or has spaces, fails to parse and shows the
                        // error frame.
                        updateStatement.setBigDecimal(selectedColumNumber + 1, new java.math.BigDecimal(typeValue));
                    } catch (NumberFormatException err)
                    {
                        JFrame f = new ResultFrame();
                        f.setVisible(true);
                        f.setTitle("Résultat mis à jour");
                        f.setContentPane(new JScrollPane(new MessagePanel("Erreur, vous avez édité un caractére qui n'est pas un nombre à la place d'un nombre")));
                        f.setSize(900, 160);
                        f.setLocation(200, 100);
                        f.setIconImage(new ImageIcon("images/logo.gif").getImage());
                        mainForm.panel.confirmFrame.dispose();
                        return;
                    }
                } else if (typeName.equals("date"))
                {
                    // Splits the year/month/day string built above. The Date(int, int, int)
                    // constructor takes the year minus 1900 and a month counted from zero, so
                    // month 3 is passed as 2.
                    String year = typeValue.split("/")[0];
                    String month = typeValue.split("/")[1];
                    String day = typeValue.split("/")[2];

                    try
                    {
                        // Each part passes through update.stripSpaces before Integer.parseInt. A
                        // part that is not a number lands in the NumberFormatException frame, and
                        // the click ends without running the statement.
                        updateStatement.setDate(selectedColumNumber + 1, new Date(Integer.parseInt(update.stripSpaces(year)) - 1900, Integer.parseInt(update.stripSpaces(month)) - 1, Integer.parseInt(update.stripSpaces(day))));
                    } catch (NumberFormatException err)
                    {
                        JFrame frm = new ResultFrame();
                        frm.setVisible(true);
                        frm.setTitle("Résultat mis à jour");
                        frm.setContentPane(new JScrollPane(new MessagePanel("Erreur, vous avez édité un caractére qui n'est pas un nombre à la place d'un nombre")));
                        frm.setSize(900, 160);
                        frm.setLocation(200, 100);
                        frm.setIconImage(new ImageIcon("images/logo.gif").getImage());
                        mainForm.panel.confirmFrame.dispose();
                        return;
                    }
                } else if (typeName.equals("time"))
                {
                    // Time parts were joined with "/", so they split the same way. The third part
                    // comes from secondCombos and fills the seconds argument of Time(hour, minute,
                    // second).
                    String hour = typeValue.split("/")[0];
                    String minute = typeValue.split("/")[1];
                    String meridiem = typeValue.split("/")[2];

                    try
                    {
                        updateStatement.setTime(selectedColumNumber + 1, new Time(Integer.parseInt(update.stripSpaces(hour)), Integer.parseInt(update.stripSpaces(minute)), Integer.parseInt(update.stripSpaces(meridiem))));
                    } catch (NumberFormatException err)
                    {
                        JFrame f = new ResultFrame();
                        f.setVisible(true);
                        f.setTitle("Résultat mis à jour");
                        f.setContentPane(new JScrollPane(new MessagePanel("Erreur, vous avez édité un caractére qui n'est pas un nombre à la place d'un nombre")));
                        f.setSize(900, 160);
                        f.setLocation(200, 100);
                        f.setIconImage(new ImageIcon("images/logo.gif").getImage());
                        mainForm.panel.confirmFrame.dispose();
                        return;
                    }
                } else if (typeName.equals("timestamp"))
                {
                    // Six parts separated by "/" give year, month, day, hour, minute and the
                    // seconds value. Timestamp applies the same 1900 and zero-based month offsets
                    // as Date, and nanoseconds are set to zero.
                    String year1 = typeValue.split("/")[0];
                    String month1 = typeValue.split("/")[1];
                    String day1 = typeValue.split("/")[2];
                    String hour1 = typeValue.split("/")[3];
                    String minute1 = typeValue.split("/")[4];
                    String recordMeridiem1 = typeValue.split("/")[5];

                    try
                    {
                        updateStatement.setTimestamp(selectedColumNumber + 1, new Timestamp(Integer.parseInt(update.stripSpaces(year1)) - 1900, Integer.parseInt(update.stripSpaces(month1)) - 1, Integer.parseInt(update.stripSpaces(day1)), Integer.parseInt(update.stripSpaces(hour1)), Integer.parseInt(update.stripSpaces(minute1)), Integer.parseInt(update.stripSpaces(recordMeridiem1)), 0));
                    } catch (NumberFormatException err)
                    {
                        JFrame frm = new ResultFrame();
                        frm.setVisible(true);
                        frm.setTitle("Résultat mis à jour");
                        frm.setContentPane(new JScrollPane(new MessagePanel("Erreur, vous avez édité un caractére qui n'est pas un nombre à la place d'un nombre")));
                        frm.setSize(900, 160);
                        frm.setLocation(200, 100);
                        frm.setIconImage(new ImageIcon("images/logo.gif").getImage());
                        mainForm.panel.confirmFrame.dispose();
                        return;
                    }
                } else if (typeName.equals("int8"))
                {
                    try
                    {
                        // PostgreSQL large objects must be used inside a transaction, so
                        // auto-commit is switched off here. The transaction is committed and
                        // auto-commit restored after the file is written.
                        easydb.connection.setAutoCommit(false);
                        // The cast needs the connection to be the PostgreSQL driver's own
                        // connection class.
                        PGConnection lobj = (PGConnection) easydb.connection;
                        org.postgresql.largeobject.LargeObjectManager manager = lobj.getLargeObjectAPI();
                        // create a large object, then open it for writing the file content
                        int oid = manager.create(393216);
                        // The new object is opened by its oid, and that oid is what the int8
                        // column receives.
                        org.postgresql.largeobject.LargeObject obj = manager.open(oid, 131072);
                        // For int8 the value is the path typed in the value field. A missing file
                        // raises an IOException, reported below.
                        File file = new File(typeValue);
                        FileInputStream fileInput = new FileInputStream(file);
                        byte[] buf = new byte[2048];
                        int s;

                        // Copies the file in chunks of 2048 bytes. read returns -1 at the end,
                        // which stops the loop, and s bytes are written on each pass.
                        while ((s = fileInput.read(buf, 0, 2048)) > 0)
                        {
                            obj.write(buf, 0, s);
                        }

                        // The oid is bound to the int8 placeholder.
                        updateStatement.setInt(selectedColumNumber + 1, oid);

                        // The extension is bound to the next placeholder and runs from the first
                        // dot to the end of the name, so a.tar.gz gives ".tar.gz". A name with no
                        // dot gets ".default" and a warning dialog.
                        if (!file.getName().contains("."))
                        {
                            updateStatement.setString(selectedColumNumber + 2, ".default");
                            new ErrorDialog("Attention!!!", "Le fichier n'a pas d'extension, il peut être stocké mais il ne pourra pas être ouvert");
                        } else
                            updateStatement.setString(selectedColumNumber + 2, file.getName().substring(file.getName().indexOf(".")
                                    , file.getName().length()));

                        fileInput.close();
                        obj.close();
                        easydb.connection.commit();
                        easydb.connection.setAutoCommit(true);
                        // The int8 entry is followed in columnList and rowList by the extension
                        // entry, already bound above at index + 2, so that entry is skipped here.
                        selectedColumNumber++;
                    } catch (IOException err)
                    {
                        // A file that cannot be read shows the I/O message, closes the
                        // confirmation frame and ends the click.
                        JFrame f = new ResultFrame();
                        f.setVisible(true);
                        f.setTitle("Résultat mis à jour");
                        f.setContentPane(new JScrollPane(new MessagePanel(err.getMessage())));
                        f.setSize(900, 160);
                        f.setLocation(200, 100);
                        f.setIconImage(new ImageIcon("images/logo.gif").getImage());
                        mainForm.panel.confirmFrame.dispose();
                        return;
                    } catch (OutOfMemoryError err)
                    {
                        // The inner memory and index handlers only show a frame. The loop then
                        // goes on with the next entry.
                        JFrame f = new JFrame();
                        f.setVisible(true);
                        f.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));
                        f.setSize(900, 160);
                        f.setLocation(200, 100);
                        f.setIconImage(new ImageIcon("images/logo.gif").getImage());
                    } catch (IndexOutOfBoundsException excp)
                    {
                        JFrame f = new JFrame();
                        f.setVisible(true);
                        f.setContentPane(new JScrollPane(new MessagePanel("Erreur de sortie d'intervalle d'index. Veuillez réessayer ou redémarrer Easy database Manager")));
                        f.setSize(900, 160);
                        f.setLocation(200, 100);
                        f.setIconImage(new ImageIcon("images/logo.gif").getImage());
                    }
                }
            }

            // WHERE values follow the SET parameters, so condition n binds at currentIndex + n +
            // 1. For example, with two SET items the first condition is parameter 3. They are
            // bound with Types.OTHER, not as plain strings.
            for (int whereIndex = 0; whereIndex < whereValues.size(); whereIndex++)
                updateStatement.setObject(mainForm.panel.currentIndex + whereIndex + 1, whereValues.get(whereIndex), Types.OTHER);

            // The update runs only after every parameter has been bound. The count of changed rows
            // is not shown.
            updateStatement.executeUpdate();
            updateStatement.close();
            // The success frame names the table and closes the confirmation frame.
            JFrame f = new ResultFrame();
            f.setVisible(true);
            f.setTitle("Résultat mis à jour");
            f.setContentPane(new JScrollPane(new MessagePanel("La table " + tableSplit[1] + " a été mise à jour")));
            f.setSize(900, 160);
            f.setLocation(200, 100);
            f.setIconImage(new ImageIcon("images/logo.gif").getImage());
            mainForm.panel.confirmFrame.dispose();
        } catch (ClassNotFoundException err)
        {
            // A failure to load the driver shows its message but leaves the confirmation frame
            // open.
            JFrame f = new JFrame();
            f.setVisible(true);
            f.setTitle("Résultat mis à jour");
            f.setContentPane(new JScrollPane(new MessagePanel(err.getMessage())));
            f.setSize(900, 160);
            f.setLocation(200, 100);
            f.setIconImage(new ImageIcon("images/logo.gif").getImage());
        } catch (SQLException err)
        {
            // Server errors show the driver message and close the confirmation frame.
            JFrame f = new ResultFrame();
            f.setVisible(true);
            f.setTitle("Résultat mis à jour");
            f.setContentPane(new JScrollPane(new MessagePanel(err.getMessage())));
            f.setSize(900, 160);
            f.setLocation(200, 100);
            f.setIconImage(new ImageIcon("images/logo.gif").getImage());
            mainForm.panel.confirmFrame.dispose();
        } catch (OutOfMemoryError err)
        {
            // The outer memory and index handlers leave the confirmation frame open and set no
            // title.
            JFrame f = new JFrame();
            f.setVisible(true);
            f.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));
            f.setSize(900, 160);
            f.setLocation(200, 100);
            f.setIconImage(new ImageIcon("images/logo.gif").getImage());
        } catch (IndexOutOfBoundsException excp)
        {
            JFrame f = new JFrame();
            f.setVisible(true);
            f.setContentPane(new JScrollPane(new MessagePanel("Erreur de sortie d'intervalle d'index. Veuillez réessayer ou redémarrer Easy database Manager")));
            f.setSize(900, 160);
            f.setLocation(200, 100);
            f.setIconImage(new ImageIcon("images/logo.gif").getImage());
        }
    }

    /**
     * Queues a WHERE value and returns the placeholder to embed, so each "?" in the condition text
     * has its value at the same position in values.
     */
    private static String bindValue(List<String> values, String value)
    {
        values.add(value);
        return "?";
    }
}
