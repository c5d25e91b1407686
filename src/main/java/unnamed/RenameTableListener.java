/*
 * Renames a table in the chosen PostgreSQL database over JDBC, after checking that a database, a
 * table and a new name are given. The connection replaces the shared easydb.connection and updates
 * the connection label. The left tree is rebuilt after success and after an SQL failure, and each
 * outcome opens its own window.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class RenameTableListener implements ActionListener {
	private rename_table renameTable;

	RenameTableListener(rename_table renameTable) {
		this.renameTable = renameTable;
	}

	public final void actionPerformed(ActionEvent ae) {
		// Entries starting with "--" are treated as a placeholder, not a database.
		if (renameTable.dbComboBox.getSelectedItem().toString()
				.startsWith("--")) {
			
			 new ErrorDialog("Erreur!!!", "Veuillez choisir une base de données");
		} else if (this.renameTable.tableComboBox.getItemCount() == 0) {
			
			 new ErrorDialog("Erreur!!!", "Désolé il n'y a pas de table dans cette base");
		} else if (this.renameTable.newNameField.getText().equals("")) {
			
			 new ErrorDialog("Erreur!!!", "Veuillez rentrer le nouveau nom de la table");
		} else {
			String databaseName = this.renameTable.dbComboBox
					.getSelectedItem().toString();
			// The second space-separated word of each combo entry is used, so "x sales" gives
			// "sales". An entry with no space throws an index error, which is caught below.
			String[] databaseString = databaseName.split(" ");
			String table = this.renameTable.tableComboBox.getSelectedItem()
					.toString();
			String[] tableString = table.split(" ");
			String newTableName = this.renameTable.newNameField
					.getText();
			try {
				// Loading the driver fails with ClassNotFoundException when it is not on the
				// classpath; that message is shown.
				java.lang.Class.forName("org.postgresql.Driver");
				String url = "jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host)
				+ ":" + DatabaseHelper.port + "/"
				+ databaseString[1];
				// Stored in the shared field, so later code using easydb.connection works against
				// this database.
				easydb.connection = DriverManager.getConnection(url,
						DatabaseHelper.user, DatabaseHelper.password);
				easydb.connectionLabel.setText("Vous êtes actuellement connecté à la base de données " +
						easydb.connection.getCatalog());
				Statement sta = easydb.connection
						.createStatement();
				// The new name goes quoted, trimmed and folded to lower case as an unquoted name would be.
				String resSql = "alter table " + tableString[1]
						+ " rename to " + RenameTableListenerEn.quoteIdentifier(newTableName);
				// The old name tableString[1] goes in as it stands, so PostgreSQL reads it as an
				// unquoted identifier.
				sta.execute(resSql);
				easydb.leftPanel.removeAll();
				easydb.leftPanel.add(new tree());
				JFrame frame = new JFrame();
				frame.setIconImage(this.renameTable.logo.getImage());
				frame.setVisible(true);
				frame.setTitle("résultat renommer table");
				// The message shows the new name as typed, which can differ in case from the name
				// stored.
				String msg = "La table " + tableString[1]
						+ " a été renommée en " + newTableName;
				frame.setContentPane(new JScrollPane(new MessagePanel(msg)));
				frame.setSize(900, 190);
				frame.setLocation(200, 100);
			} catch (SQLException sqle) {
				easydb.leftPanel.removeAll();
				easydb.leftPanel.add(new tree());
				JFrame frame = new JFrame();
				frame.setIconImage(this.renameTable.logo.getImage());
				frame.setVisible(true);
				frame.setTitle("résultat renommer table");
				frame.setContentPane(new JScrollPane(new MessagePanel(sqle
						.getMessage())));
				frame.setSize(900, 190);
				frame.setLocation(200, 100);
			} catch (ClassNotFoundException cnfe) {
				JFrame frame = new JFrame();
				frame.setIconImage(this.renameTable.logo.getImage());
				frame.setVisible(true);
				frame.setTitle("Resultat renommer table");
				frame.setContentPane(new JScrollPane(new MessagePanel(cnfe
						.getMessage())));
				frame.setSize(900, 190);
				frame.setLocation(200, 100);
			} catch (OutOfMemoryError outOfMemoryError) {
				JFrame frame = new JFrame();
				frame.setVisible(true);
				frame.setIconImage(this.renameTable.logo.getImage());
				frame.setContentPane(new JScrollPane(new MessagePanel(
						"Mémoire java insuffisante")));
				frame.setSize(900, 190);
				frame.setLocation(200, 100);
			} catch (IndexOutOfBoundsException iobe) {
				JFrame frame = new JFrame();
				frame.setIconImage(this.renameTable.logo.getImage());
				frame.setVisible(true);
				frame
						.setContentPane(new JScrollPane(new MessagePanel(
								"Erreur de sortie d'intervalle d'index. Veuillez réessayer ou redémarrer Easy database Manager")));
				frame.setSize(900, 190);
				frame.setLocation(200, 100);
			}
		}

	}
}
