/*
 * Closes one result window chosen by index: a click removes that window's label from its frame and
 * disposes the frame, leaving every other slot of the shared arrays as it was.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JLabel;

final class ClosePanelListener implements ActionListener {

	private JFrame[] frames;
	private int index;
	private JLabel[] labels;
	
	ClosePanelListener(final QueryRunListener owner, final JFrame[] frames, 
		final int index, final JLabel[] labels) {
		
		this.frames = frames;
		this.index = index;
		this.labels = labels;
	}
	
	@Override
	public final void actionPerformed(final ActionEvent evt) {
	
		frames[index].remove(labels[index]);
		frames[index].dispose();
	}

}
