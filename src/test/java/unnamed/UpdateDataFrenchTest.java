/*
 * Drives the French update window end to end against a real database and checks the rows it leaves
 * behind. Class setup builds a database with table t. Before each test the table is refilled with
 * three rows. openForm shows the panel in easydb.mainFrame with database and table chosen, and
 * each test then fills controls of UpdateSelectionPanel. Each test presses the launch button and
 * Yes through confirm, then compares the ROWS query with the English class's BEFORE rows and the
 * message windows found by UpdateDataTest.resultWindows. Windows close after each test and the
 * database is dropped after the class.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Update data from the French window: update -> suivant -> UpdateFieldsListener -> Lancer -> Yes. */
public class UpdateDataFrenchTest {
    /**
     * Shared with the English class so both languages are checked against the same text, which
     * requires the table definition and the insert below to stay identical to that class's.
     */
    private static final List<String> BEFORE = UpdateDataTest.BEFORE;
    private static final String ROWS = UpdateDataTest.ROWS;
    private static String db;

    @BeforeClass
    public static void createTable() throws Exception {
        TestSupport.start();
        // openForm sets the content pane of easydb.mainFrame, so a French frame is built here when
        // none exists yet.
        if (easydb.mainFrame == null) {
            // the French window, as the English window's "French" menu item opens it
            easydb_en.dialogFrame = new easydb();
        }
        // The prefix differs from the English class's "upden", so each class works on its own
        // database.
        db = TestSupport.createDatabase("updfr");
        // doc holds the large-object id that the first test reads back with lo_get. doc_extension
        // defaults to '', which is why every BEFORE row ends with an empty field after the last
        // "|".
        TestSupport.sql(db, "create table t (id numeric, name text, born date, at time, ts timestamp,"
                + " doc int8, doc_extension text default '')");
        // Windows left open by setup would otherwise be counted by resultWindows in the first
        // test.
        TestSupport.closeWindows();
    }

    @AfterClass
    public static void drop() throws Exception {
        TestSupport.dropDatabase(db);
    }

    @Before
    public void fillTable() throws Exception {
        // Emptying and refilling before every test restores the three BEFORE rows, whatever an
        // earlier test updated.
        TestSupport.sql(db, "delete from t");
        TestSupport.sql(db, "insert into t (id, name, born, at, ts) values"
                + " (1, 'Alice', '2020-01-02', '01:02:03', '2020-01-02 03:04:05'),"
                + " (2, 'Bob', '2021-02-03', '04:05:06', '2021-02-03 04:05:06'),"
                + " (3, 'Carol', '2022-03-04', '07:08:09', '2022-03-04 07:08:09')");
    }

    @After
    public void close() {
        // Leftover message windows would otherwise show up in the next test's resultWindows list.
        TestSupport.closeWindows();
    }

