/*
 * Fills and shows the panel's shared confirmation frame, which asks whether to drop the column
 * selected in the column combo and offers the panel's yes and no buttons.
 */
package unnamed;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DropColumnConfirmListenerEn implements ActionListener{
    private drop_column_en panel;

    DropColumnConfirmListenerEn(drop_column_en panel){
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent ae){
        panel.confirmFrame.setVisible(true);
        panel.confirmFrame.setSize(500, 160);
        panel.confirmFrame.setLocation(400, 100);
        // With a one-column grid, the message sits above the button row.
        panel.confirmFrame.setLayout(new GridLayout(0,1));

        panel.confirmLabel.setText("Are you sure you want suppress the column "+panel.columnCombo.getSelectedItem()+"?");
        panel.confirmLabel.setFont(new Font("myfont", Font.BOLD,10));
        // Swing removes a component from its old parent before adding it, so repeated clicks reuse
        // these same components instead of stacking copies.
        panel.confirmPanel.add(panel.confirmLabel);

        panel.confirmButtonPanel.add(panel.yesButton);
        panel.confirmButtonPanel.add(panel.noButton);

        panel.confirmFrame.add(panel.confirmPanel);
        panel.confirmFrame.add(panel.confirmButtonPanel);
        // The frame is already showing, so it is laid out again to show what was added.
        panel.confirmFrame.revalidate();
    }
}
