/*
 * Fills in and shows one confirmation window asking whether to remove data from the chosen table.
 * The window's parts live in parallel arrays shared with a SearchAction, and index picks the slot,
 * so every array must hold an element at that index.
 */
package unnamed;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

final class SuppressDialogListener implements ActionListener
{
    private JFrame[] frames;
    private int index;
    private JLabel[] labels;
    private JPanel[] panels;
    private JPanel[] buttonPanels;
    private JButton[] yesButtons;
    private JButton[] noButtons;
    private SearchAction owner;

    SuppressDialogListener(SearchAction owner,JFrame[] frames,int index,JLabel[] labels,JPanel[] panels,JPanel[] buttonPanels,JButton[] yesButtons,JButton[] noButtons)
    {
       this.owner = owner;
       this.frames = frames;
       this.index = index;
       this.labels = labels;
       this.panels = panels;
       this.buttonPanels = buttonPanels;
       this.yesButtons = yesButtons;
       this.noButtons = noButtons;
    }

    public final void actionPerformed(ActionEvent action)
    {
        frames[index].setVisible(true);
        frames[index].setSize(500,160);
        frames[index].setLocation(400,100);
        frames[index].setLayout(new GridLayout(0,1));
        // The question names the table selected in the owner form's table combo; with no
        // selection, getSelectedItem returns null and toString throws a NullPointerException.
        labels[index].setText("Are you sure you want suppress these data from table "+this.owner.form.chooserPanel.tableCombo.getSelectedItem().toString()+" ?");
        panels[index].add(labels[index]);
        // Yes and No share one row panel, placed below the label's panel in the one-column grid
        // set above.
        buttonPanels[index].add(yesButtons[index]); buttonPanels[index].add(noButtons[index]);
        frames[index].add(panels[index]); frames[index].add(buttonPanels[index]);
    }

}
