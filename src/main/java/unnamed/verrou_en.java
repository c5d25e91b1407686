/*
 * Lays out the lock panel shown when the application has already been tried on this machine: the
 * logo header, a message about the earlier trial, key entry and confirmation rows, an activate
 * button and the vendor site line. Its layout, sizing and row order match the expired-trial panel,
 * while the button, the link label and the listener are the lock variants, with a click handing
 * this panel to KeyConfirmListener2. main shows it maximized in a ResultFrame that ends the
 * program on close.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Classe gérant l'affichage du panel de blocage de l'application lors d'un essai.<br>
 */
public class verrou_en extends JPanel {

    // Les différents panel d'affichages
    private JPanel headerPanel, messagePanel, linkPanel, spacerPanel, keyPanel, confirmPanel,
            activatePanel;

    private JLabel messageLabel, linkIntroLabel, siteLabel, enterKeyLabel, confirmKeyLabel;

    // Le logo de l'application
    private static ImageIcon logoIcon = new ImageIcon("images/logo_c.gif");

    // Champs de texte pour y insérer la clé d'activation
    JTextField keyField, confirmField;

    /**
     * This button is a LockWaitCursorButton, where the trial panel uses TrialWaitCursorButton.
     */
    private JButton activateButton;

    /**
     * Crée un panneau qui contient un message qui indique que l'utilisateur a déjà
     * testé l'application et qui permet d'entrer et de confirmer une clé d'activation.<br>
     * 
     * @see unnamed.KeyConfirmListener2
     */
    public verrou_en() {
        // A single-column grid with 0 rows grows one equal-height row per added child, so the add
        // order further down fixes the vertical order.
        this.setLayout(new GridLayout(0, 1));
        this.headerPanel = new JPanel(new BorderLayout());
        this.headerPanel.add(new JLabel(logoIcon), BorderLayout.WEST);
        // The leading spaces shift the welcome text away from the logo on the header's WEST side.
        JLabel headerLabel = new JLabel("                  Welcome to Easy Database Manager");
        headerLabel.setBorder(BorderFactory.createEmptyBorder());
        headerLabel.setFont(new Font("myfont", Font.BOLD, 20));
        headerLabel.setForeground(Color.blue);
        this.headerPanel.add(headerLabel, BorderLayout.CENTER);
        this.headerPanel.setBackground(Color.LIGHT_GRAY);
        // Each row sits in its own FlowLayout panel so labels, fields and button keep their
        // preferred size within the grid cell.
        this.messagePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        this.linkPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        this.spacerPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        this.keyPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        this.confirmPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        this.activatePanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        // The message is built from three concatenated literals into one label, so it appears on a
        // single line.
        this.messageLabel = new JLabel(
                "Easy Database Manager 1.1 has already been trial tested in this machine. "
                        + "Please buy an activation key to enjoy unlimited use if you do not "
                        + "have yet one.");
        this.linkIntroLabel = new JLabel(
                "To obtain an activation key of Easy Database Manager, go to the site :");
        // This uses LockWebsiteLinkLabel, where the trial panel uses WebsiteLinkLabel.
        this.siteLabel = new LockWebsiteLinkLabel("www.sample-vendor.example");
        this.activateButton = new LockWaitCursorButton("Activate");
        // The height is taken from the button once it exists, so each 150-pixel-wide key field
        // matches the button's height.
        int height = this.activateButton.getPreferredSize().height;
        this.keyField = new JTextField();
        this.keyField.setPreferredSize(new Dimension(150, height));
        this.confirmField = new JTextField();
        this.confirmField.setPreferredSize(new Dimension(150, height));
        this.enterKeyLabel = new JLabel("Enter your key");
        this.confirmKeyLabel = new JLabel("Confirm your key");
        this.messagePanel.add(this.messageLabel);
        this.linkPanel.add(this.linkIntroLabel);
        this.linkPanel.add(this.siteLabel);
        this.keyPanel.add(this.enterKeyLabel);
        this.keyPanel.add(this.keyField);
        this.confirmPanel.add(this.confirmKeyLabel);
        this.confirmPanel.add(this.confirmField);
        this.activatePanel.add(this.activateButton);
        // Rows from top to bottom: header, message, key, confirmation, activate button, site link
        // and an empty spacer.
        this.add(this.headerPanel);
        this.add(this.messagePanel);
        this.add(this.keyPanel);
        this.add(this.confirmPanel);
        this.add(this.activatePanel);
        this.add(this.linkPanel);
        // The spacer has no children; it only leaves a blank row at the bottom of the grid.
        this.add(this.spacerPanel);
        // The listener receives the panel itself, so it can reach the two package-visible key
        // fields when the button is clicked.
        this.activateButton.addActionListener(new KeyConfirmListener2(this));
    }

    /**
     * Lance l'application avec le verrou_en.
     * 
     * @param args
     */
    public static void main(String[] args) {
        // Content, title and icon are set on the frame before it is maximized.
        ResultFrame resultFrame = new ResultFrame();
        resultFrame.setContentPane(new verrou_en());
        // Unlike the trial panel's window, this title has no "(Trial)" suffix.
        resultFrame.setTitle("Easy Database Manager 1.1");
        resultFrame.setIconImage(logoIcon.getImage());
        // MAXIMIZED_BOTH stretches the window over the full screen width and height.
        resultFrame.setExtendedState(JFrame.MAXIMIZED_BOTH);
        // Closing the window ends the whole JVM, so no other window of the program stays open.
        resultFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }
}
