/*
 * Restores a PostgreSQL database from a saved SQL script. The name picked in restore_db_en, with
 * its spaces stripped, is dropped, recreated and then filled by psql running "\i save/<name>". The
 * three tools run one after another. psql's error stream decides which message is shown, and the
 * database tree panel is rebuilt in the success, error-text and Exception paths.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.InputStreamReader;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class RestoreDatabaseAction implements ActionListener
{
private restore_db_en self;
RestoreDatabaseAction(restore_db_en self) {this.self = self;}
public final void actionPerformed(ActionEvent event_handler) 
{
if(self.databaseCombo.getSelectedItem().toString().startsWith("--"))
{
new ErrorDialog("Error!!!","Please choose a database");
return;
}

Runtime runtime = Runtime.getRuntime();
Process process;
Process process2;
Process process3;
BufferedReader bufferedReader;
String errorOutput = "";
String databaseName = self.databaseCombo.getSelectedItem().toString();
String compactName = "";

// Every space is removed, so " my db" becomes "mydb"; this one name serves dropdb, createdb, psql
// and the script path.
for(int i=0; i<databaseName.length(); i++)
{
if(!databaseName.substring(i,i+1).equals(" "))compactName = compactName+databaseName.substring(i,i+1);
}
 String restoredDatabaseName = compactName;
 String restoreCommand = "\\i save/"+restoredDatabaseName;

try
 {
// Runtime.exec splits this command string on whitespace, which the space-free name keeps in one
// piece. waitFor makes dropdb finish before createdb starts, and createdb before psql.
process = runtime.exec("pgsql/bin/dropdb -h "+DatabaseHelper.host+" -p "+DatabaseHelper.port+" -U "+DatabaseHelper.user+" "+restoredDatabaseName);
process.waitFor();
process2 = runtime.exec("pgsql/bin/createdb -h "+DatabaseHelper.host+" -p "+DatabaseHelper.port+" -U "+DatabaseHelper.user+" "+restoredDatabaseName);
process2.waitFor();
// psql's status lines on standard output are discarded, so only its error stream is read below.
process3 = new ProcessBuilder(new String[]{"pgsql/bin/psql","-h",DatabaseHelper.host,"-p",DatabaseHelper.port,"-U",DatabaseHelper.user,"-c",restoreCommand,restoredDatabaseName}).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
// Closing psql's standard input gives it end of input, so it doesn't wait for more.
process3.getOutputStream().close();
bufferedReader = new BufferedReader(new InputStreamReader(process3.getErrorStream()));
String lastLine;

// Error lines are joined with no separator, so lines "a" and "b" give "ab", and the final read
// adds "null".
do
 {
String line = bufferedReader.readLine();
lastLine = line;
errorOutput = errorOutput+line;
 }
while(lastLine != null);

bufferedReader.close();
// Drop the trailing "null" appended by the final read
errorOutput = errorOutput.substring(0,errorOutput.length()-4);

// The restore counts as a success when the error text is empty or contains "existe déjà". With no
// stderr at all, the text is "null", which is cut to "", so the restored message is shown.
if(!errorOutput.equals("") && !errorOutput.contains("existe déjà"))
{
easydb_en.treePanel.removeAll();
easydb_en.treePanel.add(new tree_en());
JFrame frame = new JFrame();
frame.setIconImage(self.logo.getImage());
frame.setVisible(true);
frame.setTitle("Result restore database");
frame.setContentPane(new JScrollPane(new MessagePanel(errorOutput)));
frame.setSize(900,160);
frame.setLocation(200,100);
}

else
{
easydb_en.treePanel.removeAll();
easydb_en.treePanel.add(new tree_en());
JFrame frame = new JFrame();
frame.setIconImage(self.logo.getImage());
frame.setVisible(true);
frame.setTitle("Result restore database");
frame.setContentPane(new JScrollPane(new MessagePanel("The database "+restoredDatabaseName+" has been restored")));
frame.setSize(900,160);
frame.setLocation(200,100);
}
} 
catch (IndexOutOfBoundsException ex){}
catch (Exception ex)
 {          
easydb_en.treePanel.removeAll();
easydb_en.treePanel.add(new tree_en());
JFrame frame = new JFrame();
frame.setIconImage(self.logo.getImage());
frame.setVisible(true);
frame.setTitle("Result restore database");
frame.setContentPane(new JScrollPane(new MessagePanel(ex.getMessage())));
frame.setSize(900,160);
frame.setLocation(200,100);
 }
catch(OutOfMemoryError error)
{
JFrame frame = new JFrame();
frame.setIconImage(self.logo.getImage());
frame.setVisible(true);
frame.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
frame.setSize(900,160);
frame.setLocation(200,100);
}
}
}
