/*
 * Builds and shows the first-run configuration window: a header with logo and title, a thank-you
 * message with a prompt to initialise database parameters, and an "Initiate" button. The
 * constructor wires that button and a "Start server" button to listeners that are given this
 * object. It also creates two 10-second Swing timers without starting them. Several components and
 * both timers are package-visible fields of this object, which is the object the listeners
 * receive.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.io.File;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

    public class config_en {
        JFrame frame;
        private JPanel headerPanel;
        JPanel contentPanel;
        JPanel leftPanel;
        JPanel buttonPanel;
        JLabel messageLabel;
        JLabel subMessageLabel;
        JLabel infoLabel;
        JButton initButton;
        JButton startButton;
        Timer checkTimer;
        Timer startTimer;
        private Date today = new Date();
        /**
         * Date.getYear and getMonth are deprecated and return the year minus 1900 and a 0-based
         * month; expiryValue is just the day of the month plus 30, so day 15 gives 45, with no
         * roll-over into the next month.
         */
        Long yearValue = new Long(today.getYear());
        Long monthValue = new Long(today.getMonth());
        Long expiryValue = new Long(today.getDate() + 30);
        File configFile;

        public config_en() {
            frame = new JFrame();
            frame.setLayout(new GridLayout(0, 1));
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            headerPanel = new JPanel(new BorderLayout());

            ImageIcon logoIcon = new ImageIcon("images/logo.gif");

            JLabel logoLabel = new JLabel(logoIcon);
            headerPanel.add(logoLabel,BorderLayout.WEST);
            JLabel titleLabel = new JLabel("         Welcome to Easy Database Manager configuration 1.1");
            titleLabel.setBorder(BorderFactory.createEmptyBorder());
            titleLabel.setFont(new java.awt.Font("myfont", Font.BOLD, 20));
            titleLabel.setForeground(Color.blue);
            headerPanel.add(titleLabel,BorderLayout.CENTER);
            headerPanel.setBackground(Color.LIGHT_GRAY);
            contentPanel = new JPanel(new BorderLayout());
            leftPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
            messageLabel = new JLabel("Thank you for using Easy Database Manager");
            subMessageLabel = new JLabel("For this first use, please initialise parameters for database user");
            // infoLabel, startButton and leftPanel are built here but not placed in the frame by
            // this constructor.
            infoLabel = new JLabel("Parameters have been initiated for database user. Please start database server by clicking the below bottom.");
            initButton = new CursorButton("Initiate");
            startButton = new CursorButton("Start server");
            contentPanel.add(messageLabel,BorderLayout.NORTH);
            contentPanel.add(subMessageLabel,BorderLayout.SOUTH);
            buttonPanel.add(initButton);
            frame.add(headerPanel);
            frame.add(contentPanel);
            frame.add(buttonPanel);
            frame.setTitle("Initial configuration");
            frame.setIconImage(logoIcon.getImage());
            frame.setSize(800,201);
            frame.setLocation(200, 200);
            frame.setVisible(true);
            ConfigResetListener alSave = new ConfigResetListener(this);
            // A javax.swing.Timer repeats every 10000 ms once started and runs its listener on the
            // event dispatch thread; neither timer is started here.
            checkTimer = new Timer(10000, alSave);
            LaunchAppListener alStart = new LaunchAppListener(this);
            startTimer = new Timer(10000, alStart);
            initButton.addActionListener(new ConfigSaveListener(this));
            startButton.addActionListener(new StartServerAction(this));
        }
        public static void main(String s[]) {
            // Closing the window ends the JVM because of EXIT_ON_CLOSE.
            new config_en();
        }
    }
