/*
 * Lays out a form for renaming a table column: database, table and column combos, a field for the
 * new name and a button, one per row of a single-column grid. Databases are listed from
 * DatabaseHelper at construction. The table and column combos start empty, and the Yes/No
 * confirmation frame is built but not filled here. Each listener gets this panel and reaches these
 * through its package-private fields.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class rename_column extends JPanel {

   private JPanel dbRow,tableRow,columnRow,newNameRow,buttonRow;
   private Box dbBox,tableBox,columnBox,newNameBox;
   private JLabel dbLabel,tableLabel,columnLabel,newNameLabel;
   JTextField newNameField;
   JComboBox dbCombo,tableCombo,columnCombo;
   private JButton renameButton;
   /**
    * The constructor leaves these at their defaults, apart from items, which it sets to an empty
    * list. They are package-private so classes holding this panel can assign them.
    */
   String dbName,tableName;
   String [] databaseParts,tableParts;
   int columnCount;
   ArrayList items;

   /**
    * One confirmation frame is made per panel. Only its icon is set in this class; the panel,
    * label and buttons below are not put into it here.
    */
   final JFrame confirmFrame=new JFrame("Confirmation");
   final JPanel confirmPanel=new JPanel();
   final JPanel confirmButtonPanel=new JPanel();
   final JLabel confirmMessageLabel=new JLabel();
   final JButton yesButton=new CursorButton("Yes");
   final JButton noButton=new CursorButton("No");
   /**
    * Field initialisers run before the constructor body, so the icon is already loaded when it is
    * applied. The relative path resolves against the working directory.
    */
   ImageIcon logoIcon=new ImageIcon("images/logo.gif");
    /**
     * Creates the panel for renaming a table column.
     */
    public rename_column() {
        confirmFrame.setIconImage(logoIcon.getImage());
        // Zero rows with one column: the five rows added below stack top to bottom at equal
        // heights.
        setLayout(new GridLayout(0,1));
        yesButton.setFont(new Font("myfont", Font.BOLD, 10));
        noButton.setFont(new Font("myfont", Font.BOLD, 10));
        items= new ArrayList();
        dbRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        tableRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        columnRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        newNameRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttonRow = new JPanel(new FlowLayout(FlowLayout.CENTER));

        dbLabel= new JLabel("Choisir la base de données");
        dbLabel.setFont(new Font("myfont", Font.BOLD, 10));
        tableLabel= new JLabel("Choisir la table");
        tableLabel.setFont(new Font("myfont", Font.BOLD, 10));
        columnLabel= new JLabel("Choisir la colonne à renommer");
        columnLabel.setFont(new Font("myfont", Font.BOLD, 10));
        newNameLabel= new JLabel("Entrer le nouveau nom de la colonne");
        newNameLabel.setFont(new Font("myfont", Font.BOLD, 10));
        renameButton= new CursorButton("Renommer la  colonne");
        renameButton.setFont(new Font("myfont", Font.BOLD, 10));

        newNameField= new JTextField();
        newNameField.setPreferredSize(new Dimension(150, renameButton.getPreferredSize().height));

        dbCombo=new JComboBox();
        // Index 0 holds this placeholder, so database i from the list ends up at index i + 1.
        dbCombo.addItem("-------------------");
        tableCombo=new JComboBox();
        // Both the loop test and the body call listDatabases again, which makes 2n + 1 calls for n
        // databases. The entries line up only if every call returns the same list in the same
        // order.
        for(int i=0;i<DatabaseHelper.listDatabases(DatabaseHelper.host,DatabaseHelper.port).size();i++)
        dbCombo.addItem(DatabaseHelper.listDatabases(DatabaseHelper.host,DatabaseHelper.port).toArray()[i].toString());
        // Registered after filling, so the automatic selection of the first added item fires no
        // event during construction.
        dbCombo.addActionListener(new RenameColumnDatabaseListener(this));
        columnCombo=new JComboBox();
        tableCombo.addActionListener(new TableSelectionListener(this));

        dbBox = Box.createHorizontalBox();
        dbBox.add(Box.createHorizontalGlue());
        dbBox.add(dbLabel);
        dbBox.add(Box.createHorizontalStrut(10));
        dbBox.add(dbCombo);

        tableBox = Box.createHorizontalBox();
        tableBox.add(Box.createHorizontalGlue());
        tableBox.add(tableLabel);
        tableBox.add(Box.createHorizontalStrut(10));
        tableBox.add(tableCombo);


        columnBox = Box.createHorizontalBox();
        columnBox.add(Box.createHorizontalGlue());
        columnBox.add(columnLabel);
        columnBox.add(Box.createHorizontalStrut(10));
        columnBox.add(columnCombo);

        newNameBox = Box.createHorizontalBox();
        newNameBox.add(Box.createHorizontalGlue());
        newNameBox.add(newNameLabel);
        newNameBox.add(Box.createHorizontalStrut(10));
        newNameBox.add(newNameField);
                
        dbRow.add(dbBox);
        tableRow.add(tableBox);
        columnRow.add(columnBox);
        newNameRow.add(newNameBox);
        buttonRow.add(renameButton);
        add(dbRow);add(tableRow);add(columnRow);add(newNameRow);add(buttonRow);

        renameButton.addActionListener(new RenameColumnAction(this));
        noButton.addActionListener(new RenameColumnCloseListener(this));
        yesButton.addActionListener(new RenameColumnListener(this));
    }

    public static void main(String args[]) {

        JFrame frame = new ResultFrame();
        frame.setContentPane(new JScrollPane(new  rename_column()));
        frame.setSize(500, 300);
        frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
    }
}
