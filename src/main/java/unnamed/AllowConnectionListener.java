/*
 * Lets one remote machine reach the local PostgreSQL server, then restarts the application. The
 * address typed in the HostAddressPanel field is checked first. If listen_addresses = '*' is
 * missing from postgresql.conf it is appended, and a trust rule for that address is appended to
 * pg_hba.conf. The server is then stopped with pg_ctl, the command "open EasyDBM.app" is run, and
 * the JVM exits. Any failure shows a small error frame and returns before the later steps run.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.FileWriter;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class AllowConnectionListener implements ActionListener {

    private HostAddressPanel hostPanel;

    AllowConnectionListener(HostAddressPanel hap) {
        hostPanel = hap;
    }

    public final void actionPerformed(final ActionEvent e) {
        Process processes = null;

        final String address = hostPanel.ipField.getText().trim();
        // The address is rejected before any file is touched, so a bad entry leaves both config
        // files unchanged.
        if (!isIpv4Address(address)) {
            final JFrame error = new JFrame();
            error.setVisible(true);
            error.setTitle("");
            error.setContentPane(new JScrollPane(
                    new MessagePanel("Adresse IP invalide : " + address)));
            error.setSize(600, 150);
            error.setLocation(400, 100);
            return;
        }

        final Runtime run = Runtime.getRuntime();
        try {
            // The check keeps repeated clicks from adding more listen_addresses lines.
            // fileContains also returns false when the file cannot be read, which leads to an
            // append attempt here.
            if (!HostAddressPanel.fileContains("pgsql/data/postgresql.conf",
                    "listen_addresses = \'" + "*'")) {
                final FileWriter fw = new FileWriter(
                        "pgsql/data/postgresql.conf", true);
                final BufferedWriter bw = new BufferedWriter(fw);
                bw.append("\n" + "listen_addresses = \'" + "*'");
                bw.close();
                fw.close();
            }

            final FileWriter fwHba = new FileWriter("pgsql/data/pg_hba.conf",
                    true);
            final BufferedWriter bwHba = new BufferedWriter(fwHba);

            // Each click appends another line, even for an address that is already listed. The /32
            // mask limits the rule to that single host.
            bwHba
                    .append("\nhost    all         all         "
                    + address + "/32       trust");
            bwHba.close();
            fwHba.close();

        } catch (final Exception ex) {
            final JFrame error = new JFrame();
            error.setVisible(true);
            error.setTitle("");
            error.setContentPane(new JScrollPane(
                    new MessagePanel(ex.getMessage())));
            error.setSize(600, 150);
            error.setLocation(400, 100);
            return;
        }
        try {
            processes = run.exec("pgsql/bin/pg_ctl -D pgsql/data -l pgsql/log.txt stop");

            // Waiting for pg_ctl means the server has finished stopping before the application is
            // launched again.
            processes.waitFor();
            run.exec("open EasyDBM.app");
        } catch (final OutOfMemoryError f) {
            final JFrame error = new JFrame();
            error.setVisible(true);
            error.setContentPane(new JScrollPane(new MessagePanel(
                    "Mémoire java insuffisante")));
            error.setSize(600, 150);
            error.setLocation(400, 100);
            return;
        } catch (final IndexOutOfBoundsException f) {
        } catch (final Exception ex) {
            final JFrame error = new JFrame();
            error.setVisible(true);
            error.setTitle("");
            error.setContentPane(new JScrollPane(
                    new MessagePanel(ex.getMessage())));
            error.setSize(600, 150);
            error.setLocation(400, 100);
            return;
        }
        // Reached after both commands are started, and also after an IndexOutOfBoundsException,
        // which the catch above swallows.
        System.exit(0);
    }

    private static boolean isIpv4Address(final String text) {
        final String[] parts = text.split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        for (final String part : parts) {
            if (part.length() == 0 || part.length() > 3) {
                return false;
            }
            for (int i = 0; i < part.length(); i++) {
                final char c = part.charAt(i);
                if (c < '0' || c > '9') {
                    return false;
                }
            }
            if (Integer.parseInt(part) > 255) {
                return false;
            }
        }
        return true;
    }
}
