/*
 * Tests the database explorer tree, the schema window a table press opens, the remote connect and
 * disconnect menu items, the French connect dialog, and the server jobs of the remote-access and
 * setup panels. The class creates a database with an items table and a fresh login role.
 * Connecting changes the static DatabaseHelper.host and user, so the @After hook resets them to
 * local defaults after closing windows. Jobs that may end the JVM run in a child JVM: serverChild
 * starts ServerChild.main in a scratch folder, and that main prints one line only if the job
 * returned.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The explorer, the table description it opens, and the remote connection dialogs. */
public class ExplorerConnectionTest {
    private static String db;
    private static String role;

    @BeforeClass
    public static void start() throws Exception {
        TestSupport.start();
        db = TestSupport.createDatabase("explorer");
        TestSupport.sql(db, "create table items (id integer, label text)");
        // The suffix is base 36 of nanoTime modulo 100000000, so separate runs rarely collide. For
        // example, a remainder of 36 gives the name remote10.
        role = "remote" + Long.toString(System.nanoTime() % 100000000L, 36);
        // Roles belong to the whole cluster, so the role is created from the postgres database.
        TestSupport.sql("postgres", "create role " + role + " login");
    }

    @AfterClass
    public static void drop() throws Exception {
        TestSupport.dropDatabase(db);
        TestSupport.sql("postgres", "drop role if exists " + role);
    }

    @After
    public void closeWindows() {
        TestSupport.closeWindows();
        // Restores the local-connection settings that the remote-connect test changes.
        DatabaseHelper.host = "127.0.0.1";
        DatabaseHelper.user = "postgres";
    }

    @Test
    public void explorerListsTheTableAndPressingItShowsItsColumns() {
        tree_en explorer = new tree_en();
        TreePath table = path(explorer, db, "items");
        // getPathBounds returns null for a row that is not visible, so the Tables node is expanded
        // first.
        explorer.tree.expandPath(table.getParentPath());
        Rectangle r = explorer.tree.getPathBounds(table);
        for (MouseListener l : explorer.tree.getMouseListeners()) {
            // The press goes straight to every mouse listener at the centre of the row, so it runs
            // at once instead of through the event queue.
            l.mousePressed(new MouseEvent(explorer.tree, MouseEvent.MOUSE_PRESSED, 0, 0,
                    r.x + r.width / 2, r.y + r.height / 2, 1, false));
        }
        // The explorer keeps the window it opened in the static tree_en.frame.
        assertTrue(tree_en.frame instanceof schema);
        assertTrue(tree_en.frame.isShowing());
        List<String> lines = labels(tree_en.frame);
        // Labels are checked against a psql-style description: a trimmed title line, then a row
        // for label of type text.
        assertTrue(lines.toString(), lines.stream().anyMatch(l -> l.trim().equals("Table \"public.items\"")));
        assertTrue(lines.toString(), lines.stream().anyMatch(l -> l.matches(" label +\\| text .*")));
    }

    @Test
    public void connectingByIpSetsTheSettingsAndDisconnectingResetsThem() throws Exception {
        // Menu 2 of the main bar is the remote menu. Its item 0 connects and item 1 disconnects.
        JMenu remote = easydb_en.mainFrame.getJMenuBar().getMenu(2);
        TestSupport.press((JMenuItem) remote.getMenuComponent(0));
        // The connect dialog is installed as the content pane of easydb_en.childFrame.
        distant_connect_en dialog = (distant_connect_en) easydb_en.childFrame.getContentPane();
        dialog.ipCheckBox.doClick();
        dialog.ipField.setText("127.0.0.1");
        dialog.userField.setText(role);
        // Connecting must replace the explorer panel, so the instance before is kept for
        // comparison.
        tree_en before = explorer();
        TestSupport.button(dialog, "Connect").doClick();
        assertTrue(TestSupport.shown("Connexion is successfull"));
        assertEquals("127.0.0.1", DatabaseHelper.host);
        assertEquals(role, DatabaseHelper.user);
        // The server itself reports the role as the session user.
        assertEquals(role, easydb_en.connection.getMetaData().getUserName());
        tree_en connected = explorer();
        assertNotSame(before, connected);
        // path throws if the table is missing, so the new explorer lists the class database.
        path(connected, db, "items");

        // Disconnect resets the user to postgres and rebuilds the explorer once more.
        TestSupport.press((JMenuItem) remote.getMenuComponent(1));
        assertEquals("postgres", DatabaseHelper.user);
        assertNotSame(connected, explorer());
        path(explorer(), db, "items");
        // Closes the session that was opened as the role dropped in drop().
        easydb_en.connection.close();
    }

    /** DistantConnectListener went on after its empty-fields error and connected to "". */
    @Test
    public void frenchConnectWithEmptyFieldsStopsAtTheError() {
        distant_connect dialog = new distant_connect();
        // With every field empty, the French dialog must stop at the IP prompt. It leaves the host
        // at its default and opens no result window.
        TestSupport.button(dialog, "Connecter").doClick();
        assertTrue(TestSupport.shown("Veuillez rentrer l'adresse IP"));
        assertEquals("127.0.0.1", DatabaseHelper.host);
        for (Frame f : Frame.getFrames()) {
            assertFalse(f.isShowing() && "Résultat connexion".equals(f.getTitle()));
        }
    }

    /**
     * The remote-access and setup jobs showed their error and then ended the JVM at once. Each runs
     * in a second JVM in a scratch folder, which has no pgsql/data, no pg_ctl and no jdk.
     */
    @Test
    public void serverJobErrorsStayOnScreen() throws Exception {
        // Each job must leave exactly one output line, proving the child ran on to its print after
        // showing the error.
        for (String job : new String[] {"Autoriser connexion", "Authorize connection", "start"}) {
            assertEquals(Arrays.asList(job + ": shown true"), serverChild(job, scratch()));
        }
    }

