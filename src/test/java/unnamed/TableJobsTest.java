/*
 * Drives the English table and column job panels as a user would: it picks a database and table in
 * their combos, fills fields, and clicks the job button and any Yes or No in the confirmation
 * frame. It then checks the outcome by querying PostgreSQL's information_schema and pg_constraint
 * through TestSupport. The class setup starts the program once and creates two fresh databases,
 * and both are dropped when the class ends. Every test but those on refusals creates tables under
 * its own name in the shared db, because that database is never reset between tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The English table and column jobs, run through their panels and buttons. */
public class TableJobsTest {
    /**
     * Shared by every test; each test creates tables with its own names, so the tests do not
     * collide in it.
     */
    private static String db;
    /**
     * Kept without tables so the "no table" refusals can be reached; the one test that adds a
     * table here drops it again in a finally block.
     */
    private static String emptyDb;

    @BeforeClass
    public static void createDatabases() throws Exception {
        // Must run first: createDatabase connects to the server that start launches and waits for.
        TestSupport.start();
        db = TestSupport.createDatabase("tabjobs");
        emptyDb = TestSupport.createDatabase("tabnone");
    }

    @AfterClass
    public static void dropDatabases() throws Exception {
        TestSupport.dropDatabase(db);
        TestSupport.dropDatabase(emptyDb);
    }

    @After
    public void closeWindows() {
        // Only result and message windows are closed; a message left showing would otherwise
        // satisfy shown() in a later test.
        TestSupport.closeWindows();
    }

    @Test
    public void createTableWithTypesConstraintsAndAFileColumn() throws Exception {
        // The create_table_en window's first component is cast to the form. Next is clicked after
        // the column count is set and before any per-column array is touched.
        CreateTableFormPanel form = (CreateTableFormPanel) new create_table_en().getComponent(0);
        form.tableNameField.setText("items");
        TestSupport.pick(form.databaseCombo, db);
        form.columnCountField.setText("4");
        TestSupport.button(form, "Next").doClick();
        form.nameFields[0].setText("id");
        form.typeCombos[0].setSelectedItem("NUMERIC");
        form.primaryKeyChecks[0].setSelected(true);
        form.checkChecks[0].doClick();
        form.operatorCombos[0].setSelectedItem(">");
        form.valueFields[0].setText("0");
        form.nameFields[1].setText("name");
        form.uniqueChecks[1].setSelected(true);
        form.notNullChecks[1].setSelected(true);
        form.checkChecks[1].doClick();
        form.operatorCombos[1].setSelectedItem("Starting with");
        form.valueFields[1].setText("ab");
        form.nameFields[2].setText("photo");
        form.typeCombos[2].setSelectedItem("IMAGE");
        form.nameFields[3].setText("born");
        form.typeCombos[3].setSelectedItem("DATE");
        form.checkChecks[3].doClick();
        form.operatorCombos[3].setSelectedItem(">");
        form.yearCombos[3].setSelectedItem("2008");
        form.monthCombos[3].setSelectedItem("03");
        form.dayCombos[3].setSelectedItem("15");
        form.createButton.doClick();

        // The IMAGE column photo becomes a bigint followed by a photo_extension text column, so
        // one file column takes two table columns; id is NOT NULL through its primary key, name
        // through its not-null box.
        assertEquals(List.of("id|numeric|NO", "name|text|NO", "photo|bigint|YES", "photo_extension|text|YES",
                "born|date|YES"), columns("items"));
        // Rows sort by constraint letter, so the c checks come before p and u. The date combos
        // 2008, 03 and 15 give '2008-03-15', and "Starting with" ab becomes LIKE 'ab%', which
        // PostgreSQL prints as ~~. The integer 0 against a numeric column prints as (0)::numeric.
        assertEquals(List.of("c|CHECK ((born > '2008-03-15'::date))", "c|CHECK ((id > (0)::numeric))", "c|CHECK ((name ~~ 'ab%'::text))",
                "p|PRIMARY KEY (id)", "u|UNIQUE (name)"), constraints("items"));
    }

