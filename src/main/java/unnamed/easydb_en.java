package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.ScrollPane;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.util.Calendar;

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
*easydb_en.java<br /><br />
*
*MAIN FRAME (ENGLISH VERSION). IT CONTAINS THE MAIN MENU BAR, THE TOOL BAR, THE DATABASE TREE
*AND THE STATUS BAR.
*/

public class easydb_en extends JFrame implements MouseListener,MouseMotionListener{
	
	/**The connection variable.*/
	public static Connection connection=null;
	/**Secondary frame sharing the application icon.*/
	
	public static JFrame childFrame;
	/**Shared frame reference.*/
	
	public static JFrame dialogFrame;
	/**The main frame.*/
	
	public static JFrame mainFrame;
	/**The panel holding the database tree.*/
	public static JPanel treePanel;
	/**The central content panel.*/
	private JPanel contentPanel; // CONTENT  PANEL
	/**The menu bar.*/
	private JMenuBar menuBar;
	/**The database menu.*/
	private JMenu databaseMenu;
	/**The options menu.*/
	private JMenu optionsMenu;
	/**The table menu.*/
	private JMenu tableMenu;
	/**The status bar east label.*/
	JLabel timeLabel;
	/**The title label.*/
	JLabel titleLabel;
	/**The status bar database label.*/
	public static JLabel dbLabel;
	/**The status bar copyright label.*/
	private static JLabel copyrightLabel;
	/**The image icon reference.*/
	private ImageIcon createDbIcon;
	/**Timer.*/
	private Timer clockTimer;
	/**The main panel.*/
	private static JPanel mainPanel;
	/**The status bar panel.*/
	private static JPanel statusPanel;
	/**The right side  panel.*/
	static JPanel eastPanel;
	/**The panel holding the database label.*/
	private static JPanel dbLabelPanel;
	/**The panel holding the copyright label.*/
	private static JPanel copyrightPanel;
	/**The panel holding the east status label.*/
	private static JPanel timePanel;

	/**The help menu.*/
	private JMenu helpMenu;
	/**The modify table menu.*/
	private JMenu modifyTableMenu;
	/**The preferences menu.*/
	private JMenu preferencesMenu;
	/**The languages menu.*/
	private JMenu languagesMenu;
	/**The remote connection menu.*/
	private JMenu remoteMenu;
	/**The save/restore menu.*/
	private JMenu saveRestoreMenu;

	/**The main tool bar.*/
	static JToolBar toolBar;
	/**Tool bar image icon reference.*/
	private ImageIcon createTableIcon;
	/**Tool bar image icon reference.*/
	private ImageIcon insertIcon;
	/**Tool bar image icon reference.*/
	private ImageIcon updateIcon;
	/**Tool bar image icon reference.*/
	private ImageIcon requestIcon;
	/**Tool bar image icon reference.*/
	private ImageIcon dropDbIcon;
	/**Tool bar image icon reference.*/
	private ImageIcon dropTableIcon;
	/**Tool bar image icon reference.*/
	private ImageIcon dropDataIcon;
	/**Tool bar empty image icon reference.*/
	private ImageIcon blankIconOne;
	/**Tool bar empty image icon reference.*/
	private ImageIcon blankIconTwo;
	/**Home tabbed pane support.*/
	private JTabbedPane homeTabs;
	/**Right side tabbed pane support.*/
	private JTabbedPane rightTabs;
	/**Tool bar create db button reference.*/
	private JButton createDbButton;
	/**Tool bar create table button reference.*/
	private JButton createTableButton;
	/**Tool bar insert data  button reference.*/
	private JButton insertButton;
	/**Tool bar update data  button reference.*/
	private JButton updateButton;
	/**Tool bar request  button reference.*/
	private JButton requestButton;
	/**Tool bar drop db  button reference.*/
	private JButton dropDbButton;
	/**Tool bar drop table  button reference.*/
	private JButton dropTableButton;
	/**Tool bar delete data button reference.*/
	private JButton dropDataButton;
	
	/**Date support.*/
	static Calendar today=Calendar.getInstance();

