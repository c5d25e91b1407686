/*
 * Turns one click on the constraint form into a single ALTER TABLE statement and runs it on
 * PostgreSQL. actionPerformed takes the panel from owner.owner, first clears five string fields on
 * that panel, then scans each column row and adds text to those fields. After the scan, three
 * counts decide whether each list ends with "))," or ")", so the pieces join into one
 * comma-separated clause list. It then replaces easydb_en.connection with a connection to the
 * database picked in the combo, runs the statement and opens a small frame with a success message
 * or the error text.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * English twin of AddConstraintListener, attached by ShowColumnsAction to the "Add constraint"
 * button. Builds a single "alter table" statement from the checked boxes: one grouped primary key,
 * one grouped unique constraint, and one check clause per checked column. It then runs the
 * statement.
 */
final class AddConstraintListenerEn implements ActionListener {

    /**
     * The screen whose owner field supplies the panel read on every click. It holds the
     * checkboxes, labels and combos, and the string fields written below.
     */
    private ShowColumnsAction owner;

    AddConstraintListenerEn(ShowColumnsAction owner) {

        super();
        this.owner = owner;

    }

    /**
     * Doubles each single quote so the typed value stays inside the surrounding '...' literal. For
     * example O'Neil becomes O''Neil. It is applied to valueFields text only.
     */
    private static String quoteLiteral(String value) {

        return value.replace("'", "''");

    }

