/*
 * Entry point and main window of the database manager. main counts the entries under pgsql/data
 * and either opens one of two setup screens or builds this frame. The constructor launches the
 * PostgreSQL server through pg_ctl under pgsql/bin, assembles the French menu bar, toolbar and
 * bordered panels, and starts a one-second timer. Whether the full interface is attached depends
 * on a trial check against DatabaseHelper dates and run counts, or on a matching key file. Several
 * panels, the toolbar, the connection status label and the connection itself are static and
 * reachable from other classes.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.ScrollPane;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.JWindow;
import javax.swing.Timer;

/**
 * Main frame; it registers itself for mouse events, but every handler is empty.
 */
public class easydb  extends JFrame implements MouseListener,MouseMotionListener  {	
	/**
	 * Shared JDBC connection for the application; it is null until another class assigns one.
	 */
	public static Connection connection=null;
	/**
	 * Secondary frame created in the constructor; only its icon is set in this class.
	 */
	public static JFrame mainFrame;
	/**
	 * The frame instance that main creates, maximizes and shows.
	 */
	private static JFrame mainWindow;
	/**
	 * Static west area; the constructor places the tree component in it.
	 */
	public static JPanel leftPanel;//Left panel
	private JPanel contentPanel;
	private JMenuBar

	menuBar;//Menu
	private JMenu databaseMenu; //Database menu
	private JMenu optionsMenu;
	private JMenu tableMenu ;//Table menu
	/**
	 * Package-visible, so reachable from ClockTitleListener, which receives this frame; dateLabel
	 * is shown in the south-east status panel.
	 */
	JLabel dateLabel;
	JLabel titleLabel;
	/**
	 * Static status label, initialised with a message naming the postgres database; other classes
	 * can replace its text.
	 */
	public static JLabel connectionLabel; //Information on the connected DB
		private static JLabel copyrightLabel;


	private JMenu helpMenu ;//Help menu
	private JMenu modifyTableMenu;//Modify table menu;
	private JMenu preferencesMenu;
	private JMenu languagesMenu;
	private JMenu remoteConnectionMenu;//Remote connection menu
	private JMenu backupMenu;//Backup menu
	//Barre outils
	static JToolBar toolBar;
	private ImageIcon toolIcon1;
	private ImageIcon toolIcon2;
	private ImageIcon toolIcon3;
		private ImageIcon toolIcon4;
		private ImageIcon toolIcon5;
		private ImageIcon toolIcon6;
		private ImageIcon toolIcon7;
		private ImageIcon toolIcon8;
	private ImageIcon toolIcon9;
	private ImageIcon toolIcon10;

