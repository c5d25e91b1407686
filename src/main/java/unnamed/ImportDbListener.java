/*
 * Imports an SQL script into a PostgreSQL database by running the bundled psql client with an \i
 * command. The target is either a new database, made first with createdb, or an existing one
 * picked in the combo box. The path and mode are checked first, and each gap raises an
 * ErrorDialog. When psql's error output is empty or contains "existe déjà", the left tree is
 * rebuilt, the import is reported and int8 columns are adjusted through DatabaseHelper. Any other
 * output is shown as it is.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class ImportDbListener implements ActionListener {
	private import_db importDb;

	ImportDbListener(import_db importDb) {
		this.importDb = importDb;
	}

	public final void actionPerformed(ActionEvent ae) {
		// An empty path stops the import before any process is started.
		if (this.importDb.importPathField.getText().equals(""))
			new ErrorDialog("Erreur!!!", "Veuillez rentrer l'emplacement de la base de données à importer");
		else if (this.importDb.newDbCheck.isSelected()
				|| this.importDb.existingDbCheck.isSelected()) {
			// In new-database mode a name is required; existing mode takes the name from the combo
			// box below.
			if (this.importDb.newDbCheck.isSelected()
					&& this.importDb.newDbField.getText().equals(""))
				new ErrorDialog("Erreur!!!", "Veuillez rentrer le nom de la nouvelle base de données");
			else {
				String newdatabase = "";
				Runtime appel = Runtime.getRuntime();
				String psqlstr = "";
				// The path is quoted for psql's \i meta-command, with backslashes and single
				// quotes doubled. For example, C:\d\it's.sql becomes \i 'C:\\d\\it''s.sql'.
				String database = "\\i '"
					+ this.importDb.importPathField.getText().replace("\\", "\\\\").replace("'", "''") + "'";
				// The target name comes from the text field or the combo box, passed through
				// import_db.stripSpaces either way.
				if (this.importDb.newDbCheck.isSelected())
					newdatabase = import_db.stripSpaces(this.importDb.newDbField.getText());
				else
					newdatabase = import_db.stripSpaces(this.importDb.dbCombo.getSelectedItem()
							.toString());
				try {
					Process p = null;
					String str = "";
					if (this.importDb.newDbCheck.isSelected()) {
						// The "--" stops the database name from being read as an option.
						Process createdb = appel.exec(new String[] {
								"pgsql/bin/createdb", "-h",
								String.valueOf(DatabaseHelper.host), "-p",
								String.valueOf(DatabaseHelper.port), "-U",
								String.valueOf(DatabaseHelper.user), "--",
								newdatabase });
						// Waiting here means the new database exists before psql connects to it.
						createdb.waitFor();
						// The \i command is run through -c, and "--" keeps the database name from
						// being read as an option.
						p = new ProcessBuilder(new String[] { "pgsql/bin/psql", "-h",
								String.valueOf(DatabaseHelper.host), "-p",
								String.valueOf(DatabaseHelper.port), "-U",
								String.valueOf(DatabaseHelper.user), "-c",
								database, "--", newdatabase }).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
						// Closing psql's standard input gives it an immediate end of input.
						p.getOutputStream().close();
					} else if (this.importDb.existingDbCheck.isSelected()) {
						p = new ProcessBuilder(new String[] { "pgsql/bin/psql", "-h",
								String.valueOf(DatabaseHelper.host), "-p",
								String.valueOf(DatabaseHelper.port), "-U",
								String.valueOf(DatabaseHelper.user), "-c",
								database, "--", newdatabase }).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
						p.getOutputStream().close();
					}
					// psql's status lines on standard output are discarded, so only its error stream is read.
					InputStream pstr = p.getErrorStream();
					InputStreamReader inputstreamreader = new InputStreamReader(
							pstr);
					BufferedReader in = new BufferedReader(inputstreamreader);
					// Lines are joined with no separator, and the final null is appended as the
					// text "null". For example, error lines "a" and "b" give "abnull". With no
					// error output at all, str is "null" and the result is empty.
					do {
						psqlstr = in.readLine();
						str += psqlstr;
					} while (psqlstr != null);
					in.close();
					// drop the trailing "null" appended by the last readLine
					String resultString = str.substring(0, str.length() - 4);
					// Empty error output, or output containing "existe déjà", counts as a
					// successful import.
					if (resultString.equals("")
							|| resultString
									.contains("existe déjà")) { 
						easydb.leftPanel.removeAll();
						easydb.leftPanel.add(new tree());
						JFrame frame = new JFrame();
						frame.setVisible(true);
						frame.setTitle("résultat import de database");
						
						// The message names the file picked in the path picker, not the target
						// database.
						String importDb = "La base "
								+ this.importDb.pathPicker.selectedFileName
								+ " a été importée";
						frame
								.setContentPane(new JScrollPane(
										new MessagePanel(importDb)));
						frame.setSize(900, 190);
						frame.setLocation(200, 100);
						// For each table, getColumns entries are scanned. Where an entry equals
						// int8, the entry just before it is passed to alterColumnType, unless the
						// entry after it ends in "_extension". For example, [id, int8, note, text]
						// alters "id". The last entry is handled by the else branch.
						int tablenumber = DatabaseHelper.listTables(newdatabase,
						        DatabaseHelper.host, DatabaseHelper.port)
								.size();
						for (int i = 0; i < tablenumber; i++) {
							String tableName = DatabaseHelper.listTables(
							        newdatabase, DatabaseHelper.host,
							        DatabaseHelper.port).toArray()[i]
									.toString();
							int coltotal = DatabaseHelper.getColumns(
							        newdatabase, tableName).size();
							for (int k = 0; k < coltotal; k++) {
								if (DatabaseHelper.getColumns(newdatabase,
								        tableName).toArray()[k].toString()
										.equals("int8")
										&& k < coltotal - 1) {
									if (!DatabaseHelper.getColumns(
											newdatabase, tableName)
											.toArray()[k + 1]
											.toString()
											.endsWith("_extension"))
										DatabaseHelper.alterColumnType(
												newdatabase, tableName,
												DatabaseHelper.getColumns(
														newdatabase,
														tableName).toArray()[k - 1]
														.toString());
								} else if (k == coltotal - 1) {
									// Only the final entry reaches this branch with effect, since
									// it has no next entry to test for "_extension".
									if (DatabaseHelper.getColumns(
											newdatabase, tableName)
											.toArray()[coltotal - 1]
											.toString()
											.equals("int8")) {
										DatabaseHelper.alterColumnType(
												newdatabase, tableName,
												DatabaseHelper.getColumns(
														newdatabase,
														tableName).toArray()[k - 1]
														.toString());
									}
								}
							}
						}
					} else {
						// Any other error output is shown as it is, after the tree is refreshed.
						easydb.leftPanel.removeAll();
						easydb.leftPanel.add(new tree());
						JFrame frame = new JFrame();
						frame.setIconImage(this.importDb.logo.getImage());
						frame.setVisible(true);
						frame.setTitle("résultat import de database");
						frame.setContentPane(new JScrollPane(new MessagePanel(
								resultString)));
						frame.setSize(900, 190);
						frame.setLocation(200, 100);
					}
				} catch (OutOfMemoryError outOfMemoryError) {
					JFrame frame = new JFrame();
					frame.setIconImage(this.importDb.logo.getImage());
					frame.setVisible(true);
					frame.setContentPane(new JScrollPane(new MessagePanel(
							"Mémoire java insuffisante")));
					frame.setSize(900, 190);
					frame.setLocation(200, 100);
				} catch (IndexOutOfBoundsException iobe) {
					
				} catch (Exception e) {
					easydb.leftPanel.removeAll();
					easydb.leftPanel.add(new tree());
					JFrame frame = new JFrame();
					frame.setVisible(true);
					frame.setTitle("résultat importation de base");
					frame.setContentPane(new JScrollPane(new MessagePanel(e
							.getMessage())));
					frame.setSize(900, 190);
					frame.setLocation(200, 100);
				}

			}
		} else {
			// Neither the new nor the existing mode is ticked.
			new ErrorDialog("Erreur!!!", "Veuillez selectionner le mode d'importation");
		}
	}
}
