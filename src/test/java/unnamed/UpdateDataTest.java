/*
 * Drives the English update window end to end and supplies the expected rows, row query and
 * message-window reader that the French class reuses. Class setup builds a database with table t,
 * and each test refills three rows. openForm shows update_en in easydb_en.childFrame with database
 * and table chosen, and tests fill UpdateTablePanel controls before Update and Yes. Results are
 * compared through TestSupport.rows and resultWindows, which collects the label text of every
 * showing window other than the application frames. Windows close after each test and the database
 * is dropped after the class.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Update data from the English window: update_en -> Next -> UpdateFieldsListenerEn -> Update -> Yes. */
public class UpdateDataTest {
    /**
     * Each string is one row with its columns joined by "|". The empty text after the last "|" is
     * the '' default of doc_extension.
     */
    static final List<String> BEFORE = List.of(
            "1|Alice|2020-01-02|01:02:03|2020-01-02 03:04:05|",
            "2|Bob|2021-02-03|04:05:06|2021-02-03 04:05:06|",
            "3|Carol|2022-03-04|07:08:09|2022-03-04 07:08:09|");
    /**
     * doc is left out; its large-object contents are read separately with lo_get.
     */
    static final String ROWS = "select id, name, born, at, ts, doc_extension from t order by id";
    private static String db;

    @BeforeClass
    public static void createTable() throws Exception {
        TestSupport.start();
        db = TestSupport.createDatabase("upden");
        TestSupport.sql(db, "create table t (id numeric, name text, born date, at time, ts timestamp,"
                + " doc int8, doc_extension text default '')");
        TestSupport.closeWindows();
    }

    @AfterClass
    public static void drop() throws Exception {
        TestSupport.dropDatabase(db);
    }

    @Before
    public void fillTable() throws Exception {
        TestSupport.sql(db, "delete from t");
        TestSupport.sql(db, "insert into t (id, name, born, at, ts) values"
                + " (1, 'Alice', '2020-01-02', '01:02:03', '2020-01-02 03:04:05'),"
                + " (2, 'Bob', '2021-02-03', '04:05:06', '2021-02-03 04:05:06'),"
                + " (3, 'Carol', '2022-03-04', '07:08:09', '2022-03-04 07:08:09')");
    }

    @After
    public void close() {
        TestSupport.closeWindows();
    }

    @Test
    public void setsValuesOfEachTypeWhereEitherConditionHolds() throws Exception {
        File file = File.createTempFile("upden", ".txt");
        Files.writeString(file.toPath(), "file text");
        UpdateTablePanel v = openForm();
        v.primaryKeyChecks[1].doClick();
        v.filterFields[1].setText("Zed");
        v.primaryKeyChecks[2].doClick();
        // setDate fills its combos as year, month and day, so these three arrays hold the
        // born-date controls of column 2 whatever their names.
        setDate(v.comparisonCombos[2], v.basicCombos[2], v.textValueCombos[2]);
        v.primaryKeyChecks[3].doClick();
        // setTime fills hour, minute and second, so these arrays hold the time controls of column
        // 3.
        setTime(v.dateValueCombos[3], v.timeValueCombos[3], v.timeBoxes[3]);
        v.primaryKeyChecks[4].doClick();
        setDate(v.comparisonCombos[4], v.basicCombos[4], v.textValueCombos[4]);
        setTime(v.dateValueCombos[4], v.timeValueCombos[4], v.timeBoxes[4]);
        v.primaryKeyChecks[5].doClick();
        v.filterFields[5].setText(file.getPath());
        // where id = 2 OR lower(name) LIKE 'car%'
        v.uniqueChecks[0].doClick();
        v.textFields[0].setText("2");
        v.uniqueChecks[1].doClick();
        v.operatorCombos[1].setSelectedItem("Starting with");
        v.textFields[1].setText("CAR");

        // Answering No first must leave the rows at BEFORE. The second launch answered Yes applies
        // the update.
        TestSupport.button(v.gridPanel, "Update").doClick();
        TestSupport.button(v.confirmFrame, "No").doClick();
        assertEquals(BEFORE, TestSupport.rows(db, ROWS));
        TestSupport.button(v.gridPanel, "Update").doClick();
        TestSupport.button(v.confirmFrame, "Yes").doClick();

        assertEquals(List.of("The table t has been updated"), resultWindows());
        assertEquals(List.of(BEFORE.get(0),
                "2|Zed|2019-05-06|10:11:12|2019-05-06 10:11:12|.txt",
                "3|Zed|2019-05-06|10:11:12|2019-05-06 10:11:12|.txt"), TestSupport.rows(db, ROWS));
        assertEquals(List.of("file text", "file text"),
                TestSupport.rows(db, "select convert_from(lo_get(doc::oid), 'UTF8') from t where id > 1"));
        file.delete();
        // Back must return to the first step, shown by a Next button in the child frame.
        TestSupport.button(v.gridPanel, "Back").doClick();
        assertNotNull(TestSupport.button(easydb_en.childFrame, "Next"));
    }

