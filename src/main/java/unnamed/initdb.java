/*
 * Launches pgsql/bin/initdb on the data directory pgsql/data through Runtime.exec, and reports any
 * launch failure in a new frame. exec starts the process and returns without waiting, so only
 * failures to start are caught, not how initdb itself ends. Relative paths resolve against the
 * working directory.
 */
package unnamed;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * première méthode à exécuter, elle s'occupe d'exécuter le fichier pgsql/bin/initdb afin
 * d'initialiser le dossier pgsql/data
 */

public class initdb{
	 public initdb(){
	 
		// appeler la commande pgsql/bin/initdb
		Runtime rt=Runtime.getRuntime();
		// Runtime.exec(String) splits the command on whitespace, so the paths must contain no
		// spaces.
		try{
			rt.exec("pgsql/bin/initdb -D pgsql/data");
		}catch(OutOfMemoryError me){
			JFrame mFrame=new JFrame();
            mFrame.setVisible(true);
        	mFrame.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));
            mFrame.setSize(600,150);
            mFrame.setLocation(400,100);
			return;		
		}catch(IndexOutOfBoundsException iobe){
			JFrame mFrame=new JFrame();
            mFrame.setVisible(true);
        	mFrame.setContentPane(new JScrollPane(new MessagePanel("Erreur de sortie d'intervalle d'index. Veuillez réessayer ou redémarrer Easy database Manager")));
            mFrame.setSize(600,150);
            mFrame.setLocation(400,100);
			return;		
		}catch(Exception e){			
			JFrame mFrame=new JFrame();
        	mFrame.setVisible(true);
        	mFrame.setTitle("résultat initialisation");
        	mFrame.setContentPane(new JScrollPane(new MessagePanel(e.getMessage())));
            mFrame.setSize(600,150);
            mFrame.setLocation(400,100);
			return;		
		}
	}

	/**
	 * Running this class alone performs the same initialization.
	 */
	public static void main(String [] pArgument){
		new initdb();
		
	}
}
