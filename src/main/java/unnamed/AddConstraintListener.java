/*
 * Builds one ALTER TABLE statement from the add-constraint form and runs it against the selected
 * database. actionPerformed reads the per-column check boxes, labels and combos held on
 * constraintDialog.resultHolder. It collects a primary-key list, a unique list and a list of check
 * clauses into five shared strings on that holder. It then closes each list according to which
 * later lists exist, reconnects the shared easydb.connection to the chosen database and executes
 * the joined text. Success, and each of the four caught failures, is reported in a new small frame
 * holding a MessagePanel.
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
 * Keeps no state of its own between clicks: all inputs and the five result strings live on
 * constraintDialog.resultHolder, so another listener reading those strings sees the text built by
 * the most recent click.
 */
final class AddConstraintListener implements ActionListener {

    /**
     * The only route to the form's widgets and output strings; every read and write in
     * actionPerformed goes through its resultHolder field.
     */
    private ConstraintSubmitListener constraintDialog;

    AddConstraintListener(ConstraintSubmitListener constraintDialog) {

        super();
        this.constraintDialog = constraintDialog;

    }

    /**
     * Doubles each single quote so the value stays inside the quotes the caller puts around it:
     * it's becomes it''s, giving the literal 'it''s'. Only the free-text value fields go through
     * it.
     */
    private static String quoteLiteral(String value) {

        return value.replace("'", "''");

    }

