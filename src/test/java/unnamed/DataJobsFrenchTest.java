/*
 * Exercises the French insert and drop_data windows by setting a new window as the content pane of
 * easydb.mainFrame, instead of going through the menu. Class setup starts the application, opens
 * the French main frame from the English menu bar if it does not exist yet, and creates one
 * database; each test makes its own table in it so names do not clash. Insert tests fill one
 * control per column by index and compare the stored row. Delete tests go through dropPanel, which
 * builds a four-row table, then tick condition boxes, type values and confirm with Yes. The
 * date/time helper choose comes from DataJobsTest.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;


import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Insertion de données and suppression de données in the French window. */
public class DataJobsFrenchTest {
    private static String db;
    /**
     * Set only when this class switched to French itself, so tearDown restores the English main
     * frame only in that case.
     */
    private static boolean openedFrench;

    @BeforeClass
    public static void start() throws Exception {
        TestSupport.start();
        // A null easydb.mainFrame means no French window exists yet; pressing French in the
        // English menu bar brings one up for the tests below.
        if (easydb.mainFrame == null) {
            TestSupport.press(TestSupport.menuItem(easydb_en.mainFrame.getJMenuBar(), "French"));
            openedFrench = true;
        }
        db = TestSupport.createDatabase("donnees");
    }

    @AfterClass
    public static void dropDatabase() throws Exception {
        TestSupport.dropDatabase(db);
        if (openedFrench) {
            // Makes the English main frame visible again, only when this class was the one that
            // pressed French.
            easydb_en.mainFrame.setVisible(true);
        }
    }

    @After
    public void closeWindows() {
        TestSupport.closeWindows();
    }

