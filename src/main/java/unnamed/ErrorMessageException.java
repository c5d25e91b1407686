/*
 * Although the type is an exception, its constructor builds and shows a window. The window holds
 * the given text in bold red inside a scroll pane, sized 600 by 150 at a fixed position. The
 * verrou_en argument is not used.
 */
package unnamed;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public final class ErrorMessageException extends Exception {
	public ErrorMessageException(verrou_en verrou_en, String text) {
		JPanel panel = new JPanel();
		JPanel panel1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		// A two-row grid with only the first cell filled, so the message sits in the upper half of
		// the window.
		panel.setLayout(new GridLayout(2, 0));
		JLabel msg = new JLabel(text);
		msg.setFont(new Font("myfont", Font.BOLD, 20));
		msg.setForeground(Color.red);
		Box hb = Box.createHorizontalBox();
		hb.add(Box.createHorizontalGlue());
		hb.add(msg);
		panel1.add(hb);
		panel.add(panel1);
		JFrame frame = new JFrame();
		frame.setVisible(true);
		frame.setContentPane(new JScrollPane(panel));
		frame.setSize(600, 150);
		frame.setLocation(400, 100);
	}
}
