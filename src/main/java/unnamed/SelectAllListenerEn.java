package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectAllListenerEn implements ActionListener {

    private QueryFieldsListenerEn owner;

    SelectAllListenerEn(QueryFieldsListenerEn owner) {
        this.owner = owner;
    }

    /**
     * Copies the select-all state onto every row box. Only the first columnCount boxes are touched,
     * so enableBoxes must hold at least columnCount entries.
     */
    public final void actionPerformed(ActionEvent event) {

        // si on décoche la case de sélection globale
        if (!this.owner.chooserPanel.selectCheckBox.isSelected()) {

            // alors toutes les lignes ont leurs sélections enlevées
            for (int i = 0; i < this.owner.chooserPanel.columnCount; i++) {
                this.owner.chooserPanel.enableBoxes[i].setSelected(false);
            }

        } else {

            // si on coche la case, alors toutes les lignes sont sélectionnées
            for (int i = 0; i < this.owner.chooserPanel.columnCount; i++) {
                this.owner.chooserPanel.enableBoxes[i].setSelected(true);
            }

        }

    }

}
