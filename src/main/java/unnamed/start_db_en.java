package unnamed;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * Classe gérant le lancement du serveur de la base de données.<br>
 */
public class start_db_en {

    /**
     * Lance un nouvau processus exécutant la commande correspondant au lancement du serveur de
     * la base de données.<br>
     */
    public start_db_en() {
        // The command is started but not awaited, and its output is never read, so an error inside
        // pg_ctl raises nothing here.
        Runtime runtime = Runtime.getRuntime();
        try {
            // The paths are relative, so the pgsql folder must sit in the working directory.
            Process startProcess = runtime.exec("pgsql/bin/pg_ctl -D pgsql/data -l pgsql/log.txt start");
        }
        catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            // This handler must stay before the Exception one, since IndexOutOfBoundsException is
            // a subclass and the reverse order does not compile.
            JFrame frame = new JFrame();
            frame.setVisible(true);
            frame.setContentPane(new JScrollPane(new MessagePanel("Index out error. Please try again, or restart Easy database Manager")));
            frame.setSize(600, 150);
            frame.setLocation(400, 100);
        }
        catch (Exception exception) {
            JFrame frame = new JFrame();
            frame.setVisible(true);
            frame.setTitle("Result starting server");
            frame.setContentPane(new JScrollPane(new MessagePanel(exception.getMessage())));
            frame.setSize(600, 150);
            frame.setLocation(400, 100);
        }
        catch (OutOfMemoryError outOfMemoryError) {
            // OutOfMemoryError is an Error, not an Exception, so it reaches this handler despite
            // the broader catch above.
            JFrame frame = new JFrame();
            frame.setVisible(true);
            frame.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
            frame.setSize(600, 150);
            frame.setLocation(400, 100);
        }
    }

    /**
     * Lancer le serveur de base de données en instanciant une classe start_db_en.<br>
     * 
     * @param args
     */
    public static void main(String[] args) {
        new start_db_en();
    }
}
