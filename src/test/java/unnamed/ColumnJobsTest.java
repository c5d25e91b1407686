/*
 * Drives the column rename and drop windows of both languages through their combos, fields and
 * buttons against a scratch PostgreSQL database, then reads the resulting columns back from
 * information_schema. One database is created before all tests and dropped after them, and open
 * windows are closed after each test. The replaces helper snapshots a window's shared connection,
 * runs one step and checks that the snapshot was closed. Tables are created per test with distinct
 * names, so the tests share the database without clashing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Rename column and drop column, in the English and the French window, run through their panels and buttons. */
public class ColumnJobsTest {
    private static String db;

    @BeforeClass
    public static void createDatabase() throws Exception {
        TestSupport.start();
        if (easydb_en.dialogFrame == null) {
            // the French window, as the English menu item "French" opens it
            easydb_en.dialogFrame = new easydb();
        }
        // The returned name, not the base name passed in, is what every test and helper uses
        // through db.
        db = TestSupport.createDatabase("coljobs");
    }

    @AfterClass
    public static void dropDatabase() throws Exception {
        TestSupport.dropDatabase(db);
    }

    @After
    public void closeWindows() {
        TestSupport.closeWindows();
    }

    /** Table and column names with spaces and capitals, as the combos show them. */
    @Test
    public void renameAndDropColumnsOfTablesWithSpacesAndCapitals() throws Exception {
        // Unit Price_extension is the companion of Unit Price; the assertions expect a rename or
        // drop of the main column to carry the companion along, and int8 to be reported as bigint.
        TestSupport.sql(db, "create table \"Order Lines\" (\"Unit Price\" int8, \"Unit Price_extension\" text, note text)");
        rename_column_en renameEn = new rename_column_en();
        TestSupport.pick(renameEn.dbCombo, db);
        TestSupport.pick(renameEn.tableCombo, "Order Lines");
        renameEn.columnCombo.setSelectedItem("Unit Price");
        renameEn.newNameField.setText("Cost");
        TestSupport.button(renameEn, "Rename column").doClick();
        TestSupport.button(renameEn.confirmFrame, "Yes").doClick();
        // Cost comes back as cost: the renamed column is stored in lower case, and its companion
        // becomes cost_extension.
        assertEquals(List.of("cost|bigint", "cost_extension|text", "note|text"), columns("Order Lines"));

        TestSupport.sql(db, "create table \"Lignes Commande\" (\"Prix Unitaire\" int8, \"Prix Unitaire_extension\" text, note text)");
        rename_column renameFr = new rename_column();
        TestSupport.pick(renameFr.dbCombo, db);
        TestSupport.pick(renameFr.tableCombo, "Lignes Commande");
        renameFr.columnCombo.setSelectedItem("Prix Unitaire");
        renameFr.newNameField.setText("prix de vente");
        TestSupport.button(renameFr, "Renommer la  colonne").doClick();
        TestSupport.button(renameFr.confirmFrame, "Yes").doClick();
        assertEquals(List.of("prix de vente|bigint", "prix de vente_extension|text", "note|text"), columns("Lignes Commande"));

        drop_column_en dropEn = new drop_column_en();
        TestSupport.pick(dropEn.databaseCombo, db);
        TestSupport.pick(dropEn.tableCombo, "Order Lines");
        dropEn.columnCombo.setSelectedItem("cost");
        TestSupport.button(dropEn, "Drop column").doClick();
        TestSupport.button(dropEn.confirmFrame, "Yes").doClick();
        // Dropping cost removes cost_extension too, leaving only note.
        assertEquals(List.of("note|text"), columns("Order Lines"));

        drop_column dropFr = new drop_column();
        TestSupport.pick(dropFr.databaseCombo, db);
        TestSupport.pick(dropFr.tableCombo, "Lignes Commande");
        dropFr.columnCombo.setSelectedItem("prix de vente");
        TestSupport.button(dropFr, "Supprimer le champ").doClick();
        TestSupport.button(dropFr.confirmFrame, "Yes").doClick();
        assertEquals(List.of("note|text"), columns("Lignes Commande"));
    }

