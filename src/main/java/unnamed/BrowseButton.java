package unnamed;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JTextField;

/**
 * A <code>JButton</code> subclass with a <code>FileChooser</code>.
 */

public final class BrowseButton extends JButton implements ActionListener,
    MouseListener {

  private JTextField pathField; // field on which changes will be reflected

  private JFileChooser fileChooser;

  /**
   * Constructor which receives a <code>JTextField</code>
   * 
   * @param pathField
   *          <code>JTextField</code> which will reflect all the changes that
   *          Occur.
   */

  public BrowseButton(JTextField pathField) {
    // The button label is "Browser".
    super("Browser");
    super.setFont(new Font("myfont", Font.BOLD, 10));
    this.pathField = pathField;
    this.addActionListener(this);
    this.addMouseListener(this);
    // Starts hidden; the caller must make it visible.
    this.setVisible(false);
  }

  /**
   * Left empty because the file chooser is opened from mousePressed.
   */
  public final void actionPerformed(ActionEvent e) {

  }

  /**
   * Mouse event handlers; pressing the button runs the
   * <code>FileChooser</code> and shows a wait cursor meanwhile.
   * 
   * @param e
   *          <code>MouseEvent</code>
   */

  public final void mouseExited(MouseEvent e) {

  }

  public final void mouseEntered(MouseEvent e) {

  }

  public final void mouseReleased(MouseEvent e) {
    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  /**
   * The open dialog is modal, so the wait cursor stays until it closes. The chooser starts in the
   * working directory. Only an approved choice changes pathField; cancelling leaves it as it was.
   */
  public final void mousePressed(MouseEvent e) {
    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    fileChooser = new JFileChooser(".");
    int r = fileChooser.showOpenDialog(null);
    if (r == JFileChooser.APPROVE_OPTION) {
      String text = fileChooser.getSelectedFile().toString();
      pathField.setText(text);
    }
    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  public final void mouseClicked(MouseEvent e) {

  }
}
