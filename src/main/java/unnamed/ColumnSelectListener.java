/*
 * Keeps the column check boxes of the owner's browser window single-choice: when the box for the
 * 1-based column columnIndex is selected, every other box up to columnCount is cleared, and
 * unchecking changes nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ColumnSelectListener implements ActionListener{
	
	private int columnIndex;
	
	private DropConstraintColumnsListener owner;
	
	ColumnSelectListener(DropConstraintColumnsListener st,int colIndex){
		super();
		
		owner=st;
		
		columnIndex=colIndex;
	}

	public final void actionPerformed(ActionEvent e) {
		//uncheck remaining columns
		if(owner.browserWindow.columnCheckBoxes[columnIndex-1].isSelected()){
			for(int i=0;i<owner.browserWindow.columnCount;i++){
				if(i==columnIndex-1) continue;
				else{
					owner.browserWindow.columnCheckBoxes[i].setSelected(false);
				}
			}
		}
	}

}
