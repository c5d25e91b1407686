/*
 * A JLabel that shows the given text in a plain 12-point font with an empty border; the
 * panel_central argument is not kept.
 */
package unnamed;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

public final class FrenchDescriptionLabel extends JLabel{
	public FrenchDescriptionLabel(panel_central pholder, String pName){
		super(pName);
		this.setBorder(BorderFactory.createEmptyBorder());
		this.setFont(new Font("myfont",Font.PLAIN,12));
	}
}
