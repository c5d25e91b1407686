/*
 * Small dialog panel where the address of a remote client is typed. The allow button hands the
 * panel to AllowConnectionListener, which reads ipField, and the refuse button hands it to
 * RefuseConnectionListener. The static fileContains helper checks configuration files line by
 * line, and AllowConnectionListener uses it before editing postgresql.conf.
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

//ce panel sert de fenêtre de dialogue, entrer l'adresse du client
//en mode isnterne
public final class HostAddressPanel extends JPanel {

    private JLabel ipLabel;
    private JButton allowButton;
    private JButton refuseButton;
    /**
     * Public so the listeners given this panel can read the typed address.
     */
    public JTextField ipField;

    public HostAddressPanel() {
        ipLabel = new JLabel("Entrer l'adresse IP de la machine distante");
        ipLabel.setFont(new java.awt.Font("myfont", Font.BOLD, 10));
        allowButton = new SubmitWaitCursorButton("Autoriser connexion");
        allowButton.setFont(new java.awt.Font("myfont", Font.BOLD, 10));
        refuseButton = new SubmitWaitCursorButton("Refuser connection");
        refuseButton.setFont(new java.awt.Font("myfont", Font.BOLD, 10));
        ipField = new JTextField();
        // The text field's height is set to the allow button's preferred height so the row lines
        // up.
        ipField
                .setPreferredSize(new Dimension(180, allowButton
                .getPreferredSize().height));

        add(ipLabel);
        add(ipField);
        add(allowButton);
        add(refuseButton);

        allowButton.addActionListener(new AllowConnectionListener(this));
        refuseButton.addActionListener(new RefuseConnectionListener(this));
    }

    /**
     * Reads the whole file and returns true when any single line contains text as a substring;
     * text that spans two lines never matches. Reading continues after a match. On any exception
     * an error frame is shown and false is returned, so callers cannot tell a missing file from
     * one without the text.
     */
    public static boolean fileContains(final String fileName, final String text) {
        boolean valid = false;

        try {

            String strLine;
            final FileReader fr = new FileReader(fileName);
            final BufferedReader br = new BufferedReader(fr);
            do {
                strLine = br.readLine();
                if (strLine != null) {
                    if (strLine.contains(text)) {
                        valid = true;
                    }
                }
            } while (strLine != null);

        } catch (final Exception e) {
            final JFrame error = new JFrame();
            error.setVisible(true);
            error.setTitle("");
            error.setContentPane(new JScrollPane(new MessagePanel(e
                    .getMessage())));
            error.setSize(600, 150);
            error.setLocation(400, 100);
        }
        return valid;
    }
}
