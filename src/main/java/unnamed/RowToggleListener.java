/*
 * Shows or hides the controls of one condition row in the owner's chooser panel to match that
 * row's select checkbox, each time the action fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RowToggleListener implements ActionListener
{
    /**
     * One-based row number. Every array is indexed with row - 1, so row 1 drives element 0 and row
     * 0 would raise ArrayIndexOutOfBoundsException.
     */
    private int row;
    private QueryFieldsListenerEn owner;

    RowToggleListener(QueryFieldsListenerEn owner, int row)
    {
        this.owner = owner;
        this.row = row;
    }

    public final void actionPerformed(ActionEvent e)
    {
        // Both branches touch the same twelve controls, so a control added to a row must be
        // handled in both.
        if (owner.chooserPanel.selectBoxes[row - 1].isSelected())
        {
            owner.chooserPanel.valueFields[row - 1].setEditable(true);
            owner.chooserPanel.operatorCombos[row - 1].setVisible(true);
            owner.chooserPanel.negateBoxes[row - 1].setVisible(true);
            owner.chooserPanel.nullBoxes[row - 1].setVisible(true);
            owner.chooserPanel.operatorLabels[row - 1].setVisible(true);
            owner.chooserPanel.valueLabels[row - 1].setVisible(true);
            owner.chooserPanel.typeCombos[row - 1].setEnabled(true);
            owner.chooserPanel.matchCombos[row - 1].setEnabled(true);
            owner.chooserPanel.sortCombos[row - 1].setEnabled(true);
            owner.chooserPanel.columnCombos[row - 1].setEnabled(true);
            owner.chooserPanel.orderCombos[row - 1].setEnabled(true);
            owner.chooserPanel.limitCombos[row - 1].setEnabled(true);
        }
        else
        {
            // The value field stays visible but read-only, and its text is cleared so an unchecked
            // row keeps no stale value.
            owner.chooserPanel.valueFields[row - 1].setEditable(false);
            owner.chooserPanel.valueFields[row - 1].setText("");
            // The operator combo, the negate and null boxes and the two labels are hidden
            // outright.
            owner.chooserPanel.operatorCombos[row - 1].setVisible(false);
            owner.chooserPanel.negateBoxes[row - 1].setVisible(false);
            owner.chooserPanel.nullBoxes[row - 1].setVisible(false);
            owner.chooserPanel.operatorLabels[row - 1].setVisible(false);
            owner.chooserPanel.valueLabels[row - 1].setVisible(false);
            // These combos are only disabled, not hidden, so their selections stay on screen and
            // are active again once the row is rechecked.
            owner.chooserPanel.typeCombos[row - 1].setEnabled(false);
            owner.chooserPanel.matchCombos[row - 1].setEnabled(false);
            owner.chooserPanel.sortCombos[row - 1].setEnabled(false);
            owner.chooserPanel.columnCombos[row - 1].setEnabled(false);
            owner.chooserPanel.orderCombos[row - 1].setEnabled(false);
            owner.chooserPanel.limitCombos[row - 1].setEnabled(false);
        }
    }
}
