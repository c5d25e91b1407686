/*
 * Two scratch databases are created once for the class: db for tables the tests create, and
 * emptyDb meant to hold none. Each test fills a French panel's fields and combos, clicks its
 * button and, for drop_table and the column jobs, answers Yes or No in confirmFrame. The result is
 * then read back from information_schema.columns or pg_constraint in db. Tables are not dropped
 * between tests, so each test uses its own table names. The refusal tests reuse TableJobsTest's
 * helpers and compare a snapshot of the columns taken before the refusals with one taken after.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.util.List;

import javax.swing.JComboBox;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The French table and column jobs (Table > Modifier une table), run through their panels and buttons. */
public class TableJobsFrenchTest {
    private static String db;
    /**
     * Tests expect this database to have no tables. The one test that adds a table drops it again
     * in a finally block.
     */
    private static String emptyDb;

    @BeforeClass
    public static void createDatabases() throws Exception {
        TestSupport.start();
        // Only when empty, so a French window already set in this JVM is kept.
        if (easydb_en.dialogFrame == null) {
            // the French window, as the English menu item "French" opens it
            easydb_en.dialogFrame = new easydb();
        }
        db = TestSupport.createDatabase("tabjobsfr");
        emptyDb = TestSupport.createDatabase("tabnonefr");
    }

    @AfterClass
    public static void dropDatabases() throws Exception {
        TestSupport.dropDatabase(db);
        TestSupport.dropDatabase(emptyDb);
    }

    @After
    public void closeWindows() {
        TestSupport.closeWindows();
    }

    @Test
    public void createTableWithTypesConstraintsAndAFileColumn() throws Exception {
        CreateTablePanel form = nextForm("articles", 3);
        form.columnNameFields[0].setText("id");
        form.typeCombos[0].setSelectedItem("NUMERIC");
        form.primaryKeyBoxes[0].setSelected(true);
        // doClick, unlike setSelected used on the other boxes, also fires the check box's action
        // listeners.
        form.checkBoxes[0].doClick();
        form.operatorCombos[0].setSelectedItem("<");
        form.checkValueFields[0].setText("100");
        // nom keeps the default type, which the assertion shows becomes text.
        form.columnNameFields[1].setText("nom");
        form.uniqueBoxes[1].setSelected(true);
        form.notNullBoxes[1].setSelected(true);
        form.columnNameFields[2].setText("doc");
        // FICHIER becomes a bigint column plus a text column named with "_extension", as the
        // assertion below shows.
        form.typeCombos[2].setSelectedItem("FICHIER");
        form.createButton.doClick();

        // Rows come in column order as name|type|nullable. id is NOT NULL through its primary key
        // and nom through its not-null box.
        assertEquals(List.of("id|numeric|NO", "nom|text|NO", "doc|bigint|YES", "doc_extension|text|YES"),
                columns("articles"));
        // Sorted by constraint type and then definition, so it reads check, primary key, unique.
        // The integer bound 100 is shown cast to numeric.
        assertEquals(List.of("c|CHECK ((id < (100)::numeric))", "p|PRIMARY KEY (id)", "u|UNIQUE (nom)"),
                constraints("articles"));
    }

    /** The CHECK of a TEXT column with "=" puts the operator between name and value, not the type. */
    @Test
    public void textCheckWithEqualsUsesTheOperator() throws Exception {
        CreateTablePanel form = nextForm("codes", 1);
        form.columnNameFields[0].setText("code");
        form.checkBoxes[0].doClick();
        // code keeps the default text type, so the bound is shown as 'abc'::text.
        form.operatorCombos[0].setSelectedItem("=");
        form.checkValueFields[0].setText("abc");
        form.createButton.doClick();
        assertEquals(List.of("c|CHECK ((code = 'abc'::text))"), constraints("codes"));
    }

