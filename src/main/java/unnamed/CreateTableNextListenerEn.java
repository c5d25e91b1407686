/*
 * Handles the Next step of a create-table form. It first checks that a table name and a column
 * count were typed, then builds a seven-column grid with a header row and one row of input widgets
 * per requested column, and installs it in the shared child frame. Every widget is stored in
 * per-row arrays on the CreateTableFormPanel, indexed from 0 to the count minus one, so the
 * per-row, back and create listeners wired here receive this object and can reach row i's widgets
 * through its form field. A count that is not an integer is reported in a separate message frame
 * and leaves the form unchanged.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

final class CreateTableNextListenerEn implements ActionListener {

    /**
     * The form whose fields are checked and filled here; listeners constructed below receive this
     * object rather than the form itself.
     */
    final CreateTableFormPanel form;
    /**
     * Height given to the six date and time combo boxes of each row; text fields take the back
     * button's height instead.
     */
    private int rowHeight;

    CreateTableNextListenerEn(CreateTableFormPanel formPanel, create_table_en createTablePanel, int ROW_HEIGHT) {
        this.form = formPanel;
        this.rowHeight = ROW_HEIGHT;

    }

    /**
     * Runs on each press of Next. A blank name or blank count opens an ErrorDialog and returns
     * before any widget is built; only an exact empty string counts as blank, so a name made of
     * spaces passes.
     */
    public final void actionPerformed(ActionEvent e) {

        if (form.tableNameField.getText().equals("")) {
            new ErrorDialog("Error!!!", "Please enter the table name");

            return;
        }

        if (form.columnCountField.getText().equals("")) {
            new ErrorDialog("Error!!!", "Please enter the column number of the table");

            return;
        }

        // Each catch below opens a new frame holding a MessagePanel instead of showing the grid;
        // NumberFormatException comes from parsing the column count.
        try {
            // Zero rows with seven columns lets GridLayout add rows as needed, so every seven
            // components added make one row: the header row first, then one row per column. For a
            // count of 3 the grid has 4 rows of 7 cells.
            JPanel rootPanel = new JPanel(new GridLayout(0, 7));


            JPanel columnPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel namePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel typePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel primaryPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel uniquePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel notNullPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel extrasPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

            // Text fields get this height so they line up with the buttons.
            int components_height = form.backButton.getPreferredSize().height;

            // Header cells are added in the same order as each row's cells below, so every heading
            // sits above the matching widgets.
            JLabel cellLabel = new JLabel("N\u00b0");
            cellLabel.setFont(new Font("myfont", Font.BOLD, 10));
            columnPanel.add(cellLabel);
            JLabel columnLabel = new JLabel("Name");
            columnLabel.setFont(new Font("myfont", Font.BOLD, 10));
            namePanel.add(columnLabel);
            JLabel typeLabel = new JLabel("Type");
            typeLabel.setFont(new Font("myfont", Font.BOLD, 10));
            typePanel.add(typeLabel);
            JLabel primaryLabel = new JLabel("PRIMARY KEY");
            primaryLabel.setFont(new Font("myfont", Font.BOLD, 10));
            primaryPanel.add(primaryLabel);
            JLabel uniqueLabel = new JLabel("UNIQUE");
            uniqueLabel.setFont(new Font("myfont", Font.BOLD, 10));
            uniquePanel.add(uniqueLabel);
            JLabel notnullLabel = new JLabel("NOT NULL");
            notnullLabel.setFont(new Font("myfont", Font.BOLD, 10));
            notNullPanel.add(notnullLabel);
            JLabel checkLabel = new JLabel("CHECK");
            checkLabel.setFont(new Font("myfont", Font.BOLD, 10));
            extrasPanel.add(checkLabel);

            rootPanel.add(columnPanel);
            rootPanel.add(namePanel);
            rootPanel.add(typePanel);
            rootPanel.add(primaryPanel);
            rootPanel.add(uniquePanel);
            rootPanel.add(notNullPanel);
            rootPanel.add(extrasPanel);


            int rowNumber;


            // Parsed only after the header is built. A non-numeric value throws here, the partly
            // built grid is dropped, and the form keeps its previous arrays and rowCount. A count
            // of 0 leaves just the header row.
            rowNumber = Integer.parseInt(form.columnCountField.getText());
            form.rowCount = rowNumber;


            // Fresh arrays replace any left from an earlier press, each sized to the column count,
            // so index i in every array refers to the same row.
            form.columnPanels = new JPanel[rowNumber];
            form.namePanels = new JPanel[rowNumber];
            form.typePanels = new JPanel[rowNumber];
            form.primaryKeyPanels = new JPanel[rowNumber];
            form.uniquePanels = new JPanel[rowNumber];
            form.notNullPanels = new JPanel[rowNumber];
            form.extraPanels = new JPanel[rowNumber];
            form.columnLabels = new JLabel[rowNumber];
            form.nameFields = new JTextField[rowNumber];
            form.valueFields = new JTextField[rowNumber];
            form.typeCombos = new JComboBox[rowNumber];
            form.operatorCombos = new JComboBox[rowNumber];
            form.primaryKeyChecks = new JCheckBox[rowNumber];
            form.uniqueChecks = new JCheckBox[rowNumber];
            form.notNullChecks = new JCheckBox[rowNumber];
            form.checkChecks = new JCheckBox[rowNumber];
            form.columnBoxes = new Box[rowNumber];
            form.dayCombos = new JComboBox[rowNumber];
            form.monthCombos = new JComboBox[rowNumber];
            form.yearCombos = new JComboBox[rowNumber];
            form.hourCombos = new JComboBox[rowNumber];
            form.minuteCombos = new JComboBox[rowNumber];
            form.secondCombos = new JComboBox[rowNumber];
            form.extraBoxes = new Box[rowNumber];

            for (int i = 0; i < rowNumber; i++) {
                form.columnPanels[i] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                form.namePanels[i] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                form.typePanels[i] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                form.primaryKeyPanels[i] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                form.uniquePanels[i] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                form.notNullPanels[i] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                form.extraPanels[i] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                // Labels count from 1 while the array index starts at 0, so row i = 0 shows
                // column1.
                form.columnLabels[i] = new JLabel("column" + (i + 1));
                form.columnLabels[i].setFont(new Font("myfont", Font.ITALIC, 12));
                form.nameFields[i] = new JTextField();
                form.valueFields[i] = new JTextField();
                form.typeCombos[i] = new JComboBox(form.typeNames);

                // The operator combo and the value field start hidden. The operator combo sits in
                // the row's CHECK cell, and the listener attached to that row's CHECK box receives
                // the row index.
                form.operatorCombos[i] = new JComboBox();
                form.operatorCombos[i].setVisible(false);
                form.valueFields[i].setVisible(false);
                form.nameFields[i].setPreferredSize(new Dimension(150, components_height));
                form.valueFields[i].setPreferredSize(new Dimension(70, components_height));

                // Editable, so a year can also be typed. The list holds the yyyy placeholder and
                // then 1900 through 2100, 202 entries in all.
                form.yearCombos[i] = new JComboBox();
                form.yearCombos[i].setEditable(true);
                form.yearCombos[i].addItem("yyyy");
                for (int j = 1900; j <= 2100; j++) {
                    form.yearCombos[i].addItem(j);
                }

                form.monthCombos[i] = new JComboBox(form.monthItems);
                form.monthCombos[i].setEditable(true);

                // The day, hour, minute and second combos each start from an item array on the
                // form and then get the integers from 10 up to a limit appended: 31 for days, 23
                // for hours, 59 for minutes and seconds. For days that adds 22 entries.
                form.dayCombos[i] = new JComboBox(form.dayItems);
                form.dayCombos[i].setEditable(true);
                for (int j = 10; j <= 31; j++) {
                    form.dayCombos[i].addItem(j);
                }

                form.hourCombos[i] = new JComboBox(form.hourItems);
                form.hourCombos[i].setEditable(true);
                for (int j = 10; j <= 23; j++) {
                    form.hourCombos[i].addItem(j);
                }

                form.minuteCombos[i] = new JComboBox(form.minuteItems);
                form.minuteCombos[i].setEditable(true);
                for (int j = 10; j <= 59; j++) {
                    form.minuteCombos[i].addItem(j);
                }

                form.secondCombos[i] = new JComboBox(form.secondItems);
                form.secondCombos[i].setEditable(true);
                for (int j = 10; j <= 59; j++) {
                    form.secondCombos[i].addItem(j);
                }

                // All six date and time combos are 50 pixels wide and rowHeight tall.
                form.yearCombos[i].setPreferredSize(new Dimension(50, rowHeight));
                form.monthCombos[i].setPreferredSize(new Dimension(50, rowHeight));
                form.dayCombos[i].setPreferredSize(new Dimension(50, rowHeight));
                form.hourCombos[i].setPreferredSize(new Dimension(50, rowHeight));
                form.minuteCombos[i].setPreferredSize(new Dimension(50, rowHeight));
                form.secondCombos[i].setPreferredSize(new Dimension(50, rowHeight));
                // Holds only glue and starts hidden.
                form.extraBoxes[i] = Box.createHorizontalBox();
                form.extraBoxes[i].add(Box.createHorizontalGlue());

                form.extraBoxes[i].setVisible(false);
                form.primaryKeyChecks[i] = new JCheckBox();
                form.uniqueChecks[i] = new JCheckBox();
                form.notNullChecks[i] = new JCheckBox();
                form.checkChecks[i] = new JCheckBox();
                // Content of the CHECK cell: leading glue pushes right the CHECK box, a 10-pixel
                // gap, the hidden operator combo and another gap.
                form.columnBoxes[i] = Box.createHorizontalBox();
                form.columnBoxes[i].add(Box.createHorizontalGlue());
                form.columnBoxes[i].add(form.checkChecks[i]);
                form.columnBoxes[i].add(Box.createHorizontalStrut(10));
                form.columnBoxes[i].add(form.operatorCombos[i]);
                form.columnBoxes[i].add(Box.createHorizontalStrut(10));

                // The row index i lets the listener address this row's widgets in the form's
                // arrays.
                form.checkChecks[i].addActionListener(new OperatorSelectionListenerEn(this, i));
                form.columnPanels[i].add(form.columnLabels[i]);
                form.namePanels[i].add(form.nameFields[i]);
                form.typePanels[i].add(form.typeCombos[i]);
                form.primaryKeyPanels[i].add(form.primaryKeyChecks[i]);
                form.uniquePanels[i].add(form.uniqueChecks[i]);
                form.notNullPanels[i].add(form.notNullChecks[i]);
                form.extraPanels[i].add(form.columnBoxes[i]);
                // Seven cells per row, in header order, keep the grid aligned; adding any other
                // number would shift every later row.
                rootPanel.add(form.columnPanels[i]);
                rootPanel.add(form.namePanels[i]);
                rootPanel.add(form.typePanels[i]);
                rootPanel.add(form.primaryKeyPanels[i]);
                rootPanel.add(form.uniquePanels[i]);
                rootPanel.add(form.notNullPanels[i]);
                rootPanel.add(form.extraPanels[i]);
            }
            // The grid goes into the form's content panel, followed by a row holding the back and
            // create buttons 250 pixels apart.
            form.contentPanel.add(rootPanel);
            JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            Box buttonBox = Box.createHorizontalBox();
            buttonBox.add(Box.createHorizontalGlue());
            buttonBox.add(form.backButton);
            buttonBox.add(Box.createHorizontalStrut(250));
            buttonBox.add(form.createButton);
            southPanel.add(buttonBox);
            form.contentPanel.add(southPanel);
            // The form is wrapped in a scroll pane so long column lists can be scrolled, and the
            // shared child frame grows to 1280 by 770 at the top-left corner.
            easydb_en.childFrame.setContentPane(new JScrollPane(form.contentPanel));
            easydb_en.childFrame.setSize(1280, 770);
            easydb_en.childFrame.setLocation(0, 0);
            // Both buttons get listeners built from this object, so they see the arrays just
            // filled.
            form.backButton.addActionListener(new CreateTableBackListenerEn(this));
            form.createButton.addActionListener(new CreateTableListener(this));
        } catch (NumberFormatException nfe) {
            // Reports a column count that is not a whole number; the child frame is left as it
            // was.
            JFrame f1 = new JFrame();
            f1.setVisible(true);
            f1.setTitle("Result create table");
            MessagePanel logPanel = new MessagePanel("Please enter a number for the column number of table");
            f1.setContentPane(new JScrollPane(logPanel));
            f1.setSize(800, 150);
            f1.setLocation(200, 100);
        }
        catch (OutOfMemoryError err) {
            JFrame f1 = new JFrame();
            f1.setVisible(true);
            MessagePanel logPanel = new MessagePanel("Insufficient java memory");
            f1.setContentPane(new JScrollPane(logPanel));
            f1.setSize(600, 150);
            f1.setLocation(200, 100);

        }
        catch (IndexOutOfBoundsException ioe) {
            JFrame f1 = new JFrame();
            f1.setVisible(true);
            MessagePanel logPanel = new MessagePanel("Index out error. Please try again, or restart Easy database Manager");
            f1.setContentPane(new JScrollPane(logPanel));
            f1.setSize(600, 150);
            f1.setLocation(200, 100);

        }
    }
}