    /**
     * Runs on each submit click in three strict phases: build the lists, close them, then connect
     * and execute. The closing phase depends on the final counts, so it can only run after the
     * loop has seen every column.
     */
    public final void actionPerformed(ActionEvent actionEvent) {

        // The three counts decide how each list is closed below.
        int primaryKeyCount = 0, uniqueCount = 0, checkCount = 0;

        // All five strings are reset on each click so a second submit starts fresh.
        constraintDialog.resultHolder.primaryKeyPrefix = constraintDialog.resultHolder.checkClauses = constraintDialog.resultHolder.uniqueColumns = constraintDialog.resultHolder.primaryKeyColumns = constraintDialog.resultHolder.uniquePrefix = "";

        // Every per-column array must have at least columnCount entries.
        for (int i=0; i<constraintDialog.resultHolder.columnCount; i++) {

            // The three ifs are independent, so one column ticked in all three groups appears in
            // the primary key, the unique list and a check clause of the same statement.
            if (constraintDialog.resultHolder.primaryKeyChecks[i].isSelected()) {

                // The prefix is added only for the first ticked column, so the statement holds at
                // most one add primary key clause however many columns are ticked; with none
                // ticked, prefix and list both stay empty and add nothing.
                if (primaryKeyCount == 0) {

                    constraintDialog.resultHolder.primaryKeyPrefix = constraintDialog.resultHolder.primaryKeyPrefix+"add primary key(";

                }
                // Each name is followed by a comma, so a non-empty list always ends with one for
                // the closing phase to trim: ticking id then code gives id,code, here.
                constraintDialog.resultHolder.primaryKeyColumns = constraintDialog.resultHolder.primaryKeyColumns+constraintDialog.resultHolder.columnNameLabels[i].getText()+",";
                primaryKeyCount++;

            }

            // Same scheme as the primary key: a single add unique( prefix covers all ticked
            // columns, producing one multi-column unique constraint rather than one per column.
            if (constraintDialog.resultHolder.uniqueChecks[i].isSelected()) {

                if (uniqueCount == 0) {

                    // Kept in its own field and emitted after the primary-key list in the final
                    // statement, whatever the column order on the form.
                    constraintDialog.resultHolder.uniquePrefix = constraintDialog.resultHolder.uniquePrefix+"add unique(";

                }
                // Unique columns are also taken from columnNameLabels, as the primary key's are.
                constraintDialog.resultHolder.uniqueColumns = constraintDialog.resultHolder.uniqueColumns+constraintDialog.resultHolder.columnNameLabels[i].getText()+",";
                uniqueCount++;

            }

            // Each ticked check column adds its own complete add check(...) clause ending in a
            // parenthesis and comma; there is no shared prefix, so only the very last comma needs
            // removing later.
            if (constraintDialog.resultHolder.checkChecks[i].isSelected())  {

                // Only "text" gets the LIKE forms. Every other type puts the operatorCombos item
                // between the column and the quoted value.
                if (!constraintDialog.resultHolder.columnTypeLabels[i].getText().equals("text")) {

                    // Type names are compared exactly and case-sensitively with the type label's
                    // text; any label other than text, date, time or timestamp, such as int8,
                    // falls to the generic branch below.
                    if (constraintDialog.resultHolder.columnTypeLabels[i].getText().equals("date")) {

                        // For a date, year, month and day are joined with "/" into a single
                        // quoted literal, not passed through quoteLiteral.
                        constraintDialog.resultHolder.checkClauses = constraintDialog.resultHolder.checkClauses + "add check("
                                                                                                                              + constraintDialog.resultHolder.columnNameLabels[i].getText()
                                                                                                                              + constraintDialog.resultHolder.operatorCombos[i].getSelectedItem()
                                                                                                                              + "'"
                                                                                                                              + constraintDialog.resultHolder.yearCombos[i].getSelectedItem().toString()
                                                                                                                              + "/"
                                                                                                                              + constraintDialog.resultHolder.monthCombos[i].getSelectedItem().toString()
                                                                                                                              + "/"
                                                                                                                              + constraintDialog.resultHolder.dayCombos[i].getSelectedItem().toString()
                                                                                                                              + "'),";

                    } else if (constraintDialog.resultHolder.columnTypeLabels[i].getText().equals("time")) {

                        // For a time, hour, minute and second are joined with ":" (h:m:s).
                        constraintDialog.resultHolder.checkClauses = constraintDialog.resultHolder.checkClauses + "add check("
                                                                                                                              + constraintDialog.resultHolder.columnNameLabels[i].getText()
                                                                                                                              + constraintDialog.resultHolder.operatorCombos[i].getSelectedItem()
                                                                                                                              + "'"
                                                                                                                              + constraintDialog.resultHolder.hourCombos[i].getSelectedItem().toString()
                                                                                                                              + ":"
                                                                                                                              + constraintDialog.resultHolder.minuteCombos[i].getSelectedItem().toString()
                                                                                                                              + ":"
                                                                                                                              + constraintDialog.resultHolder.secondCombos[i].getSelectedItem().toString()
                                                                                                                              + "'),";

                    } else if (constraintDialog.resultHolder.columnTypeLabels[i].getText().equals("timestamp")) {

                        // For a timestamp, the date joined with "/", a space, then the time joined
                        // with ":" (y/m/d h:m:s).
                        constraintDialog.resultHolder.checkClauses = constraintDialog.resultHolder.checkClauses + "add check("
                                                                                                                              + constraintDialog.resultHolder.columnNameLabels[i].getText()
                                                                                                                              + constraintDialog.resultHolder.operatorCombos[i].getSelectedItem()
                                                                                                                              + "'"
                                                                                                                              + constraintDialog.resultHolder.yearCombos[i].getSelectedItem().toString()
                                                                                                                              + "/"
                                                                                                                              + constraintDialog.resultHolder.monthCombos[i].getSelectedItem().toString()
                                                                                                                              + "/"
                                                                                                                              + constraintDialog.resultHolder.dayCombos[i].getSelectedItem().toString()
                                                                                                                              + " "
                                                                                                                              + constraintDialog.resultHolder.hourCombos[i].getSelectedItem().toString()
                                                                                                                              + ":"
                                                                                                                              + constraintDialog.resultHolder.minuteCombos[i].getSelectedItem().toString()
                                                                                                                              + ":"
                                                                                                                              + constraintDialog.resultHolder.secondCombos[i].getSelectedItem().toString()
                                                                                                                              + "'),";

                    } else {

                        // The operator item sits directly after the column name with no spaces,
                        // and the value is always quoted: column age, operator >= and value 18
                        // give add check(age>='18'), and the server reads the quoted text as a
                        // literal for the column's type.
                        constraintDialog.resultHolder.checkClauses = constraintDialog.resultHolder.checkClauses + "add check("
                                                                                                                              + constraintDialog.resultHolder.columnNameLabels[i].getText()
                                                                                                                              + constraintDialog.resultHolder.operatorCombos[i].getSelectedItem()
                                                                                                                              + "'"
                                                                                                                              + quoteLiteral(constraintDialog.resultHolder.valueFields[i].getText())
                                                                                                                              + "'),";

                    }

                } else if (constraintDialog.resultHolder.operatorCombos[i].getSelectedItem().equals(constraintDialog.resultHolder.likeOptions[1])) {

                    // likeOptions[1] (starting with) puts % after the value: abc gives LIKE 'abc%'.
                    constraintDialog.resultHolder.checkClauses = constraintDialog.resultHolder.checkClauses + "add check("
                                                                                                                          + constraintDialog.resultHolder.columnNameLabels[i].getText()
                                                                                                                          + " LIKE "
                                                                                                                          + "'"
                                                                                                                          + quoteLiteral(constraintDialog.resultHolder.valueFields[i].getText())
                                                                                                                          + "%'),";

                } else if (constraintDialog.resultHolder.operatorCombos[i].getSelectedItem().equals(constraintDialog.resultHolder.likeOptions[2])) {

                    // likeOptions[2] (ending with) puts % before the value: LIKE '%abc'.
                    constraintDialog.resultHolder.checkClauses = constraintDialog.resultHolder.checkClauses + "add check("
                                                                                                                          + constraintDialog.resultHolder.columnNameLabels[i].getText()
                                                                                                                          + " LIKE "
                                                                                                                          + "'%"
                                                                                                                          + quoteLiteral(constraintDialog.resultHolder.valueFields[i].getText())
                                                                                                                          + "'),";

                } else if (constraintDialog.resultHolder.operatorCombos[i].getSelectedItem().equals(constraintDialog.resultHolder.likeOptions[3])) {

                    // likeOptions[3] (containing) wraps the value in %: LIKE '%abc%'.
                    constraintDialog.resultHolder.checkClauses = constraintDialog.resultHolder.checkClauses + "add check("
                                                                                                                          + constraintDialog.resultHolder.columnNameLabels[i].getText()
                                                                                                                          + " LIKE "
                                                                                                                          + "'%"
                                                                                                                          + quoteLiteral(constraintDialog.resultHolder.valueFields[i].getText())
                                                                                                                          + "%'),";

                } else {

                    // A text column whose selected operator is none of likeOptions[1] to
                    // likeOptions[3] is built as in the generic branch, with the operator item
                    // between the name and the quoted value.
                    constraintDialog.resultHolder.checkClauses = constraintDialog.resultHolder.checkClauses + "add check("
                                                                                                                          + constraintDialog.resultHolder.columnNameLabels[i].getText()
                                                                                                                          + constraintDialog.resultHolder.operatorCombos[i].getSelectedItem()
                                                                                                                          + "'"
                                                                                                                          + quoteLiteral(constraintDialog.resultHolder.valueFields[i].getText())
                                                                                                                          + "'),";

                }
                // Counted once per ticked check column, whichever branch built its clause; only
                // zero versus non-zero matters below.
                checkCount++;

            }

        }

        // replace each list's trailing comma with a closing parenthesis, keeping a separator before the next clause
        if (primaryKeyCount != 0 && (uniqueCount != 0 || checkCount != 0)) {

            // A primary key followed by another list: the final comma becomes "),", so the next
            // clause stays separated. With id,code, and a unique list present, this gives
            // id,code),.
            constraintDialog.resultHolder.primaryKeyColumns = constraintDialog.resultHolder.primaryKeyColumns.substring(0, constraintDialog.resultHolder.primaryKeyColumns.length()-1)+"),";

        } else if (primaryKeyCount != 0 && uniqueCount == 0 && checkCount == 0) {

            // A primary key alone: id,code, becomes id,code) and nothing follows it in the
            // statement.
            constraintDialog.resultHolder.primaryKeyColumns = constraintDialog.resultHolder.primaryKeyColumns.substring(0, constraintDialog.resultHolder.primaryKeyColumns.length()-1)+")";

        }

        // The unique list can only be followed by check clauses, so checkCount alone decides its
        // ending; a primary-key list before it already received its own separator above.
        if (uniqueCount != 0 && checkCount != 0) {

            constraintDialog.resultHolder.uniqueColumns = constraintDialog.resultHolder.uniqueColumns.substring(0, constraintDialog.resultHolder.uniqueColumns.length()-1)+"),";

        } else if (uniqueCount != 0 && checkCount == 0) {

            constraintDialog.resultHolder.uniqueColumns = constraintDialog.resultHolder.uniqueColumns.substring(0, constraintDialog.resultHolder.uniqueColumns.length()-1)+")";

        }

        if (checkCount != 0) {

            // Each check clause is already closed by its own parenthesis, so only the comma after
            // the last one is dropped: add check(a>'1'),add check(b<'9'), loses just its final
            // character.
            constraintDialog.resultHolder.checkClauses = constraintDialog.resultHolder.checkClauses.substring(0, constraintDialog.resultHolder.checkClauses.length()-1);

        }

        // The second space-separated token of each selected item is used as the name; an item "
        // db1" splits into "" and "db1". An item with no space leaves index 1 missing, and the
        // access inside the try then reaches the IndexOutOfBoundsException handler.
        String selectedDatabase = constraintDialog.resultHolder.dbCombo.getSelectedItem().toString();
        String splitDatabase[] = selectedDatabase.split(" ");

        String selectedTable = constraintDialog.resultHolder.tableCombo.getSelectedItem().toString();
        String splitTable[] = selectedTable.split(" ");

        try {

            // Loads the PostgreSQL JDBC driver class; if it is absent from the classpath, the
            // ClassNotFoundException branch shows its message and nothing is executed.
            Class.forName("org.postgresql.Driver");
            // The shared connection is closed before being overwritten, so from here on
            // easydb.connection points at the database chosen in this form for every other user of
            // that field.
            if (easydb.connection != null) easydb.connection.close();
            // Host, port, user and password come from DatabaseHelper's static fields, the same
            // ones the connect dialogs fill in.
            easydb.connection = DriverManager.getConnection("jdbc:postgresql://"+DatabaseHelper.urlHost(DatabaseHelper.host)+":"+DatabaseHelper.port+"/"+splitDatabase[1], DatabaseHelper.user, DatabaseHelper.password);

            Statement statement = easydb.connection.createStatement();
            // The pieces join in a fixed order (primary key, unique, then checks), each already
            // carrying its separator. Ticking id and code as primary key and code as unique, with
            // no check, gives alter table t add primary key(id,code),add unique(code). With
            // nothing ticked, only "alter table t " is sent.
            statement.execute("alter table "+splitTable[1]+" "+constraintDialog.resultHolder.primaryKeyPrefix+constraintDialog.resultHolder.primaryKeyColumns+constraintDialog.resultHolder.uniquePrefix+constraintDialog.resultHolder.uniqueColumns+constraintDialog.resultHolder.checkClauses);
            statement.close();

            // On success a separate frame names the altered table; this method does not close the
            // form, so it can be submitted again.
            JFrame resultFrame = new JFrame();
            resultFrame.setIconImage(constraintDialog.resultHolder.logoIcon.getImage());
            resultFrame.setVisible(true);
            resultFrame.setTitle("Résultat Ajout contrainte");
            resultFrame.setContentPane(new JScrollPane(new MessagePanel("les contraintes ont été inserrées dans la table "+splitTable[1])));
            resultFrame.setSize(900, 160);
            resultFrame.setLocation(200, 100);

        } catch (ClassNotFoundException ex) {

            // The ClassNotFoundException message names the missing driver class, and it is shown
            // as is.
            JFrame resultFrame = new JFrame();
            resultFrame.setIconImage(constraintDialog.resultHolder.logoIcon.getImage());
            resultFrame.setVisible(true);
            resultFrame.setTitle("Résultat ajout contrainte");
            resultFrame.setContentPane(new JScrollPane(new MessagePanel(ex.getMessage())));
            resultFrame.setSize(900, 160);
            resultFrame.setLocation(200, 100);

        } catch (SQLException ex) {

            JFrame resultFrame = new JFrame();
            resultFrame.setIconImage(constraintDialog.resultHolder.logoIcon.getImage());
            resultFrame.setVisible(true);
            resultFrame.setTitle("Résultat Ajout contrainte");
            // An empty constraint list leaves a bare alter table, which the server rejects as a
            // syntax error. A message containing the French phrase for syntax error is replaced by
            // a prompt to specify a constraint, and any other message is shown unchanged.
            if (ex.getMessage().contains("erreur de syntaxe")) {

                resultFrame.setContentPane(new JScrollPane(new MessagePanel("Veuillez spécifier la contrainte")));

            } else {

                resultFrame.setContentPane(new JScrollPane(new MessagePanel(ex.getMessage())));

            }

            resultFrame.setSize(900, 160);
            resultFrame.setLocation(200, 100);

        } catch (OutOfMemoryError ex) {

            // Out-of-memory is caught here too and reported in the same kind of frame, this time
            // without a title.
            JFrame resultFrame = new JFrame();
            resultFrame.setIconImage(constraintDialog.resultHolder.logoIcon.getImage());
            resultFrame.setVisible(true);
            resultFrame.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));
            resultFrame.setSize(900, 160);
            resultFrame.setLocation(200, 100);


        } catch (IndexOutOfBoundsException ex) {

            // Covers the missing second token from the splits above, as well as any other index
            // error raised inside the try.
            JFrame resultFrame = new JFrame();
            resultFrame.setIconImage(constraintDialog.resultHolder.logoIcon.getImage());
            resultFrame.setVisible(true);
            resultFrame.setContentPane(new JScrollPane(new MessagePanel("Erreur de sortie d'intervalle d'index. Veuillez réessayer ou redémarrer Easy database Manager")));
            resultFrame.setSize(900, 160);
            resultFrame.setLocation(200, 100);

        }

    }

}
