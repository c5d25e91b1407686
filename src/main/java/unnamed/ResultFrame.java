/*
 * A frame that is already visible and sized 500 by 100 when constructed.
 */
package unnamed;

import javax.swing.JFrame;

public final class ResultFrame extends JFrame{
	public ResultFrame(){
		super();
		setVisible(true);
		setSize(500, 100);
	}
}
