/*
 * Runs the system "open" command on tampon/out.html, a path relative to the working directory.
 * Launch failures are shown in a message window, while an index error is ignored. The constructor
 * argument is unused.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class OpenHtmlListener implements ActionListener {
	OpenHtmlListener(QueryRunListener ql) {
	}

	public final void actionPerformed(ActionEvent e) {
		try {
			Runtime appel = Runtime.getRuntime();
			String html = "tampon/out.html";
			// exec(String) splits the command on whitespace, and the launched process is not
			// waited on.
			appel.exec("open " + html);
		} catch (OutOfMemoryError outOfMemoryError) {
			JFrame frame = new JFrame();
			frame.setVisible(true);
			frame.setAlwaysOnTop(true);
			frame.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));
			frame.setSize(600, 150);
			frame.setLocation(400, 100);
		} catch (IndexOutOfBoundsException iobe) {
			
		} catch (Exception ex) {
			JFrame frame = new ResultFrame();
			frame.setTitle("HTML output");
			frame.setVisible(true);
			frame.setAlwaysOnTop(true);
			frame.setContentPane(new JScrollPane(new MessagePanel(ex
					.getMessage())));
			frame.setSize(600, 150);
			frame.setLocation(400, 100);
		}
	}
}
