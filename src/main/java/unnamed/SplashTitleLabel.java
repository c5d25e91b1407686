/*
 * A borderless label showing its text in bold 25-point magenta; the flash argument is accepted but
 * not used.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

public final class SplashTitleLabel extends JLabel
{
    public SplashTitleLabel(final flash flash, final String text) {
        super(text);
        this.setBorder(BorderFactory.createEmptyBorder());
        this.setFont(new Font("myfont", Font.BOLD, 25));
        this.setForeground(Color.magenta);
    }
}
