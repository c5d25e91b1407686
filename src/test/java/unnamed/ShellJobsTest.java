/*
 * Drives the program's Swing shell in-process through the static frames held on easydb_en and
 * easydb, checking menus, the clock, the home panel's labels, the preference items and the switch
 * to French and back. TestSupport.start runs once for the class, and closeWindows runs after each
 * test. The help-item and activation-key tests go through child(), which starts Child in a second
 * JVM with a chosen working folder and PATH, then returns its output lines. The help job's calls
 * are counted from the log written by a shell script named open. The keys job prints one line per
 * check, and the test compares those lines.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The program's shell: main window, home panel, preferences, language switch, help items and the
 * activation keys of the trial and lock panels. The help items and the key panels run in a second
 * JVM (class Child): the help items with a recording "open" first on its PATH, so no browser
 * starts; the key panels in a scratch folder, so the run folder's pgsql/bin/yek is never written.
 */
public class ShellJobsTest {
    @BeforeClass
    public static void start() throws Exception {
        TestSupport.start();
    }

    @After
    public void closeWindows() {
        // Windows a test leaves open are closed before the next test, so its dialogs cannot be
        // matched by that later test.
        TestSupport.closeWindows();
    }

    @Test
    public void mainWindowHasMenusToolbarHomePanelAndClock() throws Exception {
        // The cast still holds after languageSwitchesBothWays, because switching back builds a new
        // easydb_en as mainFrame.
        final easydb_en window = (easydb_en) easydb_en.mainFrame;
        List<String> menus = new ArrayList<String>();
        for (int i = 0; i < window.getJMenuBar().getMenuCount(); i++) {
            menus.add(window.getJMenuBar().getMenu(i).getText());
        }
        // The list is compared in order, so this also fixes the left-to-right order of the menus.
        assertEquals(Arrays.asList("Database", "Table", "Remote_connexion", "Save/Restore", "Help", "Options"), menus);
        assertTrue(easydb_en.toolBar.isShowing());
        // The clock text and the "[ Trial : " title may not be set yet when the test starts, so
        // they are polled rather than read once.
        TestSupport.waitFor("the clock", 5, () -> window.timeLabel.getText().length() > 0
                && window.getTitle().contains("[ Trial : "));
        // pressLabel fires the label's mouse listeners directly, and this label puts a createdb_en
        // panel into childFrame's content pane.
        pressLabel(window, "Create database");
        assertTrue(easydb_en.childFrame.getContentPane() instanceof createdb_en);
    }

    @Test
    public void preferencesHideAndShowExplorerAndToolbar() {
        JMenuBar bar = easydb_en.mainFrame.getJMenuBar();
        TestSupport.press(TestSupport.menuItem(bar, "Mask database explorer"));
        assertFalse(easydb_en.treePanel.isVisible());
        TestSupport.press(TestSupport.menuItem(bar, "View database explorer"));
        assertTrue(easydb_en.treePanel.isVisible());
        TestSupport.press(TestSupport.menuItem(bar, "Mask toolbar"));
        assertFalse(easydb_en.toolBar.isVisible());
        TestSupport.press(TestSupport.menuItem(bar, "View toolbar"));
        assertTrue(easydb_en.toolBar.isVisible());
    }

