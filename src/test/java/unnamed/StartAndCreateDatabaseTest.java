/*
 * Checks the default connection settings with a plain query, and that the English create-database
 * panel makes a new database appear in DatabaseHelper's list; the test drops that database
 * afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartAndCreateDatabaseTest {
    @BeforeClass
    public static void start() throws Exception {
        TestSupport.start();
    }

    @Test
    public void connectsOverJdbcWithTheDefaultSettings() throws Exception {
        assertEquals("127.0.0.1", DatabaseHelper.host);
        // An IPv6 literal is bracketed for use as the host part of a JDBC URL.
        assertEquals("[::1]", DatabaseHelper.urlHost("::1"));
        assertEquals(List.of("1"), TestSupport.rows("postgres", "select 1"));
    }

    @Test
    public void createdDatabaseIsListed() throws Exception {
        // A base-36 suffix from nanoTime keeps names short and apart between runs, for example
        // 12345678 gives "created7clzi".
        String name = "created" + Long.toString(System.nanoTime() % 100000000L, 36);
        createdb_en panel = new createdb_en();
        panel.nameField.setText(name);
        TestSupport.button(panel, "Create database").doClick();
        List<String> names = new ArrayList<String>();
        for (Object item : DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port)) {
            // Items are trimmed so padded entries still match the bare name.
            names.add(item.toString().trim());
        }
        assertTrue(names.toString(), names.contains(name));
        assertTrue(names.contains("postgres"));
        TestSupport.dropDatabase(name);
        TestSupport.closeWindows();
    }
}
