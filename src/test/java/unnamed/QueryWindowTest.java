/*
 * Runs the same scenarios through both query windows: the English requete_en shown in
 * easydb_en.childFrame and the French requete shown in easydb.mainFrame. The scenarios are a
 * filtered and sorted query, deleting and modifying a row from the result window, refusing when no
 * database is chosen, and not piling up server connections. Each test builds its own numbered
 * table with table() or filesTable(), so no test sees another test's rows. Results are checked
 * through the panel's rowCount, the message shown, the HTML and spreadsheet files in tampon/, and
 * direct SQL on the table.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The query windows: requete_en (QueryFieldsListenerEn, SearchAction) and requete (QueryFieldsListener, QueryRunListener). */
public class QueryWindowTest {
    private static String db;
    /**
     * Counter that gives each helper-made table a new suffix: people1, files2, and so on.
     */
    private static int tables;

    @BeforeClass
    public static void start() throws Exception {
        TestSupport.start();
        db = TestSupport.createDatabase("query");
        // The French main window is built only if no earlier test built it.
        if (easydb.mainFrame == null) {
            new easydb(); // the French window, as Options > Languages > French builds it
        }
    }

    @AfterClass
    public static void dropDatabase() throws Exception {
        TestSupport.dropDatabase(db);
    }

    @After
    public void closeWindows() {
        TestSupport.closeWindows();
    }

    /** A new table of four people, each with a file column (a large object and its extension). */
    private static String table() throws Exception {
        String t = "people" + (++tables);
        TestSupport.sql(db, "create table " + t + " (id int4, name text, born date, photo int8, photo_extension text)");
        // Three of the four share the date 2008-03-15. O'Neil's quote tests escaping in the row
        // conditions.
        String[][] people = {{"1", "Ann", "2008-03-15"}, {"2", "Bob", "2001-07-04"}, {"3", "Carl", "2008-03-15"},
            {"4", "O'Neil", "2008-03-15"}};
        for (String[] p : people) {
            // Parameters are bound as strings, hence the casts. lo_from_bytea(0, …) lets the
            // server choose the large object's id, and that id is stored in photo.
            TestSupport.sql(db, "insert into " + t + " values (?::int4, ?, ?::date,"
                    + " lo_from_bytea(0, convert_to(?, 'UTF8'))::int8, '.txt')", p[0], p[1], p[2], "file of " + p[1]);
        }
        return t;
    }


    private static TableChooserPanel english(String database, String table) {
        requete_en window = new requete_en();
        // The window is installed in the child frame and shown, as the menu would do it, before
        // its buttons are pressed.
        easydb_en.childFrame.setContentPane(window);
        easydb_en.childFrame.setVisible(true);
        // The window's first component is the panel where the database and table are chosen.
        TableChooserPanel panel = (TableChooserPanel) window.getComponent(0);
        // A null database skips both picks, for the tests that check the missing-database prompt.
        if (database != null) {
            TestSupport.pick(panel.databaseCombo, database);
            TestSupport.pick(panel.tableCombo, table);
        }
        TestSupport.button(panel, "Next").doClick();
        return panel;
    }

    private static SearchPanel french(String database, String table) {
        requete window = new requete();
        easydb.mainFrame.setContentPane(window);
        easydb.mainFrame.setVisible(true);
        SearchPanel panel = (SearchPanel) window.getComponent(0);
        if (database != null) {
            TestSupport.pick(panel.databaseCombo, database);
            TestSupport.pick(panel.tableCombo, table);
        }
        TestSupport.button(panel, "suivant").doClick();
        return panel;
    }