    /** Refusing an address dropped every pg_hba.conf line holding its text: 10.0.0.12's too. */
    @Test
    public void refusingAnAddressDropsOnlyItsLine() throws Exception {
        for (String button : new String[] {"Refuser connection", "Prohibit connection"}) {
            File dir = scratch();
            // The path is relative to the scratch folder, which is the child's working directory.
            Path hba = dir.toPath().resolve("pgsql/data/pg_hba.conf");
            Files.createDirectories(hba.getParent());
            List<String> kept = Arrays.asList("local   all             all                                     trust",
                    "host    all             all             127.0.0.1/32            trust",
                    "host    all         all         10.0.0.12/32       trust");
            List<String> lines = new ArrayList<String>(kept);
            lines.add(2, "host    all         all         10.0.0.1/32       trust");
            Files.write(hba, lines);
            serverChild(button, dir);
            // The file must equal kept exactly, in order: only the inserted line goes.
            assertEquals(button, kept, Files.readAllLines(hba));
            // Deleted from the file upward, because File.delete fails on a directory that is not
            // empty.
            for (File f : new File[] {hba.toFile(), hba.getParent().toFile(), hba.getParent().getParent().toFile(), dir}) {
                f.delete();
            }
        }
    }

    private static File scratch() throws Exception {
        File dir = Files.createTempDirectory("server").toFile();
        // deleteOnExit removes the folder only if it is empty by then.
        dir.deleteOnExit();
        return dir;
    }

    /** Runs ServerChild in a second JVM from the given folder and returns its output lines. */
    private static List<String> serverChild(String job, File dir) throws Exception {
        // Entries become absolute, because the child runs in another working directory where
        // relative entries would resolve differently.
        List<String> cp = new ArrayList<String>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            cp.add(new File(entry).getAbsolutePath());
        }
        // Uses the same Java runtime. Merging stderr into stdout means exceptions also appear in
        // the returned lines.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                String.join(File.pathSeparator, cp), ServerChild.class.getName(), job)
                .directory(dir).redirectErrorStream(true).start();
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        // Output is split on newlines and empty lines are dropped, so a lone printed line gives a
        // one-element list.
        List<String> out = new ArrayList<String>(Arrays.asList(new String(p.getInputStream().readAllBytes()).split("\n")));
        out.removeIf(String::isEmpty);
        // A nonzero exit fails the test, with the child's output as the message.
        assertEquals(out.toString(), 0, p.exitValue());
        return out;
    }

    /** The job of the second JVM: a button of the remote-access panels, or the setup's start. */
    public static final class ServerChild {
        public static void main(String[] args) {
            // The setup's start runs by calling the timer's listeners directly once, without
            // waiting for the timer to fire.
            if (args[0].equals("start")) {
                config_en setup = new config_en();
                for (ActionListener l : setup.startTimer.getActionListeners()) {
                    l.actionPerformed(new ActionEvent(setup.startTimer, ActionEvent.ACTION_PERFORMED, null));
                }
            } else {
                // Both panels are built and both get the address; the button is looked up by its
                // label in the French panel first, then in the English one.
                HostAddressPanel french = new HostAddressPanel();
                HostAddressPanelEn english = new HostAddressPanelEn();
                french.ipField.setText("10.0.0.1");
                english.ipField.setText("10.0.0.1");
                AbstractButton button = TestSupport.button(french, args[0]);
                (button != null ? button : TestSupport.button(english, args[0])).doClick();
            }
            // Reached only if the job left the JVM running.
            System.out.println(args[0] + ": shown "
                    + TestSupport.shown(args[0].equals("start") ? "./jdk/bin/java" : "pgsql/"));
            // Ends the child with status 0, which serverChild asserts, whatever windows the job
            // left open.
            System.exit(0);
        }
    }

    /** The path Databases / database / Tables / table in the explorer; fails if it is missing. */
    private static TreePath path(tree_en explorer, String database, String table) {
        // The root's children are database nodes, and each one's first child holds its tables.
        // getFirstChild throws on a database node with no children.
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) explorer.tree.getModel().getRoot();
        for (int i = 0; i < root.getChildCount(); i++) {
            DefaultMutableTreeNode dbNode = (DefaultMutableTreeNode) root.getChildAt(i);
            DefaultMutableTreeNode tables = (DefaultMutableTreeNode) dbNode.getFirstChild();
            // The inner loop runs only for the database whose trimmed name matches.
            for (int j = 0; dbNode.toString().trim().equals(database) && j < tables.getChildCount(); j++) {
                DefaultMutableTreeNode leaf = (DefaultMutableTreeNode) tables.getChildAt(j);
                if (leaf.toString().trim().equals(table)) {
                    return new TreePath(leaf.getPath());
                }
            }
        }
        throw new AssertionError(database + "/" + table + " not in the explorer");
    }

    /** The explorer now in the main window's tree panel. */
    private static tree_en explorer() {
        return find(easydb_en.treePanel);
    }

    /**
     * Depth-first search that returns the first tree_en found.
     */
    private static tree_en find(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof tree_en) {
                return (tree_en) child;
            }
            if (child instanceof Container && find((Container) child) != null) {
                return find((Container) child);
            }
        }
        return null;
    }

    /**
     * Collects JLabel texts in component order, without looking inside the labels themselves.
     */
    private static List<String> labels(Container c) {
        List<String> texts = new ArrayList<String>();
        for (Component child : c.getComponents()) {
            if (child instanceof JLabel) {
                texts.add(((JLabel) child).getText());
            } else if (child instanceof Container) {
                texts.addAll(labels((Container) child));
            }
        }
        return texts;
    }
}
