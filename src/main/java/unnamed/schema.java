/*
 * Shows the output of psql's \d command for a table in a scrolling window, with one label per
 * output line. psql runs from pgsql/bin under the working directory, using the host, port and user
 * from DatabaseHelper, and lines that mention "extension" are dropped. Any exception while running
 * or reading stops collection silently, and the window shows whatever lines were gathered.
 */
package unnamed;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class schema extends JFrame {
    public schema(String table, String db) {
        super("Table info");
        JPanel contentPanel = new JPanel();
        contentPanel.setLayout(new GridLayout(0, 1));
        Runtime r = Runtime.getRuntime();
        BufferedReader entree;
        String ligne = "";
        ArrayList<Object> out = new ArrayList<Object>();
        String command = "\\d " + table;
        try {
            // Passing the arguments as an array keeps each one a single argument, so a table name
            // with spaces is not split.
            Process p = r.exec(new String[] {"pgsql/bin/psql", "-h", DatabaseHelper.host, "-p",
                    DatabaseHelper.port, "-U", DatabaseHelper.user, "-c", command.trim(), db.trim()});

            // Only standard output is read, so messages psql writes to standard error never
            // appear.
            entree = new BufferedReader(new InputStreamReader(p.getInputStream()));
            do {
                ligne = entree.readLine();
                if (!ligne.contains("extension")) {
                    out.add(ligne);
                }
            } while (ligne != null);
        } catch (Exception ex) {
            // do nothing
        }
        JPanel[] panels = new JPanel[out.size()];
        JLabel[] labels = new JLabel[out.size()];

        for (int i = 0; i < out.size(); i++) {
            ligne = out.toArray()[i].toString();
            panels[i] = new JPanel(new FlowLayout(FlowLayout.LEFT));
            labels[i] = new JLabel(ligne);
            panels[i].add(labels[i]);
            contentPanel.add(panels[i]);
        }
        setContentPane(new JScrollPane(contentPanel));
        setSize(600, 500);
        setVisible(true);
        setLocation(400, 200);
    }

    public static void main(String[] args) {
        new schema("", "");
    }
}
