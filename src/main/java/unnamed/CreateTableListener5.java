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
	private CreateTableHolder holder;
	
	CreateTableListener5(CreateTableHolder holder)
	{
		this.holder = holder;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		this.holder.panel.checkClause =
		this.holder.panel.notNullClause =
		this.holder.panel.uniqueClause =
		this.holder.panel.primaryKeyClause =  
		this.holder.panel.primaryKeyFragment = 
		this.holder.panel.columnList =
		this.holder.panel.columnDefinitions = "";

		
		String str;
		String []strTab;
		for (int i = 0; i< this.holder.panel.columnCount; i++)
		{
			if (this.holder.panel.uniqueBoxes[i].isSelected())
				this.holder.panel.uniqueClause = this.holder.panel.uniqueClause + " UNIQUE";
			if (this.holder.panel.notNullBoxes[i].isSelected())
				this.holder.panel.notNullClause = this.holder.panel.notNullClause + " NOT NULL";
			if (this.holder.panel.checkBoxes[i].isSelected())
			{
				if (!this.holder.panel.typeCombos[i].getSelectedItem().equals("TEXT"))	
					if (this.holder.panel.typeCombos[i].getSelectedItem().equals("DATE"))
						this.holder.panel.checkClause = this.holder.panel.checkClause + " CHECK ("+this.holder.panel.columnNameFields[i].getText()
											  +" "+this.holder.panel.operatorCombos[i].getSelectedItem()+"'"+
											  this.holder.panel.dateDayCombos[i].getSelectedItem().toString()+"/"+
											  this.holder.panel.dateMonthCombos[i].getSelectedItem().toString()+"/"+
											  this.holder.panel.dateYearCombos[i].getSelectedItem().toString()+"'"+")";
					else
						if (this.holder.panel.typeCombos[i].getSelectedItem().equals("TIME"))
							 this.holder.panel.checkClause = this.holder.panel.checkClause + " CHECK ("+this.holder.panel.columnNameFields[i].getText()
												   +" "+this.holder.panel.operatorCombos[i].getSelectedItem()+"'"+
												   this.holder.panel.timeHourCombos[i].getSelectedItem().toString()+":"+
												   this.holder.panel.timeMinuteCombos[i].getSelectedItem().toString()+":"+
												   this.holder.panel.timeSecondCombos[i].getSelectedItem().toString()+"'"+")";
						else 
							if (this.holder.panel.typeCombos[i].getSelectedItem().equals("TIMESTAMP"))
								this.holder.panel.checkClause = this.holder.panel.checkClause + " CHECK ("+this.holder.panel.columnNameFields[i].getText()
												       +" "+this.holder.panel.operatorCombos[i].getSelectedItem()+"'"+
												       this.holder.panel.dateDayCombos[i].getSelectedItem().toString()+"/"+
												       this.holder.panel.dateMonthCombos[i].getSelectedItem().toString()+"/"+
												       this.holder.panel.dateYearCombos[i].getSelectedItem().toString()+" "+
												       this.holder.panel.timeHourCombos[i].getSelectedItem().toString()+":"+
												       this.holder.panel.timeMinuteCombos[i].getSelectedItem().toString()+":"+
												       this.holder.panel.timeSecondCombos[i].getSelectedItem().toString()+"'"+")";
							else
								this.holder.panel.checkClause = this.holder.panel.checkClause + " CHECK ("+this.holder.panel.columnNameFields[i].getText()
												     +" "+this.holder.panel.operatorCombos[i].getSelectedItem()+" "+
												     Integer.parseInt(this.holder.panel.checkValueFields[i].getText())+")";
				else
				{
					if (this.holder.panel.operatorCombos[i].getSelectedItem().equals("Commen\u00c1ant par"))
						this.holder.panel.checkClause = this.holder.panel.checkClause + " CHECK (" +
									this.holder.panel.columnNameFields[i].getText() +" LIKE "+
									"'" + this.holder.panel.checkValueFields[i].getText() +"%" +"')";
					else
						if (this.holder.panel.operatorCombos[i].getSelectedItem().equals("Se terminant par"))
							this.holder.panel.checkClause = this.holder.panel.checkClause + " CHECK (" +
								this.holder.panel.columnNameFields[i].getText() +" LIKE "+
								"'" +"%" + this.holder.panel.checkValueFields[i].getText() + "')";
						else
							if (this.holder.panel.operatorCombos[i].getSelectedItem().equals("Contenant"))
								this.holder.panel.checkClause = this.holder.panel.checkClause + " CHECK (" +
								this.holder.panel.columnNameFields[i].getText() +" LIKE "+
								"'" +"%" + this.holder.panel.checkValueFields[i].getText() +"%" + "')";
							else
							 	this.holder.panel.checkClause = this.holder.panel.checkClause + " CHECK ("
							 					+this.holder.panel.columnNameFields[i].getText()+this.holder.panel.typeCombos[i].getSelectedItem() 
							 				  	+"'"+this.holder.panel.checkValueFields[i].getText()+"')";
				}				
			}
			if (this.holder.panel.primaryKeyBoxes[i].isSelected())
			{
				if (this.holder.panel.primaryKeyFragment.equals(""))
					this.holder.panel.primaryKeyFragment = this.holder.panel.primaryKeyFragment + ", PRIMARY KEY (" +
				    this.holder.panel.columnNameFields[i].getText()+",";
				else      
					this.holder.panel.primaryKeyFragment = this.holder.panel.primaryKeyFragment +  this.holder.panel.columnNameFields[i].getText()+",";
			}

			if (this.holder.panel.typeCombos[i].getSelectedItem().toString().equals("IMAGE") 
				|| this.holder.panel.typeCombos[i].getSelectedItem().toString().equals("MULTIMEDIA") 
					|| this.holder.panel.typeCombos[i].getSelectedItem().toString().equals("FICHIER"))
			this.holder.panel.columnDefinitions = this.holder.panel.columnDefinitions
			+ this.holder.panel.columnNameFields[i].getText()+"\t"
			+ "int8"+this.holder.panel.uniqueClause +this.holder.panel.notNullClause+this.holder.panel.checkClause+", "
			+ this.holder.panel.columnNameFields[i].getText()+"_extension text,";
			else
				this.holder.panel.columnDefinitions = this.holder.panel.columnDefinitions
					+ this.holder.panel.columnNameFields[i].getText()+"\t"
					+ this.holder.panel.typeCombos[i].getSelectedItem().toString()+this.holder.panel.uniqueClause +this.holder.panel.notNullClause+this.holder.panel.checkClause+",";

			this.holder.panel.checkClause = this.holder.panel.uniqueClause = this.holder.panel.notNullClause ="";    
		}
		this.holder.panel.columnList = this.holder.panel.columnDefinitions.substring(0, this.holder.panel.columnDefinitions.length()-1);
		str = this.holder.panel.databaseCombo.getSelectedItem().toString();
		strTab = str.split(" ");
		String tableName = this.holder.panel.tableNameField.getText().toString();

		if (!this.holder.panel.primaryKeyFragment.equals(""))
		this.holder.panel.primaryKeyClause = this.holder.panel.primaryKeyFragment.substring(0, this.holder.panel.primaryKeyFragment.length() -1 )+")";
		try
		{
			Class.forName("org.postgresql.Driver");
			easydb.connection = DriverManager.getConnection("jdbc:postgresql://"+DatabaseHelper.urlHost(DatabaseHelper.host)+":"+DatabaseHelper.port+"/"+strTab[1], DatabaseHelper.user,DatabaseHelper.password);
			easydb.connectionLabel.setText("Current database connected : "+easydb.connection.getCatalog());
			Statement statement = easydb.connection.createStatement();
			statement.execute("Create table \t\t\t\t\t\t\t" + tableName +"("+this.holder.panel.columnList+
			this.holder.panel.primaryKeyClause+")");
			easydb.leftPanel.removeAll();
			easydb.leftPanel.add(new tree());
			easydb.mainFrame.setContentPane(new JScrollPane(new MessagePanel("La table "+tableName+" a \u00e9t\u00e9 cr\u00e9e")));
			easydb.mainFrame.setTitle("Cr\u00e9ation d'une table");
			easydb.mainFrame.setSize(900,150); 
			easydb.mainFrame.setLocation(200,100);
		}
		catch(ClassNotFoundException ex)
		{
			JFrame frame = new JFrame();
			frame.setVisible(true);
			frame.setTitle("R\u00e9sultat cr\u00e9ation d'une table");
			frame.setContentPane(new JScrollPane(new MessagePanel(ex.getMessage())));
			frame.setSize(600,150);
			frame.setLocation(200,100);
		}
		catch(SQLException ex)
		{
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
