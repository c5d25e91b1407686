/*
 * Builds and runs a PostgreSQL CREATE TABLE statement from the per-column widgets of the
 * table-creation form reached through holder.holder. Each column row adds its type and its
 * optional UNIQUE, NOT NULL, CHECK and primary-key settings. The form's shared clause strings
 * serve as scratch buffers that are filled for each column and then reset. The finished statement
 * runs over a new connection stored in easydb.connection. The left tree is then rebuilt, and a
 * result or error message is shown.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class CreateTableListener5 implements ActionListener
{
	private CreateTableNextListener holder;
	
	CreateTableListener5(CreateTableNextListener holder)
	{
		this.holder = holder;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		// Clears every clause buffer so text left from an earlier click cannot leak into this
		// statement.
		this.holder.holder.checkClause =
		this.holder.holder.notNullClause =
		this.holder.holder.uniqueClause =
		this.holder.holder.primaryKeyClause =  
		this.holder.holder.primaryKeyFragment = 
		this.holder.holder.columnList =
		this.holder.holder.columnDefinitions = "";

		
		String str;
		String []strTab;
		// Each row appends its full definition ending in a comma, so the list needs trimming after
		// the loop.
		for (int i = 0; i< this.holder.holder.columnCount; i++)
		{
			if (this.holder.holder.uniqueBoxes[i].isSelected())
				this.holder.holder.uniqueClause = this.holder.holder.uniqueClause + " UNIQUE";
			if (this.holder.holder.notNullBoxes[i].isSelected())
				this.holder.holder.notNullClause = this.holder.holder.notNullClause + " NOT NULL";
			if (this.holder.holder.checkBoxes[i].isSelected())
			{
				// For non-TEXT types the check compares against a quoted value: DATE gives e.g.
				// CHECK (col >='Y/M/D'), TIME gives 'H:M:S', and TIMESTAMP joins both with a
				// space. Any other type parses the value field with BigDecimal, so non-numeric
				// text throws NumberFormatException, which is not caught here. Example: column
				// age, operator > and value 18 give ' CHECK (age > 18)'. The final else pairs with
				// the TEXT test.
				if (!this.holder.holder.typeCombos[i].getSelectedItem().equals("TEXT"))	
					if (this.holder.holder.typeCombos[i].getSelectedItem().equals("DATE"))
						this.holder.holder.checkClause = this.holder.holder.checkClause + " CHECK ("+this.holder.holder.columnNameFields[i].getText()
											  +" "+this.holder.holder.operatorCombos[i].getSelectedItem()+"'"+
											  this.holder.holder.dateYearCombos[i].getSelectedItem().toString()+"/"+
											  this.holder.holder.dateMonthCombos[i].getSelectedItem().toString()+"/"+
											  this.holder.holder.dateDayCombos[i].getSelectedItem().toString()+"'"+")";
					else
						if (this.holder.holder.typeCombos[i].getSelectedItem().equals("TIME"))
							 this.holder.holder.checkClause = this.holder.holder.checkClause + " CHECK ("+this.holder.holder.columnNameFields[i].getText()
												   +" "+this.holder.holder.operatorCombos[i].getSelectedItem()+"'"+
												   this.holder.holder.timeHourCombos[i].getSelectedItem().toString()+":"+
												   this.holder.holder.timeMinuteCombos[i].getSelectedItem().toString()+":"+
												   this.holder.holder.timeSecondCombos[i].getSelectedItem().toString()+"'"+")";
						else 
							if (this.holder.holder.typeCombos[i].getSelectedItem().equals("TIMESTAMP"))
								this.holder.holder.checkClause = this.holder.holder.checkClause + " CHECK ("+this.holder.holder.columnNameFields[i].getText()
												       +" "+this.holder.holder.operatorCombos[i].getSelectedItem()+"'"+
												       this.holder.holder.dateYearCombos[i].getSelectedItem().toString()+"/"+
												       this.holder.holder.dateMonthCombos[i].getSelectedItem().toString()+"/"+
												       this.holder.holder.dateDayCombos[i].getSelectedItem().toString()+" "+
												       this.holder.holder.timeHourCombos[i].getSelectedItem().toString()+":"+
												       this.holder.holder.timeMinuteCombos[i].getSelectedItem().toString()+":"+
												       this.holder.holder.timeSecondCombos[i].getSelectedItem().toString()+"'"+")";
							else
								this.holder.holder.checkClause = this.holder.holder.checkClause + " CHECK ("+this.holder.holder.columnNameFields[i].getText()
												     +" "+this.holder.holder.operatorCombos[i].getSelectedItem()+" "+
												     new java.math.BigDecimal(this.holder.holder.checkValueFields[i].getText())+")";
				else
				{
					// Operator labels map to LIKE patterns: starting with gives 'v%', ending with
					// gives '%v', and containing gives '%v%'. Any other operator sits between the
					// column and the quoted value with no spaces, e.g. code='A1'.
					if (this.holder.holder.operatorCombos[i].getSelectedItem().equals("Commen\u00e7ant par"))
						this.holder.holder.checkClause = this.holder.holder.checkClause + " CHECK (" +
									this.holder.holder.columnNameFields[i].getText() +" LIKE "+
									"'" + this.holder.holder.checkValueFields[i].getText() +"%" +"')";
					else
						if (this.holder.holder.operatorCombos[i].getSelectedItem().equals("Se terminant par"))
							this.holder.holder.checkClause = this.holder.holder.checkClause + " CHECK (" +
								this.holder.holder.columnNameFields[i].getText() +" LIKE "+
								"'" +"%" + this.holder.holder.checkValueFields[i].getText() + "')";
						else
							if (this.holder.holder.operatorCombos[i].getSelectedItem().equals("Contenant"))
								this.holder.holder.checkClause = this.holder.holder.checkClause + " CHECK (" +
								this.holder.holder.columnNameFields[i].getText() +" LIKE "+
								"'" +"%" + this.holder.holder.checkValueFields[i].getText() +"%" + "')";
							else
							 	this.holder.holder.checkClause = this.holder.holder.checkClause + " CHECK ("
							 					+this.holder.holder.columnNameFields[i].getText()+this.holder.holder.operatorCombos[i].getSelectedItem() 
							 				  	+"'"+this.holder.holder.checkValueFields[i].getText()+"')";
				}				
			}
			// The first key column opens ', PRIMARY KEY (' and each selected name is followed by a
			// comma. For example, id then code give ', PRIMARY KEY (id,code,'.
			if (this.holder.holder.primaryKeyBoxes[i].isSelected())
			{
				if (this.holder.holder.primaryKeyFragment.equals(""))
					this.holder.holder.primaryKeyFragment = this.holder.holder.primaryKeyFragment + ", PRIMARY KEY (" +
				    this.holder.holder.columnNameFields[i].getText()+",";
				else      
					this.holder.holder.primaryKeyFragment = this.holder.holder.primaryKeyFragment +  this.holder.holder.columnNameFields[i].getText()+",";
			}

			// File-like types become an int8 column carrying the row's constraints plus a
			// companion text column, e.g. photo gives 'photo<tab>int8, photo_extension text,'.
			if (this.holder.holder.typeCombos[i].getSelectedItem().toString().equals("IMAGE") 
				|| this.holder.holder.typeCombos[i].getSelectedItem().toString().equals("MULTIMEDIA") 
					|| this.holder.holder.typeCombos[i].getSelectedItem().toString().equals("FICHIER"))
			this.holder.holder.columnDefinitions = this.holder.holder.columnDefinitions
			+ this.holder.holder.columnNameFields[i].getText()+"\t"
			+ "int8"+this.holder.holder.uniqueClause +this.holder.holder.notNullClause+this.holder.holder.checkClause+", "
			+ this.holder.holder.columnNameFields[i].getText()+"_extension text,";
			else
				this.holder.holder.columnDefinitions = this.holder.holder.columnDefinitions
					+ this.holder.holder.columnNameFields[i].getText()+"\t"
					+ this.holder.holder.typeCombos[i].getSelectedItem().toString()+this.holder.holder.uniqueClause +this.holder.holder.notNullClause+this.holder.holder.checkClause+",";

			// Reset after each row so constraints apply only to the row that set them;
			// primaryKeyFragment is not reset, so it gathers key columns from all rows.
			this.holder.holder.checkClause = this.holder.holder.uniqueClause = this.holder.holder.notNullClause ="";    
		}
		// Drops the last row's trailing comma; with columnCount zero the string is empty and
		// substring(0, -1) throws StringIndexOutOfBoundsException.
		this.holder.holder.columnList = this.holder.holder.columnDefinitions.substring(0, this.holder.holder.columnDefinitions.length()-1);
		str = this.holder.holder.databaseCombo.getSelectedItem().toString();
		// The database name is the second space-separated token of the selected entry; an entry
		// without a space makes strTab[1] throw ArrayIndexOutOfBoundsException.
		strTab = str.split(" ");
		String tableName = this.holder.holder.tableNameField.getText().toString();

		// Replaces the fragment's trailing comma with ')'; primaryKeyClause stays empty when no
		// key box was ticked, so nothing follows the column list.
		if (!this.holder.holder.primaryKeyFragment.equals(""))
		this.holder.holder.primaryKeyClause = this.holder.holder.primaryKeyFragment.substring(0, this.holder.holder.primaryKeyFragment.length() -1 )+")";
		try
		{
			Class.forName("org.postgresql.Driver");
			// A new connection replaces whatever easydb.connection held; the host, port and
			// credentials come from DatabaseHelper's static fields.
			easydb.connection = DriverManager.getConnection("jdbc:postgresql://"+DatabaseHelper.urlHost(DatabaseHelper.host)+":"+DatabaseHelper.port+"/"+strTab[1], DatabaseHelper.user,DatabaseHelper.password);
			easydb.connectionLabel.setText("Current database connected : "+easydb.connection.getCatalog());
			Statement statement = easydb.connection.createStatement();
			// The primary-key clause begins with its own comma, so it is appended directly after
			// the column list.
			statement.execute("Create table \t\t\t\t\t\t\t" + tableName +"("+this.holder.holder.columnList+
			this.holder.holder.primaryKeyClause+")");
			// Rebuilding the tree makes the new table appear in the left panel.
			easydb.leftPanel.removeAll();
			easydb.leftPanel.add(new tree());
			easydb.mainFrame.setContentPane(new JScrollPane(new MessagePanel("La table "+tableName+" a \u00e9t\u00e9 cr\u00e9e")));
			easydb.mainFrame.setTitle("Cr\u00e9ation d'une table");
			easydb.mainFrame.setSize(900,150); 
			easydb.mainFrame.setLocation(200,100);
		}
		catch(ClassNotFoundException ex)
		{
			// The message appears in a separate window, and the main frame's content is left
			// unchanged.
			JFrame frame = new JFrame();
			frame.setVisible(true);
			frame.setTitle("R\u00e9sultat cr\u00e9ation d'une table");
			frame.setContentPane(new JScrollPane(new MessagePanel(ex.getMessage())));
			frame.setSize(600,150);
			frame.setLocation(200,100);
		}
		catch(SQLException ex)
		{
			// The tree is refreshed on SQL failure as well, and the database error text is shown
			// in a separate window.
			easydb.leftPanel.removeAll();
			easydb.leftPanel.add(new tree());
			JFrame frame = new JFrame();
			frame.setVisible(true);
			frame.setTitle("R\u00e9sultat cr\u00e9ation d'une table");
			frame.setContentPane(new JScrollPane(new MessagePanel(ex.getMessage())));
			frame.setSize(600,150);
			frame.setLocation(200,100);
		}
	}
}