	/**
	 * Fires every second; it is started in the constructor and not stopped in this class.
	 */
	private Timer clockTimer;
	private static JPanel mainPanel;//Main panel
	private static JPanel southPanel;//South panel
	static JPanel eastPanel;//East panel
	private static JPanel connectionPanel; //Connection panel
	private static JPanel copyrightPanel;
	private static JPanel datePanel; //Date panel
	private JTabbedPane homeTabs;
	private JTabbedPane dataTabs;
	private JButton createDatabaseButton;
	private JButton createTableButton;
	private JButton insertDataButton;
	private JButton updateDataButton;
	private JButton queryButton;
	private JButton deleteDatabaseButton;
	private JButton deleteTableButton;
	private JButton deleteDataButton;
	/**
	 * Captured once when the class loads, so the trial check compares that moment rather than the
	 * time the check itself runs.
	 */
	static Calendar calendar = Calendar.getInstance();
	//Constructor
	public easydb(){
		 setLayout(new BorderLayout());
		 	//starting postgres
		 Runtime runtime = Runtime.getRuntime();
		 // Runtime.exec splits the command on whitespace, tabs included, so the tabs only separate
		 // arguments; the relative pgsql paths resolve against the working directory, and exec
		 // returns without waiting for the server to come up.
		 try{
			//Commande to run postgres
			runtime.exec("pgsql/bin/pg_ctl -D pgsql/data -l \t\t\tpgsql/log.txt start");
		 }
		//Exceptions management
		//Java insufficient memory exceeded
		catch(OutOfMemoryError outMemoryException){					
			// Out-of-memory while launching is reported with a fixed French text.
			JFrame errorFrame = new JFrame();
			errorFrame.setVisible(true);					
			errorFrame.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));
			errorFrame.setSize(600,150);
			errorFrame.setLocation(400,100);
		}
		 catch(IndexOutOfBoundsException outIndexException){}
		catch(Exception exception){					
			// Any other failure to launch pg_ctl, such as an IOException when the program is not
			// found, shows the exception's message, and construction carries on.
			JFrame errorFrame = new JFrame();
			errorFrame.setVisible(true);	
			errorFrame.setTitle("");					
			errorFrame.setContentPane(new JScrollPane(new MessagePanel(exception.getMessage())));
			errorFrame.setSize(600,150);
			errorFrame.setLocation(400,100);
		 }

		DateFormat.getDateInstance(DateFormat.FULL, Locale.FRANCE);		
		dateLabel = new JLabel();
		 titleLabel =new JLabel();
		
		 connectionLabel = new JLabel("Vous êtes connecté à la base de données: postgres");
		connectionLabel.setFont(new Font("myfont",Font.BOLD,10) );
		connectionLabel.setForeground(Color.red);
		
		copyrightLabel = new JLabel("Copyright © 2009 Tous droits réservés. Reference APP : IDDN.FR.001.180010.000.R.C.2009.000.10000");
		copyrightLabel.setFont(new Font("myfont",Font.BOLD,10) );
		copyrightLabel.setForeground(Color.red);

		dateLabel.setFont(new Font("myfont",Font.BOLD,10) );
		dateLabel.setForeground(Color.red);
		titleLabel.setFont(new Font("myfont",Font.BOLD,17));
		
		titleLabel.setForeground(Color.magenta);
		// The clock listener is given this frame and is called by the timer below once every 1000
		// ms.
		ClockTitleListener clockListener = new ClockTitleListener(this);
		
		clockTimer = new Timer(1000,clockListener);
		clockTimer.start();

		mainFrame = new JFrame();

		//Creating of the menu scrollable panel
		//Creating of menu  Database menu
		 ScrollPane scrollPane = new ScrollPane();
		 
		menuBar = new JMenuBar();
		// Each top-level and nested menu is an AppMenu tied to this frame, and each entry a
		// MenuItemAction; all use the same 10-point bold font.
		databaseMenu= new AppMenu(this,"Base de données");
		databaseMenu.setFont(new Font("myfont",Font.BOLD,10) );
		//Creation d'une database "new database"
		MenuItemAction menuItemCreateDatabase = new MenuItemAction("Création d'une base de données");
		menuItemCreateDatabase.setFont(new Font("myfont",Font.BOLD,10) );
		//2 Renaming of DB
		MenuItemAction menuItemRenameDatabase = new MenuItemAction("Renommer une base de données");
		menuItemRenameDatabase.setFont(new Font("myfont",Font.BOLD,10) );
		 //3 Deleting DB
		 MenuItemAction menuItemDropDatabase = new MenuItemAction("Suppression d'une base");
		 menuItemDropDatabase.setFont(new Font("myfont",Font.BOLD,10) );
		//  4 Exporting DB
		 MenuItemAction menuItemExportDatabase = new MenuItemAction("Exporter une base de données");
		 menuItemExportDatabase.setFont(new Font("myfont",Font.BOLD,10) );
		  //  5 Importing DB
		 MenuItemAction menuItemImportDatabase = new MenuItemAction("Importer une base de données");
		 menuItemImportDatabase.setFont(new Font("myfont",Font.BOLD,10) );
			 //6 Leaving the Application 
		 MenuItemAction menuItemQuit = new MenuItemAction("Quitter");
		 menuItemQuit.setFont(new Font("myfont",Font.BOLD,10) );
		 //Addings of Database menuItems
			databaseMenu.add(menuItemCreateDatabase);
			// Items appear in the order added, create, drop, rename, export, import, quit, which
			// differs from their creation order above.
			databaseMenu.add(menuItemDropDatabase);
				databaseMenu.add(menuItemRenameDatabase);
			databaseMenu.add(menuItemExportDatabase);
				databaseMenu.add(menuItemImportDatabase);
			databaseMenu.add(menuItemQuit);

			//Addings  Options menu
		optionsMenu  = new AppMenu(this,"Options");
		optionsMenu.setFont(new Font("myfont",Font.BOLD,10) );
		
		// Preferences nests the explorer and toolbar submenus, each with a show item and a hide
		// item.
		preferencesMenu  = new AppMenu(this,"Préférences");
		preferencesMenu.setFont(new Font("myfont",Font.BOLD,10) );
		
		JMenu plugin3DMenu  = new AppMenu(this,"Plugin3D");
		plugin3DMenu.setFont(new Font("myfont",Font.BOLD,10) );
		
		JMenu databaseExplorerMenu = new AppMenu(this,"Explorateur de base de données");
		databaseExplorerMenu.setFont(new Font("myfont",Font.BOLD,10) );
			
		JMenu toolBarMenu = new AppMenu(this,"Toolbar");
		toolBarMenu.setFont(new Font("myfont",Font.BOLD,10) );
		
		MenuItemAction showPlugin3DMenuItem = new MenuItemAction("Voir plugin3D");
		showPlugin3DMenuItem.setFont(new Font("myfont",Font.BOLD,10) );
		MenuItemAction hidePlugin3DMenuItem =  new MenuItemAction("Masquer plugin3D");
		hidePlugin3DMenuItem.setFont(new Font("myfont",Font.BOLD,10) );
		
		 MenuItemAction showDatabaseExplorerMenuItem =  new MenuItemAction("Voir explorateur");
		 showDatabaseExplorerMenuItem.setFont(new Font("myfont",Font.BOLD,10) );
		 MenuItemAction hideDatabaseExplorerMenuItem =  new MenuItemAction("Masquer explorateur");
		 hideDatabaseExplorerMenuItem.setFont(new Font("myfont",Font.BOLD,10) );
		
		 MenuItemAction showToolBarMenu  = new MenuItemAction("Voir toolbar");
		 showToolBarMenu.setFont(new Font("myfont",Font.BOLD,10) );
		 MenuItemAction hideToolBarMenu =   new  MenuItemAction("Masquer toolbar");
		 hideToolBarMenu.setFont(new Font("myfont",Font.BOLD,10) );
		
		plugin3DMenu.add(showPlugin3DMenuItem);
		plugin3DMenu.add(hidePlugin3DMenuItem);
		
		databaseExplorerMenu.add(showDatabaseExplorerMenuItem);
		databaseExplorerMenu.add(hideDatabaseExplorerMenuItem);
	
		toolBarMenu.add(showToolBarMenu);
		toolBarMenu.add(hideToolBarMenu);

		preferencesMenu.add(databaseExplorerMenu );
		preferencesMenu.add(toolBarMenu);
		
		 languagesMenu  = new AppMenu(this,"Langues");
		languagesMenu.setFont(new Font("myfont",Font.BOLD,10) );
		
			MenuItemAction English   = new MenuItemAction("Anglais");
			English.setFont(new Font("myfont",Font.BOLD,10) );
			
			MenuItemAction French   = new MenuItemAction("Fran\301ais");
			French.setFont(new Font("myfont",Font.BOLD,10) );
			
			languagesMenu.add(English);
			
			
		// Options holds the preferences and language submenus.
		optionsMenu.add(preferencesMenu);
	
		optionsMenu.add(languagesMenu);

		 // Creation du menu remoteConnection_MenuItems
		 remoteConnectionMenu  =new AppMenu(this,"Connexion_distante");
		 remoteConnectionMenu.setFont(new Font("myfont",Font.BOLD,10) );
		 //1 Connecting to remote DB
		 MenuItemAction menuItemConnect = new MenuItemAction("Connecter à une BD distante");
		 menuItemConnect.setFont(new Font("myfont",Font.BOLD,10) );
		 //1 Remot DB disconnection
		 MenuItemAction menuItemDisconnect = new MenuItemAction("Déconnecter d'une BD distante");
		 menuItemDisconnect.setFont(new Font("myfont",Font.BOLD,10) );
		 MenuItemAction menuItemConfiguration =  new MenuItemAction("Configuration");
		 menuItemConfiguration.setFont(new Font("myfont",Font.BOLD,10) );
		//Addings of  menu
			remoteConnectionMenu.add(menuItemConnect);
			remoteConnectionMenu.add(menuItemDisconnect);
			remoteConnectionMenu.add(menuItemConfiguration);

		//Menu Sauvegarde menu
		backupMenu = new AppMenu(this,"Sauvegarde/Restauration");
		backupMenu.setFont(new Font("myfont",Font.BOLD,10) );
		
		MenuItemAction menuItemWholeBackup =  new MenuItemAction("Sauvegarder toutes les BD");
		menuItemWholeBackup.setFont(new Font("myfont",Font.BOLD,10) );
		
		MenuItemAction menuItemRestoreDatabase = new MenuItemAction("Restaurer une BD");
		menuItemRestoreDatabase.setFont(new Font("myfont",Font.BOLD,10) );
		//Addings of menu  
		backupMenu.add(menuItemWholeBackup);
		backupMenu.add(menuItemRestoreDatabase);

		//Menu Modifier une table
		modifyTableMenu= new AppMenu(this,"Modifier une table");
		modifyTableMenu.setFont(new Font("myfont",Font.BOLD,10) );
		//1 Adding column
		MenuItemAction menuItemAddColumn = new MenuItemAction("Ajouter un champ");
		menuItemAddColumn.setFont(new Font("myfont",Font.BOLD,10) );
		modifyTableMenu.add(menuItemAddColumn);
		//2 Renaming  column
		MenuItemAction menuItemRenameColumn =  new MenuItemAction("Renommer un champ");
		menuItemRenameColumn.setFont(new Font("myfont",Font.BOLD,10) );
		modifyTableMenu.add(menuItemRenameColumn);
		//3 Modifying  column
		MenuItemAction menuItemModifyColumn  = new MenuItemAction("Modifier un champ");
		menuItemModifyColumn.setFont(new Font("myfont",Font.BOLD,10) );
		modifyTableMenu.add(menuItemModifyColumn);
		//4 Deleting  column
		MenuItemAction menuItemDeleteColumn  = new MenuItemAction("Supprimer un champ");
		menuItemDeleteColumn.setFont(new Font("myfont",Font.BOLD,10) );
		modifyTableMenu.add(menuItemDeleteColumn);
		//5 Adding contraint
		MenuItemAction menuItemAddConstraint = new MenuItemAction("Ajouter une contrainte");
		menuItemAddConstraint.setFont(new Font("myfont",Font.BOLD,10) );
		modifyTableMenu.add(menuItemAddConstraint);
		//6 Deleting constraint
		MenuItemAction menuItemDropConstraint = new MenuItemAction("Supprimer une contrainte");
		menuItemDropConstraint.setFont(new Font("myfont",Font.BOLD,10) );
		modifyTableMenu.add(menuItemDropConstraint);
		
		//Menu table
		tableMenu  = new AppMenu(this,"Table");
		tableMenu.setFont(new Font("myfont",Font.BOLD,10) );
		//1 Creating table
		MenuItemAction menuItemCreateTable =new MenuItemAction("Création d'une table");
		menuItemCreateTable.setFont(new Font("myfont",Font.BOLD,10) );
		tableMenu.add(menuItemCreateTable);
		//2 Deleting table
		MenuItemAction menuItemDropTable =  new MenuItemAction("Suppression d'une table");
		menuItemDropTable.setFont(new Font("myfont",Font.BOLD,10) );
		tableMenu.add(menuItemDropTable);
		//3 Renaming table
		MenuItemAction menuItemRenameTable =  new MenuItemAction("Renommer une table");
		menuItemRenameTable.setFont(new Font("myfont",Font.BOLD,10) );
		tableMenu.add(menuItemRenameTable);
		//Addings of the "Modify table" menu in the " table" menu
		tableMenu.add(modifyTableMenu);

		//Menu Aide
		helpMenu = new AppMenu(this,"Aide");
		helpMenu.setFont(new Font("myfont",Font.BOLD,10) );
		
		MenuItemAction menuItemTutorial  = new MenuItemAction("Tutorial"); 
		menuItemTutorial.setFont(new Font("myfont",Font.BOLD,10) );
		helpMenu.add(menuItemTutorial);
		
		MenuItemAction menuItemSite =  new MenuItemAction("Site internet"); 
		menuItemSite.setFont(new Font("myfont",Font.BOLD,10) );
		helpMenu.add(menuItemSite);

		MenuItemAction menuItemContactUs =new MenuItemAction("Contact"); 
		menuItemContactUs.setFont(new Font("myfont",Font.BOLD,10) );
		helpMenu.add(menuItemContactUs);

		// Menu bar order from the left: database, table, remote connection, backup, help, options.
		menuBar.add(databaseMenu);
		menuBar.add(tableMenu);
		menuBar.add(remoteConnectionMenu);
		menuBar.add(backupMenu);
		menuBar.add(helpMenu);
		menuBar.add(optionsMenu);


		//Adding buttons to the toolbar icons 
		toolIcon1 =new ImageIcon("images/tool1.gif");
		
	    toolIcon2 =new ImageIcon("images/tool2.gif");

	    toolIcon3 =    new ImageIcon("images/tool3.gif");

		toolIcon4 =new ImageIcon("images/tool4.gif");

		toolIcon5 = new ImageIcon("images/tool5.gif");

		toolIcon6 =   new ImageIcon("images/tool6.gif");
		toolIcon7 =  new ImageIcon("images/tool7.gif"); 
		toolIcon8 =new ImageIcon("images/tool8.gif"); 

		toolIcon9 =   new ImageIcon("");    
		toolIcon10 = new ImageIcon(""); 
		// The same logo image serves as the icon for this frame and for mainFrame.
		ImageIcon appIcon =new ImageIcon("images/logo.gif");  
		setIconImage(appIcon.getImage());
		easydb.mainFrame.setIconImage(appIcon.getImage());
		
		// Each toolbar button is a MenuButton given this frame, an icon and a text; the listeners
		// added below also receive this frame.
		createDatabaseButton = new MenuButton(this,toolIcon1,"Création d'une base");
		createTableButton = new MenuButton(this,toolIcon2,"Création d'une table");
		insertDataButton = new MenuButton(this,toolIcon3,"Insertion de données");
		updateDataButton = new MenuButton(this,toolIcon4,"Mise à jour de \t\t\tdonnées");
		queryButton = new MenuButton(this,toolIcon5,"Interrogation d'une \t\tbase");
		deleteDatabaseButton = new MenuButton(this,toolIcon6,"Suppression d'une \t\t\tbase");
		deleteTableButton = new MenuButton(this,toolIcon7,"Suppression d'une \t\t\ttable");
		 deleteDataButton = new MenuButton(this,toolIcon8,"Suppression de \t\t\tdonnées");
		 MenuButton button9 = new MenuButton(this,toolIcon9,"");
		  MenuButton button10 = new MenuButton(this, toolIcon10,"");
		  //Click of  button toolbox for toolbox 
				//"Database creation" button
		createDatabaseButton.addActionListener(new OpenCreateDatabaseToolbarListener(this));
		//"Table creation" button
		createTableButton.addActionListener(new OpenCreateTableToolbarListener(this));
		//insertDataButton
		insertDataButton.addActionListener(new InsertMenuListener(this));
		//updateDataButton
		updateDataButton.addActionListener(new OpenUpdateDataListener(this));
		//queryButton
		queryButton.addActionListener(new OpenQueryListener(this));
		//deleteDatabaseButton
		deleteDatabaseButton.addActionListener(new DropDbOpenListener(this));
		//deleteTableButton
		deleteTableButton .addActionListener(new OpenDropTableListener(this));
		//deleteDataButton
		deleteDataButton.addActionListener(new OpenDropDataToolbarListener(this));

		// The toolbar holds the eight action buttons in the order database, table, insert, update,
		// query, then the three deletions.
		toolBar= new JToolBar("tool",JToolBar.HORIZONTAL);
		toolBar.add(createDatabaseButton);
		toolBar.add(createTableButton);
		toolBar.add(insertDataButton);
		toolBar.add(updateDataButton);
		toolBar.add(queryButton);
		toolBar.add(deleteDatabaseButton);
		toolBar.add(deleteTableButton);
		toolBar.add(deleteDataButton);

		toolBar.setBorder(BorderFactory.createEtchedBorder());

		// mainPanel, leftPanel, contentPanel, southPanel and eastPanel use BorderLayout; the three
		// status panels keep their default layout and only get etched borders.
		mainPanel = new JPanel();
		connectionPanel = new JPanel();
		connectionPanel.setBorder(BorderFactory.createEtchedBorder());
		copyrightPanel = new JPanel();
		copyrightPanel.setBorder(BorderFactory.createEtchedBorder());
		datePanel = new JPanel();
		datePanel.setBorder(BorderFactory.createEtchedBorder());
		mainPanel.setLayout(new BorderLayout());
		leftPanel=new JPanel(new BorderLayout());
		contentPanel=new JPanel(new BorderLayout());
		southPanel= new JPanel(new BorderLayout());
		eastPanel = new JPanel(new BorderLayout());

		datePanel.add(dateLabel);
		copyrightPanel.add(copyrightLabel);
		connectionPanel.add(connectionLabel);
		
		southPanel.add(datePanel,BorderLayout.EAST);
		southPanel.add(copyrightPanel,BorderLayout.CENTER);
		southPanel.add(connectionPanel,BorderLayout.WEST);
		leftPanel.setBorder(BorderFactory.createEtchedBorder());
		contentPanel.setBorder(BorderFactory.createEtchedBorder());
		southPanel.setBorder(BorderFactory.createEtchedBorder());
		eastPanel.setBorder(BorderFactory.createEtchedBorder());

				// The full interface is attached when the load time lies strictly between
				// trialStart and trialEnd and runCount is below runLimit, or when the key file
				// matches; because || short-circuits, the key file is read only if the trial test
				// fails, e.g. when runCount equals runLimit.
				if((calendar.before(DatabaseHelper.trialEnd) && calendar.after(DatabaseHelper.trialStart) && DatabaseHelper.runCount<DatabaseHelper.runLimit) || easydb.checkLicenseFile("pgsql/bin/yek")){

				setJMenuBar(menuBar);
				add(toolBar,BorderLayout.NORTH); 
				mainPanel.add(leftPanel,BorderLayout.WEST);
				mainPanel.add(contentPanel, BorderLayout.CENTER);
				mainPanel.add(eastPanel, BorderLayout.EAST);
				add(southPanel, BorderLayout.SOUTH);
			}
			else{
				// Otherwise the content pane becomes the trial_en panel in an 800 by 200 window,
				// and the menu bar, toolbar and status bar are not attached.
				setContentPane(new trial_en());
				setSize(800,200);
			}

	// Runs in both branches; JFrame.add forwards to the current content pane, so in the trial
	// branch mainPanel is placed inside the trial_en panel.
	add(mainPanel,BorderLayout.CENTER);
		// The home tab holds panel_central in the centre area, while dataTabs starts empty in the
		// east area.
		homeTabs = new JTabbedPane();
		dataTabs = new JTabbedPane();
		homeTabs.add("Home",new panel_central());
		
		// The tree is placed in the west panel, inside scroll panes.
		leftPanel.add(new JScrollPane(new JScrollPane(new tree())));
		contentPanel.add(homeTabs);
		eastPanel.add(dataTabs);

		// Closing this frame ends the JVM.
		setDefaultCloseOperation(EXIT_ON_CLOSE) ;
		addMouseListener(this);
		addMouseMotionListener(this);

	}
	
	/**
	 * The two listener interfaces require these mouse handlers, and each one does nothing.
	 */
	public void mouseClicked(MouseEvent event){}