    /**
    *The constructor starts the local PostgreSQL server.<br />
    *The constructor checks the trial period or the license.<br />
    *The constructor builds the user interface.
    *The constructor attaches all the action listeners.
    */

	public easydb_en(){
		
		// The settings object is created before the first read of DatabaseHelper fields below;
		// the instance itself is not used again in this constructor.
		DatabaseHelper initializer=new DatabaseHelper();
		setLayout (new BorderLayout());

		Runtime rt=Runtime.getRuntime();

		try{

				// Runtime.exec(String) splits the command on whitespace, tabs included, so this
				// runs pg_ctl -D pgsql/data -l pgsql/log.txt start. Paths resolve against the
				// working directory. The returned process is not waited on, so the server may
				// still be starting when the interface is built.
				rt.exec("pgsql/bin/pg_ctl -D pgsql/data -l "+

					"\t\t\tpgsql/log.txt start");

		}

		catch(OutOfMemoryError oome){
			// The constructor goes on after a launch failure, so the frame is still built and the
			// error shows in a separate window.
			JFrame mf=new JFrame();
			mf.setVisible(true);
			mf.setContentPane(new JScrollPane (new MessagePanel("Insufficient java memory")));
			mf.setSize(600,150);
			mf.setLocation(400,100);
		}
		
		catch(IndexOutOfBoundsException paramErr){}

		catch(Exception paramErr){

			// Any other failure of exec, such as an IOException when pg_ctl cannot be found, shows
			// its message in a separate window.
			JFrame mf=new JFrame();
			mf.setVisible(true);
			mf.setTitle("");
			mf.setContentPane(new JScrollPane (new MessagePanel(paramErr.getMessage())));
			mf.setSize(600,150);
			mf.setLocation(400,100);
		}


		timeLabel=new JLabel();
		titleLabel=new JLabel();
		

		// STATUS BAR LABEL
		dbLabel=new JLabel("Current connected database : postgres");
		// Font falls back to the Dialog family when the given name is not found; the style and
		// size still apply.
		dbLabel.setFont(new Font ("myfont",Font.BOLD,10));
		dbLabel.setForeground(Color.red);

		copyrightLabel=new JLabel("Copyright © 2009 All rights reserved. "+
		"Reference APP : IDDN.FR.001.180010.000.R.C.2009.000.10000");
		copyrightLabel.setFont(new Font ("myfont",Font.BOLD,10));
		copyrightLabel.setForeground(Color.red);

		timeLabel.setFont(new Font ("myfont",Font.BOLD,10));
		timeLabel.setForeground(Color.red);

		titleLabel.setFont(new Font ("myfont",Font.BOLD,17));
		titleLabel.setForeground(Color.magenta);
		
		//UPDATER LISTENER
		StatusUpdateListener updater=new StatusUpdateListener(this);
		
		// Fires the listener every 1000 ms on the event dispatch thread, with this frame as its
		// target. Nothing in this class stops it.
		clockTimer = new Timer(1000, updater);
		clockTimer.start();

		// The static childFrame stays null until a main frame has been constructed; its icon is
		// set from the logo below.
		childFrame=new JFrame();

			
		// While this constructor runs, mainFrame points to a blank frame. main() replaces it with
		// this frame only after the constructor returns.
		mainFrame=new JFrame();
		
		ScrollPane scp=new ScrollPane();



		// BUILDING THE MENU BAR
		menuBar=new JMenuBar();
		
			// database MENU
			databaseMenu=new AppMenu(this,"Database");
			databaseMenu.setFont(new Font ("myfont",Font.BOLD,10));
			MenuCommandItem createDatabaseItem=new MenuCommandItem("Create database");
			createDatabaseItem.setFont(new Font ("myfont",Font.BOLD,10));

			MenuCommandItem renameDatabaseItem=new MenuCommandItem("Rename database");
			renameDatabaseItem.setFont(new Font ("myfont",Font.BOLD,10));

			MenuCommandItem dropDatabaseItem=new MenuCommandItem("Drop database");
			dropDatabaseItem.setFont(new Font ("myfont",Font.BOLD,10));

			MenuCommandItem exportDatabaseItem=new MenuCommandItem("Export database");
			exportDatabaseItem.setFont(new Font ("myfont",Font.BOLD,10));

			MenuCommandItem importDatabaseItem=new MenuCommandItem("Import database");
			importDatabaseItem.setFont(new Font ("myfont",Font.BOLD,10));

			MenuCommandItem exitItem=new MenuCommandItem("Exit");
			exitItem.setFont(new Font ("myfont",Font.BOLD,10));

			// Menu entries appear in the order they are added, not the order they were created, so
			// Drop comes before Rename.
			databaseMenu.add(createDatabaseItem);
			databaseMenu.add(dropDatabaseItem);
			databaseMenu.add(renameDatabaseItem);
			databaseMenu.add(exportDatabaseItem);
			databaseMenu.add(importDatabaseItem);
			databaseMenu.add(exitItem);

			// Options MENU
			optionsMenu=new AppMenu(this,"Options");
			optionsMenu.setFont(new Font ("myfont",Font.BOLD,10));

			preferencesMenu=new AppMenu(this,"Preferences");
			preferencesMenu.setFont(new Font ("myfont",Font.BOLD,10));
			
				
			JMenu plugin3DMenu=new AppMenu(this,"Plugin3D");
			plugin3DMenu.setFont(new Font ("myfont",Font.BOLD,10));

			JMenu databaseExplorerMenu=new AppMenu(this,"Database explorer");
			databaseExplorerMenu.setFont(new Font ("myfont",Font.BOLD,10));

			JMenu toolbarMenu=new AppMenu(this,"Toolbar");
			toolbarMenu.setFont(new Font ("myfont",Font.BOLD,10));

			// plugin3D items
			MenuCommandItem viewPlugin3DItem=new MenuCommandItem("View plugin3D");
			viewPlugin3DItem.setFont(new Font ("myfont",Font.BOLD,10));

			MenuCommandItem maskPlugin3DItem=new MenuCommandItem("Mask plugin3D");
			maskPlugin3DItem.setFont(new Font ("myfont",Font.BOLD,10));

			// database explorer items
			MenuCommandItem viewExplorerItem=new MenuCommandItem("View database explorer");
			viewExplorerItem.setFont(new Font ("myfont",Font.BOLD,10));

			MenuCommandItem maskExplorerItem=new MenuCommandItem("Mask database explorer");
			maskExplorerItem.setFont(new Font ("myfont",Font.BOLD,10));

			// toolbar items
			MenuCommandItem viewToolbarItem=new MenuCommandItem("View toolbar");
			viewToolbarItem.setFont(new Font ("myfont",Font.BOLD,10));

			MenuCommandItem maskToolbarItem=new MenuCommandItem("Mask toolbar");
			maskToolbarItem.setFont(new Font ("myfont",Font.BOLD,10));

			plugin3DMenu.add(viewPlugin3DItem);
			plugin3DMenu.add(maskPlugin3DItem);

			databaseExplorerMenu.add(viewExplorerItem);
			databaseExplorerMenu.add(maskExplorerItem);

			toolbarMenu.add(viewToolbarItem);
			toolbarMenu.add(maskToolbarItem);

			preferencesMenu.add(databaseExplorerMenu);
			preferencesMenu.add(toolbarMenu);

			languagesMenu=new AppMenu(this,"Languages");
			languagesMenu.setFont(new Font ("myfont",Font.BOLD,10));

			MenuCommandItem englishItem=new MenuCommandItem("English");
			englishItem.setFont(new Font ("myfont",Font.BOLD,10));

			MenuCommandItem frenchItem=new MenuCommandItem("French");
			frenchItem.setFont(new Font ("myfont",Font.BOLD,10));

			languagesMenu.add(frenchItem);

			optionsMenu.add(preferencesMenu);
			optionsMenu.add(languagesMenu);

			//REMOTE CONNECTIONS MENU
			remoteMenu=new AppMenu(this,"Remote_connexion");
			remoteMenu.setFont(new Font ("myfont",Font.BOLD,10));

			MenuCommandItem connectRemoteItem=new MenuCommandItem("Connect to a remote DB");
			connectRemoteItem.setFont(new Font ("myfont",Font.BOLD,10));

			MenuCommandItem disconnectRemoteItem=new MenuCommandItem("Disconnect to a remote DB");
			disconnectRemoteItem.setFont(new Font ("myfont",Font.BOLD,10));

			MenuCommandItem configurationItem=new MenuCommandItem("Configuration");
			configurationItem.setFont(new Font ("myfont",Font.BOLD,10));

			remoteMenu.add(connectRemoteItem);
			remoteMenu.add(disconnectRemoteItem);
			remoteMenu.add(configurationItem);

			//SAVE/RESTORE MENU
			saveRestoreMenu=new AppMenu(this,"Save/Restore");
			saveRestoreMenu.setFont(new Font ("myfont",Font.BOLD,10));

			MenuCommandItem saveAllItem=new MenuCommandItem("Save all databases");
			saveAllItem.setFont(new Font ("myfont",Font.BOLD,10));

			MenuCommandItem restoreItem=new MenuCommandItem("Restore database");
			restoreItem.setFont(new Font ("myfont",Font.BOLD,10));

			saveRestoreMenu.add(saveAllItem);
			saveRestoreMenu.add(restoreItem);


			// MODIFY TABLE MENU
			modifyTableMenu=new AppMenu(this,"Modify table");
			modifyTableMenu.setFont(new Font ("myfont",Font.BOLD,10));

			//add column
			MenuCommandItem addColumnItem=new MenuCommandItem("Add column");
			addColumnItem.setFont(new Font ("myfont",Font.BOLD,10));

			modifyTableMenu.add(addColumnItem);

			//change column name
			MenuCommandItem renameColumnItem=new MenuCommandItem("Rename column");
			renameColumnItem.setFont(new Font ("myfont",Font.BOLD,10));

			modifyTableMenu.add(renameColumnItem);

			//change column type
			MenuCommandItem modifyColumnTypeItem=new MenuCommandItem("Modify column type");
			modifyColumnTypeItem.setFont(new Font ("myfont",Font.BOLD,10));

			modifyTableMenu.add(modifyColumnTypeItem);

			//drop column
			MenuCommandItem dropColumnItem=new MenuCommandItem("Drop column");
			dropColumnItem.setFont(new Font ("myfont",Font.BOLD,10));

			modifyTableMenu.add(dropColumnItem);

			//add constraint
			MenuCommandItem addConstraintItem=new MenuCommandItem("Add constraint");
			addConstraintItem.setFont(new Font ("myfont",Font.BOLD,10));

			modifyTableMenu.add(addConstraintItem);

			//drop constraint
			MenuCommandItem dropConstraintItem=new MenuCommandItem("Drop constraint");
			dropConstraintItem.setFont(new Font ("myfont",Font.BOLD,10));

			modifyTableMenu.add(dropConstraintItem);

		// TABLE MENU
		tableMenu=new AppMenu(this,"Table");
		tableMenu.setFont(new Font ("myfont",Font.BOLD,10));

			MenuCommandItem createTableItem=new MenuCommandItem("Create table");
			createTableItem.setFont(new Font ("myfont",Font.BOLD,10));

			tableMenu.add(createTableItem);

			MenuCommandItem dropTableItem=new MenuCommandItem("Drop table");
			dropTableItem.setFont(new Font ("myfont",Font.BOLD,10));

			tableMenu.add(dropTableItem);

			MenuCommandItem renameTableItem=new MenuCommandItem("Rename table");
			renameTableItem.setFont(new Font ("myfont",Font.BOLD,10));

			tableMenu.add(renameTableItem);

			// Modify table becomes a submenu at the bottom of the Table menu.
			tableMenu.add(modifyTableMenu);

		helpMenu=new AppMenu(this,"Help");
		helpMenu.setFont(new Font ("myfont",Font.BOLD,10));

			MenuCommandItem tutorialItem=new  MenuCommandItem("Tutorial");
			tutorialItem.setFont(new Font ("myfont",Font.BOLD,10));

			helpMenu.add(tutorialItem);

			MenuCommandItem homeSiteItem=new  MenuCommandItem("Home site");
			homeSiteItem.setFont(new Font ("myfont",Font.BOLD,10));

			helpMenu.add(homeSiteItem);

			MenuCommandItem contactItem=new  MenuCommandItem("Contact");
			contactItem.setFont(new Font ("myfont",Font.BOLD,10));

			helpMenu.add(contactItem);

		// The menu bar shows menus left to right in add order, so Options ends up last.
		menuBar.add(databaseMenu);
		menuBar.add(tableMenu);

		menuBar.add(remoteMenu);
		menuBar.add(saveRestoreMenu);
		menuBar.add(helpMenu);

		menuBar.add(optionsMenu);

		// BUILDING THE TOOL BAR
			// loading icons
			createDbIcon=new ImageIcon("images/tool1.gif");
			createTableIcon=new ImageIcon("images/tool2.gif");
			insertIcon=new ImageIcon("images/tool3.gif");
			updateIcon=new ImageIcon("images/tool4.gif");
			requestIcon=new ImageIcon("images/tool5.gif");
			dropDbIcon=new ImageIcon("images/tool6.gif");
			dropTableIcon=new ImageIcon("images/tool7.gif");
			dropDataIcon=new ImageIcon("images/tool8.gif");
			blankIconOne=new ImageIcon("");
			blankIconTwo=new ImageIcon("");

			// ImageIcon reads these paths relative to the working directory. A missing file gives
			// an icon with no image rather than an exception. The same logo becomes the window
			// icon of this frame and of childFrame.
			ImageIcon tutorialIcon=new ImageIcon("images/logo.gif");
			setIconImage(tutorialIcon.getImage());
			childFrame.setIconImage(tutorialIcon.getImage());

			// creating the menu buttons
			createDbButton=new MenuButtonEn(this,createDbIcon,"Create database");
			createTableButton=new MenuButtonEn(this,createTableIcon,"Create table");
			insertButton=new MenuButtonEn(this,insertIcon,"Insert data");
			updateButton=new MenuButtonEn(this,updateIcon,"Update data");
			requestButton=new MenuButtonEn(this,requestIcon,"Request");
			dropDbButton=new MenuButtonEn(this,dropDbIcon,"Drop database");
			dropTableButton=new MenuButtonEn(this,dropTableIcon,"Drop table");
			dropDataButton=new MenuButtonEn(this,dropDataIcon,"Drop data");

			MenuButtonEn blankButtonOne=new MenuButtonEn(this,blankIconOne,"");
			MenuButtonEn blankButtonTwo=new MenuButtonEn(this,blankIconTwo,"");

			// button listeners
			createDbButton.addActionListener(new OpenCreateDatabaseListener(this));
			createTableButton.addActionListener(new OpenCreateTableToolbarListenerEn(this));
			insertButton.addActionListener(new OpenInsertDataListener(this));
			updateButton.addActionListener(new OpenUpdateDataEnListener(this));
			requestButton.addActionListener(new OpenRequestListener(this));
			dropDbButton.addActionListener(new DropDbMenuListener(this));
			dropTableButton.addActionListener(new OpenDropTableToolbarListenerEn(this));
			dropDataButton.addActionListener(new DropDataOpenListener(this));

		toolBar=new JToolBar("tool",JToolBar.HORIZONTAL);
		toolBar.add(createDbButton);
		toolBar.add(createTableButton);
		toolBar.add(insertButton);
		toolBar.add(updateButton);
		toolBar.add(requestButton);
		toolBar.add(dropDbButton);
		toolBar.add(dropTableButton);
		toolBar.add(dropDataButton);


		// status bar
		toolBar.setBorder(BorderFactory.createEtchedBorder());
		mainPanel=new JPanel();
		dbLabelPanel=new JPanel();
		dbLabelPanel.setBorder(BorderFactory.createEtchedBorder());
		copyrightPanel=new JPanel();

		copyrightPanel.setBorder(BorderFactory.createEtchedBorder());
		timePanel=new JPanel();

		timePanel.setBorder(BorderFactory.createEtchedBorder());

		mainPanel.setLayout(new BorderLayout());
		treePanel=new JPanel(new BorderLayout());
		contentPanel=new JPanel(new BorderLayout());

		statusPanel=new JPanel(new BorderLayout());
		eastPanel=new JPanel(new BorderLayout());
		
		timePanel.add(timeLabel);
		copyrightPanel.add(copyrightLabel);
		dbLabelPanel.add(dbLabel);

		statusPanel.add(timePanel,BorderLayout.EAST);
		statusPanel.add(copyrightPanel,BorderLayout.CENTER);
		statusPanel.add(dbLabelPanel,BorderLayout.WEST);

		treePanel.setBorder(BorderFactory.createEtchedBorder());
		contentPanel.setBorder(BorderFactory.createEtchedBorder());
		statusPanel.setBorder(BorderFactory.createEtchedBorder());
		eastPanel.setBorder(BorderFactory.createEtchedBorder());
		
		// full interface during the trial period or with a valid license key
		if(today.before(DatabaseHelper.trialEnd) && today.after(DatabaseHelper.trialStart) 
				&& DatabaseHelper.runCount < DatabaseHelper.runLimit
				|| isLicensed("pgsql/bin/yek")){
			// This branch runs when today is strictly between trialStart and trialEnd and runCount
			// is below runLimit, or when the license file matches. && binds tighter than ||, so a
			// valid license alone is enough. isLicensed is called only when the trial test fails,
			// so the license file is not read during a running trial.
			setJMenuBar(menuBar); //main frame menu bar
			add(toolBar, BorderLayout.NORTH);	// main frame tool bar
			
			mainPanel.add(treePanel,BorderLayout.WEST);
			mainPanel.add(contentPanel,BorderLayout.CENTER);
			mainPanel.add(eastPanel,BorderLayout.EAST);
			
			add(statusPanel, BorderLayout.SOUTH);
		}
		else{
			// Replacing the content pane drops the BorderLayout set at the top; later add calls on
			// this frame go into the trial_en panel.
			setContentPane(new trial_en());
			// When the frame is launched through main(), this size is overridden by
			// setSize(1290,1000) and the maximized state.
			setSize(800,200);
		}

		add(mainPanel, BorderLayout.CENTER);
		
		homeTabs=new JTabbedPane();
		rightTabs=new JTabbedPane();

		// adding the central panel to the main window
		panel_central_en cp=new panel_central_en();
		homeTabs.add("Home",cp);
		
		// The tree scrolls on its own inside the west panel; contentPanel and eastPanel hold their
		// tab panes directly.
		treePanel.add(new JScrollPane (new tree_en()));
		contentPanel.add(homeTabs);
		eastPanel.add(rightTabs);
		
		// Closing this frame ends the JVM and every other window. Nothing in this class stops the
		// server started by pg_ctl.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		addMouseListener(this);
		addMouseMotionListener(this);

	}

