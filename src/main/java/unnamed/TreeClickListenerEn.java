/*
 * On a mouse press over a tree node at least four levels deep, disposes the shared tree_en.frame
 * and replaces it with a new schema window; other mouse events are ignored.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.tree.TreePath;

final class TreeClickListenerEn implements MouseListener
{
  private tree_en owner;
  TreeClickListenerEn(tree_en owner)
  {
    this.owner = owner;
  }
  public final void mouseExited(MouseEvent e)
  {
  }
  public final void mouseEntered(MouseEvent e)
  {
  }

  public final void mouseReleased(MouseEvent e)
  {
  }
  public final void mousePressed(MouseEvent e)
  {
    int row = owner.tree.getRowForLocation(e.getX(), e.getY());
    TreePath path = owner.tree.getPathForLocation(e.getX(), e.getY()); 
    // A row of -1 means the press hit no node, and path would then be null.
    if (row != -1) 
    { 
        if (path.getPath().length > 3) 
        { 
            tree_en.frame.dispose();
            // For a path [root, A, B, C], schema receives C (the last element) and A (three from
            // the end).
            tree_en.frame = new schema(path.getPath()[path.getPath().length - 1].toString(), path.getPath()[path.getPath().length - 3].toString()); 
        } 
    }
  }
  public final void mouseClicked(MouseEvent e)
  {
  }
}