    @Test
    public void dropTableOnlyAfterYes() throws Exception {
        TestSupport.sql(db, "create table vieux (n numeric)");
        drop_table panel = new drop_table();
        TestSupport.pick(panel.databaseCombo, db);
        TestSupport.pick(panel.tableCombo, "vieux");
        TestSupport.button(panel, "Supprimer la table").doClick();
        // After No the table must still have its one column. After Yes, columns() finds none
        // because the table is gone.
        TestSupport.button(panel.confirmFrame, "No").doClick();
        assertEquals(1, columns("vieux").size());

        TestSupport.button(panel, "Supprimer la table").doClick();
        TestSupport.button(panel.confirmFrame, "Yes").doClick();
        assertEquals(List.of(), columns("vieux"));
    }

    @Test
    public void renameTable() throws Exception {
        TestSupport.sql(db, "create table gens (n numeric)");
        rename_table panel = new rename_table();
        TestSupport.pick(panel.dbComboBox, db);
        TestSupport.pick(panel.tableComboBox, "gens");
        panel.newNameField.setText("personnes");
        TestSupport.button(panel, "Renommer la table").doClick();
        assertEquals(List.of(), columns("gens"));
        assertEquals(List.of("n|numeric|YES"), columns("personnes"));
    }

    @Test
    public void addFileColumnStartsWithTheDefaultImage() throws Exception {
        TestSupport.sql(db, "create table disques (titre text)");
        // The row exists so that the default image is stored into it when the column is added.
        TestSupport.sql(db, "insert into disques values ('premier')");
        add_column panel = new add_column();
        TestSupport.pick(panel.databaseCombo, db);
        TestSupport.pick(panel.tableCombo, "disques");
        // The mixed-case name comes back in lower case, as the next assertion expects.
        panel.nameField.setText("Pochette");
        panel.typeCombo.setSelectedItem("FICHIER");
        TestSupport.button(panel, "Ajouter le champ").doClick();

        assertEquals(List.of("titre|text|YES", "pochette|bigint|YES", "pochette_extension|text|YES"),
                columns("disques"));
        // The md5 of the stored large object must equal the default image's, and nothing follows
        // the bar for the extension.
        assertEquals(List.of(TableJobsTest.defaultImageMd5() + "|"),
                TestSupport.rows(db, "select md5(lo_get(pochette)), pochette_extension from disques"));
    }

    @Test
    public void renameFileColumnRenamesItsExtensionToo() throws Exception {
        // page with page_extension has the layout of a file column, so renaming page must rename
        // page_extension too.
        TestSupport.sql(db, "create table scans (page int8, page_extension text, titre text)");
        rename_column panel = new rename_column();
        TestSupport.pick(panel.dbCombo, db);
        TestSupport.pick(panel.tableCombo, "scans");
        panel.columnCombo.setSelectedItem("page");
        panel.newNameField.setText("feuille");
        // The two spaces are part of the button text, and the lookup matches that text exactly.
        TestSupport.button(panel, "Renommer la  colonne").doClick();
        TestSupport.button(panel.confirmFrame, "Yes").doClick();
        assertEquals(List.of("feuille|bigint|YES", "feuille_extension|text|YES", "titre|text|YES"), columns("scans"));
    }

    @Test
    public void modifyColumnType() throws Exception {
        TestSupport.sql(db, "create table agenda (jour date)");
        modify_column panel = new modify_column();
        TestSupport.pick(panel.databaseCombo, db);
        TestSupport.pick(panel.tableCombo, "agenda");
        panel.columnCombo.setSelectedItem("jour");
        panel.typeCombo.setSelectedItem("TIMESTAMP");
        TestSupport.button(panel, "Modifier type").doClick();
        TestSupport.button(panel.confirmFrame, "Yes").doClick();
        assertEquals(List.of("jour|timestamp without time zone|YES"), columns("agenda"));
    }

