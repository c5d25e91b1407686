/*
 * Shows the i-th of several parallel confirmation windows, asking whether to delete data from the
 * table chosen in the owner window's form. The constructor takes whole arrays plus one index, so
 * each listener instance is bound to one slot, and every array must have an entry at that index.
 * On each click the frame, label, panels and buttons at that slot are put together and shown.
 */
package unnamed;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

final class ConfirmDeleteDialogListener implements ActionListener {
    
    ConfirmDeleteDialogListener(QueryRunListener owner, JFrame[] confirmFrames, int i, JLabel[] confirmLabels, JPanel[] confirmPanels, JPanel[] buttonsPanels, JButton[] yesButton, JButton[] noButton) {
        this.owner = owner;
        this.confirmFrames = confirmFrames;
        // This is the fixed slot into every array passed in; it never changes after construction.
        this.i = i;
        this.confirmLabels = confirmLabels;
        this.confirmPanels = confirmPanels;
        this.buttonsPanels = buttonsPanels;
        this.yesButton = yesButton;
        this.noButton = noButton;
    }

    private QueryRunListener owner;
    private JFrame[] confirmFrames;
    private int i;
    private JLabel[] confirmLabels;
    private JPanel[] confirmPanels;
    private JPanel[] buttonsPanels;
    private JButton[] yesButton;
    private JButton[] noButton;

    public final void actionPerformed(ActionEvent event) {

        // affichage de la fenêtre de confirmation
        this.confirmFrames[this.i].setVisible(true);
        this.confirmFrames[this.i].setSize(500, 160);
        this.confirmFrames[this.i].setLocation(400, 100);
        // A one-column grid stacks the label panel above the button panel.
        this.confirmFrames[this.i].setLayout(new GridLayout(0, 1));
        // The table name is read from the owner window's form combo at click time, not from slot
        // i, so every slot names the currently selected table.
        this.confirmLabels[this.i].setText("Êtes vous sûr de vouloir supprimer ces données de la table " + this.owner.window.form.tableCombo.getSelectedItem().toString() + "?");
        this.confirmPanels[this.i].add(this.confirmLabels[this.i]);
        // On a repeat click, adding the same buttons again moves them within the panel rather than
        // duplicating them, since a Swing component has only one parent.
        this.buttonsPanels[this.i].add(this.yesButton[this.i]);
        this.buttonsPanels[this.i].add(this.noButton[this.i]);
        this.confirmFrames[this.i].add(this.confirmPanels[this.i]);
        this.confirmFrames[this.i].add(this.buttonsPanels[this.i]);

    }

}
