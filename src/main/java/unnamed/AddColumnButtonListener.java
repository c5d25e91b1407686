package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**<br /><br />
*
*This listener launches the add column request sent to the db server.
*/


final class AddColumnButtonListener implements ActionListener{
	/**The dialog.*/
	private add_column addColumnDialog;
	/**
	*The constructor.
	*
	*@param paramAddColumnDialog the dialog
	*/
	AddColumnButtonListener(add_column paramAddColumnDialog){
		addColumnDialog=paramAddColumnDialog;

	}
	/**
	*Returns the given name as a quoted SQL identifier, folded to lower case
	*as the server does for unquoted names.
	*/
	private static String quoteIdentifier(String name){
		return "\""+name.toLowerCase(Locale.ROOT).replace("\"","\"\"")+"\"";
	}
	/**
	*This method is launched when the action is fired.
	*The client performs all the possible tests to identify possible errors.
	*Once the request succeeds, a message is displayed.
	*/
	public final void actionPerformed(ActionEvent event){


		// MORE ERROR CHECK
		if(addColumnDialog.databaseCombo.getSelectedItem().toString().startsWith("--")){
			// An item starting with -- is treated as no database chosen.
			new ErrorDialog("Erreur!!!","Veuillez choisir une base de données");
				return;
		}

		else{
			if(addColumnDialog.tableCombo.getItemCount()==0){
				new ErrorDialog("Erreur!!!","Désolé il n'y a pas de table dans cette base");
				return;
			}

			else{
				// Only an exactly empty name is rejected; a name made of spaces is passed to the
				// server.
				if(addColumnDialog.nameField.getText().equals("")){
					new ErrorDialog("Erreur!!!","Veuillez rentrer le nom du nouveau champ");
					return;
				}

				else{
					String tmp1=addColumnDialog.databaseCombo.getSelectedItem().toString();
					// Both combo texts are split on single spaces and element 1 is used, so "a b
					// c" gives "b". Text without a space makes [1] throw
					// ArrayIndexOutOfBoundsException, which the IndexOutOfBoundsException catch
					// below handles.
					String[] dbStrs=tmp1.split(" ");

					String tmp2=addColumnDialog.tableCombo.getSelectedItem().toString();
					String[] tbStrs=tmp2.split(" ");
					String  column=addColumnDialog.nameField.getText();
					String quotedColumn=quoteIdentifier(column);
					String colType=addColumnDialog.typeCombo.getSelectedItem().toString();
					// Square brackets around the host in the URL keep an IPv6 address, which
					// contains colons, apart from the port.
					try{

						// LOADING THE JDBC DRIVER
						Class.forName ("org.postgresql.Driver");

						// opening database url;
						String dbURL = "jdbc:postgresql://"+DatabaseHelper.urlHost(DatabaseHelper.host)+":"+DatabaseHelper.port+"/"+dbStrs[1];

						//establishing the connection
						if (easydb.connection != null) easydb.connection.close();
						easydb.connection=DriverManager.getConnection(dbURL,DatabaseHelper.user,DatabaseHelper.password);
						// easydb.connection now holds the connection just opened, and other code
						// reads that shared field.
						easydb.connectionLabel.setText("Vous êtes actuellement connecté à la base de données "+easydb.connection.getCatalog());
						Statement st=easydb.connection.createStatement();
						// Each type gets a default so rows already in the table receive a value;
						// SERIAL has its own, from its sequence. A type that matches no branch
						// executes no statement.
						if(colType.equals("TEXT"))
							st.execute(("alter table "+tbStrs[1]+" add "+quotedColumn+" "+colType+" default ''"));
						else if(colType.equals("NUMERIC"))
							st.execute(("alter table "+tbStrs[1]+" add "+quotedColumn+" "+colType+" default 1"));
						else if(colType.equals("SERIAL"))
							st.execute(("alter table "+tbStrs[1]+" add "+quotedColumn+" "+colType));
						else if(colType.equals("DATE"))
							st.execute(("alter table "+tbStrs[1]+" add "+quotedColumn+" "+colType+" default '1900-01-01'"));
						else if(colType.equals("TIME"))
							st.execute(("alter table "+tbStrs[1]+" add "+quotedColumn+" "+colType+" default '00:00:00'"));
						else if(colType.equals("TIMESTAMP"))
							st.execute(("alter table "+tbStrs[1]+" add "+quotedColumn+" "+colType+" default '1900-01-01 00:00:00'"));
						else if(colType.equals("IMAGE") || colType.equals("MULTIMEDIA") || colType.equals("FICHIER")){
							// File-like types are stored as an int8 holding a large-object id,
							// defaulting to one stored from images/default.gif, with a text
							// companion column named column_extension. The two statements run
							// separately under JDBC's default auto-commit, so if the second fails
							// the first column remains. An id of 0 means the copy failed and was
							// shown; nothing is added then.
							int oid=addColumnDialog.storeFileAsLargeObject(easydb.connection,"images/default.gif");
							if(oid==0){ st.close(); return; }
							st.execute(("alter table "+tbStrs[1]+" add "+quotedColumn+" "+"int8"+" default '"+oid+"'"));
							st.execute(("alter table "+tbStrs[1]+" add "+quoteIdentifier(column+"_extension")+" text default ''"));

						}
						st.close();

						JFrame mf=new JFrame();
						mf.setIconImage(addColumnDialog.logoIcon.getImage());
						mf.setVisible(true);
						mf.setTitle("résultat ajout de champ");
						mf.setContentPane(new JScrollPane (new MessagePanel("Le nouveau champ "+column+" a été ajouté à la table "+tbStrs[1])));
						mf.setSize(900,160);
						mf.setLocation(200,100);
					}

					catch(SQLException se){
						JFrame mf=new JFrame();
						mf.setIconImage(addColumnDialog.logoIcon.getImage());
						mf.setVisible(true);
						mf.setTitle("résultat ajout de champ");
						mf.setContentPane(new JScrollPane (new MessagePanel(se.getMessage())));
						mf.setSize(900,160);
						mf.setLocation(200,100);
					}

					catch(ClassNotFoundException ee){
						JFrame mf=new JFrame();
						mf.setIconImage(addColumnDialog.logoIcon.getImage());
						mf.setVisible(true);
						mf.setTitle("résultat ajout de champ");
						mf.setContentPane(new JScrollPane (new MessagePanel(ee.getMessage())));
						mf.setSize(900,160);
						mf.setLocation(200,100);
					}


					catch(OutOfMemoryError oome){
						JFrame mf=new JFrame();
						mf.setIconImage(addColumnDialog.logoIcon.getImage());
						mf.setVisible(true);
						mf.setContentPane(new JScrollPane (new MessagePanel("Mémoire java insuffisante")));
						mf.setSize(900,160);
						mf.setLocation(200,100);
					}

					catch(IndexOutOfBoundsException paramErr){
						JFrame mf=new JFrame();
						mf.setIconImage(addColumnDialog.logoIcon.getImage());
						mf.setVisible(true);
						mf.setContentPane(new JScrollPane (new MessagePanel("Erreur de sortie d'intervalle d'index. Veuillez réessayer ou redémarrer Easy database Manager")));
						mf.setSize(900,160);
						mf.setLocation(200,100);
					}

				} // endif
			} // endif
		} // endif

    } // actionPerformed
}
