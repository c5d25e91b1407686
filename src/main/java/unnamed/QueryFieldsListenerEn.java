/*
 * Builds the per-column condition form for the chosen PostgreSQL table. actionPerformed checks
 * that a database and a table are chosen, then connects using the host, port, user and password
 * held in DatabaseHelper and stores the connection in easydb_en.connection. It reads only the
 * table's column metadata and fills the per-column arrays of the shared TableChooserPanel, one
 * slot per column. It then lays the rows, the order-by choice and the buttons into gridPanel and
 * shows them in easydb_en.childFrame. The listeners wired in the constructor and on each row
 * receive this object, so chooserPanel is the state they share, and any failure is reported in a
 * small message frame.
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
 * Second step of the English query screen ("Next" of TableChooserPanel): builds one row per column
 * of the chosen table (display box, type, condition box, operator, value, AND/OR) in the chooser's
 * gridPanel, shown in easydb_en.childFrame. "Submit request" runs SearchAction.
 */
final class QueryFieldsListenerEn implements ActionListener
{
    /**
     * Not private, and every listener built in this class receives this object, so they all reach
     * the same panel and its arrays through this field.
     */
    final TableChooserPanel chooserPanel;
    /**
     * Preferred height of each value text field; the width is fixed at 150.
     */
    private int fieldHeight;

    /**
     * Each call adds listeners to the panel's submit, back and select-all controls, so a second
     * listener built on the same panel would make them fire twice.
     */
    QueryFieldsListenerEn(TableChooserPanel chooserPanel, requete_en owner, int fieldHeight)
    {
        this.chooserPanel = chooserPanel;
        this.fieldHeight = fieldHeight;
        // Wired once here; the rows built on each "Next" get their own listeners below.
        chooserPanel.submitButton.addActionListener(new SearchAction(this));
        chooserPanel.backButton.addActionListener(new ReloadPanelListener(this));
        chooserPanel.selectCheckBox.addActionListener(new SelectAllListenerEn(this));
    }

