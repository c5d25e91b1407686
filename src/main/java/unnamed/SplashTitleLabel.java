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
        // Style 1 is Font.BOLD, at 25 points.
        this.setFont(new Font("myfont", 1, 25));
        this.setForeground(Color.magenta);
    }
}
