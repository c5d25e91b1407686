/*
 * Panel with a field for a remote machine's IP address and two buttons, one to authorize and one
 * to prohibit the connection. Each button's listener is handed this panel, so it can read ipField.
 * A static helper also tells whether any line of a text file contains a given string.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Font;
import java.io.BufferedReader;
import java.io.FileReader;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public final class HostAddressPanelEn extends JPanel {

    private JLabel ipLabel = new JLabel("Enter the IP address of remote machine");
    public JTextField ipField;
    private JButton authorizeButton;


    private JButton prohibitButton;

    public HostAddressPanelEn() {


        ipLabel.setFont(new Font("myfont", Font.BOLD, 10));
        authorizeButton = new SubmitWaitCursorButton("Authorize connection");
        authorizeButton.setFont(new Font("myfont", Font.BOLD, 10));
        prohibitButton = new SubmitWaitCursorButton("Prohibit connection");
        prohibitButton.setFont(new Font("myfont", Font.BOLD, 10));
        ipField = new JTextField();
        // The field takes the button's height so the row lines up.
        ipField.setPreferredSize(new Dimension(180, authorizeButton.getPreferredSize().height));
        add(ipLabel);
        add(ipField);
        add(authorizeButton);
        add(prohibitButton);
        authorizeButton.addActionListener(new AllowConnectionListenerEn(this));
        prohibitButton.addActionListener(new RefuseConnectionListenerEn(this));
    }


    /**
     * Reads every line to the end of the file and returns true if at least one line contains text;
     * an empty text matches any file that has a line. If the file cannot be opened or read, the
     * exception message is shown in a new frame and the result found so far is returned, which is
     * false when opening failed.
     */
    public static boolean fileContainsText(String filePath, String text) {
        boolean contient = false;
        try {
            FileReader fr = new FileReader(filePath);
            BufferedReader br = new BufferedReader(fr);
            while (true) {
                String textLine = br.readLine();
                if (textLine != null && textLine.contains(text)) {
                    contient = true;
                }
                if (textLine == null) {
                    break;
                }
            }
        } catch (Exception e) {
            JFrame errorFrame = new JFrame();
            errorFrame.setVisible(true);
            errorFrame.setTitle("");
            MessagePanel logPanel = new MessagePanel(e.getMessage());
            errorFrame.setContentPane(new JScrollPane(logPanel));
            errorFrame.setSize(600, 150);
            errorFrame.setLocation(400, 100);

        }
        return contient;
    }
}