    @Test
    public void setsValuesOfEachTypeWhereEitherConditionHolds() throws Exception {
        // The expected rows show the file's contents stored as a large object in doc and its
        // suffix ".txt" in doc_extension.
        File file = File.createTempFile("updfr", ".txt");
        Files.writeString(file.toPath(), "file text");
        UpdateSelectionPanel v = openForm();
        // Array index follows the column order of t: 0 id, 1 name, 2 born, 3 at, 4 ts, 5 doc.
        // setSelectedItem picks a list item by equals, so the Integer or String argument must
        // match the item type each combo holds.
        v.nameChecks[1].doClick();
        v.valueFields[1].setText("Zed");
        v.nameChecks[2].doClick();
        v.yearCombos[2].setSelectedItem(2019);
        v.monthCombos[2].setSelectedItem("05");
        v.dayCombos[2].setSelectedItem("06");
        v.nameChecks[3].doClick();
        v.hourCombos[3].setSelectedItem(10);
        v.minuteCombos[3].setSelectedItem(11);
        v.secondCombos[3].setSelectedItem(12);
        v.nameChecks[4].doClick();
        v.yearCombos[4].setSelectedItem(2019);
        v.monthCombos[4].setSelectedItem("05");
        v.dayCombos[4].setSelectedItem("06");
        v.hourCombos[4].setSelectedItem(10);
        v.minuteCombos[4].setSelectedItem(11);
        v.secondCombos[4].setSelectedItem(12);
        v.nameChecks[5].doClick();
        v.valueFields[5].setText(file.getPath());
        // where id = 2 OR lower(name) LIKE 'car%'
        v.selectChecks[0].doClick();
        v.nameFields[0].setText("2");
        v.selectChecks[1].doClick();
        // "Commençant" with "CAR" matches Carol regardless of case, as the lower(name) LIKE 'car%'
        // above shows.
        v.operatorCombos[1].setSelectedItem("Commen\u00e7ant");
        v.nameFields[1].setText("CAR");

        // The first launch is answered No, and the rows must still equal BEFORE. Only after that
        // does confirm launch again and answer Yes.
        TestSupport.button(v.optionsPanel, "Lancer la mise \u00e0 jour").doClick();
        TestSupport.button(v.confirmFrame, "No").doClick();
        assertEquals(BEFORE, TestSupport.rows(db, ROWS));
        confirm(v);

        assertEquals(List.of("La table t a \u00e9t\u00e9 mise \u00e0 jour"), UpdateDataTest.resultWindows());
        // Row 1 keeps its values because id 1 is not 2 and Alice does not start with "car". Row 2
        // matches on id and row 3 matches on Carol.
        assertEquals(List.of(BEFORE.get(0),
                "2|Zed|2019-05-06|10:11:12|2019-05-06 10:11:12|.txt",
                "3|Zed|2019-05-06|10:11:12|2019-05-06 10:11:12|.txt"), TestSupport.rows(db, ROWS));
        assertEquals(List.of("file text", "file text"),
                TestSupport.rows(db, "select convert_from(lo_get(doc::oid), 'UTF8') from t where id > 1"));
        file.delete();
        // précédent must return to the first step, proven by a suivant button being found again in
        // the main frame.
        TestSupport.button(v.optionsPanel, "pr\u00e9c\u00e9dent").doClick();
        assertNotNull(TestSupport.button(easydb.mainFrame, "suivant"));
    }

    @Test
    public void setsANumberWhereBothConditionsHold() throws Exception {
        UpdateSelectionPanel v = openForm();
        // Column 0 is the numeric id, so "9" is accepted as a number.
        v.nameChecks[0].doClick();
        v.valueFields[0].setText("9");
        // where born > 2020-06-01 AND at < 05:00:00
        v.selectChecks[2].doClick();
        v.nullChecks[2].doClick();
        v.operatorCombos[2].setSelectedItem(">");
        v.whereYearCombos[2].setSelectedItem(2020);
        v.whereMonthCombos[2].setSelectedItem("06");
        v.whereDayCombos[2].setSelectedItem("01");
        v.selectChecks[3].doClick();
        v.operatorCombos[3].setSelectedItem("<");
        v.whereHourCombos[3].setSelectedItem("05");
        v.whereMinuteCombos[3].setSelectedItem("00");
        v.whereSecondCombos[3].setSelectedItem("00");
        confirm(v);

        // Only row 2 meets both conditions: born 2021-02-03 is after 2020-06-01 and at 04:05:06 is
        // before 05:00:00. Under OR, row 1 (at 01:02:03) and row 3 (born 2022) would change too.
        // Ordered by id, the new 9 sorts last.
        assertEquals(List.of(BEFORE.get(0), BEFORE.get(2), "9" + BEFORE.get(1).substring(1)),
                TestSupport.rows(db, ROWS));
    }

    @Test
    public void noColumnChosenShowsOneMessageAndChangesNothing() throws Exception {
        UpdateSelectionPanel v = openForm();
        v.selectChecks[0].doClick();
        v.nameFields[0].setText("2");
        confirm(v);

        // With a condition but no column to set, exactly one message window appears and the
        // confirm window never shows.
        assertEquals(List.of("Veuillez choisir le champ \u00e0 mettre \u00e0 jour et \u00e9diter les nouvelles valeurs"),
                UpdateDataTest.resultWindows());
        assertFalse(v.confirmFrame.isShowing());
        assertEquals(BEFORE, TestSupport.rows(db, ROWS));
    }