    @Test
    public void dropTableOnlyAfterYes() throws Exception {
        TestSupport.sql(db, "create table old_orders (n numeric)");
        drop_table_en panel = new drop_table_en();
        TestSupport.pick(panel.databaseCombo, db);
        TestSupport.pick(panel.tableCombo, "old_orders");
        TestSupport.button(panel, "Drop table").doClick();
        // No must leave the table: its single column still counts 1.
        TestSupport.button(panel.confirmFrame, "No").doClick();
        assertEquals(1, columns("old_orders").size());

        TestSupport.button(panel, "Drop table").doClick();
        TestSupport.button(panel.confirmFrame, "Yes").doClick();
        // columns filters by table name, so a dropped table gives an empty list.
        assertEquals(List.of(), columns("old_orders"));
    }

    @Test
    public void renameTable() throws Exception {
        TestSupport.sql(db, "create table people (n numeric)");
        rename_table_en panel = new rename_table_en();
        TestSupport.pick(panel.dbComboBox, db);
        TestSupport.pick(panel.tableComboBox, "people");
        // Typed as Persons but checked as persons, the lower-case form PostgreSQL gives unquoted
        // identifiers.
        panel.newNameField.setText("Persons");
        TestSupport.button(panel, "Rename table").doClick();
        assertEquals(List.of(), columns("people"));
        assertEquals(List.of("n|numeric|YES"), columns("persons"));
    }

    @Test
    public void addFileColumnStartsWithTheDefaultImage() throws Exception {
        TestSupport.sql(db, "create table albums (title text)");
        TestSupport.sql(db, "insert into albums values ('first')");
        add_column_en panel = new add_column_en();
        TestSupport.pick(panel.databaseCombo, db);
        TestSupport.pick(panel.tableCombo, "albums");
        panel.columnNameField.setText("Cover");
        panel.columnTypeCombo.setSelectedItem("IMAGE");
        TestSupport.button(panel, "Add column").doClick();

        assertEquals(List.of("title|text|YES", "cover|bigint|YES", "cover_extension|text|YES"), columns("albums"));
        // The existing row gets the default image as a large object, so md5 of lo_get(cover) must
        // equal the MD5 of images/default.gif on disk. Nothing after the "|" means cover_extension
        // is the empty string, since rows() would print a SQL null as null.
        assertEquals(List.of(defaultImageMd5() + "|"),
                TestSupport.rows(db, "select md5(lo_get(cover)), cover_extension from albums"));
    }

    @Test
    public void renameFileColumnRenamesItsExtensionToo() throws Exception {
        TestSupport.sql(db, "create table scans (page int8, page_extension text, label text)");
        rename_column_en panel = new rename_column_en();
        TestSupport.pick(panel.dbCombo, db);
        TestSupport.pick(panel.tableCombo, "scans");
        // setSelectedItem matches the item by equals, without the trimming that pick does.
        panel.columnCombo.setSelectedItem("page");
        panel.newNameField.setText("Sheet");
        TestSupport.button(panel, "Rename column").doClick();
        // Column jobs act only after Yes in their separate confirmation frame.
        TestSupport.button(panel.confirmFrame, "Yes").doClick();
        // The paired column is found as the name plus _extension, so page_extension becomes
        // sheet_extension while label is untouched.
        assertEquals(List.of("sheet|bigint|YES", "sheet_extension|text|YES", "label|text|YES"), columns("scans"));
    }

    @Test
    public void modifyColumnType() throws Exception {
        TestSupport.sql(db, "create table prices (amount numeric)");
        modify_column_en panel = new modify_column_en();
        TestSupport.pick(panel.databaseCombo, db);
        TestSupport.pick(panel.tableCombo, "prices");
        panel.columnCombo.setSelectedItem("amount");
        panel.typeCombo.setSelectedItem("TEXT");
        TestSupport.button(panel, "Modify column type").doClick();
        TestSupport.button(panel.confirmFrame, "Yes").doClick();
        assertEquals(List.of("amount|text|YES"), columns("prices"));
    }

