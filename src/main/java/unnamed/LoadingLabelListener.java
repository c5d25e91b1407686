package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Fired by the splash window's timer: the title label blinks while the program loads.
 */
final class LoadingLabelListener implements ActionListener
{
    final flash owner;
    final SplashTitleLabel label;

    LoadingLabelListener(final flash owner, final SplashTitleLabel label) {
        this.owner = owner;
        this.label = label;
    }

    public void actionPerformed(final ActionEvent e) {
        this.label.setVisible(!this.label.isVisible());
    }
}
