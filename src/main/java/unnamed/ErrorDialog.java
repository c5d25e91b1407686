/*
 * Opens a titled, always-on-top window showing one line of bold red text, and separately builds a
 * 35-byte key from two chained MD5 digests. The constructor builds and shows the window, so
 * creating an instance is the whole call. computeKey relies on writeHex to write each 16-byte
 * digest as 32 hex characters into its output array.
 */
package unnamed;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.security.MessageDigest;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ErrorDialog
{
public ErrorDialog(String title, String text)
{
 JPanel panel = new JPanel();
 JPanel panel1 = new JPanel(new FlowLayout(FlowLayout.CENTER));

  panel.setLayout(new GridLayout(2,0));
 JLabel label = new JLabel(text);
  label.setFont(new Font("myfont",Font.BOLD, 20));
  label.setForeground(Color.red);

  // Glue ahead of the label, inside a centered FlowLayout, keeps the text centered in the 900 by
  // 160 frame.
  Box box1 = Box.createHorizontalBox();
  box1.add(Box.createHorizontalGlue());
  box1.add(label);

  panel1.add(box1);

  panel.add(panel1);
  JFrame frame = new JFrame();
  frame.setIconImage(new ImageIcon("images/logo.gif").getImage());
  frame.setVisible(true);
  frame.setTitle(title);
  frame.setContentPane(new JScrollPane(panel));
  frame.setSize(900,160);
  frame.setLocation(200,300);
  frame.setAlwaysOnTop(true);

 }


private ErrorDialog()
{

}

/**
 * The first digest covers bundleId then databasename as US-ASCII, and its hex lands in md[0..31].
 * That hex and bundleData feed a second digest; digest() resets the MessageDigest, so the first
 * inputs are not repeated. Its hex overwrites md[3..34], and 'm','d','5' fill md[0..2]. Any
 * exception is caught and the array is returned as filled so far.
 */
public static byte[] computeKey(String databasename, String bundleId,
			byte[] bundleData) {
		byte[] md = new byte[35];
		try {
			final MessageDigest mdigest = MessageDigest.getInstance("MD5");
			mdigest.update(bundleId.getBytes("US-ASCII"));
			mdigest.update(databasename.getBytes("US-ASCII"));
			byte[] digest = mdigest.digest();
			writeHex(digest, md, 0);
			mdigest.update(md, 0, 32);

			mdigest.update(bundleData);
			digest = mdigest.digest();
			writeHex(digest, md, 3);
			md[0] = 'm';
			md[1] = 'd';
			md[2] = '5';
		} catch (final Exception e) {
		}
		return md;
	}

// Writes the 16 digest bytes as 32 lowercase hex characters starting at offset.
private static void writeHex(final byte[] digest, final byte[] output,
			final int offset) {
		int o = offset;
		final char[] hexArray = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
				'9', 'a', 'b', 'c', 'd', 'e', 'f' };
		for (int i = 0; i < 16; i++) {
			final int v = digest[i] & 0xFF;
			// Example: byte 0xAB gives v = 171, high nibble 10 to 'a' and low nibble 11 to 'b'.
			output[o++] = (byte) hexArray[v >> 4];
			output[o++] = (byte) hexArray[v & 0x0F];
		}
	}


}
