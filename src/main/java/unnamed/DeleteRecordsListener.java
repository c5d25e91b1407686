/*
 * Builds and runs a DELETE on the table selected in the parent screen from its rows of condition
 * widgets. A row takes part only when its first check box is ticked, and the second check box
 * chooses whether it is followed by AND or OR. The column type shown in connectorLabels decides
 * the form. Date, time and timestamp values are assembled from combos and written into the SQL as
 * quoted literals. Text columns are compared through lower() with LIKE patterns or a chosen
 * operator, and other types use the chosen operator. Typed values go through bindValue as ?
 * markers and are bound afterwards in the same order. The statement runs on a fresh connection
 * that replaces easydb.connection, and the outcome is shown in a frame.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class DeleteRecordsListener implements ActionListener {

    /**
     * Only its parent is used; that object holds every condition widget and the shared
     * whereKeyword, condition and currentRow fields.
     */
    private LoadColumnsAction deleteFrame;

    DeleteRecordsListener(LoadColumnsAction del) {

        deleteFrame = del;
    }

    public final void actionPerformed(final ActionEvent e) {
        // Each delete builds its WHERE afresh, so the conditions of an earlier delete on this screen are not kept.
        deleteFrame.parent.whereKeyword = "where ";
        // Counts the rows that add a condition; the test after the loop uses it to decide whether
        // a WHERE clause is kept.
        deleteFrame.parent.currentRow = 0;
        // The typed values of the conditions, bound in order to their ? markers.
        final List<String> values = new ArrayList<String>();
        // index is the number of condition rows, so every widget array read below needs at least
        // that many entries.
        for (int i = 0; i < deleteFrame.parent.index; i++) {

            // Both boxes ticked joins this row to the next with AND. The first box alone leads to
            // the OR branch further down. An unticked first box skips the row whatever the second
            // says.
            if (deleteFrame.parent.secondCheckBoxes[i].isSelected() && deleteFrame.parent.firstCheckBoxes[i].isSelected()) {

                // connectorLabels holds the column's type name, which selects how the condition is
                // written.
                if (!deleteFrame.parent.connectorLabels[i].getText().equals("text")) {
                    if (deleteFrame.parent.connectorLabels[i].getText().equals("date")) {
                        // Date: column name, then the operator taken from fieldCombos, then the
                        // three combo values joined by '/' inside single quotes. These come from
                        // combos rather than typed text and are written into the SQL directly.
                        deleteFrame.parent.whereKeyword = deleteFrame.parent.whereKeyword
                                + deleteFrame.parent.fieldLabels[i].getText()
                                + deleteFrame.parent.fieldCombos[i].getSelectedItem()
                                .toString()
                                + "'"
                                + deleteFrame.parent.operatorCombos[i]
                                .getSelectedItem().toString() + "/"
                                + deleteFrame.parent.valueCombos[i]
                                .getSelectedItem().toString() + "/"
                                + deleteFrame.parent.orderCombos[i]
                                .getSelectedItem().toString()
                                + "' AND ";
                    } else if (deleteFrame.parent.connectorLabels[i].getText()
                            .equals("time")) {
                        // Time: the three combo values are joined by ':' inside quotes, for
                        // example '10:30:00'.
                        deleteFrame.parent.whereKeyword = deleteFrame.parent.whereKeyword
                                + deleteFrame.parent.fieldLabels[i].getText()
                                + deleteFrame.parent.fieldCombos[i].getSelectedItem()
                                .toString()
                                + "'"
                                + deleteFrame.parent.sortCombos[i].getSelectedItem()
                                .toString()
                                + ":"
                                + deleteFrame.parent.groupCombos[i].getSelectedItem()
                                .toString()
                                + ":"
                                + deleteFrame.parent.joinCombos[i].getSelectedItem()
                                .toString() + "' AND ";
                    } else if (deleteFrame.parent.connectorLabels[i].getText()
                            .equals("timestamp")) {
                        // Timestamp: the date part and the time part from the two cases above,
                        // separated by a space in one quoted literal.
                        deleteFrame.parent.whereKeyword = deleteFrame.parent.whereKeyword
                                + deleteFrame.parent.fieldLabels[i].getText()
                                + deleteFrame.parent.fieldCombos[i].getSelectedItem()
                                .toString()
                                + "'"
                                + deleteFrame.parent.operatorCombos[i]
                                .getSelectedItem().toString() + "/"
                                + deleteFrame.parent.valueCombos[i]
                                .getSelectedItem().toString() + "/"
                                + deleteFrame.parent.orderCombos[i]
                                .getSelectedItem().toString() + " "
                                + deleteFrame.parent.sortCombos[i].getSelectedItem().toString()
                                + ":"
                                + deleteFrame.parent.groupCombos[i].getSelectedItem().toString()
                                + ":"
                                + deleteFrame.parent.joinCombos[i].getSelectedItem().toString()
                                + "' AND ";
                    } else {
                        // Any other type: column, chosen operator, then a marker. For column age,
                        // operator ">" and text 30, this adds "age>? AND " and puts "30" in
                        // values.
                        deleteFrame.parent.whereKeyword = deleteFrame.parent.whereKeyword
                                + deleteFrame.parent.fieldLabels[i].getText()
                                + deleteFrame.parent.fieldCombos[i].getSelectedItem()
                                + bindValue(values, deleteFrame.parent.valueFields[i].getText())
                                + " AND ";
                    }
                } else {
                    // Text columns: the selected index picks the match. 1 means starts with
                    // (value%), 2 means ends with (%value), 3 means contains (%value%), and 0
                    // means the operator item itself. Column and value are both lowercased, so the
                    // match ignores case. Typing "Dup" with index 1 adds "lower(name) LIKE ? AND "
                    // and binds "dup%".
                    if (deleteFrame.parent.fieldCombos[i].getSelectedIndex()
                            == 1) {
                        deleteFrame.parent.whereKeyword
                                = deleteFrame.parent.whereKeyword
                                + "lower("
                                + deleteFrame.parent.fieldLabels[i].getText()
                                + ")"
                                + " LIKE "
                                + bindValue(values, deleteFrame.parent.valueFields[i]
                                .getText().toLowerCase() + "%") + " AND ";
                    }
                    if (deleteFrame.parent.fieldCombos[i].getSelectedIndex()
                            == 2) {
                        deleteFrame.parent.whereKeyword
                                = deleteFrame.parent.whereKeyword
                                + "lower("
                                + deleteFrame.parent.fieldLabels[i].getText()
                                + ")"
                                + " LIKE "
                                + bindValue(values, "%"
                                + deleteFrame.parent.valueFields[i]
                                .getText().toLowerCase())
                                + " AND ";
                    }
                    if (deleteFrame.parent.fieldCombos[i].getSelectedIndex()
                            == 3) {
                        deleteFrame.parent.whereKeyword
                                = deleteFrame.parent.whereKeyword
                                + "lower("
                                + deleteFrame.parent.fieldLabels[i].getText()
                                + ")"
                                + " LIKE "
                                + bindValue(values, "%"
                                + deleteFrame.parent.valueFields[i]
                                .getText().toLowerCase()
                                + "%") + " AND ";
                    }
                    // Index 0 uses the combo's item text as the operator, for example "=", rather
                    // than LIKE.
                    if (deleteFrame.parent.fieldCombos[i].getSelectedIndex()
                            == 0) {
                        deleteFrame.parent.whereKeyword
                                = deleteFrame.parent.whereKeyword
                                + "lower("
                                + deleteFrame.parent.fieldLabels[i].getText()
                                + ")"
                                + deleteFrame.parent.fieldCombos[i]
                                .getSelectedItem()
                                + bindValue(values, deleteFrame.parent.valueFields[i]
                                .getText().toLowerCase())
                                + " AND ";
                    }
                }
                // Removes the trailing " AND " (5 characters), so "where a=? AND " becomes "where
                // a=?". It is recomputed after each contributing row, so it always matches the
                // text so far.
                deleteFrame.parent.condition = deleteFrame.parent.whereKeyword
                        .substring(0, deleteFrame.parent.whereKeyword
                        .length() - 5);
                deleteFrame.parent.currentRow++;
            }
            // Same forms as above, but the row ends with " OR ". The connectors are written
            // without parentheses, so mixed AND and OR rows follow SQL precedence, where AND binds
            // first.
            if (deleteFrame.parent.firstCheckBoxes[i].isSelected()
                    && !deleteFrame.parent.secondCheckBoxes[i].isSelected()) {
                if (!deleteFrame.parent.connectorLabels[i].getText().equals(
                        "text")) {
                    if (deleteFrame.parent.connectorLabels[i].getText().equals(
                            "date")) {
                        deleteFrame.parent.whereKeyword = deleteFrame.parent.whereKeyword
                                + deleteFrame.parent.fieldLabels[i].getText()
                                + deleteFrame.parent.fieldCombos[i].getSelectedItem().toString()
                                + "'"
                                + deleteFrame.parent.operatorCombos[i].getSelectedItem().toString()
                                + "/"
                                + deleteFrame.parent.valueCombos[i].getSelectedItem().toString()
                                + "/"
                                + deleteFrame.parent.orderCombos[i].getSelectedItem().toString() + "' OR ";
                    } else if (deleteFrame.parent.connectorLabels[i].getText().equals("time")) {
                        deleteFrame.parent.whereKeyword = deleteFrame.parent.whereKeyword
                                + deleteFrame.parent.fieldLabels[i].getText()
                                + deleteFrame.parent.fieldCombos[i].getSelectedItem().toString()
                                + "'"
                                + deleteFrame.parent.sortCombos[i].getSelectedItem().toString()
                                + ":"
                                + deleteFrame.parent.groupCombos[i].getSelectedItem().toString()
                                + ":"
                                + deleteFrame.parent.joinCombos[i].getSelectedItem().toString()
                                + "' OR ";
                    } else if (deleteFrame.parent.connectorLabels[i].getText().equals("timestamp")) {
                        deleteFrame.parent.whereKeyword = deleteFrame.parent.whereKeyword
                                + deleteFrame.parent.fieldLabels[i].getText()
                                + deleteFrame.parent.fieldCombos[i].getSelectedItem().toString()
                                + "'"
                                + deleteFrame.parent.operatorCombos[i].getSelectedItem().toString()
                                + "/" + deleteFrame.parent.valueCombos[i].getSelectedItem().toString()
                                + "/" + deleteFrame.parent.orderCombos[i].getSelectedItem().toString()
                                + " " + deleteFrame.parent.sortCombos[i].getSelectedItem().toString()
                                + ":" + deleteFrame.parent.groupCombos[i].getSelectedItem().toString()
                                + ":" + deleteFrame.parent.joinCombos[i].getSelectedItem().toString()
                                + "' OR ";
                    } else {
                        deleteFrame.parent.whereKeyword = deleteFrame.parent.whereKeyword
                                + deleteFrame.parent.fieldLabels[i].getText()
                                + deleteFrame.parent.fieldCombos[i].getSelectedItem()
                                + bindValue(values, deleteFrame.parent.valueFields[i].getText()) + " OR ";
                    }
                } else {

                    if (deleteFrame.parent.fieldCombos[i].getSelectedIndex()
                            == 1) {
                        deleteFrame.parent.whereKeyword = deleteFrame.parent.whereKeyword
                                + "lower("
                                + deleteFrame.parent.fieldLabels[i].getText()
                                + ")"
                                + " LIKE "
                                + bindValue(values, deleteFrame.parent.valueFields[i].getText().toLowerCase()
                                + "%") + " OR ";
                    }
                    if (deleteFrame.parent.fieldCombos[i].getSelectedIndex()
                            == 2) {
                        deleteFrame.parent.whereKeyword = deleteFrame.parent.whereKeyword
                                + "lower("
                                + deleteFrame.parent.fieldLabels[i].getText()
                                + ")"
                                + " LIKE "
                                + bindValue(values, "%"
                                + deleteFrame.parent.valueFields[i].getText().toLowerCase())
                                + " OR ";
                    }
                    if (deleteFrame.parent.fieldCombos[i].getSelectedIndex()
                            == 3) {
                        deleteFrame.parent.whereKeyword = deleteFrame.parent.whereKeyword
                                + "lower("
                                + deleteFrame.parent.fieldLabels[i].getText()
                                + ")"
                                + " LIKE "
                                + bindValue(values, "%"
                                + deleteFrame.parent.valueFields[i].getText().toLowerCase()
                                + "%") + " OR ";
                    }
                    if (deleteFrame.parent.fieldCombos[i].getSelectedIndex()
                            == 0) {
                        deleteFrame.parent.whereKeyword = deleteFrame.parent.whereKeyword
                                + "lower("
                                + deleteFrame.parent.fieldLabels[i].getText()
                                + ")"
                                + deleteFrame.parent.fieldCombos[i].getSelectedItem()
                                + bindValue(values, deleteFrame.parent.valueFields[i].getText().toLowerCase())
                                + " OR ";
                    }
                }
                // Removes the trailing " OR " (4 characters), the length of this branch's
                // connector.
                deleteFrame.parent.condition = deleteFrame.parent.whereKeyword
                        .substring(0, deleteFrame.parent.whereKeyword
                        .length() - 4);
                deleteFrame.parent.currentRow++;
            }
        }
        // With no contributing row the condition is emptied, so the statement below has no WHERE
        // and applies to every row of the table.
        if (deleteFrame.parent.currentRow > 0) {
            deleteFrame.parent.condition = deleteFrame.parent.condition;
        } else {
            deleteFrame.parent.condition = "";
        }

        // The combo item is split on spaces and element 1 is used as the name. An item without a
        // space throws ArrayIndexOutOfBoundsException, which the IndexOutOfBoundsException catch
        // below handles.
        final String confirmDatabase = deleteFrame.parent.databaseCombo
                .getSelectedItem().toString();
        final String bd[] = confirmDatabase.split(" ");

        final String confirmTable = deleteFrame.parent.tableCombo
                .getSelectedItem().toString();
        final String tbl[] = confirmTable.split(" ");

        try {
            // Loads the PostgreSQL JDBC driver; if it is absent, ClassNotFoundException is
            // reported in the first catch.
            Class.forName("org.postgresql.Driver");
            final String url = "jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host)
                    + ":" + DatabaseHelper.port + "/" + bd[1];
            // The shared connection is closed and replaced, so afterwards easydb.connection points
            // at the database chosen here for any code that uses it.
            if (easydb.connection != null) easydb.connection.close();
            easydb.connection = DriverManager.getConnection(url,
                    DatabaseHelper.user, DatabaseHelper.password);
            // Table name and condition text are joined into the SQL, and only the typed values are
            // parameters. The marker count equals values.size() because each bindValue call adds
            // one of each.
            final PreparedStatement insert = easydb.connection.prepareStatement("delete from " + tbl[1] + " "
                    + deleteFrame.parent.condition);
            // Bound untyped, so that the server reads each value as the quoted literal of its column's type.
            for (int v = 0; v < values.size(); v++) {
                // JDBC parameter positions start at 1, hence v + 1.
                insert.setObject(v + 1, values.get(v), Types.OTHER);
            }
            //supprimer les données de la table sélectionnée
            insert.execute();

            final JFrame good = new ResultFrame();
            good.setIconImage(deleteFrame.parent.logoIcon.getImage());
            good.setVisible(true);
            good.setTitle("Résultat supression de données");
            good.setContentPane(new JScrollPane(new MessagePanel(
                    "Les données ont été supprimées de la table "
                    + tbl[1])));
            good.setSize(900, 160);
            good.setLocation(200, 100);
            // The confirmation frame is closed on success and on an SQL error, but stays open
            // after a driver, memory or index error.
            deleteFrame.parent.confirmFrame.dispose();
        } catch (final ClassNotFoundException ex) {
            final JFrame error = new JFrame();
            error.setVisible(true);
            error.setTitle("Résultat suppression de données");
            error.setContentPane(new JScrollPane(new MessagePanel(ex
                    .getMessage())));
            error.setSize(900, 150);
            error.setLocation(200, 100);
        } catch (final SQLException msg) {
            final JFrame error = new ResultFrame();
            error.setIconImage(deleteFrame.parent.logoIcon.getImage());
            error.setVisible(true);
            error.setTitle("Résultat supression de données");
            error.setContentPane(new JScrollPane(new MessagePanel(
                    msg.getMessage())));
            error.setSize(900, 160);
            error.setLocation(200, 100);
            deleteFrame.parent.confirmFrame.dispose();
        } catch (final OutOfMemoryError memory) {
            final JFrame fail = new JFrame();
            fail.setIconImage(deleteFrame.parent.logoIcon.getImage());
            fail.setVisible(true);
            fail.setContentPane(new JScrollPane(new MessagePanel(
                    "Mémoire java insuffisante")));
            fail.setSize(900, 160);
            fail.setLocation(200, 100);
        } catch (final IndexOutOfBoundsException out) {
            final JFrame fail = new JFrame();
            fail.setIconImage(deleteFrame.parent.logoIcon.getImage());
            fail.setVisible(true);
            fail.setContentPane(new JScrollPane(new MessagePanel(
                    "Erreur de sortie d'intervalle d'index. Veuillez réessayer "
                    + "ou redémarrer Easy database Manager")));
            fail.setSize(900, 160);
            fail.setLocation(200, 100);
        }
    }

    /** Records the value for binding and returns the ? marker that stands for it in the SQL text. */
    private static String bindValue(List<String> values, String value) {
        // The string concatenations call this left to right, so the order of values matches the
        // order of the ? markers in the SQL.
        values.add(value);
        return "?";
    }
}
