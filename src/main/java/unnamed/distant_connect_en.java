/*
 * Builds the English form for connecting to a remote machine as a one-column grid of rows: IP
 * address, host name, port, user name and the connect button. The IP and host fields start
 * read-only, and each checkbox gets its own English listener. The connect button is bound to a
 * DistantConnectListenerEn. The package-visible fields and checkboxes are reachable through the
 * panel each listener receives.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class distant_connect_en extends JPanel{

    // -----------------------------------------
    // Properties
    // -----------------------------------------
    private JPanel ipRow;
    private JPanel portRow;
    private JPanel userRow;
    private JPanel passwordRow;
    private JPanel hostRow;
    private JPanel buttonRow;
    private JLabel ipLabel;
    private JLabel portLabel;
    private JLabel userLabel;
    private JLabel passwordLabel;
    private JLabel hostLabel;
    JTextField ipField;
    JTextField portField;
    JTextField userField;
    JTextField hostField;
    JPasswordField passwordField;
    JCheckBox ipCheckBox;
    JCheckBox hostCheckBox;
    private JButton connectButton;
    /**
     * Loaded from a relative file path, so it resolves against the working directory.
     */
    ImageIcon logo = new ImageIcon("images/logo.gif");

    //--------------------------------
    // Constructeurs
    //--------------------------------
    public distant_connect_en(){
       	// One column with unlimited rows makes each added row an equal-height band.
       	setLayout(new GridLayout(0, 1));

       	ipRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        portRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        userRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        passwordRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        hostRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttonRow = new JPanel(new FlowLayout(FlowLayout.CENTER));

        ipLabel = new JLabel("IP adress of distant machine");
        ipLabel.setFont(new Font("myfont", Font.BOLD, 10));
        hostLabel = new JLabel("Host name of distant machine");
        hostLabel.setFont(new Font("myfont", Font.BOLD, 10));
        portLabel = new JLabel("Port");
        portLabel.setFont(new Font("myfont", Font.BOLD, 10));
        userLabel = new JLabel("User name");
        userLabel.setFont(new Font("myfont", Font.BOLD, 10));
        passwordLabel = new JLabel("Password");
        passwordLabel.setFont(new Font("myfont", Font.BOLD, 10));
        connectButton = new CursorButton("Connect");
        connectButton.setFont(new Font("myfont", Font.BOLD, 10 ));
        ipField = new JTextField();
        // Each text field borrows the connect button's preferred height so all rows align; widths
        // are 150, 50 or 100 pixels.
        ipField.setPreferredSize(new Dimension(150, connectButton.getPreferredSize().height));
        ipField.setEditable(false);
        // Prefilled with PostgreSQL's usual port number and superuser name.
        portField = new JTextField("5432");
        portField.setPreferredSize(new Dimension(50, connectButton.getPreferredSize().height));
        userField = new JTextField("postgres");
        userField.setPreferredSize(new Dimension(100, connectButton.getPreferredSize().height));
        passwordField = new JPasswordField();
        passwordField.setPreferredSize(new Dimension(100, connectButton.getPreferredSize().height));
        hostField = new JTextField();
        hostField.setPreferredSize(new Dimension(150, connectButton.getPreferredSize().height));
        // The IP and host fields begin read-only, while port and user start editable with
        // defaults.
        hostField.setEditable(false);

        ipCheckBox = new JCheckBox();
        hostCheckBox = new JCheckBox();
        // Each checkbox has a separate listener class, both given this panel.
        ipCheckBox.addActionListener(new ToggleEditableListenerEn(this));
        hostCheckBox.addActionListener(new DistantConnectToggleListenerEn(this));

        ipRow.add(ipCheckBox);
        ipRow.add(ipLabel);
        ipRow.add(ipField);

        hostRow.add(hostCheckBox);
        hostRow.add(hostLabel);
        hostRow.add(hostField);

        portRow.add(portLabel);
        portRow.add(portField);
        userRow.add(userLabel);
        userRow.add(userField);
        passwordRow.add(passwordLabel);
        passwordRow.add(passwordField);
        buttonRow.add(connectButton);
       
        // the password row is built but not shown
        add(ipRow);
        // Rows appear in add order: IP, host, port, user, then the button row.
        add(hostRow);        
        add(portRow);
        add(userRow);
        add(buttonRow);
        // Attached after the layout is complete; the listener keeps this panel to reach the field
        // values.
        connectButton.addActionListener(new DistantConnectListenerEn(this));
    }
    
    //--------------------------
    // main
    //--------------------------
    public static void main(String[] argv){
    	// Creates the panel only; nothing here places it in a window.
    	new distant_connect_en();
    }
}