    /** French and back; the French window's preferences and home panel on the way. */
    @Test
    public void languageSwitchesBothWays() {
        JMenuBar englishBar = easydb_en.mainFrame.getJMenuBar();
        final easydb_en english = (easydb_en) easydb_en.mainFrame;
        // "French" opens an easydb window as dialogFrame and hides the English window instead of
        // disposing it.
        TestSupport.press(TestSupport.menuItem(englishBar, "French"));
        assertTrue(easydb_en.dialogFrame instanceof easydb);
        final easydb french = (easydb) easydb_en.dialogFrame;
        assertTrue(french.isShowing());
        assertFalse(english.isVisible());

        // The French window has its own menu bar, and its explorer and toolbar are easydb's static
        // leftPanel and toolBar, not easydb_en's.
        JMenuBar bar = french.getJMenuBar();
        TestSupport.press(TestSupport.menuItem(bar, "Masquer explorateur"));
        assertFalse(easydb.leftPanel.isVisible());
        TestSupport.press(TestSupport.menuItem(bar, "Voir explorateur"));
        assertTrue(easydb.leftPanel.isVisible());
        TestSupport.press(TestSupport.menuItem(bar, "Masquer toolbar"));
        assertFalse(easydb.toolBar.isVisible());
        TestSupport.press(TestSupport.menuItem(bar, "Voir toolbar"));
        assertTrue(easydb.toolBar.isVisible());
        // The French label puts createdb into easydb.mainFrame's content pane, not into
        // childFrame.
        pressLabel(french, "Création d'une base de données");
        assertTrue(easydb.mainFrame.getContentPane() instanceof createdb);

        // "Anglais" builds a fresh English window, which assertNotSame checks against the hidden
        // one.
        TestSupport.press(TestSupport.menuItem(bar, "Anglais"));
        assertNotSame(english, easydb_en.mainFrame);
        assertTrue(easydb_en.mainFrame instanceof easydb_en);
        assertTrue(easydb_en.mainFrame.isShowing());
        assertFalse(french.isVisible());
    }

    @Test
    public void helpItemsOpenTheirPagesThroughOpen() throws Exception {
        // Files are deleted on exit in the reverse order they were registered, so the log and the
        // script go before the folder, which must be empty to be deleted.
        Path dir = Files.createTempDirectory("help");
        Path open = dir.resolve("open");
        for (File f : new File[] {dir.toFile(), open.toFile(), dir.resolve("open.log").toFile()}) {
            f.deleteOnExit();
        }
        // Each call appends its arguments as one line to "$0.log", which is the open.log beside
        // the script.
        Files.writeString(open, "#!/bin/sh\necho \"$*\" >> \"$0.log\"\n");
        open.toFile().setExecutable(true);
        // The folder comes first on PATH, so the child's "open" resolves to the recording script
        // and not to a system opener.
        child("help", dir.toFile(), dir + File.pathSeparator + System.getenv("PATH"));
        File log = dir.resolve("open.log").toFile();
        // open.log does not exist until the first call, and lines() gives an empty list while it
        // cannot be read. The wait ends at six lines: one for each of the three items pressed in
        // each language.
        TestSupport.waitFor("the open calls", 10,
                () -> log.exists() && lines(log.toPath()).size() == 6);
        List<String> calls = lines(log.toPath());
        // Sorting makes the check independent of the order in which the calls reach the log.
        Collections.sort(calls);
        assertEquals(Arrays.asList("doc/contact.html", "doc/contact_en.html", "doc/tutorial.html",
                "doc/tutorial_en.html", "http://www.product-home.example", "http://www.product-site.example"), calls);
    }

    @Test
    public void keysThatDifferOrAreWrongAreRefused() throws Exception {
        // The child runs in this folder, so its relative pgsql/bin/yek resolves here. The folders
        // are deleted in reverse order, bin first, and only while empty.
        Path dir = Files.createTempDirectory("keys");
        Files.createDirectories(dir.resolve("pgsql/bin"));
        for (File f : new File[] {dir.toFile(), dir.resolve("pgsql").toFile(), dir.resolve("pgsql/bin").toFile()}) {
            f.deleteOnExit();
        }
        // For each panel, two different keys must show a message and write no file. Two equal
        // invalid keys must show "Invalid key", empty both fields and leave the program
        // unlicensed.
        assertEquals(Arrays.asList(
                "trial_en differ: shown true, written false", "trial_en wrong: shown true, cleared true, licensed false",
                "verrou_en differ: shown true, written false", "verrou_en wrong: shown true, cleared true, licensed false"),
                child("keys", dir.toFile(), System.getenv("PATH")));
        // File.length returns 0 for a file that does not exist, so this holds whether the run
        // folder's key file is absent or empty.
        assertEquals(0, new File("pgsql/bin/yek").length());
    }

