/*
 * A bold blue label that acts as a link to the url it is given. Hovering shows a raised red bevel
 * and the hand cursor, and leaving sets a 2-pixel empty border. Pressing runs the system "open"
 * command with the url and sets the wait cursor, which release resets. Failures to start the
 * command are shown in a new window.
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
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;

public final class LinkLabel extends JLabel implements MouseListener
{
    /**
     * Text appended to the "open" command on each press.
     */
    private String url;
    
    public LinkLabel(final String text, final String url) {
        super(text);
        this.url = url;
        this.setBorder(BorderFactory.createEmptyBorder());
        this.setFont(new Font("myfont", Font.BOLD, 12));
        this.setForeground(Color.blue);
        // The label listens to its own mouse events, so no outside listener is needed.
        this.addMouseListener(this);
    }
    
    public final void mouseClicked(final MouseEvent mouseEvent) {
    }
    
    public final void mouseEntered(final MouseEvent mouseEvent) {
        // Hover shows a raised red bevel and the hand cursor.
        this.setBorder(new BevelBorder(BevelBorder.RAISED, Color.red, Color.red));
        this.setCursor(new Cursor(Cursor.HAND_CURSOR));
    }
    
    public final void mouseExited(final MouseEvent mouseEvent) {
        // This border has 2-pixel insets, unlike the zero-inset border set in the constructor.
        // After the first hover, the label therefore keeps 2 pixels of padding on each side.
        this.setBorder(new EmptyBorder(2, 2, 2, 2));
    }
    
    /**
     * Acts on press, not click. The wait cursor stays until release resets it to the default.
     */
    public final void mousePressed(final MouseEvent mouseEvent) {
        this.setBorder(new BevelBorder(BevelBorder.LOWERED));
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        final Runtime runtime = Runtime.getRuntime();
        try {
            // Runtime.exec(String) splits the command on whitespace, so a url containing a space
            // reaches "open" as two separate arguments. exec returns without waiting for the
            // command to finish.
            runtime.exec("open " + this.url);
        }
        catch (OutOfMemoryError outOfMemoryError) {
            JFrame frame;
            (frame = new JFrame()).setVisible(true);
            frame.setAlwaysOnTop(true);
            frame.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));
            frame.setSize(600, 150);
            frame.setLocation(400, 100);
        }
        catch (IndexOutOfBoundsException ex) {}
        catch (Exception ex2) {
            JFrame frame2;
            (frame2 = new ResultFrame()).setTitle("Resultat de la requête");
            frame2.setVisible(true);
            frame2.setAlwaysOnTop(true);
            frame2.setContentPane(new JScrollPane(new MessagePanel(ex2.getMessage())));
            frame2.setSize(600, 150);
            frame2.setLocation(400, 100);
        }
    }
    
    public final void mouseReleased(final MouseEvent mouseEvent) {
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
}
