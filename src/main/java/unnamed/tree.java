/*
 * Builds a tabbed pane whose only tab holds a JTree of every database on DatabaseHelper's host and
 * port, each database node carrying one "Tables" child that lists that database's tables.
 * DatabaseHelper is queried again for every loop test and every element read, so the lists must
 * come back in the same order on each call for index i or j to name one entry. Mouse clicks on the
 * tree go to TreeClickListener. If an IndexOutOfBoundsException or a lack of memory interrupts the
 * build, no tab is added.
 */
package unnamed;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Classe gérant l'affichage de l'arborescence de bases de données
 */
public class tree extends JTabbedPane {

    // Les noeuds de l'arborescence
    private DefaultMutableTreeNode rootNode, dbNode, tablesNode;

    // L'arborescence
    JTree tree;

    static JFrame frame = new JFrame();

    /**
     * Crée une arborescence de bases de données.<br>
     */
    public tree() {
        try {
            this.rootNode = new DefaultMutableTreeNode("Base de données");
            // The bound is re-read on each pass; an empty list leaves the root without children,
            // so the tree shows only "Base de données".
            for (int i = 0; i < DatabaseHelper.listDatabases(DatabaseHelper.host,
                    DatabaseHelper.port).size(); i++) {
                this.dbNode = new DefaultMutableTreeNode(
                        DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port)
                                .toArray()[i]);
                this.tablesNode = new DefaultMutableTreeNode("Tables");
                // Tables are looked up by the database's name, taken through toString() on the
                // i-th entry, and each one becomes a leaf under this database's "Tables" node.
                for (int j = 0; j < DatabaseHelper
                        .listTables(
                                DatabaseHelper
                                        .listDatabases(DatabaseHelper.host, DatabaseHelper.port)
                                        .toArray()[i].toString(), DatabaseHelper.host,
                                DatabaseHelper.port).size(); j++) {
                    this.tablesNode.add(new DefaultMutableTreeNode(DatabaseHelper.listTables(
                            DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port)
                                    .toArray()[i].toString(), DatabaseHelper.host,
                            DatabaseHelper.port).toArray()[j]));
                }
                this.dbNode.add(this.tablesNode);
                this.rootNode.add(this.dbNode);
            }
            this.tree = new JTree(this.rootNode);
            // Trailing spaces in the tab title make the tab label wider.
            this.add("Explorateur                       ", this.tree);
            // Clicks are handled by TreeClickListener. The English tree uses TreeClickListenerEn
            // instead.
            this.tree.addMouseListener(new TreeClickListener(this));
        }
        catch (OutOfMemoryError outOfMemoryError) {
            // The nodes built so far are dropped: no tab is added, and only this message window is
            // shown.
            JFrame frame = new JFrame();
            frame.setVisible(true);
            frame.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));
            frame.setSize(600, 150);
            frame.setLocation(400, 100);
        }
        catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            // On ne fait rien
        }
    }

    /**
     * Lancer la classe tree dans une JFrame.<br>
     * 
     * @param args
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        JPanel panel = new JPanel();
        panel.add(new tree());
        frame.setContentPane(panel);
        frame.setSize(500, 300);
        frame.setVisible(true);
    }
}