    @Test
    public void setsANumberWhereBothConditionsHold() throws Exception {
        UpdateTablePanel v = openForm();
        v.primaryKeyChecks[0].doClick();
        v.filterFields[0].setText("9");
        // where born > 2020-06-01 AND at < 05:00:00
        v.uniqueChecks[2].doClick();
        v.notNullChecks[2].doClick();
        v.operatorCombos[2].setSelectedItem(">");
        // For the WHERE date of column 2, year, month and day go into hourCombos, minuteCombos and
        // secondCombos. For the WHERE time of column 3, hour, minute and second go into
        // yearCombos, dayCombos and extraSecondCombos.
        v.hourCombos[2].setSelectedItem(2020);
        v.minuteCombos[2].setSelectedItem("06");
        v.secondCombos[2].setSelectedItem("01");
        v.uniqueChecks[3].doClick();
        v.operatorCombos[3].setSelectedItem("<");
        v.yearCombos[3].setSelectedItem("05");
        v.dayCombos[3].setSelectedItem("00");
        v.extraSecondCombos[3].setSelectedItem("00");
        confirm(v);

        // Only id 2 satisfies born > 2020-06-01 and at < 05:00:00, so it becomes 9 and sorts last
        // by id.
        assertEquals(List.of(BEFORE.get(0), BEFORE.get(2), "9" + BEFORE.get(1).substring(1)),
                TestSupport.rows(db, ROWS));
    }

    @Test
    public void noColumnChosenShowsOneMessageAndChangesNothing() throws Exception {
        UpdateTablePanel v = openForm();
        v.uniqueChecks[0].doClick();
        v.textFields[0].setText("2");
        confirm(v);

        // No column to set means one message, no confirm window and unchanged rows.
        assertEquals(List.of("Please choose the column to update and edit the new values"), resultWindows());
        assertFalse(v.confirmFrame.isShowing());
        assertEquals(BEFORE, TestSupport.rows(db, ROWS));
    }

    @Test
    public void notANumberStopsAtItsErrorWindow() throws Exception {
        UpdateTablePanel v = openForm();
        v.primaryKeyChecks[1].doClick();
        v.filterFields[1].setText("Zed");
        v.primaryKeyChecks[0].doClick();
        v.filterFields[0].setText("nine");
        confirm(v);

        // "nine" in the numeric id stops the update, and the valid name "Zed" is not written
        // either.
        assertEquals(List.of("Error, a number has been replaced by a no number character"), resultWindows());
        assertEquals(BEFORE, TestSupport.rows(db, ROWS));
    }

    @Test
    public void missingFileStopsAtItsErrorWindow() throws Exception {
        UpdateTablePanel v = openForm();
        v.primaryKeyChecks[5].doClick();
        v.filterFields[5].setText("/nonexistent/upden.txt");
        confirm(v);

        assertEquals(List.of("/nonexistent/upden.txt (No such file or directory)"), resultWindows());
        assertEquals(BEFORE, TestSupport.rows(db, ROWS));
    }

