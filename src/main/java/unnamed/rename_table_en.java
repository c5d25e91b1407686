/*
 * Builds a form for renaming a table, with a database combo, a table combo, a new-name field and a
 * button stacked in one column. The database combo holds a dashed placeholder and then the name
 * strings from DatabaseHelper.listDatabases. The table combo starts empty and is left to
 * TableComboRefreshListenerEn, which fires when the database selection changes. The button's
 * listener, RenameTableListenerEn, is built with this panel, and the two combos and the name field
 * are package-visible.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

public class rename_table_en extends JPanel {
	private JPanel topPanel, secondPanel, thirdPanel, buttonPanel;
	private Box dbRow, tableRow, nameRow;
	private JLabel dbLabel, tableLabel, nameLabel;
	JComboBox dbComboBox, tableComboBox;
	JTextField newNameField;
	private JButton renameButton;
	
	

	ImageIcon logo = new ImageIcon("images/logo.gif");

	public rename_table_en() {
		// Zero rows and one column stack the four row panels vertically, and each gets an equal
		// share of the height.
		setLayout(new GridLayout(0, 1));

		topPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		secondPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		thirdPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

		dbLabel = new JLabel("Choose a database");
		dbLabel.setFont(new Font("myfont", Font.BOLD, 10));
		tableLabel = new JLabel("Choose a table");
		tableLabel.setFont(new Font("myfont", Font.BOLD, 10));
		nameLabel = new JLabel("Enter the new table name");
		nameLabel.setFont(new Font("myfont", Font.BOLD, 10));

		dbComboBox = new JComboBox();
		dbComboBox.addItem("-------------------");
		tableComboBox = new JComboBox();
		for(int i=0; i<DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).size(); i++){
			// Items are added as their toString values, so the combo holds plain strings; the
			// placeholder keeps index 0.
			dbComboBox.addItem(DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).<Object>toArray()[i].toString());
		}
		
		// The listener is registered after the combo is filled. As a result, the selection
		// JComboBox makes when its first item is added fires no table refresh during construction.
		dbComboBox.addActionListener(new TableComboRefreshListenerEn(this));

		renameButton = new CursorButton("Rename table");
		renameButton.setFont(new Font("myfont", Font.BOLD, 10));

		newNameField = new JTextField();
		// The field is 150 pixels wide, and its height is copied from the button's preferred
		// height.
		newNameField.setPreferredSize(new Dimension(150, renameButton.getPreferredSize().height));

		dbRow = Box.createHorizontalBox();
		dbRow.add(Box.createHorizontalGlue());
		dbRow.add(dbLabel);
		dbRow.add(Box.createHorizontalStrut(10));
		dbRow.add(dbComboBox);

		tableRow = Box.createHorizontalBox();
		tableRow.add(Box.createHorizontalGlue());
		tableRow.add(tableLabel);
		tableRow.add(Box.createHorizontalStrut(10));
		tableRow.add(tableComboBox);

		nameRow = Box.createHorizontalBox();
		nameRow.add(Box.createHorizontalGlue());
		nameRow.add(nameLabel);
		nameRow.add(Box.createHorizontalStrut(10));
		nameRow.add(newNameField);

		topPanel.add(dbRow);
		secondPanel.add(tableRow);
		thirdPanel.add(nameRow);
		buttonPanel.add(renameButton);

		add(topPanel);
		add(secondPanel);
		add(thirdPanel);
		add(buttonPanel);

		renameButton.addActionListener(new RenameTableListenerEn(this));

	}

	public static void main(String[] args) {
		// Runs the form alone in a 500x300 ResultFrame whose close operation ends the program.
		JFrame frame = new ResultFrame();
		frame.setContentPane(new JScrollPane(new rename_table_en()));
		frame.setSize(500, 300);
		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

	}

}