//Code  mouse motion listener
	public void mouseEntered(MouseEvent event){
		
		}
		public void mouseExited(MouseEvent event){
				}
	public void mouseReleased(MouseEvent event){
		 }	
	public void mousePressed(MouseEvent event){}
		public void mouseMoved(MouseEvent event){}
	public void mouseDragged(MouseEvent event){}

//Removing whitespace
 public static String removeSpaces(String chaine)
 {
   // Copies every character except the plain space, so "a b\tc" becomes "ab\tc"; tabs and other
   // whitespace stay, and a null argument throws on length().
   String spacelessString = "";

   for (int i=0; i<chaine.length(); i++) {
 	  
	 // substring(i, i+1) is the single character at position i.
	 if (chaine.substring(i, i+1).equals(" ") == false) {
       spacelessString += chaine.substring(i, i+1);

     }
   }
  return spacelessString;
 }
 //Counting the entries of a directory
 private static  int countFiles(String path){
	 // The path must name an existing directory: list() returns null otherwise, and length then
	 // throws NullPointerException.
	 File fileDir = new File(path);
	// Counts every direct entry, files and subdirectories alike, without recursing.
	return fileDir.list().length; 
 }
 //Checking license file
 public static boolean checkLicenseFile(String path){
	 // Starts false, so any failure below leaves the result false.
	 boolean valid=false;
	//Read file
		try{
		BufferedReader licenseReader = new BufferedReader(new FileReader(path));
		// Only the first line is compared; an empty file gives null, which matches no key because
		// equals(null) is false.
		String key = licenseReader.readLine();
		// Every key is checked with no early exit; one match is enough to set valid.
		for(int i=0;i<DatabaseHelper.keys.length;i++){
			if(DatabaseHelper.keys[i].equals(key)){
				valid =true;
			}
		}	
		}
		catch(IOException ioException){
			// A missing or unreadable file (FileNotFoundException is an IOException) shows its
			// message in a window, and the method returns false.
			JFrame errorFrame = new JFrame();
			errorFrame.setVisible(true);	
			errorFrame.setTitle("");					
			errorFrame.setContentPane(new JScrollPane(new MessagePanel(ioException.getMessage())));

			errorFrame.setSize(600,150);
			errorFrame.setLocation(400,100);	
		}
		catch(OutOfMemoryError outMemoryException){	
			JFrame errorFrame = new JFrame();
			errorFrame.setVisible(true);					
			errorFrame.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));
			errorFrame.setSize(600,150);
			errorFrame.setLocation(400,100);	
		}
		catch(IndexOutOfBoundsException outIndexException){}
		
			return valid;
 }
 	//Main method
	public static void main(String[] args){
		  // The entry count of pgsql/data picks the screen: 12 or more launches the main window, 5
		  // opens config_finish_en, and 0 opens config_en; the directory is listed a second time
		  // for the second test.
		  if(countFiles("pgsql/data")>=12){
			// The flash window is created before the constructor runs and hidden once it returns,
			// so it covers the pg_ctl launch and the window building.
			JWindow flash = new flash();	 			
			mainWindow = new easydb();
			flash.setVisible(false);
			// The frame is maximized before it is made visible.
			mainWindow.setExtendedState(Frame.MAXIMIZED_BOTH);
			mainWindow.setVisible(true); 
		}
		
		else if(countFiles("pgsql/data")>=1){
				new config_finish_en();
		}
		else{
						new config_en();
		}
	}

	
  
 }