    /** The English Update data item's panel in the child frame, database and table chosen, Next pressed. */
    private static UpdateTablePanel openForm() {
        // Database and table must be chosen before Next so that the per-column arrays exist for
        // table t.
        update_en panel = new update_en();
        easydb_en.childFrame.setContentPane(panel);
        UpdateTablePanel v = (UpdateTablePanel) panel.getComponent(0);
        TestSupport.pick(v.databaseCombo, db);
        TestSupport.pick(v.tableCombo, "t");
        TestSupport.button(v, "Next").doClick();
        return v;
    }

    private static void confirm(UpdateTablePanel v) {
        TestSupport.button(v.gridPanel, "Update").doClick();
        TestSupport.button(v.confirmFrame, "Yes").doClick();
    }

    /**
     * The arguments keep the item types these combos are expected to hold, Integer year and
     * zero-padded String month and day, because JComboBox picks a list item only by equals.
     */
    private static void setDate(JComboBox<?> year, JComboBox<?> month, JComboBox<?> day) {
        year.setSelectedItem(2019);
        month.setSelectedItem("05");
        day.setSelectedItem("06");
    }

    private static void setTime(JComboBox<?> hour, JComboBox<?> minute, JComboBox<?> second) {
        hour.setSelectedItem(10);
        minute.setSelectedItem(11);
        second.setSelectedItem(12);
    }


    /** The label texts of the showing result and message windows, one entry a window. */
    static List<String> resultWindows() {
        // Frame.getFrames also returns hidden frames, so isShowing keeps only open windows. The
        // four application frames are skipped, leaving result and message windows, each reduced to
        // one string of its label texts.
        List<String> windows = new ArrayList<String>();
        for (Frame f : Frame.getFrames()) {
            if (f != easydb_en.mainFrame && f != easydb_en.dialogFrame && f != easydb_en.childFrame
                    && f != easydb.mainFrame && f.isShowing()) {
                StringBuilder text = new StringBuilder();
                labels(f, text);
                windows.add(text.toString());
            }
        }
        return windows;
    }

    private static void labels(Component c, StringBuilder text) {
        // Null label text is skipped because StringBuilder would append it as "null".
        if (c instanceof JLabel && ((JLabel) c).getText() != null) {
            text.append(((JLabel) c).getText());
        }
        // Walking depth-first, a window's label texts are concatenated in component order with no
        // separator.
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                labels(child, text);
            }
        }
    }

    /** Columns of a type with no operator list of its own (int4), one of them named extension. */
    @Test
    public void updatesATableWithInt4Columns() throws Exception {
        // Checked: name is set to Zed where floor = 2, so Bob's row becomes Zed and Ann's row is
        // untouched.
        TestSupport.sql(db, "create table phones (name text, floor int4, extension int4)");
        TestSupport.sql(db, "insert into phones values ('Ann', 1, 12), ('Bob', 2, 13)");
        update_en panel = new update_en();
        easydb_en.childFrame.setContentPane(panel);
        UpdateTablePanel v = (UpdateTablePanel) panel.getComponent(0);
        TestSupport.pick(v.databaseCombo, db);
        TestSupport.pick(v.tableCombo, "phones");
        TestSupport.button(v, "Next").doClick();
        v.primaryKeyChecks[0].doClick();
        v.filterFields[0].setText("Zed");
        v.uniqueChecks[1].doClick();
        v.textFields[1].setText("2");
        confirm(v);

        assertEquals(List.of("Ann|1|12", "Zed|2|13"), TestSupport.rows(db, "select * from phones order by floor"));
    }

    @Test
    public void setsADecimalNumber() throws Exception {
        UpdateTablePanel v = openForm();
        v.primaryKeyChecks[0].doClick();
        v.filterFields[0].setText("2.5");
        v.uniqueChecks[0].doClick();
        v.textFields[0].setText("2");
        confirm(v);

        // Setting id 2 to 2.5 keeps it between ids 1 and 3, so the row order matches BEFORE.
        assertEquals(List.of(BEFORE.get(0), "2.5" + BEFORE.get(1).substring(1), BEFORE.get(2)),
                TestSupport.rows(db, ROWS));
    }
}
