/*
 * A bold red label that opens a fixed web address when pressed. It shows the hand cursor from the
 * start, and hover and exit do nothing. A press sets the wait cursor and runs the system "open"
 * command, and release restores the hand cursor. Failures to start the command are shown in a new
 * window.
 */
package unnamed;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

public final class WebsiteLinkLabel extends JLabel implements MouseListener
{
    public WebsiteLinkLabel(final String text) {
        super(text);
        this.setBorder(BorderFactory.createEmptyBorder());
        this.setFont(new Font("myfont", Font.BOLD, 15));
        this.setForeground(Color.red);
        this.addMouseListener(this);
        this.setCursor(new Cursor(Cursor.HAND_CURSOR));
    }
    
    public final void mouseClicked(final MouseEvent mouseEvent) {
    }
    
    public final void mouseEntered(final MouseEvent mouseEvent) {
    }
    
    public final void mouseExited(final MouseEvent mouseEvent) {
    }
    
    /**
     * Acts on press. The wait cursor lasts until release restores the hand.
     */
    public final void mousePressed(final MouseEvent mouseEvent) {
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        final Runtime runtime = Runtime.getRuntime();
        try {
            // exec returns without waiting for the command to finish, so the wait cursor only
            // covers starting it.
            runtime.exec("open http://www.app-homepage.example");
        }
        catch (OutOfMemoryError outOfMemoryError) {
            JFrame frame;
            (frame = new JFrame()).setVisible(true);
            frame.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
            frame.setSize(600, 150);
            frame.setLocation(400, 100);
        }
        catch (IndexOutOfBoundsException ex) {}
        catch (Exception ex2) {
            JFrame frame2;
            (frame2 = new ResultFrame()).setVisible(true);
            frame2.setContentPane(new JScrollPane(new MessagePanel(ex2.getMessage())));
            frame2.setSize(600, 150);
            frame2.setLocation(400, 100);
        }
    }
    
    public final void mouseReleased(final MouseEvent mouseEvent) {
        // Release restores the hand cursor set in the constructor, not the default cursor.
        this.setCursor(new Cursor(Cursor.HAND_CURSOR));
    }
}
