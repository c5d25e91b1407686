/*
 * Builds a SELECT from a query form, runs it against a PostgreSQL database and shows the rows in a
 * new window with per-row delete, edit and save buttons and HTML and spreadsheet exports. Each run
 * empties the tampon folder, replaces easydb.connection with a connection to the chosen database,
 * and reads the table's column types to walk the form's per-column arrays. A listing query fetches
 * the rows in the chosen order, and a second query counts them to size the per-row arrays.
 * Large-object columns are copied into files in tampon and shown as links. Two static helpers
 * double quotes in typed values and keep those file names inside the folder.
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

/**
 * Holds only the form window. Every run reads widgets through window.form and writes rowCount,
 * columnCount, sortOrder and resultFrame back to it, so the form carries the state of the last
 * run.
 */
final class QueryRunListener implements ActionListener {
    final QueryFieldsListener window;

    QueryRunListener(QueryFieldsListener window) {
        this.window = window;
    }

    // Doubles single quotes so a typed value cannot end the SQL string literal
    private static String escapeLiteral(String value) {
        // Null comes back as null; otherwise each quote becomes two, so O'Neil becomes O''Neil.
        // Percent and underscore are left untouched, so in the LIKE conditions below they still
        // act as wildcards.
        return value == null ? null : value.replace("'", "''");
    }

    // Resolves a file name below the given folder and rejects names that lead outside of it
    private static String fileInside(String baseDir, String name) throws IOException {
        // Canonical files resolve dot-dot parts and symbolic links, so the check compares real
        // locations rather than spellings.
        File base = new File(baseDir).getCanonicalFile();
        File target = new File(base, name).getCanonicalFile();
        // Path.startsWith compares whole name elements, so a sibling folder such as tampon2 does
        // not count as inside tampon. A name that resolves to the folder itself, such as an empty
        // name or a dot, is rejected too. A name like ../x resolves beside the folder and throws.
        if (target.equals(base) || !target.toPath().startsWith(base.toPath())) {
            throw new IOException("Nom de fichier invalide : " + name);
        }
        // Returns the relative baseDir/name form, not the canonical path, so it is the same string
        // the caller later builds for the link.
        return baseDir + "/" + name;
    }