    /** Year, month and day are stored as chosen, in dates and timestamps alike. */
    @Test
    public void insertStoresEveryTypeWithDayAndMonthInPlace() throws Exception {
        TestSupport.sql(db, "create table goods (name text, price numeric, day date, at time, stamp timestamp,"
                + " doc int8, doc_extension text)");
        // The .txt suffix from createTempFile is what ends up in doc_extension.
        File file = File.createTempFile("donnees", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), "file body".getBytes("UTF-8"));
        insert window = new insert();
        easydb.mainFrame.setContentPane(window);
        // The chooser is the window's first child; after suivant the same panel object holds one
        // value field or date/time row per column.
        InsertPanel panel = (InsertPanel) window.getComponent(0);
        TestSupport.pick(panel.databaseCombo, db);
        TestSupport.pick(panel.tableCombo, "goods");
        TestSupport.button(panel, "suivant").doClick();
        panel.valueFields[0].setText("poire");
        panel.valueFields[1].setText("3");
        // Date/time rows are reached through panel.checkBoxes and passed to choose as containers
        // of combos: 2008, 03, 15 must come back as 2008-03-15, with the month and day in their
        // own places.
        DataJobsTest.choose(panel.checkBoxes[2], 2008, "03", 15);
        DataJobsTest.choose(panel.checkBoxes[3], 14, 30, 45);
        DataJobsTest.choose(panel.checkBoxes[4], 2009, "11", 20, "08", "05", "09");
        // Column 5 (doc) takes a file path; doc_extension, column 6, is never typed, yet the
        // expected row shows .txt, so the insert fills it from the file name.
        panel.valueFields[5].setText(file.getPath());
        panel.insertButton.doClick();
        // convert_from(lo_get(doc), 'UTF8') reads the large object back as text, so 'file body'
        // shows that the file's contents were stored, not only a reference.
        assertEquals(List.of("poire|3|2008-03-15|14:30:45|2009-11-20 08:05:09|.txt|file body"),
                TestSupport.rows(db, "select name, price, day, at, stamp, doc_extension,"
                        + " convert_from(lo_get(doc), 'UTF8') from goods"));
    }

    @Test
    public void insertWithoutDatabaseShowsErrorAndStaysOnTheChooser() throws Exception {
        insert window = new insert();
        easydb.mainFrame.setContentPane(window);
        TestSupport.button(window, "suivant").doClick();
        assertTrue(TestSupport.shown("Veuillez choisir une base de donn\u00e9es"));
        // The same window is still the content pane, so suivant did not move on after the error.
        assertEquals(window, easydb.mainFrame.getContentPane());
    }

    @Test
    public void deleteWithOneConditionRemovesOnlyItsRows() throws Exception {
        TableChoicePanel panel = dropPanel("single");
        // A condition on price with value 1 removes ('a',1) and ('b',1) of the four rows, leaving
        // a|2 and c|3.
        panel.firstCheckBoxes[1].doClick();
        panel.valueFields[1].setText("1");
        panel.deleteButton.doClick();
        panel.yesButton.doClick();
        assertEquals(List.of("a|2", "c|3"), TestSupport.rows(db, "select * from single order by 1, 2"));
    }

    @Test
    public void deleteWithOrConditionsRemovesRowsMatchingEither() throws Exception {
        TableChoicePanel panel = dropPanel("either");
        panel.firstCheckBoxes[0].doClick();
        panel.valueFields[0].setText("b");
        // thirdCheckBoxes[0] joins the name condition to the price condition with OR: name = 'b'
        // or price = 3 removes b|1 and c|3.
        panel.thirdCheckBoxes[0].doClick();
        panel.firstCheckBoxes[1].doClick();
        panel.valueFields[1].setText("3");
        panel.deleteButton.doClick();
        panel.yesButton.doClick();
        assertEquals(List.of("a|1", "a|2"), TestSupport.rows(db, "select * from either order by 1, 2"));
    }

    @Test
    public void deleteWithoutDatabaseShowsErrorAndDeletesNothing() throws Exception {
        TestSupport.sql(db, "create table kept (name text)");
        TestSupport.sql(db, "insert into kept values ('a')");
        drop_data window = new drop_data();
        easydb.mainFrame.setContentPane(window);
        TestSupport.button(window, "suivant").doClick();
        assertTrue(TestSupport.shown("Veuillez choisir une base de donn\u00e9es"));
        assertEquals(List.of("a"), TestSupport.rows(db, "select * from kept"));
    }

    /** A second delete from the same screen uses only the conditions ticked for it. */
    @Test
    public void secondDeleteOnTheSameScreenKeepsNoEarlierCondition() throws Exception {
        TableChoicePanel panel = dropPanel("twice");
        panel.firstCheckBoxes[0].doClick();
        panel.valueFields[0].setText("a");
        panel.deleteButton.doClick();
        panel.yesButton.doClick();
        // An 'a' row put back after the first delete shows whether the name = 'a' condition was
        // kept: if it were, a|9 would go as well.
        TestSupport.sql(db, "insert into twice values ('a', 9)");
        panel.valueFields[0].setText("b");
        panel.deleteButton.doClick();
        panel.yesButton.doClick();
        assertEquals(List.of("a|9", "c|3"), TestSupport.rows(db, "select * from twice order by 1, 2"));
    }

    /** A new table of four rows, and the delete screen's conditions for it. */
    private static TableChoicePanel dropPanel(String table) throws Exception {
        TestSupport.sql(db, "create table " + table + " (name text, price numeric)");
        // Four rows with duplicates in both columns, so each condition removes a known subset:
        // ('a',1), ('a',2), ('b',1), ('c',3).
        TestSupport.sql(db, "insert into " + table + " values ('a', 1), ('a', 2), ('b', 1), ('c', 3)");
        drop_data window = new drop_data();
        easydb.mainFrame.setContentPane(window);
        TableChoicePanel panel = (TableChoicePanel) window.getComponent(0);
        TestSupport.pick(panel.databaseCombo, db);
        TestSupport.pick(panel.tableCombo, table);
        // After suivant, index 0 of the panel's arrays is the name column and index 1 is price.
        TestSupport.button(panel, "suivant").doClick();
        return panel;
    }

    /** An exact amount keeps every digit, as numeric stores it. */
    @Test
    public void insertKeepsEveryDigitOfANumeric() throws Exception {
        TestSupport.sql(db, "create table amounts (amount numeric)");
        insert window = new insert();
        easydb.mainFrame.setContentPane(window);
        InsertPanel panel = (InsertPanel) window.getComponent(0);
        TestSupport.pick(panel.databaseCombo, db);
        TestSupport.pick(panel.tableCombo, "amounts");
        TestSupport.button(panel, "suivant").doClick();
        // 1234567.89 has nine significant digits, more than a float keeps, so a round trip through
        // float would show up in the value read back.
        panel.valueFields[0].setText("1234567.89");
        panel.insertButton.doClick();
        assertEquals(List.of("1234567.89"), TestSupport.rows(db, "select amount from amounts"));
    }

    /** A condition value holding a quote deletes its row and only it. */
    @Test
    public void deleteWithAValueHoldingAQuote() throws Exception {
        TableChoicePanel panel = dropPanel("quoted");
        // The quote is doubled only inside the SQL literal; on the screen it is typed once.
        TestSupport.sql(db, "insert into quoted values ('O''Brien', 4)");
        panel.firstCheckBoxes[0].doClick();
        panel.valueFields[0].setText("O'Brien");
        panel.deleteButton.doClick();
        panel.yesButton.doClick();
        // All four rows from dropPanel remain, so the condition matched the O'Brien row alone.
        assertEquals(List.of("a|1", "a|2", "b|1", "c|3"), TestSupport.rows(db, "select * from quoted order by 1, 2"));
    }
}
