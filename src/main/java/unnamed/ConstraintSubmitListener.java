/*
 * Handles submission of the constraint screen's database and table choice. It rejects the request
 * unless a database is chosen and the table combo is non-empty. It then reopens the shared
 * connection on the chosen database and runs SELECT * on the table only to read its column
 * metadata. For each column it builds a row: name, type, primary-key and unique checkboxes, and a
 * restriction checkbox with an operator combo and a value input suited to the column type. All
 * widgets are stored in arrays on the ConstraintPanel, indexed by column - 1, so the listeners
 * attached here can find them; a failure opens a separate message frame instead.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

final class ConstraintSubmitListener implements ActionListener {
	/**
	 * Preferred height shared by every value field and date/time combo, so all inputs in a row
	 * have the same height.
	 */
	private int colHeight;
	final ConstraintPanel resultHolder;

	ConstraintSubmitListener(final ConstraintPanel resultHolder, final add_constraint owner, final int colHeight) {
		this.resultHolder = resultHolder;
		this.colHeight = colHeight;
	}

	public final void actionPerformed(final ActionEvent e) {
		// A selected item that starts with "--" counts as no database chosen.
		if (this.resultHolder.dbCombo.getSelectedItem().toString().startsWith("--")) {
			new ErrorDialog("Erreur!!!", "Veuillez choisir une base de données");
			return;
		}
		// No items in the table combo means the chosen database offered no tables; stop before
		// connecting.
		if (this.resultHolder.tableCombo.getItemCount() == 0) {
			new ErrorDialog("Erreur!!!", "Désolé, il n'y a pas de table dans cette base de données");
			return;
		}

		String dbItem = this.resultHolder.dbCombo.getSelectedItem().toString();
		// The name is taken as the second space-separated token, e.g. an item "a b" gives
		// dbParts[1] = "b"; an item with no space makes dbParts[1] throw inside the try, and the
		// IndexOutOfBoundsException catch reports it.
		final String dbParts[] = dbItem.split(" ");

		String tableItem = this.resultHolder.tableCombo.getSelectedItem().toString();
		final String tableParts[] = tableItem.split(" ");

		try {
			// Loads the PostgreSQL JDBC driver; if it is not on the classpath, the
			// ClassNotFoundException handler below shows its message.
			Class.forName("org.postgresql.Driver");
			String databaseIpAddress = DatabaseHelper.host;
			String databasePort = DatabaseHelper.port;
			String databaseUrl = "jdbc:postgresql://" + DatabaseHelper.urlHost(databaseIpAddress) + ":" + databasePort + "/" + dbParts[1];
			String login = DatabaseHelper.user;
			String password = DatabaseHelper.password;
			// The previous shared connection is closed before a new one replaces it, so switching
			// databases does not leave the old one open.
			if (easydb.connection != null) easydb.connection.close();
			easydb.connection = DriverManager.getConnection(databaseUrl, login, password);
			// getCatalog returns the name of the database the new connection is on.
			easydb.connectionLabel.setText("Vousêtes actuellement connecté à la base de données : " + easydb.connection.getCatalog());

			Statement statement = easydb.connection.createStatement();
			// Only the metadata of this result is used; no row is read.
			ResultSet resultSet = statement.executeQuery("Select * from " + tableParts[1]);

			this.resultHolder.resultSetMetaData = resultSet.getMetaData();
			this.resultHolder.columnCount = this.resultHolder.resultSetMetaData.getColumnCount();
			// Five grid columns: the first five cells form the header, then each shown table
			// column adds five cells in the same order.
			JPanel fieldHeaderPanel = new JPanel(new GridLayout(0, 5));
			JPanel fieldPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel fieldPanel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel fieldPanel3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel fieldPanel4 = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel fieldPanel5 = new JPanel(new FlowLayout(FlowLayout.LEFT));

			JLabel fieldLabel1 = new JLabel("Nom de champ");
			fieldLabel1.setFont(new Font("myfont", Font.BOLD, 10));
			fieldPanel1.add(fieldLabel1);
			JLabel fieldLabel2 = new JLabel("Type de champ");
			fieldLabel2.setFont(new Font("myfont", Font.BOLD, 10));
			fieldPanel2.add(fieldLabel2);
			JLabel fieldLabel3 = new JLabel("CLE PRIMAIRE");
			fieldLabel3.setFont(new Font("myfont", Font.BOLD, 10));
			fieldPanel3.add(fieldLabel3);
			JLabel fieldLabel4 = new JLabel("UNIQUE");
			fieldLabel4.setFont(new Font("myfont", Font.BOLD, 10));
			fieldPanel4.add(fieldLabel4);

			JLabel fieldLabel5 = new JLabel("RESTRICTION");
			fieldLabel5.setFont(new Font("myfont", Font.BOLD, 10));
			fieldPanel5.add(fieldLabel5);

			fieldHeaderPanel.add(fieldPanel1);
			fieldHeaderPanel.add(fieldPanel2);
			fieldHeaderPanel.add(fieldPanel3);
			fieldHeaderPanel.add(fieldPanel4);
			fieldHeaderPanel.add(fieldPanel5);

			// Every array gets one slot per table column, indexed by column - 1 because JDBC
			// numbers columns from 1.
			this.resultHolder.columnPanels = new JPanel[this.resultHolder.columnCount];
			this.resultHolder.operatorPanels = new JPanel[this.resultHolder.columnCount];
			this.resultHolder.valuePanels = new JPanel[this.resultHolder.columnCount];
			this.resultHolder.buttonPanels = new JPanel[this.resultHolder.columnCount];
			this.resultHolder.labelPanels = new JPanel[this.resultHolder.columnCount];
			this.resultHolder.columnNameLabels = new JLabel[this.resultHolder.columnCount];
			this.resultHolder.columnTypeLabels = new JLabel[this.resultHolder.columnCount];
			this.resultHolder.valueFields = new JTextField[this.resultHolder.columnCount];
			this.resultHolder.primaryKeyChecks = new JCheckBox[this.resultHolder.columnCount];
			this.resultHolder.uniqueChecks = new JCheckBox[this.resultHolder.columnCount];
			this.resultHolder.checkChecks = new JCheckBox[this.resultHolder.columnCount];
			this.resultHolder.operatorCombos = new JComboBox[this.resultHolder.columnCount];
			this.resultHolder.conditionBoxes = new Box[this.resultHolder.columnCount];
			this.resultHolder.yearCombos = new JComboBox[this.resultHolder.columnCount];
			this.resultHolder.monthCombos = new JComboBox[this.resultHolder.columnCount];
			this.resultHolder.dayCombos = new JComboBox[this.resultHolder.columnCount];
			this.resultHolder.hourCombos = new JComboBox[this.resultHolder.columnCount];
			this.resultHolder.minuteCombos = new JComboBox[this.resultHolder.columnCount];
			this.resultHolder.secondCombos = new JComboBox[this.resultHolder.columnCount];
			this.resultHolder.dateTimeBoxes = new Box[this.resultHolder.columnCount];

			for (int column = 1; column <= this.resultHolder.columnCount; column++) {
				final String columnLabel = this.resultHolder.resultSetMetaData.getColumnLabel(column);
				final String columnType = this.resultHolder.resultSetMetaData.getColumnTypeName(column);
				this.resultHolder.columnPanels[column - 1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
				this.resultHolder.operatorPanels[column - 1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
				this.resultHolder.valuePanels[column - 1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
				this.resultHolder.buttonPanels[column - 1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
				this.resultHolder.labelPanels[column - 1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
				this.resultHolder.columnNameLabels[column - 1] = new JLabel(columnLabel);
				this.resultHolder.columnNameLabels[column - 1].setFont(new Font("myfont", Font.ITALIC, 12));
				this.resultHolder.columnTypeLabels[column - 1] = new JLabel(columnType);
				this.resultHolder.columnTypeLabels[column - 1].setFont(new Font("myfont", Font.ITALIC, 12));

				this.resultHolder.valueFields[column - 1] = new JTextField();
				// Starts hidden, like the operator combo and the date/time box.
				this.resultHolder.valueFields[column - 1].setVisible(false);
				this.resultHolder.valueFields[column - 1].setPreferredSize(new Dimension(50, this.colHeight));

				//for date columns
				this.resultHolder.yearCombos[column - 1] = new JComboBox();
				// Editable so a value outside the list can be typed. With the placeholder, the
				// list has 202 entries: "aaaa" plus 1900 through 2100.
				this.resultHolder.yearCombos[column - 1].setEditable(true);
				this.resultHolder.yearCombos[column - 1].addItem("aaaa");
				for (int i = 1900; i <= 2100; i++) {
					this.resultHolder.yearCombos[column - 1].addItem(i);
				}
				// Months come entirely from the panel's monthItems array; no numbers are appended.
				this.resultHolder.monthCombos[column - 1] = new JComboBox(this.resultHolder.monthItems);
				this.resultHolder.monthCombos[column - 1].setEditable(true);
				this.resultHolder.dayCombos[column - 1] = new JComboBox(this.resultHolder.dayItems);
				this.resultHolder.dayCombos[column - 1].setEditable(true);
				// Days 10 to 31 are appended as Integer items after the entries of dayItems, so
				// the combo mixes String and Integer values.
				for (int i = 10; i <= 31; i++) {
					this.resultHolder.dayCombos[column - 1].addItem(i);
				}

				//for time column
				this.resultHolder.hourCombos[column - 1] = new JComboBox(this.resultHolder.hourItems);
				this.resultHolder.hourCombos[column - 1].setEditable(true);
				// Hours 10 to 23 are appended after hourItems; minutes and seconds below append 10
				// to 59 the same way.
				for (int i = 10; i <= 23; i++) {
					this.resultHolder.hourCombos[column - 1].addItem(i);
				}
				this.resultHolder.minuteCombos[column - 1] = new JComboBox(this.resultHolder.minuteItems);
				this.resultHolder.minuteCombos[column - 1].setEditable(true);
				for (int i = 10; i <= 59; i++) {
					this.resultHolder.minuteCombos[column - 1].addItem(i);
				}
				this.resultHolder.secondCombos[column - 1] = new JComboBox(this.resultHolder.secondItems);
				this.resultHolder.secondCombos[column - 1].setEditable(true);
				for (int i = 10; i <= 59; i++) {
					this.resultHolder.secondCombos[column - 1].addItem(i);
				}

				this.resultHolder.yearCombos[column - 1].setPreferredSize(new Dimension(50, this.colHeight));
				this.resultHolder.monthCombos[column - 1].setPreferredSize(new Dimension(50, this.colHeight));
				this.resultHolder.dayCombos[column - 1].setPreferredSize(new Dimension(50, this.colHeight));
				this.resultHolder.hourCombos[column - 1].setPreferredSize(new Dimension(50, this.colHeight));
				this.resultHolder.minuteCombos[column - 1].setPreferredSize(new Dimension(50, this.colHeight));
				this.resultHolder.secondCombos[column - 1].setPreferredSize(new Dimension(50, this.colHeight));
				// The glue comes first so the date/time combos are pushed to the right; the box
				// stays empty for types other than date, time and timestamp.
				this.resultHolder.dateTimeBoxes[column - 1] = Box.createHorizontalBox();
				this.resultHolder.dateTimeBoxes[column - 1].add(Box.createHorizontalGlue());
				this.resultHolder.dateTimeBoxes[column - 1].setVisible(false);

				this.resultHolder.primaryKeyChecks[column - 1] = new JCheckBox();
				this.resultHolder.uniqueChecks[column - 1] = new JCheckBox();
				this.resultHolder.checkChecks[column - 1] = new JCheckBox();

				// The match is exact, so only a type name of "text" gets likeOptions; any other
				// type, such as varchar, gets operatorItems.
				if (columnType.equals("text")) {
					this.resultHolder.operatorCombos[column - 1] = new JComboBox(this.resultHolder.likeOptions);
					this.resultHolder.operatorCombos[column - 1].setVisible(false);
				} else {
					this.resultHolder.operatorCombos[column - 1] = new JComboBox(this.resultHolder.operatorItems);
					this.resultHolder.operatorCombos[column - 1].setVisible(false);
				}

				// For int8 columns all three checkboxes are hidden, so no constraint can be ticked
				// for them.
				if (columnType.equals("int8")) {
					this.resultHolder.primaryKeyChecks[column - 1].setVisible(false);
					this.resultHolder.uniqueChecks[column - 1].setVisible(false);
					this.resultHolder.checkChecks[column - 1].setVisible(false);
				}
				// The five cells match the header columns in order: the name in columnPanels, the
				// type in operatorPanels, primary key in valuePanels, unique in buttonPanels, and
				// the restriction box in labelPanels.
				this.resultHolder.columnPanels[column - 1].add(this.resultHolder.columnNameLabels[column - 1]);
				this.resultHolder.operatorPanels[column - 1].add(this.resultHolder.columnTypeLabels[column - 1]);
				this.resultHolder.valuePanels[column - 1].add(this.resultHolder.primaryKeyChecks[column - 1]);
				this.resultHolder.buttonPanels[column - 1].add(this.resultHolder.uniqueChecks[column - 1]);

				// Layout of the restriction cell: glue, restriction checkbox, a 10-pixel gap, the
				// operator combo, another gap, then the value input chosen below.
				this.resultHolder.conditionBoxes[column - 1] = Box.createHorizontalBox();
				this.resultHolder.conditionBoxes[column - 1].add(Box.createHorizontalGlue());
				this.resultHolder.conditionBoxes[column - 1].add(this.resultHolder.checkChecks[column - 1]);
				this.resultHolder.conditionBoxes[column - 1].add(Box.createHorizontalStrut(10)); // spacing between items
				this.resultHolder.conditionBoxes[column - 1].add(this.resultHolder.operatorCombos[column - 1]);
				this.resultHolder.conditionBoxes[column - 1].add(Box.createHorizontalStrut(10)); // spacing between items

				// date gets year, month and day; time gets hour, minute and second; timestamp gets
				// all six; every other type gets the plain text field. Each combo sits in at most
				// one box, since the branches exclude each other.
				if (columnType.equals("date")) {
					this.resultHolder.dateTimeBoxes[column - 1].add(this.resultHolder.yearCombos[column - 1]);
					this.resultHolder.dateTimeBoxes[column - 1].add(this.resultHolder.monthCombos[column - 1]);
					this.resultHolder.dateTimeBoxes[column - 1].add(this.resultHolder.dayCombos[column - 1]);
					this.resultHolder.conditionBoxes[column - 1].add(this.resultHolder.dateTimeBoxes[column - 1]);
				} else if (columnType.equals("time")) {
					this.resultHolder.dateTimeBoxes[column - 1].add(this.resultHolder.hourCombos[column - 1]);
					this.resultHolder.dateTimeBoxes[column - 1].add(this.resultHolder.minuteCombos[column - 1]);
					this.resultHolder.dateTimeBoxes[column - 1].add(this.resultHolder.secondCombos[column - 1]);
					this.resultHolder.conditionBoxes[column - 1].add(this.resultHolder.dateTimeBoxes[column - 1]);
				} else if (columnType.equals("timestamp")) {
					this.resultHolder.dateTimeBoxes[column - 1].add(this.resultHolder.yearCombos[column - 1]);
					this.resultHolder.dateTimeBoxes[column - 1].add(this.resultHolder.monthCombos[column - 1]);
					this.resultHolder.dateTimeBoxes[column - 1].add(this.resultHolder.dayCombos[column - 1]);
					this.resultHolder.dateTimeBoxes[column - 1].add(this.resultHolder.hourCombos[column - 1]);
					this.resultHolder.dateTimeBoxes[column - 1].add(this.resultHolder.minuteCombos[column - 1]);
					this.resultHolder.dateTimeBoxes[column - 1].add(this.resultHolder.secondCombos[column - 1]);
					this.resultHolder.conditionBoxes[column - 1].add(this.resultHolder.dateTimeBoxes[column - 1]);
				} else {
					this.resultHolder.conditionBoxes[column - 1].add(this.resultHolder.valueFields[column - 1]);
				}

				this.resultHolder.labelPanels[column - 1].add(this.resultHolder.conditionBoxes[column - 1]);

				// A column whose label ends in "extension" still gets its widgets and array slots,
				// which keeps the indexes aligned, but none of its cells go into the grid.
				if (!columnLabel.endsWith("extension")) {
					fieldHeaderPanel.add(this.resultHolder.columnPanels[column - 1]);
					fieldHeaderPanel.add(this.resultHolder.operatorPanels[column - 1]);
					fieldHeaderPanel.add(this.resultHolder.valuePanels[column - 1]);
					fieldHeaderPanel.add(this.resultHolder.buttonPanels[column - 1]);
					fieldHeaderPanel.add(this.resultHolder.labelPanels[column - 1]);
				}
				//toggle a row
				this.resultHolder.checkChecks[column - 1].addActionListener(new RowToggleListener2(this, column));
			}
			// Closing the statement also closes its result set.
			statement.close();

			// gridPanel gets the header-and-rows panel first, then the button row below it.
			this.resultHolder.gridPanel.add(fieldHeaderPanel);
			JPanel actionPanel0 = new JPanel(new FlowLayout(FlowLayout.LEFT));
			Box horizontalBox1 = Box.createHorizontalBox();
			horizontalBox1.add(Box.createHorizontalGlue());
			horizontalBox1.add(this.resultHolder.previousButton);
			// A fixed 200-pixel gap separates the Back and Add buttons.
			horizontalBox1.add(Box.createHorizontalStrut(200));
			horizontalBox1.add(this.resultHolder.addConstraintButton);
			actionPanel0.add(horizontalBox1);

			this.resultHolder.gridPanel.add(actionPanel0);
			// Replaces the main frame's whole content with a scrollable view of the grid,
			// 1280x770, at the screen's top-left.
			easydb.mainFrame.setContentPane(new JScrollPane(this.resultHolder.gridPanel));
			easydb.mainFrame.setSize(1280, 770);
			easydb.mainFrame.setLocation(0, 0);

			// Both listeners receive this object, which gives them the panel and its widget
			// arrays.
			this.resultHolder.previousButton.addActionListener(new AddConstraintBackListener(this));
			this.resultHolder.addConstraintButton.addActionListener(new AddConstraintListener(this));

		} catch (ClassNotFoundException eClass) {
			// Each handler opens its own 900x160 frame at (200, 100) with the logo icon and a
			// MessagePanel holding the error text; the main frame's content is not replaced on
			// these paths.
			JFrame messageFrame = new JFrame();
			messageFrame.setIconImage(this.resultHolder.logoIcon.getImage());
			messageFrame.setVisible(true);

			messageFrame.setTitle("Résultat ajout contrainte");
			messageFrame.setContentPane(new JScrollPane(new MessagePanel(eClass.getMessage())));
			messageFrame.setSize(900, 160);
			messageFrame.setLocation(200, 100);
		} catch (SQLException eSql) {
			JFrame messageFrame = new JFrame();
			messageFrame.setIconImage(this.resultHolder.logoIcon.getImage());
			messageFrame.setVisible(true);

			messageFrame.setTitle("Résultat Ajout contrainte");
			messageFrame.setContentPane(new JScrollPane(new MessagePanel(eSql.getMessage())));
			messageFrame.setSize(900, 160);
			messageFrame.setLocation(200, 100);
		} catch (OutOfMemoryError eMem) {
			JFrame messageFrame = new JFrame();
			messageFrame.setIconImage(this.resultHolder.logoIcon.getImage());
			messageFrame.setVisible(true);

			messageFrame.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));

			messageFrame.setSize(900, 160);
			messageFrame.setLocation(200, 100);
		} catch (IndexOutOfBoundsException eIndex) {
			JFrame messageFrame = new JFrame();
			messageFrame.setIconImage(this.resultHolder.logoIcon.getImage());
			messageFrame.setVisible(true);

			messageFrame.setContentPane(new JScrollPane(new MessagePanel("Erreur de sortie d'intervalle d'index. Veuillez réessayer ou redémarrer Easy database Manager")));

			messageFrame.setSize(900, 160);
			messageFrame.setLocation(200, 100);
		}
	}

}
