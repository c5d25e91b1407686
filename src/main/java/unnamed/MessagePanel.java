/*
 * Builds a panel that shows one message as a bold 15-point magenta label. The label sits in a
 * horizontal box after horizontal glue, inside centred FlowLayout panels. The listeners use it as
 * the content of their result windows.
 */
package unnamed;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * @description to display the message panel
 */
public final class MessagePanel extends JPanel {
  private JPanel messagePanel=new JPanel(new FlowLayout(FlowLayout.CENTER));
  private JLabel messageLabel;
  private Box messageBox;

  public MessagePanel(String message){
    JPanel cnfmcentralPanel=new JPanel(new FlowLayout(FlowLayout.CENTER));
    messageLabel=new JLabel(message);
    messageLabel.setFont(new Font("myfont",Font.BOLD,15));
    messageLabel.setForeground(Color.magenta);
    messageBox=Box.createHorizontalBox();
    messageBox.add(Box.createHorizontalGlue());
    messageBox.add(messageLabel);
    messagePanel.add(messageBox);
    add(messagePanel);
  }
}
