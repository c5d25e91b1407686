/*
 * Asks the operating system to open tampon/tableur.ods with the open command, a path relative to
 * the working directory.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class OpenOdsListener implements ActionListener {

	/**
	 * The QueryRunListener argument is not kept.
	 */
	OpenOdsListener(QueryRunListener queryRunListener) {
				
	}
	
	public final void actionPerformed(ActionEvent e) {
		//afficher/charger le contenu du fichier tableur
		Runtime runtime=Runtime.getRuntime();
		try {
			// exec only starts the process and does not wait for it; if the command cannot be
			// started, the IOException reaches the last catch and is shown in a window titled HTML
			// output.
			runtime.exec("open tampon/tableur.ods");
		}
		catch(OutOfMemoryError oe){
			JFrame messageFrame=new JFrame();
			messageFrame.setVisible(true);
			messageFrame.setAlwaysOnTop(true);
			messageFrame.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));
			messageFrame.setSize(600,150);
			messageFrame.setLocation(400,100);
		}
		catch(IndexOutOfBoundsException in){
			
		}
		catch(Exception ex){
			JFrame errWin=new ResultFrame();
			errWin.setTitle("HTML output");
			errWin.setVisible(true);
			errWin.setAlwaysOnTop(true);
			errWin.setContentPane(new JScrollPane(new MessagePanel(ex.getMessage())));
			errWin.setSize(600, 150);
			errWin.setLocation(400, 100);
		}
	}

}
