package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.ResultSetMetaData;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

// listener permettant de supprimer une ligne
final class DeleteRowListener implements ActionListener {
	private ResultSetMetaData metaData;
	private Object[][] rows;
	private int rowIndex;
	private JFrame[] frames;
	
	private QueryRunListener owner;
	
	/**
	 * rowIndex picks both the row of text fields in rows and the window in frames that is closed once the
	 * delete has run.
	 */
	DeleteRowListener(QueryRunListener owner,ResultSetMetaData metaData,Object[][] rows,int rowIndex,JFrame[] frames){
		super();
		this.owner=owner;
		
		this.metaData=metaData;
		this.rows=rows;
		this.rowIndex=rowIndex;
		this.frames=frames;
	}

	public final void actionPerformed(ActionEvent e) {
		//delete query
		try{
			
			String cond="where ";
			List<String> values=new ArrayList<String>();
			for(int i=0;i<owner.window.form.columnCount;i++){
				// Columns whose label ends in "extension" or whose type is int8 are left out of
				// the condition, so the values list holds one entry per remaining non-empty cell,
				// in column order.
				if(metaData.getColumnLabel(i+1).endsWith("extension")||metaData.getColumnTypeName(i+1).equals("int8")) continue;
				// chaque valeur est passee en parametre de la requete
				String column=metaData.getColumnLabel(i+1), cell=((JTextField)rows[rowIndex][i]).getText();
				// an empty cell shows a NULL or an empty text, which "= ?" would never find
				cond+=cell.isEmpty() ? "("+column+" IS NULL OR "+column+"::text = '')"+" AND " : column+" = ?"+" AND ";
				if(!cell.isEmpty()) values.add(cell);
			}
			String condition;
			// The last 5 characters are the trailing " AND "; "where a = ? AND " becomes "where a
			// = ?". If every column was skipped no column can pick the row out, and nothing is
			// deleted rather than every row of the table.
			if(!cond.equals("where ")){
			condition=cond.substring(0, cond.length()-5);
			}
			else throw new SQLException("Aucun champ de cette ligne ne permet de la désigner, elle n'a pas été supprimée");
			
			// Combo items are space-separated and the second word is the name; an item with no
			// space throws, and that lands in the empty IndexOutOfBoundsException handler.
			String[] ptab=owner.window.form.databaseCombo.getSelectedItem().toString().split(" ");
			String dbaseName=ptab[1];
			
			String[] tTable=owner.window.form.tableCombo.getSelectedItem().toString().split(" ");
			String tableName=tTable[1];
			
				//obtenir la connexion a la base courante
				Class.forName("org.postgresql.Driver");
				String urlx="jdbc:postgresql://"+DatabaseHelper.urlHost(DatabaseHelper.host)+":"+DatabaseHelper.port+"/"+dbaseName;
				if (easydb.connection != null) easydb.connection.close();
				easydb.connection=DriverManager.getConnection(urlx, DatabaseHelper.user, DatabaseHelper.password);
				//effectuer les traitements
				PreparedStatement stmt=easydb.connection.prepareStatement("delete from "+tableName+" "+condition);
				for(int i=0;i<values.size();i++){
					// Types.OTHER sends the text without a fixed type, so the server converts it
					// to each column's type.
					stmt.setObject(i+1, values.get(i), Types.OTHER);
				}
				stmt.execute();
				stmt.close();
				
				//relacher les ressources utilisees
				owner.window.form.resultFrame.dispose();
				JFrame fr=new ResultFrame();
				fr.setTitle("résultat de suppression de données");
				fr.setVisible(true);
				fr.setContentPane(new JScrollPane(new MessagePanel("Les données ont été supprimées")));
				fr.setSize(600,150);
				fr.setLocation(400,100);
				// The row window is closed after a successful delete and after an SQL error.
				frames[rowIndex].dispose();
		}
		catch(SQLException sq){
			JFrame fr=new ResultFrame();
			fr.setTitle("résultat de suppression de données");
			fr.setVisible(true);
			fr.setAlwaysOnTop(true);
			fr.setContentPane(new JScrollPane(new MessagePanel(sq.getMessage())));
			fr.setSize(600,150);
			fr.setLocation(400,100);
			frames[rowIndex].dispose();
		}
		catch(ClassNotFoundException cn){
			JFrame fr=new JFrame();
			fr.setVisible(true);
			fr.setAlwaysOnTop(true);
			fr.setTitle("Résultat de suppression de données");
			fr.setContentPane(new JScrollPane(new MessagePanel(cn.getMessage())));
			fr.setSize(600,150);
			fr.setLocation(400,100);
		}
		catch(OutOfMemoryError mem){
			JFrame frm=new JFrame();
			frm.setVisible(true);
			frm.setAlwaysOnTop(true);
			frm.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));
			frm.setSize(600,150);
			frm.setLocation(400,100);
		}
		catch(IndexOutOfBoundsException in){
			
		}
	}
	
}
