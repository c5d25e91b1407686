/*
 * Form panel for changing a column's type. It stacks a database combo, a table combo, a column
 * combo and a type combo in rows above a modify button. Choices cascade through listeners that
 * receive this panel: ModifyColumnDatabaseListener on the database combo, TableSelectAction on the
 * table combo and ModifyColumnListener on the button. The yes and no buttons of a separate
 * confirmation frame are wired to AlterColumnListener and CloseModifyColumnListener. The
 * package-visible combos, strings and arrays are what those listeners can read and fill.
 */
package unnamed;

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

public class modify_column extends JPanel{
    // database choosing panel
    private JPanel columnPanel;

    // table selection panel
    private JPanel typePanel;

    // new type selection panel
    private JPanel newTypePanel;
    
    // column selection panel
    private JPanel changeColumnPanel;
    
    // button panel
    private JPanel modifyPanel;

    // rows boxes
    private Box dbRow;

    /**
     * Like the other row boxes, it holds glue, a label, a 10-pixel strut and a combo.
     */
    private Box tableRow;

    private Box typeRow;
    
    private Box columnRow;

    // label displaying 'database to modify'
    private JLabel dbLabel;

    // label displaying 'table to select'
    private JLabel tableLabel;

    // label displaying 'new type to select'
    private JLabel newTypeLabel;

    private JLabel columnLabel;

    // combo containing modify databases
    JComboBox databaseCombo;

    // combo for the table
    JComboBox tableCombo;

    /**
     * Starts empty; this class never adds items to it.
     */
    JComboBox columnCombo;

    // combo for the column type
    JComboBox typeCombo;

    // button
    private JButton modifyButton;

    /**
     * Package-visible and never assigned in this class; this field and the ones after it stay null
     * or 0 after construction.
     */
    String selectedDatabase;

    String selectedTable;

    String[] databaseParts;

    String[] tableParts;

    int columnCount;

    // column types
    private String[] columnTypes={"TEXT","NUMERIC","DATE","TIME","TIMESTAMP","SERIAL","MULTIMEDIA","IMAGE","FICHIER"};


    /**
     * Built with every panel and given the logo icon by the constructor, which neither fills nor
     * shows it.
     */
    final JFrame confirmFrame=new JFrame("Confirmation");

    final JPanel confirmPanel = new JPanel();

    final JPanel confirmButtonPanel = new JPanel();

    final JLabel confirmLabel= new JLabel();

    /**
     * The yes and no buttons are wired to their listeners at the end of the constructor but placed
     * in no container here.
     */
    final JButton yesButton=new CursorButton("Yes");

    final JButton noButton=new CursorButton("No");

    // ornamented with logo
    ImageIcon logoIcon = new ImageIcon("images/logo.gif");
	
	public modify_column(){
	    // One column with zero rows puts each added panel on its own full-width row, five in all.
	    setLayout(new GridLayout(0,1));
	    
	    yesButton.setFont(new Font("myfont", Font.BOLD, 10));
        noButton.setFont(new Font("myfont", Font.BOLD, 10));
        confirmFrame.setIconImage(logoIcon.getImage());
	    
	    // Panel names differ from their contents: columnPanel ends up holding the database row,
	    // typePanel the table row, and changeColumnPanel the column row.
	    columnPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	    typePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        newTypePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        changeColumnPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        modifyPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

        // choose the database
        dbLabel = new JLabel("Choisir la base de données");
        dbLabel.setFont(new Font("myfont", Font.BOLD, 10));

        // choose the table
        tableLabel = new JLabel("Choisir la table");
        tableLabel.setFont(new Font("myfont", Font.BOLD, 10));

        // choose the new type
        newTypeLabel = new JLabel("Choisir le nouveau type");
        newTypeLabel.setFont(new Font("myfont", Font.BOLD, 10));
        
        columnLabel = new JLabel("Choisir la colonne à modifier");
        columnLabel.setFont(new Font("myfont", Font.BOLD, 10));
	    
	    // combo for database
        databaseCombo = new JComboBox();
        // The dashed entry is selected first, so choosing any real database is a change that fires
        // the listener.
        databaseCombo.addItem("-------------------");

        // combo for table
        tableCombo = new JComboBox();

        // add database names
        for (int i=0;i<DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).size();i++){
            // listDatabases is called again for the bound and for each item.
            databaseCombo.addItem(DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).toArray()[i].toString());
        }
        // Registered after the items are added, so filling the combo does not trigger it.
        databaseCombo.addActionListener(new ModifyColumnDatabaseListener(this));

        // combo for column
        columnCombo = new JComboBox();

        // combo for the new type
        typeCombo = new JComboBox(columnTypes);

        // listener on table selection
        tableCombo.addActionListener(new TableSelectAction(this));

        // modify button
        modifyButton = new CursorButton("Modifier type");
        modifyButton.setFont(new Font("myfont", Font.BOLD, 10));

        // add labels to rows
        dbRow = Box.createHorizontalBox();
        dbRow.add(Box.createHorizontalGlue());
        dbRow.add(dbLabel);
        dbRow.add(Box.createHorizontalStrut(10));
        dbRow.add(databaseCombo);

        tableRow = Box.createHorizontalBox();
        tableRow.add(Box.createHorizontalGlue());
        tableRow.add(tableLabel);
        tableRow.add(Box.createHorizontalStrut(10));
        tableRow.add(tableCombo);

        typeRow = Box.createHorizontalBox();
        typeRow.add(Box.createHorizontalGlue());
        typeRow.add(newTypeLabel);
        typeRow.add(Box.createHorizontalStrut(10));
        typeRow.add(typeCombo);

        columnRow = Box.createHorizontalBox();
        columnRow.add(Box.createHorizontalGlue());
        columnRow.add(columnLabel);
        columnRow.add(Box.createHorizontalStrut(10));
        columnRow.add(columnCombo);

        columnPanel.add(dbRow);
        typePanel.add(tableRow);
        newTypePanel.add(typeRow);
        changeColumnPanel.add(columnRow);
        modifyPanel.add(modifyButton);
	    
	    // Display order is database, table, column, new type, then the button, so the column row
	    // comes before the type row.
	    add(columnPanel);
        add(typePanel);
        add(changeColumnPanel);
        add(newTypePanel);
        add(modifyPanel);
        
        // listener
        modifyButton.addActionListener(new ModifyColumnListener(this));
        noButton.addActionListener(new CloseModifyColumnListener(this));
        yesButton.addActionListener(new AlterColumnListener(this));
	}
	
	/**
	 * Shows a drop_column panel in a scroll pane inside a 500x300 ResultFrame that exits the JVM
	 * on close.
	 */
	public static void main(String args[]){
	    JFrame window = new ResultFrame();
	    JScrollPane jsp = new JScrollPane(new drop_column());
	    window.setContentPane(jsp);
	    window.setSize(500, 300);
	    window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}
}
