/*
 * Builds the configuration window for the case where initiation is incomplete, using a ResultFrame
 * instead of a plain JFrame. Its layout and texts follow the first-run screen and add a "Start
 * Easy Database Manager" button, but this constructor never calls setVisible. The "Initiate" and
 * "Start server" buttons, and two unstarted 10-second timers, are wired to listeners that receive
 * this object.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

    public class config_finish_en {
                 /**
                  * The frame is created during field initialisation, before the constructor body
                  * sets its layout and close operation.
                  */
                 ResultFrame frame = new ResultFrame();
        private JPanel headerPanel;
        JPanel contentPanel;
        JPanel leftPanel;
        JPanel buttonPanel;
        JLabel messageLabel;
        JLabel subMessageLabel;
        JLabel infoLabel;
        JButton initButton;
        JButton startButton;
        JButton startAppButton;
        Timer checkTimer;
        Timer startTimer;

        public config_finish_en() {

            frame.setLayout(new GridLayout(0, 1));
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            headerPanel = new JPanel(new BorderLayout());

            ImageIcon logoIcon = new ImageIcon("images/logo.gif");

            JLabel logoLabel = new JLabel(logoIcon);
            headerPanel.add(logoLabel,BorderLayout.WEST);
            JLabel titleLabel = new JLabel("       Welcome to Easy Database Manager 1.1 configuration");
            titleLabel.setBorder(BorderFactory.createEmptyBorder());
            titleLabel.setFont(new java.awt.Font("myfont", Font.BOLD, 20));
            titleLabel.setForeground(Color.blue);
            headerPanel.add(titleLabel,BorderLayout.CENTER);
            headerPanel.setBackground(Color.LIGHT_GRAY);
            contentPanel = new JPanel(new BorderLayout());
            leftPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
            messageLabel = new JLabel("Sorry, but initiation is not completed");
            subMessageLabel = new JLabel("Please finish initiation for postgres user");
            // infoLabel, startButton, startAppButton and leftPanel are created but not added to
            // the frame here.
            infoLabel = new JLabel("Parameters have been initiated for database user. Please start database server by clicking the below bottom.");
            initButton = new CursorButton("Initiate");
            startButton = new CursorButton("Start server");
            startAppButton = new CursorButton("Start Easy Database Manager");
            contentPanel.add(messageLabel,BorderLayout.NORTH);
            contentPanel.add(subMessageLabel,BorderLayout.SOUTH);
            buttonPanel.add(initButton);
            frame.add(headerPanel);
            frame.add(contentPanel);
            frame.add(buttonPanel);
            frame.setTitle("Initial configuration");
            frame.setIconImage(logoIcon.getImage());
            frame.setSize(800,200);
            frame.setLocation(200, 200);
            ResetConfigAction finishAlSave = new ResetConfigAction(this);
            // Both timers repeat every 10 seconds once started but are only created here; their
            // ResetConfigAction and FinishStartAction listeners would run on the event dispatch
            // thread.
            checkTimer = new Timer(10000, finishAlSave);
            FinishStartAction endStart = new FinishStartAction(this);
            startTimer = new Timer(10000, endStart);
            // InitDbAction and FinishStartServerListener receive this object, so they can reach
            // its package-visible labels, buttons and timers.
            initButton.addActionListener(new InitDbAction(this));
            startButton.addActionListener(new FinishStartServerListener(this));
        }

        public static void main (String s[]) {
            new config_finish_en();
        }
    }
