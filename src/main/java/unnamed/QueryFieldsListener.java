/*
 * On a click it checks the database and table choices, connects to PostgreSQL with the
 * DatabaseHelper settings into the static easydb.connection, and reads the chosen table's column
 * metadata. It fills the form's per-column arrays, adds the grid and a button row to the form's
 * options panel, then swaps that panel into the main frame. The run, back and select-all listeners
 * are built once in the constructor and receive this object, whose form field exposes those
 * arrays. Each condition check gets a ColumnEditToggleListener2 with its column number. Driver,
 * SQL, memory and index failures open a message window.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Second step of the French query window ("suivant"): for the chosen table, builds one six-cell
 * grid row per column (column to show, type, condition, operator, value, AND/OR), the ORDER BY
 * choice and the "précédent" / "Lancer la requête" buttons, all in the SearchPanel's arrays.
 */
final class QueryFieldsListener implements ActionListener
{
    /**
     * The SearchPanel whose combos, buttons and arrays this listener fills. It is package-visible
     * so the listeners given this object can reach it, as QueryBackListener does through
     * owner.form.
     */
    final SearchPanel form;
    /**
     * Preferred height in pixels of each value field; the width is fixed at 150.
     */
    private int fieldHeight;

    /**
     * The request argument is not kept. The button listeners are added here, so constructing a
     * second QueryFieldsListener for the same form would attach a second set.
     */
    QueryFieldsListener(SearchPanel form, requete request, int fieldHeight)
    {
        this.form = form;
        this.fieldHeight = fieldHeight;
        // Wired once here, so that each "suivant" click does not add another listener.
        form.runButton.addActionListener(new QueryRunListener(this));
        form.previousButton.addActionListener(new QueryBackListener(this));
        form.defaultCheckBox.addActionListener(new SelectAllListener(this));
    }

