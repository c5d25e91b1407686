/*
 * Drives the English database-job panels against a PostgreSQL server started by TestSupport,
 * clicking their buttons as a user would and checking the outcome through catalog queries, table
 * rows and written dump files. A fixture database with a two-row items table is built once for the
 * class. Every database a test creates goes into made so tearDown drops it, and a snapshot of
 * save/ taken at startup lets cleanSave delete only the dumps the tests wrote. The @After hook
 * closes all windows, so a message found by TestSupport.shown belongs to the test that just ran.
 * Tests share db, so saveAllThenRestoreKeepsRows puts the fixture rows back through its restore
 * before it passes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The English database jobs: rename, drop, export, import, save all and restore (create: StartAndCreateDatabaseTest). */
public class DatabaseJobsTest {
    /**
     * Expected output of items() for the fixture rows: one string per row, with id and label
     * joined by "|".
     */
    static final List<String> ROWS = List.of("1|one", "2|it's two");
    /**
     * Exact statement an export or save-all dump must contain for row 1, with the table
     * schema-qualified and the columns listed.
     */
    static final String INSERT = "INSERT INTO public.items (id, label) VALUES (1, 'one');";

    /**
     * Name returned by createDatabase; the postgres-refusal tests assert that it is longer than
     * nine characters.
     */
    private static String db;
    private static File folder;
    /**
     * Names to drop at class end. A rename test adds both its old and new names, because which one
     * exists depends on how far the test got.
     */
    private static final List<String> made = new ArrayList<String>();
    /**
     * Listing of save/ before any test runs. Arrays.asList needs a non-null array, so save/ must
     * exist when the class starts.
     */
    private static List<String> saved;

    @BeforeClass
    public static void setUp() throws Exception {
        // The server must be running before the fixture database can be created.
        TestSupport.start();
        db = TestSupport.createDatabase("t2jobsen");
        TestSupport.sql(db, "create table items (id int primary key, label text)");
        // The doubled quote is SQL escaping, so the stored label is it's two, matching ROWS.
        TestSupport.sql(db, "insert into items values (1, 'one'), (2, 'it''s two')");
        // Export target shared by the export tests. tearDown deletes only its direct files, so any
        // subfolder must be removed by its test.
        folder = Files.createTempDirectory("t2export").toFile();
        saved = Arrays.asList(new File("save").list());
    }

    @AfterClass
    public static void tearDown() throws Exception {
        // Fixture database first, then every name recorded in made.
        TestSupport.dropDatabase(db);
        for (String name : made) {
            TestSupport.dropDatabase(name);
        }
        // Only direct children are removed; the folder itself is deleted afterwards and must be
        // empty for that to succeed.
        for (File f : folder.listFiles()) {
            f.delete();
        }
        folder.delete();
        cleanSave(saved);
    }

    @After
    public void closeWindows() {
        // Leaves no panel or message window open for the next test's assertions.
        TestSupport.closeWindows();
    }

    /** Deletes the dumps that a save all of this class wrote into save/. */
    static void cleanSave(List<String> before) {
        // Entries present in the snapshot are kept even if a test overwrote them. Only names that
        // are new since setUp are deleted.
        for (String name : new File("save").list()) {
            if (!before.contains(name)) {
                new File("save", name).delete();
            }
        }
    }


    static List<String> databases() throws Exception {
        // Every database on the server, used to check that a name exists.
        return TestSupport.rows("postgres", "select datname from pg_database");
    }

    static List<String> items(String database) throws Exception {
        // Ordering by id keeps the row order stable, so the result can be compared with ROWS.
        return TestSupport.rows(database, "select id, label from items order by id");
    }

    @Test
    public void createRefusesEmptyName() {
        // A fresh panel has an empty name field, so pressing Create must only show the prompt.
        createdb_en panel = new createdb_en();
        TestSupport.button(panel, "Create database").doClick();
        assertTrue(TestSupport.shown("Please enter the database name"));
    }

    @Test
    public void renamesDatabase() throws Exception {
        String old = TestSupport.createDatabase("t2ren");
        // Both names are recorded before the rename, so tearDown cleans up whichever one survives.
        made.add(old);
        made.add(old + "x");
        rename_db_en panel = new rename_db_en();
        TestSupport.pick(panel.dbComboBox, old);
        panel.newNameField.setText(old + "x");
        TestSupport.button(panel, "Rename database").doClick();
        assertTrue(databases().contains(old + "x"));
        assertFalse(databases().contains(old));
    }

    @Test
    public void renameRefusesMissingDatabaseOrName() throws Exception {
        // Two refusals in a row: a name but no database, then a database but an empty name. The
        // fixture database must still exist at the end.
        rename_db_en panel = new rename_db_en();
        panel.newNameField.setText("t2never");
        TestSupport.button(panel, "Rename database").doClick();
        assertTrue(TestSupport.shown("Please choose a database"));
        TestSupport.pick(panel.dbComboBox, db);
        panel.newNameField.setText("");
        TestSupport.button(panel, "Rename database").doClick();
        assertTrue(TestSupport.shown("Please enter the new database name"));
        assertTrue(databases().contains(db));
    }

