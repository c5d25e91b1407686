/*
 * Handles an action by swapping the shared config frame's button panel and info label for a status
 * message, then tries to launch an .app bundle through the operating system's open command, and
 * finally ends the JVM. All state lives in the config object passed to the constructor, whose
 * frame, panel, label and buttons are changed directly. Launch failures open a message window
 * first; index errors are ignored.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

 final class FinishStartAction implements ActionListener
{


 private  config_finish_en  config;



   FinishStartAction(final config_finish_en en)
   {

       config = en;

   }


   public final void actionPerformed(final ActionEvent e)
	{
    config.frame.remove(config.buttonPanel);
    config.frame.remove(config.infoLabel);


		config.frame.getContentPane().add(new JLabel("Database server is started. Easy Database Manager is starting........"));
    config.buttonPanel.removeAll();
    config.buttonPanel.add(config.startAppButton);
		config.frame.setSize(800,200);
     config.startButton.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));


 Runtime rt = Runtime.getRuntime();

           try
           {
           // The single-string form of exec splits the command on spaces, and the .app path is
           // relative to the working directory.
           rt.exec("open EasyDBM.app");

          }
          catch(OutOfMemoryError error)
          {
            final JFrame frame = new JFrame();
            frame.setVisible(true);
            frame.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
            frame.setSize(600,150);
            frame.setLocation(400,100);

          }
          catch(IndexOutOfBoundsException ignore)
          {

          }
          catch(Exception error)
            {
            final JFrame frame = new JFrame();
            frame.setVisible(true);
            frame.setTitle("Config");
            frame.setContentPane(new JScrollPane(new MessagePanel(error.getMessage())));
            frame.setSize(600,150);
            frame.setLocation(400,100);

            }


	     // Reached on every path, including after an error window is created, so the process ends
	     // once the launch attempt returns.
	     System.exit(0);
   }




}
