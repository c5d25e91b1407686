/*
 * Revokes remote access for the address typed in the host panel. It rewrites the server's
 * pg_hba.conf without the lines that carry that address with a /32 mask, stops the bundled
 * PostgreSQL server with pg_ctl, launches EasyDBM.app with the open command, and exits the JVM.
 * The file edit and the restart are separate try blocks, so a failed edit is only printed and the
 * stop still runs.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class RefuseConnectionListenerEn implements ActionListener {
   private HostAddressPanelEn hostPanel;
   
   RefuseConnectionListenerEn (HostAddressPanelEn hostPanel) {this.hostPanel = hostPanel;}
 
   public final void actionPerformed (ActionEvent evt) {
      String line = null;
      Runtime runtime = Runtime.getRuntime ();
      String subContent;
      // Collects the kept lines; the file is rewritten from this string only after reading has
      // finished.
      String replaceContent = "";
      Process process;
      try {
         FileReader fileReader = new FileReader ("pgsql/data/pg_hba.conf");
         BufferedReader bufferReader = new BufferedReader (fileReader);
         do {
            line = bufferReader.readLine ();
            if (line != null) {
               subContent = line;
               // Only a line with the entered address and its /32 mask as a whole field is dropped,
               // as the authorize button writes it. Kept lines are rewritten with "\n" endings.
               if (!Arrays.asList (subContent.trim ().split ("\\s+")).contains (hostPanel.ipField.getText ().trim () + "/32")) replaceContent = replaceContent + line + "\n";
            }
         } while (line != null);
         bufferReader.close ();
         fileReader.close ();
         // FileWriter truncates the file, so it holds exactly the kept lines; with no matching
         // line, only the line endings can change.
         FileWriter fileWriter = new FileWriter ("pgsql/data/pg_hba.conf");
         BufferedWriter bufferWriter = new BufferedWriter (fileWriter);
         bufferWriter.write (replaceContent);
         bufferWriter.close ();
         fileWriter.close ();
      }
      catch (Exception ex) {ex.printStackTrace ();}
      try {
         // Runtime.exec splits this single string on whitespace, so the paths in it must contain
         // no spaces.
         StringBuilder builder = new StringBuilder ()
            .append ("pgsql").append ("/").append ("bin").append ("/").append ("pg_ctl")
            .append (" -D ").append ("pgsql").append ("/").append ("data")
            .append (" -l ").append ("pgsql").append ("/").append ("log.txt")
            .append (" ").append ("stop");
          process = runtime.exec (builder.toString ());
          // Waiting for pg_ctl to return puts the stop before the relaunch.
          process.waitFor ();
         // relance l'application
         builder = new StringBuilder ()
            .append ("open").append (" ").append ("EasyDBM.app");
         // The relaunch process is started but not waited for.
         process = runtime.exec (builder.toString ());
      }
      catch (OutOfMemoryError err) {
         JFrame jframe = new JFrame ();
         jframe.setVisible (true);
         jframe.setContentPane (new JScrollPane (new MessagePanel ("Insufficient java memory")));
         jframe.setSize (600,150);
         jframe.setLocation (400,100);
         return;
      }
      catch (IndexOutOfBoundsException ex) {}
      catch (Exception ex) {
         JFrame jframe = new JFrame ();
         jframe.setVisible (true);
         jframe.setTitle ("");
         jframe.setContentPane (new JScrollPane (new MessagePanel (ex.getMessage ())));
         jframe.setSize (600,150);
         jframe.setLocation (400,100);
         return;
      }
      // The JVM exits unless an error frame was shown, so that the user can read it.
      System.exit (0);
   }
}
