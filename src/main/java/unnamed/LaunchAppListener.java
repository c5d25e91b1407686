package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

// starting easy database manager

final class LaunchAppListener implements ActionListener {

    private config_en owner;

    // constructeur
    LaunchAppListener(config_en parent) {
        owner = parent;
    }

    /**
     * Switches the frame to a starting message, launches a separate JVM and then ends this one,
     * unless the launch failed.
     */
    public final void actionPerformed(ActionEvent ae) {

        // Remove buttons from the base frame

        owner.frame.remove(owner.buttonPanel);
        owner.frame.remove(owner.infoLabel);
        final JLabel label = new JLabel(" Database server is started. Easy Database Manager is starting......");
        owner.frame.getContentPane().add(label);

        owner.buttonPanel.removeAll();

        owner.frame.setSize(800, 249);

        owner.startButton.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // lance easy database manager
        Runtime r = Runtime.getRuntime();
        try {

            // The path is relative to the working directory. min and max heap are both fixed at
            // 768 MB. exec does not wait for the child to finish.
            r.exec("./jdk/bin/java -Xms768m -Xmx768m -jar EDBM.jar");
        } catch (OutOfMemoryError error) {
            JFrame f = new JFrame();
            f.setVisible(true);
            f.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
                f.setSize(600, 150);
                f.setLocation(400, 100);
                return;
        } catch (IndexOutOfBoundsException error2) {
        } catch (Exception e) {
            JFrame f = new JFrame();
            f.setVisible(true);
            f.setTitle("Config");
            f.setContentPane(new JScrollPane(new MessagePanel(e.getMessage())));
            f.setSize(600, 150);
            f.setLocation(400, 100);
            return;
        }
        // Runs unless an error frame has been opened, so that the user can read it.
        System.exit(0);
    }
}