    @Test
    public void dropFileColumnDropsItsExtensionToo() throws Exception {
        TestSupport.sql(db, "create table docs (file int8, file_extension text, label text)");
        drop_column_en panel = new drop_column_en();
        TestSupport.pick(panel.databaseCombo, db);
        TestSupport.pick(panel.tableCombo, "docs");
        panel.columnCombo.setSelectedItem("file");
        TestSupport.button(panel, "Drop column").doClick();
        TestSupport.button(panel.confirmFrame, "Yes").doClick();
        // Dropping file also removed file_extension, leaving only label.
        assertEquals(List.of("label|text|YES"), columns("docs"));
    }

    /** With no database chosen, each job shows its error (column jobs after their Yes) and changes nothing. */
    @Test
    public void noDatabaseChosenIsRefused() throws Exception {
        // Snapshot of every column in db, compared at the end to prove that no refused job changed
        // anything.
        List<String> before = allColumns(db);
        drop_table_en dropTable = new drop_table_en();
        // A null combo leaves no database picked. Each panel has its own wording, which shown()
        // matches as a substring.
        refused(dropTable, null, null, "Drop table", null, "Please choose database");
        rename_table_en renameTable = new rename_table_en();
        renameTable.newNameField.setText("other");
        refused(renameTable, null, null, "Rename table", null, "Please choose a database");
        add_column_en addColumn = new add_column_en();
        addColumn.columnNameField.setText("c");
        refused(addColumn, null, null, "Add column", null, "Choose the database please");
        rename_column_en renameColumn = new rename_column_en();
        renameColumn.newNameField.setText("c");
        // Column jobs get their confirmation frame, so refused clicks Yes and the error is
        // expected only after confirming.
        refused(renameColumn, null, null, "Rename column", renameColumn.confirmFrame, "Please choose a database");
        modify_column_en modifyColumn = new modify_column_en();
        refused(modifyColumn, null, null, "Modify column type", modifyColumn.confirmFrame, "Please choose a database");
        drop_column_en dropColumn = new drop_column_en();
        refused(dropColumn, null, null, "Drop column", dropColumn.confirmFrame, "Please choose a database");
        assertEquals(before, allColumns(db));
    }

    @Test
    public void databaseWithoutTablesIsRefused() throws Exception {
        String noTable = "Sorry there is no table in this database";
        drop_table_en dropTable = new drop_table_en();
        refused(dropTable, dropTable.databaseCombo, emptyDb, "Drop table", null, noTable);
        rename_table_en renameTable = new rename_table_en();
        renameTable.newNameField.setText("other");
        refused(renameTable, renameTable.dbComboBox, emptyDb, "Rename table", null, noTable);
        add_column_en addColumn = new add_column_en();
        addColumn.columnNameField.setText("c");
        refused(addColumn, addColumn.databaseCombo, emptyDb, "Add column", null, noTable);
        rename_column_en renameColumn = new rename_column_en();
        renameColumn.newNameField.setText("c");
        refused(renameColumn, renameColumn.dbCombo, emptyDb, "Rename column", renameColumn.confirmFrame, noTable);
        modify_column_en modifyColumn = new modify_column_en();
        refused(modifyColumn, modifyColumn.databaseCombo, emptyDb, "Modify column type", modifyColumn.confirmFrame,
                noTable);
        drop_column_en dropColumn = new drop_column_en();
        refused(dropColumn, dropColumn.databaseCombo, emptyDb, "Drop column", dropColumn.confirmFrame, noTable);
        // emptyDb must still hold no columns at all.
        assertEquals(List.of(), allColumns(emptyDb));
    }

    /** Choosing another database empties the table combo, which fires its listener with no table. */
    @Test
    public void columnJobsListTheTablesOfASecondChosenDatabase() throws Exception {
        TestSupport.sql(db, "create table first_db_table (a text)");
        TestSupport.sql(emptyDb, "create table second_db_table (b text)");
        try {
            rename_column_en renameColumn = new rename_column_en();
            // The finally block drops second_db_table even if an assertion fails, so emptyDb stays
            // without tables for databaseWithoutTablesIsRefused.
            switchDatabase(renameColumn.dbCombo, renameColumn.tableCombo, renameColumn.columnCombo);
            modify_column_en modifyColumn = new modify_column_en();
            switchDatabase(modifyColumn.databaseCombo, modifyColumn.tableCombo, modifyColumn.columnCombo);
            drop_column_en dropColumn = new drop_column_en();
            switchDatabase(dropColumn.databaseCombo, dropColumn.tableCombo, dropColumn.columnCombo);
        } finally {
            TestSupport.sql(emptyDb, "drop table second_db_table");
        }
    }