    @Test
    public void dropFileColumnDropsItsExtensionToo() throws Exception {
        TestSupport.sql(db, "create table fiches (fichier int8, fichier_extension text, titre text)");
        drop_column panel = new drop_column();
        TestSupport.pick(panel.databaseCombo, db);
        TestSupport.pick(panel.tableCombo, "fiches");
        panel.columnCombo.setSelectedItem("fichier");
        TestSupport.button(panel, "Supprimer le champ").doClick();
        TestSupport.button(panel.confirmFrame, "Yes").doClick();
        assertEquals(List.of("titre|text|YES"), columns("fiches"));
    }

    /** With no database chosen, each job shows its error (column jobs after their Yes) and changes nothing. */
    @Test
    public void noDatabaseChosenIsRefused() throws Exception {
        String noDatabase = "Veuillez choisir une base de donn\u00e9es";
        // Snapshot of every column in db, compared after all six refusals.
        List<String> before = TableJobsTest.allColumns(db);
        drop_table dropTable = new drop_table();
        // A null combo and value mean no database is picked. A null confirm frame marks jobs that
        // refuse before asking Yes or No.
        TableJobsTest.refused(dropTable, null, null, "Supprimer la table", null, noDatabase);
        rename_table renameTable = new rename_table();
        renameTable.newNameField.setText("autre");
        TableJobsTest.refused(renameTable, null, null, "Renommer la table", null, noDatabase);
        add_column addColumn = new add_column();
        addColumn.nameField.setText("c");
        TableJobsTest.refused(addColumn, null, null, "Ajouter le champ", null, noDatabase);
        rename_column renameColumn = new rename_column();
        renameColumn.newNameField.setText("c");
        // rename_column is expected to show the English wording here, unlike the other panels.
        TableJobsTest.refused(renameColumn, null, null, "Renommer la  colonne", renameColumn.confirmFrame, "Please choose a database");
        modify_column modifyColumn = new modify_column();
        TableJobsTest.refused(modifyColumn, null, null, "Modifier type", modifyColumn.confirmFrame, noDatabase);
        drop_column dropColumn = new drop_column();
        TableJobsTest.refused(dropColumn, null, null, "Supprimer le champ", dropColumn.confirmFrame, noDatabase);
        assertEquals(before, TableJobsTest.allColumns(db));
    }

    @Test
    public void databaseWithoutTablesIsRefused() throws Exception {
        String noTable = "D\u00e9sol\u00e9 il n'y a pas de table dans cette base";
        drop_table dropTable = new drop_table();
        TableJobsTest.refused(dropTable, dropTable.databaseCombo, emptyDb, "Supprimer la table", null, noTable);
        rename_table renameTable = new rename_table();
        renameTable.newNameField.setText("autre");
        TableJobsTest.refused(renameTable, renameTable.dbComboBox, emptyDb, "Renommer la table", null, noTable);
        add_column addColumn = new add_column();
        addColumn.nameField.setText("c");
        TableJobsTest.refused(addColumn, addColumn.databaseCombo, emptyDb, "Ajouter le champ", null, noTable);
        rename_column renameColumn = new rename_column();
        renameColumn.newNameField.setText("c");
        // rename_column has its own wording for the empty-database message.
        TableJobsTest.refused(renameColumn, renameColumn.dbCombo, emptyDb, "Renommer la  colonne", renameColumn.confirmFrame,
                "D\u00e9sol\u00e9, il n'y pas de table dans cette base de donn\u00e9es");
        modify_column modifyColumn = new modify_column();
        TableJobsTest.refused(modifyColumn, modifyColumn.databaseCombo, emptyDb, "Modifier type", modifyColumn.confirmFrame, noTable);
        drop_column dropColumn = new drop_column();
        TableJobsTest.refused(dropColumn, dropColumn.databaseCombo, emptyDb, "Supprimer le champ", dropColumn.confirmFrame, noTable);
        // emptyDb must still have no columns at all after every job was refused.
        assertEquals(List.of(), TableJobsTest.allColumns(emptyDb));
    }