    /** The confirmation frame shows its question and buttons on the first click already. */
    @Test
    public void dropConfirmationIsLaidOutOnTheFirstClick() throws Exception {
        drop_column_en dropEn = new drop_column_en();
        TestSupport.button(dropEn, "Drop column").doClick();
        // A positive width shows the confirmation was laid out by the first click itself, before
        // any second click.
        assertTrue("English Yes button laid out", dropEn.yesButton.getWidth() > 0);
        drop_column dropFr = new drop_column();
        TestSupport.button(dropFr, "Supprimer le champ").doClick();
        assertTrue("French Yes button laid out", dropFr.yesButton.getWidth() > 0);
    }

    /** Each table choice and each Yes closes the shared connection that it replaces. */
    @Test
    public void columnJobsCloseTheConnectionTheyReplace() throws Exception {
        TestSupport.sql(db, "create table first_table (a text, b text, c text)");
        rename_column_en renameEn = new rename_column_en();
        TestSupport.pick(renameEn.dbCombo, db);
        // The database pick above must already have opened the English connection, since replaces
        // needs a non-null connection to check.
        replaces("English rename, table", false, () -> TestSupport.pick(renameEn.tableCombo, "first_table"));
        renameEn.columnCombo.setSelectedItem("a");
        renameEn.newNameField.setText("d");
        TestSupport.button(renameEn, "Rename column").doClick();
        replaces("English rename, Yes", false, () -> TestSupport.button(renameEn.confirmFrame, "Yes").doClick());

        drop_column_en dropEn = new drop_column_en();
        TestSupport.pick(dropEn.databaseCombo, db);
        replaces("English drop, table", false, () -> TestSupport.pick(dropEn.tableCombo, "first_table"));
        dropEn.columnCombo.setSelectedItem("b");
        TestSupport.button(dropEn, "Drop column").doClick();
        replaces("English drop, Yes", false, () -> TestSupport.button(dropEn.confirmFrame, "Yes").doClick());

        rename_column renameFr = new rename_column();
        TestSupport.pick(renameFr.dbCombo, db);
        replaces("French rename, table", true, () -> TestSupport.pick(renameFr.tableCombo, "first_table"));
        renameFr.columnCombo.setSelectedItem("d");
        renameFr.newNameField.setText("e");
        TestSupport.button(renameFr, "Renommer la  colonne").doClick();
        replaces("French rename, Yes", true, () -> TestSupport.button(renameFr.confirmFrame, "Yes").doClick());

        drop_column dropFr = new drop_column();
        TestSupport.pick(dropFr.databaseCombo, db);
        replaces("French drop, table", true, () -> TestSupport.pick(dropFr.tableCombo, "first_table"));
        dropFr.columnCombo.setSelectedItem("c");
        TestSupport.button(dropFr, "Supprimer le champ").doClick();
        replaces("French drop, Yes", true, () -> TestSupport.button(dropFr.confirmFrame, "Yes").doClick());

        // Trace: a was renamed to d, b dropped, d renamed to e and c dropped, so only e remains.
        assertEquals(List.of("e|text"), columns("first_table"));
    }

    /** Runs one step and checks that the shared connection of its window, as it was before, is closed. */
    private static void replaces(String step, boolean french, Runnable action) throws Exception {
        // English steps read easydb_en.connection and French steps easydb.connection; a null
        // snapshot makes isClosed throw NullPointerException instead of failing the assertion.
        Connection before = french ? easydb.connection : easydb_en.connection;
        action.run();
        assertTrue(step + " closes the connection it replaces", before.isClosed());
    }

    private static List<String> columns(String table) throws Exception {
        // Rows of column name and data type in table order, compared by the tests as name|type
        // strings.
        return TestSupport.rows(db, "select column_name, data_type from information_schema.columns"
                + " where table_schema = 'public' and table_name = ? order by ordinal_position", table);
    }
}
