/*
 * Runs a search over one PostgreSQL table chosen on the form. It reopens the shared connection in
 * easydb_en.connection and builds a select from the column panel's check boxes, operator combos
 * and value fields, binding every condition value as a parameter. The result is laid out in a new
 * grid frame and also written to an HTML table and two tab-separated files in the tampon folder,
 * with large-object columns saved as files and shown as links. Row count, column count, sort
 * direction and the result frame are stored back on form.chooserPanel. Each row's Delete, Modify
 * and Save listeners share the cell arrays and result metadata with this action.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import org.postgresql.PGConnection;
import org.postgresql.largeobject.LargeObject;
import org.postgresql.largeobject.LargeObjectManager;

/**
 * "Submit request" of the English query screen, the twin of QueryRunListener: runs the select
 * built from QueryFieldsListenerEn's rows, writes tampon/out.html, tableur.xls and tableur.ods, and shows the
 * result with Delete / Modify / Save on each row.
 */
final class SearchAction implements ActionListener {
    /**
     * Source of every input widget read below; its chooserPanel also receives the counts, sort
     * direction and frame this action produces.
     */
    final QueryFieldsListenerEn form;

    SearchAction(QueryFieldsListenerEn form) {
        this.form = form;
    }

    // Resolves a file name below the given folder and rejects names that lead outside of it
    private static String fileInside(String baseDir, String name) throws IOException {
        // Canonical paths resolve "." and ".." steps, so the prefix test below compares real
        // locations rather than raw text.
        File base = new File(baseDir).getCanonicalFile();
        File target = new File(base, name).getCanonicalFile();
        // Rejects the folder itself and any path outside it; for example, a name of "../x.pdf"
        // under tampon resolves beside tampon, fails startsWith, and raises IOException.
        if (target.equals(base) || !target.toPath().startsWith(base.toPath())) {
            throw new IOException("Invalid file name : " + name);
        }
        // Returns the joined name as given, not the canonical path, so callers get "tampon/"
        // followed by the name.
        return baseDir + "/" + name;
    }

