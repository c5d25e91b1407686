/*
 * Imports a SQL file into PostgreSQL from the English import form. After validating the form, it
 * either creates a new database with createdb and loads the file into it, or loads the file into
 * an existing database chosen in the combo. Loading uses a psql \i meta-command, and psql's error
 * stream decides whether an error window or a success window is shown. After a success it walks
 * each table's column list and calls alterColumnType for int8 entries by a neighbour rule. The
 * main window's shared tree panel is rebuilt on the result paths and on the general-error path.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.InputStreamReader;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class ImportDbListenerEn implements ActionListener {
   /**
    * Source of the path and name fields, mode check boxes, database combo, file picker and logo
    * used below.
    */
   private import_db_en importFrame;
   
   ImportDbListenerEn (import_db_en imp) {this.importFrame = imp;}
      
   public final void actionPerformed (ActionEvent evt) {
      // The checks run in order, and each shows one dialog and stops: path, then mode, then the
      // new name when new-database mode is chosen.
      if (importFrame.nameField.getText ().equals ("")) {new ErrorDialog("Error!!!","Please enter the path of imported database"); return;}
      if (!importFrame.newDbCheck.isSelected () && !importFrame.oldDbCheck.isSelected ()) {
         new ErrorDialog("Error!!!","Please choose the import mode");
         return;
      }
      if ((importFrame.newDbCheck.isSelected ()) && (importFrame.newNameField.getText ().equals (""))) {
         new ErrorDialog("error!!!","Please enter the new database name");
         return;
      }
      String output = "";
      // Target database name after removeSpaces; it stays null only if neither mode is selected,
      // which the checks above rule out.
      String removeSpaces1 = null;
      Process process = null;
      Runtime runtime = Runtime.getRuntime ();
      String str;
          
      // commande psql d'importation du fichier
      StringBuilder builder = new StringBuilder ()
         .append ("\\").append ("i").append (" '")
         .append (importFrame.nameField.getText ().replace ("\\","\\\\").replace ("'","''"))
         .append ("'");
      // Backslashes and single quotes in the path are doubled inside the quotes so psql reads it
      // as one literal; e.g. C:\a'b becomes \i 'C:\\a''b'.
      String importMetaCommand = builder.toString ();
      if (importFrame.newDbCheck.isSelected ()) {removeSpaces1 = import_db_en.removeSpaces (importFrame.newNameField.getText ());}
      else if (importFrame.oldDbCheck.isSelected ()) {removeSpaces1 = import_db_en.removeSpaces (importFrame.dbCombo.getSelectedItem ().toString ());}
      try {
         if (importFrame.newDbCheck.isSelected ()) {
            String[] createCommand = {
               "pgsql/bin/createdb",
               "-h", String.valueOf (DatabaseHelper.host),
               "-p", String.valueOf (DatabaseHelper.port),
               "-U", String.valueOf (DatabaseHelper.user),
               "--", removeSpaces1};
            // waitFor makes createdb finish before psql connects to the new name; createdb's
            // output and exit code are not read.
            process = runtime.exec (createCommand);
            process.waitFor ();
            // The -c text goes as a single argument, and "--" ends the options so a database name
            // starting with '-' is not read as a flag.
            String[] importCommand = {
               "pgsql/bin/psql",
               "-h", String.valueOf (DatabaseHelper.host),
               "-p", String.valueOf (DatabaseHelper.port),
               "-U", String.valueOf (DatabaseHelper.user),
               "-c", importMetaCommand,
               "--", removeSpaces1};
            // Closing standard input right after start tells psql that no more input will come.
            process = new ProcessBuilder (importCommand).redirectOutput (ProcessBuilder.Redirect.DISCARD).start ();
            process.getOutputStream ().close ();
         }
         else if (importFrame.oldDbCheck.isSelected ()) {
            String[] importCommand = {
               "pgsql/bin/psql",
               "-h", String.valueOf (DatabaseHelper.host),
               "-p", String.valueOf (DatabaseHelper.port),
               "-U", String.valueOf (DatabaseHelper.user),
               "-c", importMetaCommand,
               "--", removeSpaces1};
            process = new ProcessBuilder (importCommand).redirectOutput (ProcessBuilder.Redirect.DISCARD).start ();
            process.getOutputStream ().close ();
         }
         // psql's status lines on standard output are discarded, so only its error stream is read.
         BufferedReader errorReader = new BufferedReader (new InputStreamReader (process.getErrorStream ()));
         // Reading to the end of stderr waits for psql to stop writing; lines are concatenated
         // with no separator, and the final null is appended as well.
         do {
            str = errorReader.readLine ();
            output += str;
         } while (str != null);
         errorReader.close ();
         // Strips the "null" appended by the read loop above. Empty stderr leaves errorText as "".
         String errorText = output.substring (0,output.length ()-4);
         // Empty stderr, or stderr containing the "existe déjà" text, goes to the success branch.
         if(!errorText.equals ("") && !errorText.contains ("existe déjà")) {
            // The tree is rebuilt even on an error, so a database created before the failed load
            // still appears.
            easydb_en.treePanel.removeAll ();
            easydb_en.treePanel.add (new tree_en ());
            JFrame resultJframe = new JFrame ();
            resultJframe.setIconImage (importFrame.logo.getImage ());
            resultJframe.setVisible (true);
            resultJframe.setTitle ("Result import database");
            resultJframe.setContentPane (new JScrollPane (new MessagePanel (errorText)));
            resultJframe.setSize (900,190);
            resultJframe.setLocation (200,100);
         } 
         else {
            easydb_en.treePanel.removeAll ();
            easydb_en.treePanel.add (new tree_en ());
            JFrame resultJframe = new JFrame ();
            resultJframe.setIconImage (importFrame.logo.getImage ());
            resultJframe.setVisible (true);
            resultJframe.setTitle ("Result import database");
            // The message names the file picked in the chooser, not the target database.
            resultJframe.setContentPane (new JScrollPane (new MessagePanel ("The database " + importFrame.pathPicker.selectedFileName + " has been imported")));
            resultJframe.setSize (900,190);
            resultJframe.setLocation (200,100);
            String removeSpaces = removeSpaces1;
            // The table list and column list are fetched again for each lookup. Trace for entries
            // [a, int8, b]: at index 1 the entry is int8 and is not last, and b does not end with
            // "_extension", so alterColumnType gets a. At the last index, b is not int8, so
            // nothing happens.
            int numberTable = DatabaseHelper.listTables (removeSpaces,DatabaseHelper.host,DatabaseHelper.port).size ();
            for (int cpt=0;cpt<numberTable;cpt++) {
               String table = DatabaseHelper.listTables (removeSpaces,DatabaseHelper.host,DatabaseHelper.port).toArray ()[cpt].toString ();
               int numberColumn = DatabaseHelper.getColumns (removeSpaces,table).size ();
               for (int cpt1=0;cpt1<numberColumn;cpt1++) {
                  if (DatabaseHelper.getColumns (removeSpaces,table).toArray ()[cpt1].toString ().equals ("int8") && cpt1 < numberColumn-1) {
                     if (!DatabaseHelper.getColumns (removeSpaces,table).toArray ()[cpt1+1].toString ().endsWith ("_extension")) {DatabaseHelper.alterColumnType (removeSpaces,table,DatabaseHelper.getColumns (removeSpaces,table).toArray ()[cpt1-1].toString ());}
                  }
                  else if (cpt1 == numberColumn-1) {if (DatabaseHelper.getColumns (removeSpaces,table).toArray ()[numberColumn-1].toString ().equals ("int8")) {DatabaseHelper.alterColumnType (removeSpaces,table,DatabaseHelper.getColumns (removeSpaces,table).toArray ()[cpt1-1].toString ());}}
               }
            }
         }
      }
      catch (OutOfMemoryError err) {
         JFrame errorJframe = new JFrame ();
         errorJframe.setIconImage (importFrame.logo.getImage ());
         errorJframe.setVisible (true);
         errorJframe.setContentPane (new JScrollPane (new MessagePanel ("Insufficient java memory")));
         errorJframe.setSize (900,190);
         errorJframe.setLocation (200,100);
      }
      catch (IndexOutOfBoundsException err) {}
      catch (Exception ex) {
         // Any other failure, such as a client binary that cannot start, rebuilds the tree and
         // shows the exception text.
         easydb_en.treePanel.removeAll ();
         easydb_en.treePanel.add (new tree_en ());
         JFrame errorJframe = new JFrame ();
         errorJframe.setIconImage (importFrame.logo.getImage ());
         errorJframe.setVisible (true);
         errorJframe.setTitle ("Result import database");
         errorJframe.setContentPane (new JScrollPane (new MessagePanel (ex.getMessage ())));
         errorJframe.setSize (900,190);
         errorJframe.setLocation (200,100);
      }
   }
}