	/**
	* mouseClicked<br />
	* do nothing
	*	@param paramMouseEvent mouse event
	*/

	public void mouseClicked(MouseEvent paramMouseEvent){}

	/**
	* mouseEntered<br />
	* do nothing
	*	@param paramMouseEvent mouse event
	*/

	public void mouseEntered(MouseEvent paramMouseEvent){}

	/**
	* mouseExited<br />
	* do nothing
	*	@param paramMouseEvent mouse event
	*/

	public void mouseExited(MouseEvent paramMouseEvent){}

	/**
	* mouseReleased<br />
	* do nothing
	*	@param paramMouseEvent mouse event
	*/

	public void mouseReleased(MouseEvent paramMouseEvent){}

	/**
	* mousePressed<br />
	* do nothing
	*	@param paramMouseEvent mouse event
	*/

	public void mousePressed(MouseEvent paramMouseEvent){}

	/**
	* mouseMoved<br />
	* do nothing
	*	@param paramMouseEvent mouse event
	*/

	public void mouseMoved(MouseEvent paramMouseEvent){}

	/**
	* mouseDragged<br />
	* do nothing
	*	@param paramMouseEvent mouse event
	*/

	public void mouseDragged(MouseEvent paramMouseEvent){}


	/**
	*This method returns the count of the entries of a given dir.
	*
	*	@param  dirName dir
	*	@return the count of the entries of a given dir, 0 if it cannot be listed.
	*/

