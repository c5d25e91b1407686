/*
 * Drops a column chosen in a drop_column form from a PostgreSQL table, together with a companion
 * column named after it with an "_extension" suffix when the form's column list holds one. The
 * handler reads the form's database, table and column combos and opens a fresh connection into the
 * shared easydb.connection. It then runs the ALTER TABLE statements and shows the outcome in a new
 * window. On success or an SQL error the form's confirmFrame is disposed, while the other failure
 * paths leave it open.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class DropColumnAction implements ActionListener
{
private drop_column self;
DropColumnAction(drop_column self){this.self = self;}
public final void actionPerformed(ActionEvent event_handler)
{
// Items starting with "--" are treated as the unselected placeholder, so nothing runs until a real
// database is picked.
if(self.databaseCombo.getSelectedItem().toString().startsWith("--"))
{
new ErrorDialog("Erreur!!!","Veuillez choisir une base de données");
return;
}

if(self.tableCombo.getItemCount() == 0)
{
new ErrorDialog("Erreur!!!","Désolé il n'y a pas de table dans cette base");
return;
}

// The names used in the connection URL and the result message are the piece between the first and
// second space of the combo text; for "x sales", databaseNames[1] is "sales". A text with no space
// makes that index fail inside the try, landing in the IndexOutOfBoundsException handler.
self.selectedDatabase = self.databaseCombo.getSelectedItem().toString();
self.databaseNames = self.selectedDatabase.split(" ");
self.selectedTable = self.tableCombo.getSelectedItem().toString();
self.tableNames = self.selectedTable.split(" ");

try
 {
Class.forName("org.postgresql.Driver");
String connectionURL = "jdbc:postgresql://"+DatabaseHelper.urlHost(DatabaseHelper.host)+":"+DatabaseHelper.port+"/"+self.databaseNames[1];
// The previous shared connection is closed before being replaced, so switching databases doesn't
// leave the old one open.
if (easydb.connection != null) easydb.connection.close();
easydb.connection = DriverManager.getConnection(connectionURL,DatabaseHelper.user,DatabaseHelper.password);
easydb.connectionLabel.setText("Vous êtes actuellement connecté à la base de données "+easydb.connection.getCatalog());
Statement statement = easydb.connection.createStatement();
// The table and column names are quoted as the combos show them, without psql's padding.
statement.execute("alter table "+DatabaseHelper.quoteIdentifier(self.selectedTable)+" drop \""+self.columnCombo.getSelectedItem().toString().replace("\"","\"\"")+"\"");

// The companion is found by exact name in columnList, e.g. column price pairs with
// price_extension, and is dropped with the same statement after the main column.
if(self.columnList.contains(self.columnCombo.getSelectedItem().toString()+"_extension"))
{
// As in the main drop, embedded double quotes are doubled and the suffix sits inside the closing
// quote, so column a"b gives "a""b_extension".
statement.execute("alter table "+DatabaseHelper.quoteIdentifier(self.selectedTable)+" drop \""+self.columnCombo.getSelectedItem().toString().replace("\"","\"\"")+"_extension\"");
}
statement.close();

JFrame frame = new JFrame();
frame.setIconImage(self.logoIcon.getImage());
frame.setVisible(true);
frame.setTitle("résultat supression de champ");
frame.setContentPane(new JScrollPane(new MessagePanel("La colonne "+self.columnCombo.getSelectedItem().toString()+" a été supprimé de la table "+self.tableNames[1])));
frame.setSize(900,160);
frame.setLocation(200,100);
// Disposing confirmFrame closes the confirmation window once the result is on screen.
self.confirmFrame.dispose();
}
catch(SQLException exception)
 {
JFrame frame = new JFrame();
frame.setIconImage(self.logoIcon.getImage());
frame.setVisible(true);
frame.setTitle("résultat supression colonne");
frame.setContentPane(new JScrollPane(new MessagePanel(exception.getMessage())));
frame.setSize(900,160);
frame.setLocation(200,100);
self.confirmFrame.dispose();
 }
catch(ClassNotFoundException exception)
 {
 // Reached when the PostgreSQL driver class can't be loaded; confirmFrame stays open here.
 JFrame frame = new JFrame();
 frame.setIconImage(self.logoIcon.getImage());
 frame.setVisible(true);
 frame.setTitle("Résultat suppression colonne");
 frame.setContentPane(new JScrollPane(new MessagePanel(exception.getMessage())));
 frame.setSize(900,160);
 frame.setLocation(200,100);
 }
catch(OutOfMemoryError error)
{
JFrame frame = new JFrame();
frame.setIconImage(self.logoIcon.getImage());
frame.setVisible(true);
frame.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));
frame.setSize(900,160);
frame.setLocation(200,100);
}
catch(IndexOutOfBoundsException e)
{
JFrame frame = new JFrame();
frame.setIconImage(self.logoIcon.getImage());
frame.setVisible(true);
frame.setContentPane(new JScrollPane(new MessagePanel("Erreur de sortie d'intervalle d'index. Veuillez réessayer ou redémarrer Easy database Manager")));
frame.setSize(900,160);
frame.setLocation(200,100);
}
}
}
