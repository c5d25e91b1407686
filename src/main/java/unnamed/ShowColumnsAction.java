/*
 * Builds the constraint-editing grid for one table when an action fires. It checks the owner
 * panel's database and table combos, reconnects the shared easydb_en connection to the chosen
 * database, and reads the column metadata of the chosen table. For every column it creates a row
 * of components and stores them in the owner's parallel arrays at index column - 1. Visible rows
 * go into a five-column grid under a header row, and the grid is placed with back and
 * add-constraint buttons into the shared child frame. Failures from driver loading, SQL, memory or
 * indexing open a separate message window instead.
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
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

    final class ShowColumnsAction implements ActionListener {
        /**
         * Preferred height, in pixels, given to every value text field and date/time combo; their
         * width is fixed at 50.
         */
        private int columnHeight;
        /**
         * Panel whose combos, buttons, icon and per-column arrays this action reads and
         * overwrites; the listeners created below receive this action, not the panel.
         */
        final AddConstraintPanel owner;

        ShowColumnsAction(AddConstraintPanel owner, add_constraint_en owner2,int cHeight) {
            this.owner = owner;
            columnHeight = cHeight;
        }

        public final void actionPerformed(ActionEvent evt) {
            // A selection beginning with "--" counts as no database chosen, and the action stops
            // after showing the error.
            if (owner.databaseCombo.getSelectedItem().toString().startsWith("--")) {
                new ErrorDialog("Error!!!","Choose one database please");
                return ;
            }
            // With an empty table combo there is nothing to build, and its selected item read
            // below would be null.
            if (owner.tableCombo.getItemCount() == 0) {
                new ErrorDialog("Error!!!","Sorry there is no table in this database");
                return ;
            }

            String selectedDatabase = owner.databaseCombo.getSelectedItem().toString();
            // Entries are split on spaces and element 1 is used as the name, so "x sales" gives
            // "sales"; an entry with no space makes databaseParts[1] throw
            // ArrayIndexOutOfBoundsException inside the try, which the IndexOutOfBoundsException
            // handler reports.
            String[] databaseParts = selectedDatabase.split(" ");

            String selectedTable = owner.tableCombo.getSelectedItem().toString();
            // The same second-token rule picks the table name out of the table combo entry.
            String[] tableParts = selectedTable.split(" ");

            try {
                // Loads the PostgreSQL JDBC driver by name; if it is not on the classpath, a
                // ClassNotFoundException goes to the first handler.
                Class.forName("org.postgresql.Driver");

                // The host passes through DatabaseHelper.urlHost before going into the URL; port,
                // user and password come from the same shared DatabaseHelper fields.
                String url = "jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host) + ":" + DatabaseHelper.port + "/" + databaseParts[1];
                String username = DatabaseHelper.user;
                String password = DatabaseHelper.password;
                // Replaces the shared easydb_en.connection that the label and the statement below
                // use.
                if (easydb_en.connection != null) easydb_en.connection.close();
                easydb_en.connection = DriverManager.getConnection(url, username, password);

                // Get table metadatas
                easydb_en.dbLabel.setText("Current database connected : " + easydb_en.connection.getCatalog());
                Statement statement = easydb_en.connection.createStatement();
                // Only the metadata of this result is read below, never its rows.
                ResultSet result = statement.executeQuery("Select * from " + tableParts[1]);
                owner.tableMetaData = result.getMetaData();
                // rowCount receives the number of columns in the table; it sizes every per-column
                // array and bounds the loop below.
                owner.rowCount = owner.tableMetaData.getColumnCount();

                // Building layout
                JPanel panelContent = new JPanel(new GridLayout(0, 5));
                JPanel columnLabelPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
                JPanel typeColumnPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
                JPanel primaryKeyPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
                JPanel uniquePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
                JPanel checkPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
                JLabel fieldLabel = new JLabel("Column name");
                fieldLabel.setFont(new Font("myfont", Font.BOLD, 10));
                columnLabelPanel.add(fieldLabel);
                JLabel operatorLabel = new JLabel("Column type");
                operatorLabel.setFont(new Font("myfont", Font.BOLD, 10));
                typeColumnPanel.add(operatorLabel);
                JLabel nullLabel = new JLabel("PRIMARY KEY");
                nullLabel.setFont(new Font("myfont", Font.BOLD, 10));
                primaryKeyPanel.add(nullLabel);
                JLabel foreignLabel = new JLabel("UNIQUE");
                foreignLabel.setFont(new Font("myfont", Font.BOLD, 10));
                uniquePanel.add(foreignLabel);
                JLabel passLabel = new JLabel("CHECK");
                passLabel.setFont(new Font("myfont", Font.BOLD, 10));
                checkPanel.add(passLabel);
                panelContent.add(columnLabelPanel);
                panelContent.add(typeColumnPanel);
                panelContent.add(primaryKeyPanel);
                panelContent.add(uniquePanel);
                panelContent.add(checkPanel);

                // Array initialisations and panel
                owner.conditionPanels = new JPanel[owner.rowCount];
                owner.operatorPanels = new JPanel[owner.rowCount];
                owner.valuePanels = new JPanel[owner.rowCount];
                owner.fieldPanels = new JPanel[owner.rowCount];
                owner.rowPanels = new JPanel[owner.rowCount];
                owner.fieldLabels = new JLabel[owner.rowCount];
                owner.columnTypeLabels = new JLabel[owner.rowCount];
                owner.valueFields = new JTextField[owner.rowCount];
                owner.primaryKeyChecks = new JCheckBox[owner.rowCount];
                owner.uniqueChecks = new JCheckBox[owner.rowCount];
                owner.checkChecks = new JCheckBox[owner.rowCount];
                owner.operatorCombos = new JComboBox[owner.rowCount];
                owner.conditionBoxes = new Box[owner.rowCount];
                owner.yearCombos = new JComboBox[owner.rowCount];
                owner.monthCombos = new JComboBox[owner.rowCount];
                owner.dayCombos = new JComboBox[owner.rowCount];
                owner.hourCombos = new JComboBox[owner.rowCount];
                owner.minuteCombos = new JComboBox[owner.rowCount];
                owner.secondCombos = new JComboBox[owner.rowCount];
                owner.dateTimeBoxes = new Box[owner.rowCount];

                // JDBC column numbers start at 1, hence i runs from 1 to rowCount and array slots
                // are i - 1; with 3 columns, slots 0, 1 and 2 are filled.
                for (int i = 1; i <= owner.rowCount; i++) {
                    String fieldText = owner.tableMetaData.getColumnLabel(i);
                    // The database type name, such as text, int8, date, time or timestamp, decides
                    // which operator list, check boxes and value editor the row gets.
                    String operatorSelected = owner.tableMetaData.getColumnTypeName(i);

                    owner.conditionPanels[i - 1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                    owner.operatorPanels[i - 1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                    owner.valuePanels[i - 1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                    owner.fieldPanels[i - 1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                    owner.rowPanels[i - 1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                    owner.fieldLabels[i - 1] = new JLabel(fieldText);
                    owner.fieldLabels[i - 1].setFont(new Font("myfont", Font.ITALIC, 12));
                    owner.columnTypeLabels[i - 1] = new JLabel(operatorSelected);
                    owner.columnTypeLabels[i - 1].setFont(new Font("myfont", Font.ITALIC, 12));
                    owner.valueFields[i - 1] = new JTextField();
                    // Value fields, operator combos and date/time boxes all start hidden, and this
                    // method never makes them visible.
                    owner.valueFields[i - 1].setVisible(false);
                    owner.valueFields[i - 1].setPreferredSize(new Dimension(50, columnHeight));
                    owner.yearCombos[i - 1] = new JComboBox();
                    owner.yearCombos[i - 1].setEditable(true);

                    // The "yyyy" entry comes first as a prompt, followed by the years 1900 to 2100
                    // as Integer items; the combo is editable, so other text can be typed.
                    owner.yearCombos[i - 1].addItem("yyyy");

                    for (int j = 1900; j <= 2100; j++) {
                        owner.yearCombos[i - 1].addItem(j);
                    }

                    // The month, day, hour, minute and second combos start from the owner's shared
                    // value arrays; the loops after them append 10 up to 31, 23, 59 and 59 as
                    // Integer items.
                    owner.monthCombos[i - 1] = new JComboBox(owner.monthValues);
                    owner.monthCombos[i - 1].setEditable(true);
                    owner.dayCombos[i - 1] = new JComboBox(owner.dayValues);
                    owner.dayCombos[i - 1].setEditable(true);

                    for (int j = 10; j <= 31; j++) {
                        owner.dayCombos[i - 1].addItem(j);
                    }

                    owner.hourCombos[i - 1] = new JComboBox(owner.hourValues);
                    owner.hourCombos[i - 1].setEditable(true);

                    for (int j = 10; j <= 23; j++) {
                        owner.hourCombos[i - 1].addItem(j);
                    }

                    owner.minuteCombos[i - 1] = new JComboBox(owner.minuteValues);
                    owner.minuteCombos[i - 1].setEditable(true);

                    for (int j = 10; j <= 59; j++) {
                        owner.minuteCombos[i - 1].addItem(j);
                    }

                    owner.secondCombos[i - 1] = new JComboBox(owner.secondValues);
                    owner.secondCombos[i - 1].setEditable(true);

                    for (int j = 10; j <= 59; j++) {
                        owner.secondCombos[i - 1].addItem(j);
                    }

                    owner.yearCombos[i - 1].setPreferredSize(new Dimension(50, columnHeight));
                    owner.monthCombos[i - 1].setPreferredSize(new Dimension(50, columnHeight));
                    owner.dayCombos[i - 1].setPreferredSize(new Dimension(50, columnHeight));
                    owner.hourCombos[i - 1].setPreferredSize(new Dimension(50, columnHeight));
                    owner.minuteCombos[i - 1].setPreferredSize(new Dimension(50, columnHeight));
                    owner.secondCombos[i - 1].setPreferredSize(new Dimension(50, columnHeight));
                    // Glue added first pushes the date/time combos to the right end of the box.
                    owner.dateTimeBoxes[i - 1] = Box.createHorizontalBox();
                    owner.dateTimeBoxes[i - 1].add(Box.createHorizontalGlue());
                    owner.dateTimeBoxes[i - 1].setVisible(false);
                    owner.primaryKeyChecks[i - 1] = new JCheckBox();
                    owner.uniqueChecks[i - 1] = new JCheckBox();
                    owner.checkChecks[i - 1] = new JCheckBox();

                    // Operator choices depend on whether the column is text
                    if (operatorSelected.equals("text")) {
                        owner.operatorCombos[i - 1] = new JComboBox(owner.textOperators);
                        owner.operatorCombos[i - 1].setVisible(false);
                    } else {
                        // Every type name other than exactly "text", varchar included, takes the
                        // comparison operator list.
                        owner.operatorCombos[i - 1] = new JComboBox(owner.comparisonOperators);
                        owner.operatorCombos[i - 1].setVisible(false);
                    }

                    // No constraint check boxes for int8 columns
                    if (operatorSelected.equals("int8")) {
                        // The boxes are hidden but still placed in the row, so int8 rows keep all
                        // their grid cells.
                        owner.primaryKeyChecks[i - 1].setVisible(false);
                        owner.uniqueChecks[i - 1].setVisible(false);
                        owner.checkChecks[i - 1].setVisible(false);
                    }

                    // Building row
                    owner.conditionPanels[i - 1].add(owner.fieldLabels[i - 1]);
                    owner.operatorPanels[i - 1].add(owner.columnTypeLabels[i - 1]);
                    owner.valuePanels[i - 1].add(owner.primaryKeyChecks[i - 1]);
                    owner.fieldPanels[i - 1].add(owner.uniqueChecks[i - 1]);
                    // The condition box lines up the CHECK box, the operator combo and the value
                    // editor with 10-pixel gaps; only the editor chosen below depends on the
                    // column type.
                    owner.conditionBoxes[i - 1] = Box.createHorizontalBox();
                    owner.conditionBoxes[i - 1].add(Box.createHorizontalGlue());
                    owner.conditionBoxes[i - 1].add(owner.checkChecks[i - 1]);
                    owner.conditionBoxes[i - 1].add(Box.createHorizontalStrut(10));
                    owner.conditionBoxes[i - 1].add(owner.operatorCombos[i - 1]);
                    owner.conditionBoxes[i - 1].add(Box.createHorizontalStrut(10));

                    //Date handling
                    if (operatorSelected.equals("date")) {
                        // A date row shows year, month and day; its hour, minute and second combos
                        // still exist in the arrays but are never placed.
                        owner.dateTimeBoxes[i - 1].add(owner.yearCombos[i - 1]);
                        owner.dateTimeBoxes[i - 1].add(owner.monthCombos[i - 1]);
                        owner.dateTimeBoxes[i - 1].add(owner.dayCombos[i - 1]);
                        owner.conditionBoxes[i - 1].add(owner.dateTimeBoxes[i - 1]);
                    } else if (operatorSelected.equals("time")) {
                        owner.dateTimeBoxes[i - 1].add(owner.hourCombos[i - 1]);
                        owner.dateTimeBoxes[i - 1].add(owner.minuteCombos[i - 1]);
                        owner.dateTimeBoxes[i - 1].add(owner.secondCombos[i - 1]);
                        owner.conditionBoxes[i - 1].add(owner.dateTimeBoxes[i - 1]);
                    } else if (operatorSelected.equals("timestamp")) {
                        owner.dateTimeBoxes[i - 1].add(owner.yearCombos[i - 1]);
                        owner.dateTimeBoxes[i - 1].add(owner.monthCombos[i - 1]);
                        owner.dateTimeBoxes[i - 1].add(owner.dayCombos[i - 1]);
                        owner.dateTimeBoxes[i - 1].add(owner.hourCombos[i - 1]);
                        owner.dateTimeBoxes[i - 1].add(owner.minuteCombos[i - 1]);
                        owner.dateTimeBoxes[i - 1].add(owner.secondCombos[i - 1]);
                        owner.conditionBoxes[i - 1].add(owner.dateTimeBoxes[i - 1]);
                    } else {
                        // Any other type, including text and int8, gets the free-form value field.
                        owner.conditionBoxes[i - 1].add(owner.valueFields[i - 1]);
                    }

                    owner.rowPanels[i - 1].add(owner.conditionBoxes[i - 1]);

                    // Columns whose label ends with "extension" are not shown
                    if (!fieldText.endsWith("extension")) {

                        // Adding components into layout
                        panelContent.add(owner.conditionPanels[i - 1]);
                        panelContent.add(owner.operatorPanels[i - 1]);
                        panelContent.add(owner.valuePanels[i - 1]);
                        panelContent.add(owner.fieldPanels[i - 1]);
                        panelContent.add(owner.rowPanels[i - 1]);
                    }

                    // The listener is given this action and the 1-based column number i, not the
                    // array slot i - 1.
                    owner.checkChecks[i - 1].addActionListener(new CheckboxVisibilityListener(this, i));
                }
                // Closing the statement releases its result set; the connection stays open in
                // easydb_en.connection.
                statement.close();

                // The grid and then the button row are appended to listPanel, which is what the
                // child frame displays.
                owner.listPanel.add(panelContent);

                // Building a panel that contains a row of buttons
                JPanel bottomPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
                // Glue, the back button, a 200-pixel strut and the add-constraint button make up
                // the command row.
                Box layoutBoxCommandButtons;
                layoutBoxCommandButtons = Box.createHorizontalBox();
                layoutBoxCommandButtons.add(Box.createHorizontalGlue());
                layoutBoxCommandButtons.add(owner.backButton);
                layoutBoxCommandButtons.add(Box.createHorizontalStrut(200));
                layoutBoxCommandButtons.add(owner.addConstraintButton);
                bottomPanel.add(layoutBoxCommandButtons);
                owner.listPanel.add(bottomPanel);

                // The shared child frame is pointed at a scroll pane over listPanel and resized to
                // 1280 by 770 at the screen origin.
                easydb_en.childFrame.setContentPane(new JScrollPane(owner.listPanel));
                easydb_en.childFrame.setSize(1280, 770);
                easydb_en.childFrame.setLocation(0, 0);
                // Both button listeners receive this action; they are attached only after the
                // layout succeeds, so a run that throws earlier adds neither.
                owner.backButton.addActionListener(new AddConstraintBackListenerEn(this));
                owner.addConstraintButton.addActionListener(new AddConstraintListenerEn(this));
            } catch (ClassNotFoundException e1) {
                // Each handler opens a new 900 by 160 window at (200, 100) that shows the message.
                JFrame frame = new JFrame();
                frame.setIconImage(owner.logoIcon.getImage());
                frame.setVisible(true);
                frame.setTitle("Result add constraint");
                frame.setContentPane(new JScrollPane(new MessagePanel(e1.getMessage())));
                frame.setSize(900, 160);
                frame.setLocation(200, 100);
            } catch (SQLException e1) {
                JFrame frame = new JFrame();
                frame.setIconImage(owner.logoIcon.getImage());
                frame.setVisible(true);
                frame.setTitle("Result add constraint");
                frame.setContentPane(new JScrollPane(new MessagePanel(e1.getMessage())));
                frame.setSize(900, 160);
                frame.setLocation(200, 100);
            } catch (OutOfMemoryError e1) {
                // OutOfMemoryError is an Error rather than an Exception, so it needs its own
                // catch; this window and the index one get no title.
                JFrame frame = new JFrame();
                frame.setIconImage(owner.logoIcon.getImage());
                frame.setVisible(true);
                frame.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
                frame.setSize(900, 160);
                frame.setLocation(200, 100);
            } catch (IndexOutOfBoundsException e1) {
                // This also catches ArrayIndexOutOfBoundsException, such as a combo entry with no
                // space for parts[1].
                JFrame frame = new JFrame();
                frame.setIconImage(owner.logoIcon.getImage());
                frame.setVisible(true);
                frame.setContentPane(new JScrollPane(new MessagePanel("Index out error. Please try again, or restart Easy database Manager")));
                frame.setSize(900, 160);
                frame.setLocation(200, 100);
            }

        }
       
    }