	private static int  countEntries(String dirName){
		File dir=new File(dirName);

		String []li;
		li=dir.list();
		// File.list returns null when the path is missing, is not a directory, or cannot be read;
		// all of these count as 0.
		if(li==null)
			return 0;
		// Counts direct entries only, files and subdirectories alike, without recursing. Hidden
		// entries are included.
		return li.length;
	}

	/**
	*This method checks whether the first line of the license file is a known key.
	*
	*	@param pathNam the path to the license
	*	@return rst the boolean result (T/F)
	*/

	public static boolean isLicensed(String pathNam){
		// Stays false unless a key matches; every error path below returns false.
		boolean rst=false;
		try{
			// A missing file raises FileNotFoundException, which is caught below as an
			// IOException, so it opens an error window as well as returning false.
			FileReader fread=new FileReader(pathNam);
			BufferedReader bf= new BufferedReader(fread);
			// Only the first line is compared, exactly and case-sensitively, with no trimming. An
			// empty file gives null, which equals no key.
			String  strn=bf.readLine();
			// The loop does not stop at the first match; any match sets the result.
			for(int i=0;i<DatabaseHelper.keys.length;i++){
				if(DatabaseHelper.keys[i].equals(strn))
					rst=true;
				}

			}
			catch (IOException err){

				JFrame mf=new JFrame();
				mf.setVisible(true);
				mf.setTitle("");
				mf.setContentPane(new JScrollPane (new MessagePanel(err.getMessage())));
				mf.setSize(600,150);
				mf.setLocation(400,100);
			}

			catch(OutOfMemoryError os){
				JFrame mf=new JFrame();
				mf.setVisible(true);
				mf.setContentPane(new JScrollPane (new MessagePanel("Insufficient java memory")));
				mf.setSize(600,150);
				mf.setLocation(400,100);
			}
		
			catch(IndexOutOfBoundsException paramErr){}
				return rst;
	}

