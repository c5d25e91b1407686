/*
 * Runs the French add-constraint and drop-constraint panels, opened from menu items in the French
 * main window, against a scratch database with one table per scenario. The openAdd and openDrop
 * helpers show a panel and, when a table is given, choose the database and table and press
 * suivant. Tests then tick per-column controls, press the action buttons and compare the table's
 * constraints, using the English test's constraints helper, or check the message shown. Error
 * tests pass null to stop before any choice is made.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static unnamed.ConstraintJobsTest.constraints;

import java.util.List;

import javax.swing.AbstractButton;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The French constraint jobs (Table > Modifier une table): ajouter and supprimer une contrainte. */
public class ConstraintJobsFrenchTest {
    /**
     * fkeep's constraints as created in setUp; the test that answers No expects them all to
     * remain.
     */
    private static final List<String> KEPT = List.of("fkeep_age_check|CHECK ((age > 18))",
            "fkeep_name_key|UNIQUE (name)", "fkeep_pkey|PRIMARY KEY (id)");
    private static String db;

    @BeforeClass
    public static void setUp() throws Exception {
        TestSupport.start();
        // The French panels go in the French window: open it as the menu does.
        if (easydb.mainFrame == null) {
            TestSupport.press(new MenuCommandItem("French"));
        }
        db = TestSupport.createDatabase("t4consfr");
        TestSupport.sql(db, "create table fadd (id int, name text, age int)");
        TestSupport.sql(db, "create table flike (a text, b text, c text)");
        TestSupport.sql(db, "create table ftime (tm time, ts timestamp)");
        // fdrop and fkeep are built alike, so one loses constraints while the other must stay
        // whole.
        TestSupport.sql(db, "create table fdrop (id int primary key, name text unique, age int check (age > 18))");
        TestSupport.sql(db, "create table fkeep (id int primary key, name text unique, age int check (age > 18))");
    }

    @AfterClass
    public static void tearDown() throws Exception {
        TestSupport.dropDatabase(db);
    }

    @After
    public void closeWindows() {
        TestSupport.closeWindows();
    }

    private static ConstraintPanel openAdd(String database, String table) {
        TestSupport.press(new MenuItemAction("Ajouter une contrainte"));
        // The menu item replaces the French window's content; its first child is the panel under
        // test.
        ConstraintPanel p = (ConstraintPanel) easydb.mainFrame.getContentPane().getComponent(0);
        if (table != null) {
            TestSupport.pick(p.dbCombo, database);
            TestSupport.pick(p.tableCombo, table);
            TestSupport.button(p, "suivant").doClick();
        }
        return p;
    }

    private static DropConstraintPanel openDrop(String database, String table) {
        TestSupport.press(new MenuItemAction("Supprimer une contrainte"));
        DropConstraintPanel p = (DropConstraintPanel) easydb.mainFrame.getContentPane().getComponent(0);
        if (table != null) {
            TestSupport.pick(p.databaseCombo, database);
            TestSupport.pick(p.tableCombo, table);
            TestSupport.button(p, "suivant").doClick();
        }
        return p;
    }

    private static void addConstraints() {
        // Searched in the whole content pane, where the button sits beside the panel rather than
        // inside it.
        TestSupport.button(easydb.mainFrame.getContentPane(), "Ajouter contrainte").doClick();
    }

    @Test
    public void addsPrimaryKeyUniqueAndCheck() throws Exception {
        ConstraintPanel p = openAdd(db, "fadd");
        // Column order is id, name, age: primary key on id, unique on name, and a check on age;
        // the expected names follow PostgreSQL's default table_column_suffix naming.
        p.primaryKeyChecks[0].doClick();
        p.uniqueChecks[1].doClick();
        p.checkChecks[2].doClick();
        p.operatorCombos[2].setSelectedItem(">");
        p.valueFields[2].setText("18");
        addConstraints();

        assertTrue(TestSupport.shown("les contraintes ont été inserrées dans la table fadd"));
        assertEquals(List.of("fadd_age_check|CHECK ((age > 18))", "fadd_name_key|UNIQUE (name)",
                "fadd_pkey|PRIMARY KEY (id)"), constraints(db, "fadd"));
    }

    @Test
    public void frenchLikeOptionsBuildLikeChecks() throws Exception {
        ConstraintPanel p = openAdd(db, "flike");
        for (int i = 0; i < 3; i++) {
            p.checkChecks[i].doClick();
            // 1 commençant par, 2 se terminant par, 3 contenant
            p.operatorCombos[i].setSelectedIndex(i + 1);
            p.valueFields[i].setText("ab");
        }
        addConstraints();

        // With ab, index 1 gives 'ab%', index 2 '%ab' and index 3 '%ab%'; PostgreSQL prints LIKE
        // as ~~.
        assertEquals(List.of("flike_a_check|CHECK ((a ~~ 'ab%'::text))", "flike_b_check|CHECK ((b ~~ '%ab'::text))",
                "flike_c_check|CHECK ((c ~~ '%ab%'::text))"), constraints(db, "flike"));
    }