    /**
     * Stops early with an ErrorDialog when no database is chosen or the table combo is empty;
     * otherwise it connects, reads the metadata and rebuilds the screen. The main frame's content
     * only changes at the end, so any caught failure leaves the previous screen in place.
     */
    public final void actionPerformed(ActionEvent event)
    {
        // An item starting with "--" is treated as the entry for no selection.
        if (form.databaseCombo.getSelectedItem().toString().startsWith("--"))
        {
            new ErrorDialog("Erreur!!!", "Veuillez choisir une base de données");
            return;
        }
        // Checked before any connection attempt, so a database without tables never reaches the
        // driver.
        if (form.tableCombo.getItemCount() == 0)
        {
            new ErrorDialog("Erreur!!", "Désolé il n'y a pas de table dans cette base");
            return;
        }
        // Each selected item is split on spaces and word 1 is used as the name, so an item "base
        // shop" gives "shop". An item with no space has no word 1; the
        // ArrayIndexOutOfBoundsException is raised inside the try and handled by the
        // IndexOutOfBoundsException branch.
        String[] databaseNames = form.databaseCombo.getSelectedItem().toString().split(" ");
        String[] tableNames = form.tableCombo.getSelectedItem().toString().split(" ");

        try
        {
            // Loads the PostgreSQL JDBC driver. If it is not on the classpath, the
            // ClassNotFoundException branch shows its message.
            Class.forName("org.postgresql.Driver");
            String connectionURL = "jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host) + ":" + DatabaseHelper.port + "/" + databaseNames[1];
            // Stored in the static easydb.connection field, replacing the connection it held; user
            // and password come from DatabaseHelper.
            easydb.connection = DriverManager.getConnection(connectionURL, DatabaseHelper.user, DatabaseHelper.password);
            // getCatalog returns the name of the database actually connected to, which the status
            // label then shows.
            easydb.connectionLabel.setText("Vous êtes actuellement connecté à la base de données " + easydb.connection.getCatalog());
            Statement statement = easydb.connection.createStatement();
            // Only the metadata of this query is used.
            ResultSet resultSet = statement.executeQuery("Select * from " + tableNames[1]);
            // The column labels and type names below come from this metadata, in the table's
            // column order.
            ResultSetMetaData metaData = resultSet.getMetaData();
            // JDBC numbers columns from 1, so each array below gets columnCount slots and column i
            // uses slot i-1. A table with 3 columns fills slots 0 to 2.
            form.columnCount = metaData.getColumnCount();

            // Six cells per row; the headers and each column's six panels are added in the same order.
            JPanel gridPanel = new JPanel(new GridLayout(0, 6));
            // The header order must match the order in which each row's six panels are added
            // below.
            String[] headers = { "Champs à afficher", "Type du champ", "Conditions", "Opérateur", "Valeur du champ", "Opérateur logique" };
            for (int h = 0; h < headers.length; h++)
            {
                JPanel headerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
                // The first header carries the select-all box of the "show" checks.
                if (h == 0)
                {
                    headerPanel.add(form.defaultCheckBox);
                }
                JLabel headerLabel = new JLabel(headers[h]);
                // An unknown family name such as "myfont" makes Font fall back to the Dialog font,
                // so only the style and size take effect.
                headerLabel.setFont(new Font("myfont", Font.BOLD, 10));
                headerPanel.add(headerLabel);
                gridPanel.add(headerPanel);
            }

            // Cells of row i-1: rowPanels (show check, name), datePanels (type), timePanels (condition
            // check, name), operatorPanels (operator), timestampPanels (value field, or the date and
            // time boxes), extraPanels (AND/OR).
            form.rowPanels = new JPanel[form.columnCount];
            form.datePanels = new JPanel[form.columnCount];
            form.timePanels = new JPanel[form.columnCount];
            form.operatorPanels = new JPanel[form.columnCount];
            form.timestampPanels = new JPanel[form.columnCount];
            form.extraPanels = new JPanel[form.columnCount];
            form.fieldLabels = new JLabel[form.columnCount];
            form.typeLabels = new JLabel[form.columnCount];
            form.conditionLabels = new JLabel[form.columnCount];
            form.operatorLabels = new JLabel[form.columnCount];
            form.hintLabels = new JLabel[form.columnCount];
            form.valueFields = new JTextField[form.columnCount];
            form.selectChecks = new JCheckBox[form.columnCount];
            form.filterChecks = new JCheckBox[form.columnCount];
            form.andChecks = new JCheckBox[form.columnCount];
            form.monthChecks = new JCheckBox[form.columnCount];
            // The raw JComboBox arrays are needed because Java cannot create arrays of a
            // parameterized type.
            form.operatorCombos = new JComboBox[form.columnCount];
            form.dayCombos = new JComboBox[form.columnCount];
            form.monthCombos = new JComboBox[form.columnCount];
            form.yearCombos = new JComboBox[form.columnCount];
            form.hourCombos = new JComboBox[form.columnCount];
            form.minuteCombos = new JComboBox[form.columnCount];
            form.secondCombos = new JComboBox[form.columnCount];
            // Each column gets its own date and time Box, but they are filled below only for date,
            // time and timestamp types.
            form.dateBoxes = new Box[form.columnCount];
            form.timeBoxes = new Box[form.columnCount];
            String fieldName;
            String dataType;

            for (int i = 1; i <= form.columnCount; i++)
            {
                fieldName = metaData.getColumnLabel(i);
                // Type names are the database's own, such as "int8" or "timestamp", and are
                // compared exactly below. A name like "varchar" takes the default branches.
                dataType = metaData.getColumnTypeName(i);
                form.rowPanels[i-1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                form.datePanels[i-1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                form.timePanels[i-1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                form.operatorPanels[i-1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                form.timestampPanels[i-1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                form.extraPanels[i-1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                // The column label is shown twice: beside the show check and beside the condition
                // check.
                form.fieldLabels[i-1] = new JLabel(fieldName);
                form.fieldLabels[i-1].setFont(new Font("myfont", Font.ITALIC, 12));
                form.typeLabels[i-1] = new JLabel(dataType);
                form.typeLabels[i-1].setFont(new Font("myfont", Font.ITALIC, 12));
                form.conditionLabels[i-1] = new JLabel(fieldName);
                form.conditionLabels[i-1].setFont(new Font("myfont", Font.ITALIC, 12));
                // The AND and OR labels and their checks start hidden, and nothing in this method
                // shows them.
                form.operatorLabels[i-1] = new JLabel("AND");
                form.operatorLabels[i-1].setFont(new Font("myfont", Font.ITALIC, 12));
                form.operatorLabels[i-1].setVisible(false);
                form.hintLabels[i-1] = new JLabel("OR");
                form.hintLabels[i-1].setFont(new Font("myfont", Font.ITALIC, 12));
                form.hintLabels[i-1].setVisible(false);
                // The value field starts read-only, and nothing in this method makes it editable.
                form.valueFields[i-1] = new JTextField();
                form.valueFields[i-1].setEditable(false);
                form.valueFields[i-1].setPreferredSize(new Dimension(150, fieldHeight));
                // Every column is shown by default, like the select-all box.
                form.selectChecks[i-1] = new JCheckBox();
                form.selectChecks[i-1].setSelected(form.defaultCheckBox.isSelected());
                // The condition check starts unticked. Ticking it runs ColumnEditToggleListener2
                // for this column.
                form.filterChecks[i-1] = new JCheckBox();
                form.andChecks[i-1] = new JCheckBox();
                form.andChecks[i-1].setVisible(false);
                // This check is placed beside the OR label in the last cell, pairing with
                // andChecks beside AND.
                form.monthChecks[i-1] = new JCheckBox();
                form.monthChecks[i-1].setVisible(false);

                // Only the type name "text" gets textOperators; every other type gets numericOperators.
                if (!dataType.equals("text"))
                {
                    form.operatorCombos[i-1] = new JComboBox<>(form.numericOperators);
                }
                else
                {
                    form.operatorCombos[i-1] = new JComboBox<>(form.textOperators);
                }
                // The operator combo starts hidden for every type.
                form.operatorCombos[i-1].setVisible(false);

                form.dateBoxes[i-1] = Box.createHorizontalBox();
                form.dateBoxes[i-1].add(Box.createHorizontalGlue());
                form.timeBoxes[i-1] = Box.createHorizontalBox();
                form.timeBoxes[i-1].add(Box.createHorizontalGlue());
                // The year combo holds "aaaa" followed by 1900 to 2100.
                form.yearCombos[i-1] = new JComboBox<>();
                form.yearCombos[i-1].addItem("aaaa");
                // With the placeholder the combo has 202 entries, 201 years plus "aaaa". The years
                // are Integer objects while the placeholder is a String.
                for (int j = 1900; j <= 2100; j++) form.yearCombos[i-1].addItem(j);
                form.monthCombos[i-1] = new JComboBox<>(form.monthItems);
                // Two-digit values are appended after the shared item arrays: days 10 to 31, hours 10
                // to 23, minutes and seconds 10 to 59.
                form.dayCombos[i-1] = new JComboBox<>(form.dayItems);
                for (int j = 10; j <= 31; j++) form.dayCombos[i-1].addItem(j);
                form.hourCombos[i-1] = new JComboBox<>(form.hourItems);
                for (int j = 10; j <= 23; j++) form.hourCombos[i-1].addItem(j);
                form.minuteCombos[i-1] = new JComboBox<>(form.minuteItems);
                for (int j = 10; j <= 59; j++) form.minuteCombos[i-1].addItem(j);
                form.secondCombos[i-1] = new JComboBox<>(form.secondItems);
                for (int j = 10; j <= 59; j++) form.secondCombos[i-1].addItem(j);
                // All date and time combos start disabled; the condition check enables them.
                form.dayCombos[i-1].setEnabled(false);
                form.monthCombos[i-1].setEnabled(false);
                form.yearCombos[i-1].setEnabled(false);
                form.hourCombos[i-1].setEnabled(false);
                form.minuteCombos[i-1].setEnabled(false);
                form.secondCombos[i-1].setEnabled(false);
                // The listener receives i, the 1-based column number, not the array index i-1.
                form.filterChecks[i-1].addActionListener(new ColumnEditToggleListener2(this, i));

                // The first four cells hold the show check with the name, the type label, the
                // condition check with the name, and the operator combo.
                form.rowPanels[i-1].add(form.selectChecks[i-1]);
                form.rowPanels[i-1].add(form.fieldLabels[i-1]);
                form.datePanels[i-1].add(form.typeLabels[i-1]);
                form.timePanels[i-1].add(form.filterChecks[i-1]);
                form.timePanels[i-1].add(form.conditionLabels[i-1]);
                form.operatorPanels[i-1].add(form.operatorCombos[i-1]);

                // date gets day, month and year combos, time gets hour, minute and second combos,
                // and timestamp gets all six. Any other type gets the read-only text field.
                if (dataType.equals("date") || dataType.equals("timestamp"))
                {
                    // For timestamp both boxes go into the same panel, date before time.
                    form.dateBoxes[i-1].add(form.dayCombos[i-1]);
                    form.dateBoxes[i-1].add(form.monthCombos[i-1]);
                    form.dateBoxes[i-1].add(form.yearCombos[i-1]);
                    form.timestampPanels[i-1].add(form.dateBoxes[i-1]);
                }
                if (dataType.equals("time") || dataType.equals("timestamp"))
                {
                    form.timeBoxes[i-1].add(form.hourCombos[i-1]);
                    form.timeBoxes[i-1].add(form.minuteCombos[i-1]);
                    form.timeBoxes[i-1].add(form.secondCombos[i-1]);
                    form.timestampPanels[i-1].add(form.timeBoxes[i-1]);
                }
                // For example, a column of type "text" or "int4" gets the value field, while
                // "timestamp" does not.
                if (!dataType.equals("date") && !dataType.equals("time") && !dataType.equals("timestamp"))
                {
                    form.timestampPanels[i-1].add(form.valueFields[i-1]);
                }

                // An int8 large object keeps its show check but cannot be a condition. Its
                // "...extension" column is fetched with it by QueryRunListener, so that column's own
                // row controls are hidden and its show check starts unticked.
                if (dataType.equals("int8"))
                {
                    // Only the condition check, its label and the value field are hidden; the show
                    // check stays usable.
                    form.filterChecks[i-1].setVisible(false);
                    form.conditionLabels[i-1].setVisible(false);
                    form.valueFields[i-1].setVisible(false);
                }
                // The test is case-sensitive on the column label: "fileextension" matches,
                // "fileExtension" does not.
                if (fieldName.endsWith("extension"))
                {
                    form.selectChecks[i-1].setSelected(false);
                    form.selectChecks[i-1].setVisible(false);
                    form.fieldLabels[i-1].setVisible(false);
                    form.typeLabels[i-1].setVisible(false);
                    form.filterChecks[i-1].setVisible(false);
                    form.conditionLabels[i-1].setVisible(false);
                    form.valueFields[i-1].setVisible(false);
                }

                // No AND/OR choice after the final column.
                if (i < form.columnCount)
                {
                    // A table with a single column therefore gets no AND/OR controls at all.
                    form.extraPanels[i-1].add(form.andChecks[i-1]);
                    form.extraPanels[i-1].add(form.operatorLabels[i-1]);
                    form.extraPanels[i-1].add(form.monthChecks[i-1]);
                    form.extraPanels[i-1].add(form.hintLabels[i-1]);
                }
                // The sixth panel is added on every row, even when empty, so the six-column grid
                // keeps each column's cells on one line.
                gridPanel.add(form.rowPanels[i-1]);
                gridPanel.add(form.datePanels[i-1]);
                gridPanel.add(form.timePanels[i-1]);
                gridPanel.add(form.operatorPanels[i-1]);
                gridPanel.add(form.timestampPanels[i-1]);
                gridPanel.add(form.extraPanels[i-1]);

                // ORDER BY choices.
                form.filterCombo.addItem(fieldName);
            }
            // The grid becomes the first child of the options panel, and the button row is added
            // after it.
            form.optionsPanel.add(gridPanel);

            // The ORDER BY choice sits in the button row, so the one-column options panel keeps two
            // rows.
            JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            // The sort row holds this label, the column combo filled above and the form's
            // sort-order combo.
            JLabel sortLabel = new JLabel("Trier par");
            sortLabel.setFont(new Font("myfont", Font.BOLD, 10));
            buttonPanel.add(sortLabel);
            buttonPanel.add(form.filterCombo);
            buttonPanel.add(form.sortOrderCombo);
            Box buttonBox = Box.createHorizontalBox();
            buttonBox.add(Box.createHorizontalGlue());
            buttonBox.add(form.previousButton);
            // A 200-pixel strut keeps the back and run buttons apart. The glue before them pushes
            // both to the right.
            buttonBox.add(Box.createHorizontalStrut(200));
            buttonBox.add(form.runButton);
            buttonPanel.add(buttonBox);
            form.optionsPanel.add(buttonPanel);
            // Only here does the main frame change. The options panel goes into a scroll pane, and
            // the window grows to 1280x770 at the top-left corner.
            easydb.mainFrame.setContentPane(new JScrollPane(form.optionsPanel));
            easydb.mainFrame.setSize(1280, 770);
            easydb.mainFrame.setLocation(0, 0);
        }
        catch (ClassNotFoundException exception)
        {
            // A missing driver is reported in a plain JFrame showing the exception message.
            JFrame frame = new JFrame();
            frame.setVisible(true);
            frame.setTitle("Résultat de la requête");
            frame.setContentPane(new JScrollPane(new MessagePanel(exception.getMessage())));
            frame.setSize(900, 160);
            frame.setLocation(200, 100);
        }
        catch (SQLException exception)
        {
            // SQL failures, such as a refused login or an unknown table, show the driver's message
            // in a ResultFrame.
            JFrame frame = new ResultFrame();
            frame.setVisible(true);
            frame.setTitle("Résultat de la requête");
            frame.setContentPane(new JScrollPane(new MessagePanel(exception.getMessage())));
            frame.setSize(900, 160);
            frame.setLocation(200, 100);
        }
        catch (OutOfMemoryError error)
        {
            // A memory error shows a fixed message, not the error's text.
            JFrame frame = new JFrame();
            frame.setVisible(true);
            frame.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));
            frame.setSize(900, 160);
            frame.setLocation(200, 100);
        }
        catch (IndexOutOfBoundsException e)
        {
            // An index error inside the try shows a fixed message asking the user to retry or
            // restart.
            JFrame frame = new JFrame();
            frame.setVisible(true);
            frame.setContentPane(new JScrollPane(new MessagePanel("Erreur de sortie d'intervalle d'index. Veuillez réessayer ou redémarrer Easy database Manager")));
            frame.setSize(900, 160);
            frame.setLocation(200, 100);
        }
    }
}