    /**
     * Picking db first and then emptyDb checks that the second choice replaces both lists. The
     * tables become emptyDb's only table, second_db_table, and the columns become its column b.
     */
    private static void switchDatabase(JComboBox dbCombo, JComboBox tableCombo, JComboBox columnCombo) {
        TestSupport.pick(dbCombo, db);
        TestSupport.pick(dbCombo, emptyDb);
        assertEquals(List.of("second_db_table"), items(tableCombo));
        assertEquals(List.of("b"), items(columnCombo));
    }

    /**
     * Picks the database only when a combo is given, clicks the job button, and clicks Yes when a
     * confirmation frame is given. It then asserts that the message is showing and closes the
     * job's windows. TestSupport.button returns null when no button has that text, so a wrong
     * label fails with a NullPointerException.
     */
    static void refused(JPanel panel, JComboBox dbCombo, String database, String button, JFrame confirmFrame,
            String message) throws Exception {
        if (dbCombo != null) {
            TestSupport.pick(dbCombo, database);
        }
        TestSupport.button(panel, button).doClick();
        if (confirmFrame != null) {
            TestSupport.button(confirmFrame, "Yes").doClick();
        }
        // The panel's class name is put in the failure text to tell which of the six panels missed
        // its message.
        assertTrue(panel.getClass().getSimpleName() + ": " + message, TestSupport.shown(message));
        // Several panels share the same message text, so without closing here a message still
        // showing from an earlier panel would hide a missing one.
        TestSupport.closeWindows();
    }

