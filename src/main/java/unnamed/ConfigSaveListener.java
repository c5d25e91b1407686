/*
 * Runs a first-run setup step. If a hidden directory already exists in the user's home, it
 * relaunches a jar and exits the process. Otherwise it creates that directory and writes the
 * owner's year, month and expiry values as one colon-separated line to a file. It then starts
 * database initialisation, shows a wait message and starts the owner's check timer for a single
 * firing.
 */
package unnamed;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class ConfigSaveListener implements ActionListener {

    ConfigSaveListener(config_en owner) {
        this.owner = owner;
    }
    
    private config_en owner;

    public final void actionPerformed(ActionEvent event) {

        // si le dossier existe déjà dans le dossier HOME, relance de MULTI.jar et sortie, sinon création du dossier
        this.owner.configFile = new File(System.getProperty("user.home") + System.getProperty("file.separator") + ".bdysae1");
        // The directory's presence marks that setup has already run; the mkdir below creates it,
        // so the next click takes this branch.
        if (this.owner.configFile.exists()) {
            Runtime runtime = Runtime.getRuntime();
            try {
                // A failure to launch the jar is swallowed, and the process exits on the next line
                // either way.
                runtime.exec("./jdk/bin/java -jar MULTI.jar");
            } catch (Exception e) {
            }
            System.exit(0);
        } else {
            this.owner.configFile.mkdir();
        }

        // écriture des trois valeurs dans le fichier pgsql/bin/etimil
        try {
            FileWriter fw = new FileWriter("pgsql/bin/etimil");
            BufferedWriter bw = new BufferedWriter(fw);
            bw.write(this.owner.yearValue.toString() + ":" + this.owner.monthValue.toString() + ":" + this.owner.expiryValue.toString());
            // Closing the BufferedWriter flushes the line to disk and also closes the wrapped
            // FileWriter.
            bw.close();
            fw.close();
        } catch (IOException exception) {

            // On a write error the message is shown in a new window, and setup still goes on to
            // the initialisation below.
            JFrame cloneWindow = new JFrame();
            cloneWindow.setVisible(true);
            cloneWindow.setTitle("");
            cloneWindow.setContentPane(new JScrollPane(new MessagePanel(exception.getMessage())));
            cloneWindow.setSize(600, 150);
            cloneWindow.setLocation(400, 100);

        }

        // initialisation de la base de données
        new initdb_en();
        // The wait cursor and red message tell the user that initialisation is running until the
        // timer's own handler changes them.
        this.owner.initButton.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        this.owner.messageLabel.setText("");
        this.owner.subMessageLabel.setText("Please wait for Initiation.......");
        this.owner.subMessageLabel.setForeground(Color.red);
        this.owner.subMessageLabel.setFont(new Font("myfont", Font.BOLD, 15));

        // démarrage du minuteur, sans répétition
        this.owner.checkTimer.start();
        // Setting repeats to false after start still gives a single firing, because a Swing Timer
        // reads this flag each time it fires.
        this.owner.checkTimer.setRepeats(false);

    }

}