    /**
     * Runs the whole cycle: clear tampon, reconnect, build the SQL from the form, run the listing
     * and counting queries, fill the grid and the three export files, then open the result window.
     * File errors inside the grid step still let the window open with the rows added so far.
     * Driver errors and SQL errors end the method with a message, and index errors end it without
     * one.
     */
    public final void actionPerformed(ActionEvent event) {
        File tempDir = new File("tampon");
        // Deletes each entry left in tampon by an earlier run, the blob copies and the three
        // exports, so links and exports refer only to this run.
        for (String name : tempDir.list()) {
            File file = new File("tampon/" + name);
            file.delete();
        }
        // Column names and conditions get a trailing comma or connector after every entry, which
        // is trimmed once the loop ends. selectedCount records how many filter conditions were
        // taken, so the bare where prefix can be dropped.
        String selectedFields = "";
        String selectedColumns = "";
        String whereClause = "where ";
        int selectedCount = 0;
        // Reset because rowCount is counted up again from the second query and sizes the per-row
        // arrays.
        this.window.form.rowCount = 0;
        try {
            String database = this.window.form.databaseCombo.getSelectedItem().toString();
            // Combo items are split on spaces and token 1 is used as the name, so an item such as
            // db sales yields sales. An item without a space throws
            // ArrayIndexOutOfBoundsException, which the last catch ignores, so no window opens.
            String[] databaseTokens = database.split(" ");
            String table = this.window.form.tableCombo.getSelectedItem().toString();
            String[] tableTokens = table.split(" ");
            // Loads the PostgreSQL JDBC driver; if it is absent, the ClassNotFoundException
            // handler shows its message.
            Class.forName("org.postgresql.Driver");

            // Open database connection
            if (easydb.connection != null) easydb.connection.close();
            // Any earlier connection was closed just before this, so easydb.connection now points
            // only at the database chosen in this run. The host passes through
            // DatabaseHelper.urlHost before it goes into the URL.
            easydb.connection = DriverManager.getConnection(
                    "jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host) + ":" + DatabaseHelper.port + "/" + databaseTokens[1],
                    DatabaseHelper.user,
                    DatabaseHelper.password
            );

            Statement statement = easydb.connection.createStatement();
            // Selects every column only to read the metadata. Column positions here must line up
            // with the form's per-column arrays: array index col describes metadata column col+1.
            ResultSet resultSet = statement.executeQuery("Select * from " + tableTokens[1]);
            ResultSetMetaData metaData = resultSet.getMetaData();

            for (int col = 0; col < metaData.getColumnCount(); col++) {
                // Build selected fields list
                if (this.window.form.selectChecks[col].isSelected()) {
                    // An int8 column is treated as a large-object id whose file extension sits in
                    // the next column, so both labels are added. In a table ordered photo,
                    // photoextension, selecting photo gives photo,photoextension, with the
                    // trailing comma. An int8 last column has no next label, and the resulting
                    // IndexOutOfBoundsException ends the method silently.
                    if (metaData.getColumnTypeName(col + 1).equals("int8")) {
                        selectedFields = selectedFields + this.window.form.fieldLabels[col].getText() + "," +
                                this.window.form.fieldLabels[col + 1].getText() + ",";
                    } else {
                        selectedFields = selectedFields + this.window.form.fieldLabels[col].getText() + ",";
                    }
                }
                //Build WHERE clause conditions
                if (this.window.form.filterChecks[col].isSelected()) {
                    // The AND box chooses the connector written after this condition, which joins
                    // it to the next filtered column, not the previous one. Column a filtered with
                    // AND and then b with OR gives where a='1' AND b='2' OR , and the final OR is
                    // trimmed later. The AND and OR branches are otherwise identical.
                    if (this.window.form.andChecks[col].isSelected()) {
                        // Non-text types put the selected operator text straight between the
                        // column name and a quoted value. Text types use lower() and choose the
                        // comparison by operator index instead.
                        if (!this.window.form.typeLabels[col].getText().equals("text")) {
                            if (this.window.form.typeLabels[col].getText().equals("date")) {
                                // Dates are written as year/month/day from the three combos inside
                                // quotes. For a column d with operator > and combos showing 2020,
                                // 5 and 1, this gives d>'2020/5/1' AND .
                                whereClause = whereClause +
                                        this.window.form.conditionLabels[col].getText() +
                                        this.window.form.operatorCombos[col].getSelectedItem().toString() +
                                        "'" +
                                        this.window.form.yearCombos[col].getSelectedItem().toString() +
                                        "/" +
                                        this.window.form.monthCombos[col].getSelectedItem().toString() +
                                        "/" +
                                        this.window.form.dayCombos[col].getSelectedItem().toString() +
                                        "' AND ";
                            } else if (this.window.form.typeLabels[col].getText().equals("time")) {
                                // Times are written as hour:minute:second from the three time
                                // combos inside quotes.
                                whereClause = whereClause +
                                        this.window.form.conditionLabels[col].getText() +
                                        this.window.form.operatorCombos[col].getSelectedItem().toString() +
                                        "'" +
                                        this.window.form.hourCombos[col].getSelectedItem().toString() +
                                        ":" +
                                        this.window.form.minuteCombos[col].getSelectedItem().toString() +
                                        ":" +
                                        this.window.form.secondCombos[col].getSelectedItem().toString() +
                                        "' AND ";
                            } else if (this.window.form.typeLabels[col].getText().equals("timestamp")) {
                                // Timestamps join the date part and the time part with one space
                                // inside the same quotes.
                                whereClause = whereClause +
                                        this.window.form.conditionLabels[col].getText() +
                                        this.window.form.operatorCombos[col].getSelectedItem().toString() +
                                        "'" +
                                        this.window.form.yearCombos[col].getSelectedItem().toString() +
                                        "/" +
                                        this.window.form.monthCombos[col].getSelectedItem().toString() +
                                        "/" +
                                        this.window.form.dayCombos[col].getSelectedItem().toString() +
                                        " " +
                                        this.window.form.hourCombos[col].getSelectedItem().toString() +
                                        ":" +
                                        this.window.form.minuteCombos[col].getSelectedItem().toString() +
                                        ":" +
                                        this.window.form.secondCombos[col].getSelectedItem().toString() +
                                        "' AND ";
                            } else {
                                // Other non-text types take the typed value, passed through
                                // requete.removeSpaces and then escapeLiteral. It stays a quoted
                                // literal, which PostgreSQL resolves to the column's type in the
                                // comparison.
                                whereClause = whereClause +
                                        this.window.form.conditionLabels[col].getText() +
                                        this.window.form.operatorCombos[col].getSelectedItem().toString() +
                                        "'" +
                                        escapeLiteral(requete.removeSpaces(this.window.form.valueFields[col].getText())) +
                                        "' AND ";
                            }
                        } else {
                            // Operator index 0 is a case-insensitive equality. The column is
                            // lowered through lower() and the typed value through toLowerCase.
                            if (this.window.form.operatorCombos[col].getSelectedIndex() == 0) {
                                whereClause = whereClause +
                                        "lower(" +
                                        this.window.form.conditionLabels[col].getText() +
                                        ")" +
                                        " = " +
                                        "'" +
                                        escapeLiteral(this.window.form.valueFields[col].getText().toLowerCase()) +
                                        "' AND ";
                            }
                            // Index 1 appends % after the value, matching text that starts with
                            // it: typed Dup gives lower(name) LIKE 'dup%'.
                            if (this.window.form.operatorCombos[col].getSelectedIndex() == 1) {
                                whereClause = whereClause +
                                        "lower(" +
                                        this.window.form.conditionLabels[col].getText() +
                                        ")" +
                                        " LIKE " +
                                        "'" +
                                        escapeLiteral(this.window.form.valueFields[col].getText().toLowerCase()) +
                                        "%' AND ";
                            }
                            // Index 2 puts % before the value, matching text that ends with it.
                            if (this.window.form.operatorCombos[col].getSelectedIndex() == 2) {
                                whereClause = whereClause +
                                        "lower(" +
                                        this.window.form.conditionLabels[col].getText() +
                                        ")" +
                                        " LIKE " +
                                        "'%" +
                                        escapeLiteral(this.window.form.valueFields[col].getText().toLowerCase()) +
                                        "' AND ";
                            }
                            // Index 3 wraps the value in %, matching text that contains it
                            // anywhere.
                            if (this.window.form.operatorCombos[col].getSelectedIndex() == 3) {
                                whereClause = whereClause +
                                        "lower(" +
                                        this.window.form.conditionLabels[col].getText() +
                                        ")" +
                                        " LIKE " +
                                        "'%" +
                                        escapeLiteral(this.window.form.valueFields[col].getText().toLowerCase()) +
                                        "%' AND ";
                            }
                        }
                        // Counted even when the operator index matched none of the four text
                        // cases, in which case nothing was appended for this column.
                        selectedCount++;
                    } else {
                        // The OR branch builds the same conditions as the AND branch, each
                        // followed by OR instead of AND.
                        if (!this.window.form.typeLabels[col].getText().equals("text")) {
                            if (this.window.form.typeLabels[col].getText().equals("date")) {
                                whereClause = whereClause +
                                        this.window.form.conditionLabels[col].getText() +
                                        this.window.form.operatorCombos[col].getSelectedItem().toString() +
                                        "'" +
                                        this.window.form.yearCombos[col].getSelectedItem().toString() +
                                        "/" +
                                        this.window.form.monthCombos[col].getSelectedItem().toString() +
                                        "/" +
                                        this.window.form.dayCombos[col].getSelectedItem().toString() +
                                        "' OR ";
                            } else if (this.window.form.typeLabels[col].getText().equals("time")) {
                                whereClause = whereClause +
                                        this.window.form.conditionLabels[col].getText() +
                                        this.window.form.operatorCombos[col].getSelectedItem().toString() +
                                        "'" +
                                        this.window.form.hourCombos[col].getSelectedItem().toString() +
                                        ":" +
                                        this.window.form.minuteCombos[col].getSelectedItem().toString() +
                                        ":" +
                                        this.window.form.secondCombos[col].getSelectedItem().toString() +
                                        "' OR ";
                            } else if (this.window.form.typeLabels[col].getText().equals("timestamp")) {
                                whereClause = whereClause +
                                        this.window.form.conditionLabels[col].getText() +
                                        this.window.form.operatorCombos[col].getSelectedItem().toString() +
                                        "'" +
                                        this.window.form.yearCombos[col].getSelectedItem().toString() +
                                        "/" +
                                        this.window.form.monthCombos[col].getSelectedItem().toString() +
                                        "/" +
                                        this.window.form.dayCombos[col].getSelectedItem().toString() +
                                        " " +
                                        this.window.form.hourCombos[col].getSelectedItem().toString() +
                                        ":" +
                                        this.window.form.minuteCombos[col].getSelectedItem().toString() +
                                        ":" +
                                        this.window.form.secondCombos[col].getSelectedItem().toString() +
                                        "' OR ";
                            } else {
                                whereClause = whereClause +
                                        this.window.form.conditionLabels[col].getText() +
                                        this.window.form.operatorCombos[col].getSelectedItem().toString() +
                                        "'" +
                                        escapeLiteral(requete.removeSpaces(this.window.form.valueFields[col].getText())) +
                                        "' OR ";
                            }
                        } else {
                            if (this.window.form.operatorCombos[col].getSelectedIndex() == 0) {
                                whereClause = whereClause +
                                        "lower(" +
                                        this.window.form.conditionLabels[col].getText() +
                                        ")" +
                                        " = " +
                                        "'" +
                                        escapeLiteral(this.window.form.valueFields[col].getText().toLowerCase()) +
                                        "' OR ";
                            }
                            if (this.window.form.operatorCombos[col].getSelectedIndex() == 1) {
                                whereClause = whereClause +
                                        "lower(" +
                                        this.window.form.conditionLabels[col].getText() +
                                        ")" +
                                        " LIKE " +
                                        "'" +
                                        escapeLiteral(this.window.form.valueFields[col].getText().toLowerCase()) +
                                        "%' OR ";
                            }
                            if (this.window.form.operatorCombos[col].getSelectedIndex() == 2) {
                                whereClause = whereClause +
                                        "lower(" +
                                        this.window.form.conditionLabels[col].getText() +
                                        ")" +
                                        " LIKE " +
                                        "'%" +
                                        escapeLiteral(this.window.form.valueFields[col].getText().toLowerCase()) +
                                        "' OR ";
                            }
                            if (this.window.form.operatorCombos[col].getSelectedIndex() == 3) {
                                whereClause = whereClause +
                                        "lower(" +
                                        this.window.form.conditionLabels[col].getText() +
                                        ")" +
                                        " LIKE " +
                                        "'%" +
                                        escapeLiteral(this.window.form.valueFields[col].getText().toLowerCase()) +
                                        "%' OR ";
                            }
                        }
                        selectedCount++;
                    }
                }
            }

            // Validate selection
            if (selectedFields.equals("")) {
                // The dialog does not stop the method: selectedColumns stays empty and the queries
                // below still run with no column list.
                new ErrorDialog("Erreur!!!", "Veuillez choisir les champs à afficher");
            } else {
                // Drops the final comma, so a,b, becomes a,b.
                selectedColumns = selectedFields.substring(0, selectedFields.length() - 1);
            }

            if (selectedCount > 0) {
                // Removes the last connector, four characters for OR and five for AND, so where
                // a='1' OR becomes where a='1'. With no filter taken, the where prefix is dropped
                // and the queries get no WHERE clause.
                if (whereClause.endsWith(" OR ")) {
                    whereClause = whereClause.substring(0, whereClause.length() - 4);
                } else if (whereClause.endsWith(" AND ")) {
                    whereClause = whereClause.substring(0, whereClause.length() - 5);
                }
            } else {
                whereClause = "";
            }

            // A sort item starting with a lowercase a means ascending; anything else means
            // descending. The choice is kept on the form.
            if (this.window.form.sortOrderCombo.getSelectedItem().toString().startsWith("a")) {
                this.window.form.sortOrder = "asc";
            } else {
                this.window.form.sortOrder = "desc";
            }

            // The listing query takes the chosen columns, the table, the filter and an ORDER BY on
            // the column named in filterCombo. All parts are concatenated into the text, so the
            // prepared statement has no parameters to bind.
            PreparedStatement preparedStatement = easydb.connection.prepareStatement(
                    "select " + selectedColumns + " from " + tableTokens[1] + " " + whereClause + " order by " +
                            this.window.form.filterCombo.getSelectedItem().toString() + " " + this.window.form.sortOrder);
            ResultSet displayResult = preparedStatement.executeQuery();
            ResultSetMetaData displayMeta = displayResult.getMetaData();

            // columnCount counts result columns, including each extension column added beside an
            // int8 column, and bounds every per-column loop below.
            this.window.form.columnCount = displayMeta.getColumnCount();
            // A second query with the same columns and filter but no ordering is read to the end
            // only to count rows. That count sizes the per-row arrays. If the listing returns more
            // rows than were counted, the grid loop runs past the arrays, and the ignored
            // IndexOutOfBoundsException leaves the later rows out.
            statement = easydb.connection.createStatement();
            resultSet = statement.executeQuery("select " + selectedColumns + " from " + tableTokens[1] + " " + whereClause);
            while (resultSet.next()) {
                this.window.form.rowCount++;
            }

            for (int col = 1; col <= this.window.form.columnCount; col++) {
                if (displayMeta.getColumnTypeName(col).equals("int8")) {
                    Boolean hasBinary = true;
                }
            }

            // Extension columns get no grid column or export column of their own, so they are
            // counted here to size the grid.
            int extensionCount = 0;
            for (int col = 1; col <= this.window.form.columnCount; col++) {
                if (displayMeta.getColumnLabel(col).endsWith("extension")) {
                    extensionCount++;
                }
            }

            // Grid columns are the visible columns plus one for the action buttons. With photo,
            // photoextension and name selected, 3 - 1 + 1 gives 3 grid columns. Rows are
            // unlimited, so cells wrap into rows in the order they are added.
            JPanel resultPanel = new JPanel(new GridLayout(0, this.window.form.columnCount - extensionCount + 1));
            // Slot 0 is the blank header above the action column; slots 1 to columnCount follow
            // the 1-based metadata indexes.
            JPanel[] headerPanels = new JPanel[this.window.form.columnCount + 1];
            headerPanels[0] = new JPanel();
            headerPanels[0].setPreferredSize(new Dimension(20, 10));
            headerPanels[0].add(new JLabel(""));
            // Reused for every row: each row overwrites the slots, and only the panels already
            // added to resultPanel stay on screen.
            JPanel[] rowPanels = new JPanel[this.window.form.columnCount + 1];
            // The per-row arrays are indexed by the row counter named column. The row listeners
            // receive whole arrays plus their row number rather than single widgets.
            JButton[] deleteButtons = new JButton[this.window.form.rowCount];
            JButton[] editButtons = new JButton[this.window.form.rowCount];
            JButton[] saveButtons = new JButton[this.window.form.rowCount];
            JButton[] confirmYesButtons = new JButton[this.window.form.rowCount];
            JButton[] confirmNoButtons = new JButton[this.window.form.rowCount];
            JFrame[] confirmFrames = new JFrame[this.window.form.rowCount];
            JPanel[] confirmPanels = new JPanel[this.window.form.rowCount];
            JPanel[] buttonPanels = new JPanel[this.window.form.rowCount];
            JLabel[] confirmLabels = new JLabel[this.window.form.rowCount];
            // cellFields[row][col-1] holds each cell's widget, extension columns included: a
            // LinkLabel for large-object columns and a read-only JTextField otherwise.
            Object[][] cellFields = new Object[this.window.form.rowCount][this.window.form.columnCount];

            // The export files are rewritten on each run. Both spreadsheet files receive the same
            // tab-separated text, one line per row.
            try {
                File htmlFile = new File("tampon/out.html");
                FileWriter htmlWriter = new FileWriter(htmlFile);
                File spreadsheet1 = new File("tampon/tableur.xls");
                FileWriter spreadsheet1Writer = new FileWriter(spreadsheet1);
                File spreadsheet2 = new File("tampon/tableur.ods");
                FileWriter spreadsheet2Writer = new FileWriter(spreadsheet2);
                int rowIndex;
                int column;
                htmlWriter.write("<html><body><table border='yes' width='1000'>");
                // A header panel is built for every result column, but only non-extension columns
                // reach the grid and the exports.
                for (int headerIndex = 1; headerIndex <= this.window.form.columnCount; headerIndex++) {
                    headerPanels[headerIndex] = new JPanel();
                    headerPanels[headerIndex].setPreferredSize(new Dimension(20, 10));
                    headerPanels[headerIndex].setBorder(BorderFactory.createEtchedBorder());
                    headerPanels[headerIndex].add(new JLabel(displayMeta.getColumnLabel(headerIndex)));
                    if (!displayMeta.getColumnLabel(headerIndex).endsWith("extension")) {
                        resultPanel.add(headerPanels[headerIndex]);
                        htmlWriter.write("<th>" + displayMeta.getColumnLabel(headerIndex) + "</th>");
                        spreadsheet1Writer.write(displayMeta.getColumnLabel(headerIndex) + "\t");
                        spreadsheet2Writer.write(displayMeta.getColumnLabel(headerIndex) + "\t");
                    }
                }
                // The blank action header goes last, matching each row, where the action panel is
                // added after its cells.
                resultPanel.add(headerPanels[0]);
                // rowIndex rises once per visible cell, not once per row, and numbers the blob
                // files. column is the row number for the per-row arrays.
                rowIndex = 0;
                column = 0;
                // Each result row gets its own delete, edit and save buttons, and its own
                // confirmation frame, panels, label and Yes/No buttons, stored at the row's index.
                while (displayResult.next()) {
                    htmlWriter.write("<tr>");
                    // Each spreadsheet row starts with a newline, so the header line ends when the
                    // first row begins and the files end without one.
                    spreadsheet1Writer.write("\n");
                    spreadsheet2Writer.write("\n");
                    deleteButtons[column] = new RequestButton(this.window.form.owner, "Supprimer");
                    deleteButtons[column].setFont(new Font("myfont", Font.BOLD, 8));
                    confirmYesButtons[column] = new RequestButton(this.window.form.owner, "Yes");
                    confirmNoButtons[column] = new RequestButton(this.window.form.owner, "No");
                    confirmFrames[column] = new JFrame("Confirmation");
                    confirmPanels[column] = new JPanel();
                    buttonPanels[column] = new JPanel();
                    confirmLabels[column] = new JLabel();
                    editButtons[column] = new RequestButton(this.window.form.owner, "Modifier");
                    editButtons[column].setFont(new Font("myfont", Font.BOLD, 8));
                    saveButtons[column] = new RequestButton(this.window.form.owner, "Sauver");
                    saveButtons[column].setFont(new Font("myfont", Font.BOLD, 8));
                    // Save starts hidden; the edit listener receives both button arrays for this
                    // row.
                    saveButtons[column].setVisible(false);
                    // rowPanels[0] collects the row's action buttons and is added after the row's
                    // cells.
                    rowPanels[0] = new JPanel();
                    rowPanels[0].setPreferredSize(new Dimension(60, 10));
                    rowPanels[0].add(deleteButtons[column]);
                    rowPanels[0].add(editButtons[column]);
                    rowPanels[0].add(saveButtons[column]);
                    for (int index = 1; index <= this.window.form.columnCount; index++) {
                        rowPanels[index] = new JPanel();
                        rowPanels[index].setBorder(BorderFactory.createEtchedBorder());
                        // An int8 column is read as a large-object id. The PostgreSQL driver only
                        // allows large-object access outside auto-commit, so auto-commit is
                        // switched off, and it stays off on easydb.connection after this method.
                        if (displayMeta.getColumnTypeName(index).equals("int8")) {
                            easydb.connection.setAutoCommit(false);
                            org.postgresql.largeobject.LargeObjectManager blobManager = ((PGConnection) easydb.connection).getLargeObjectAPI();
                            int blobOid = displayResult.getInt(displayMeta.getColumnLabel(index));
                            org.postgresql.largeobject.LargeObjectManager blobApi = blobManager;
                            // 0x40000 is the value of LargeObjectManager.READ, so the object is
                            // opened for reading.
                            org.postgresql.largeobject.LargeObject blobStream = blobApi.open(blobOid, 0x40000);
                            // The whole object is copied into one array sized by size(). An
                            // OutOfMemoryError here falls outside the write's own try, so the
                            // grid-step handler catches it and no more rows are added.
                            byte[] blobBytes = new byte[blobStream.size()];
                            blobStream.read(blobBytes, 0, blobStream.size());
                            blobStream.close();
                            // The extension is the next result column, the one the field step
                            // added after every int8 column. It is appended to the file name as it
                            // is.
                            String extensionView = displayResult.getString(displayMeta.getColumnLabel(index + 1));
                            try {
                                // The file is named table_column plus rowIndex plus the extension,
                                // for example clients_photo0.jpg when the extension value is .jpg.
                                // fileInside throws IOException if the name leads outside tampon;
                                // the frame below shows that message, and the row still gets its
                                // link.
                                requete.writeFile(blobBytes, fileInside("tampon", tableTokens[1] + "_" +
                                        displayMeta.getColumnLabel(index) + rowIndex + extensionView));
                            } catch (IOException e) {
                                JFrame errorFrame = new ResultFrame();
                                errorFrame.setVisible(true);
                                errorFrame.setAlwaysOnTop(true);
                                errorFrame.setContentPane(new JScrollPane(new MessagePanel(e.getMessage())));
                                errorFrame.setSize(600, 150);
                                errorFrame.setLocation(400, 100);
                            } catch (OutOfMemoryError e) {
                                JFrame errorFrame;
                                (errorFrame = new JFrame()).setVisible(true);
                                errorFrame.setAlwaysOnTop(true);
                                errorFrame.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));
                                errorFrame.setSize(600, 150);
                                errorFrame.setLocation(400, 100);
                            } catch (IndexOutOfBoundsException e) {
                                // ignore
                            }
                            // The link is built from the same string the file was written to, so
                            // both must change together.
                            cellFields[column][index - 1] = new LinkLabel("Consulter", "tampon/" + tableTokens[1] + "_" +
                                    displayMeta.getColumnLabel(index) + rowIndex + extensionView);
                            rowPanels[index].add((LinkLabel) cellFields[column][index - 1]);
                            // out.html lies in tampon beside the blob files, so the bare file name
                            // works as a relative link. Both spreadsheets get the word Consult
                            // instead of the data.
                            htmlWriter.write("<td align='center'><a href='" + tableTokens[1] + "_" +
                                    displayMeta.getColumnLabel(index) + rowIndex + extensionView + "'>Consult</a></td>");
                            spreadsheet1Writer.write("Consult\t");
                            spreadsheet2Writer.write("Consult\t");
                        } else {
                            // Other columns show getString text in a read-only, borderless field;
                            // a SQL null gives a field with empty text.
                            cellFields[column][index - 1] = new JTextField(displayResult.getString(displayMeta.getColumnLabel(index)));
                            ((JTextField) cellFields[column][index - 1]).setEditable(false);
                            ((JTextField) cellFields[column][index - 1]).setBorder(new EmptyBorder(2, 2, 2, 2));
                            rowPanels[index].add((JTextField) cellFields[column][index - 1]);
                        }
                        // Extension cells are built but kept out of the grid and the exports, and
                        // they do not advance rowIndex.
                        if (!displayMeta.getColumnLabel(index).endsWith("extension")) {
                            resultPanel.add(rowPanels[index]);
                            // Incremented after the file and link names are built, so each visible
                            // cell's number is used only once. In a table with photo,
                            // photoextension and name, row 0 writes photo0 and row 1 writes
                            // photo2.
                            rowIndex++;
                            // Large-object cells already wrote Consult, so only other values go to
                            // the exports here. A SQL null is written as the text null by string
                            // concatenation.
                            if (!displayMeta.getColumnTypeName(index).equals("int8")) {
                                htmlWriter.write("<td align='center'>" + displayResult.getString(displayMeta.getColumnLabel(index)) + "</td>");
                                spreadsheet1Writer.write(displayResult.getString(displayMeta.getColumnLabel(index)) + "\t");
                                spreadsheet2Writer.write(displayResult.getString(displayMeta.getColumnLabel(index)) + "\t");
                            }
                        }
                    }
                    // The action panel, wrapped in a scroll pane, ends each row in the grid.
                    resultPanel.add(new JScrollPane(rowPanels[0]));
                    // Each listener gets the shared arrays plus this row's index into them.
                    final int currentRow = column;
                    // Delete is wired to the row's confirmation frame and widgets. Yes passes the
                    // metadata and cell widgets to the delete listener; No gets the frame and
                    // label.
                    deleteButtons[column].addActionListener(new ConfirmDeleteDialogListener(this, confirmFrames, currentRow,
                            confirmLabels, confirmPanels, buttonPanels, confirmYesButtons, confirmNoButtons));
                    confirmNoButtons[column].addActionListener(new ClosePanelListener(this, confirmFrames, currentRow, confirmLabels));
                    confirmYesButtons[column].addActionListener(new DeleteRowListener(this, displayMeta, cellFields, currentRow, confirmFrames));
                    editButtons[column].addActionListener(new DataUpdateListener(this, displayMeta, cellFields, currentRow, editButtons, saveButtons));
                    saveButtons[column].addActionListener(new UpdateRowListener(this, displayMeta, cellFields, currentRow));
                    // Moves to the next row's slot in the per-row arrays.
                    column++;
                    htmlWriter.write("<tr/>");
                }
                htmlWriter.write("</table></body></html>");
                // The total comes from the counting query's rowCount and is written after the
                // closing html tag.
                htmlWriter.write("<br><b><font color='red'>Nombre total de lignes : " + this.window.form.rowCount + "</font></b>");
                htmlWriter.close();
                spreadsheet1Writer.close();
                spreadsheet2Writer.close();
            } catch (IOException e) {
                // A file error ends the grid step but not the method: the result window below
                // still opens with the rows added so far.
                JFrame errorFrame = new ResultFrame();
                errorFrame.setTitle("HTML input");
                errorFrame.setVisible(true);
                errorFrame.setAlwaysOnTop(true);
                errorFrame.setContentPane(new JScrollPane(new MessagePanel(e.getMessage())));
                errorFrame.setSize(600, 150);
                errorFrame.setLocation(400, 100);
            } catch (OutOfMemoryError e) {
                JFrame errorFrame;
                (errorFrame = new JFrame()).setVisible(true);
                errorFrame.setAlwaysOnTop(true);
                errorFrame.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));
                errorFrame.setSize(600, 150);
                errorFrame.setLocation(400, 100);
            } catch (IndexOutOfBoundsException e) {
                // ignore
            }
            // The footer holds the red row total on the left and the three export buttons on the
            // right; each export listener receives this listener.
            JPanel footerPanel = new JPanel();
            footerPanel.setLayout(new BorderLayout());
            JPanel exportPanel = new JPanel();
            String totalLabelText = "Nombre total de lignes : " + new Integer(this.window.form.rowCount).toString();
            JLabel totalLabel = new JLabel(totalLabelText);
            totalLabel.setFont(new Font("myfont", Font.BOLD, 11));
            totalLabel.setForeground(Color.red);
            JButton htmlButton = new RequestButton(this.window.form.owner, "Sortie HTML");
            htmlButton.setFont(new Font("myfont", Font.BOLD, 9));
            JButton xlsButton = new RequestButton(this.window.form.owner, "Sortie EXCEL");
            xlsButton.setFont(new Font("myfont", Font.BOLD, 9));
            JButton odsButton = new RequestButton(this.window.form.owner, "Sortie OPENOFFICE");
            odsButton.setFont(new Font("myfont", Font.BOLD, 9));
            htmlButton.addActionListener(new OpenHtmlListener(this));
            xlsButton.addActionListener(new OpenXlsListener(this));
            odsButton.addActionListener(new OpenOdsListener(this));
            exportPanel.add(htmlButton);
            exportPanel.add(xlsButton);
            exportPanel.add(odsButton);
            footerPanel.add(totalLabel, BorderLayout.WEST);
            footerPanel.add(exportPanel, BorderLayout.EAST);
            // Each run creates a new result frame and stores it on the form in place of the
            // previous one.
            this.window.form.resultFrame = new JFrame();
            JPanel contentPanel = new JPanel();
            contentPanel.setLayout(new BorderLayout());
            ImageIcon logoIcon = new ImageIcon("images/logo.gif");
            this.window.form.resultFrame.setIconImage(logoIcon.getImage());
            this.window.form.resultFrame.setTitle("Resultat de la requête");
            contentPanel.add(resultPanel, BorderLayout.NORTH);
            contentPanel.add(footerPanel, BorderLayout.SOUTH);
            this.window.form.resultFrame.setContentPane(new JScrollPane(contentPanel));
            this.window.form.resultFrame.setVisible(true);
            this.window.form.resultFrame.setSize(1280, 771);
        } catch (ClassNotFoundException e) {
            // The driver class was not found; its message is shown in a small frame that stays on
            // top.
            JFrame errorFrame;
            (errorFrame = new JFrame()).setVisible(true);
            errorFrame.setAlwaysOnTop(true);
            errorFrame.setTitle("Résultat de la requête");
            errorFrame.setContentPane(new JScrollPane(new MessagePanel(e.getMessage())));
            errorFrame.setSize(600, 150);
            errorFrame.setLocation(400, 100);
        } catch (SQLException e) {
            // SQL errors from the metadata read, either query or large-object access end the
            // method before the result window opens. Their message goes into a ResultFrame.
            JFrame errorFrame = new ResultFrame();
            errorFrame.setAlwaysOnTop(true);
            errorFrame.setTitle("Resultat de la requête");
            errorFrame.setContentPane(new JScrollPane(new MessagePanel(e.getMessage())));
            errorFrame.setSize(600, 150);
            errorFrame.setLocation(400, 100);
        } catch (OutOfMemoryError e) {
            // Running out of memory outside the grid step shows a fixed message instead of the
            // error text.
            JFrame errorFrame;
            (errorFrame = new JFrame()).setVisible(true);
            errorFrame.setAlwaysOnTop(true);
            errorFrame.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));
            errorFrame.setSize(600, 150);
            errorFrame.setLocation(400, 100);
        } catch (IndexOutOfBoundsException e) {
            // ignore
        }
    }
}
