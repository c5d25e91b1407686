/*
 * Opens the local PostgreSQL server to connections from the address typed in a HostAddressPanelEn,
 * then stops the server and exits. It edits pgsql/data/postgresql.conf and pgsql/data/pg_hba.conf
 * first, and only if both writes succeed does it run pg_ctl stop, wait for it, launch the open
 * command and call System.exit.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.FileWriter;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class AllowConnectionListenerEn implements ActionListener {

    private HostAddressPanelEn hostPanel;

    AllowConnectionListenerEn(HostAddressPanelEn panel) {
        hostPanel = panel;
    }

    public final void actionPerformed(ActionEvent e) {
        Process process = null;
        Runtime rt = Runtime.getRuntime();
        try {
            // The listen line is appended only when the file does not already contain it, so
            // repeated clicks do not duplicate it.
            boolean found = HostAddressPanelEn.fileContainsText("pgsql/data/postgresql.conf",
                    "listen_addresses = '*'");
            if (!found) {
                FileWriter FWriter = new FileWriter("pgsql/data/postgresql.conf", true);
                BufferedWriter writer = new BufferedWriter(FWriter);
                writer.append("\nlisten_addresses = '*'");
                writer.close();
                FWriter.close();
            }
            // Trust connections from the entered address
            FileWriter FWriter = new FileWriter("pgsql/data/pg_hba.conf", true);
            BufferedWriter writer = new BufferedWriter(FWriter);
            // The typed address gets a /32 mask, so the rule covers that single IPv4 address; each
            // click appends another such line.
            writer.append("\nhost    all         all         " + hostPanel.ipField.getText() +
                    "/32        trust");
            writer.close();
            FWriter.close();
        } catch (Exception exp) {
            JFrame messageFrame = new JFrame();
            messageFrame.setVisible(true);
            messageFrame.setTitle("");
            messageFrame.setContentPane(new JScrollPane(new MessagePanel(exp.getMessage())));
            messageFrame.setSize(600, 150);
            messageFrame.setLocation(400, 100);
            // Returning here leaves the server running and the program open.
            return;
        }
        try {
            process = rt.exec("pgsql/bin/pg_ctl -D pgsql/data -l pgsql/log.txt stop");
            // Waiting for pg_ctl makes the stop finish before the relaunch and the exit.
            process.waitFor();
            rt.exec("open EasyDBM.app");
        } catch (java.lang.OutOfMemoryError me) {
            JFrame messageFrame = new JFrame();
            messageFrame.setVisible(true);
            messageFrame.setContentPane(new JScrollPane(
                    new MessagePanel("Insufficient java memory")));
            messageFrame.setSize(600, 150);
            messageFrame.setLocation(400, 100);
            return;
        } catch (IndexOutOfBoundsException boundsExp) {
        } catch (Exception exp) {
            JFrame messageFrame = new JFrame();
            messageFrame.setVisible(true);
            messageFrame.setTitle("");
            messageFrame.setContentPane(new JScrollPane(new MessagePanel(exp.getMessage())));
            messageFrame.setSize(600, 150);
            messageFrame.setLocation(400, 100);
            return;
        }
        // An IndexOutOfBoundsException is swallowed and still reaches this exit; the other
        // failures return before it.
        System.exit(0);
    }
}