    @Test
    public void timeAndTimestampChecksAreValidLiterals() throws Exception {
        ConstraintPanel p = openAdd(db, "ftime");
        p.checkChecks[0].doClick();
        p.operatorCombos[0].setSelectedItem("<");
        p.hourCombos[0].setSelectedItem("08");
        // The items mix strings and integers to match each combo's own item types, since a
        // non-editable JComboBox selects only an item equal to the one given.
        p.minuteCombos[0].setSelectedItem(30);
        p.secondCombos[0].setSelectedItem("05");
        p.checkChecks[1].doClick();
        p.operatorCombos[1].setSelectedItem(">=");
        p.yearCombos[1].setSelectedItem(2005);
        p.monthCombos[1].setSelectedItem("08");
        p.dayCombos[1].setSelectedItem(30);
        p.hourCombos[1].setSelectedItem(12);
        p.minuteCombos[1].setSelectedItem(30);
        p.secondCombos[1].setSelectedItem("05");
        addConstraints();

        // The chosen parts join into literals with colons between time parts, and dashes plus a
        // space for the timestamp.
        assertEquals(List.of("ftime_tm_check|CHECK ((tm < '08:30:05'::time without time zone))",
                "ftime_ts_check|CHECK ((ts >= '2005-08-30 12:30:05'::timestamp without time zone))"),
                constraints(db, "ftime"));
    }

    @Test
    public void dropsTheTickedConstraints() throws Exception {
        DropConstraintPanel p = openDrop(db, "fdrop");
        // columns: id, name, age; the age check stays
        p.columnCheckBoxes[0].doClick();
        // Ticking id's first box and name's unique box removes fdrop_pkey and fdrop_name_key.
        p.uniqueCheckBoxes[1].doClick();
        TestSupport.button(easydb.mainFrame.getContentPane(), "Supprimer contrainte").doClick();
        TestSupport.button(p.confirmFrame.getContentPane(), "Yes").doClick();

        assertTrue(TestSupport.shown("Les contraintes ont été supprimées dans la table fdrop"));
        assertEquals(List.of("fdrop_age_check|CHECK ((age > 18))"), constraints(db, "fdrop"));
    }

    @Test
    public void deleteButtonIsShownAndAsksFirst() throws Exception {
        DropConstraintPanel p = openDrop(db, "fkeep");
        p.columnCheckBoxes[0].doClick();
        p.valueCheckBoxes[2].doClick();
        AbstractButton delete = TestSupport.button(easydb.mainFrame.getContentPane(), "Supprimer contrainte");
        assertNotNull(delete);
        delete.doClick();
        assertTrue(TestSupport.shown("Êtes vous sûr de vouloir supprimer cette contrainte?"));
        // No hides the confirmation and drops nothing, so fkeep still has all of KEPT.
        TestSupport.button(p.confirmFrame.getContentPane(), "No").doClick();

        assertFalse(p.confirmFrame.isShowing());
        assertEquals(KEPT, constraints(db, "fkeep"));
    }

    @Test
    public void noDatabaseChosenShowsAnErrorAndStays() throws Exception {
        ConstraintPanel add = openAdd(null, null);
        // Pressing suivant with no database chosen must show the error and keep the add_constraint
        // window in place.
        TestSupport.button(add, "suivant").doClick();
        assertTrue(TestSupport.shown("Veuillez choisir une base de données"));
        assertTrue(easydb.mainFrame.getContentPane() instanceof add_constraint);
        TestSupport.closeWindows();

        DropConstraintPanel drop = openDrop(null, null);
        TestSupport.button(drop, "suivant").doClick();
        assertTrue(TestSupport.shown("Veuillez choisir une base de données"));
        assertTrue(easydb.mainFrame.getContentPane() instanceof drop_constraint);
    }

    @Test
    public void databaseWithoutTablesShowsAnErrorAndStays() throws Exception {
        // A separate database with no tables; the finally drops it even when an assertion fails.
        String empty = TestSupport.createDatabase("t4emptyfr");
        try {
            ConstraintPanel add = openAdd(null, null);
            TestSupport.pick(add.dbCombo, empty);
            TestSupport.button(add, "suivant").doClick();
            assertTrue(TestSupport.shown("Désolé, il n'y a pas de table dans cette base de données"));
            assertTrue(easydb.mainFrame.getContentPane() instanceof add_constraint);

            DropConstraintPanel drop = openDrop(null, null);
            TestSupport.pick(drop.databaseCombo, empty);
            TestSupport.button(drop, "suivant").doClick();
            assertTrue(TestSupport.shown("Désolé il n'y a pas de table dans cette base"));
            assertTrue(easydb.mainFrame.getContentPane() instanceof drop_constraint);
        } finally {
            TestSupport.dropDatabase(empty);
        }
    }

    /** A drop closes the shared connection that choosing the table opened. */
    @Test
    public void dropClosesTheConnectionItReplaces() throws Exception {
        TestSupport.sql(db, "create table fleak (id int primary key)");
        DropConstraintPanel p = openDrop(db, "fleak");
        // Taken after the table pick, which opened this connection, so the drop below is the step
        // that must close it.
        java.sql.Connection loaded = easydb.connection;
        p.columnCheckBoxes[0].doClick();
        TestSupport.button(easydb.mainFrame.getContentPane(), "Supprimer contrainte").doClick();
        TestSupport.button(p.confirmFrame.getContentPane(), "Yes").doClick();

        assertTrue(TestSupport.shown("Les contraintes ont été supprimées dans la table fleak"));
        assertTrue(loaded.isClosed());
    }
}
