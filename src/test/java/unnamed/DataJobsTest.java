/*
 * Exercises the English insert_en and drop_data_en windows by putting a new window into
 * easydb_en.childFrame, driving its controls and reading the table back with SQL. insertPanel and
 * dropPanel build the first screen with the class database already picked; dropPanel also creates
 * a fresh four-row table under the name it is given, so each test works on its own table. choose
 * selects values in the combos of one date/time row, in order, and DataJobsFrenchTest calls it
 * too. Windows are closed after every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Insert data and drop data in the English window. */
public class DataJobsTest {
    /**
     * Created once for the class; each test creates its own table inside it.
     */
    private static String db;

    @BeforeClass
    public static void start() throws Exception {
        TestSupport.start();
        db = TestSupport.createDatabase("datajobs");
    }

    @AfterClass
    public static void dropDatabase() throws Exception {
        TestSupport.dropDatabase(db);
    }

    @After
    public void closeWindows() {
        TestSupport.closeWindows();
    }

    @Test
    public void insertStoresEveryTypeAndTheFile() throws Exception {
        TestSupport.sql(db, "create table goods (name text, price numeric, day date, at time, stamp timestamp,"
                + " doc int8, doc_extension text)");
        File file = File.createTempFile("datajobs", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), "file body".getBytes("UTF-8"));
        // insertPanel has already picked the database, so only the table is chosen here.
        InsertChooserPanel panel = insertPanel();
        TestSupport.pick(panel.tableCombo, "goods");
        TestSupport.button(panel, "Next").doClick();
        panel.valueFields[0].setText("apple");
        panel.valueFields[1].setText("12.5");
        // Each comboBoxes entry is a row of combos: a date takes year, month and day, a time takes
        // hour, minute and second, and a timestamp takes all six.
        choose(panel.comboBoxes[2], 2008, "03", 15);
        choose(panel.comboBoxes[3], 14, 30, 45);
        choose(panel.comboBoxes[4], 2009, "11", 20, "08", "05", "09");
        // Only the path is typed for column 5; doc_extension is left empty on screen and still
        // reads .txt afterwards.
        panel.valueFields[5].setText(file.getPath());
        panel.insertButton.doClick();
        // 12.5 reads back unchanged because price is numeric.
        assertEquals(List.of("apple|12.5|2008-03-15|14:30:45|2009-11-20 08:05:09|.txt|file body"),
                TestSupport.rows(db, "select name, price, day, at, stamp, doc_extension,"
                        + " convert_from(lo_get(doc), 'UTF8') from goods"));
    }

    @Test
    public void insertWithoutDatabaseShowsErrorAndStaysOnTheChooser() throws Exception {
        insert_en window = new insert_en();
        easydb_en.childFrame.setContentPane(window);
        TestSupport.button(window, "Next").doClick();
        assertTrue(TestSupport.shown("Please choose a database"));
        assertEquals(window, easydb_en.childFrame.getContentPane());
    }

    @Test
    public void deleteWithAndConditionsRemovesOnlyRowsMatchingBoth() throws Exception {
        DropDataPanel panel = dropPanel("fruits");
        panel.dropBoxes[0].doClick();
        panel.valueFields[0].setText("a");
        // uniqueBoxes[0] joins the two conditions with AND, so only a|1 matches both name = 'a'
        // and price = 1; with OR, a|2 and b|1 would go too.
        panel.uniqueBoxes[0].doClick();
        panel.dropBoxes[1].doClick();
        panel.valueFields[1].setText("1");
        panel.dropDataButton.doClick();
        panel.yesButton.doClick();
        assertEquals(List.of("a|2", "b|1", "c|3"), TestSupport.rows(db, "select * from fruits order by 1, 2"));
    }

    @Test
    public void deleteWithoutDatabaseShowsErrorAndDeletesNothing() throws Exception {
        TestSupport.sql(db, "create table kept (name text)");
        TestSupport.sql(db, "insert into kept values ('a')");
        drop_data_en window = new drop_data_en();
        easydb_en.childFrame.setContentPane(window);
        TestSupport.button(window, "Next").doClick();
        assertTrue(TestSupport.shown("Please choose a database"));
        assertEquals(List.of("a"), TestSupport.rows(db, "select * from kept"));
    }

    /** The warning that every row goes is shown when no condition box is ticked, whatever the OR boxes. */
    @Test
    public void allRowsWarningFollowsTheConditionBoxes() throws Exception {
        DropDataPanel panel = dropPanel("warned");
        panel.dropBoxes[0].doClick();
        // With the box ticked and value c, the delete has a condition, so the plain confirmation
        // is shown without the all-rows warning.
        panel.valueFields[0].setText("c");
        panel.dropDataButton.doClick();
        assertTrue(TestSupport.shown("Are you sure you want suppress these data"));
        assertFalse(TestSupport.shown("all data will be supressed"));
        // No dismisses the first confirmation, so the same screen can be used again.
        panel.noButton.doClick();
        // A second click unticks the box; the value c is still typed, but no condition is ticked
        // any more.
        panel.dropBoxes[0].doClick();
        panel.dropDataButton.doClick();
        assertTrue(TestSupport.shown("all data will be supressed"));
        panel.yesButton.doClick();
        // Yes after the warning empties the table entirely.
        assertEquals(List.of(), TestSupport.rows(db, "select * from warned"));
    }

    /** A second delete from the same screen uses only the conditions ticked for it. */
    @Test
    public void secondDeleteOnTheSameScreenKeepsNoEarlierCondition() throws Exception {
        DropDataPanel panel = dropPanel("twice");
        panel.dropBoxes[0].doClick();
        panel.valueFields[0].setText("a");
        panel.dropDataButton.doClick();
        panel.yesButton.doClick();
        // The new a|9 row stays only if the second delete uses just name = 'b', with no trace of
        // the first condition.
        TestSupport.sql(db, "insert into twice values ('a', 9)");
        panel.valueFields[0].setText("b");
        panel.dropDataButton.doClick();
        panel.yesButton.doClick();
        assertEquals(List.of("a|9", "c|3"), TestSupport.rows(db, "select * from twice order by 1, 2"));
    }

    /** Insert data's first screen as the menu shows it, with the class database chosen. */
    private static InsertChooserPanel insertPanel() {
        insert_en window = new insert_en();
        easydb_en.childFrame.setContentPane(window);
        // The window's first child is the chooser panel, driven directly here rather than through
        // a menu command.
        InsertChooserPanel panel = (InsertChooserPanel) window.getComponent(0);
        TestSupport.pick(panel.databaseCombo, db);
        return panel;
    }

    /** A new table of four rows, and drop data's condition screen for it. */
    private static DropDataPanel dropPanel(String table) throws Exception {
        TestSupport.sql(db, "create table " + table + " (name text, price numeric)");
        // Duplicates in both columns let AND, OR and no-condition deletes each remove a different,
        // known set of rows.
        TestSupport.sql(db, "insert into " + table + " values ('a', 1), ('a', 2), ('b', 1), ('c', 3)");
        drop_data_en window = new drop_data_en();
        easydb_en.childFrame.setContentPane(window);
        DropDataPanel panel = (DropDataPanel) window.getComponent(0);
        TestSupport.pick(panel.databaseCombo, db);
        TestSupport.pick(panel.tableCombo, table);
        TestSupport.button(panel, "Next").doClick();
        return panel;
    }


    /** Selects the values in the combos of a date/time row, in the order the row shows them. */
    static void choose(Container row, Object... values) {
        // Only JComboBox children are gathered, in component order, so labels or other controls
        // between them are skipped.
        List<JComboBox<?>> combos = new ArrayList<JComboBox<?>>();
        for (Component c : row.getComponents()) {
            if (c instanceof JComboBox) {
                combos.add((JComboBox<?>) c);
            }
        }
        // Fails when the number of values differs from the row's combo count, so a value cannot
        // land in the wrong combo unnoticed.
        assertEquals(values.length, combos.size());
        for (int i = 0; i < values.length; i++) {
            // setSelectedItem matches items with equals, so each value needs the item's type:
            // Integer 2008 would not select a String "2008".
            combos.get(i).setSelectedItem(values[i]);
        }
    }

    /** An exact amount keeps every digit, as numeric stores it. */
    @Test
    public void insertKeepsEveryDigitOfANumeric() throws Exception {
        TestSupport.sql(db, "create table amounts (amount numeric)");
        InsertChooserPanel panel = insertPanel();
        TestSupport.pick(panel.tableCombo, "amounts");
        TestSupport.button(panel, "Next").doClick();
        // Nine significant digits, too many for a float to keep exactly.
        panel.valueFields[0].setText("1234567.89");
        panel.insertButton.doClick();
        assertEquals(List.of("1234567.89"), TestSupport.rows(db, "select amount from amounts"));
    }
}
