package unnamed;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Panel for importing a file into a new or an existing database. Each option row has its own check
 * box, and the controls that go with that option start hidden.
 */
public class import_db_en extends JPanel {
    // databases choosing panel
    private JPanel choicePanel;

    // fichier selection panel
    private JPanel namePanel;

    // button panel
    private JPanel buttonPanel;

    // new database check panel
    private JPanel checkPanel;

    // text label displaying 'select a database'
    JLabel chooseLabel;

    // label displaying 'fichier to import'
    private JLabel importLabel;
    
    // label displaying 'import into a new database'
    private JLabel newDbLabel;
    
    // label displaying 'import into a old database'
    private JLabel oldDbLabel;

    // label displaying 'enter the database name'
    JLabel nameLabel;

    // combo listing the existing databases
    JComboBox dbCombo;

    // text field for the fichier to import
    JTextField nameField;

    // text field for the new database name
    JTextField newNameField;
    
    /**
     * Check box for the new-database option, handled by ImportToggleListener.
     */
    JCheckBox newDbCheck;
    
    /**
     * Check box for the existing-database option, handled by OptionToggleListener.
     */
    JCheckBox oldDbCheck;

    // import button
    private JButton importButton;

    // select the fichier to import
    FileChooserButton pathPicker;

    // rows boxes
    private Box oldRow;

    private Box nameRow;

    private Box buttonRow;

    private Box newRow;

    // ornamented with logo
    ImageIcon logo = new ImageIcon("images/logo.gif");

    public import_db_en() {
    	// GridLayout(0,1) allows any number of rows in one column, so each panel added at the end
    	// gets an equal-height row, in the order it was added.
    	setLayout(new GridLayout(0,1));
        choicePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        namePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        checkPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

        // choose the selected database to import to
        chooseLabel = new JLabel("Choose the database");
        chooseLabel.setFont(new Font("myfont", Font.BOLD, 10));
        // Starts hidden together with dbCombo, so at first the existing-database row shows only
        // its check box and label.
        chooseLabel.setVisible(false);

        // fichier selecting
        importLabel = new JLabel("Entrer the database to import");
        importLabel.setFont(new Font("myfont", Font.BOLD, 10));
        
        // to import into a new database
        newDbLabel = new JLabel("Import into a new database");
        newDbLabel.setFont(new Font("myfont", Font.BOLD, 10));
        
        // to import into an old database
        oldDbLabel = new JLabel("Import into a old database");
        oldDbLabel.setFont(new Font("myfont", Font.BOLD, 10));

        // name for the new database
        nameLabel = new JLabel("Enter the database name");
        nameLabel.setFont(new Font("myfont", Font.BOLD, 10));
        nameLabel.setVisible(false);

        // combo for the database
        int dbNumber = DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).toArray().length;
        dbCombo = new JComboBox();
        dbCombo.setVisible(false);
        
        // add names to combo
        for (int index=0;index<dbNumber;index++){
        	dbCombo.addItem(DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).toArray()[index].toString());
        }

        // fields for the fichier to import and the new database name
        nameField = new JTextField(); 
        newNameField = new JTextField();
        newNameField.setVisible(false);
        
        // check boxes
        newDbCheck=new JCheckBox();
        oldDbCheck=new JCheckBox();
        // Both listeners get this panel, so they can reach the package-visible fields chooseLabel,
        // nameLabel, dbCombo and newNameField.
        newDbCheck.addActionListener(new ImportToggleListener(this));
        oldDbCheck.addActionListener(new OptionToggleListener(this));
        
        importButton = new ImportWaitCursorButtonEn("Import database");
        importButton.setFont(new Font("myfont", Font.BOLD, 10));

        // button for selecting the fichier to import
        pathPicker = new FileChooserButton(nameField);
        pathPicker.setFont(new Font("myfont", Font.BOLD, 10));

        // get height for buttons and fields
        int standardHeight = importButton.getPreferredSize().height;
        nameField.setPreferredSize(new Dimension(150, standardHeight));
        newNameField.setPreferredSize(new Dimension(150, standardHeight));

        // add labels to rows
        newRow = Box.createHorizontalBox();
        // Each row is a Box starting with glue, placed inside a left-aligned FlowLayout panel, so
        // the row keeps its preferred size and sits on the left.
        newRow.add(Box.createHorizontalGlue());
        newRow.add(newDbCheck);
        newRow.add(newDbLabel);
        newRow.add(Box.createHorizontalStrut(20));
        newRow.add(nameLabel);
        newRow.add(Box.createHorizontalStrut(10));
        newRow.add(newNameField);
        
        checkPanel.add(newRow);
        
        oldRow = Box.createHorizontalBox();
        oldRow.add(Box.createHorizontalGlue());
        oldRow.add(oldDbCheck);
        oldRow.add(oldDbLabel);
        oldRow.add(Box.createHorizontalStrut(20));
        oldRow.add(chooseLabel);
        oldRow.add(Box.createHorizontalStrut(10));
        oldRow.add(dbCombo);
        choicePanel.add(oldRow);

        nameRow = Box.createHorizontalBox();
        nameRow.add(Box.createHorizontalGlue());
        nameRow.add(importLabel);
        nameRow.add(Box.createVerticalStrut(10));
        nameRow.add(nameField);
        nameRow.add(Box.createVerticalStrut(10));
        nameRow.add(pathPicker);
        namePanel.add(nameRow);

        buttonRow = Box.createHorizontalBox();
        buttonRow.add(Box.createHorizontalGlue());
        buttonRow.add(importButton);
        buttonPanel.add(importButton);

        // insert components into the panel
        add(checkPanel);
        add(choicePanel);
        add(namePanel);
        add(buttonPanel);

        // add buttons listeners
        importButton.addActionListener(new ImportDbListenerEn(this));
    }

    /**
     * Returns pChaine with every space character removed. Tabs and other whitespace stay, so " a b
     * " gives "ab". An empty string gives "", and null throws NullPointerException.
     */
    public static String removeSpaces(String pChaine) {
		String returnString="";
		for(int	i=0;i<pChaine.length();i++){
			if(!pChaine.substring(i,i+1).equals(" "))returnString+=pChaine.substring(i,i+1);
		}
		return returnString;
	}

    /**
     * Standalone preview that shows the panel in a 600x300 scrollable frame.
     */
    public static void main(String[] args) {
        JFrame window = new JFrame();
        JScrollPane jsp = new JScrollPane(new import_db_en());
        window.setContentPane(jsp);
        window.setSize(600, 300);
        window.setVisible(true);
    }
}
