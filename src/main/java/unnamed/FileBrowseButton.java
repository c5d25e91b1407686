/*
 * A button labelled "Browser", hidden at first, that lets the user pick a file and writes the
 * chosen path into the given text field. The work runs on mouse press rather than in
 * actionPerformed. It shows a wait cursor, opens a file chooser in the current directory, copies
 * the path only if the user approves, and then restores the default cursor.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JTextField;

public final class FileBrowseButton extends JButton implements ActionListener,MouseListener
{
  private JFileChooser fileChooser;
  private JTextField textField;
  public FileBrowseButton(JTextField textField)
  {
    super("Browser");
    this.textField = textField;
    addActionListener(this);
    addMouseListener(this);
    setVisible(false);
  }
  public final void actionPerformed(ActionEvent e)
  {
  }
  public final void mouseExited(MouseEvent e)
  {
  }
  public final void mouseEntered(MouseEvent e)
  {
  }
  public final void mouseReleased(MouseEvent e)
  {
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }
  public final void mousePressed(MouseEvent e)
  {
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    // A fresh chooser is made on each press, so every dialog starts in "." rather than in the last
    // folder used.
    fileChooser = new JFileChooser(".");
    if(fileChooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION)
    {
      String selectedPath = fileChooser.getSelectedFile().toString();
      textField.setText(selectedPath);
    }
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }
  public final void mouseClicked(MouseEvent e)
  {
  }
}