    static List<String> items(JComboBox combo) {
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < combo.getItemCount(); i++) {
            // String.valueOf turns a null item into the text null instead of throwing, and trim
            // matches the padded items the same way pick does.
            items.add(String.valueOf(combo.getItemAt(i)).trim());
        }
        return items;
    }

    /**
     * One table's columns in ordinal order, each as name|type|nullable, with the table name bound
     * as a parameter; an absent table gives an empty list.
     */
    private static List<String> columns(String table) throws Exception {
        return TestSupport.rows(db, "select column_name, data_type, is_nullable from information_schema.columns"
                + " where table_schema = 'public' and table_name = ? order by ordinal_position", table);
    }

    /**
     * Covers every public table, ordered by table and then column name, so the result does not
     * depend on creation order.
     */
    static List<String> allColumns(String database) throws Exception {
        return TestSupport.rows(database, "select table_name, column_name, data_type from information_schema.columns"
                + " where table_schema = 'public' order by 1, 2");
    }

    /**
     * The table is looked up in pg_class by relname alone, and rows sort by constraint letter and
     * then by definition text.
     */
    private static List<String> constraints(String table) throws Exception {
        return TestSupport.rows(db, "select contype::text, pg_get_constraintdef(oid) from pg_constraint"
                + " where conrelid = (select oid from pg_class where relname = ?) order by 1, 2", table);
    }

    static String defaultImageMd5() throws Exception {
        // The path is relative to the working directory, and it is the same file that
        // addFileColumnWithoutTheDefaultImageStops moves away and back.
        byte[] digest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(Paths.get("images/default.gif")));
        // Signum 1 keeps the digest positive, and %032x pads to 32 hex digits, so a digest
        // starting with byte 0x0a prints as "0a…" as PostgreSQL's md5 does, not "a…".
        return String.format("%032x", new BigInteger(1, digest));
    }

    // Modify column, add column, decimal CHECK bound.

    @Test
    public void modifyColumnConfirmationIsLaidOut() throws Exception {
        modify_column_en panel = new modify_column_en();
        TestSupport.button(panel, "Modify column type").doClick();
        // A positive width shows that the confirmation frame was laid out, even though no database
        // was chosen before the click.
        assertTrue(panel.yesButton.getWidth() > 0);
    }

    /** Choosing a table and confirming each close the connection that they replace. */
    @Test
    public void modifyColumnClosesTheConnectionsItReplaces() throws Exception {
        TestSupport.sql(db, "create table readings (reading numeric)");
        modify_column_en panel = new modify_column_en();
        TestSupport.pick(panel.databaseCombo, db);
        TestSupport.pick(panel.tableCombo, "readings");
        // The panel works through the static easydb_en.connection; picking the same table again
        // must replace it and close the old one.
        Connection first = easydb_en.connection;
        TestSupport.pick(panel.tableCombo, "readings");
        assertTrue(first.isClosed());
        Connection second = easydb_en.connection;
        panel.columnCombo.setSelectedItem("reading");
        panel.typeCombo.setSelectedItem("TEXT");
        TestSupport.button(panel, "Modify column type").doClick();
        TestSupport.button(panel.confirmFrame, "Yes").doClick();
        // Confirming the change replaces the connection once more, and the one it replaces must be
        // closed.
        assertTrue(second.isClosed());
        assertEquals(List.of("reading|text|YES"), columns("readings"));
    }

    @Test
    public void addSerialColumn() throws Exception {
        TestSupport.sql(db, "create table tickets (title text)");
        TestSupport.sql(db, "insert into tickets values ('a'), ('b')");
        add_column_en panel = new add_column_en();
        TestSupport.pick(panel.databaseCombo, db);
        TestSupport.pick(panel.tableCombo, "tickets");
        panel.columnNameField.setText("number");
        panel.columnTypeCombo.setSelectedItem("SERIAL");
        TestSupport.button(panel, "Add column").doClick();
        // The existing rows get numbers starting at 1, and the expectation pairs a with 1 and b
        // with 2.
        assertEquals(List.of("a|1", "b|2"), TestSupport.rows(db, "select title, number from tickets order by 2"));
    }

    /** A default image that cannot be read stops the job: no success, and the connection commits again. */
    @Test
    public void addFileColumnWithoutTheDefaultImageStops() throws Exception {
        TestSupport.sql(db, "create table posters (title text)");
        add_column_en panel = new add_column_en();
        TestSupport.pick(panel.databaseCombo, db);
        TestSupport.pick(panel.tableCombo, "posters");
        panel.columnNameField.setText("image");
        panel.columnTypeCombo.setSelectedItem("IMAGE");
        Path image = Paths.get("images/default.gif");
        Path away = Paths.get("images/default.gif.away");
        // Moving the image away makes it unreadable; the finally block restores it, so later tests
        // and defaultImageMd5 still find it even if the click throws.
        Files.move(image, away);
        try {
            TestSupport.button(panel, "Add column").doClick();
        } finally {
            Files.move(away, image);
        }
        // A message naming default.gif must show, and the success text must not.
        assertTrue(TestSupport.shown("default.gif"));
        assertFalse(TestSupport.shown("has been added"));
        // The job's connection must be back in auto-commit mode after the failure.
        assertTrue(easydb_en.connection.getAutoCommit());
        // No column was added, so none of the failed job's work remains in the table.
        assertEquals(List.of("title|text|YES"), columns("posters"));
    }

    @Test
    public void numericCheckWithADecimalBound() throws Exception {
        CreateTableFormPanel form = (CreateTableFormPanel) new create_table_en().getComponent(0);
        form.tableNameField.setText("rates");
        TestSupport.pick(form.databaseCombo, db);
        form.columnCountField.setText("1");
        TestSupport.button(form, "Next").doClick();
        form.nameFields[0].setText("price");
        form.typeCombos[0].setSelectedItem("NUMERIC");
        form.checkChecks[0].doClick();
        form.operatorCombos[0].setSelectedItem(">");
        form.valueFields[0].setText("2.5");
        form.createButton.doClick();
        // A decimal bound stays a plain literal, 2.5, without the ::numeric cast that the integer
        // bound 0 gets in createTableWithTypesConstraintsAndAFileColumn.
        assertEquals(List.of("c|CHECK ((price > 2.5))"), constraints("rates"));
    }
}
