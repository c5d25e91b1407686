/*
 * Removes a host's entries from the PostgreSQL pg_hba.conf under pgsql/data, stops the server with
 * pg_ctl, launches EasyDBM.app through the open command and exits the JVM. A failed rewrite is
 * only printed, and the stop still runs. An error while stopping or relaunching shows a message
 * frame and skips the exit.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class RefuseConnectionListener implements ActionListener {
    
	private HostAddressPanel hostPanel;

   	RefuseConnectionListener(HostAddressPanel hostPanel) {
        super();
        this.hostPanel = hostPanel;
    }
    public final void actionPerformed(final ActionEvent actionEvent) {
    	final Process process = null;
        final Runtime runtime = Runtime.getRuntime();
        
        // Collects the kept lines, each ending in "\n" whatever the file used before.
        String data = "";
        
        // Rewrite pg_hba.conf without the lines whose address field is the entered address/32
        try {
        	String line = null;
        	FileReader fileReader = new FileReader("pgsql/data/pg_hba.conf");
        	BufferedReader bufferedReader = new BufferedReader(fileReader);
        
        	while ((line = bufferedReader.readLine()) != null) {
        		if (!Arrays.asList(line.trim().split("\\s+")).contains(this.hostPanel.ipField.getText().trim() + "/32")) {
        			data += line + "\n";
				}
            	}
        	bufferedReader.close();
            fileReader.close();
            
            // The file is opened for writing only after reading is done, since FileWriter
            // truncates it on opening.
            FileWriter fileWriter = new FileWriter("pgsql/data/pg_hba.conf");
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write(data);
        	bufferedWriter.close();
            fileWriter.close();
            
            }catch (Exception e) {
            	e.printStackTrace();
            }
            
            try {
            	final Process exec = runtime.exec("pgsql/bin/pg_ctl -D pgsql/data -l pgsql/log.txt stop");
        	
        	// Blocks until pg_ctl returns, so the stop has finished before the application is
        	// launched again.
        	exec.waitFor();
        	runtime.exec("open EasyDBM.app");
    	}
        catch (OutOfMemoryError outOfMemoryError) {
            final JFrame frame;
            (frame = new JFrame()).setVisible(true);
            frame.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));
            frame.setSize(600, 150);
            frame.setLocation(400, 100);
            return;
        }
        catch (IndexOutOfBoundsException ex2) {}
        catch (Exception ex) {
            final JFrame frame2;
            (frame2 = new JFrame()).setVisible(true);
            frame2.setTitle("");
            frame2.setContentPane(new JScrollPane(new MessagePanel(ex.getMessage())));
            frame2.setSize(600, 150);
            frame2.setLocation(400, 100);
            return;
        }
        System.exit(0);
    }

}
