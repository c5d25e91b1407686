/*
 * Makes a label that shows the given text with an empty border and a plain 12-point font.
 */
package unnamed;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

public final class EnglishDescriptionLabel extends JLabel
{
    /**
     * A family not installed falls back to Dialog.
     */
    public EnglishDescriptionLabel(final panel_central_en centralPanel, final String text)
    {
        super(text);
        this.setBorder(BorderFactory.createEmptyBorder());
        this.setFont(new Font("myfont", Font.PLAIN, 12));
    }
}
