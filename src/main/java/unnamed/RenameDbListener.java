/*
 * Renames the database chosen in a rename_db panel, with French messages. It refuses a placeholder
 * entry, an empty new name and the "postgres" database, then reconnects the shared
 * easydb.connection to "postgres" and runs ALTER DATABASE ... RENAME TO. On success it rebuilds
 * the left tree and opens a window with the result. Each failure is reported in its own window
 * instead.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class RenameDbListener implements ActionListener
{
private rename_db renameDbPanel;	
RenameDbListener(rename_db renameDbPanel)
{
	this.renameDbPanel = renameDbPanel;
}
public final void actionPerformed(ActionEvent e)
{
		// Entries starting with "--" are placeholders, not databases, so the handler stops after
		// the error dialog.
		if (this.renameDbPanel.dbComboBox.getSelectedItem().toString().startsWith("--"))
			{
				new ErrorDialog("Erreur!!!","Veuillez choisir une base de donn\u00e9es");
				return;
			}
		else
		if (this.renameDbPanel.newNameField.getText().equals("")) 
			{
				new ErrorDialog("Erreur!!!","Veuillez entrer le nouveau nom de la base");
				return;
			}
			else
				{
				String [] strTab;
				String str;
				str = this.renameDbPanel.dbComboBox.getSelectedItem().toString();
				// Element 1 of the split is used as the database name, e.g. " shop" gives ["",
				// "shop"]. An item with no space makes strTab[1] throw inside the try, which the
				// IndexOutOfBoundsException catch reports.
				strTab = str.split(" ");
				// The item is trimmed before comparing, so " postgres " is refused too, and no
				// connection is opened for it.
				if (!this.renameDbPanel.dbComboBox.getSelectedItem().toString()
				.trim().equals("postgres"))	
				{
					try
					{
						Class.forName("org.postgresql.Driver");
						// PostgreSQL cannot rename a database that a session is connected to. So
						// the old shared connection is closed and the new one goes to "postgres",
						// and the connection label is updated to match.
						if (easydb.connection != null) easydb.connection.close();
						easydb.connection = DriverManager.getConnection("jdbc:postgresql://"+DatabaseHelper.urlHost(DatabaseHelper.host)+":"+DatabaseHelper.port+"/postgres", DatabaseHelper.user, DatabaseHelper.password);
						easydb.connectionLabel.setText("Vous \u00eates actuellement connect\u00e9 \u00e0 la base de donn\u00e9es "+easydb.connection.getCatalog());
						Statement statement = easydb.connection.createStatement();
						// Both names are quoted identifiers; the typed one is folded to lower case as an unquoted name is.
						statement.execute("Alter database "+RenameDbListenerEn.quoteIdentifier(strTab[1])+" rename to "+RenameDbListenerEn.quoteIdentifier(this.renameDbPanel.newNameField.getText().toLowerCase()));
						// The tree is rebuilt here and after an SQLException, but not after the
						// other failures.
						easydb.leftPanel.removeAll();
						easydb.leftPanel.add(new tree());
						// The message shows the new name as typed, not the lower-cased form sent
						// to the server.
						this.renameDbPanel.panel = new MessagePanel("La base " +this.renameDbPanel.dbComboBox.getSelectedItem().toString().trim()+ " a \u00e9t\u00e9 renommer en "+this.renameDbPanel.newNameField.getText());
						JFrame frame = new JFrame();
						frame.setIconImage(this.renameDbPanel.logo.getImage());
						frame.setVisible(true);
						frame.setTitle("r\u00e9sultat renommer base");
						frame.setContentPane(new JScrollPane(this.renameDbPanel.panel));
						frame.setSize(900,160); 
						frame.setLocation(200,100);
					}catch(ClassNotFoundException ex)
					{
							JFrame frame = new JFrame();
							frame.setIconImage(this.renameDbPanel.logo.getImage());
							frame.setVisible(true);
							frame.setTitle("Resultat renommer base");
							frame.setContentPane(new JScrollPane(new MessagePanel(ex.getMessage())));
							frame.setSize(900,160); 
							frame.setLocation(200,100);
					}catch(SQLException ex)
					{
					     // By this point the shared connection may already point at "postgres", so
					     // the tree is rebuilt before the SQL error is shown.
					     easydb.leftPanel.removeAll();
				            easydb.leftPanel.add(new tree());
					     JFrame frame = new JFrame();
					     frame.setIconImage(this.renameDbPanel.logo.getImage());
					     frame.setVisible(true);
					     frame.setTitle("r\u00e9sultat renommer base");
					     frame.setContentPane(new JScrollPane(new MessagePanel(ex.getMessage())));
					     frame.setSize(900,160); 
					     frame.setLocation(200,100);
					}
					catch(OutOfMemoryError er) 
					{
						JFrame frame = new JFrame();
						frame.setIconImage(this.renameDbPanel.logo.getImage());
						frame.setVisible(true);
						frame.setContentPane(new JScrollPane(new MessagePanel("M\u00e9moire java insuffisante")));
						frame.setSize(900,160); 
						frame.setLocation(200,100);
					}
					catch(IndexOutOfBoundsException eio) 
					{
						JFrame frame = new JFrame();
						frame.setIconImage(this.renameDbPanel.logo.getImage());
						frame.setVisible(true);
						frame.setContentPane(new JScrollPane(new MessagePanel("Erreur de sortie d'intervalle d'index. Veuillez r\u00e9essayer ou red\u00e9marrer Easy database Manager")));
						frame.setSize(900,160); 
						frame.setLocation(200,100);
					}
				}
				else
				{
					// The refusal window is wider, at 1000 pixels, to fit the longer message.
					JFrame frame = new JFrame();
					frame.setIconImage(this.renameDbPanel.logo.getImage());
					frame.setVisible(true);
					frame.setTitle("r\u00e9sultat renommer base");
					frame.setContentPane(new JScrollPane(new MessagePanel("Impossible de renommer la base "+this.renameDbPanel.dbComboBox.getSelectedItem().toString()
										+" car c'est la base de donn\u00e9es de connection par d\u00e9faut")));
					frame.setSize(1000,160); 
					frame.setLocation(200,100);
				}
			}
}
}
