package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;

/**
 * Test helper: starts the program as a user does on a new machine (first-run setup, then the main
 * window, which starts the server and checks the trial), and reads the server's state.
 */
final class TestSupport {
    private static boolean started;

    private TestSupport() {
    }

    /** The program's start, once per test run: setup if it never ran here, then easydb_en.main. */
    static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        if (!new File("pgsql/bin/etimil").exists()) {
            assertFalse("this user's setup has already been done once: the lock window applies",
                    new File(System.getProperty("user.home"), ".bdysae1").exists());
            config_en setup = new config_en();
            setup.initButton.doClick();
            waitFor("initdb", 120, () -> new File("pgsql/data/PG_VERSION").exists()
                    && ProcessHandle.allProcesses().noneMatch(
                            p -> p.info().command().orElse("").endsWith("initdb")));
            setup.checkTimer.stop();
            setup.frame.dispose();
        }
        easydb_en.main(new String[0]);
        waitFor("the server", 60, () -> {
            try (Connection c = connect("postgres")) {
                return true;
            } catch (SQLException e) {
                return false;
            }
        });
        started = true;
    }

    static Connection connect(String database) throws SQLException {
        return DriverManager.getConnection("jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host)
                + ":" + DatabaseHelper.port + "/" + database, DatabaseHelper.user, DatabaseHelper.password);
    }

    /** Runs one statement; the values are bound as parameters. */
    static void sql(String database, String statement, Object... values) throws SQLException {
        try (Connection c = connect(database); PreparedStatement st = c.prepareStatement(statement)) {
            for (int i = 0; i < values.length; i++) {
                st.setObject(i + 1, values[i]);
            }
            st.execute();
        }
    }

    /** The rows of a query, each as its values joined by "|". */
    static List<String> rows(String database, String query, Object... values) throws SQLException {
        List<String> rows = new ArrayList<String>();
        try (Connection c = connect(database); PreparedStatement st = c.prepareStatement(query)) {
            for (int i = 0; i < values.length; i++) {
                st.setObject(i + 1, values[i]);
            }
            ResultSet rs = st.executeQuery();
            int n = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                StringBuilder row = new StringBuilder();
                for (int i = 1; i <= n; i++) {
                    row.append(i > 1 ? "|" : "").append(rs.getString(i));
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    /** A new database for one test class; drop it with dropDatabase when the class ends. */
    static String createDatabase(String prefix) throws SQLException {
        String name = prefix + Long.toString(System.nanoTime() % 100000000L, 36);
        try (Connection c = connect("postgres")) {
            c.createStatement().execute("create database " + name);
        }
        return name;
    }

    static void dropDatabase(String name) throws SQLException {
        try (Connection c = connect("postgres")) {
            c.createStatement().execute("drop database if exists " + name + " with (force)");
        }
    }

    /** Selects the combo item whose text, trimmed of psql's padding, is the given name. */
    static void pick(javax.swing.JComboBox<?> combo, String name) {
        for (int i = 0; i < combo.getItemCount(); i++) {
            if (String.valueOf(combo.getItemAt(i)).trim().equals(name)) {
                combo.setSelectedIndex(i);
                return;
            }
        }
        fail(name + " is not offered");
    }

    /** The menu item of the menu bar, in any menu or submenu, whose text is the given one. */
    static JMenuItem menuItem(javax.swing.JMenuBar bar, String text) {
        for (int i = 0; i < bar.getMenuCount(); i++) {
            JMenuItem item = menuItem(bar.getMenu(i), text);
            if (item != null) {
                return item;
            }
        }
        throw new AssertionError("no menu item " + text);
    }

    private static JMenuItem menuItem(javax.swing.JMenu menu, String text) {
        for (Component c : menu.getMenuComponents()) {
            if (c instanceof javax.swing.JMenu) {
                JMenuItem item = menuItem((javax.swing.JMenu) c, text);
                if (item != null) {
                    return item;
                }
            } else if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) {
                return (JMenuItem) c;
            }
        }
        return null;
    }

    /** Presses a menu item as the mouse does: the program's items act on mousePressed. */
    static void press(JMenuItem item) {
        for (java.awt.event.MouseListener l : item.getMouseListeners()) {
            l.mousePressed(new MouseEvent(item, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
        }
    }

    /** Whether a showing window holds a label whose text contains the given text. */
    static boolean shown(String text) {
        for (Frame f : Frame.getFrames()) {
            if (f.isShowing() && holds(f, text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean holds(Component c, String text) {
        if (c instanceof JLabel && String.valueOf(((JLabel) c).getText()).contains(text)) {
            return true;
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                if (holds(child, text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first button under the container whose text is the given one. */
    static AbstractButton button(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
                return (AbstractButton) child;
            }
            if (child instanceof Container) {
                AbstractButton b = button((Container) child, text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** Closes the result and message windows that a job opened, keeping the main windows. */
    static void closeWindows() {
        for (Frame f : Frame.getFrames()) {
            if (f != easydb_en.mainFrame && f != easydb_en.dialogFrame && f != easydb_en.childFrame
                    && f != easydb.mainFrame && f.isShowing()) {
                // Disposed on the event thread, without waiting for it: a dispose called from
                // the test thread has been seen to hang.
                java.awt.EventQueue.invokeLater(f::dispose);
            }
        }
    }

    static void waitFor(String what, int seconds, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(100);
        }
        fail("timed out waiting for " + what);
    }
}
