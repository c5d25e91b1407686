/*
 * Shows an undecorated splash window: a title label drawn over an image, above a blue footer with
 * yellow credit text on each side. The constructor makes the window visible, sets a wait cursor
 * and starts a Swing Timer that calls a LoadingLabelListener, which is given both this window and
 * the title label.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.OverlayLayout;
import javax.swing.Timer;

public class flash extends JWindow implements MouseListener
{
    private JPanel mainPanel;
    private JPanel footerPanel;
    private ImageIcon flashImage;
    private JLabel imageLabel;
    private JLabel copyrightLabel;
    private JLabel companyLabel;
    
    public flash() {
        this.setLayout(new BorderLayout());
        this.mainPanel = new JPanel();
        this.footerPanel = new JPanel(new BorderLayout());
        this.footerPanel.setBackground(Color.blue);
        this.flashImage = new ImageIcon("images/flash.jpg");
        this.imageLabel = new JLabel(this.flashImage);
        (this.copyrightLabel = new JLabel("Copyright © 2009 All rights reserved JANE DOE")).setFont(new Font("myfont", Font.BOLD, 11));
        this.copyrightLabel.setForeground(Color.yellow);
        (this.companyLabel = new JLabel("ACME-LABS")).setFont(new Font("myfont", Font.BOLD, 11));
        this.companyLabel.setForeground(Color.yellow);
        // OverlayLayout stacks the children in the same space; the title label, added first, is
        // painted above the image.
        this.mainPanel.setLayout(new OverlayLayout(this.mainPanel));
        final SplashTitleLabel label = new SplashTitleLabel(this, "Easy Database Manager version-1.1");
        this.mainPanel.add(label);
        this.mainPanel.add(this.imageLabel);
        this.footerPanel.add(this.copyrightLabel, BorderLayout.WEST);
        this.footerPanel.add(this.companyLabel, BorderLayout.EAST);
        this.add(this.mainPanel, BorderLayout.CENTER);
        this.add(this.footerPanel, BorderLayout.SOUTH);
        this.setVisible(true);
        this.setSize(500, 300);
        this.setLocation(400, 200);
        this.addMouseListener(this);
        // The wait cursor shows while the pointer is over the splash window.
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        final LoadingLabelListener listener = new LoadingLabelListener(this, label);
        // A Swing Timer repeats by default, so the listener runs every 2000 ms on the event thread
        // until the timer is stopped.
        final Timer timer = new Timer(2000, listener);
        timer.start();
    }
    
    public void mouseExited(final MouseEvent mouseClickedEvent) {
    }
    
    public void mouseEntered(final MouseEvent mouseClickedEvent) {
    }
    
    public void mouseReleased(final MouseEvent mouseClickedEvent) {
    }
    
    public void mousePressed(final MouseEvent mouseClickedEvent) {
    }
    
    public void mouseClicked(final MouseEvent mouseClickedEvent) {
    }
    
    /**
     * Constructing the window is enough to show it, since the constructor calls setVisible.
     */
    public static void main(final String[] args) {
        new flash();
    }
}