    @Test
    public void renameRefusesPostgresBesideLongName() throws Exception {
        // Confirms that a database with a longer name sits beside postgres while the refusal is
        // checked.
        assertTrue(db.length() > 9);
        rename_db_en panel = new rename_db_en();
        TestSupport.pick(panel.dbComboBox, "postgres");
        panel.newNameField.setText("t2never");
        TestSupport.button(panel, "Rename database").doClick();
        // The refusal message must appear, postgres must still exist, and no database named
        // t2never may have been created.
        assertTrue(TestSupport.shown("can't rename"));
        assertTrue(databases().contains("postgres"));
        assertFalse(databases().contains("t2never"));
    }

    @Test
    public void dropsDatabaseAfterYes() throws Exception {
        String gone = TestSupport.createDatabase("t2drop");
        made.add(gone);
        dropdb_en panel = new dropdb_en();
        TestSupport.pick(panel.databaseCombo, gone);
        TestSupport.button(panel, "Drop database").doClick();
        // Pressing Drop only opens the confirmation; the database goes away after Yes.
        assertTrue(panel.confirmFrame.isShowing());
        TestSupport.button(panel.confirmFrame, "Yes").doClick();
        assertFalse(databases().contains(gone));
    }

    @Test
    public void dropRefusesNoDatabase() throws Exception {
        dropdb_en panel = new dropdb_en();
        TestSupport.button(panel, "Drop database").doClick();
        assertTrue(TestSupport.shown("Please choose a database"));
        // With no database chosen, the confirmation window must not open at all.
        assertFalse(panel.confirmFrame.isShowing());
    }

    @Test
    public void dropRefusesPostgresBesideLongName() throws Exception {
        assertTrue(db.length() > 9);
        dropdb_en panel = new dropdb_en();
        TestSupport.pick(panel.databaseCombo, "postgres");
        TestSupport.button(panel, "Drop database").doClick();
        // Here Yes is pressed, so the postgres refusal must come after confirmation.
        TestSupport.button(panel.confirmFrame, "Yes").doClick();
        assertTrue(TestSupport.shown("can't suppress"));
        assertTrue(databases().contains("postgres"));
    }

    @Test
    public void exportThenImportIntoNewDatabaseKeepsRows() throws Exception {
        export_db_en export = new export_db_en();
        TestSupport.pick(export.databaseCombo, db);
        export.targetField.setText(folder.getPath());
        TestSupport.button(export, "Export database").doClick();
        // Export names its file after the database, with a .dump extension, inside the target
        // directory.
        File dump = new File(folder, db + ".dump");
        assertTrue(new String(Files.readAllBytes(dump.toPath()), StandardCharsets.UTF_8).contains(INSERT));

        String copy = db + "imp";
        // Recorded before the import so tearDown drops the copy even if a later assertion fails.
        made.add(copy);
        import_db_en panel = new import_db_en();
        panel.nameField.setText(dump.getPath());
        // Clicking old and then new must leave only the new mode selected and reveal the field for
        // the new name.
        panel.oldDbCheck.doClick();
        panel.newDbCheck.doClick();
        assertFalse(panel.oldDbCheck.isSelected());
        assertTrue(panel.newNameField.isVisible());
        panel.newNameField.setText(copy);
        TestSupport.button(panel, "Import database").doClick();
        // The copy holds the same rows as the fixture, including the label with a quote.
        assertEquals(ROWS, items(copy));
        // The import leaves no session open on the copy: Drop database can remove it.
        dropdb_en drop = new dropdb_en();
        TestSupport.pick(drop.databaseCombo, copy);
        TestSupport.button(drop, "Drop database").doClick();
        TestSupport.button(drop.confirmFrame, "Yes").doClick();
        assertFalse(databases().contains(copy));
    }

    @Test
    public void exportAndImportRefuseMissingFields() throws Exception {
        export_db_en export = new export_db_en();
        TestSupport.pick(export.databaseCombo, db);
        TestSupport.button(export, "Export database").doClick();
        assertTrue(TestSupport.shown("Please enter the target directory"));
        import_db_en panel = new import_db_en();
        panel.nameField.setText(new File(folder, "none.dump").getPath());
        TestSupport.button(panel, "Import database").doClick();
        assertTrue(TestSupport.shown("Please choose the import mode"));
    }

    @Test
    public void saveAllThenRestoreKeepsRows() throws Exception {
        // Save all writes one dump per database into save/, named after the database with no
        // extension.
        TestSupport.press(new MenuCommandItem("Save all databases"));
        File dump = new File("save", db);
        assertTrue(new String(Files.readAllBytes(dump.toPath()), StandardCharsets.UTF_8).contains(INSERT));
        // Changes the fixture so the restore's effect shows: row 2 is removed and row 3 is added.
        TestSupport.sql(db, "delete from items where id = 2");
        TestSupport.sql(db, "insert into items values (3, 'three')");

        restore_db_en panel = new restore_db_en();
        // Pressing Restore before choosing a database must only prompt.
        TestSupport.button(panel, "Restore database").doClick();
        assertTrue(TestSupport.shown("Please choose a database"));
        TestSupport.pick(panel.databaseCombo, db);
        TestSupport.button(panel, "Restore database").doClick();
        // After the restore, row 3 is gone and row 2 is back, exactly ROWS.
        assertEquals(ROWS, items(db));
    }

