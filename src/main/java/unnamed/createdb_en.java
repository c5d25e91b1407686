/*
 * An English one-row form asking for a database name, with a SubmitWaitCursorButton. The button's
 * CreateDbListenerEn receives this panel. nameField has package access, while the other fields
 * stay private. main shows the form in a 900 by 300 window.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class createdb_en extends JPanel {
	private JLabel prompt = new JLabel("Enter database name");
	JTextField nameField;
	private JButton submitButton;
	private Box row;

	public createdb_en() {
		this.prompt.setFont(new Font("myfont", Font.BOLD, 10));
		nameField = new JTextField();
		submitButton = new SubmitWaitCursorButton("Create database");
		submitButton.setFont(new Font("myfont", Font.BOLD, 10));
		// The field height is matched to the button's preferred height so the controls line up.
		int height = submitButton.getPreferredSize().height;
		nameField.setPreferredSize(new Dimension(150, height));
		row = Box.createHorizontalBox();
		row.setBorder(BorderFactory.createEtchedBorder());
		row.add(Box.createHorizontalGlue());
		row.add(prompt);
		// A zero-width vertical strut: no horizontal gap, just a minimum row height of 10.
		row.add(Box.createVerticalStrut(10));
		row.add(nameField);
		row.add(Box.createVerticalStrut(10));
		row.add(submitButton);
		add(row);
		submitButton.addActionListener(new CreateDbListenerEn(this));
	}

	// test
	public static void main(String argv[]) {
		JFrame frame = new JFrame();
		frame.setContentPane(new JScrollPane(new createdb_en()));
		frame.setSize(900, 300);
		frame.setVisible(true);
	}
}
