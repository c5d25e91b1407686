/*
 * Exports the chosen database to a dump file by running pg_dump with the DatabaseHelper host, port
 * and user. After checking that a database and a target directory are given, it starts the process
 * and copies its standard output into <dir>/<name>.dump. It then reads the error stream: any error
 * text is shown in a result window, and otherwise the tree panel is rebuilt and success is
 * reported. Exceptions and memory errors each open a message window.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * @description to export a database
 */
final class ExportDatabaseListener implements ActionListener {
  private export_db_en owner;

  ExportDatabaseListener(export_db_en parent) {
    owner = parent;
  }

  public final void actionPerformed(ActionEvent evenement) {
    // A selection starting with -- is rejected as no database chosen.
    if (owner.databaseCombo.getSelectedItem().toString().startsWith("--")) {
      new ErrorDialog("Error!!!", "Please choose a database");
    } else if (owner.targetField.getText().equals("")) {
      new ErrorDialog("Error!!!", "Please enter the target directory");
    } else {
      Runtime rt = Runtime.getRuntime();
      String message = "";
      // The name passes through stripSpaces before use. Runtime.exec(String) splits on whitespace,
      // so a space would split an argument. The directory is only opened as a file, so it keeps
      // its inner spaces.
      String dbname = export_db_en.stripSpaces(owner.databaseCombo
          .getSelectedItem().toString());
      String targetdir = owner.targetField.getText().trim();
      // The command is one string, which Runtime.exec splits on whitespace into arguments; pg_dump
      // is found through the relative path pgsql/bin, resolved against the working directory.
      String com = "pgsql/bin/pg_dump -h " + DatabaseHelper.host + " -p "
          + DatabaseHelper.port + " -U " + DatabaseHelper.user + " --column-inserts "
          + dbname;
      try {
        Process p;
        p = rt.exec(com);
        BufferedReader br = new BufferedReader(new InputStreamReader(p
            .getErrorStream()));
        InputStream te;
        te = p.getInputStream();
        // The file name is the stripped database name plus .dump; FileOutputStream overwrites an
        // existing file.
        File file = new File(targetdir + "/" + dbname + ".dump");
        FileOutputStream fo = new FileOutputStream(file);
        byte ch[] = new byte[1000];
        int len;
        // Standard output is drained completely before stderr is read; each pass writes only the
        // len bytes the read returned into the 1000-byte buffer.
        while ((len = te.read(ch)) != -1)
          fo.write(ch, 0, len);
        fo.close();
        String line;
        // The do-while also appends the final null from readLine, and string concatenation turns
        // it into the text null, so message always ends with those four characters.
        do {
          line = br.readLine();
          message += line;
        } while (line != null);
        // Cutting the last four characters removes that null; with no stderr output, message was
        // "null" and becomes empty, which is taken as success.
        if (!(message = message.substring(0, message.length() - 4))//removes
                                                                  // "null"
            .equals("")) {
          JFrame messageFrame = new JFrame();
          messageFrame.setIconImage(owner.logo.getImage());
          messageFrame.setVisible(true);
          messageFrame.setTitle("Result export database");
          messageFrame.setContentPane(new JScrollPane(new MessagePanel(message)));
          messageFrame.setSize(900, 150);
          messageFrame.setLocation(200, 100);
        } else {
          // Only the success branch rebuilds the tree panel.
          easydb_en.treePanel.removeAll();
          easydb_en.treePanel.add(new tree_en());
          JFrame messageFrame = new JFrame();
          messageFrame.setIconImage(owner.logo.getImage());
          messageFrame.setVisible(true);
          messageFrame.setTitle("Result export database");
          messageFrame.setContentPane(new JScrollPane(new MessagePanel(
              "The database " + dbname + " has been exported")));
          messageFrame.setSize(900, 160);
          messageFrame.setLocation(200, 100);
        }
      } catch (OutOfMemoryError oome) {
        JFrame messageFrame = new JFrame();
        messageFrame.setIconImage(owner.logo.getImage());
        messageFrame.setVisible(true);
        messageFrame.setContentPane(new JScrollPane(new MessagePanel(
            "Insufficient java memory")));
        messageFrame.setSize(900, 160);
        messageFrame.setLocation(200, 100);
        return;
      } catch (IndexOutOfBoundsException ee) {
        JFrame messageFrame = new JFrame();
        messageFrame.setIconImage(owner.logo.getImage());
        messageFrame.setVisible(true);
        messageFrame
            .setContentPane(new JScrollPane(
                new MessagePanel(
                    "Index out error. Please try again, or restart Easy database Manager")));
        messageFrame.setSize(900, 160);
        messageFrame.setLocation(200, 100);
        return;
      } catch (Exception e) {
        // Any other exception, such as an IOException from starting pg_dump or from opening the
        // target file, shows its message.
        JFrame messageFrame = new JFrame();
        messageFrame.setIconImage(owner.logo.getImage());
        messageFrame.setVisible(true);
        messageFrame.setTitle("Result export database");
        messageFrame.setContentPane(new JScrollPane(new MessagePanel(e
            .getMessage())));
        messageFrame.setSize(900, 160);
        messageFrame.setLocation(200, 100);
        return;
      }
    }
  }
}
