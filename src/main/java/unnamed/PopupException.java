/*
 * An exception whose constructor itself displays the given text, in bold 20-point red inside a
 * centred box in a two-row grid, in a new 600 by 150 window at 400,100. The exception's own
 * message is left unset, and the trial_en argument is unused.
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

public final class PopupException extends Exception{
	public PopupException(trial_en ance,String message){
		
		JPanel mainpanel=new JPanel();
		JPanel panan=new JPanel(new FlowLayout(FlowLayout.CENTER));
		mainpanel.setLayout(new GridLayout(2, 0));

		JLabel messageLab=new JLabel(message);
		messageLab.setFont(new Font("myfont",Font.BOLD,20));
		messageLab.setForeground(Color.red);
		Box box=Box.createHorizontalBox();
		box.add(Box.createHorizontalGlue());
		box.add(messageLab);
		panan.add(box);
		mainpanel.add(panan);
		JFrame owner1=new JFrame();
		owner1.setVisible(true);
		owner1.setContentPane(new JScrollPane(mainpanel));
		owner1.setSize(600, 150);
		owner1.setLocation(400, 100);
	}
}