    /** Choosing another database empties the table combo, which fires its listener with no table. */
    @Test
    public void columnJobsListTheTablesOfASecondChosenDatabase() throws Exception {
        // Each database gets one table, so the combos can show which database was listed last.
        TestSupport.sql(db, "create table table_base1 (a text)");
        TestSupport.sql(emptyDb, "create table table_base2 (b text)");
        try {
            rename_column renameColumn = new rename_column();
            switchDatabase(renameColumn.dbCombo, renameColumn.tableCombo, renameColumn.columnCombo);
            modify_column modifyColumn = new modify_column();
            switchDatabase(modifyColumn.databaseCombo, modifyColumn.tableCombo, modifyColumn.columnCombo);
            drop_column dropColumn = new drop_column();
            switchDatabase(dropColumn.databaseCombo, dropColumn.tableCombo, dropColumn.columnCombo);
        } finally {
            // Dropped even on failure, so emptyDb has no tables for the other tests. table_base1
            // stays in db.
            TestSupport.sql(emptyDb, "drop table table_base2");
        }
    }

    /** Fills the first form of "Création d'une table" and goes on to its column grid. */
    private static CreateTablePanel nextForm(String table, int columns) {
        // The panel's first child is the form holding the name, database and column-count fields.
        CreateTablePanel form = (CreateTablePanel) new create_table().getComponent(0);
        form.tableNameField.setText(table);
        TestSupport.pick(form.databaseCombo, db);
        // Suivant builds a grid with this many column rows, so the column arrays used by the tests
        // have this length.
        form.columnCountField.setText(String.valueOf(columns));
        TestSupport.button(form, "Suivant").doClick();
        return form;
    }

    private static void switchDatabase(JComboBox dbCombo, JComboBox tableCombo, JComboBox columnCombo) {
        // Picking db and then emptyDb makes the table combo reload. Only table_base2, and its
        // single column b, may remain listed.
        TestSupport.pick(dbCombo, db);
        TestSupport.pick(dbCombo, emptyDb);
        assertEquals(List.of("table_base2"), TableJobsTest.items(tableCombo));
        assertEquals(List.of("b"), TableJobsTest.items(columnCombo));
    }

    private static List<String> columns(String table) throws Exception {
        // The table name is bound to "?". Each row is returned as
        // column_name|data_type|is_nullable in column order.
        return TestSupport.rows(db, "select column_name, data_type, is_nullable from information_schema.columns"
                + " where table_schema = 'public' and table_name = ? order by ordinal_position", table);
    }

    private static List<String> constraints(String table) throws Exception {
        // Constraints are found by table name alone, without a schema, in db. "order by 1, 2"
        // gives a stable order by type letter, then definition.
        return TestSupport.rows(db, "select contype::text, pg_get_constraintdef(oid) from pg_constraint"
                + " where conrelid = (select oid from pg_class where relname = ?) order by 1, 2", table);
    }

    // Rename table, modify column, add column, decimal CHECK bound.

    @Test
    public void renameTableToANameWithASpace() throws Exception {
        TestSupport.sql(db, "create table clients (n numeric)");
        rename_table panel = new rename_table();
        TestSupport.pick(panel.dbComboBox, db);
        TestSupport.pick(panel.tableComboBox, "clients");
        panel.newNameField.setText("Anciens clients");
        TestSupport.button(panel, "Renommer la table").doClick();
        // The name keeps its space and is stored in lower case, as the lookup shows.
        assertEquals(List.of("n|numeric|YES"), columns("anciens clients"));
    }

    @Test
    public void modifyColumnConfirmationIsLaidOut() throws Exception {
        modify_column panel = new modify_column();
        // Clicking with nothing chosen still opens the confirmation. A Yes button wider than zero
        // shows that its frame was laid out.
        TestSupport.button(panel, "Modifier type").doClick();
        assertTrue(panel.yesButton.getWidth() > 0);
    }