    /**
     * Reads the panel, builds the statement text and runs it. Each failure caught below is shown
     * in its own frame and is not rethrown, so the listener returns normally in every handled
     * case.
     */
    public final void actionPerformed(ActionEvent actionEvent) {

        // All the strings built below are stored on this panel, so their values are still there
        // after the click ends.
        AddConstraintPanel p = owner.owner;

        // The three counts decide how each list is closed below.
        int primaryKeyCount = 0, uniqueCount = 0, checkCount = 0;

        // All five strings are reset on each click so a second submit starts fresh.
        p.primaryKeyPrefix = p.primaryKeyColumns = p.uniquePrefix = p.uniqueColumns = p.checkClauses = "";

        // Every per-column array must have at least rowCount entries.
        for (int i=0; i<p.rowCount; i++) {

            // Primary key columns are gathered in row order into one list. The prefix is written
            // only for the first checked row, so the clause opens once. For example, checked rows
            // a and c give the prefix "add primary key(" and the columns "a,c,".
            if (p.primaryKeyChecks[i].isSelected()) {

                if (primaryKeyCount == 0) {

                    p.primaryKeyPrefix = p.primaryKeyPrefix+"add primary key(";

                }
                p.primaryKeyColumns = p.primaryKeyColumns+p.fieldLabels[i].getText()+",";
                // The count is read after the loop to choose how this list is closed.
                primaryKeyCount++;

            }

            // Unique columns are grouped the same way. Checked rows b and c give "add unique(" and
            // "b,c,".
            if (p.uniqueChecks[i].isSelected()) {

                if (uniqueCount == 0) {

                    p.uniquePrefix = p.uniquePrefix+"add unique(";

                }
                p.uniqueColumns = p.uniqueColumns+p.fieldLabels[i].getText()+",";
                uniqueCount++;

            }

            // Every checked column produces its own complete "add check(...)," clause.
            if (p.checkChecks[i].isSelected())  {

                // columnTypeLabels holds the column type name. Only "text" gets the LIKE forms.
                // Every other type puts the operatorCombos item between the column and the quoted
                // value.
                if (!p.columnTypeLabels[i].getText().equals("text")) {

                    // For date, time and timestamp the literal is built from the combo items, and
                    // the value field is not read for those types.
                    if (p.columnTypeLabels[i].getText().equals("date")) {

                        // For a date, year, month and day are joined with "/" (y/m/d).
                        p.checkClauses = p.checkClauses + "add check("
                                                            + p.fieldLabels[i].getText()
                                                            + p.operatorCombos[i].getSelectedItem()
                                                            + "'"
                                                            + p.yearCombos[i].getSelectedItem().toString()
                                                            + "/"
                                                            + p.monthCombos[i].getSelectedItem().toString()
                                                            + "/"
                                                            + p.dayCombos[i].getSelectedItem().toString()
                                                            + "'),";

                    } else if (p.columnTypeLabels[i].getText().equals("time")) {

                        // For a time, hour, minute and second are joined with ":" (h:m:s).
                        p.checkClauses = p.checkClauses + "add check("
                                                            + p.fieldLabels[i].getText()
                                                            + p.operatorCombos[i].getSelectedItem()
                                                            + "'"
                                                            + p.hourCombos[i].getSelectedItem().toString()
                                                            + ":"
                                                            + p.minuteCombos[i].getSelectedItem().toString()
                                                            + ":"
                                                            + p.secondCombos[i].getSelectedItem().toString()
                                                            + "'),";

                    } else if (p.columnTypeLabels[i].getText().equals("timestamp")) {

                        // For a timestamp, the date joined with "/", a space, then the time joined
                        // with ":" (y/m/d h:m:s).
                        p.checkClauses = p.checkClauses + "add check("
                                                            + p.fieldLabels[i].getText()
                                                            + p.operatorCombos[i].getSelectedItem()
                                                            + "'"
                                                            + p.yearCombos[i].getSelectedItem().toString()
                                                            + "/"
                                                            + p.monthCombos[i].getSelectedItem().toString()
                                                            + "/"
                                                            + p.dayCombos[i].getSelectedItem().toString()
                                                            + " "
                                                            + p.hourCombos[i].getSelectedItem().toString()
                                                            + ":"
                                                            + p.minuteCombos[i].getSelectedItem().toString()
                                                            + ":"
                                                            + p.secondCombos[i].getSelectedItem().toString()
                                                            + "'),";

                    } else {

                        // Any other type that is not text is handled here. For example, column age
                        // with operator ">" and value 5 yields "add check(age>'5'),", and
                        // PostgreSQL resolves the quoted literal to the column type.
                        p.checkClauses = p.checkClauses + "add check("
                                                            + p.fieldLabels[i].getText()
                                                            + p.operatorCombos[i].getSelectedItem()
                                                            + "'"
                                                            + quoteLiteral(p.valueFields[i].getText())
                                                            + "'),";

                    }

                } else if (p.operatorCombos[i].getSelectedItem().equals(p.textOperators[1])) {

                    // textOperators[1] appends % after the value. Value ab on column name gives
                    // "add check(name LIKE 'ab%'),".
                    p.checkClauses = p.checkClauses + "add check("
                                                        + p.fieldLabels[i].getText()
                                                        + " LIKE "
                                                        + "'"
                                                        + quoteLiteral(p.valueFields[i].getText())
                                                        + "%'),";

                } else if (p.operatorCombos[i].getSelectedItem().equals(p.textOperators[2])) {

                    // textOperators[2] puts % before the value, giving "LIKE '%ab'".
                    p.checkClauses = p.checkClauses + "add check("
                                                        + p.fieldLabels[i].getText()
                                                        + " LIKE "
                                                        + "'%"
                                                        + quoteLiteral(p.valueFields[i].getText())
                                                        + "'),";

                } else if (p.operatorCombos[i].getSelectedItem().equals(p.textOperators[3])) {

                    // textOperators[3] wraps the value in %, giving "LIKE '%ab%'".
                    p.checkClauses = p.checkClauses + "add check("
                                                        + p.fieldLabels[i].getText()
                                                        + " LIKE "
                                                        + "'%"
                                                        + quoteLiteral(p.valueFields[i].getText())
                                                        + "%'),";

                } else {

                    // Any other text operator, including textOperators[0], goes verbatim between
                    // the column and the quoted value, as in the branch for types that are not
                    // text.
                    p.checkClauses = p.checkClauses + "add check("
                                                        + p.fieldLabels[i].getText()
                                                        + p.operatorCombos[i].getSelectedItem()
                                                        + "'"
                                                        + quoteLiteral(p.valueFields[i].getText())
                                                        + "'),";

                }
                // The count rises once for each checked row, whatever its type, so it equals the
                // number of clauses appended.
                checkCount++;

            }

        }

        // replace each list's trailing comma with a closing parenthesis, keeping a separator before the next clause
        if (primaryKeyCount != 0 && (uniqueCount != 0 || checkCount != 0)) {

            // The last character is the trailing comma. It becomes ")," when a unique or check
            // part follows, so "a,c," turns into "a,c),".
            p.primaryKeyColumns = p.primaryKeyColumns.substring(0, p.primaryKeyColumns.length()-1)+"),";

        } else if (primaryKeyCount != 0 && uniqueCount == 0 && checkCount == 0) {

            // Nothing follows the key, so "a,c," becomes "a,c)" and the statement ends there.
            p.primaryKeyColumns = p.primaryKeyColumns.substring(0, p.primaryKeyColumns.length()-1)+")";

        }

        if (uniqueCount != 0 && checkCount != 0) {

            // The unique list ends with ")," only when check clauses follow, because the check
            // part is always appended after it.
            p.uniqueColumns = p.uniqueColumns.substring(0, p.uniqueColumns.length()-1)+"),";

        } else if (uniqueCount != 0 && checkCount == 0) {

            // No check clauses follow, so "b,c," becomes "b,c)".
            p.uniqueColumns = p.uniqueColumns.substring(0, p.uniqueColumns.length()-1)+")";

        }

        if (checkCount != 0) {

            // Each check clause already has its closing parenthesis, so only the final comma is
            // dropped. For example, "add check(x>'1'),add check(y<'2')," ends as "add
            // check(x>'1'),add check(y<'2')".
            p.checkClauses = p.checkClauses.substring(0, p.checkClauses.length()-1);

        }

        // Each combo item is split on spaces and word 1 is used as the name, so an item needs at
        // least two words. A single-word item makes the index throw inside the try, and the error
        // is shown by the IndexOutOfBoundsException frame.
        String selectedDatabase = p.databaseCombo.getSelectedItem().toString();
        String splitDatabase[] = selectedDatabase.split(" ");

        String selectedTable = p.tableCombo.getSelectedItem().toString();
        String splitTable[] = selectedTable.split(" ");

        try {

            // If the PostgreSQL driver class is missing, the click ends in the
            // ClassNotFoundException frame.
            Class.forName("org.postgresql.Driver");
            // Any earlier shared connection is closed before it is replaced, so
            // easydb_en.connection holds one open connection.
            if (easydb_en.connection != null) easydb_en.connection.close();
            // Host, port, user and password come from the static fields of DatabaseHelper. The
            // database name is the second word of the combo item.
            easydb_en.connection = DriverManager.getConnection("jdbc:postgresql://"+DatabaseHelper.urlHost(DatabaseHelper.host)+":"+DatabaseHelper.port+"/"+splitDatabase[1], DatabaseHelper.user, DatabaseHelper.password);

            Statement statement = easydb_en.connection.createStatement();
            // The parts are always concatenated as key, unique, then checks. If nothing is
            // checked, only "alter table t " is sent.
            statement.execute("alter table "+splitTable[1]+" "+p.primaryKeyPrefix+p.primaryKeyColumns+p.uniquePrefix+p.uniqueColumns+p.checkClauses);
            // The connection stays open in easydb_en.connection after the statement is closed.
            statement.close();

            // The success message names the table, taken as the second word of the table combo
            // item.
            JFrame resultFrame = new JFrame();
            resultFrame.setIconImage(p.logoIcon.getImage());
            resultFrame.setVisible(true);
            resultFrame.setTitle("Result add constraint");
            resultFrame.setContentPane(new JScrollPane(new MessagePanel("The constraints have been added to table "+splitTable[1])));
            resultFrame.setSize(900, 160);
            resultFrame.setLocation(200, 100);

        } catch (ClassNotFoundException ex) {

            // The driver-loading error shows the exception message in the same 900 by 160 frame.
            JFrame resultFrame = new JFrame();
            resultFrame.setIconImage(p.logoIcon.getImage());
            resultFrame.setVisible(true);
            resultFrame.setTitle("Result add constraint");
            resultFrame.setContentPane(new JScrollPane(new MessagePanel(ex.getMessage())));
            resultFrame.setSize(900, 160);
            resultFrame.setLocation(200, 100);

        } catch (SQLException ex) {

            // Server errors are reported here. These include a rejected constraint, or a statement
            // with no clause when nothing was checked.
            JFrame resultFrame = new JFrame();
            resultFrame.setIconImage(p.logoIcon.getImage());
            resultFrame.setVisible(true);
            resultFrame.setTitle("Result add constraint");
            // As in AddConstraintListener, only a French server syntax error is replaced by the
            // hint; any other wording is shown unchanged.
            if (ex.getMessage().contains("erreur de syntaxe")) {

                resultFrame.setContentPane(new JScrollPane(new MessagePanel("Please specify the constraint")));

            } else {

                resultFrame.setContentPane(new JScrollPane(new MessagePanel(ex.getMessage())));

            }

            resultFrame.setSize(900, 160);
            resultFrame.setLocation(200, 100);

        } catch (OutOfMemoryError ex) {

            // This frame gets no title, unlike the success, driver and SQL frames.
            JFrame resultFrame = new JFrame();
            resultFrame.setIconImage(p.logoIcon.getImage());
            resultFrame.setVisible(true);
            resultFrame.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
            resultFrame.setSize(900, 160);
            resultFrame.setLocation(200, 100);

        } catch (IndexOutOfBoundsException ex) {

            // Index errors, such as a combo item without a second word, show a retry message.
            JFrame resultFrame = new JFrame();
            resultFrame.setIconImage(p.logoIcon.getImage());
            resultFrame.setVisible(true);
            resultFrame.setContentPane(new JScrollPane(new MessagePanel("Index out error. Please try again, or restart Easy database Manager")));
            resultFrame.setSize(900, 160);
            resultFrame.setLocation(200, 100);

        }

    }

}
