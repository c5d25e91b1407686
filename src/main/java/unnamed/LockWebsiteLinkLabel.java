/*
 * Red bold label that acts as a link: a press runs a system command to open a web page, and any
 * failure to start it is shown in a new frame. The hand cursor is set at construction and restored
 * on release, so the wait cursor shows only between press and release.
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

public final class LockWebsiteLinkLabel extends JLabel implements MouseListener {

    public LockWebsiteLinkLabel(String url) {
        // The argument only sets the displayed text; the page opened on press is fixed in
        // mousePressed.
        super(url);
        setBorder(BorderFactory.createEmptyBorder());
        setFont(new Font("myfont", Font.BOLD, 15));
        setForeground(Color.red);
        addMouseListener(this);
        setCursor(new Cursor(Cursor.HAND_CURSOR));
    }

    public final void mouseExited(MouseEvent e) {
    }

    public final void mouseEntered(MouseEvent e) {
    }

    public final void mouseReleased(MouseEvent e) {
        setCursor(new Cursor(Cursor.HAND_CURSOR));//Set cursor back to the link's hand
    }

    public final void mousePressed(MouseEvent e) {
        setCursor(new Cursor(Cursor.WAIT_CURSOR)); //Set cursor to wait

        Runtime rt = Runtime.getRuntime();
        // exec returns without waiting for the command, so only errors in starting it reach the
        // catches below.
        try {
            //Launch Web browser
            rt.exec("open http://www.app-homepage.example");

        } catch (OutOfMemoryError me) {
            JFrame messageFrame = new JFrame();
            messageFrame.setVisible(true);
            messageFrame.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
            messageFrame.setSize(600, 150);
            messageFrame.setLocation(400, 100);
        } catch (IndexOutOfBoundsException boundsExp) {
        } catch (Exception exp) {
            JFrame messageFrame = new ResultFrame();
            messageFrame.setVisible(true);
            messageFrame.setContentPane(new JScrollPane(new MessagePanel(exp.getMessage())));
            messageFrame.setSize(600, 150);
            messageFrame.setLocation(400, 100);
        }
    }

    public final void mouseClicked(MouseEvent e) {
    }
}