    /** Runs Child in a second JVM from the given folder and returns its output lines. */
    private static List<String> child(String job, File dir, String path) throws Exception {
        // The child uses this JVM's java. The class path is made absolute because the child's
        // working folder changes, and a relative entry such as target/classes would resolve
        // against the scratch folder.
        ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                absoluteClassPath(), Child.class.getName(), job);
        // stderr is merged into stdout, so a stack trace from the child shows up in the failure
        // message below.
        pb.directory(dir).redirectErrorStream(true).environment().put("PATH", path);
        Process p = pb.start();
        // Waits at most 60 seconds; a child still running by then fails the test here.
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        // The output is read only after exit. Blank lines are dropped, so only printed results
        // remain.
        List<String> out = new ArrayList<String>(Arrays.asList(new String(p.getInputStream().readAllBytes()).split("\n")));
        out.removeIf(String::isEmpty);
        // The collected output is the message, so a non-zero exit shows what the child printed.
        assertEquals(out.toString(), 0, p.exitValue());
        return out;
    }

    private static String absoluteClassPath() {
        List<String> entries = new ArrayList<String>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            entries.add(new File(entry).getAbsolutePath());
        }
        return String.join(File.pathSeparator, entries);
    }

    private static List<String> lines(Path file) {
        try {
            // Copied into an ArrayList because the caller sorts the result in place. An unreadable
            // or missing file gives an empty list, which keeps waitFor polling.
            return new ArrayList<String>(Files.readAllLines(file));
        } catch (java.io.IOException e) {
            return new ArrayList<String>();
        }
    }

    /** Presses the home panel's label with that text, as the mouse does. */
    private static void pressLabel(Container window, String text) {
        // If no label has that text, find returns null and the next line throws, failing the test.
        Component label = find(window, text);
        for (java.awt.event.MouseListener l : label.getMouseListeners()) {
            // Builds a single press at (1,1) with no modifiers and no popup trigger, and calls
            // each listener on the calling thread instead of posting it to the event queue.
            l.mousePressed(new MouseEvent(label, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
        }
    }

    private static Component find(Container c, String text) {
        for (Component child : c.getComponents()) {
            // Only labels of the two home-panel classes count. The search is depth-first, and the
            // first match in component order wins.
            if ((child instanceof MenuLabel || child instanceof FrenchMenuLabel)
                    && text.equals(((javax.swing.JLabel) child).getText())) {
                return child;
            }
            if (child instanceof Container) {
                Component found = find((Container) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The jobs run in the second JVM; it builds no main window and counts no program start. */
    public static final class Child {
        public static void main(String[] args) {
            // Any job name other than "help" runs the key checks.
            if (args[0].equals("help")) {
                // The English items are MenuCommandItem and the French ones MenuItemAction; each
                // press should lead to one call of open.
                for (String label : new String[] {"Tutorial", "Contact", "Home site"}) {
                    TestSupport.press(new MenuCommandItem(label));
                }
                for (String label : new String[] {"Tutorial", "Contact", "Site internet"}) {
                    TestSupport.press(new MenuItemAction(label));
                }
            } else {
                trial_en trial = new trial_en();
                refuse("trial_en", trial, trial.keyField, trial.confirmField);
                verrou_en lock = new verrou_en();
                refuse("verrou_en", lock, lock.keyField, lock.confirmField);
            }
            // Exits explicitly so the AWT threads started by the panels cannot keep the second JVM
            // running past the parent's wait.
            System.exit(0);
        }

        private static void refuse(String name, JPanel panel, JTextField key, JTextField confirm) {
            // Relative to the child's working folder, which is the scratch folder chosen by the
            // test.
            File keyFile = new File("pgsql/bin/yek");
            key.setText("not-a-key-1");
            confirm.setText("not-a-key-2");
            TestSupport.button(panel, "Activate").doClick();
            System.out.println(name + " differ: shown " + TestSupport.shown("The two keys are not identical")
                    + ", written " + keyFile.exists());
            // The message is closed so the next check's shown() looks only at windows opened after
            // it.
            TestSupport.closeWindows();
            key.setText("not-a-key");
            confirm.setText("not-a-key");
            TestSupport.button(panel, "Activate").doClick();
            System.out.println(name + " wrong: shown " + TestSupport.shown("Invalid key") + ", cleared "
                    + (key.getText() + confirm.getText()).isEmpty() + ", licensed " + easydb_en.isLicensed("pgsql/bin/yek"));
            TestSupport.closeWindows();
            // Removes any key file so the second panel starts without one and pgsql/bin can be
            // deleted on exit.
            keyFile.delete();
        }
    }
}