    public final void actionPerformed(ActionEvent event) {
        File tempDir = new File("tampon");
        // Every entry in tampon is deleted first so that attachments and exports from an earlier
        // search are not mixed with this one's output.
        for (String name : tempDir.list()) {
            File file = new File("tampon/" + name);
            file.delete();
        }
        String selectedFields = "";
        String selectedColumns = "";
        // Starts as "where " and is reset to an empty string when no condition box is ticked, so
        // the query then has no filter.
        String whereClause = "where ";
        // Values of the where clause, bound in order to its ? markers
        List<String> whereValues = new ArrayList<String>();
        // Counts ticked condition boxes; it decides whether the where clause is kept at all.
        int selectedCount = 0;
        // Reset because the count loop further down increments it once per matching row.
        this.form.chooserPanel.rowCount = 0;
        try {
            String database = this.form.chooserPanel.databaseCombo.getSelectedItem().toString();
            // The database and table names used in the URL and queries are the second
            // space-separated token of each combo item, so an item "x sales" yields "sales".
            String[] databaseTokens = database.split(" ");
            String table = this.form.chooserPanel.tableCombo.getSelectedItem().toString();
            String[] tableTokens = table.split(" ");
            // Loads the driver class; a ClassNotFoundException ends up in the first outer catch.
            Class.forName("org.postgresql.Driver");

            // Open database connection
            if (easydb_en.connection != null) easydb_en.connection.close();
            // Host, port, user and password come from DatabaseHelper's static fields; urlHost
            // formats the host for the URL.
            easydb_en.connection = DriverManager.getConnection(
                    "jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host) + ":" + DatabaseHelper.port + "/" + databaseTokens[1],
                    DatabaseHelper.user,
                    DatabaseHelper.password
            );

            Statement statement = easydb_en.connection.createStatement();
            // This select is only used for its metadata: the column count and per-column type
            // names drive the loop over the panel's arrays, which are indexed by 0-based column
            // position.
            ResultSet resultSet = statement.executeQuery("Select * from " + tableTokens[1]);
            ResultSetMetaData metaData = resultSet.getMetaData();

            for (int col = 0; col < metaData.getColumnCount(); col++) {
                // Build selected fields list
                if (this.form.chooserPanel.enableBoxes[col].isSelected()) {
                    // An int8 column is handled as a large-object oid, so the label after it is
                    // added too; a table with doc (int8) then docextension yields
                    // "doc,docextension," and the extension column always travels with its blob.
                    if (metaData.getColumnTypeName(col + 1).equals("int8")) {
                        selectedFields = selectedFields + this.form.chooserPanel.columnLabels[col].getText() + "," +
                                this.form.chooserPanel.columnLabels[col + 1].getText() + ",";
                    } else {
                        selectedFields = selectedFields + this.form.chooserPanel.columnLabels[col].getText() + ",";
                    }
                }
                // Build WHERE clause conditions; a ticked AND box joins with AND, otherwise OR
                if (this.form.chooserPanel.selectBoxes[col].isSelected()) {
                    // The connector is appended after each condition, so a condition's own AND box
                    // decides how it joins the next one; the dangling last connector is trimmed
                    // after the loop.
                    String connector = this.form.chooserPanel.negateBoxes[col].isSelected() ? " AND " : " OR ";
                    // Non-text columns use the operator combo's text directly between the column
                    // name and the "?" marker.
                    if (!this.form.chooserPanel.typeLabels[col].getText().equals("text")) {
                        whereClause = whereClause +
                                this.form.chooserPanel.resultLabels[col].getText() +
                                this.form.chooserPanel.operatorCombos[col].getSelectedItem().toString() +
                                "?" + connector;
                        if (this.form.chooserPanel.typeLabels[col].getText().equals("date")) {
                            // A date value is the three date combos joined with slashes; time uses
                            // three other combos joined with colons, and a timestamp is the date
                            // text, a space and the time text.
                            whereValues.add(
                                    this.form.chooserPanel.sortCombos[col].getSelectedItem().toString() +
                                    "/" +
                                    this.form.chooserPanel.matchCombos[col].getSelectedItem().toString() +
                                    "/" +
                                    this.form.chooserPanel.typeCombos[col].getSelectedItem().toString());
                        } else if (this.form.chooserPanel.typeLabels[col].getText().equals("time")) {
                            whereValues.add(
                                    this.form.chooserPanel.columnCombos[col].getSelectedItem().toString() +
                                    ":" +
                                    this.form.chooserPanel.orderCombos[col].getSelectedItem().toString() +
                                    ":" +
                                    this.form.chooserPanel.limitCombos[col].getSelectedItem().toString());
                        } else if (this.form.chooserPanel.typeLabels[col].getText().equals("timestamp")) {
                            whereValues.add(
                                    this.form.chooserPanel.sortCombos[col].getSelectedItem().toString() +
                                    "/" +
                                    this.form.chooserPanel.matchCombos[col].getSelectedItem().toString() +
                                    "/" +
                                    this.form.chooserPanel.typeCombos[col].getSelectedItem().toString() +
                                    " " +
                                    this.form.chooserPanel.columnCombos[col].getSelectedItem().toString() +
                                    ":" +
                                    this.form.chooserPanel.orderCombos[col].getSelectedItem().toString() +
                                    ":" +
                                    this.form.chooserPanel.limitCombos[col].getSelectedItem().toString());
                        } else {
                            // Any other type takes the typed field after requete_en.removeSpaces.
                            whereValues.add(requete_en.removeSpaces(this.form.chooserPanel.valueFields[col].getText()));
                        }
                    } else {
                        // Text columns are compared case-insensitively by lowering both the column
                        // and the value.
                        String value = this.form.chooserPanel.valueFields[col].getText().toLowerCase();
                        // Operator index 0 is equality, 1 is starts-with, 2 is ends-with and 3 is
                        // contains; typing "Par" with index 3 binds "%par%" against lower(column).
                        // Other indices add no condition.
                        if (this.form.chooserPanel.operatorCombos[col].getSelectedIndex() == 0) {
                            whereClause = whereClause + "lower(" + this.form.chooserPanel.resultLabels[col].getText() + ")" + " = ?" + connector;
                            whereValues.add(value);
                        }
                        if (this.form.chooserPanel.operatorCombos[col].getSelectedIndex() == 1) {
                            whereClause = whereClause + "lower(" + this.form.chooserPanel.resultLabels[col].getText() + ")" + " LIKE ?" + connector;
                            whereValues.add(value + "%");
                        }
                        if (this.form.chooserPanel.operatorCombos[col].getSelectedIndex() == 2) {
                            whereClause = whereClause + "lower(" + this.form.chooserPanel.resultLabels[col].getText() + ")" + " LIKE ?" + connector;
                            whereValues.add("%" + value);
                        }
                        if (this.form.chooserPanel.operatorCombos[col].getSelectedIndex() == 3) {
                            whereClause = whereClause + "lower(" + this.form.chooserPanel.resultLabels[col].getText() + ")" + " LIKE ?" + connector;
                            whereValues.add("%" + value + "%");
                        }
                    }
                    // Counted for every ticked condition box, whichever branch built it.
                    selectedCount++;
                }
            }

            // Validate selection
            if (selectedFields.equals("")) {
                // The dialog does not stop the method; selectedColumns stays empty and the select
                // is still prepared.
                new ErrorDialog("Error!!!", "Please choose the columns to display");
            } else {
                // Drops the trailing comma, so "a,b," becomes "a,b".
                selectedColumns = selectedFields.substring(0, selectedFields.length() - 1);
            }

            if (selectedCount > 0) {
                // Trims the final connector by its length: four characters for " OR ", five for "
                // AND ", so "where a=? OR " becomes "where a=?".
                if (whereClause.endsWith(" OR ")) {
                    whereClause = whereClause.substring(0, whereClause.length() - 4);
                } else if (whereClause.endsWith(" AND ")) {
                    whereClause = whereClause.substring(0, whereClause.length() - 5);
                }
            } else {
                whereClause = "";
            }

            // Only the first letter of the sort combo item matters: "a" gives asc, anything else
            // desc.
            if (this.form.chooserPanel.sortOrderCombo.getSelectedItem().toString().startsWith("a")) {
                this.form.chooserPanel.selectedName = "asc";
            } else {
                this.form.chooserPanel.selectedName = "desc";
            }

            // Column list, table name and order column come from widget text; only the condition
            // values go through "?" markers.
            PreparedStatement preparedStatement = easydb_en.connection.prepareStatement(
                    "select " + selectedColumns + " from " + tableTokens[1] + " " + whereClause + " order by " +
                            this.form.chooserPanel.filterCombo.getSelectedItem().toString() + " " + this.form.chooserPanel.selectedName);
            // JDBC parameters are 1-based, hence value + 1.
            for (int value = 0; value < whereValues.size(); value++) {
                // bound untyped so PostgreSQL infers the column type, as with a quoted literal
                preparedStatement.setObject(value + 1, whereValues.get(value), Types.OTHER);
            }
            ResultSet displayResult = preparedStatement.executeQuery();
            ResultSetMetaData displayMeta = displayResult.getMetaData();

            // Number of displayed columns, extension columns included; it sizes the header and row
            // panel arrays and the cell grid.
            this.form.chooserPanel.columnCount = displayMeta.getColumnCount();
            // The same query without ordering is run just to count rows, because the per-row
            // button and cell arrays below must be sized before the display result is read.
            PreparedStatement countStatement = easydb_en.connection.prepareStatement(
                    "select " + selectedColumns + " from " + tableTokens[1] + " " + whereClause);
            for (int value = 0; value < whereValues.size(); value++) {
                countStatement.setObject(value + 1, whereValues.get(value), Types.OTHER);
            }
            resultSet = countStatement.executeQuery();
            while (resultSet.next()) {
                this.form.chooserPanel.rowCount++;
            }

            // Extension columns get no grid cell, so they are counted to shrink the grid width.
            int extensionCount = 0;
            for (int col = 1; col <= this.form.chooserPanel.columnCount; col++) {
                if (displayMeta.getColumnLabel(col).endsWith("extension")) {
                    extensionCount++;
                }
            }

            // Grid width is displayed columns minus extension columns plus one for the buttons;
            // four columns with one extension give four grid columns.
            JPanel resultPanel = new JPanel(new GridLayout(0, this.form.chooserPanel.columnCount - extensionCount + 1));
            JPanel[] headerPanels = new JPanel[this.form.chooserPanel.columnCount + 1];
            // Empty header over the button column; it is added after the other headers, matching
            // each row's button panel being added last.
            headerPanels[0] = new JPanel();
            headerPanels[0].setPreferredSize(new Dimension(20, 10));
            headerPanels[0].add(new JLabel(""));
            // Reused for every row; panels already added to the grid stay there when a slot is
            // overwritten.
            JPanel[] rowPanels = new JPanel[this.form.chooserPanel.columnCount + 1];
            // These per-row arrays are all indexed by the row counter named column, sized from the
            // counting query.
            JButton[] deleteButtons = new JButton[this.form.chooserPanel.rowCount];
            JButton[] modifyButtons = new JButton[this.form.chooserPanel.rowCount];
            JButton[] saveButtons = new JButton[this.form.chooserPanel.rowCount];
            JButton[] yesButtons = new JButton[this.form.chooserPanel.rowCount];
            JButton[] noButtons = new JButton[this.form.chooserPanel.rowCount];
            JFrame[] confirmFrames = new JFrame[this.form.chooserPanel.rowCount];
            JPanel[] confirmPanels = new JPanel[this.form.chooserPanel.rowCount];
            JPanel[] buttonPanels = new JPanel[this.form.chooserPanel.rowCount];
            JLabel[] confirmLabels = new JLabel[this.form.chooserPanel.rowCount];
            // Holds each row's cell widget, a JTextField or an ExternalLinkLabel, by 0-based
            // column; the row listeners receive this array.
            Object[][] cellFields = new Object[this.form.chooserPanel.rowCount][this.form.chooserPanel.columnCount];

            try {
                File htmlFile = new File("tampon/out.html");
                FileWriter htmlWriter = new FileWriter(htmlFile);
                File spreadsheet1 = new File("tampon/tableur.xls");
                // The .xls and .ods files get identical tab-separated text.
                FileWriter spreadsheet1Writer = new FileWriter(spreadsheet1);
                File spreadsheet2 = new File("tampon/tableur.ods");
                FileWriter spreadsheet2Writer = new FileWriter(spreadsheet2);
                int rowIndex;
                int column;
                htmlWriter.write("<html><body><table border='yes' width='1000'>");
                for (int headerIndex = 1; headerIndex <= this.form.chooserPanel.columnCount; headerIndex++) {
                    headerPanels[headerIndex] = new JPanel();
                    headerPanels[headerIndex].setPreferredSize(new Dimension(20, 10));
                    headerPanels[headerIndex].setBorder(BorderFactory.createEtchedBorder());
                    headerPanels[headerIndex].add(new JLabel(displayMeta.getColumnLabel(headerIndex)));
                    // Extension columns are kept out of the grid and exports; their values only
                    // supply file name endings.
                    if (!displayMeta.getColumnLabel(headerIndex).endsWith("extension")) {
                        resultPanel.add(headerPanels[headerIndex]);
                        htmlWriter.write("<th>" + displayMeta.getColumnLabel(headerIndex) + "</th>");
                        spreadsheet1Writer.write(displayMeta.getColumnLabel(headerIndex) + "\t");
                        spreadsheet2Writer.write(displayMeta.getColumnLabel(headerIndex) + "\t");
                    }
                }
                resultPanel.add(headerPanels[0]);
                // rowIndex counts visible cells across all rows, not rows; with columns doc,
                // docextension and name, row 0's blob is saved with suffix 0 and row 1's with
                // suffix 2, so file names never repeat.
                rowIndex = 0;
                column = 0;
                while (displayResult.next()) {
                    htmlWriter.write("<tr>");
                    // The newline comes before each row, so the header line ends where the first
                    // row begins and the files have no trailing newline.
                    spreadsheet1Writer.write("\n");
                    spreadsheet2Writer.write("\n");
                    deleteButtons[column] = new WaitCursorButton(this.form.chooserPanel.owner, "Delete");
                    deleteButtons[column].setFont(new Font("myfont", Font.BOLD, 8));
                    yesButtons[column] = new WaitCursorButton(this.form.chooserPanel.owner, "Yes");
                    noButtons[column] = new WaitCursorButton(this.form.chooserPanel.owner, "No");
                    confirmFrames[column] = new JFrame("Confirmation");
                    confirmPanels[column] = new JPanel();
                    buttonPanels[column] = new JPanel();
                    confirmLabels[column] = new JLabel();
                    modifyButtons[column] = new WaitCursorButton(this.form.chooserPanel.owner, "Modify");
                    modifyButtons[column].setFont(new Font("myfont", Font.BOLD, 8));
                    saveButtons[column] = new WaitCursorButton(this.form.chooserPanel.owner, "Save");
                    saveButtons[column].setFont(new Font("myfont", Font.BOLD, 8));
                    // Save starts hidden; the modify and save button arrays are both handed to the
                    // Modify listener.
                    saveButtons[column].setVisible(false);
                    rowPanels[0] = new JPanel();
                    rowPanels[0].setPreferredSize(new Dimension(60, 10));
                    rowPanels[0].add(deleteButtons[column]);
                    rowPanels[0].add(modifyButtons[column]);
                    rowPanels[0].add(saveButtons[column]);
                    for (int index = 1; index <= this.form.chooserPanel.columnCount; index++) {
                        rowPanels[index] = new JPanel();
                        rowPanels[index].setBorder(BorderFactory.createEtchedBorder());
                        if (displayMeta.getColumnTypeName(index).equals("int8")) {
                            // Large objects are read inside a transaction
                            easydb_en.connection.setAutoCommit(false);
                            LargeObjectManager blobManager = ((PGConnection) easydb_en.connection).getLargeObjectAPI();
                            // The int8 value is read as an int and used as the large object's oid.
                            int blobOid = displayResult.getInt(displayMeta.getColumnLabel(index));
                            LargeObject blobStream = blobManager.open(blobOid, LargeObjectManager.READ);
                            // The whole object is read into memory at once; an OutOfMemoryError
                            // here is reported by the inner catch.
                            byte[] blobBytes = new byte[blobStream.size()];
                            blobStream.read(blobBytes, 0, blobStream.size());
                            blobStream.close();
                            // The extension is read from the very next column, so an int8 column
                            // must be followed by its extension column.
                            String extensionView = displayResult.getString(displayMeta.getColumnLabel(index + 1));
                            try {
                                // The file name is table, underscore, column label, rowIndex and
                                // extension; fileInside makes a name that would resolve outside
                                // tampon raise an IOException, which is shown in an error frame.
                                requete_en.writeFile(blobBytes, fileInside("tampon", tableTokens[1] + "_" +
                                        displayMeta.getColumnLabel(index) + rowIndex + extensionView));
                            } catch (IOException e) {
                                JFrame errorFrame = new ResultFrame();
                                errorFrame.setVisible(true);
                                errorFrame.setAlwaysOnTop(true);
                                errorFrame.setContentPane(new JScrollPane(new MessagePanel(e.getMessage())));
                                errorFrame.setSize(600, 150);
                                errorFrame.setLocation(400, 100);
                            } catch (OutOfMemoryError e) {
                                JFrame errorFrame = new JFrame();
                                errorFrame.setVisible(true);
                                errorFrame.setAlwaysOnTop(true);
                                errorFrame.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
                                errorFrame.setSize(600, 150);
                                errorFrame.setLocation(400, 100);
                            } catch (IndexOutOfBoundsException e) {
                                // ignore
                            }
                            // The link uses the same name the file was written under.
                            cellFields[column][index - 1] = new ExternalLinkLabel("Consult", "tampon/" + tableTokens[1] + "_" +
                                    displayMeta.getColumnLabel(index) + rowIndex + extensionView);
                            rowPanels[index].add((ExternalLinkLabel) cellFields[column][index - 1]);
                            // The HTML link is relative because out.html sits in the same tampon
                            // folder as the saved file.
                            htmlWriter.write("<td align='center'><a href='" + tableTokens[1] + "_" +
                                    displayMeta.getColumnLabel(index) + rowIndex + extensionView + "'>Consult</a></td>");
                            spreadsheet1Writer.write("Consult\t");
                            spreadsheet2Writer.write("Consult\t");
                        } else {
                            // Plain cells become read-only, borderless text fields; extension
                            // cells also get one, stored in cellFields but never placed in the
                            // grid.
                            cellFields[column][index - 1] = new JTextField(displayResult.getString(displayMeta.getColumnLabel(index)));
                            ((JTextField) cellFields[column][index - 1]).setEditable(false);
                            ((JTextField) cellFields[column][index - 1]).setBorder(new EmptyBorder(2, 2, 2, 2));
                            rowPanels[index].add((JTextField) cellFields[column][index - 1]);
                        }
                        if (!displayMeta.getColumnLabel(index).endsWith("extension")) {
                            resultPanel.add(rowPanels[index]);
                            rowIndex++;
                            // Blob cells already wrote their "Consult" link above, so only other
                            // values are exported here.
                            if (!displayMeta.getColumnTypeName(index).equals("int8")) {
                                htmlWriter.write("<td align='center'>" + displayResult.getString(displayMeta.getColumnLabel(index)) + "</td>");
                                spreadsheet1Writer.write(displayResult.getString(displayMeta.getColumnLabel(index)) + "\t");
                                spreadsheet2Writer.write(displayResult.getString(displayMeta.getColumnLabel(index)) + "\t");
                            }
                        }
                    }
                    // The button panel is added last in each row, under the empty header added
                    // last.
                    resultPanel.add(new JScrollPane(rowPanels[0]));
                    // A final copy of the row index is needed for the listeners; each gets the
                    // shared arrays plus this row's position.
                    final int currentRow = column;
                    deleteButtons[column].addActionListener(new SuppressDialogListener(this, confirmFrames, currentRow,
                            confirmLabels, confirmPanels, buttonPanels, yesButtons, noButtons));
                    noButtons[column].addActionListener(new CloseFrameAction(this, confirmFrames, currentRow, confirmLabels));
                    yesButtons[column].addActionListener(new DeleteRowAction(this, displayMeta, cellFields, currentRow, confirmFrames));
                    modifyButtons[column].addActionListener(new UpdateWhereListener(this, displayMeta, cellFields, currentRow, modifyButtons, saveButtons));
                    saveButtons[column].addActionListener(new UpdateRowListenerEn(this, displayMeta, cellFields, currentRow));
                    // Moves to the next row slot in all per-row arrays.
                    column++;
                    htmlWriter.write("<tr/>");
                }
                htmlWriter.write("</table></body></html>");
                // The row total is written after the closing html tag.
                htmlWriter.write("<br><b><font color='red'>Total number of rows : " + this.form.chooserPanel.rowCount + "</font></b>");
                htmlWriter.close();
                spreadsheet1Writer.close();
                spreadsheet2Writer.close();
            } catch (IOException e) {
                // Writer failures are shown in a frame titled "HTML input"; the result frame below
                // is still built.
                JFrame errorFrame = new ResultFrame();
                errorFrame.setTitle("HTML input");
                errorFrame.setVisible(true);
                errorFrame.setAlwaysOnTop(true);
                errorFrame.setContentPane(new JScrollPane(new MessagePanel(e.getMessage())));
                errorFrame.setSize(600, 150);
                errorFrame.setLocation(400, 100);
            } catch (OutOfMemoryError e) {
                JFrame errorFrame = new JFrame();
                errorFrame.setVisible(true);
                errorFrame.setAlwaysOnTop(true);
                errorFrame.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
                errorFrame.setSize(600, 150);
                errorFrame.setLocation(400, 100);
            } catch (IndexOutOfBoundsException e) {
                // ignore
            }
            // Footer with the row total on the left and the three export buttons on the right,
            // each export listener given this action.
            JPanel footerPanel = new JPanel();
            footerPanel.setLayout(new BorderLayout());
            JPanel exportPanel = new JPanel();
            JLabel totalLabel = new JLabel("Total number of rows : " + this.form.chooserPanel.rowCount);
            totalLabel.setFont(new Font("myfont", Font.BOLD, 11));
            totalLabel.setForeground(Color.red);
            JButton htmlButton = new WaitCursorButton(this.form.chooserPanel.owner, "HTML output");
            htmlButton.setFont(new Font("myfont", Font.BOLD, 9));
            JButton xlsButton = new WaitCursorButton(this.form.chooserPanel.owner, "EXCEL output");
            xlsButton.setFont(new Font("myfont", Font.BOLD, 9));
            JButton odsButton = new WaitCursorButton(this.form.chooserPanel.owner, "OPENOFFICE output");
            odsButton.setFont(new Font("myfont", Font.BOLD, 9));
            htmlButton.addActionListener(new OpenHtmlListenerEn(this));
            xlsButton.addActionListener(new OpenXlsListenerEn(this));
            odsButton.addActionListener(new OpenOdsListenerEn(this));
            exportPanel.add(htmlButton);
            exportPanel.add(xlsButton);
            exportPanel.add(odsButton);
            footerPanel.add(totalLabel, BorderLayout.WEST);
            footerPanel.add(exportPanel, BorderLayout.EAST);
            // A new frame replaces the reference to any earlier result frame on chooserPanel.
            this.form.chooserPanel.frame = new JFrame();
            JPanel contentPanel = new JPanel();
            contentPanel.setLayout(new BorderLayout());
            ImageIcon logoIcon = new ImageIcon("images/logo.gif");
            this.form.chooserPanel.frame.setIconImage(logoIcon.getImage());
            this.form.chooserPanel.frame.setTitle("Result of request");
            contentPanel.add(resultPanel, BorderLayout.NORTH);
            contentPanel.add(footerPanel, BorderLayout.SOUTH);
            this.form.chooserPanel.frame.setContentPane(new JScrollPane(contentPanel));
            this.form.chooserPanel.frame.setVisible(true);
            // The size is set after the frame is shown, at 1280 by 771 pixels.
            this.form.chooserPanel.frame.setSize(1280, 771);
        } catch (ClassNotFoundException e) {
            // Reached when the driver class is not found; its message is shown in a new frame.
            JFrame errorFrame = new JFrame();
            errorFrame.setVisible(true);
            errorFrame.setAlwaysOnTop(true);
            errorFrame.setTitle("Result of request");
            errorFrame.setContentPane(new JScrollPane(new MessagePanel(e.getMessage())));
            errorFrame.setSize(600, 150);
            errorFrame.setLocation(400, 100);
        } catch (SQLException e) {
            // Connection, prepare and query failures, including large-object reads, show the
            // database message in a ResultFrame.
            JFrame errorFrame = new ResultFrame();
            errorFrame.setAlwaysOnTop(true);
            errorFrame.setTitle("Result of request");
            errorFrame.setContentPane(new JScrollPane(new MessagePanel(e.getMessage())));
            errorFrame.setSize(600, 150);
            errorFrame.setLocation(400, 100);
        } catch (OutOfMemoryError e) {
            // Out-of-memory errors raised outside the file-writing block get the same message
            // frame.
            JFrame errorFrame = new JFrame();
            errorFrame.setVisible(true);
            errorFrame.setAlwaysOnTop(true);
            errorFrame.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
            errorFrame.setSize(600, 150);
            errorFrame.setLocation(400, 100);
        } catch (IndexOutOfBoundsException e) {
            // ignore
        }
    }
}