    @Test
    public void notANumberStopsAtItsErrorWindow() throws Exception {
        UpdateSelectionPanel v = openForm();
        v.nameChecks[1].doClick();
        v.valueFields[1].setText("Zed");
        v.nameChecks[0].doClick();
        v.valueFields[0].setText("neuf");
        confirm(v);

        // The valid name "Zed" is not written either: the number error stops the whole update
        // before any row changes.
        assertEquals(List.of("Erreur, vous avez \u00e9dit\u00e9 un caract\u00e9re qui n'est pas un nombre \u00e0 la place d'un nombre"),
                UpdateDataTest.resultWindows());
        assertEquals(BEFORE, TestSupport.rows(db, ROWS));
    }

    @Test
    public void missingFileStopsAtItsErrorWindow() throws Exception {
        UpdateSelectionPanel v = openForm();
        v.nameChecks[5].doClick();
        v.valueFields[5].setText("/nonexistent/updfr.txt");
        confirm(v);

        // The window shows the file-not-found message for the path as typed.
        assertEquals(List.of("/nonexistent/updfr.txt (No such file or directory)"), UpdateDataTest.resultWindows());
        assertEquals(BEFORE, TestSupport.rows(db, ROWS));
    }

    /** The French "Mise à jour de données" panel in the main frame, database and table chosen, suivant pressed. */
    private static UpdateSelectionPanel openForm() {
        // The selection panel is the update panel's first child. Database and table must be picked
        // before suivant so that the per-column arrays are built for table t.
        update panel = new update();
        easydb.mainFrame.setContentPane(panel);
        UpdateSelectionPanel v = (UpdateSelectionPanel) panel.getComponent(0);
        TestSupport.pick(v.databaseCombo, db);
        TestSupport.pick(v.tableCombo, "t");
        TestSupport.button(v, "suivant").doClick();
        return v;
    }

    private static void confirm(UpdateSelectionPanel v) {
        TestSupport.button(v.optionsPanel, "Lancer la mise \u00e0 jour").doClick();
        TestSupport.button(v.confirmFrame, "Yes").doClick();
    }

    /** Columns of a type with no operator list of its own (int4), one of them named extension. */
    @Test
    public void updatesATableWithInt4Columns() throws Exception {
        // Checked: name is set to Zed where floor = 2, so only Bob's row changes and both int4
        // values stay as they were.
        TestSupport.sql(db, "create table phones (name text, floor int4, extension int4)");
        TestSupport.sql(db, "insert into phones values ('Ann', 1, 12), ('Bob', 2, 13)");
        update panel = new update();
        easydb.mainFrame.setContentPane(panel);
        UpdateSelectionPanel v = (UpdateSelectionPanel) panel.getComponent(0);
        TestSupport.pick(v.databaseCombo, db);
        TestSupport.pick(v.tableCombo, "phones");
        TestSupport.button(v, "suivant").doClick();
        v.nameChecks[0].doClick();
        v.valueFields[0].setText("Zed");
        v.selectChecks[1].doClick();
        v.nameFields[1].setText("2");
        confirm(v);

        assertEquals(List.of("Ann|1|12", "Zed|2|13"), TestSupport.rows(db, "select * from phones order by floor"));
    }

    @Test
    public void setsADecimalNumber() throws Exception {
        UpdateSelectionPanel v = openForm();
        v.nameChecks[0].doClick();
        v.valueFields[0].setText("2.5");
        v.selectChecks[0].doClick();
        v.nameFields[0].setText("2");
        confirm(v);

        // 2.5 still sorts between ids 1 and 3, so the row order is unchanged.
        assertEquals(List.of(BEFORE.get(0), "2.5" + BEFORE.get(1).substring(1), BEFORE.get(2)),
                TestSupport.rows(db, ROWS));
    }
}