    /** A dump of the table items whose psql run prints over 100 KB of status lines. */
    static String manyStatements() {
        // The target database is created empty, so the dump creates the table itself. BEGIN and
        // COMMIT wrap the inserts in one transaction.
        StringBuilder sql = new StringBuilder("create table items (id int primary key, label text);\nBEGIN;\n");
        // 10000 single-row inserts, with ids 1 to 10000 and labels row1 to row10000.
        for (int i = 1; i <= 10000; i++) {
            sql.append("INSERT INTO public.items (id, label) VALUES (").append(i).append(", 'row").append(i).append("');\n");
        }
        return sql.append("COMMIT;\n").toString();
    }

    /** Leaves the window's connection on the database, as a table job does: drops a table there. */
    private static void connectThroughDropTable(String database) throws Exception {
        // Gives Drop table something to drop in the chosen database.
        TestSupport.sql(database, "create table old_items (n int)");
        drop_table_en dropTable = new drop_table_en();
        TestSupport.pick(dropTable.databaseCombo, database);
        TestSupport.pick(dropTable.tableCombo, "old_items");
        TestSupport.button(dropTable, "Drop table").doClick();
        TestSupport.button(dropTable.confirmFrame, "Yes").doClick();
        // After the job, the window's shared connection must point at that database.
        assertEquals(database, easydb_en.connection.getCatalog());
    }

    /** Rename kept the window's earlier connection, whose session made the database busy. */
    @Test
    public void renamesDatabaseThatAJobConnectedTo() throws Exception {
        String old = TestSupport.createDatabase("t2renc");
        made.add(old);
        made.add(old + "x");
        connectThroughDropTable(old);
        rename_db_en panel = new rename_db_en();
        TestSupport.pick(panel.dbComboBox, old);
        panel.newNameField.setText(old + "x");
        TestSupport.button(panel, "Rename database").doClick();
        assertTrue(databases().contains(old + "x"));
    }

    /** Export took the spaces out of the target directory. */
    @Test
    public void exportsIntoDirectoryWithSpace() throws Exception {
        // Directory name with a space inside the shared export folder.
        File target = new File(folder, "my dumps");
        assertTrue(target.mkdir());
        File dump = new File(target, db + ".dump");
        // The finally block removes the dump and the subfolder, so tearDown's flat cleanup can
        // still empty and delete folder.
        try {
            export_db_en export = new export_db_en();
            TestSupport.pick(export.databaseCombo, db);
            export.targetField.setText(target.getPath());
            TestSupport.button(export, "Export database").doClick();
            assertTrue(dump.exists());
        } finally {
            dump.delete();
            target.delete();
        }
    }

    /** Import and restore never read psql's standard output, so a long run filled the pipe and hung. */
    @Test(timeout = 60000)
    public void importAndRestoreOfManyStatementsFinish() throws Exception {
        String name = TestSupport.createDatabase("t2many");
        made.add(name);
        made.add(name + "imp");
        // Restore reads save/<name>, so the dump is written there directly instead of running save
        // all. cleanSave later deletes it, since it is not in the snapshot.
        File dump = new File("save", name);
        Files.write(dump.toPath(), manyStatements().getBytes(StandardCharsets.UTF_8));
        restore_db_en restore = new restore_db_en();
        TestSupport.pick(restore.databaseCombo, name);
        TestSupport.button(restore, "Restore database").doClick();
        // count(*) comes back as one row holding the string 10000.
        assertEquals(List.of("10000"), TestSupport.rows(name, "select count(*) from items"));

        import_db_en panel = new import_db_en();
        panel.nameField.setText(dump.getAbsolutePath());
        // Only the new-database mode is clicked here, unlike the export/import test.
        panel.newDbCheck.doClick();
        panel.newNameField.setText(name + "imp");
        TestSupport.button(panel, "Import database").doClick();
        assertEquals(List.of("10000"), TestSupport.rows(name + "imp", "select count(*) from items"));
    }

    /** Before any save there is no save folder, and the restore panel threw in its constructor. */
    @Test
    public void restoreOpensWithoutSaveFolder() {
        File save = new File("save");
        File away = new File("save.away");
        // The test fails early if save/ cannot be moved aside.
        assertTrue(save.renameTo(away));
        try {
            // Without save/, the panel must still build, and its combo must hold exactly one item.
            assertEquals(1, new restore_db_en().databaseCombo.getItemCount());
        } finally {
            // Puts save/ back so later tests and cleanSave find it.
            away.renameTo(save);
        }
    }
}
