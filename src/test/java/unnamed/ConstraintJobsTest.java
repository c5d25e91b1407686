/*
 * Drives the English Add constraint and Drop constraint screens through their menu commands
 * against a throwaway database, then reads pg_constraint back to see what the screens wrote. Class
 * setup creates one database with two tables: padd starts with no constraints, so every added one
 * shows up, and pdrop starts with a primary key, a unique and two checks, so the dropped ones can
 * be told apart. Each test opens its screen, picks database and table, presses Next and ticks
 * per-column controls whose array index is the column's position in the table. Windows are closed
 * after every test, so each one starts again from the menu command.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.swing.JScrollPane;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The English constraint jobs (Table > Modify table): add constraint and drop constraint. */
public class ConstraintJobsTest {
    /**
     * Database name returned at class setup; every test shares it, and tearDown drops it once.
     */
    private static String db;

    @BeforeClass
    public static void setUp() throws Exception {
        TestSupport.start();
        db = TestSupport.createDatabase("t4consen");
        TestSupport.sql(db, "create table padd (id int, name text, tm time, ts timestamp, age int)");
        // The inline constraints get PostgreSQL's default names, pdrop_pkey, pdrop_name_key,
        // pdrop_name_check and pdrop_age_check; dropsTheTickedConstraints relies on those names
        // when it expects only pdrop_age_check to be left.
        TestSupport.sql(db, "create table pdrop (id int primary key, name text unique check (name like 'ab%'),"
                + " age int check (age > 18))");
    }

    @AfterClass
    public static void tearDown() throws Exception {
        TestSupport.dropDatabase(db);
    }

    @After
    public void closeWindows() {
        TestSupport.closeWindows();
    }

    /** Each constraint of the table as name|definition. */
    static List<String> constraints(String database, String table) throws Exception {
        // order by 1 sorts on conname, so the expected lists below are in name order, not in the
        // order the constraints were made; the table name is bound to the ? placeholder.
        return TestSupport.rows(database, "select c.conname, pg_get_constraintdef(c.oid) from pg_constraint c"
                + " join pg_class t on t.oid = c.conrelid where t.relname = ? order by 1", table);
    }


    private static AddConstraintPanel openAdd() {
        TestSupport.press(new MenuCommandItem("Add constraint"));
        // The command puts its panel in the child frame's content pane as the first component; the
        // cast throws ClassCastException if anything else is there.
        return (AddConstraintPanel) easydb_en.childFrame.getContentPane().getComponent(0);
    }

    private static DropConstraintPanelEn openDrop() {
        TestSupport.press(new MenuCommandItem("Drop constraint"));
        return (DropConstraintPanelEn) easydb_en.childFrame.getContentPane().getComponent(0);
    }

    @Test
    public void addsPrimaryKeyUniqueAndChecks() throws Exception {
        AddConstraintPanel p = openAdd();
        TestSupport.pick(p.databaseCombo, db);
        TestSupport.pick(p.tableCombo, "padd");
        TestSupport.button(p, "Next").doClick();
        // Next swaps the chooser for a scroll pane of per-column rows, and the same panel object
        // exposes those rows' controls in arrays indexed by column position.
        assertTrue(easydb_en.childFrame.getContentPane() instanceof JScrollPane);
        // columns: id, name, tm, ts, age
        p.primaryKeyChecks[0].doClick();
        // Unique and check both on column 1 (name): Starting with plus ab becomes the pattern ab%,
        // which PostgreSQL reports with its ~~ operator as name ~~ 'ab%'::text.
        p.uniqueChecks[1].doClick();
        p.checkChecks[1].doClick();
        p.operatorCombos[1].setSelectedItem("Starting with");
        p.valueFields[1].setText("ab");
        p.checkChecks[2].doClick();
        p.operatorCombos[2].setSelectedItem("<");
        // The items passed mix strings for zero-padded parts and integers otherwise, and each must
        // match the type a combo holds: setSelectedItem on a non-editable JComboBox ignores an
        // item that is not in its list.
        p.hourCombos[2].setSelectedItem("08");
        p.minuteCombos[2].setSelectedItem(30);
        p.secondCombos[2].setSelectedItem("05");
        // Column 3 (ts) takes both date and time: 2005, 08, 30, 12, 30 and 05 become '2005-08-30
        // 12:30:05' in the check.
        p.checkChecks[3].doClick();
        p.operatorCombos[3].setSelectedItem(">=");
        p.yearCombos[3].setSelectedItem(2005);
        p.monthCombos[3].setSelectedItem("08");
        p.dayCombos[3].setSelectedItem(30);
        p.hourCombos[3].setSelectedItem(12);
        p.minuteCombos[3].setSelectedItem(30);
        p.secondCombos[3].setSelectedItem("05");
        p.checkChecks[4].doClick();
        p.operatorCombos[4].setSelectedItem(">");
        p.valueFields[4].setText("18");
        // The button is looked up in the current content pane, the scroll pane shown after Next,
        // not in p.
        TestSupport.button(easydb_en.childFrame.getContentPane(), "Add constraint").doClick();

        assertTrue(TestSupport.shown("The constraints have been added to table padd"));
        // Six constraints from five columns: one check for each column whose check box was ticked,
        // padd_name_key for the unique and padd_pkey for the primary key.
        assertEquals(List.of("padd_age_check|CHECK ((age > 18))",
                "padd_name_check|CHECK ((name ~~ 'ab%'::text))",
                "padd_name_key|UNIQUE (name)",
                "padd_pkey|PRIMARY KEY (id)",
                "padd_tm_check|CHECK ((tm < '08:30:05'::time without time zone))",
                "padd_ts_check|CHECK ((ts >= '2005-08-30 12:30:05'::timestamp without time zone))"),
                constraints(db, "padd"));
    }

