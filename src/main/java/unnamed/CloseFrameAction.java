/*
 * Closes one frame from a shared array when an action fires, detaching the label at the same index
 * from it first; frames and labels are parallel arrays, and the index picks the entry in both.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JLabel;

    final class CloseFrameAction implements ActionListener {
        private JFrame[] frames;
        private int index;
        private JLabel[] labels;

        CloseFrameAction(SearchAction owner, JFrame[] parentFrames, int index, JLabel[] statusLabels) {
            this.frames = parentFrames;
            this.index = index;
            this.labels = statusLabels;
        }

        public final void actionPerformed(ActionEvent evt) {
            this.frames[this.index].remove(this.labels[this.index]);
            this.frames[this.index].dispose();
        }
    }