    /** The rows of tampon/out.html; a link cell gives the content of the file it links to. */
    private static List<String> htmlRows() throws Exception {
        String html = read("tampon/out.html");
        List<String> rows = new ArrayList<String>();
        // Text before the first <tr> is dropped. Each remaining chunk gives one row, with its
        // centred cells joined by "|".
        for (String tr : html.substring(html.indexOf("<tr>") + 4).split("<tr>")) {
            Matcher cell = Pattern.compile("<td align='center'>(.*?)</td>").matcher(tr);
            List<String> cells = new ArrayList<String>();
            while (cell.find()) {
                Matcher link = Pattern.compile("<a href='([^']*)'>").matcher(cell.group(1));
                // A cell holding a link is replaced by the content of the linked file in tampon/.
                // The photo column therefore reads as, for example, file of Carl.
                cells.add(link.find() ? read("tampon/" + link.group(1)) : cell.group(1));
            }
            rows.add(String.join("|", cells));
        }
        return rows;
    }

    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }

    private static void collect(Container c, Class<?> type, String text, List<Component> found) {
        for (Component child : c.getComponents()) {
            // Text is compared only when one is given. A matching component is not searched
            // further.
            if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
                found.add(child);
            } else if (child instanceof Container) {
                collect((Container) child, type, text, found);
            }
        }
    }

    /** The result window's cells, row by row. */
    private static List<Component> cells(Frame result) {
        List<Component> found = new ArrayList<Component>();
        // Only text fields are collected, in component order, three per row here (id, name, born);
        // the other columns hold no text field.
        collect(((javax.swing.JFrame) result).getContentPane(), JTextField.class, null, found);
        return found;
    }

    private static AbstractButton button(Frame result, String text, int row) {
        List<Component> found = new ArrayList<Component>();
        collect(((javax.swing.JFrame) result).getContentPane(), AbstractButton.class, text, found);
        // row is the zero-based position among the buttons with that label, one per result row.
        return (AbstractButton) found.get(row);
    }

    /** Presses Yes in the confirmation window that the row's delete button opened. */
    private static void confirm() {
        // Only the first showing window titled Confirmation is used.
        for (Frame f : Frame.getFrames()) {
            if (f.isShowing() && "Confirmation".equals(f.getTitle())) {
                TestSupport.button(f, "Yes").doClick();
                return;
            }
        }
        throw new AssertionError("no confirmation window");
    }

    /**
     * The filter is name contains A and born 2008-03-15, sorted by id descending. This gives ids 3
     * then 1; keeping Carl means the expected match on A ignores case.
     */
    private static final List<String> EXPECTED = Arrays.asList("3|Carl|2008-03-15|file of Carl",
            "1|Ann|2008-03-15|file of Ann");
    /**
     * The header lists four columns, each followed by a tab, with no extension column. The photo
     * cell reads Consult, and there is no final newline.
     */
    private static final String SHEET = "id\tname\tborn\tphoto\t\n3\tCarl\t2008-03-15\tConsult\t"
            + "\n1\tAnn\t2008-03-15\tConsult\t";

    /** Files of an earlier result, which the next query removes. */
    private static void staleFiles() throws Exception {
        // Three stale files are added. After the query, tampon must hold exactly five: out.html,
        // the two spreadsheets, and presumably one text file per result photo.
        for (String name : new String[] {"old1.html", "old2.txt", "old3.txt"}) {
            new File("tampon", name).createNewFile();
        }
    }

    @Test
    public void englishQuerySelectsOrdersCountsAndWritesTampon() throws Exception {
        staleFiles();
        TableChooserPanel p = english(db, table());
        // Index 1 is name and index 2 is born.
        p.selectBoxes[1].doClick();
        p.operatorCombos[1].setSelectedItem("Contents");
        p.valueFields[1].setText("A");
        p.negateBoxes[1].doClick(); // AND
        p.selectBoxes[2].doClick();
        // On the English panel, typeCombos, matchCombos and sortCombos take the day, month and
        // year that the French dayCombos, monthCombos and yearCombos take.
        p.typeCombos[2].setSelectedItem(15);
        p.matchCombos[2].setSelectedItem("03");
        p.sortCombos[2].setSelectedItem(2008);
        p.filterCombo.setSelectedItem("id");
        p.sortOrderCombo.setSelectedItem("descendant");
        // The submit button is found on the whole content pane of the child frame, not only on the
        // panel.
        TestSupport.button(easydb_en.childFrame.getContentPane(), "Submit request").doClick();

        assertEquals(2, p.rowCount);
        assertTrue(TestSupport.shown("Total number of rows : 2"));
        assertEquals(EXPECTED, htmlRows());
        assertEquals(SHEET, read("tampon/tableur.xls"));
        assertEquals(SHEET, read("tampon/tableur.ods"));
        assertEquals(5, new File("tampon").list().length);
    }

    @Test
    public void frenchQuerySelectsOrdersCountsAndWritesTampon() throws Exception {
        staleFiles();
        SearchPanel p = french(db, table());
        p.filterChecks[1].doClick();
        p.operatorCombos[1].setSelectedItem("Contenant");
        p.valueFields[1].setText("A");
        p.andChecks[1].doClick();
        p.filterChecks[2].doClick();
        p.dayCombos[2].setSelectedItem(15);
        p.monthCombos[2].setSelectedItem("03");
        p.yearCombos[2].setSelectedItem(2008);
        p.filterCombo.setSelectedItem("id");
        p.sortOrderCombo.setSelectedItem("descendant");
        TestSupport.button(easydb.mainFrame.getContentPane(), "Lancer la requête").doClick();

        assertEquals(2, p.rowCount);
        assertTrue(TestSupport.shown("Nombre total de lignes : 2"));
        assertEquals(EXPECTED, htmlRows());
        assertEquals(SHEET, read("tampon/tableur.xls"));
        assertEquals(SHEET, read("tampon/tableur.ods"));
        assertEquals(5, new File("tampon").list().length);
    }

    @Test
    public void englishRowDelete() throws Exception {
        String t = table();
        TableChooserPanel p = english(db, t);
        p.submitButton.doClick();
        // With no filter, all four rows are listed in id order, so result row 1 is id 2.
        button(p.frame, "Delete", 1).doClick();
        confirm();
        assertEquals(List.of("1", "3", "4"), TestSupport.rows(db, "select id from " + t + " order by id"));
        assertTrue(TestSupport.shown("The data have been deleted"));
    }

    @Test
    public void frenchRowDelete() throws Exception {
        String t = table();
        SearchPanel p = french(db, t);
        p.runButton.doClick();
        button(p.resultFrame, "Supprimer", 1).doClick();
        confirm();
        assertEquals(List.of("1", "3", "4"), TestSupport.rows(db, "select id from " + t + " order by id"));
        assertTrue(TestSupport.shown("Les données ont été supprimées"));
    }

    private static final List<String> MODIFIED = List.of("1|Ann|2008-03-15", "2|Bob|2001-07-04",
            "3|Carl|2008-03-15", "4|O'Hara|2010-01-02");

    /** The row holds a quote, which the condition that finds the row must escape. */
    @Test
    public void englishRowModifyAndSave() throws Exception {
        String t = table();
        TableChooserPanel p = english(db, t);
        p.submitButton.doClick();
        // Row 3 is O'Neil. With three text fields per row its id is field 9, so fields 10 and 11
        // are its name and date.
        button(p.frame, "Modify", 3).doClick();
        ((JTextField) cells(p.frame).get(10)).setText("O'Hara");
        ((JTextField) cells(p.frame).get(11)).setText("2010-01-02");
        button(p.frame, "Save", 3).doClick();
        assertEquals(MODIFIED, TestSupport.rows(db, "select id, name, born from " + t + " order by id"));
        assertTrue(TestSupport.shown("The data have been updated"));
    }

    @Test
    public void frenchRowModifyAndSave() throws Exception {
        String t = table();
        SearchPanel p = french(db, t);
        p.runButton.doClick();
        button(p.resultFrame, "Modifier", 3).doClick();
        ((JTextField) cells(p.resultFrame).get(10)).setText("O'Hara");
        ((JTextField) cells(p.resultFrame).get(11)).setText("2010-01-02");
        button(p.resultFrame, "Sauver", 3).doClick();
        assertEquals(MODIFIED, TestSupport.rows(db, "select id, name, born from " + t + " order by id"));
        assertTrue(TestSupport.shown("Les données ont été mise à jour"));
    }

    @Test
    public void englishNoDatabaseChosen() throws Exception {
        english(null, null);
        assertTrue(TestSupport.shown("Please choose a database"));
        // After the prompt, the query window stays in place.
        assertTrue(easydb_en.childFrame.getContentPane() instanceof requete_en);
    }

    @Test
    public void frenchNoDatabaseChosen() throws Exception {
        french(null, null);
        assertTrue(TestSupport.shown("Veuillez choisir une base de données"));
        assertTrue(easydb.mainFrame.getContentPane() instanceof requete);
    }

    /** A new table of two rows that hold only a file each: no column can pick one row out. */
    private static String filesTable() throws Exception {
        String t = "files" + (++tables);
        // The table has only a file column, so the row condition has no column to match on.
        TestSupport.sql(db, "create table " + t + " (doc int8, doc_extension text)");
        for (String body : new String[] {"first", "second"}) {
            TestSupport.sql(db, "insert into " + t + " values (lo_from_bytea(0, convert_to(?, 'UTF8'))::int8, '.txt')", body);
        }
        return t;
    }

    @Test
    public void englishRowDeleteWithNoColumnToMatchDeletesNothing() throws Exception {
        String t = filesTable();
        TableChooserPanel p = english(db, t);
        p.submitButton.doClick();
        button(p.frame, "Delete", 0).doClick();
        confirm();
        // Both rows must remain, and the message must say nothing was deleted.
        assertEquals(2, TestSupport.rows(db, "select doc from " + t).size());
        assertTrue(TestSupport.shown("it has not been deleted"));
    }

    @Test
    public void frenchRowDeleteWithNoColumnToMatchDeletesNothing() throws Exception {
        String t = filesTable();
        SearchPanel p = french(db, t);
        p.runButton.doClick();
        button(p.resultFrame, "Supprimer", 0).doClick();
        confirm();
        assertEquals(2, TestSupport.rows(db, "select doc from " + t).size());
        assertTrue(TestSupport.shown("elle n'a pas été supprimée"));
    }

    /** Each run closes the connection of the run before, in both windows. */
    @Test
    public void runsDoNotPileUpServerConnections() throws Exception {
        String t = table();
        SearchPanel f = french(db, t);
        // The count is taken after the window is open. Three runs may leave at most one more
        // session, and it is polled for up to ten seconds because closed sessions can linger in
        // pg_stat_activity.
        int before = connections();
        for (int i = 0; i < 3; i++) {
            f.runButton.doClick();
        }
        TestSupport.waitFor("the French runs' connections to close", 10, () -> connections() <= before + 1);
        TableChooserPanel e = english(db, t);
        int beforeEnglish = connections();
        for (int i = 0; i < 3; i++) {
            e.submitButton.doClick();
        }
        TestSupport.waitFor("the English runs' connections to close", 10, () -> connections() <= beforeEnglish + 1);
    }

    /** The server's connections to the class database. */
    private static int connections() {
        try {
            return Integer.parseInt(TestSupport.rows("postgres",
                    "select count(*) from pg_stat_activity where datname = ?", db).get(0));
        } catch (java.sql.SQLException e) {
            // Failure becomes a test failure without a checked exception, so connections() can be
            // called inside the waitFor condition.
            throw new AssertionError(e);
        }
    }

    /** A row with an empty (NULL) cell is found and deleted, in both windows. */
    @Test
    public void rowDeleteOfARowWithAnEmptyCell() throws Exception {
        String t = table();
        // Bob's name is made NULL, and English result row 1 (id 2) is deleted.
        TestSupport.sql(db, "update " + t + " set name = null where id = 2");
        TableChooserPanel p = english(db, t);
        p.submitButton.doClick();
        button(p.frame, "Delete", 1).doClick();
        confirm();
        assertEquals(List.of("1", "3", "4"), TestSupport.rows(db, "select id from " + t + " order by id"));
        // Carl's date is made NULL. The French result then lists ids 1, 3 and 4, so its row 1 is
        // id 3.
        TestSupport.sql(db, "update " + t + " set born = null where id = 3");
        SearchPanel f = french(db, t);
        f.runButton.doClick();
        button(f.resultFrame, "Supprimer", 1).doClick();
        confirm();
        assertEquals(List.of("1", "4"), TestSupport.rows(db, "select id from " + t + " order by id"));
    }

    /** A row with empty (NULL) cells is found and saved, its empty cells staying NULL, in both windows. */
    @Test
    public void rowModifyAndSaveOfARowWithEmptyCells() throws Exception {
        String t = table();
        // Ids 2 and 3 get both name and date NULL.
        TestSupport.sql(db, "update " + t + " set name = null, born = null where id in (2, 3)");
        TableChooserPanel p = english(db, t);
        p.submitButton.doClick();
        // English row 1 is id 2, whose name is text field 4 (fields 3, 4 and 5).
        button(p.frame, "Modify", 1).doClick();
        ((JTextField) cells(p.frame).get(4)).setText("Bea");
        button(p.frame, "Save", 1).doClick();
        SearchPanel f = french(db, t);
        f.runButton.doClick();
        // French row 2 is id 3, whose name is text field 7 (fields 6, 7 and 8).
        button(f.resultFrame, "Modifier", 2).doClick();
        ((JTextField) cells(f.resultFrame).get(7)).setText("Cid");
        button(f.resultFrame, "Sauver", 2).doClick();
        // The saved NULL dates come back as the string null, so they stayed NULL rather than
        // becoming empty text.
        assertEquals(List.of("1|Ann|2008-03-15", "2|Bea|null", "3|Cid|null", "4|O'Neil|2008-03-15"),
                TestSupport.rows(db, "select id, name, born from " + t + " order by id"));
    }
}
