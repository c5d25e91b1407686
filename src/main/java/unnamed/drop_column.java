/*
 * French panel where the user picks a database, a table and a column to remove. It stacks four
 * rows, fills the database combo from DatabaseHelper behind a dashed placeholder, and attaches
 * listeners that each receive this panel. The package-private combos, the selection and column
 * fields and the confirmation widgets are the state those listeners can read and change; the
 * confirmation frame and its Yes and No buttons are created here but placed in no container here.
 * A main method shows the panel by itself in a ResultFrame.
 */
package unnamed;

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

public class drop_column extends JPanel {
    private JPanel databaseRow;
    private JPanel tableRow;
    private JPanel columnRow;
    private JPanel buttonRow;
    private Box databaseBox,tableBox,columnBox;
    private JLabel databaseLabel;
    private JLabel tableLabel;
    private JLabel newNameLabel;
    private JLabel columnLabel;
    /**
     * Selection combos read by the listeners; databaseCombo index 0 is always the dashed
     * placeholder.
     */
    JComboBox databaseCombo;
    JComboBox tableCombo;
    JComboBox columnCombo;
    private JButton dropButton;
    String  selectedDatabase;
    String  selectedTable ;
    String[]  databaseNames ;
    String[]  tableNames ;
    int columnCount ;
    /**
     * Created empty by the constructor before any listener can run.
     */
    ArrayList columnList               ;
    
    /**
     * Confirmation window and its parts, built once with the panel and reused for every drop
     * request.
     */
    final JFrame confirmFrame = new JFrame("Confirmation");
    final JPanel  confirmPanel= new JPanel();
    final JPanel  confirmButtonPanel= new JPanel();
    final JLabel  confirmLabel= new JLabel();
    final JButton yesButton =new CursorButton("Yes");
    final JButton noButton  =new CursorButton("No");

    ImageIcon  logoIcon =new ImageIcon("images/logo.gif") ;
    
    
    /**
     * Constructor for the drop_column object
     */
    public drop_column(){
        // Zero rows and one column stack the four row panels added below, each taking an equal
        // share of the height.
        setLayout(new GridLayout(0,1));
        yesButton.setFont(new Font("myfont", Font.BOLD, 10));
        noButton.setFont(new Font("myfont", Font.BOLD, 10));
        columnList=new ArrayList();
        confirmFrame.setIconImage(logoIcon.getImage());
        
        ///////////////////  mainPanel ///////////////////////////////////////////////////////////////////////
        databaseRow             = new JPanel(new FlowLayout(FlowLayout.LEFT));
        tableRow              = new JPanel(new FlowLayout(FlowLayout.LEFT));
        columnRow             = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttonRow             = new JPanel(new FlowLayout(FlowLayout.CENTER));
        
        databaseLabel             = new JLabel("Choisir la base");
        databaseLabel.setFont(new Font("myfont", Font.BOLD, 10));
        tableLabel              = new JLabel("Choisir la table");
        tableLabel.setFont(new Font("myfont", Font.BOLD, 10));
        newNameLabel              = new JLabel("Entrer le nom du nouveau champ");
        newNameLabel .setFont(new Font("myfont", Font.BOLD, 10));
        
        columnLabel             = new JLabel("Choisir le champs \u00e0 supprimer");
        columnLabel .setFont(new Font("myfont", Font.BOLD, 10));
        databaseCombo               =new JComboBox();
        databaseCombo.addItem("-------------------");
        tableCombo                 = new JComboBox();
        // Item i of the database list becomes combo index i+1 because the placeholder holds index
        // 0; with three databases the combo has four items.
        for(int i=0; i < DatabaseHelper.listDatabases(DatabaseHelper.host,DatabaseHelper.port).size(); i++){
            databaseCombo.addItem(DatabaseHelper.listDatabases(DatabaseHelper.host,DatabaseHelper.port).toArray()[i].toString());
        }
        // Choosing a database triggers a refresh through ComboRefreshListener, and choosing a
        // table is handled by DropColumnTableSelectListener.
        databaseCombo.addActionListener(new ComboRefreshListener(this));
        // Starts empty; nothing in this constructor fills it.
        columnCombo                 = new JComboBox();
        tableCombo.addActionListener(new DropColumnTableSelectListener(this));
        dropButton                  =new CursorButton("Supprimer le champ");
        dropButton.setFont(new Font("myfont", Font.BOLD, 10));
        
        databaseBox               = Box.createHorizontalBox();
        databaseBox.add(Box.createHorizontalGlue());
        databaseBox.add(databaseLabel);
        databaseBox.add(Box.createHorizontalStrut(10));
        databaseBox.add(databaseCombo);      
        tableBox                 = Box.createHorizontalBox();
        tableBox.add(Box.createHorizontalGlue());
        tableBox.add(tableLabel);
        tableBox.add(Box.createHorizontalStrut(10));
        tableBox.add(tableCombo);
        columnBox                = Box.createHorizontalBox();
        columnBox.add(Box.createHorizontalGlue());
        columnBox.add(columnLabel);
        columnBox.add(Box.createHorizontalStrut(10));
        columnBox.add(columnCombo);
        databaseRow.add(databaseBox);
        tableRow .add(tableBox);
        columnRow.add(columnBox);
        buttonRow.add(dropButton);
        add(databaseRow);
        add(tableRow);
        add(columnRow);
        add(buttonRow);
        
        
        ////// Listeners //////////////////////////////////////////////////////////////////
        dropButton.addActionListener(new DropColumnConfirmListener(this));
        noButton.addActionListener(new DropColumnCloseListener(this));
        yesButton.addActionListener(new DropColumnAction(this));
        /////////////////////////////////////////////////////////////////////////////////
    }
    
    
    /**
     * The main program for the drop_column class
     *
     * @param args  The command line arguments
     */
    public static void main(String[] args){
        // Stand-alone test window; EXIT_ON_CLOSE makes closing it end the program.
        ResultFrame f=new ResultFrame ();
        f.setContentPane(new JScrollPane(new drop_column()));
        
        f.setSize(500,300);
        
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }
    
    
}