    /** Choosing a table and confirming each close the connection that they replace. */
    @Test
    public void modifyColumnClosesTheConnectionsItReplaces() throws Exception {
        TestSupport.sql(db, "create table mesures (valeur numeric)");
        modify_column panel = new modify_column();
        TestSupport.pick(panel.databaseCombo, db);
        TestSupport.pick(panel.tableCombo, "mesures");
        // easydb.connection is static. Picking the same table again must close this connection
        // before replacing it.
        Connection first = easydb.connection;
        TestSupport.pick(panel.tableCombo, "mesures");
        assertTrue(first.isClosed());
        Connection second = easydb.connection;
        panel.columnCombo.setSelectedItem("valeur");
        panel.typeCombo.setSelectedItem("TEXT");
        TestSupport.button(panel, "Modifier type").doClick();
        TestSupport.button(panel.confirmFrame, "Yes").doClick();
        // Confirming replaces the connection again and must close the second one too.
        assertTrue(second.isClosed());
        assertEquals(List.of("valeur|text|YES"), columns("mesures"));
    }

    @Test
    public void addSerialColumn() throws Exception {
        TestSupport.sql(db, "create table tickets (titre text)");
        TestSupport.sql(db, "insert into tickets values ('a'), ('b')");
        add_column panel = new add_column();
        TestSupport.pick(panel.databaseCombo, db);
        TestSupport.pick(panel.tableCombo, "tickets");
        panel.nameField.setText("numero");
        panel.typeCombo.setSelectedItem("SERIAL");
        TestSupport.button(panel, "Ajouter le champ").doClick();
        // Ordered by numero, the existing rows are numbered 1 and 2 in the order they were
        // inserted.
        assertEquals(List.of("a|1", "b|2"), TestSupport.rows(db, "select titre, numero from tickets order by 2"));
    }

    /** A default image that cannot be read stops the job: no success, and the connection commits again. */
    @Test
    public void addFileColumnWithoutTheDefaultImageStops() throws Exception {
        TestSupport.sql(db, "create table affiches (titre text)");
        add_column panel = new add_column();
        TestSupport.pick(panel.databaseCombo, db);
        TestSupport.pick(panel.tableCombo, "affiches");
        panel.nameField.setText("image");
        panel.typeCombo.setSelectedItem("IMAGE");
        // The path is relative to the working folder. The finally block moves the image back even
        // if the click throws, so later tests find it.
        Path image = Paths.get("images/default.gif");
        Path away = Paths.get("images/default.gif.away");
        Files.move(image, away);
        try {
            TestSupport.button(panel, "Ajouter le champ").doClick();
        } finally {
            Files.move(away, image);
        }
        // The error names the missing file, the success text "a été ajouté" is absent, and the
        // table keeps only its first column.
        assertTrue(TestSupport.shown("default.gif"));
        assertFalse(TestSupport.shown("a \u00e9t\u00e9 ajout\u00e9"));
        assertTrue(easydb.connection.getAutoCommit());
        assertEquals(List.of("titre|text|YES"), columns("affiches"));
    }

    @Test
    public void numericCheckWithADecimalBound() throws Exception {
        CreateTablePanel form = nextForm("tarifs", 1);
        form.columnNameFields[0].setText("prix");
        form.typeCombos[0].setSelectedItem("NUMERIC");
        form.checkBoxes[0].doClick();
        form.operatorCombos[0].setSelectedItem(">");
        form.checkValueFields[0].setText("2.5");
        form.createButton.doClick();
        // A decimal bound is shown as 2.5 with no cast, unlike the integer bound 100, which the
        // first test sees as (100)::numeric.
        assertEquals(List.of("c|CHECK ((prix > 2.5))"), constraints("tarifs"));
    }
}
