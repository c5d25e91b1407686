/*
 * Drives the French database-level panels (create, rename, drop, export, import and restore) and
 * the save-all menu item, checking the results through the database list, dump files and table
 * rows. Setup opens the French window if its explorer is not yet built, creates a database whose
 * items table has two rows, one label holding a quote, makes a temporary export folder and notes
 * the entries already in the save folder. Tests record every database they may create in made
 * before acting, and tearDown drops them all, empties and deletes the export folder and hands the
 * noted entries to DatabaseJobsTest.cleanSave. INSERT, ROWS, databases and items are imported from
 * DatabaseJobsTest.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.DatabaseJobsTest.INSERT;
import static unnamed.DatabaseJobsTest.ROWS;
import static unnamed.DatabaseJobsTest.databases;
import static unnamed.DatabaseJobsTest.items;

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

/** The French database jobs: create, rename, drop, export, import, save all and restore. */
public class DatabaseJobsFrenchTest {
    private static String db;
    private static File folder;
    /**
     * Databases to drop at teardown, names produced by a rename included; each is added before the
     * action, so a failed test still gets its database dropped.
     */
    private static final List<String> made = new ArrayList<String>();
    /**
     * Entries of the save folder taken before any test here writes to it, passed to cleanSave at
     * teardown.
     */
    private static List<String> saved;

    @BeforeClass
    public static void setUp() throws Exception {
        TestSupport.start();
        // The French listeners refresh the French window's explorer: open it as the menu does.
        if (easydb.leftPanel == null) {
            TestSupport.press(new MenuCommandItem("French"));
        }
        db = TestSupport.createDatabase("t2jobsfr");
        TestSupport.sql(db, "create table items (id int primary key, label text)");
        TestSupport.sql(db, "insert into items values (1, 'one'), (2, 'it''s two')");
        folder = Files.createTempDirectory("t2exportfr").toFile();
        // The save folder is resolved against the working directory, the same relative path the
        // tests below read dumps from and write them to.
        saved = Arrays.asList(new File("save").list());
    }

    @AfterClass
    public static void tearDown() throws Exception {
        TestSupport.dropDatabase(db);
        for (String name : made) {
            TestSupport.dropDatabase(name);
        }
        // Files go first because File.delete does not remove a directory that still holds
        // anything.
        for (File f : folder.listFiles()) {
            f.delete();
        }
        folder.delete();
        DatabaseJobsTest.cleanSave(saved);
    }

    @After
    public void closeWindows() {
        TestSupport.closeWindows();
    }

    @Test
    public void createsDatabaseAndRefusesEmptyName() throws Exception {
        createdb panel = new createdb();
        // The first press, with the name field empty, must only show the error.
        TestSupport.button(panel, "Créer").doClick();
        assertTrue(TestSupport.shown("Veuillez rentrer le nom de la base"));
        // nanoTime modulo 100000000 written in base 36 takes at most six characters, giving a name
        // unlikely to be left from an earlier run.
        String name = "t2cree" + Long.toString(System.nanoTime() % 100000000L, 36);
        made.add(name);
        panel.nameField.setText(name);
        TestSupport.button(panel, "Créer").doClick();
        assertTrue(databases().contains(name));
    }

    @Test
    public void renamesDatabaseAndRefusesNoDatabase() throws Exception {
        String old = TestSupport.createDatabase("t2renfr");
        made.add(old);
        // Both the old and the new name are recorded, since which of them exists at teardown
        // depends on whether the rename went through.
        made.add(old + "x");
        rename_db panel = new rename_db();
        panel.newNameField.setText(old + "x");
        // This press has a new name but no database picked, so the choose-a-database error is
        // expected.
        TestSupport.button(panel, "Renommer la base").doClick();
        assertTrue(TestSupport.shown("Veuillez choisir une base de données"));
        TestSupport.pick(panel.dbComboBox, old);
        TestSupport.button(panel, "Renommer la base").doClick();
        assertTrue(databases().contains(old + "x"));
        assertFalse(databases().contains(old));
    }

