package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.tree.TreePath;

final class TreeClickListener implements MouseListener {

    private tree owner;

    TreeClickListener(tree owner) {
        this.owner = owner;
    }

    public final void mouseExited(MouseEvent event) {
        
    }

    public final void mouseEntered(MouseEvent event) {
        
    }

    public final void mouseReleased(MouseEvent event) {
        
    }

    /**
     * Acts on press rather than click. A press outside any row gives -1 and is ignored.
     */
    public final void mousePressed(MouseEvent event) {

        // repérage du clic de souris et du chemin sélectionné
        int selRow = this.owner.tree.getRowForLocation(event.getX(), event.getY());
        TreePath selPath = this.owner.tree.getPathForLocation(event.getX(), event.getY());

        // on vérifie que la ligne sélectionnée est présente
        if (selRow != -1) {
            // attraper le nœud feuille qui doit correspondre à une table
            if (selPath.getPath().length > 3) {
                // The shared frame is disposed before being replaced, so the previous schema
                // window closes.
                tree.frame.dispose();
                tree.frame = new schema(
                        selPath.getPath()[selPath.getPath().length - 1].toString(),
                        selPath.getPath()[selPath.getPath().length - 3].toString()
                );
            }
        }

    }

    public final void mouseClicked(MouseEvent event) {
        
    }

}