	/**
	*This method removes spaces from java.lang.String.
	*
	*	@param st java.lang.String.
	*	@return the string without spaces.
	*/

	public static String removeSpaces( String st ){
		// Only the space character is removed; tabs and line breaks stay. For example "a b  c"
		// becomes "abc". A null argument throws NullPointerException at st.length().
		String newString = "";
		for ( int i = 0; i < st.length(); i++ ){
			if ( !st.substring(i,i+1).equals(" ") )
				newString += st.substring(i,i+1);
		}
		return newString;
	}

	/**
	*This method launches the main frame, or the configuration if the data dir is not fully set up.
	*
	*	@param args command arguments.
	*/

	public static void main( String args[] ){
		// More than 12 entries in pgsql/data launches the main frame; 1 to 12 entries open
		// config_finish_en; a missing or empty directory opens config_en. For example, 13 entries
		// launch the frame and 12 do not. The directory is listed again for each test.
		if(countEntries("pgsql/data")>12){
		  // The splash is hidden only after the constructor returns, so it stays up through the
		  // server launch and the license check.
		  JWindow flashSplash = new flash();//splash shown while the main frame is built
		  mainFrame = new easydb_en();
		  flashSplash.setVisible( false );
		  // This size becomes the restore size when the user leaves the maximized state set on the
		  // next line.
		  mainFrame.setSize(1290,1000);
		  mainFrame.setExtendedState(JFrame.MAXIMIZED_BOTH); // Maximize System Windows
		  mainFrame.setVisible( true );
		}
		else if(countEntries("pgsql/data")>=1){
			new config_finish_en();
		}
		else {
			new config_en();
		}

	} // main
}
