/*
 * Creates a PostgreSQL database by running pgsql/bin/createdb with the shared DatabaseHelper host,
 * port and user and the name typed on the panel, then reports the outcome in a new window. Any
 * text the program writes to its error stream is shown as the result, and an empty error stream is
 * taken as success. The success path, the error-output path and the general exception path all
 * rebuild the shared easydb_en tree panel; the memory and index error paths do not.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.InputStreamReader;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class CreateDbListenerEn implements ActionListener
{
	private createdb_en createDbPanel;
	
	CreateDbListenerEn(createdb_en panel)
	{
		createDbPanel = panel;	
	}
	
	public final void actionPerformed(ActionEvent e)
	{
	      // Only an exactly empty name is rejected, so a name made only of spaces is still passed
	      // to createdb.
	      if (this.createDbPanel.nameField.getText().equals(""))
	       {
		    new ErrorDialog("Error!!!","Please enter the database name");
		    return;
	       }
	       else
		{
		  Runtime runtime = Runtime.getRuntime(); 
		  String chaine = ""; 
		   try
		    {
			// each value is passed as its own argument, and "--" ends the options so the name cannot add any
			Process process = runtime.exec(new String[] {"pgsql/bin/createdb", "-h", String.valueOf(DatabaseHelper.host), "-p", String.valueOf(DatabaseHelper.port), "-U", String.valueOf(DatabaseHelper.user), "--", createDbPanel.nameField.getText()});
			// Only the error stream is read, so what createdb writes there decides between the
			// error message and the success message below.
			BufferedReader input = new BufferedReader(new InputStreamReader(process.getErrorStream())); 
                        
			String ligne; 
			// Lines are joined with no separator, and the final readLine returns null, which
			// string concatenation appends as the four characters null.
			do
			   {
			   	ligne = input.readLine(); 
			   	chaine += ligne; 
			   }
			 	while(ligne != null);
				// drop the trailing "null" appended by the last read
				String s = chaine.substring(0, chaine.length() - 4);
				// For example, error output "createdb: error" gives chaine "createdb: errornull"
				// and s "createdb: error", which is shown as is; no error output gives chaine
				// "null" and an empty s, so the success message is shown.
				if (!s.equals(""))
				    {
				    	easydb_en.treePanel.removeAll();
				    	easydb_en.treePanel.add(new tree_en());
					JFrame frame = new JFrame();
					frame.setVisible(true);
					frame.setTitle("Result create database");
					frame.setContentPane(new JScrollPane(new MessagePanel(s)));
					frame.setSize(900,160); 
					frame.setLocation(200,100);
					frame.setIconImage(new ImageIcon("images/logo.gif").getImage());
				    }
				    else
				    {
				    	easydb_en.treePanel.removeAll();
				    	easydb_en.treePanel.add(new tree_en());
					JFrame frame = new JFrame();
					frame.setVisible(true);
					frame.setTitle("Result create database");
					frame.setContentPane(new JScrollPane(new MessagePanel("The database "+
												createDbPanel.nameField.getText()+" has been created")));
					frame.setSize(900,160); 
					frame.setLocation(200,100);
					frame.setIconImage(new ImageIcon("images/logo.gif").getImage());
				    }
		    }
		    catch(OutOfMemoryError er) 
		    {
		    	JFrame frame = new JFrame();
		    	frame.setVisible(true);
		    	frame.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
			frame.setSize(900,160); 
			frame.setLocation(200,100);
			frame.setIconImage(new ImageIcon("images/logo.gif").getImage());
		    }
		    catch(IndexOutOfBoundsException eio)
		    {
		    	JFrame frame = new JFrame();
		    	frame.setVisible(true);
		    	frame.setContentPane(new JScrollPane(new MessagePanel("Index out error. Please try again, or restart Easy database Manager")));
			frame.setSize(900,160); 
			frame.setLocation(200,100);
			frame.setIconImage(new ImageIcon("images/logo.gif").getImage());
		    }
		    catch(Exception ex)
		    {
		    	// Other exceptions, such as an IOException when exec cannot start the program,
		    	// also rebuild the tree and show the exception message.
		    	easydb_en.treePanel.removeAll();
		    	easydb_en.treePanel.add(new tree_en());
			JFrame frame = new JFrame();
			frame.setVisible(true);
			frame.setTitle("Result create database");
			frame.setContentPane(new JScrollPane(new MessagePanel(ex.getMessage())));
			frame.setSize(900,160); 
			frame.setLocation(200,100);
			frame.setIconImage(new ImageIcon("images/logo.gif").getImage());
		    }
		}
	}
}
