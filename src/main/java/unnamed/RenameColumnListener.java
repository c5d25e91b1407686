package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class RenameColumnListener implements ActionListener
{
  private rename_column owner;
  RenameColumnListener(rename_column owner)
  {
    this.owner = owner; 
  }
  public final void actionPerformed(ActionEvent e)
  {
    if (owner.dbCombo.getSelectedItem().toString().startsWith("--")) 
    { 
      new ErrorDialog("Erreur!!!","Please choose a database"); 
      return; 
    } 
    if (owner.tableCombo.getItemCount() == 0) 
    { 
      new ErrorDialog("Erreur!!!", "Désolé, il n'y pas de table dans cette base de données"); 
      return; 
    } 
    owner.dbName = owner.dbCombo.getSelectedItem().toString(); 
    owner.tableNames = owner.dbName.split(" "); 
    owner.tableName = owner.tableCombo.getSelectedItem().toString(); 
    owner.columnNames = owner.tableName.split(" ");
    try 
    { 
      Class.forName("org.postgresql.Driver"); 
      String url = "jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host) + ":" + DatabaseHelper.port + "/" + owner.tableNames[1]; 
      easydb.connection = DriverManager.getConnection(url,DatabaseHelper.user,DatabaseHelper.password); 
      easydb.connectionLabel.setText("Vous êtes actuellement connecté à la base de données : " + easydb.connection.getCatalog()); 
      Statement statement = easydb.connection.createStatement(); 
      statement.execute("alter table " + owner.columnNames[1] + " rename " + owner.columnCombo.getSelectedItem().toString() + " to " + owner.newNameField.getText()); 
      if(owner.items.contains(owner.columnCombo.getSelectedItem().toString() + "_extension")) 
      { 
        statement.execute("alter table " + owner.columnNames[1] + " rename " + owner.columnCombo.getSelectedItem().toString() + "_extension" + " to " + owner.newNameField.getText() + "_extension");
      } 

      JFrame frame = new JFrame(); 
      frame.setIconImage(owner.logoIcon.getImage()); 
      frame.setVisible(true); 
      frame.setTitle("Resultat renommer colonne"); 
      frame.setContentPane(new JScrollPane(new MessagePanel("La colonne "+ owner.columnCombo.getSelectedItem().toString() + " a été renommée en " + owner.newNameField.getText()))); 
      frame.setSize(900,160); 
      frame.setLocation(200,100);
      owner.confirmFrame.dispose();
    } 
    catch(SQLException eSql) 
    { 
      JFrame frame = new JFrame(); 
      frame.setIconImage(owner.logoIcon.getImage()); 
      frame.setVisible(true); 
      frame.setTitle("Resultat renommer colonne"); 
      frame.setContentPane(new JScrollPane(new MessagePanel(eSql.getMessage()))); 
      frame.setSize(900,160); 
      frame.setLocation(200,100);
      owner.confirmFrame.dispose();  
    } 
    catch(ClassNotFoundException eClass) 
    { 
      JFrame frame = new JFrame(); 
      frame.setIconImage(owner.logoIcon.getImage()); 
      frame.setVisible(true); 
      frame.setTitle("Resultat renommer colonne"); 
      frame.setContentPane(new JScrollPane(new MessagePanel(eClass.getMessage()))); 
      frame.setSize(900,160); 
      frame.setLocation(200,100);        
    } 
    catch(OutOfMemoryError memory) 
    { 
      JFrame frame = new JFrame(); 
      frame.setIconImage(owner.logoIcon.getImage()); 
      frame.setVisible(true); 
      frame.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante"))); 
      frame.setSize(900,160); 
      frame.setLocation(200,100); 
    } 
    catch(IndexOutOfBoundsException eIndex) 
    { 
      JFrame frame = new JFrame(); 
      frame.setIconImage(owner.logoIcon.getImage()); 
      frame.setVisible(true); 
      frame.setContentPane(new JScrollPane(new MessagePanel("Erreur de sortie d'intervalle d'index. Veuillez réessayer ou redémarrer Easy database Manager"))); 
      frame.setSize(900,160); 
      frame.setLocation(200,100); 
    } 
  }
}
