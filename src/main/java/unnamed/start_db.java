/*
 * Starts the bundled PostgreSQL server when constructed by launching pg_ctl with data directory
 * pgsql/data and log file pgsql/log.txt, both under the working directory. exec returns once the
 * process is launched, without waiting for the server. Launch failures are shown in a small
 * message window.
 */
package unnamed;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class start_db {

	public start_db(){
		
		Runtime r = Runtime.getRuntime();
		
		try{
			//on demarre le serveur postgres
			Process p = r.exec("pgsql/bin/pg_ctl -D pgsql/data -l pgsql/log.txt start");
			
			}catch(OutOfMemoryError outOfMemoryError){
				JFrame startServerFrame = new JFrame();
				startServerFrame.setVisible(true);
				startServerFrame.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante"))) ;
				startServerFrame.setSize(600,150);
				startServerFrame.setLocation(400,100);
				}catch(IndexOutOfBoundsException indexOutOfBoundsException){
					JFrame startServerFrame = new JFrame();
					startServerFrame.setVisible(true);
					startServerFrame.setContentPane(new JScrollPane(new MessagePanel("Erreur de sortie d'intervalle d'index. Veuillez réessayer ou redémarrer Easy database Manager"))) ;
					startServerFrame.setSize(600,150);
					startServerFrame.setLocation(400,100);
				}catch(Exception ex){
					JFrame startServerFrame = new JFrame();
					startServerFrame.setVisible(true);
					startServerFrame.setTitle("résultat démarrage serveur");
					startServerFrame.setContentPane(new JScrollPane(new MessagePanel(ex.getMessage()))) ;
					startServerFrame.setSize(600,150);
					startServerFrame.setLocation(400,100);
				}
	}
	

	public static void main(String[] args) {
	 new start_db();

	}

}
