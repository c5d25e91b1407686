/*
 * Builds a form for changing a column's type: the user picks a database, a table, a column and a
 * new type, then answers a separate Yes/No confirmation window. The database combo is filled once
 * at build time from DatabaseHelper. Changes in the database and table combos go to listeners that
 * receive this panel and can reach its package-visible combos and fields. The Modify button and
 * the Yes and No buttons each get a listener built with this panel, which is why the confirmation
 * frame and its parts are fields rather than locals.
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

public class modify_column_en extends JPanel
{

    private JPanel databaseRow, tableRow, typeRow, columnRow, buttonRow;
    private Box databaseBox, tableBox, typeBox, columnBox;
    private JLabel databaseLabel, tableLabel, typeLabel, columnLabel;
    JComboBox databaseCombo, tableCombo,columnCombo,typeCombo;
   private JButton modifyButton;

    /**
     * Not assigned in this class; being package-visible, they can be reached by the listeners that
     * hold this panel.
     */
    String databaseName,tableName;
    String[] databaseParts, tableParts;
    int columnCount;
    /**
     * The type combo lists these names in this order.
     */
    private String[] typeNames = {"TEXT", "NUMERIC", "DATE", "TIME", "TIMESTAMP", "SERIAL", "MULTIMEDIA","IMAGE","FICHIER"};
    // confirmation
    final JFrame confirmFrame = new JFrame("Confirmation");
    final JPanel confirmPanel = new JPanel();
    final JPanel confirmButtonPanel = new JPanel();
    final JLabel confirmLabel = new JLabel();
    final JButton yesButton = new CursorButton("Yes");
    final JButton noButton = new CursorButton("No");
    /**
     * The image path is resolved against the working directory at run time.
     */
    ImageIcon logoIcon = new ImageIcon("images/logo.gif");

    public modify_column_en()
    {
        // If no font family named myfont is installed, Java falls back to its Dialog font, keeping
        // bold at size 10.
        yesButton.setFont(new Font("myfont", Font.BOLD, 10));
        noButton.setFont(new Font("myfont", Font.BOLD, 10));
        // Zero rows and one column: the grid grows by one row per added component and gives every
        // row the same height.
        setLayout(new GridLayout(0, 1));
        confirmFrame.setIconImage(logoIcon.getImage());

        //creating rows
        databaseRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        tableRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        typeRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        columnRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttonRow = new JPanel(new FlowLayout(FlowLayout.CENTER));

        // creating labels
        databaseLabel = new JLabel("Choose database");
        databaseLabel.setFont(new Font("myfont", Font.BOLD, 10));
        tableLabel = new JLabel("Choose table");
        tableLabel.setFont(new Font("myfont", Font.BOLD, 10));
        typeLabel = new JLabel("Choose the new column type");
        typeLabel.setFont(new Font("myfont", Font.BOLD, 10));
        columnLabel = new JLabel("Choose the column to modify");
        columnLabel.setFont(new Font("myfont", Font.BOLD, 10));


        // creating combo boxes
        databaseCombo = new JComboBox();
        // The dash entry goes in first, so it is the selected item when the form opens and no real
        // database is chosen at start.
        databaseCombo.addItem("-------------------");
        tableCombo = new JComboBox();

        // Each pass calls listDatabases again, both for the loop bound and for the item, and takes
        // element i of the list's array form, so the items follow that list's order.
        for (int i = 0; i < DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).size(); i++)
        {
           databaseCombo.addItem(DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).toArray()[i].toString());
        }
        // Attached only after the items are in, so filling the combo, which selects its first
        // entry, does not fire this listener.
        databaseCombo.addActionListener(new ComboRefreshListener(this));

        columnCombo = new JComboBox();
        // Starts with TEXT selected, as the first entry of typeNames; tableCombo and columnCombo
        // start empty.
        typeCombo = new JComboBox(typeNames);
        tableCombo.addActionListener(new ModifyColumnTableListener(this));

        //creating buttons
        modifyButton = new CursorButton("Modify column type");
        modifyButton.setFont(new Font("myfont", Font.BOLD, 10));
            
        // creating boxes
        databaseBox = Box.createHorizontalBox();
        databaseBox.add(Box.createHorizontalGlue());
        databaseBox.add(databaseLabel);
        databaseBox.add(Box.createHorizontalStrut(10));
        databaseBox.add(databaseCombo);

        tableBox = Box.createHorizontalBox();
        tableBox.add(Box.createHorizontalGlue());
        tableBox.add(tableLabel);
        tableBox.add(Box.createHorizontalStrut(10));
        tableBox.add(tableCombo);

        typeBox = Box.createHorizontalBox();
        typeBox.add(Box.createHorizontalGlue());
        typeBox.add(typeLabel);
        typeBox.add(Box.createHorizontalStrut(10));
        typeBox.add(typeCombo);
              

        columnBox = Box.createHorizontalBox();
        columnBox.add(Box.createHorizontalGlue());
        columnBox.add(columnLabel);
        columnBox.add(Box.createHorizontalStrut(10));
        columnBox.add(columnCombo);

        // adding box to rows
        databaseRow.add(databaseBox);
        tableRow.add(tableBox);
        typeRow.add(typeBox);
        columnRow.add(columnBox);
        buttonRow.add(modifyButton);

        // adding rows to panel
        add(databaseRow);
        add(tableRow);
        add(columnRow);
        add(typeRow);
        add(buttonRow);

        //adding event listeners
        modifyButton.addActionListener(new ModifyColumnConfirmListener(this));
        noButton.addActionListener(new ModifyColumnCloseListener(this));
        yesButton.addActionListener(new AlterColumnListenerEn(this));


    }

   /**
    * Main
    */
   public static void main(String[] args)
   {
        // Puts a drop_column_en panel in a scroll pane inside a ResultFrame of 500 by 300 pixels;
        // closing that frame ends the program.
        JFrame frame = new ResultFrame();
        frame.setContentPane(new JScrollPane(new drop_column_en()));
        frame.setSize(500,300);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
   }

}
