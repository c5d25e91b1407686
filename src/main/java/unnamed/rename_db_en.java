/*
 * Builds a three-row form for renaming a database, with a combo of databases, a field for the new
 * name and a button. The combo starts with a dashed placeholder, followed by the names
 * DatabaseHelper.listDatabases returns for the current host and port. The button is wired to
 * RenameDbListenerEn, built with this panel, and dbComboBox and newNameField are left
 * package-visible.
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

public class rename_db_en extends JPanel {

	JPanel panel;
	private JPanel topPanel, middlePanel, buttonPanel;
	private JLabel dbLabel, newNameLabel;
	JComboBox dbComboBox;
	JTextField newNameField;
	private JButton renameButton;
	private Box dbRow, nameRow;
	
	
	ImageIcon logo = new ImageIcon("images/logo.gif");
	
	public rename_db_en(){
		// Zero rows and one column stack the three row panels vertically, and each gets an equal
		// share of the height.
		setLayout(new GridLayout(0, 1));
		topPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		middlePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		
		dbLabel = new JLabel("Choose a database to rename");
		dbLabel.setFont(new Font("myfont", Font.BOLD, 10));
		newNameLabel = new JLabel("Enter the new database name");
		newNameLabel.setFont(new Font("myfont", Font.BOLD, 10));
		
		dbComboBox = new JComboBox();
		
		renameButton = new CursorButton("Rename database");
		renameButton.setFont(new Font("myfont", Font.BOLD, 10));
		
		// The name field takes the button's preferred height so the rows line up; its width stays
		// at 150 pixels.
		int height = renameButton.getPreferredSize().height;
		
		newNameField = new JTextField();
		newNameField.setPreferredSize(new Dimension(150, height));
		
		dbRow = Box.createHorizontalBox();
		dbRow.add(Box.createHorizontalGlue());
		dbRow.add(dbLabel);
		dbRow.add(Box.createHorizontalStrut(10));
		dbRow.add(dbComboBox);
		
		nameRow = Box.createHorizontalBox();
		nameRow.add(Box.createHorizontalGlue());
		nameRow.add(newNameLabel);
		nameRow.add(Box.createHorizontalStrut(10));
		nameRow.add(newNameField);
		
		topPanel.add(dbRow);
		middlePanel.add(nameRow);
		buttonPanel.add(renameButton);
		
		add(topPanel);
		add(middlePanel);
		add(buttonPanel);
		
		// The placeholder sits at index 0, so the k-th listed database ends up at combo index k+1.
		dbComboBox.addItem("----------");
		// Each pass calls listDatabases again, once for the bound and once for the element, so the
		// items follow what it returns on every call.
		for(int i=0; i<DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).size(); i++){
			dbComboBox.addItem(DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).<Object>toArray()[i]);
		}
		
		renameButton.addActionListener(new RenameDbListenerEn(this));
	}
	

	/**
	 * Opens the form alone in a 500x100 window that ends the program when closed.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setContentPane(new JScrollPane(new rename_db_en()));
		frame.setSize(500, 100);
		frame.setVisible(true);
		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);


	}

}
