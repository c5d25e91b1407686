/*
 * A button listener that hands the HTML output file to the system command. The search action
 * passed to the constructor is not kept.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * Runs the "open" command on tampon/out.html, relative to the working directory. Exec failures
 * show their message. Index errors are ignored.
 */
final class OpenHtmlListenerEn implements ActionListener {

	OpenHtmlListenerEn(SearchAction searchAction) {
	}

	public final void actionPerformed(final ActionEvent event) {

		Runtime rt = Runtime.getRuntime();

		try {
			// exec returns once the process has started and does not wait for it. The opened
			// program's exit status and errors are never read.
			rt.exec("open tampon/out.html");
		} catch (OutOfMemoryError ex) {
			// A memory error shows a fixed message rather than the error's own text, in a plain
			// JFrame without a title.
			final JFrame f = new JFrame();
			f.setVisible(true);
			f.setAlwaysOnTop(true);
			f.setContentPane(new JScrollPane(
					new MessagePanel("Insufficient java memory")));
			f.setSize(600, 150);
			f.setLocation(400, 100);
		} catch (IndexOutOfBoundsException ex) {

		} catch (Exception ex) {
			final JFrame f3 = new ResultFrame();
			f3.setTitle("HTML output");
			f3.setVisible(true);
			f3.setAlwaysOnTop(true);
			f3.setContentPane(new JScrollPane(
					new MessagePanel(ex.getMessage())));
			f3.setSize(600, 150);
			f3.setLocation(400, 100);
		}
	}

}