    @Test
    public void dropsTheTickedConstraints() throws Exception {
        DropConstraintPanelEn p = openDrop();
        TestSupport.pick(p.databaseCombo, db);
        TestSupport.pick(p.tableCombo, "pdrop");
        TestSupport.button(p, "Next").doClick();
        // columns: id, name, age; the age check stays
        p.primaryCheckBoxes[0].doClick();
        p.secondaryCheckBoxes[1].doClick();
        p.tertiaryCheckBoxes[1].doClick();
        TestSupport.button(easydb_en.childFrame.getContentPane(), "Drop constraint").doClick();
        assertTrue(TestSupport.shown("Are you sure you want suppress this constraint?"));
        // The confirmation is a separate window, p.confirmFrame, so its Yes button is looked up
        // there and not in the child frame.
        TestSupport.button(p.confirmFrame.getContentPane(), "Yes").doClick();

        assertTrue(TestSupport.shown("The constraints have been dropped from table pdrop"));
        assertEquals(List.of("pdrop_age_check|CHECK ((age > 18))"), constraints(db, "pdrop"));
    }

    @Test
    public void noDatabaseChosenShowsAnErrorAndStays() throws Exception {
        AddConstraintPanel add = openAdd();
        TestSupport.button(add, "Next").doClick();
        assertTrue(TestSupport.shown("Choose one database please"));
        // Staying on the first screen is shown by the content pane's type; after a successful Next
        // it would be a JScrollPane.
        assertTrue(easydb_en.childFrame.getContentPane() instanceof add_constraint_en);

        DropConstraintPanelEn drop = openDrop();
        TestSupport.button(drop, "Next").doClick();
        assertTrue(TestSupport.shown("Please choose a database"));
        assertTrue(easydb_en.childFrame.getContentPane() instanceof drop_constraint_en);
    }

    @Test
    public void databaseWithoutTablesShowsAnErrorAndStays() throws Exception {
        // A second database with no tables is made for this test alone and dropped in finally, so
        // a failed assertion does not leave it behind.
        String empty = TestSupport.createDatabase("t4emptyen");
        try {
            AddConstraintPanel add = openAdd();
            TestSupport.pick(add.databaseCombo, empty);
            TestSupport.button(add, "Next").doClick();
            assertTrue(TestSupport.shown("Sorry there is no table in this database"));
            assertTrue(easydb_en.childFrame.getContentPane() instanceof add_constraint_en);
            // Closed between the two halves, so openDrop starts from a fresh window rather than
            // from the add screen still on show.
            TestSupport.closeWindows();

            DropConstraintPanelEn drop = openDrop();
            TestSupport.pick(drop.databaseCombo, empty);
            TestSupport.button(drop, "Next").doClick();
            assertTrue(TestSupport.shown("Sorry there is no table in this database"));
            assertTrue(easydb_en.childFrame.getContentPane() instanceof drop_constraint_en);
        } finally {
            TestSupport.dropDatabase(empty);
        }
    }
}
