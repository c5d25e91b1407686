/*
 * Refills the owner's column combo whenever a table is picked in the table combo that fires this
 * listener. It reopens the shared easydb_en connection to the database named in the database
 * combo. It then runs a select on the table only to read its metadata, and adds every column label
 * except those ending in "extension". Errors are shown in a message window.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class ModifyColumnTableListener implements ActionListener{
	private modify_column_en owner;
	
	ModifyColumnTableListener(modify_column_en mce){
		super();
		owner=mce;
	}
	
	public final void actionPerformed(ActionEvent evt){
		// The source is taken as the table combo itself, so this listener must only be added to a
		// combo box.
		JComboBox combo=(JComboBox)evt.getSource();
		// Emptying the table combo for another database fires this with no selection.
		if(combo.getSelectedItem()==null) return;
		String table=combo.getSelectedItem().toString();
		
		// Cleared before the try, so on any failure the column combo stays empty rather than
		// listing the previous table's columns.
		owner.columnCombo.removeAllItems();
		
		// databaseParts receives the split database combo text; index 1 is the database name used in
		// the URL.
		owner.databaseName=owner.databaseCombo.getSelectedItem().toString();
		owner.databaseParts=owner.databaseName.split(" ");
		try{
			//connection au serveur courant
			Class.forName("org.postgresql.Driver");
			String url="jdbc:postgresql://"+DatabaseHelper.urlHost(DatabaseHelper.host)+":"+DatabaseHelper.port+"/"+owner.databaseParts[1];
			
			
			// The previous shared connection is closed before the new one replaces it, and the
			// status label then shows the new catalog.
			if (easydb_en.connection != null) easydb_en.connection.close();
			easydb_en.connection=DriverManager.getConnection(url, DatabaseHelper.user, DatabaseHelper.password);
			easydb_en.dbLabel.setText("Current database connected : "+easydb_en.connection.getCatalog());
			
			
			
			// The table name is concatenated, not bound, because a table identifier cannot be a
			// statement parameter.
			PreparedStatement stmt=easydb_en.connection.prepareStatement("select * from "+table);
			
			ResultSet rs=stmt.executeQuery();
			
			
			ResultSetMetaData meta=rs.getMetaData();
			// columnCount counts every column, including the skipped "extension" ones, so it can
			// be larger than the combo's item count.
			owner.columnCount=meta.getColumnCount();
			for(int i=0;i<owner.columnCount;i++){
				String label=meta.getColumnLabel(i+1);
				if(label.endsWith("extension")) continue;
				owner.columnCombo.addItem(label);
			}
		}
		catch(SQLException sq){
			JFrame fr=new JFrame();
			fr.setIconImage(owner.logoIcon.getImage());
			fr.setVisible(true);
			fr.setTitle("Result modify column type");
			fr.setContentPane(new JScrollPane(new MessagePanel(sq.getMessage())));
			fr.setSize(900, 160);
			fr.setLocation(200, 100);
		}
		catch(ClassNotFoundException cn){
			JFrame fr=new JFrame();
			fr.setIconImage(owner.logoIcon.getImage());
			fr.setVisible(true);
			fr.setTitle("Result modify column");
			fr.setContentPane(new JScrollPane(new MessagePanel(cn.getMessage())));
			fr.setSize(900, 160);
			fr.setLocation(200, 100);
		}
		catch(OutOfMemoryError mem){
			JFrame frm=new JFrame();
			frm.setIconImage(owner.logoIcon.getImage());
			frm.setVisible(true);
			frm.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
			frm.setSize(900, 160);
			frm.setLocation(200, 100);
		}
		catch(IndexOutOfBoundsException in){
			JFrame fres=new JFrame();
			fres.setIconImage(owner.logoIcon.getImage());
			fres.setVisible(true);
			fres.setContentPane(new JScrollPane(new MessagePanel("Index out error. Please try again, or restart Easy database Manager")));
			fres.setSize(900, 160);
			fres.setLocation(200, 100);
		}
	}
}
