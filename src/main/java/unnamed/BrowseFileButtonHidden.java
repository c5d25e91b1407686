/*
 * Works like the visible browse button, opening a file chooser on mouse press and writing an
 * approved file's full path into the given text field, but keeps no file name. It also starts
 * invisible, so it does nothing until some code calls setVisible(true) on it. The wait cursor
 * covers the time the modal dialog is open.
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

public final class BrowseFileButtonHidden extends JButton implements ActionListener, MouseListener {
	private JTextField pathField;
	private JFileChooser fileChooser;
	public BrowseFileButtonHidden(final JTextField pathField) {
		super("Browser");
		super.setFont(new Font("myfont", Font.BOLD, 10));
		this.pathField = pathField;
		// Hidden from construction; a hidden component gets no mouse events, so no chooser can
		// open until it is made visible.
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
		// A fresh chooser on each press always starts at the working directory.
		this.fileChooser = new JFileChooser(".");
		int returnValue = this.fileChooser.showOpenDialog(null);
		// Cancelling leaves the text field holding whatever it held before.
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
