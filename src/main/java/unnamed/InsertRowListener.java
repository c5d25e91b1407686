/*
 * Inserts one row into the chosen table from the insert form. It opens a new JDBC connection to
 * the database picked in the combo, prepares an INSERT with the form's placeholder list, and binds
 * each column by the type name in the form's metadata. Text and numeric values come from text
 * fields, while date, time and timestamp values are built from per-column year-to-second combos.
 * An int8 column takes a file path: the file's bytes go into a large object whose OID is bound
 * there, and the file's extension is bound in the next column. A success window names the table
 * and clears the text fields; failures show their message in a window.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import org.postgresql.PGConnection;

final class InsertRowListener implements ActionListener {  
   /**
    * Gives access to the insertPanel whose fields, combos, metadata and column count drive the
    * insert.
    */
   private InsertAction insertRow;
   
   InsertRowListener (InsertAction ins) {insertRow = ins;}
    
   public final void actionPerformed (ActionEvent evt){
      // Appends each field value, quoted and comma-terminated, to the panel's selectedTable
      // string; e.g. fields a and b add 'a','b',. The statement below binds values through
      // placeholders and does not use this string.
      for (int i=0;i<insertRow.insertPanel.columnCount;i++) {insertRow.insertPanel.selectedTable += "'" + insertRow.insertPanel.valueFields[i].getText () + "'" + ",";}
      final String selectedDatabase = insertRow.insertPanel.databaseCombo.getSelectedItem ().toString ();
      // The combo text is split on single spaces and the second token is the database name; the
      // table combo below is handled the same way, so an item " mydb" yields "mydb".
      final String[] tokens = selectedDatabase.split (" ");
      String selectedTable = insertRow.insertPanel.tableCombo.getSelectedItem ().toString ();
      String[] tokens1 = selectedTable.split (" ");
      insertRow.insertPanel.selectedDatabase = insert.buildPlaceholders (insertRow.insertPanel.columnCount);
      // The buildPlaceholders output is stored in the panel, and its last two characters are cut
      // off before it is used as the VALUES list.
      insertRow.insertPanel.selectedColumn = insertRow.insertPanel.selectedDatabase.substring (0,insertRow.insertPanel.selectedDatabase.length ()-2);
      try {
         // Loads the PostgreSQL driver; if it is absent, the ClassNotFoundException handler shows
         // the message.
         Class.forName ("org.postgresql.Driver");
         // Any previous shared connection is closed first, because each insert replaces
         // easydb.connection with one to the selected database.
         if (easydb.connection != null) easydb.connection.close ();
         // Square brackets around the host keep an IPv6 literal valid in the JDBC URL.
         easydb.connection = DriverManager.getConnection ("jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host) + ":" + DatabaseHelper.port + "/" + tokens[1],DatabaseHelper.user,DatabaseHelper.password);
         // The table name is placed into the SQL text as taken from the combo, while the values go
         // through placeholders.
         PreparedStatement statement = easydb.connection.prepareStatement ("Insert into " + tokens1[1] + " values (" + insertRow.insertPanel.selectedColumn + ")");
         for (int cpt2=0;cpt2<insertRow.insertPanel.columnCount;cpt2++) {
            // JDBC metadata columns and statement parameters are both 1-based, hence cpt2 + 1 for
            // the type lookup and for the binding.
            String columnType = insertRow.insertPanel.metaData.getColumnTypeName (cpt2+1);
            if (columnType.equals ("text")) {statement.setString (cpt2 + 1,insertRow.insertPanel.valueFields[cpt2].getText ());}
            else if (columnType.equals ("numeric")) {
               // The text is trimmed before parsing. A non-number shows an error window and leaves
               // this parameter unbound while the loop goes on.
               try {statement.setBigDecimal (cpt2 + 1,new java.math.BigDecimal (insertRow.insertPanel.valueFields[cpt2].getText ().trim ()));}
               catch (NumberFormatException ex) {
                  ResultFrame jframeResult = new ResultFrame ();
                  jframeResult.setVisible (true);
                  jframeResult.setTitle ("Résultat insertion de données");
                  jframeResult.setContentPane (new JScrollPane (new MessagePanel ("Erreur, vous avez édité un caractére qui n'est pas un nombre à la place d'un nombre")));
                  jframeResult.setSize (900,160);
                  jframeResult.setLocation (200,100);
                  jframeResult.setIconImage (new ImageIcon ("images/logo.gif").getImage ());
               }
            }
            else if (columnType.equals ("date")) {
               String selectedYear = insertRow.insertPanel.yearCombos[cpt2].getSelectedItem ().toString ();
               String selectedMonth = insertRow.insertPanel.monthCombos[cpt2].getSelectedItem ().toString ();
               String selectedDay = insertRow.insertPanel.dayCombos[cpt2].getSelectedItem ().toString ();
               // The deprecated Date constructor takes the year minus 1900 and a 0-based month, so
               // year 1999, month 12, day 5 become arguments 99, 11, 5. Each combo text first goes
               // through insert.removeSpaces.
               try {statement.setDate (cpt2 + 1,new Date (Integer.parseInt (insert.removeSpaces (selectedYear)) - 1900,Integer.parseInt (insert.removeSpaces (selectedMonth)) - 1,Integer.parseInt (insert.removeSpaces (selectedDay))));}
               catch (NumberFormatException ex) {
                  ResultFrame jframeResult = new ResultFrame ();
                  jframeResult.setVisible (true);
                  jframeResult.setTitle ("Résultat insertion de données");
                  jframeResult.setContentPane (new JScrollPane (new MessagePanel ("Erreur, vous avez édité un caractére qui n'est pas un nombre à la place d'un nombre")));
                  jframeResult.setSize (900,160);
                  jframeResult.setLocation (200,100);
                  jframeResult.setIconImage (new ImageIcon ("images/logo.gif").getImage ());
               }
            }
            else if (columnType.equals ("time")) {
               String selectedHour = insertRow.insertPanel.hourCombos[cpt2].getSelectedItem ().toString ();
               String selectedMinute = insertRow.insertPanel.minuteCombos[cpt2].getSelectedItem ().toString ();
               String selectedSecond = insertRow.insertPanel.secondCombos[cpt2].getSelectedItem ().toString ();
               // Hour, minute and second go to the deprecated Time constructor as parsed, with no
               // offsets.
               try {statement.setTime (cpt2 + 1,new Time (Integer.parseInt (insert.removeSpaces (selectedHour)),Integer.parseInt (insert.removeSpaces (selectedMinute)),Integer.parseInt (insert.removeSpaces (selectedSecond))));}
               catch (NumberFormatException ex) {
                  ResultFrame jframeResult = new ResultFrame ();
                  jframeResult.setVisible (true);
                  jframeResult.setTitle ("Résultat insertion de données");
                  jframeResult.setContentPane (new JScrollPane (new MessagePanel ("Erreur, vous avez édité un caractére qui n'est pas un nombre à la place d'un nombre")));
                  jframeResult.setSize (900,160);
                  jframeResult.setLocation (200,100);
                  jframeResult.setIconImage (new ImageIcon ("images/logo.gif").getImage ());
               }
            }
            else if (columnType.equals ("timestamp")) {
               String selectedYear = insertRow.insertPanel.yearCombos[cpt2].getSelectedItem ().toString ();
               String selectedMonth = insertRow.insertPanel.monthCombos[cpt2].getSelectedItem ().toString ();
               String selectedDay = insertRow.insertPanel.dayCombos[cpt2].getSelectedItem ().toString ();
               String selectedHour = insertRow.insertPanel.hourCombos[cpt2].getSelectedItem ().toString ();
               String selectedMinute = insertRow.insertPanel.minuteCombos[cpt2].getSelectedItem ().toString ();
               String selectedSecond = insertRow.insertPanel.secondCombos[cpt2].getSelectedItem ().toString ();
               // Uses the same year and month offsets as the date case, plus hour, minute, second
               // and zero nanoseconds.
               try {statement.setTimestamp (cpt2 + 1,new Timestamp (Integer.parseInt (insert.removeSpaces (selectedYear)) - 1900,Integer.parseInt (insert.removeSpaces (selectedMonth)) - 1,Integer.parseInt (insert.removeSpaces (selectedDay)),Integer.parseInt (insert.removeSpaces (selectedHour)),Integer.parseInt (insert.removeSpaces (selectedMinute)),Integer.parseInt (insert.removeSpaces (selectedSecond)),0));}
               catch (NumberFormatException ex) {
                  ResultFrame jframeResult = new ResultFrame ();
                  jframeResult.setVisible (true);
                  jframeResult.setTitle ("Résultat insertion de données");
                  jframeResult.setContentPane (new JScrollPane (new MessagePanel ("Erreur, vous avez édité un caractére qui n'est pas un nombre à la place d'un nombre")));
                  jframeResult.setSize (900,160);
                  jframeResult.setLocation (200,100);
                  jframeResult.setIconImage (new ImageIcon ("images/logo.gif").getImage ());
               }
               
            }
            else if (columnType.equals ("int8")) {
               // le fichier est stocké en large object, son extension dans la colonne suivante
               try {
                  java.sql.Connection conn;
                  conn = easydb.connection;
                  // Large-object calls run inside a transaction, so autocommit is switched off
                  // here and switched back on after the commit.
                  conn.setAutoCommit (false);
                  org.postgresql.largeobject.LargeObjectManager largeobject = ((PGConnection)conn).getLargeObjectAPI ();
                  int oid = largeobject.create (393216);
                  org.postgresql.largeobject.LargeObject largeObj = largeobject.open (oid,131072);
                  File file = new File (insertRow.insertPanel.valueFields[cpt2].getText ());
                  FileInputStream blobStream = new FileInputStream (file);
                  byte[] buff = new byte[2048];
                  int bytesRead;
                  // Copies the file in 2048-byte chunks; read returns -1 at the end and does not
                  // return 0 for this non-empty buffer, so the > 0 test stops only there.
                  while((bytesRead = blobStream.read (buff,0,2048)) > 0){largeObj.write (buff,0,bytesRead);}
                  // The large object's OID is bound as an int in this column.
                  statement.setInt (cpt2 + 1,oid);
                  if (!file.getName ().contains (".")) {
                     // A name with no dot gets ".default" and a warning. Otherwise everything from
                     // the first dot is stored, so "a.tar.gz" gives ".tar.gz".
                     statement.setString (cpt2 + 2,".default");
                     new ErrorDialog("Attention!!!","Le fichier n'a pas d'extension, il peut être stocké mais il ne pourra pas être ouvert");
                  }
                  else {statement.setString (cpt2 + 2,file.getName ().substring (file.getName ().indexOf ("."),file.getName ().length ()));}
                  blobStream.close ();
                  largeObj.close ();
                  // The commit stores the large object before the INSERT, which later runs with
                  // autocommit back on.
                  conn.commit ();
                  conn.setAutoCommit (true);
                  // The extension column was bound just above, so this skips its index; the loop's
                  // own increment then moves past it.
                  cpt2++;
               }
               catch (IOException e) {
                  // A file that cannot be read shows its message, and the loop continues with the
                  // next column.
                  ResultFrame jframeResult = new ResultFrame ();
                  jframeResult.setVisible (true);
                  jframeResult.setTitle ("Résultat insertion de  données");
                  jframeResult.setContentPane (new JScrollPane (new MessagePanel (e.getMessage ())));
                  jframeResult.setSize (900,160);
                  jframeResult.setLocation (200,100);
                  jframeResult.setIconImage (new ImageIcon ("images/logo.gif").getImage ());
               }
               catch (OutOfMemoryError err) {
                  JFrame jframeError = new JFrame ();
                  jframeError.setVisible (true);
                  jframeError.setContentPane (new JScrollPane (new MessagePanel ("Mémoire java insuffisante")));
                  jframeError.setSize (900,160);
                  jframeError.setLocation (200,100);
                  jframeError.setIconImage (new ImageIcon ("images/logo.gif").getImage ());
               }
               catch (IndexOutOfBoundsException err) {
                  JFrame jframeError = new JFrame ();
                  jframeError.setVisible (true);
                  jframeError.setContentPane (new JScrollPane (new MessagePanel ("Erreur de sortie d'intervalle d'index. Veuillez réessayer ou redémarrer Easy database Manager")));
                  jframeError.setSize (900,160);
                  jframeError.setLocation (200,100);
                  jframeError.setIconImage (new ImageIcon ("images/logo.gif").getImage ());
               }
            }
         }
         // Runs the insert once the loop has bound the parameters; a binding problem the driver
         // detects surfaces here as an SQLException.
         statement.executeUpdate ();
         statement.close ();
         ResultFrame jframeResult = new ResultFrame ();
         jframeResult.setVisible (true);
         jframeResult.setTitle ("Résultat insertion");
         jframeResult.setContentPane (new JScrollPane (new MessagePanel ("Les données ont été inserrées dans la table " + tokens1[1])));
         jframeResult.setSize (900,160);
         jframeResult.setLocation (200,100);
         jframeResult.setIconImage (new ImageIcon ("images/logo.gif").getImage ());
         // Only the text fields are cleared; the date and time combos keep their selections.
         for (int cpt1=0;cpt1<insertRow.insertPanel.columnCount;cpt1++) {insertRow.insertPanel.valueFields[cpt1].setText ("");}
      }
      catch (ClassNotFoundException ex1) {
         // Each failure window shows a message, and easydb.connection stays set to the connection
         // opened above.
         JFrame errorJframe = new JFrame ();
         errorJframe.setVisible (true);
         errorJframe.setTitle ("Résultat insertion de données");
         errorJframe.setContentPane (new JScrollPane (new MessagePanel (ex1.getMessage ())));
         errorJframe.setSize (900,160);
         errorJframe.setLocation (200,100);
         errorJframe.setIconImage (new ImageIcon ("images/logo.gif").getImage ());
      }
      catch (SQLException ex) {
         ResultFrame jframeResult = new ResultFrame ();
         jframeResult.setVisible (true);
         jframeResult.setTitle ("Résultat insertion de données");
         jframeResult.setContentPane (new JScrollPane (new MessagePanel (ex.getMessage ())));
         jframeResult.setSize (900,160);
         jframeResult.setLocation (200,100);
         jframeResult.setIconImage (new ImageIcon ("images/logo.gif").getImage ());
      }
      catch (OutOfMemoryError err) {
         JFrame jframeError = new JFrame ();
         jframeError.setVisible (true);
         jframeError.setContentPane (new JScrollPane (new MessagePanel ("Mémoire java insuffisante")));
         jframeError.setSize (900,160);
         jframeError.setLocation (200,100);
         jframeError.setIconImage (new ImageIcon ("images/logo.gif").getImage ());
      }
      catch (IndexOutOfBoundsException err) {
         JFrame jframeError = new JFrame ();
         jframeError.setVisible (true);
         jframeError.setContentPane (new JScrollPane (new MessagePanel ("Erreur de sortie d'intervalle d'index. Veuillez réessayer ou redémarrer Easy database Manager")));
         jframeError.setSize (900,160);
         jframeError.setLocation (200,100);
         jframeError.setIconImage (new ImageIcon ("images/logo.gif").getImage ());
      }
   }
}