    /**
     * Each call replaces every per-column array with a new one sized to the current table and
     * opens a new connection. Controls from an earlier call are then no longer reachable through
     * chooserPanel.
     */
    public final void actionPerformed(ActionEvent event)
    {
        // A selected item starting with "--" counts as no database chosen; the dialog ends the
        // call before any connection is tried.
        if (chooserPanel.databaseCombo.getSelectedItem().toString().startsWith("--"))
        {
            new ErrorDialog("Error!!!", "Please choose a database");
            return;
        }
        // An empty table combo has no selected item, so stopping here avoids calling toString on
        // nothing below.
        if (chooserPanel.tableCombo.getItemCount() == 0)
        {
            new ErrorDialog("Error!!!", "Sorry there is no table in this database");
            return;
        }
        // The second space-separated word is the name; an item without a space throws, handled by
        // the IndexOutOfBoundsException branch.
        String[] databaseName = chooserPanel.databaseCombo.getSelectedItem().toString().split(" ");
        // Only index 1 is used: an item "x y z" splits to ["x", "y", "z"] and gives "y", so any
        // later words are ignored.
        String[] tableName = chooserPanel.tableCombo.getSelectedItem().toString().split(" ");

        try
        {
            // Loads the PostgreSQL JDBC driver; if it is not on the class path, the
            // ClassNotFoundException branch shows its message.
            Class.forName("org.postgresql.Driver");
            String url = "jdbc:postgresql://"+DatabaseHelper.urlHost(DatabaseHelper.host)+":"+DatabaseHelper.port+"/"+databaseName[1];
            // Kept in a static field of easydb_en, so the connection is reachable outside this
            // listener after the call.
            easydb_en.connection = DriverManager.getConnection(url, DatabaseHelper.user, DatabaseHelper.password);
            // getCatalog returns the name of the database actually connected to, which is shown as
            // the current one.
            easydb_en.dbLabel.setText("Current connected database : "+easydb_en.connection.getCatalog());

            Statement statement = easydb_en.connection.createStatement();
            // Only the metadata is read.
            ResultSet resultSet = statement.executeQuery("Select * from "+tableName[1]);
            // The column count, labels and type names all come from this metadata; columnCount
            // then sizes every array below.
            ResultSetMetaData metaData = resultSet.getMetaData();
            chooserPanel.columnCount = metaData.getColumnCount();

            // Six cells per row: the header and every column add six panels in the same order.
            JPanel rowsPanel = new JPanel(new GridLayout(0, 6));
            // Header cells, one for each of the six grid columns, are built in the same order as
            // the six panels each table column adds at the end of the loop.
            JPanel displayHeaderPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel typeHeaderPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel conditionHeaderPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel operatorHeaderPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel valueHeaderPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel logicalHeaderPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JLabel displayLabel = new JLabel("Columns to display");
            // Header labels use bold 10-point text, while the column rows below use italic
            // 12-point.
            displayLabel.setFont(new Font("myfont", Font.BOLD, 10));
            // The panel's select-all box is placed in this header cell. A Swing component has one
            // parent, so adding it here takes it out of any container that held it before.
            displayHeaderPanel.add(chooserPanel.selectCheckBox);
            displayHeaderPanel.add(displayLabel);
            JLabel typeLabel = new JLabel("Column type");
            typeLabel.setFont(new Font("myfont", Font.BOLD, 10));
            typeHeaderPanel.add(typeLabel);
            JLabel conditionLabel = new JLabel("Request conditions");
            conditionLabel.setFont(new Font("myfont", Font.BOLD, 10));
            conditionHeaderPanel.add(conditionLabel);
            JLabel operatorLabel = new JLabel("Operator");
            operatorLabel.setFont(new Font("myfont", Font.BOLD, 10));
            operatorHeaderPanel.add(operatorLabel);
            JLabel valueLabel = new JLabel("Column value");
            valueLabel.setFont(new Font("myfont", Font.BOLD, 10));
            valueHeaderPanel.add(valueLabel);
            JLabel logicalLabel = new JLabel("Logical operator");
            logicalLabel.setFont(new Font("myfont", Font.BOLD, 10));
            logicalHeaderPanel.add(logicalLabel);
            // Added as display, type, condition, operator, value, logical. The six rowsPanel.add
            // calls per column must keep this order so each cell lands under its header.
            rowsPanel.add(displayHeaderPanel);
            rowsPanel.add(typeHeaderPanel);
            rowsPanel.add(conditionHeaderPanel);
            rowsPanel.add(operatorHeaderPanel);
            rowsPanel.add(valueHeaderPanel);
            rowsPanel.add(logicalHeaderPanel);

            // One slot per column, indexed i-1 because JDBC columns start at 1.
            chooserPanel.namePanels = new JPanel[chooserPanel.columnCount];
            chooserPanel.typePanels = new JPanel[chooserPanel.columnCount];
            // monthPanels, dayPanels, hourPanels and minutePanels become the third to sixth cells
            // of a row: the condition box, the operator combo, the value input and the AND/OR
            // choice.
            chooserPanel.monthPanels = new JPanel[chooserPanel.columnCount];
            chooserPanel.dayPanels = new JPanel[chooserPanel.columnCount];
            chooserPanel.hourPanels = new JPanel[chooserPanel.columnCount];
            chooserPanel.minutePanels = new JPanel[chooserPanel.columnCount];
            chooserPanel.columnLabels = new JLabel[chooserPanel.columnCount];
            chooserPanel.typeLabels = new JLabel[chooserPanel.columnCount];
            chooserPanel.operatorLabels = new JLabel[chooserPanel.columnCount];
            chooserPanel.valueLabels = new JLabel[chooserPanel.columnCount];
            chooserPanel.resultLabels = new JLabel[chooserPanel.columnCount];
            chooserPanel.valueFields = new JTextField[chooserPanel.columnCount];
            chooserPanel.enableBoxes = new JCheckBox[chooserPanel.columnCount];
            chooserPanel.selectBoxes = new JCheckBox[chooserPanel.columnCount];
            chooserPanel.negateBoxes = new JCheckBox[chooserPanel.columnCount];
            chooserPanel.nullBoxes = new JCheckBox[chooserPanel.columnCount];
            chooserPanel.rowBoxes = new Box[chooserPanel.columnCount];
            chooserPanel.conditionBoxes = new Box[chooserPanel.columnCount];
            chooserPanel.operatorCombos = new JComboBox[chooserPanel.columnCount];
            chooserPanel.typeCombos = new JComboBox[chooserPanel.columnCount];
            chooserPanel.matchCombos = new JComboBox[chooserPanel.columnCount];
            chooserPanel.sortCombos = new JComboBox[chooserPanel.columnCount];
            chooserPanel.columnCombos = new JComboBox[chooserPanel.columnCount];
            chooserPanel.orderCombos = new JComboBox[chooserPanel.columnCount];
            chooserPanel.limitCombos = new JComboBox[chooserPanel.columnCount];

            // Runs from 1 to columnCount inclusive. A table with no columns leaves the arrays
            // empty and shows only the header row.
            for (int i = 1; i <= chooserPanel.columnCount; i++)
            {
                // The type name is compared below by exact string equality with "text", "date",
                // "time", "timestamp" and "int8". For example, "timestamptz" matches none of them
                // and gets the text field.
                String name = metaData.getColumnLabel(i);
                String type = metaData.getColumnTypeName(i);
                chooserPanel.namePanels[i-1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                chooserPanel.typePanels[i-1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                chooserPanel.monthPanels[i-1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                chooserPanel.dayPanels[i-1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                chooserPanel.hourPanels[i-1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                chooserPanel.minutePanels[i-1] = new JPanel(new FlowLayout(FlowLayout.LEFT));

                // columnLabels gives the name in the select list, resultLabels the name in the where.
                chooserPanel.columnLabels[i-1] = new JLabel(name);
                chooserPanel.columnLabels[i-1].setFont(new Font("myfont", Font.ITALIC, 12));
                chooserPanel.typeLabels[i-1] = new JLabel(type);
                chooserPanel.typeLabels[i-1].setFont(new Font("myfont", Font.ITALIC, 12));
                chooserPanel.resultLabels[i-1] = new JLabel(name);
                chooserPanel.resultLabels[i-1].setFont(new Font("myfont", Font.ITALIC, 12));
                // Captions of the AND (negateBoxes) and OR (nullBoxes) choices; hidden at first.
                chooserPanel.operatorLabels[i-1] = new JLabel("AND");
                chooserPanel.operatorLabels[i-1].setFont(new Font("myfont", Font.ITALIC, 12));
                chooserPanel.operatorLabels[i-1].setVisible(false);
                chooserPanel.valueLabels[i-1] = new JLabel("OR");
                chooserPanel.valueLabels[i-1].setFont(new Font("myfont", Font.ITALIC, 12));
                chooserPanel.valueLabels[i-1].setVisible(false);
                // The value field starts read-only and the date and time pickers start disabled,
                // so no value can be typed into a freshly built row.
                chooserPanel.valueFields[i-1] = new JTextField();
                chooserPanel.valueFields[i-1].setEditable(false);
                // Every value field gets the same 150-pixel width and the height given to the
                // constructor.
                chooserPanel.valueFields[i-1].setPreferredSize(new Dimension(150, fieldHeight));
                // Displayed by default, like the select-all box.
                chooserPanel.enableBoxes[i-1] = new JCheckBox();
                chooserPanel.enableBoxes[i-1].setSelected(true);
                // The row's condition box starts unselected; its listener below is told which
                // column it belongs to.
                chooserPanel.selectBoxes[i-1] = new JCheckBox();
                chooserPanel.negateBoxes[i-1] = new JCheckBox();
                chooserPanel.negateBoxes[i-1].setVisible(false);
                chooserPanel.nullBoxes[i-1] = new JCheckBox();
                chooserPanel.nullBoxes[i-1].setVisible(false);

                // Text columns get matchOptions, all others the comparison operators; hidden at first.
                if (!type.equals("text"))
                {
                    chooserPanel.operatorCombos[i-1] = new JComboBox(chooserPanel.operators);
                }
                else
                {
                    chooserPanel.operatorCombos[i-1] = new JComboBox(chooserPanel.matchOptions);
                }
                chooserPanel.operatorCombos[i-1].setVisible(false);

                // Date and time pickers: typeCombos day, matchCombos month, sortCombos year,
                // columnCombos hour, orderCombos minute, limitCombos second.
                chooserPanel.typeCombos[i-1] = new JComboBox(chooserPanel.dayItems);
                // The day combo starts with the items of dayItems, and the loop appends Integer
                // values 10 to 31 after them.
                for (int j = 10; j <= 31; j++) chooserPanel.typeCombos[i-1].addItem(j);
                chooserPanel.matchCombos[i-1] = new JComboBox(chooserPanel.monthItems);
                chooserPanel.sortCombos[i-1] = new JComboBox();
                // A "yyyy" entry comes first, followed by the 201 years from 1900 to 2100 as
                // Integer items.
                chooserPanel.sortCombos[i-1].addItem("yyyy");
                for (int j = 1900; j <= 2100; j++) chooserPanel.sortCombos[i-1].addItem(j);
                chooserPanel.columnCombos[i-1] = new JComboBox(chooserPanel.hourItems);
                // Hours 10 to 23 follow hourItems; the minute and second loops below both append
                // 10 to 59.
                for (int j = 10; j <= 23; j++) chooserPanel.columnCombos[i-1].addItem(j);
                chooserPanel.orderCombos[i-1] = new JComboBox(chooserPanel.minuteItems);
                for (int j = 10; j <= 59; j++) chooserPanel.orderCombos[i-1].addItem(j);
                chooserPanel.limitCombos[i-1] = new JComboBox(chooserPanel.secondItems);
                for (int j = 10; j <= 59; j++) chooserPanel.limitCombos[i-1].addItem(j);
                // All six pickers start disabled, whichever of them the column's type actually
                // places in the row.
                chooserPanel.typeCombos[i-1].setEnabled(false);
                chooserPanel.matchCombos[i-1].setEnabled(false);
                chooserPanel.sortCombos[i-1].setEnabled(false);
                chooserPanel.columnCombos[i-1].setEnabled(false);
                chooserPanel.orderCombos[i-1].setEnabled(false);
                chooserPanel.limitCombos[i-1].setEnabled(false);

                // Each row gets two horizontal boxes: rowBoxes for its date or time pickers, and
                // conditionBoxes for its AND/OR choice.
                chooserPanel.rowBoxes[i-1] = Box.createHorizontalBox();
                chooserPanel.rowBoxes[i-1].add(Box.createHorizontalGlue());
                chooserPanel.conditionBoxes[i-1] = Box.createHorizontalBox();
                chooserPanel.conditionBoxes[i-1].add(Box.createHorizontalGlue());

                // i is passed 1-based, matching JDBC column numbering.
                chooserPanel.selectBoxes[i-1].addActionListener(new RowToggleListener(this, i));

                chooserPanel.namePanels[i-1].add(chooserPanel.enableBoxes[i-1]);
                chooserPanel.namePanels[i-1].add(chooserPanel.columnLabels[i-1]);
                chooserPanel.typePanels[i-1].add(chooserPanel.typeLabels[i-1]);
                chooserPanel.monthPanels[i-1].add(chooserPanel.selectBoxes[i-1]);
                chooserPanel.monthPanels[i-1].add(chooserPanel.resultLabels[i-1]);
                chooserPanel.dayPanels[i-1].add(chooserPanel.operatorCombos[i-1]);

                // date: day, month, year; time: hour, minute, second; timestamp: all six; any other
                // type: the text field.
                if (type.equals("date"))
                {
                    chooserPanel.rowBoxes[i-1].add(chooserPanel.typeCombos[i-1]);
                    chooserPanel.rowBoxes[i-1].add(chooserPanel.matchCombos[i-1]);
                    chooserPanel.rowBoxes[i-1].add(chooserPanel.sortCombos[i-1]);
                    chooserPanel.hourPanels[i-1].add(chooserPanel.rowBoxes[i-1]);
                }
                else if (type.equals("time"))
                {
                    chooserPanel.rowBoxes[i-1].add(chooserPanel.columnCombos[i-1]);
                    chooserPanel.rowBoxes[i-1].add(chooserPanel.orderCombos[i-1]);
                    chooserPanel.rowBoxes[i-1].add(chooserPanel.limitCombos[i-1]);
                    chooserPanel.hourPanels[i-1].add(chooserPanel.rowBoxes[i-1]);
                }
                else if (type.equals("timestamp"))
                {
                    // A timestamp row reuses the day, month and year combos of a date row and adds
                    // hour, minute and second. Only one branch runs, so no combo is put into two
                    // boxes.
                    chooserPanel.rowBoxes[i-1].add(chooserPanel.typeCombos[i-1]);
                    chooserPanel.rowBoxes[i-1].add(chooserPanel.matchCombos[i-1]);
                    chooserPanel.rowBoxes[i-1].add(chooserPanel.sortCombos[i-1]);
                    chooserPanel.rowBoxes[i-1].add(chooserPanel.columnCombos[i-1]);
                    chooserPanel.rowBoxes[i-1].add(chooserPanel.orderCombos[i-1]);
                    chooserPanel.rowBoxes[i-1].add(chooserPanel.limitCombos[i-1]);
                    chooserPanel.hourPanels[i-1].add(chooserPanel.rowBoxes[i-1]);
                }
                else
                {
                    chooserPanel.hourPanels[i-1].add(chooserPanel.valueFields[i-1]);
                }

                // An int8 large object keeps its display box but cannot be a condition; SearchAction
                // selects the "extension" column after it by itself, so that column shows nothing.
                if (type.equals("int8"))
                {
                    chooserPanel.selectBoxes[i-1].setVisible(false);
                    chooserPanel.resultLabels[i-1].setVisible(false);
                    chooserPanel.valueFields[i-1].setVisible(false);
                }
                if (name.endsWith("extension"))
                {
                    // The box is unselected before it is hidden, so it does not keep the selected
                    // state that every display box starts with.
                    chooserPanel.enableBoxes[i-1].setSelected(false);
                    chooserPanel.enableBoxes[i-1].setVisible(false);
                    chooserPanel.columnLabels[i-1].setVisible(false);
                    chooserPanel.typeLabels[i-1].setVisible(false);
                    chooserPanel.selectBoxes[i-1].setVisible(false);
                    chooserPanel.resultLabels[i-1].setVisible(false);
                    chooserPanel.valueFields[i-1].setVisible(false);
                }

                // No AND/OR choice after the last column, as no condition follows it.
                if (i < chooserPanel.columnCount)
                {
                    // Inside the box come the AND box, its caption, the OR box and its caption,
                    // with 10-pixel struts between them.
                    chooserPanel.conditionBoxes[i-1].add(chooserPanel.negateBoxes[i-1]);
                    chooserPanel.conditionBoxes[i-1].add(Box.createHorizontalStrut(10));
                    chooserPanel.conditionBoxes[i-1].add(chooserPanel.operatorLabels[i-1]);
                    chooserPanel.conditionBoxes[i-1].add(Box.createHorizontalStrut(10));
                    chooserPanel.conditionBoxes[i-1].add(chooserPanel.nullBoxes[i-1]);
                    chooserPanel.conditionBoxes[i-1].add(Box.createHorizontalStrut(10));
                    chooserPanel.conditionBoxes[i-1].add(chooserPanel.valueLabels[i-1]);
                }
                // The last column still adds this cell, only with an empty box, so the grid keeps
                // six cells per row.
                chooserPanel.minutePanels[i-1].add(chooserPanel.conditionBoxes[i-1]);

                // With n columns, rowsPanel ends up holding 6 × (n + 1) panels including the
                // header; for example, 4 columns give 30.
                rowsPanel.add(chooserPanel.namePanels[i-1]);
                rowsPanel.add(chooserPanel.typePanels[i-1]);
                rowsPanel.add(chooserPanel.monthPanels[i-1]);
                rowsPanel.add(chooserPanel.dayPanels[i-1]);
                rowsPanel.add(chooserPanel.hourPanels[i-1]);
                rowsPanel.add(chooserPanel.minutePanels[i-1]);

                // The order by choices are the column names.
                chooserPanel.filterCombo.addItem(name);
            }
            // The column grid goes into gridPanel first and the order-by and button row after it.
            chooserPanel.gridPanel.add(rowsPanel);

            // The order by choice sits in the button row: every row of the one-column gridPanel
            // takes the height of the tallest.
            JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JLabel orderLabel = new JLabel("Order by");
            orderLabel.setFont(new Font("myfont", Font.BOLD, 10));
            buttonPanel.add(orderLabel);
            buttonPanel.add(chooserPanel.filterCombo);
            buttonPanel.add(chooserPanel.sortOrderCombo);
            Box buttonBox = Box.createHorizontalBox();
            buttonBox.add(Box.createHorizontalGlue());
            // Back and submit got their listeners in the constructor; here they are only placed,
            // with 200 pixels between them.
            buttonBox.add(chooserPanel.backButton);
            buttonBox.add(Box.createHorizontalStrut(200));
            buttonBox.add(chooserPanel.submitButton);
            buttonPanel.add(buttonBox);
            chooserPanel.gridPanel.add(buttonPanel);

            // The form scrolls inside childFrame, which is sized 1280 by 770 and placed at the
            // top-left corner of the screen.
            easydb_en.childFrame.setContentPane(new JScrollPane(chooserPanel.gridPanel));
            easydb_en.childFrame.setSize(1280, 770);
            easydb_en.childFrame.setLocation(0, 0);
        }
        catch (ClassNotFoundException exception)
        {
            // Each failure branch shows a new 900 by 160 frame at (200, 100), and whatever remains
            // of the form after the failing step is not built.
            JFrame frame = new JFrame();
            frame.setVisible(true);
            frame.setTitle("Result of request");
            frame.setContentPane(new JScrollPane(new MessagePanel(exception.getMessage())));
            frame.setSize(900, 160);
            frame.setLocation(200, 100);
        }
        catch (SQLException exception)
        {
            // SQL errors, such as a refused connection or an unknown table name, are shown in a
            // ResultFrame with the driver's message.
            JFrame frame = new ResultFrame();
            frame.setTitle("Result of request");
            frame.setContentPane(new JScrollPane(new MessagePanel(exception.getMessage())));
            frame.setSize(900, 160);
            frame.setLocation(200, 100);
        }
        catch (OutOfMemoryError error)
        {
            // Running out of memory while building a form for a very wide table is reported with a
            // fixed text instead of the error's own message.
            JFrame frame = new JFrame();
            frame.setVisible(true);
            frame.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
            frame.setSize(900, 160);
            frame.setLocation(200, 100);
        }
        catch (IndexOutOfBoundsException exception)
        {
            // Reached for a combo item without a space, or for any other index error in the block;
            // a fixed message is shown.
            JFrame frame = new JFrame();
            frame.setVisible(true);
            frame.setContentPane(new JScrollPane(new MessagePanel("Index out error. Please try again, or restart Easy database Manager")));
            frame.setSize(900, 160);
            frame.setLocation(200, 100);
        }
    }
}
