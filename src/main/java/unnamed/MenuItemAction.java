/*
 * Dispatches the application's menu commands by reacting to a mouse press on a menu item and
 * comparing the item's label text against a fixed set of strings. Most labels replace the content
 * pane of the shared easydb.mainFrame with a fresh panel, then resize, retitle, show and place
 * that frame. Other labels toggle shared panels, start external commands, open the English frame,
 * reset the connection settings held in DatabaseHelper, or dump every listed database to files.
 * Because the label is the only selector, each string tested here must match the menu text
 * exactly, accents included.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;

public final class  MenuItemAction extends JMenuItem implements MouseListener {	
	/**
	 * Text given at construction and never changed; mousePressed compares it against every command
	 * string.
	 */
	private String label;
	
	public MenuItemAction(String label1) {
		super(label1);
		label = label1;
		// The item listens to its own mouse events, so commands fire from mousePressed rather than
		// from an ActionListener.
		this.addMouseListener(this);
	}
	
	/**
	 * Left empty because MouseListener requires it; hover does nothing.
	 */
	public final void mouseExited(MouseEvent e) {
	}
	
	public final void mouseEntered(MouseEvent e) {
	}
	
	/**
	 * Restores the arrow cursor that mousePressed replaced with the wait cursor, including in
	 * branches that never reset it themselves.
	 */
	public final void mouseReleased(MouseEvent e) {
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	
	public final void mousePressed(MouseEvent e) {
		
		// The wait cursor stays up until the branch below or mouseReleased resets it.
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
				
		if (label.equals("Création d'une base de données")) {
			// Each click builds a new panel instance, so no form state carries over from one
			// opening to the next.
			easydb.mainFrame.setContentPane((new createdb()));
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			easydb.mainFrame.setSize(500, 160);
			easydb.mainFrame.setTitle(label);
			easydb.mainFrame.setVisible(true);
			easydb.mainFrame.setLocation(400, 100);
		}
		
		
		else if (label.equals("Création d'une table")) {
			easydb.mainFrame.setContentPane((new create_table()));
			easydb.mainFrame.setSize(500, 220);
			easydb.mainFrame.setTitle(label);
			easydb.mainFrame.setVisible(true);
			easydb.mainFrame.setLocation(400, 100);
		}
		
		else if (label. equals ("Insertion de données")) {
			easydb.mainFrame.setContentPane((new insert()));
			easydb.mainFrame.setSize(500, 170);
			easydb.mainFrame.setTitle(label);
			easydb.mainFrame.setVisible(true);
			easydb.mainFrame.setLocation(400, 100);	
		}
		
		else if (label. equals ("Mise à jour de données")) {
			easydb.mainFrame.setContentPane((new update()));
			easydb.mainFrame.setSize(500, 170);
			easydb.mainFrame.setTitle(label);
			easydb.mainFrame.setVisible(true);
			easydb.mainFrame.setLocation(400, 100);
		}
		
		else if (label. equals ("Interrogation d'une base")) {
			easydb.mainFrame.setContentPane((new requete()));
			easydb.mainFrame.setSize(500, 170);
			easydb.mainFrame.setTitle(label);
			easydb.mainFrame.setVisible(true);
			easydb.mainFrame.setLocation(400, 100);
		}

		
		else if (label.equals("Suppression d'une base")) {
			easydb.mainFrame.setContentPane((new dropdb()));
			easydb.mainFrame.setSize(500, 160);
			easydb.mainFrame.setTitle(label);
			easydb.mainFrame.setVisible(true);
			easydb.mainFrame.setLocation(400, 100);
		}
		
		else if (label. equals ("Suppression d'une table")) {
			easydb.mainFrame.setContentPane((new drop_table()));
			easydb.mainFrame.setSize(500, 170);
			easydb.mainFrame.setTitle(label);
			easydb.mainFrame.setVisible(true);
			easydb.mainFrame.setLocation(400, 100);
		}
		
		else if (label. equals ("Suppression de données")) {
			easydb.mainFrame.setContentPane((new drop_data()));
			easydb.mainFrame.setSize(500, 170);
			easydb.mainFrame.setTitle(label);
			easydb.mainFrame.setVisible(true);
			easydb.mainFrame.setLocation(400, 100);
		}
		
		else if (label.equals("Exporter une base de données")) {
			easydb.mainFrame.setContentPane((new export_db()));
			easydb.mainFrame.setSize(500, 160);
			easydb.mainFrame.setTitle(label);
			easydb.mainFrame.setVisible(true);
			easydb.mainFrame.setLocation(400, 100);
		}

		else if (label.equals("Importer une base de données")) {
			easydb.mainFrame.setContentPane((new import_db()));
			// Import gets the widest frame (600 by 190); the other forms use 500 wide and a height
			// of 160 to 300.
			easydb.mainFrame.setSize(600, 190);
			easydb.mainFrame.setTitle(label);
			easydb.mainFrame.setVisible(true);
			easydb.mainFrame.setLocation(400, 100);
		}
		
		else if (label.equals("Renommer une base de données")) {
			easydb.mainFrame.setContentPane((new rename_db()));
			easydb.mainFrame.setSize(500, 160);
			easydb.mainFrame.setTitle(label);
			easydb.mainFrame.setVisible(true);
			easydb.mainFrame.setLocation(400, 100);
		}
			
		else if (label.equals("Quitter")) {
			// Ends the JVM with status 0 straight away; open frames are not disposed first.
			System.exit(0);
		}
		
		else if (label.equals("Renommer une table")) {
			easydb.mainFrame.setContentPane((new rename_table()));
			easydb.mainFrame.setSize(500, 190);
			easydb.mainFrame.setTitle(label);
			easydb.mainFrame.setVisible(true);
			easydb.mainFrame.setLocation(400, 100);
		}
		
		else if (label.equals("Ajouter un champ")) {
			easydb.mainFrame.setContentPane((new add_column()));
			easydb.mainFrame.setSize(500, 300);
			easydb.mainFrame.setTitle(label);
			easydb.mainFrame.setVisible(true);
			easydb.mainFrame.setLocation(400, 100);
		}
		
		else if (label.equals("Modifier un champ")) {
			easydb.mainFrame.setContentPane((new modify_column()));
			easydb.mainFrame.setSize(500, 300);
			easydb.mainFrame.setTitle(label);
			easydb.mainFrame.setVisible(true);
			easydb.mainFrame.setLocation(400, 100);
		}
		
		else if (label.equals("Renommer un champ")) {
			easydb.mainFrame.setContentPane((new rename_column()));
			easydb.mainFrame.setSize(500, 300);
			easydb.mainFrame.setTitle(label);
			easydb.mainFrame.setVisible(true);
			easydb.mainFrame.setLocation(400, 100);
		}
		
		else if (label.equals("Ajouter une contrainte")) {
			easydb.mainFrame.setContentPane((new add_constraint()));
			easydb.mainFrame.setSize(500, 170);
			easydb.mainFrame.setTitle(label);
			easydb.mainFrame.setVisible(true);
			easydb.mainFrame.setLocation(400, 100);
		}
		
		else if (label.equals("Supprimer une contrainte")) {
			easydb.mainFrame.setContentPane((new drop_constraint()));
			easydb.mainFrame.setSize(500, 170);
			easydb.mainFrame.setTitle(label);
			easydb.mainFrame.setVisible(true);
			easydb.mainFrame.setLocation(400, 100);
		}
		
		else if (label.equals("Supprimer un champ")) {
			easydb.mainFrame.setContentPane((new drop_column()));
			easydb.mainFrame.setSize(500, 300);
			easydb.mainFrame.setTitle(label);
			easydb.mainFrame.setVisible(true);
			easydb.mainFrame.setLocation(400, 100);
		}
		
		else if (label.equals("Voir plugin3D")) {
			// The six view entries work in pairs, each pair showing or hiding one shared
			// component: eastPanel, leftPanel or toolBar.
			easydb.eastPanel.setVisible(true);
		}
		
		else if (label.equals("Masquer plugin3D")) {
			easydb.eastPanel.setVisible(false);
		}
		
		else if (label.equals("Voir explorateur")) {
			easydb.leftPanel.setVisible(true);
		}
		
		else if (label.equals("Masquer explorateur")) {
			easydb.leftPanel.setVisible(false);
		}
		
		else if (label.equals("Voir toolbar")) {
			easydb.toolBar.setVisible(true);
		}
		
		else if (label.equals("Masquer toolbar")) {
			easydb.toolBar.setVisible(false);
		}
		
		else if ( label.equals("Tutorial")) {
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			Runtime runtime = Runtime.getRuntime();	
			try {
				// Runtime.exec splits this single string on whitespace, and the relative path
				// resolves against the process's working directory. Only a failure to start the
				// command throws, and the catch below reports it.
				runtime.exec("open doc/tutorial.html");
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
			catch (Exception exception) {
				// Errors go to a separate ResultFrame holding the exception message in a scrolling
				// MessagePanel, so the main frame keeps its current content.
				JFrame frame = new ResultFrame();
				frame.setVisible(true);
				frame.setContentPane(new JScrollPane(new MessagePanel(exception.getMessage())));
				frame.setSize(600, 150);
				frame.setLocation(400, 100);
				
			}
		}
		
		else if ( label.equals("Contact")) {
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			Runtime runtime = Runtime.getRuntime();	
			try {
				runtime.exec("open doc/contact.html");
			}
			catch (Exception exception) {
				JFrame frame = new ResultFrame();
				frame.setVisible(true);
				frame.setContentPane(new JScrollPane(new MessagePanel(exception.getMessage())));
				frame.setSize(600, 150);
				frame.setLocation(400, 100);
				
			}
		}
		
		else if ( label.equals("Site internet")) {
			
			Runtime runtime = Runtime.getRuntime();	
			try {
				runtime.exec("open http://www.product-home.example");
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
			
			catch (OutOfMemoryError error) {
				// OutOfMemoryError is an Error rather than an Exception, so it needs its own catch
				// to reach this message.
				JFrame messageFrame = new JFrame();
				messageFrame.setVisible(true);
				messageFrame.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));
				messageFrame.setSize(600, 150);
				messageFrame.setLocation(400, 100);
			}
			catch ( IndexOutOfBoundsException indexOutOfBoundsException) {
			}
			catch (Exception exception) {
				JFrame frame = new ResultFrame();
				frame.setVisible(true);
				frame.setContentPane(new JScrollPane(new MessagePanel(exception.getMessage())));
				frame.setSize(600, 150);
				frame.setLocation(400, 100);
				
			}
		}
		
		else if (label.equals("Anglais")) {
			// Replaces the static easydb_en.mainFrame with a new maximized instance, then hides
			// easydb_en.dialogFrame.
			easydb_en.mainFrame = new easydb_en();
			easydb_en.mainFrame.setVisible(true);
			easydb_en.mainFrame.setExtendedState(Frame.MAXIMIZED_BOTH);
			easydb_en.dialogFrame.setVisible(false);
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
		
		else if (label.equals("Connecter à une BD distante")) {
			easydb.mainFrame.setContentPane((new distant_connect()));
			easydb.mainFrame.setSize(500, 250);
			easydb.mainFrame.setTitle(label);
			easydb.mainFrame.setVisible(true);
			easydb.mainFrame.setLocation(400, 100);
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
		
		else if (label.equals("Déconnecter d'une BD distante")) {
				// Resets the DatabaseHelper connection fields to local values, and later
				// DatabaseHelper calls read these statics.
				DatabaseHelper.host = "127.0.0.1";
				DatabaseHelper.port = "5432";
				DatabaseHelper.user = "postgres";
				DatabaseHelper.password = "";
				
				// The explorer is rebuilt from a fresh tree; revalidate makes the layout pick up
				// the replaced child.
				easydb.leftPanel.removeAll();
				easydb.leftPanel.add(new JScrollPane(new tree()));
				easydb.leftPanel.revalidate();

		}
		
		else if (label.equals("Configuration")) {
			// Configuration and restore open in easydb_en.childFrame, not in easydb.mainFrame.
			easydb_en.childFrame.setContentPane((new HostAddressPanel()));
			easydb_en.childFrame.setSize(800, 150);
			easydb_en.childFrame.setTitle(label);
			easydb_en.childFrame.setVisible(true);
			easydb_en.childFrame.setLocation(400, 100);
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
		
		else if (label.equals("Sauvegarder toutes les BD")) {
			Runtime runtime = Runtime.getRuntime();
			// The count comes from one listing, and each index is then looked up in a fresh
			// listing, so the two must agree for names to line up.
			int length = DatabaseHelper.listDatabases(DatabaseHelper.host,DatabaseHelper.port).toArray().length;
			// One frame is shared by every iteration, so each database's outcome replaces the
			// message shown for the one before.
			JFrame frame = new JFrame();
			frame.setIconImage((new ImageIcon("images/logo.gif")).getImage());
			// Collects the names of successful dumps, each preceded by a space; after dumping "a"
			// and then "b" it reads " a b".
			String databases =	"";
			for (int i=0; i < length; i++) {
				String errorOutput ="";
				// The name goes through easydb.removeSpaces before it serves as both the pg_dump
				// argument and the output file name.
				String databaseName = easydb.removeSpaces(DatabaseHelper.listDatabases(DatabaseHelper.host,DatabaseHelper.port).toArray()[i].toString());
				try {
					// The --column-inserts option makes pg_dump write INSERT statements that name
					// their columns.
					Process process = runtime.exec("pgsql/bin/pg_dump -h "+DatabaseHelper.host+" -p "+DatabaseHelper.port+" -U "+DatabaseHelper.user+" --column-inserts "+databaseName);
					// stderr is read only after stdout has reached end of stream.
					BufferedReader buffer = new BufferedReader(new InputStreamReader(process.getErrorStream()));
					InputStream input = process.getInputStream();
					File file = new File("save/"+databaseName);
					// The file under save/ is named after the database, and FileOutputStream
					// truncates any existing file of that name.
					FileOutputStream output = new FileOutputStream(file);
					byte[] container = new byte[1000];
					int count;
					// Copies up to 1000 bytes per read until read returns -1; count keeps a short
					// last chunk from writing stale bytes.
					while ((count=input.read(container))!=-1) {
						output.write(container, 0, count);
					}
					output.close();
					input.close();
					String line;
					// The do-while also appends the final null, which string concatenation turns
					// into the text "null".
					do {
						line = buffer.readLine();	
						errorOutput = errorOutput+line;
					}
					while (line != null);
					buffer.close();
					// strip the trailing "null" appended by the last readLine
					String errorText = errorOutput.substring(0,errorOutput.length()-4) ;
					// With no stderr, errorOutput is "null", length 4, and the substring is "", so
					// the dump counts as a success. Stderr of "x" gives "xnull", and "x" is shown
					// under the Info title. Several lines are joined with no separator.
					if (!errorText.equals("")) {
						frame.setVisible(true);
						frame.setTitle("Info");
						frame.setContentPane(new JScrollPane(new MessagePanel(errorText)));
						frame.setSize(900, 160);
						frame.setLocation(200, 100);
					}
					else {
						// Only dumps with empty stderr are added to the list of saved databases.
						databases = databases+" "+databaseName;
						frame.setVisible(true);
						frame.setTitle("Résultat de sauvegarde des DB");
						frame.setContentPane(new JScrollPane(new MessagePanel("Les bases de données "+databases+" ont été sauvegardées")));
						frame.setSize(900, 160);
						frame.setLocation(200, 100);
					}
						
				}
				catch (OutOfMemoryError error) {
					// The out-of-memory message goes into the same shared frame, and the loop
					// moves on to the next database.
					frame.setVisible(true);
					frame.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));
					frame.setSize(900, 160);
					frame.setLocation(200, 100);
				}
				catch ( IndexOutOfBoundsException indexOutOfBoundsException) {
				}
				
				catch (Exception exception) {
					// Any other exception, such as a process that cannot start or a file that
					// cannot be created, shows its message under the result title.
					frame.setVisible(true);
					frame.setTitle("Résultat de sauvegarde des DB");
					frame.setContentPane(new JScrollPane(new MessagePanel(exception.getMessage())));
					frame.setSize(900, 160);
					frame.setLocation(200, 100);
				}
			}
		}
		
		else if (label.equals("Restaurer une BD")) {
			// Restore builds a new restore_db panel in the child frame, so each opening starts
			// blank.
			easydb_en.childFrame.setContentPane((new restore_db()));
			easydb_en.childFrame.setSize(500, 160);
			easydb_en.childFrame.setTitle(label);
			easydb_en.childFrame.setVisible(true);
			easydb_en.childFrame.setLocation(400, 100);
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}
			
	/**
	 * Clicks are ignored because all work happens on press; handling both would run each command
	 * twice.
	 */
	public final void  mouseClicked(MouseEvent events) {
	}
}
