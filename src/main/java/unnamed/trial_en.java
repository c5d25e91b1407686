/*
 * Lays out the panel shown when the trial period is over: a header with the logo, the expiry
 * message, two key entry rows, an activate button and a line with the vendor site. All rows are
 * stacked in a single-column grid, and the button hands this panel to KeyConfirmListener when
 * clicked. The key fields are package-visible, unlike the other components. main opens the panel
 * in a maximized ResultFrame whose closing ends the program.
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
 * Classe gérant l'affichage du panel de la version d'essai.<br>
 */
public class trial_en extends JPanel {

    // Les panneaux d'affichage
    private JPanel headerPanel, messagePanel, linkPanel, spacerPanel, keyPanel, confirmPanel,
            activatePanel;

    private JLabel messageLabel, linkIntroLabel, siteLabel, enterKeyLabel, confirmKeyLabel;

    // Le logo de l'application
    private static ImageIcon logoIcon = new ImageIcon("images/logo_c.gif");

    // Champs de texte pour y insérer la clé d'activation
    JTextField keyField, confirmField;

    // Boutton de validation de la clé d'activation
    private JButton activateButton;

    /**
     * Crée un panneau qui indique l'expiration de la version d'essai et qui permet d'entrer et
     * de confirmer une clé d'activation.<br>
     * 
     * @see unnamed.KeyConfirmListener
     */
    public trial_en() {
        // GridLayout(0, 1) means one column and as many rows as children, each row given the same
        // height, so the order of the add calls below sets the top-to-bottom order on screen.
        this.setLayout(new GridLayout(0, 1));
        this.headerPanel = new JPanel(new BorderLayout());
        this.headerPanel.add(new JLabel(logoIcon), BorderLayout.WEST);
        // Leading spaces push the welcome text right of the logo placed on the WEST side of the
        // header.
        JLabel headerLabel = new JLabel("                  Welcome to Easy Database Manager");
        headerLabel.setBorder(BorderFactory.createEmptyBorder());
        headerLabel.setFont(new Font("myfont", Font.BOLD, 20));
        headerLabel.setForeground(Color.blue);
        this.headerPanel.add(headerLabel, BorderLayout.CENTER);
        this.headerPanel.setBackground(Color.LIGHT_GRAY);
        // Each row gets its own FlowLayout panel so its contents keep their preferred size inside
        // the equal-height grid cell.
        this.messagePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        this.linkPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        this.spacerPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        this.keyPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        this.confirmPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        this.activatePanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        this.messageLabel = new JLabel(
                "Your Easy Database Manager trial version has expired. Please buy an activation key to enjoy unlimited use if you do not have yet one.");
        this.linkIntroLabel = new JLabel(
                "To obtain an activation key of Easy Database Manager, go to the site :");
        this.siteLabel = new WebsiteLinkLabel("www.sample-vendor.example");
        this.activateButton = new TrialWaitCursorButton("Activate");
        // The button's preferred height is read before the text fields are sized, so both key
        // fields line up with the button at the same height and a fixed 150-pixel width.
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
        // Resulting rows, top to bottom: header, message, key entry, key confirmation, activate
        // button, site link, then an empty spacer.
        this.add(this.headerPanel);
        this.add(this.messagePanel);
        this.add(this.keyPanel);
        this.add(this.confirmPanel);
        this.add(this.activatePanel);
        this.add(this.linkPanel);
        // spacerPanel holds nothing; it only adds a blank grid row at the bottom.
        this.add(this.spacerPanel);
        // The listener is given the whole panel rather than the field values, so it reads whatever
        // the user typed at the moment of the click.
        this.activateButton.addActionListener(new KeyConfirmListener(this));
    }

    /**
     * Lance la classe trial_en dans une frame.<br>
     * 
     * @param args
     */
    public static void main(String[] args) {
        // The frame is given its content, title and icon before being maximized.
        ResultFrame resultFrame = new ResultFrame();
        resultFrame.setContentPane(new trial_en());
        resultFrame.setTitle("Easy Database Manager 1.1 (Trial)");
        resultFrame.setIconImage(logoIcon.getImage());
        // MAXIMIZED_BOTH fills the screen in width and height.
        resultFrame.setExtendedState(JFrame.MAXIMIZED_BOTH);
        // EXIT_ON_CLOSE ends the whole JVM when this window is closed.
        resultFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }
}
