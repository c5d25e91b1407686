/*
 * A button that opens a file chooser when the mouse is pressed on it. If the user approves a file,
 * its full path goes into the text field given at construction and its bare name into a public
 * field. All the work happens in mousePressed, and actionPerformed does nothing, so the dialog
 * opens on press. A wait cursor is shown while the modal dialog is open.
 */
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

public final class BrowseFileButton extends JButton implements ActionListener, MouseListener {
	private JTextField pathField;
	private JFileChooser fileChooser;
	/**
	 * Holds the name only, without directories; starts empty and keeps its previous value if the
	 * dialog is cancelled.
	 */
	public String selectedFileName = "";

	public BrowseFileButton(final JTextField pathField) {
		super("Browser");
		super.setFont(new Font("myfont", Font.BOLD, 10));
		this.pathField = pathField;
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
		// A new chooser is built on each press, so it always opens in the current working
		// directory rather than in the last folder visited.
		this.fileChooser = new JFileChooser(".");
		int returnValue = this.fileChooser.showOpenDialog(null);
		// On cancel or error, the text field and the stored file name are left untouched.
		if (returnValue == JFileChooser.APPROVE_OPTION) {
			String filePath = this.fileChooser.getSelectedFile().toString();
			this.pathField.setText(filePath);
			this.selectedFileName = this.fileChooser.getSelectedFile().getName();
		}
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	@Override
	public final void mouseClicked(final MouseEvent e) {
		;
	}
}
