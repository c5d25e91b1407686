package unnamed;

import javax.swing.JFrame;
import javax.swing.JMenu;

/**
 * Menu of the menu bars of easydb and easydb_en. The owner argument is not stored or used.
 */
final class AppMenu extends JMenu
{
    AppMenu(final JFrame owner, final String label) {
        super(label);
    }
}
