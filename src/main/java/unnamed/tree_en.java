/*
 * Builds the same database tree as the French tree class, with English labels, inside a single tab
 * of this tabbed pane. The root is "Databases", each database gets one "Tables" child, and the
 * table names are leaves under it. Every loop test and element read asks DatabaseHelper again, so
 * database and table lists must keep the same order between calls for index i or j to name one
 * entry. Clicks are routed to TreeClickListenerEn. An IndexOutOfBoundsException or a lack of
 * memory stops the build before the tab is added.
 */
package unnamed;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Similaire à la classe tree mais on choisit ici l'anglais comme langue d'affichage.<br>
 */
public class tree_en extends JTabbedPane {

    // Les noeuds de l'arborescence
    private DefaultMutableTreeNode rootNode, dbNode, tablesNode;

    // L'arborescence
    JTree tree;

    static JFrame frame = new JFrame();

    /**
     * Crée une arborescence de bases de données.<br>
     */
    public tree_en() {
        try {
            this.rootNode = new DefaultMutableTreeNode("Databases");
            // With no databases the loop body never runs and the tree shows only the "Databases"
            // root.
            for (int i = 0; i < DatabaseHelper.listDatabases(DatabaseHelper.host,
                    DatabaseHelper.port).size(); i++) {
                this.dbNode = new DefaultMutableTreeNode(
                        DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port)
                                .toArray()[i]);
                this.tablesNode = new DefaultMutableTreeNode("Tables");
                // The table list is fetched by the i-th database's toString() name, once for the
                // bound and again for each leaf read.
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
            // The spaces after "Explorer" widen the tab label.
            this.add("Explorer                                  ", this.tree);
            // This uses TreeClickListenerEn, while the French tree uses TreeClickListener.
            this.tree.addMouseListener(new TreeClickListenerEn(this));
        }
        catch (OutOfMemoryError outOfMemoryError) {
            // Reached when memory runs out; the partial tree is not shown, only this message
            // window.
            JFrame frame = new JFrame();
            frame.setVisible(true);
            frame.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
            frame.setSize(600, 150);
            frame.setLocation(400, 100);
        }
        catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            // On ne fait rien
        }
    }

    /**
     * Lancer la classe tree_en dans une JFrame.<br>
     * 
     * @param args
     */
    public static void main(String[] args) {
        // Hosts the pane in a plain JPanel in a 500 by 300 window for running the tree alone.
        JFrame frame = new JFrame();
        JPanel panel = new JPanel();
        panel.add(new tree_en());
        frame.setContentPane(panel);
        frame.setSize(500, 300);
        frame.setVisible(true);
    }
}
