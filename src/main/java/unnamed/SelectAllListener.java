package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectAllListener implements ActionListener{
    private QueryFieldsListener panel;

    SelectAllListener(QueryFieldsListener panel){
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent ae){
        // Copies defaultCheckBox's selected state onto the first columnCount entries of
        // selectChecks. columnCount must not exceed the array length.
        if(!panel.form.defaultCheckBox.isSelected()){
            for(int i=0;i<panel.form.columnCount;i++)
                panel.form.selectChecks[i].setSelected(false);
        }else{
            for(int i=0;i<panel.form.columnCount;i++)
                panel.form.selectChecks[i].setSelected(true);
        }
    }
}
