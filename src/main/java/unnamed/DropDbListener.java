/*
 * Handles the confirm click of a database drop. It refuses the default connection database
 * "postgres"; otherwise it runs the bundled dropdb client against the selected database and shows
 * the outcome in a new window. Only the client's error stream decides the outcome: any text is an
 * error, an empty stream is success. On the result paths and the general-error path, the main
 * window's left panel gets a fresh tree and the confirmation frame held by the dropdb object is
 * disposed. Host, port and user come from the shared DatabaseHelper settings.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.InputStreamReader;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class DropDbListener implements ActionListener {
  /**
   * Source of the combo, icon, confirmation frame and result panels that this listener reads and
   * writes.
   */
  private dropdb dropDb;
   
   DropDbListener (dropdb drop) {dropDb = drop;}
   
   public final void actionPerformed (ActionEvent eve) {
      StringBuilder builder;
      String output = "";
      Process process = null;
      Runtime runtime = Runtime.getRuntime ();
      // The item text is trimmed of psql's padding before the comparison.
      if (dropDb.databaseCombo.getSelectedItem ().toString ().trim ().equals ("postgres")) {
         // The refusal window is shown and the confirmation closed before returning, so no process
         // is started for this name.
         JFrame errorFrame = new JFrame ();
         errorFrame.setIconImage (dropDb.logoIcon.getImage ());
         errorFrame.setVisible (true);
         errorFrame.setTitle ("résultat supression database");
         errorFrame.setContentPane (new JScrollPane (new MessagePanel ("Impossible de supprimer la base " + dropDb.databaseCombo.getSelectedItem ().toString () + " car c'est la base de données de connection par défaut")));
         errorFrame.setSize (1000,160);
         errorFrame.setLocation (200,100);
         dropDb.confirmFrame.dispose ();
         return;
      }
      try {                                      
         // The path is relative to the working directory, so the client is found only when the
         // program runs from the folder holding pgsql.
         builder = new StringBuilder ()
            .append ("pgsql").append ("/").append ("bin").append ("/").append ("dropdb");
         // Each value is its own argument; "--" ends the options, and the name is trimmed of
         // psql's padding, so inner spaces or a leading '-' stay part of the name.
         process = runtime.exec (new String[] {builder.toString (), "-h", DatabaseHelper.host,
            "-p", DatabaseHelper.port, "-U", DatabaseHelper.user, "--",
            dropDb.databaseCombo.getSelectedItem ().toString ().trim ()});
         // Only stderr is read, and an empty capture is taken as success. Reading until the stream
         // ends waits for the client to close it.
         final BufferedReader errorReader = new BufferedReader (new InputStreamReader (process.getErrorStream ()));
         String str;
         do {
            str = errorReader.readLine ();
            // The final null read is appended too, so the capture always ends in the four
            // characters "null"; e.g. stderr "x" gives "xnull".
            output += str;
         } while (str != null);
         // Cutting the last four characters removes that trailing "null" and leaves "" when stderr
         // was empty.
         String exp = output.substring (0,output.length ()-4);
         if (!exp.equals ("")) {
            easydb.leftPanel.removeAll ();
            easydb.leftPanel.add (new tree ());
            // A message containing the server's French in-use text is replaced by a fixed hint to
            // restart; any other text is shown as received.
            if (exp.contains ("est en cours d'utilisation")) {
               dropDb.leftPanel = new MessagePanel ("Cette base de données est en cours d'utilisation. Pour la supprimer, veuillez redémarrer Easy Database Manager");
            }
            else {dropDb.leftPanel = new MessagePanel (exp);}
            JFrame jframe = new JFrame ();
            jframe.setIconImage (dropDb.logoIcon.getImage ());
            jframe.setVisible (true);
            jframe.setTitle ("résultat supression database");
            jframe.setContentPane (new JScrollPane (dropDb.leftPanel));
            jframe.setSize (900,160);
            jframe.setLocation (200,100);
            dropDb.confirmFrame.dispose ();
         }
         else {
            // The tree is rebuilt so that the dropped database leaves the left panel.
            easydb.leftPanel.removeAll ();
            easydb.leftPanel.add (new tree ());
            dropDb.rightPanel = new MessagePanel ("La base " + dropDb.databaseCombo.getSelectedItem ().toString ().trim () + " a été supprimer");
            JFrame jframe = new JFrame ();
            jframe.setIconImage (dropDb.logoIcon.getImage ());
            jframe.setVisible (true);
            jframe.setTitle ("résultat supression database");
            jframe.setContentPane (new JScrollPane (dropDb.rightPanel));
            jframe.setSize (900,160);
            jframe.setLocation (200,100);
            dropDb.confirmFrame.dispose ();
         }
      }
      catch (OutOfMemoryError err) {
         // The memory and index handlers leave the confirmation frame open and give their window
         // no title.
         JFrame jframe = new JFrame ();
         jframe.setIconImage (dropDb.logoIcon.getImage ());
         jframe.setVisible (true);
         jframe.setContentPane (new JScrollPane (new MessagePanel ("Mémoire java insuffisante")));
         jframe.setSize (900,160);
         jframe.setLocation (200,100);
      }
      catch (IndexOutOfBoundsException err) {
         JFrame jframe = new JFrame ();
         jframe.setIconImage (dropDb.logoIcon.getImage ());
         jframe.setVisible (true);
         jframe.setContentPane (new JScrollPane (new MessagePanel ("Erreur de sortie d'intervalle d'index. Veuillez réessayer ou redémarrer Easy database Manager")));
         jframe.setSize (900,160);
         jframe.setLocation (200,100);
      }
      catch (Exception ex) {
         // Any other failure, such as the client binary not starting, shows the exception message,
         // rebuilds the tree and closes the confirmation, as the result paths do.
         easydb.leftPanel.removeAll ();
         easydb.leftPanel.add (new tree ());
         JFrame jframe = new JFrame ();
         jframe.setIconImage (dropDb.logoIcon.getImage ());
         jframe.setVisible (true);
         jframe.setTitle ("résultat supression base");
         jframe.setContentPane (new JScrollPane (new MessagePanel (ex.getMessage ())));
         jframe.setSize (1000,160);
         jframe.setLocation (200,100);
         dropDb.confirmFrame.dispose ();
      }
   }
}
