/*
 * Launches pgsql/bin/initdb with the user from DatabaseHelper.user and the data directory
 * pgsql/data. When the launch fails with a message containing "Cannot run program", it runs
 * ./pgsql/visualC++.exe, waits for it to exit, and retries initdb once. Any other failure, or a
 * failure during that retry, is shown in an English-titled frame.
 */
package unnamed;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * première méthode à exécuter, elle s'occupe d'exécuter le fichier pgsql/bin/initdb afin
 * d'initialiser le dossier pgsql/data
 */

public class initdb_en{
	public initdb_en(){
	
		Runtime rt=Runtime.getRuntime();
		try{
			// appeler la commande initdb
			rt.exec("pgsql/bin/initdb -U "+DatabaseHelper.user+" -D pgsql/data");
		}catch(OutOfMemoryError me){
			JFrame mFrame=new JFrame();
            mFrame.setVisible(true);
        	mFrame.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
            mFrame.setSize(600,150);
            mFrame.setLocation(400,100);
			return;		
		}catch(IndexOutOfBoundsException iobe){
			JFrame mFrame=new JFrame();
            mFrame.setVisible(true);
        	mFrame.setContentPane(new JScrollPane(new MessagePanel("Index out error. Please try again, or restart Easy database Manager")));
            mFrame.setSize(600,150);
            mFrame.setLocation(400,100);
			return;		
		}catch(Exception e){		
				if(e.getMessage().contains("Cannot run program")){
					// installer le runtime Visual C++ puis relancer initdb
					try{
						 // waitFor blocks the calling thread until the installer exits. Its exit
						 // code is not checked before the retry.
						 Process installer=rt.exec("./pgsql/visualC++.exe");
						 installer.waitFor();
						// appeler la commande initdb
						rt.exec("pgsql/bin/initdb -U "+DatabaseHelper.user+" -D pgsql/data");
						}catch(Exception ee){			
							JFrame mFrame=new JFrame();
				        	mFrame.setVisible(true);
				        	mFrame.setTitle("Result initiation");
				        	mFrame.setContentPane(new JScrollPane(new MessagePanel(ee.getMessage())));
				            mFrame.setSize(600,150);
				            mFrame.setLocation(400,100);
							return;		
						}
				}else{
					JFrame mFrame=new JFrame();
		        	mFrame.setVisible(true);
		        	mFrame.setTitle("Result initiation");
		        	mFrame.setContentPane(new JScrollPane(new MessagePanel(e.getMessage())));
		            mFrame.setSize(600,150);
		            mFrame.setLocation(400,100);
				}
			return;		
		}
	}

	public static void main(String [] pArgument){
		new initdb_en();
		
	}
}
