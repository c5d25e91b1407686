/*
 * Builds the update screen for one PostgreSQL table after the user has picked a database and a
 * table in an UpdateSelectionPanel. It connects with the DatabaseHelper settings, replacing the
 * shared easydb.connection, and reads only the column metadata of the table. Each column becomes
 * one row of an eight-column grid, whose widgets are stored in parallel arrays on the panel so
 * that the row, previous, update, yes and no listeners can reach them. Each of those listeners
 * receives this object, so they all work on the same panel arrays. Driver, SQL, memory and index
 * errors are shown in a small message window instead of the grid.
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
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

final class UpdateFieldsListener implements ActionListener {
	/**
	 * Preferred height in pixels given to every value text field and date/time combo built here.
	 */
	private int rowHeight;
	/**
	 * Selection panel whose combos are read and whose widget arrays are filled by actionPerformed;
	 * the row listeners reach it through this field.
	 */
	final UpdateSelectionPanel panel;

	UpdateFieldsListener(UpdateSelectionPanel panel, update u, int rowHeight) {
		this.panel = panel;
		this.rowHeight = rowHeight;
	}

	/**
	 * Checks the selections, opens a connection, reads the table's column metadata and replaces
	 * the main frame's content with the grid of per-column widgets.
	 */
	public final void actionPerformed(ActionEvent event) {
		// An item starting with "--" is the placeholder entry, so no database has been picked yet.
		if (panel.databaseCombo.getSelectedItem().toString().startsWith("--")) {
			new ErrorDialog("Erreur!!!", "Veuillez choisir une base de données");
			return;
		}
		// An empty table combo means the chosen database has no table to update.
		if (panel.tableCombo.getItemCount() == 0) {
			new ErrorDialog("Erreur!!!", "Désolé il n'y a pas de table dans cette base.");
			return;
		}
		// the database and table names are the second word of the selected combo items
		final String databaseItem = panel.databaseCombo.getSelectedItem().toString();
		// For an item such as "db sales" the split gives ["db", "sales"] and index 1 is used; an
		// item with no space leaves a one-element array, so index 1 throws
		// ArrayIndexOutOfBoundsException, which the last catch reports.
		final String newDatabaseName[] = databaseItem.split(" ");

		final String tableItem = panel.tableCombo.getSelectedItem().toString();
		final String newTableName[] = tableItem.split(" ");
		try {
			// Loading the driver class by name throws ClassNotFoundException when the PostgreSQL
			// driver is not on the classpath, handled by the first catch.
			java.lang.Class.forName("org.postgresql.Driver");
			String url = "jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host) + ":" + DatabaseHelper.port + "/"
					+ newDatabaseName[1];
			// The new connection goes into the shared static field, so later code that uses
			// easydb.connection works on the database chosen here.
			easydb.connection = DriverManager.getConnection(url, DatabaseHelper.user,
					DatabaseHelper.password);

			easydb.connectionLabel.setText(
					"Vous êtes actuellement connecté à la base de données " + easydb.connection.getCatalog());

			Statement statement = easydb.connection.createStatement();

			// The rows of this query are never read; only its metadata is used to learn the column
			// names and types.
			ResultSet resultat = statement.executeQuery("Select * from " + newTableName[1]);

			final ResultSetMetaData metadata = resultat.getMetaData();

			// rowCount holds the number of columns of the table; every array below is sized by it
			// and each column gets one grid row.
			panel.rowCount = metadata.getColumnCount();
			// Zero rows with eight columns lets the grid grow by rows: a table with 3 columns
			// yields 8 header cells plus 3 times 8 cells, so 4 rows.
			JPanel gridPanel = new JPanel(new GridLayout(0, 8));

			JPanel headFirstPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel headSecondPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel headThirdPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel headSixthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel headSeventhPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel headEighthpanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel headNinethPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel headTenthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			// The eight headers are added in the same order as the eight cells of each column row
			// below, so headings and cells line up: name, type, new value, an unlabelled cell,
			// condition, operator, old value, logical operator.
			headFirstPanel.add(new JLabel("Champ à mettre jour"));
			headFirstPanel.getComponent(0).setFont(new Font("myfont", Font.BOLD, 10));
			headSecondPanel.add(new JLabel("Type de champ"));
			headSecondPanel.getComponent(0).setFont(new Font("myfont", Font.BOLD, 10));

			headThirdPanel.add(new JLabel("Nouvelle valeur"));
			headThirdPanel.getComponent(0).setFont(new Font("myfont", Font.BOLD, 10));

			headSixthPanel.add(new JLabel(""));
			headSeventhPanel.add(new JLabel("Conditions de mise à jour"));
			headSeventhPanel.getComponent(0).setFont(new Font("myfont", Font.BOLD, 10));

			headEighthpanel.add(new JLabel("Opérateurs"));
			headEighthpanel.getComponent(0).setFont(new Font("myfont", Font.BOLD, 10));

			headNinethPanel.add(new JLabel("Ancienne valeur"));
			headNinethPanel.getComponent(0).setFont(new Font("myfont", Font.BOLD, 10));

			headTenthPanel.add(new JLabel("Opérateur logique"));
			headTenthPanel.getComponent(0).setFont(new Font("myfont", Font.BOLD, 10));

			gridPanel.add(headFirstPanel);
			gridPanel.add(headSecondPanel);
			gridPanel.add(headThirdPanel);
			gridPanel.add(headSixthPanel);
			gridPanel.add(headSeventhPanel);
			gridPanel.add(headEighthpanel);
			gridPanel.add(headNinethPanel);
			gridPanel.add(headTenthPanel);

			// Every array is indexed from 0 while JDBC columns are numbered from 1, hence the i -
			// 1 used throughout the loop.
			panel.rowPanels = new JPanel[panel.rowCount];
			panel.operatorPanels = new JPanel[panel.rowCount];
			panel.valuePanels = new JPanel[panel.rowCount];
			panel.typePanels = new JPanel[panel.rowCount];
			panel.namePanels = new JPanel[panel.rowCount];
			panel.separatorPanels = new JPanel[panel.rowCount];
			panel.checkPanels = new JPanel[panel.rowCount];
			panel.spacerPanels = new JPanel[panel.rowCount];
			panel.nameLabels = new JLabel[panel.rowCount];
			panel.typeLabels = new JLabel[panel.rowCount];
			panel.sizeLabels = new JLabel[panel.rowCount];
			panel.defaultLabels = new JLabel[panel.rowCount];
			panel.hintLabels = new JLabel[panel.rowCount];
			panel.valueFields = new JTextField[panel.rowCount];
			panel.nameFields = new JTextField[panel.rowCount];
			panel.nameChecks = new JCheckBox[panel.rowCount];
			panel.selectChecks = new JCheckBox[panel.rowCount];
			panel.nullChecks = new JCheckBox[panel.rowCount];
			panel.keyChecks = new JCheckBox[panel.rowCount];
			panel.operatorCombos = new JComboBox[panel.rowCount];
			panel.yearCombos = new JComboBox[panel.rowCount];
			panel.monthCombos = new JComboBox[panel.rowCount];
			panel.dayCombos = new JComboBox[panel.rowCount];
			panel.hourCombos = new JComboBox[panel.rowCount];
			panel.minuteCombos = new JComboBox[panel.rowCount];
			panel.secondCombos = new JComboBox[panel.rowCount];
			panel.whereYearCombos = new JComboBox[panel.rowCount];
			panel.whereMonthCombos = new JComboBox[panel.rowCount];
			panel.whereDayCombos = new JComboBox[panel.rowCount];
			panel.whereHourCombos = new JComboBox[panel.rowCount];
			panel.whereMinuteCombos = new JComboBox[panel.rowCount];
			panel.whereSecondCombos = new JComboBox[panel.rowCount];
			panel.valueBoxes = new Box[panel.rowCount];

			panel.actionBoxes = new Box[panel.rowCount];
			panel.fieldBoxes = new Box[panel.rowCount];
			panel.detailDialogs = new FileBrowseButton[panel.rowCount];

			// JDBC metadata columns run from 1 to the column count inclusive; with zero columns
			// the loop is skipped and only the header row is shown.
			for (int i = 1; i <= panel.rowCount; i++) {

				String fieldName = metadata.getColumnLabel(i);
				String fieldType = metadata.getColumnTypeName(i);
				int index;
				panel.rowPanels[i - 1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
				panel.operatorPanels[i - 1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
				panel.valuePanels[i - 1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
				panel.typePanels[i - 1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
				panel.namePanels[i - 1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
				panel.separatorPanels[i - 1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
				panel.checkPanels[i - 1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
				panel.spacerPanels[i - 1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
				// nameLabels and typeLabels both show the column name, while hintLabels shows the
				// type name reported by the driver.
				panel.nameLabels[i - 1] = new JLabel(fieldName);

				panel.nameLabels[i - 1].setFont(new Font("myfont", Font.ITALIC, 12));
				panel.typeLabels[i - 1] = new JLabel(fieldName);
				panel.typeLabels[i - 1].setFont(new Font("myfont", Font.ITALIC, 12));
				panel.hintLabels[i - 1] = new JLabel(fieldType);

				panel.hintLabels[i - 1].setFont(new Font("myfont", Font.ITALIC, 12));
				// sizeLabels and defaultLabels carry the AND and OR texts of the logical-operator
				// cell, not sizes or defaults.
				panel.sizeLabels[i - 1] = new JLabel("AND");

				panel.sizeLabels[i - 1].setFont(new Font("myfont", Font.ITALIC, 12));
				panel.defaultLabels[i - 1] = new JLabel("OR");
				panel.defaultLabels[i - 1].setFont(new Font("myfont", Font.ITALIC, 12));
				// Both text fields start read-only; nameFields is the old-value field used for the
				// condition of non-date types.
				panel.valueFields[i - 1] = new JTextField();
				panel.nameFields[i - 1] = new JTextField();
				panel.nameFields[i - 1].setEditable(false);
				panel.valueFields[i - 1].setEditable(false);
				panel.valueFields[i - 1].setPreferredSize(new Dimension(150, rowHeight));
				panel.nameFields[i - 1].setPreferredSize(new Dimension(150, rowHeight));
				panel.nameChecks[i - 1] = new JCheckBox();
				panel.selectChecks[i - 1] = new JCheckBox();

				panel.nullChecks[i - 1] = new JCheckBox();

				panel.keyChecks[i - 1] = new JCheckBox();
				panel.yearCombos[i - 1] = new JComboBox();
				// "aaaa" is the first entry, followed by the years 1900 to 2100, so each year
				// combo holds 202 items.
				panel.yearCombos[i - 1].addItem("aaaa");
				for (int i1 = 1900; i1 <= 2100; i1++) {
					panel.yearCombos[i - 1].addItem(i1);
				}
				panel.monthCombos[i - 1] = new JComboBox(panel.monthOptions);
				panel.dayCombos[i - 1] = new JComboBox(panel.dayOptions);
				// The days 10 to 31 are appended after the entries of panel.dayOptions; the hour,
				// minute and second combos below follow the same pattern, ending at 23 and 59.
				for (int i1 = 10; i1 <= 31; i1++) {
					panel.dayCombos[i - 1].addItem(i1);
				}
				panel.hourCombos[i - 1] = new JComboBox(panel.hourOptions);
				for (int i1 = 10; i1 <= 23; i1++) {
					panel.hourCombos[i - 1].addItem(i1);
				}
				panel.minuteCombos[i - 1] = new JComboBox(panel.minuteOptions);
				for (int i1 = 10; i1 <= 59; i1++) {
					panel.minuteCombos[i - 1].addItem(i1);
				}
				panel.secondCombos[i - 1] = new JComboBox(panel.secondOptions);
				for (int i1 = 10; i1 <= 59; i1++) {
					panel.secondCombos[i - 1].addItem(i1);
				}

				panel.whereYearCombos[i - 1] = new JComboBox();
				panel.whereYearCombos[i - 1].addItem("aaaa");
				for (int i1 = 1900; i1 <= 2100; i1++) {
					panel.whereYearCombos[i - 1].addItem(i1);
				}
				panel.whereMonthCombos[i - 1] = new JComboBox(panel.monthOptions);
				panel.whereDayCombos[i - 1] = new JComboBox(panel.dayOptions);
				for (int i1 = 10; i1 <= 31; i1++) {
					panel.whereDayCombos[i - 1].addItem(i1);
				}
				panel.whereHourCombos[i - 1] = new JComboBox(panel.hourOptions);
				for (int i1 = 10; i1 <= 23; i1++) {
					panel.whereHourCombos[i - 1].addItem(i1);
				}
				panel.whereMinuteCombos[i - 1] = new JComboBox(panel.minuteOptions);
				for (int i1 = 10; i1 <= 59; i1++) {
					panel.whereMinuteCombos[i - 1].addItem(i1);
				}
				panel.whereSecondCombos[i - 1] = new JComboBox(panel.secondOptions);
				for (int i1 = 10; i1 <= 59; i1++) {
					panel.whereSecondCombos[i - 1].addItem(i1);
				}
				// All date and time combos start disabled, and nothing in this method enables
				// them.
				panel.yearCombos[i - 1].setEnabled(false);
				panel.monthCombos[i - 1].setEnabled(false);
				panel.dayCombos[i - 1].setEnabled(false);
				panel.hourCombos[i - 1].setEnabled(false);
				panel.minuteCombos[i - 1].setEnabled(false);
				panel.secondCombos[i - 1].setEnabled(false);

				panel.whereYearCombos[i - 1].setEnabled(false);
				panel.whereMonthCombos[i - 1].setEnabled(false);
				panel.whereDayCombos[i - 1].setEnabled(false);
				panel.whereHourCombos[i - 1].setEnabled(false);
				panel.whereMinuteCombos[i - 1].setEnabled(false);
				panel.whereSecondCombos[i - 1].setEnabled(false);
				// Editable combos also let the user type a value that is not in the list.
				panel.yearCombos[i - 1].setEditable(true);
				panel.monthCombos[i - 1].setEditable(true);
				panel.dayCombos[i - 1].setEditable(true);
				panel.hourCombos[i - 1].setEditable(true);
				panel.minuteCombos[i - 1].setEditable(true);
				panel.secondCombos[i - 1].setEditable(true);
				panel.yearCombos[i - 1].setPreferredSize(new Dimension(50, rowHeight));
				panel.monthCombos[i - 1].setPreferredSize(new Dimension(50, rowHeight));
				panel.dayCombos[i - 1].setPreferredSize(new Dimension(50, rowHeight));
				panel.hourCombos[i - 1].setPreferredSize(new Dimension(50, rowHeight));
				panel.minuteCombos[i - 1].setPreferredSize(new Dimension(50, rowHeight));
				panel.secondCombos[i - 1].setPreferredSize(new Dimension(50, rowHeight));
				panel.whereYearCombos[i - 1].setEditable(true);
				panel.whereMonthCombos[i - 1].setEditable(true);
				panel.whereDayCombos[i - 1].setEditable(true);
				panel.whereHourCombos[i - 1].setEditable(true);
				panel.whereMinuteCombos[i - 1].setEditable(true);
				panel.whereSecondCombos[i - 1].setEditable(true);
				panel.whereYearCombos[i - 1].setPreferredSize(new Dimension(50, rowHeight));
				panel.whereMonthCombos[i - 1].setPreferredSize(new Dimension(50, rowHeight));
				panel.whereDayCombos[i - 1].setPreferredSize(new Dimension(50, rowHeight));
				panel.whereHourCombos[i - 1].setPreferredSize(new Dimension(50, rowHeight));
				panel.whereMinuteCombos[i - 1].setPreferredSize(new Dimension(50, rowHeight));
				panel.whereSecondCombos[i - 1].setPreferredSize(new Dimension(50, rowHeight));
				// Each column gets its own FileBrowseButton bound to that column's value text
				// field.
				panel.detailDialogs[i - 1] = new FileBrowseButton(panel.valueFields[i - 1]);

				// For int8 columns the condition check, the logical-operator widgets, the
				// old-value field and the column-name label in the condition cell are hidden,
				// leaving only the new-value side.
				if (fieldType.equals("int8")) {
					panel.selectChecks[i - 1].setVisible(false);
					panel.nullChecks[i - 1].setVisible(false);
					panel.keyChecks[i - 1].setVisible(false);
					panel.nameFields[i - 1].setVisible(false);
					panel.typeLabels[i - 1].setVisible(false);
					panel.sizeLabels[i - 1].setVisible(false);
					panel.defaultLabels[i - 1].setVisible(false);
				}
				// The logical-operator box starts hidden whatever it later contains.
				panel.fieldBoxes[i - 1] = Box.createHorizontalBox();
				panel.fieldBoxes[i - 1].setVisible(false);
				panel.valueBoxes[i - 1] = Box.createHorizontalBox();
				panel.valueBoxes[i - 1].add(Box.createHorizontalGlue());

				panel.actionBoxes[i - 1] = Box.createHorizontalBox();
				panel.actionBoxes[i - 1].add(Box.createHorizontalGlue());
				// The 1-based column number and the type name are handed to the row listeners so
				// they can find this column's widgets in the panel arrays.
				index = i;
				panel.nameChecks[i - 1].addActionListener(new RowEditToggleListener(this, index, fieldType));
				panel.selectChecks[i - 1].addActionListener(new ColumnToggleListener2(this, index));
				panel.rowPanels[i - 1].add(panel.nameChecks[i - 1]);

				panel.rowPanels[i - 1].add(panel.nameLabels[i - 1]);
				panel.operatorPanels[i - 1].add(panel.hintLabels[i - 1]);

				// The new-value cell depends on the type name: date gets year, month and day
				// combos, time gets hour, minute and second, timestamp gets all six, and every
				// other type gets the plain text field.
				if (fieldType.equals("date")) {
					panel.valueBoxes[i - 1].add(panel.yearCombos[i - 1]);
					panel.valueBoxes[i - 1].add(panel.monthCombos[i - 1]);
					panel.valueBoxes[i - 1].add(panel.dayCombos[i - 1]);

					panel.valuePanels[i - 1].add(panel.valueBoxes[i - 1]);
				} else if (fieldType.equals("time")) {
					panel.valueBoxes[i - 1].add(panel.hourCombos[i - 1]);
					panel.valueBoxes[i - 1].add(panel.minuteCombos[i - 1]);
					panel.valueBoxes[i - 1].add(panel.secondCombos[i - 1]);
					panel.valuePanels[i - 1].add(panel.valueBoxes[i - 1]);
				} else if (fieldType.equals("timestamp")) {

					panel.valueBoxes[i - 1].add(panel.yearCombos[i - 1]);
					panel.valueBoxes[i - 1].add(panel.monthCombos[i - 1]);
					panel.valueBoxes[i - 1].add(panel.dayCombos[i - 1]);
					panel.valueBoxes[i - 1].add(panel.hourCombos[i - 1]);
					panel.valueBoxes[i - 1].add(panel.minuteCombos[i - 1]);
					panel.valueBoxes[i - 1].add(panel.secondCombos[i - 1]);
					panel.valuePanels[i - 1].add(panel.valueBoxes[i - 1]);
				} else {
					panel.valuePanels[i - 1].add(panel.valueFields[i - 1]);
				}
				// The unlabelled fourth cell holds the browse button, and the condition cell pairs
				// the select check with the column name.
				panel.typePanels[i - 1].add(panel.detailDialogs[i - 1]);
				panel.namePanels[i - 1].add(panel.selectChecks[i - 1]);
				panel.namePanels[i - 1].add(panel.typeLabels[i - 1]);

				// Every field gets an operator combo: text, date, time and timestamp their own
				// lists, numeric and any other type the comparison operators.
				if (fieldType.equals("text")) {

					panel.operatorCombos[i - 1] = new JComboBox(panel.operatorLabels);
					// Every operator combo starts hidden, and nothing in this method makes it
					// visible.
					panel.operatorCombos[i - 1].setVisible(false);
					panel.separatorPanels[i - 1].add(panel.operatorCombos[i - 1]);
				} else if (fieldType.equals("numeric")) {

					panel.operatorCombos[i - 1] = new JComboBox(panel.compareOperators);
					panel.operatorCombos[i - 1].setVisible(false);
					panel.separatorPanels[i - 1].add(panel.operatorCombos[i - 1]);
				} else if (fieldType.equals("date")) {

					panel.operatorCombos[i - 1] = new JComboBox(panel.basicOperators);
					panel.operatorCombos[i - 1].setVisible(false);
					panel.separatorPanels[i - 1].add(panel.operatorCombos[i - 1]);
				} else if (fieldType.equals("time")) {

					panel.operatorCombos[i - 1] = new JComboBox(panel.basicOperators);
					panel.operatorCombos[i - 1].setVisible(false);
					panel.separatorPanels[i - 1].add(panel.operatorCombos[i - 1]);
				} else if (fieldType.equals("timestamp")) {

					panel.operatorCombos[i - 1] = new JComboBox(panel.basicOperators);
					panel.operatorCombos[i - 1].setVisible(false);
					panel.separatorPanels[i - 1].add(panel.operatorCombos[i - 1]);
				} else {

					panel.operatorCombos[i - 1] = new JComboBox(panel.compareOperators);
					panel.operatorCombos[i - 1].setVisible(false);
					panel.separatorPanels[i - 1].add(panel.operatorCombos[i - 1]);
				}
				// The old-value cell mirrors the new-value cell but uses the separate where
				// combos, so condition and new value can be set independently for the same column.
				if (fieldType.equals("date")) {
					panel.actionBoxes[i - 1].add(panel.whereYearCombos[i - 1]);
					panel.actionBoxes[i - 1].add(panel.whereMonthCombos[i - 1]);
					panel.actionBoxes[i - 1].add(panel.whereDayCombos[i - 1]);

					panel.checkPanels[i - 1].add(panel.actionBoxes[i - 1]);
				} else if (fieldType.equals("time")) {

					panel.actionBoxes[i - 1].add(panel.whereHourCombos[i - 1]);
					panel.actionBoxes[i - 1].add(panel.whereMinuteCombos[i - 1]);
					panel.actionBoxes[i - 1].add(panel.whereSecondCombos[i - 1]);
					panel.checkPanels[i - 1].add(panel.actionBoxes[i - 1]);
				} else if (fieldType.equals("timestamp")) {
					panel.actionBoxes[i - 1].add(panel.whereYearCombos[i - 1]);
					panel.actionBoxes[i - 1].add(panel.whereMonthCombos[i - 1]);
					panel.actionBoxes[i - 1].add(panel.whereDayCombos[i - 1]);
					panel.actionBoxes[i - 1].add(panel.whereHourCombos[i - 1]);
					panel.actionBoxes[i - 1].add(panel.whereMinuteCombos[i - 1]);
					panel.actionBoxes[i - 1].add(panel.whereSecondCombos[i - 1]);

					panel.checkPanels[i - 1].add(panel.actionBoxes[i - 1]);
				} else {

					// Non-date types use the read-only name field as the old-value input.
					panel.checkPanels[i - 1].add(panel.nameFields[i - 1]);
				}
				// The last column and int8 columns get no logical-operator widgets, so their
				// hidden box stays empty; for a 3-column table only columns 1 and 2 get the null
				// check, AND, key check and OR widgets, spaced by 10-pixel struts.
				if ((i < panel.rowCount) && (!panel.hintLabels[i - 1].getText().equals("int8"))) {

					panel.fieldBoxes[i - 1].add(panel.nullChecks[i - 1]);
					panel.fieldBoxes[i - 1].add(Box.createHorizontalStrut(10));

					panel.fieldBoxes[i - 1].add(panel.sizeLabels[i - 1]);
					panel.fieldBoxes[i - 1].add(Box.createHorizontalStrut(10));
					panel.fieldBoxes[i - 1].add(panel.keyChecks[i - 1]);
					panel.fieldBoxes[i - 1].add(Box.createHorizontalStrut(10));
					panel.fieldBoxes[i - 1].add(panel.defaultLabels[i - 1]);

				}
				// Columns whose name ends with "extension" have their checks, labels, text fields
				// and operator combo hidden; their date/time boxes and browse button are left as
				// they are.
				if (fieldName.endsWith("extension")) {
					panel.nameChecks[i - 1].setVisible(false);
					panel.selectChecks[i - 1].setVisible(false);
					panel.nullChecks[i - 1].setVisible(false);
					panel.keyChecks[i - 1].setVisible(false);
					panel.nameLabels[i - 1].setVisible(false);
					panel.typeLabels[i - 1].setVisible(false);
					panel.sizeLabels[i - 1].setVisible(false);
					panel.defaultLabels[i - 1].setVisible(false);
					panel.hintLabels[i - 1].setVisible(false);
					panel.nameFields[i - 1].setVisible(false);
					panel.valueFields[i - 1].setVisible(false);
					panel.operatorCombos[i - 1].setVisible(false);
				}

				// The eight cells are added in header order, which fills exactly one grid row per
				// column.
				panel.spacerPanels[i - 1].add(panel.fieldBoxes[i - 1]);
				gridPanel.add(panel.rowPanels[i - 1]);

				gridPanel.add(panel.operatorPanels[i - 1]);
				gridPanel.add(panel.valuePanels[i - 1]);

				gridPanel.add(panel.typePanels[i - 1]);

				gridPanel.add(panel.namePanels[i - 1]);
				gridPanel.add(panel.separatorPanels[i - 1]);
				gridPanel.add(panel.checkPanels[i - 1]);
				gridPanel.add(panel.spacerPanels[i - 1]);
			}
			panel.optionsPanel.add(gridPanel);
			JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			// Glue pushes the previous and update buttons to the right, with a 200-pixel gap
			// between them.
			Box theButtons = Box.createHorizontalBox();

			theButtons.add(Box.createHorizontalGlue());
			theButtons.add(panel.previousButton);
			theButtons.add(Box.createHorizontalStrut(200));
			theButtons.add(panel.updateButton);
			buttonPanel.add(theButtons);
			panel.optionsPanel.add(buttonPanel);
			// The grid replaces the main frame's whole content, wrapped in a scroll pane so tables
			// with many columns can still be scrolled.
			easydb.mainFrame.setContentPane(new JScrollPane(panel.optionsPanel));
			easydb.mainFrame.setSize(1280, 770);
			easydb.mainFrame.setLocation(0, 0);
			// The navigation and confirmation listeners are attached only after the arrays are
			// filled, since they read the widgets through this object.
			panel.previousButton.addActionListener(new UpdateBackListener(this));
			panel.updateButton.addActionListener(new ChangeConfirmListener(this));

			panel.noButton.addActionListener(new ConfirmCancelListener(this));

			panel.yesButton.addActionListener(new RunUpdateAction(this));
		} catch (ClassNotFoundException e) {
			final JFrame f = new JFrame();
			f.setVisible(true);
			f.setTitle("Résultat mis à jour");
			f.setContentPane(new JScrollPane(new MessagePanel(e.getMessage())));
			f.setSize(900, 160);
			f.setLocation(200, 100);
			f.setIconImage(new ImageIcon("images/logo.gif").getImage());
		} catch (SQLException e) {
			final JFrame f = new ResultFrame();
			f.setVisible(true);
			f.setTitle("Résultat mis à jour");
			f.setContentPane(new JScrollPane(new MessagePanel(e.getMessage())));
			f.setSize(900, 160);
			f.setLocation(200, 100);
			f.setIconImage(new ImageIcon("images/logo.gif").getImage());
		} catch (OutOfMemoryError e) {
			final JFrame f = new JFrame();
			f.setVisible(true);
			f.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));
			f.setSize(900, 160);
			f.setLocation(200, 100);
			f.setIconImage(new ImageIcon("images/logo.gif").getImage());
		} catch (IndexOutOfBoundsException e) {
			final JFrame f = new JFrame();
			f.setVisible(true);
			f.setContentPane(new JScrollPane(new MessagePanel("Erreur de sortie d'intervalle d'index. Veuillez réessayer ou redémarrer Easy database Manager")));
			f.setSize(900, 160);
			f.setLocation(200, 100);
			f.setIconImage(new ImageIcon("images/logo.gif").getImage());
		}
	}
}
