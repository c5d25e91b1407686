/*
 * Builds a form for renaming a table column: combos for database, table and column, a text field
 * for the new name and a button, each on its own row of a one-column grid. Databases come from
 * DatabaseHelper when the panel is constructed. The table and column combos begin empty, and the
 * Yes/No confirmation frame is created but not populated here. Listeners receive this panel and
 * use its package-private fields.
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

public class rename_column_en extends JPanel {

   private JPanel dbRow,tableRow,columnRow,newNameRow,buttonRow;
   private Box dbBox,tableBox,columnBox,newNameBox;
   private JLabel dbLabel,tableLabel,columnLabel,newNameLabel;
   JTextField newNameField;
   JComboBox dbCombo,tableCombo,columnCombo;
   private JButton renameButton;
   /**
    * Apart from items, which becomes an empty list, the constructor does not set these.
    * Package-private access lets classes that hold this panel fill them in.
    */
   String dbName,tableName;
   String [] databaseParts,tableParts;
   int columnCount;
   ArrayList items;

   /**
    * Each panel gets its own confirmation frame. This class sets only its icon; the panel, label
    * and buttons below are not added to it here.
    */
   final JFrame confirmFrame=new JFrame("Confirmation");
   final JPanel confirmPanel=new JPanel();
   final JPanel confirmButtonPanel=new JPanel();
   final JLabel confirmMessageLabel=new JLabel();
   final JButton yesButton=new CursorButton("Yes");
   final JButton noButton=new CursorButton("No");
   /**
    * Initialisers run before the constructor body, so this icon is loaded before it is applied.
    * Its relative path is resolved from the working directory.
    */
   ImageIcon logoIcon=new ImageIcon("images/logo.gif");
    /**
     * Creates the panel for renaming a table column.
     */
    public rename_column_en() {
        yesButton.setFont(new Font("myfont", Font.BOLD, 10));
        noButton.setFont(new Font("myfont", Font.BOLD, 10));
        confirmFrame.setIconImage(logoIcon.getImage());
        // Zero rows and one column: the five rows added below are stacked vertically with equal
        // heights.
        setLayout(new GridLayout(0,1));
        items= new ArrayList();
        dbRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        tableRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        columnRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        newNameRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttonRow = new JPanel(new FlowLayout(FlowLayout.CENTER));

        dbLabel= new JLabel("Choose database");
        dbLabel.setFont(new Font("myfont", Font.BOLD, 10));
        tableLabel= new JLabel("Choose table");
        tableLabel.setFont(new Font("myfont", Font.BOLD, 10));
        columnLabel= new JLabel("Choose the column to rename");
        columnLabel.setFont(new Font("myfont", Font.BOLD, 10));
        newNameLabel= new JLabel("Enter the new column name");
        newNameLabel.setFont(new Font("myfont", Font.BOLD, 10));
        renameButton= new CursorButton("Rename column");
        renameButton.setFont(new Font("myfont", Font.BOLD, 10));

        newNameField= new JTextField();
        newNameField.setPreferredSize(new Dimension(150, renameButton.getPreferredSize().height));

        dbCombo=new JComboBox();
        // The placeholder takes index 0, so database i from the list lands at index i + 1.
        dbCombo.addItem("-------------------");
        tableCombo=new JComboBox();
        // listDatabases is called again by both the loop test and the body, 2n + 1 times for n
        // databases. The combo entries stay consistent only if each call returns the same list in
        // the same order.
        for(int i=0;i<DatabaseHelper.listDatabases(DatabaseHelper.host,DatabaseHelper.port).size();i++)
        dbCombo.addItem(DatabaseHelper.listDatabases(DatabaseHelper.host,DatabaseHelper.port).toArray()[i].toString());
        // Added after the items, so the first item's automatic selection raises no action event
        // while the panel is being built.
        dbCombo.addActionListener(new RenameColumnDatabaseListenerEn(this));
        columnCombo=new JComboBox();
        tableCombo.addActionListener(new TableSelectionListenerEn(this));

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

        renameButton.addActionListener(new RenameColumnConfirmListener(this));
        noButton.addActionListener(new RenameColumnCloseListenerEn(this));
        yesButton.addActionListener(new RenameColumnListener(this));
    }

    public static void main(String args[]) {

        JFrame frame = new ResultFrame();
        frame.setContentPane(new JScrollPane(new  rename_column_en()));
        frame.setSize(500, 300);
        frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
    }
}