    @Test
    public void renameRefusesPostgresBesideLongName() throws Exception {
        // Guards the premise of this test: the class database name is longer than nine characters
        // while postgres is the one picked.
        assertTrue(db.length() > 9);
        rename_db panel = new rename_db();
        TestSupport.pick(panel.dbComboBox, "postgres");
        panel.newNameField.setText("t2jamais");
        TestSupport.button(panel, "Renommer la base").doClick();
        assertTrue(TestSupport.shown("Impossible de renommer la base"));
        assertTrue(databases().contains("postgres"));
        assertFalse(databases().contains("t2jamais"));
    }

    @Test
    public void dropsDatabaseAfterYesAndRefusesNoDatabase() throws Exception {
        String gone = TestSupport.createDatabase("t2supp");
        made.add(gone);
        dropdb panel = new dropdb();
        TestSupport.button(panel, "Supprimer la base de données").doClick();
        assertTrue(TestSupport.shown("Veuillez choisir une base de données"));
        // With no database chosen, the confirmation window must not appear.
        assertFalse(panel.confirmFrame.isShowing());
        TestSupport.pick(panel.databaseCombo, gone);
        TestSupport.button(panel, "Supprimer la base de données").doClick();
        // Yes is looked up inside panel.confirmFrame, the separate confirmation window.
        TestSupport.button(panel.confirmFrame, "Yes").doClick();
        assertFalse(databases().contains(gone));
    }

    @Test
    public void dropRefusesPostgresBesideLongName() throws Exception {
        assertTrue(db.length() > 9);
        dropdb panel = new dropdb();
        TestSupport.pick(panel.databaseCombo, "postgres");
        TestSupport.button(panel, "Supprimer la base de données").doClick();
        // The refusal message is expected after Yes, and postgres must still be listed.
        TestSupport.button(panel.confirmFrame, "Yes").doClick();
        assertTrue(TestSupport.shown("Impossible de supprimer la base"));
        assertTrue(databases().contains("postgres"));
    }

    @Test
    public void exportThenImportIntoExistingDatabaseKeepsRows() throws Exception {
        export_db export = new export_db();
        TestSupport.pick(export.databaseCombo, db);
        TestSupport.button(export, "Exporter la base").doClick();
        assertTrue(TestSupport.shown("Veuillez rentrer le repertoire cible"));
        export.targetField.setText(folder.getPath());
        TestSupport.button(export, "Exporter la base").doClick();
        // Export names the dump after the database with .dump in the target folder; INSERT in its
        // text shows that row data was written.
        File dump = new File(folder, db + ".dump");
        assertTrue(new String(Files.readAllBytes(dump.toPath()), StandardCharsets.UTF_8).contains(INSERT));

        String copy = TestSupport.createDatabase("t2impfr");
        made.add(copy);
        import_db panel = new import_db();
        panel.importPathField.setText(dump.getPath());
        TestSupport.button(panel, "Importer la base").doClick();
        // A path alone, with no import mode ticked, gives the mode error first.
        assertTrue(TestSupport.shown("Veuillez selectionner le mode d'importation"));
        // existingDbCheck selects import into an existing database, which is then picked in
        // dbCombo.
        panel.existingDbCheck.doClick();
        TestSupport.pick(panel.dbCombo, copy);
        TestSupport.button(panel, "Importer la base").doClick();
        // ROWS are the two rows from setup, so the copy must match them exactly, the quoted label
        // included.
        assertEquals(ROWS, items(copy));
    }

    @Test
    public void saveAllThenRestoreKeepsRows() throws Exception {
        TestSupport.press(new MenuItemAction("Sauvegarder toutes les BD"));
        // Save all writes the class database's dump under save with the bare database name and no
        // extension.
        File dump = new File("save", db);
        assertTrue(new String(Files.readAllBytes(dump.toPath()), StandardCharsets.UTF_8).contains(INSERT));
        // Changing the rows after the save makes the restore visible: getting ROWS back means row
        // 3 is gone and row 2 has returned.
        TestSupport.sql(db, "delete from items where id = 2");
        TestSupport.sql(db, "insert into items values (3, 'three')");

        restore_db panel = new restore_db();
        TestSupport.button(panel, "Restaurer la BD").doClick();
        // The restore panel's no-database message is checked in English, even in the French
        // window.
        assertTrue(TestSupport.shown("Please choose a database"));
        TestSupport.pick(panel.databaseCombo, db);
        TestSupport.button(panel, "Restaurer la BD").doClick();
        assertEquals(ROWS, items(db));
    }

