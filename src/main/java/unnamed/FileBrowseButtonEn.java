/*
 * A browse button that starts hidden and uses the default button font. When pressed and visible,
 * it opens a file chooser in the working directory and writes an approved file's full path into
 * the given text field. It shows a wait cursor while the modal dialog is open, and actionPerformed
 * does nothing.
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

public final class FileBrowseButtonEn extends JButton implements ActionListener, MouseListener {
	private JTextField pathField;
	private JFileChooser fileChooser;
	public FileBrowseButtonEn(final JTextField pathField) {
		super("Browser");
		this.pathField = pathField;
		// Invisible from the start; it gets no mouse presses until some code shows it.
		super.setVisible(false);
		this.addActionListener(this);
		this.addMouseListener(this);
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		;
	}

	@Override
	public final void mouseExited(final MouseEvent e) {
		;
	}

	@Override
	public final void mouseEntered(final MouseEvent e) {
		;
	}

	@Override
	public final void mouseReleased(final MouseEvent e) {
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	@Override
	public final void mousePressed(final MouseEvent e) {
		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		// Built anew on each press, so the chooser never remembers the last folder.
		this.fileChooser = new JFileChooser(".");
		int returnValue = this.fileChooser.showOpenDialog(null);
		// Cancelling leaves the text field unchanged.
		if (returnValue == JFileChooser.APPROVE_OPTION) {
			String filePath = this.fileChooser.getSelectedFile().toString();
			this.pathField.setText(filePath);
		}
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	@Override
	public final void mouseClicked(final MouseEvent e) {
		;
	}
}
