/*
 * Reacts to an action event by building an entry form for one new row of the selected PostgreSQL
 * table. It checks the database and table selections on the InsertPanel it was given, opens a
 * connection stored in the shared easydb.connection, and reads column names and type names from
 * the metadata of a select over the whole table. For each column it creates a set of input
 * widgets, stores them in parallel arrays on the InsertPanel, and lays out the visible ones in a
 * grid. The form replaces the main frame's content, and its two buttons get listeners that receive
 * this action; failures open separate message windows.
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
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Listener whose only working state is the InsertPanel it fills and a row height. The panel's
 * arrays and metadata are what ShowInsertPanelListener and InsertRowListener can reach through
 * insertPanel, since both are given this object.
 */
final class InsertAction implements ActionListener {
    final InsertPanel insertPanel;
    /**
     * Preferred height in pixels of every text field and date or time combo built for the form;
     * widths are fixed at 150 for text fields and 50 for combos.
     */
    private int rowHeight;

    /**
     * Keeps the panel and the row height; nothing is built until actionPerformed runs.
     */
    InsertAction(InsertPanel insertPanel, insert parent, int rowHeight) {
        this.insertPanel = insertPanel;
        this.rowHeight = rowHeight;
    }

    /**
     * The checks run in order, so an unchosen database is reported before an empty table list, and
     * the form is built only when both pass.
     */
    public final void actionPerformed(ActionEvent e) {
        // A selected item starting with two dashes counts as no database chosen, so only an error
        // dialog is shown.
        if (this.insertPanel.databaseCombo.getSelectedItem().toString().startsWith("--")) {
            new ErrorDialog("Erreur", "Veuillez choisir une base de donn\u00e9es");
        } else if (this.insertPanel.tableCombo.getItemCount() == 0) {
            // Guards the split below, because getSelectedItem on an empty combo gives null.
            new ErrorDialog("Erreur", "D\u00e9sol\u00e9 il n'y a pas de table dans cette base.");
        } else {
            // Both selections are split on spaces and only the second word is used as the name;
            // for an item "x mydb" the database is mydb. An item with no space gives a one-element
            // array, so the later [1] access throws inside the try and ends in the index error
            // window.
            String[] databaseTokens = this.insertPanel.databaseCombo.getSelectedItem().toString().split(" ");
            String[] tableTokens = this.insertPanel.tableCombo.getSelectedItem().toString().split(" ");
            try {
                // Loads the PostgreSQL driver class; if it cannot be found, the
                // ClassNotFoundException branch shows its message.
                Class.forName("org.postgresql.Driver");
                // Replaces the shared connection with one to the chosen database on
                // DatabaseHelper's host and port, with the host passed through urlHost before
                // going into the URL.
                easydb.connection = DriverManager.getConnection("jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host) + ":" + DatabaseHelper.port + "/" + databaseTokens[1], DatabaseHelper.user, "");
                // getCatalog gives the database the new connection actually opened, shown in the
                // shared status label.
                easydb.connectionLabel.setText("Vous \u00eates actuellement connect\u00e9 \u00e0 la base de donn\u00e9es " + easydb.connection.getCatalog());
                Statement stmt = easydb.connection.createStatement();
                // The query is run only for its metadata: no rows are read, but the column count
                // and each column's label and type name drive the whole form.
                ResultSet rs = stmt.executeQuery("Select * from " + tableTokens[1]);
                this.insertPanel.metaData = rs.getMetaData();
                this.insertPanel.columnCount = this.insertPanel.metaData.getColumnCount();
                // Zero rows means any number of rows, and three columns hold field name, field
                // type and value.
                JPanel panel = new JPanel(new GridLayout(0, 3));
                // Header row: these three panels fill the first three grid cells, left to right,
                // above the per-column rows.
                JPanel panel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
                JPanel panel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
                JPanel panel3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
                JLabel fieldLabel1 = new JLabel("Nom de champ");
                fieldLabel1.setFont(new Font("myfont", Font.BOLD, 10));
                panel1.add(fieldLabel1);
                JLabel fieldLabel2 = new JLabel("Type du champ");
                fieldLabel2.setFont(new Font("myfont", Font.BOLD, 10));
                panel2.add(fieldLabel2);
                JLabel fieldLabel3 = new JLabel("Valeur de champ");
                fieldLabel3.setFont(new Font("myfont", Font.BOLD, 10));
                panel3.add(fieldLabel3);
                panel.add(panel1);
                panel.add(panel2);
                panel.add(panel3);
                // Holds the previous and insert buttons below the grid.
                JPanel panel4 = new JPanel(new FlowLayout(FlowLayout.LEFT));
                // Every array is sized to the column count and indexed by column position minus
                // one, so entry 0 belongs to metadata column 1; this alignment holds even for
                // columns left off the screen.
                this.insertPanel.rowPanels = new JPanel[this.insertPanel.columnCount];
                this.insertPanel.cellPanels = new JPanel[this.insertPanel.columnCount];
                this.insertPanel.labelPanels = new JPanel[this.insertPanel.columnCount];
                this.insertPanel.labels = new JLabel[this.insertPanel.columnCount];
                this.insertPanel.typeLabels = new JLabel[this.insertPanel.columnCount];
                this.insertPanel.valueFields = new JTextField[this.insertPanel.columnCount];
                this.insertPanel.yearCombos = new JComboBox[this.insertPanel.columnCount];
                this.insertPanel.monthCombos = new JComboBox[this.insertPanel.columnCount];
                this.insertPanel.dayCombos = new JComboBox[this.insertPanel.columnCount];
                this.insertPanel.hourCombos = new JComboBox[this.insertPanel.columnCount];
                this.insertPanel.minuteCombos = new JComboBox[this.insertPanel.columnCount];
                this.insertPanel.secondCombos = new JComboBox[this.insertPanel.columnCount];
                this.insertPanel.checkBoxes = new Box[this.insertPanel.columnCount];
                this.insertPanel.columnBoxes = new BrowseFileButtonHidden[this.insertPanel.columnCount];
                // JDBC metadata counts columns from 1, hence the 1-based loop and the -1 on every
                // array index.
                for (int columnIndex = 1; columnIndex <= this.insertPanel.columnCount; columnIndex++) {
                    String columnLabel = this.insertPanel.metaData.getColumnLabel(columnIndex);
                    // Type name as the driver reports it; the comparisons below match exact
                    // lower-case strings such as int8, date, time and timestamp.
                    String columnType = this.insertPanel.metaData.getColumnTypeName(columnIndex);
                    this.insertPanel.rowPanels[columnIndex - 1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                    this.insertPanel.cellPanels[columnIndex - 1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                    this.insertPanel.labelPanels[columnIndex - 1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                    this.insertPanel.labels[columnIndex - 1] = new JLabel(columnLabel);
                    this.insertPanel.labels[columnIndex - 1].setFont(new Font("myfont", Font.ITALIC, 12));
                    this.insertPanel.typeLabels[columnIndex - 1] = new JLabel(columnType);
                    this.insertPanel.typeLabels[columnIndex - 1].setFont(new Font("myfont", Font.ITALIC, 12));
                    this.insertPanel.valueFields[columnIndex - 1] = new JTextField();
                    this.insertPanel.valueFields[columnIndex - 1].setPreferredSize(new Dimension(150, this.rowHeight));
                    // All six date and time combos are built for every column, whatever its type;
                    // only those matching the type are placed below.
                    this.insertPanel.yearCombos[columnIndex - 1] = new JComboBox();
                    this.insertPanel.yearCombos[columnIndex - 1].setEditable(true);
                    // The placeholder comes first, then 201 years from 1900 to 2100, giving 202
                    // items; editing is on, so other values can be typed.
                    this.insertPanel.yearCombos[columnIndex - 1].addItem("aaaa");
                    for (int i = 1900; i <= 2100; i++) {
                        this.insertPanel.yearCombos[columnIndex - 1].addItem(new Integer(i));
                    }
                    // Month choices come entirely from the panel's monthItems array.
                    this.insertPanel.monthCombos[columnIndex - 1] = new JComboBox(this.insertPanel.monthItems);
                    this.insertPanel.monthCombos[columnIndex - 1].setEditable(true);
                    this.insertPanel.dayCombos[columnIndex - 1] = new JComboBox(this.insertPanel.dayItems);
                    this.insertPanel.dayCombos[columnIndex - 1].setEditable(true);
                    // Day values 10 to 31, 22 entries, are appended after the dayItems entries
                    // from the panel.
                    for (int i2 = 10; i2 <= 31; i2++) {
                        this.insertPanel.dayCombos[columnIndex - 1].addItem(new Integer(i2));
                    }
                    this.insertPanel.hourCombos[columnIndex - 1] = new JComboBox(this.insertPanel.hourItems);
                    this.insertPanel.hourCombos[columnIndex - 1].setEditable(true);
                    // Hours 10 to 23, 14 entries, follow the hourItems entries; minutes and
                    // seconds below each append 10 to 59, 50 entries, after their own arrays.
                    for (int i3 = 10; i3 <= 23; i3++) {
                        this.insertPanel.hourCombos[columnIndex - 1].addItem(new Integer(i3));
                    }
                    this.insertPanel.minuteCombos[columnIndex - 1] = new JComboBox(this.insertPanel.minuteItems);
                    this.insertPanel.minuteCombos[columnIndex - 1].setEditable(true);
                    for (int i4 = 10; i4 <= 59; i4++) {
                        this.insertPanel.minuteCombos[columnIndex - 1].addItem(new Integer(i4));
                    }
                    this.insertPanel.secondCombos[columnIndex - 1] = new JComboBox(this.insertPanel.secondItems);
                    this.insertPanel.secondCombos[columnIndex - 1].setEditable(true);
                    for (int i5 = 10; i5 <= 59; i5++) {
                        this.insertPanel.secondCombos[columnIndex - 1].addItem(new Integer(i5));
                    }
                    this.insertPanel.yearCombos[columnIndex - 1].setPreferredSize(new Dimension(50, this.rowHeight));
                    this.insertPanel.monthCombos[columnIndex - 1].setPreferredSize(new Dimension(50, this.rowHeight));
                    this.insertPanel.dayCombos[columnIndex - 1].setPreferredSize(new Dimension(50, this.rowHeight));
                    this.insertPanel.hourCombos[columnIndex - 1].setPreferredSize(new Dimension(50, this.rowHeight));
                    this.insertPanel.minuteCombos[columnIndex - 1].setPreferredSize(new Dimension(50, this.rowHeight));
                    this.insertPanel.secondCombos[columnIndex - 1].setPreferredSize(new Dimension(50, this.rowHeight));
                    // Tied to this column's text field and added to every row, but made visible
                    // here only when the type name is int8.
                    this.insertPanel.columnBoxes[columnIndex - 1] = new BrowseFileButtonHidden(this.insertPanel.valueFields[columnIndex - 1]);
                    if (columnType.equals("int8")) {
                        this.insertPanel.columnBoxes[columnIndex - 1].setVisible(true);
                    }
                    this.insertPanel.rowPanels[columnIndex - 1].add(this.insertPanel.labels[columnIndex - 1]);
                    this.insertPanel.cellPanels[columnIndex - 1].add(this.insertPanel.typeLabels[columnIndex - 1]);
                    // The box starts with glue, so the widgets added after it sit at its right
                    // end; it is placed only for the three date and time types.
                    this.insertPanel.checkBoxes[columnIndex - 1] = Box.createHorizontalBox();
                    this.insertPanel.checkBoxes[columnIndex - 1].add(Box.createHorizontalGlue());
                    // date shows year, month and day; time shows hour, minute and second;
                    // timestamp shows all six; any other type shows the plain text field instead.
                    if (columnType.equals("date")) {
                        this.insertPanel.checkBoxes[columnIndex - 1].add(this.insertPanel.yearCombos[columnIndex - 1]);
                        this.insertPanel.checkBoxes[columnIndex - 1].add(this.insertPanel.monthCombos[columnIndex - 1]);
                        this.insertPanel.checkBoxes[columnIndex - 1].add(this.insertPanel.dayCombos[columnIndex - 1]);
                        this.insertPanel.labelPanels[columnIndex - 1].add(this.insertPanel.checkBoxes[columnIndex - 1]);
                    } else if (columnType.equals("time")) {
                        this.insertPanel.checkBoxes[columnIndex - 1].add(this.insertPanel.hourCombos[columnIndex - 1]);
                        this.insertPanel.checkBoxes[columnIndex - 1].add(this.insertPanel.minuteCombos[columnIndex - 1]);
                        this.insertPanel.checkBoxes[columnIndex - 1].add(this.insertPanel.secondCombos[columnIndex - 1]);
                        this.insertPanel.labelPanels[columnIndex - 1].add(this.insertPanel.checkBoxes[columnIndex - 1]);
                    } else if (columnType.equals("timestamp")) {
                        this.insertPanel.checkBoxes[columnIndex - 1].add(this.insertPanel.yearCombos[columnIndex - 1]);
                        this.insertPanel.checkBoxes[columnIndex - 1].add(this.insertPanel.monthCombos[columnIndex - 1]);
                        this.insertPanel.checkBoxes[columnIndex - 1].add(this.insertPanel.dayCombos[columnIndex - 1]);
                        this.insertPanel.checkBoxes[columnIndex - 1].add(this.insertPanel.hourCombos[columnIndex - 1]);
                        this.insertPanel.checkBoxes[columnIndex - 1].add(this.insertPanel.minuteCombos[columnIndex - 1]);
                        this.insertPanel.checkBoxes[columnIndex - 1].add(this.insertPanel.secondCombos[columnIndex - 1]);
                        this.insertPanel.labelPanels[columnIndex - 1].add(this.insertPanel.checkBoxes[columnIndex - 1]);
                    } else {
                        this.insertPanel.labelPanels[columnIndex - 1].add(this.insertPanel.valueFields[columnIndex - 1]);
                    }
                    this.insertPanel.labelPanels[columnIndex - 1].add(this.insertPanel.columnBoxes[columnIndex - 1]);
                    // A column whose label ends with "extension" keeps its widgets and array slots
                    // but gets no grid row, so the user never sees it.
                    if (!columnLabel.endsWith("extension")) {
                        panel.add(this.insertPanel.rowPanels[columnIndex - 1]);
                        panel.add(this.insertPanel.cellPanels[columnIndex - 1]);
                        panel.add(this.insertPanel.labelPanels[columnIndex - 1]);
                    }
                }
                // The rows panel receives the grid first and then the button row, so the buttons
                // sit under the form.
                this.insertPanel.rowsPanel.add(panel);
                Box horizontalBox = Box.createHorizontalBox();
                horizontalBox.add(Box.createHorizontalGlue());
                horizontalBox.add(this.insertPanel.previousButton);
                // A fixed 200-pixel gap separates the previous and insert buttons.
                horizontalBox.add(Box.createHorizontalStrut(200));
                horizontalBox.add(this.insertPanel.insertButton);
                panel4.add(horizontalBox);
                this.insertPanel.rowsPanel.add(panel4);
                // The form scrolls inside the main frame, which is resized to 1280 by 770 and
                // moved to the top-left corner of the screen.
                easydb.mainFrame.setContentPane(new JScrollPane(this.insertPanel.rowsPanel));
                easydb.mainFrame.setSize(1280, 770);
                easydb.mainFrame.setLocation(0, 0);
                // Both button listeners get this action and, through it, the arrays filled above.
                this.insertPanel.previousButton.addActionListener(new ShowInsertPanelListener(this));
                this.insertPanel.insertButton.addActionListener(new InsertRowListener(this));
            } catch (ClassNotFoundException e1) {
                JFrame frame = new JFrame();
                frame.setVisible(true);
                frame.setTitle("R\u00e9sultat insertion de donn\u00e9es");
                frame.setContentPane(new JScrollPane(new MessagePanel(e1.getMessage())));
                frame.setSize(900, 160);
                frame.setLocation(200, 100);
                frame.setIconImage(new ImageIcon("images/logo.gif").getImage());
            } catch (SQLException e12) {
                ResultFrame r1 = new ResultFrame();
                r1.setVisible(true);
                r1.setTitle("R\u00e9sultat insertion de donn\u00e9es");
                r1.setContentPane(new JScrollPane(new MessagePanel(e12.getMessage())));
                r1.setSize(900, 160);
                r1.setLocation(200, 100);
                r1.setIconImage(new ImageIcon("images/logo.gif").getImage());
            } catch (OutOfMemoryError e3) {
                JFrame frame = new JFrame();
                frame.setVisible(true);
                frame.setContentPane(new JScrollPane(new MessagePanel("M\u00e9moire java insuffisante")));
                frame.setSize(900, 160);
                frame.setLocation(200, 100);
                frame.setIconImage(new ImageIcon("images/logo.gif").getImage());
            } catch (IndexOutOfBoundsException e4) {
                JFrame frame = new JFrame();
                frame.setVisible(true);
                frame.setContentPane(new JScrollPane(new MessagePanel("Erreur de sortie d'intervalle d'index. Veuillez r\u00e9essayer ou red\u00e9marrer Easy database Manager")));
                frame.setSize(900, 160);
                frame.setLocation(200, 100);
                frame.setIconImage(new ImageIcon("images/logo.gif").getImage());
            }
        }
    }
}
