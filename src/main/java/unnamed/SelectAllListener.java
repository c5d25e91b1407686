package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectAllListener implements ActionListener{
    private RowEditor panel;

    SelectAllListener(RowEditor panel){
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent ae){
        // Copies previousButton's selected state onto the first operatorLabels entries of
        // comparisonOperators. operatorLabels must not exceed the array length.
        if(!panel.tablePanel.previousButton.isSelected()){
            for(int i=0;i<panel.tablePanel.operatorLabels;i++)
                panel.tablePanel.comparisonOperators[i].setSelected(false);
        }else{
            for(int i=0;i<panel.tablePanel.operatorLabels;i++)
                panel.tablePanel.comparisonOperators[i].setSelected(true);
        }
    }
}