    /** Rename put the typed name unquoted into its SQL and kept the window's earlier connection to the database. */
    @Test
    public void renamesDatabaseThatAJobConnectedToIntoNameWithSpace() throws Exception {
        String old = TestSupport.createDatabase("t2renc");
        made.add(old);
        // Recorded in double quotes and lower case: the typed name is old + " Neu", and the list
        // then holds old + " neu", as the last assertion checks.
        made.add("\"" + old + " neu\"");
        TestSupport.sql(old, "create table vieux (n int)");
        // Dropping a table through drop_table leaves easydb.connection on the old database, as the
        // next assertion shows, so the rename runs while that connection is open.
        drop_table dropTable = new drop_table();
        TestSupport.pick(dropTable.databaseCombo, old);
        TestSupport.pick(dropTable.tableCombo, "vieux");
        TestSupport.button(dropTable, "Supprimer la table").doClick();
        TestSupport.button(dropTable.confirmFrame, "Yes").doClick();
        assertEquals(old, easydb.connection.getCatalog());
        rename_db panel = new rename_db();
        TestSupport.pick(panel.dbComboBox, old);
        panel.newNameField.setText(old + " Neu");
        TestSupport.button(panel, "Renommer la base").doClick();
        assertTrue(databases().contains(old + " neu"));
    }

    /** Export took the spaces out of the target directory. */
    @Test
    public void exportsIntoDirectoryWithSpace() throws Exception {
        File target = new File(folder, "mes sauvegardes");
        // mkdir must succeed, so the folder with a space in its name really exists before the
        // export.
        assertTrue(target.mkdir());
        File dump = new File(target, db + ".dump");
        try {
            export_db export = new export_db();
            TestSupport.pick(export.databaseCombo, db);
            export.targetField.setText(target.getPath());
            TestSupport.button(export, "Exporter la base").doClick();
            assertTrue(dump.exists());
        } finally {
            dump.delete();
            target.delete();
        }
    }

    /** Import and restore never read psql's standard output, so a long run filled the pipe and hung. */
    @Test(timeout = 60000)
    public void importAndRestoreOfManyStatementsFinish() throws Exception {
        String name = TestSupport.createDatabase("t2beaucoup");
        made.add(name);
        made.add(name + "imp");
        File dump = new File("save", name);
        // The dump is written straight into save under the database's name, where the restore
        // below then reads it.
        Files.write(dump.toPath(), DatabaseJobsTest.manyStatements().getBytes(StandardCharsets.UTF_8));
        restore_db restore = new restore_db();
        TestSupport.pick(restore.databaseCombo, name);
        TestSupport.button(restore, "Restaurer la BD").doClick();
        // 10000 rows are expected from the statements in manyStatements.
        assertEquals(List.of("10000"), TestSupport.rows(name, "select count(*) from items"));

        import_db panel = new import_db();
        // getAbsolutePath, because dump was built from the relative save path.
        panel.importPathField.setText(dump.getAbsolutePath());
        // newDbCheck makes import create the database named in newDbField, recorded in made
        // beforehand.
        panel.newDbCheck.doClick();
        panel.newDbField.setText(name + "imp");
        TestSupport.button(panel, "Importer la base").doClick();
        assertEquals(List.of("10000"), TestSupport.rows(name + "imp", "select count(*) from items"));
    }

    /** Before any save there is no save folder, and the restore panel threw in its constructor. */
    @Test
    public void restoreOpensWithoutSaveFolder() {
        File save = new File("save");
        File away = new File("save.away");
        // Moves the save folder aside; renameTo returns false when it cannot, which fails the test
        // before the panel is built.
        assertTrue(save.renameTo(away));
        try {
            // With no save folder, the combo still opens, holding exactly one item.
            assertEquals(1, new restore_db().databaseCombo.getItemCount());
        } finally {
            // Puts the folder back even if the assertion fails, so later tests and cleanSave find
            // it.
            away.renameTo(save);
        }
    }
}
