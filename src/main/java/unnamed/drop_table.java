/*
 * French panel for removing a whole table: the user chooses a database and a table, then presses a
 * drop button. The widgets sit in a one-column grid of three bordered rows, and the database combo
 * is filled from DatabaseHelper after a dashed placeholder. Four listeners, each given this panel,
 * react to the database combo, the drop button and the Yes and No buttons; the confirmation frame
 * and those two buttons are package-private so the listeners can reach them. A main method shows
 * the panel in a 500 by 220 window that ends the program when closed.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * The package-private combos and confirmation widgets are the state shared with the listeners
 * built in the constructor.
 */
public class drop_table extends JPanel {
    
    /**
     * Confirmation window made once with the panel; the constructor only sets its icon and lays
     * out nothing in it.
     */
    final JFrame confirmFrame = new JFrame("Confirmation");
    final JPanel  confirmPanel= new JPanel();
    final JPanel  confirmButtonPanel= new JPanel();
    final JLabel  confirmLabel= new JLabel();
    /**
     * Assigned in the constructor before their listeners are attached, so neither is null when a
     * listener is added.
     */
    JButton yesButton ;
    JButton noButton  ;
    private JPanel databasePanel,tablePanel,dropPanel,mainPanel;
    private JLabel databaseLabel;
    private JLabel tableLabel;
    private JLabel columnCountLabel;
    private JTextField tableNameField;
    private JTextField columnCountField;
    private JButton dropButton;
    /**
     * The table combo starts empty and, unlike the database combo, gets no listener here.
     */
    JComboBox databaseCombo;
    JComboBox tableCombo;
    private Box databaseBox,tableBox,dropBox;
    
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ImageIcon  logoIcon =new ImageIcon("images/logo.gif") ;
    
    /**
     * Constructor for the drop_table object
     */
    public drop_table() {
        confirmFrame.setIconImage(logoIcon.getImage());
        
        // One column with unbounded rows, so the database, table and drop rows stack top to
        // bottom.
        mainPanel   = new JPanel(new GridLayout(0,1));
        new JPanel(new GridLayout(0,1));
        databasePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        tablePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        new JPanel(new FlowLayout(FlowLayout.LEFT));
        dropPanel  = new JPanel(new FlowLayout(FlowLayout.CENTER));
        
        tableLabel=new JLabel("Choisir la table");
        tableLabel.setFont(new Font("myfont",Font.BOLD, 10));
        databaseLabel    =new JLabel("Choisir la base de donn\u00E9es");
        databaseLabel.setFont(new Font("myfont",Font.BOLD, 10));
        columnCountLabel=new JLabel("Entrer le nombre de champs");
        columnCountLabel.setFont(new Font("myfont",Font.BOLD, 10));
        tableNameField=new JTextField();
        columnCountField=new JTextField();
        dropButton=new CursorButton("Supprimer la table");
        dropButton.setFont(new Font("myfont",Font.BOLD, 10));
        yesButton = new CursorButton("Yes");
        yesButton.setFont(new Font("myfont",Font.BOLD, 10));
        noButton  = new CursorButton("No");
        noButton.setFont(new Font("myfont",Font.BOLD, 10));
        tableCombo=new JComboBox();
        databaseCombo=new JComboBox();
        
        // Placeholder at index 0, so database i of the list lands at index i+1.
        databaseCombo.addItem("----------");
        
        // Elements go in as objects rather than text, so the combo displays each one's toString
        // and a listener reading the selection gets the element itself.
        for(int i=0; i< DatabaseHelper.listDatabases(DatabaseHelper.host,DatabaseHelper.port).size(); i++){
            databaseCombo.addItem(DatabaseHelper.listDatabases(DatabaseHelper.host,DatabaseHelper.port).toArray()[i]);
        }
        int fieldHeight = dropButton.getPreferredSize().height;
        tableNameField .setPreferredSize( new Dimension( 150 , fieldHeight) );
        columnCountField .setPreferredSize( new Dimension( 50 , fieldHeight) );
        databaseBox             = Box.createHorizontalBox();
        // Each row box gets an etched border, with glue first so its label and combo sit at the
        // right end.
        databaseBox.setBorder(BorderFactory.createEtchedBorder());
        databaseBox.add(Box.createHorizontalGlue());
        databaseBox.add(databaseLabel);
        databaseBox.add(Box.createVerticalStrut(10));
        databaseBox.add(databaseCombo);
        databasePanel.add(databaseBox);
        mainPanel.add(databasePanel);
        tableBox             = Box.createHorizontalBox();
        tableBox.setBorder(BorderFactory.createEtchedBorder());
        tableBox.add(Box.createHorizontalGlue());
        tableBox.add(tableLabel);
        tableBox.add(Box.createVerticalStrut(10));
        tableBox.add(tableCombo);
        tablePanel  .add(tableBox);
        mainPanel.add(tablePanel);
        dropBox             = Box.createHorizontalBox();
        dropBox.setBorder(BorderFactory.createEtchedBorder());
        dropBox.add(Box.createHorizontalGlue());
        dropBox.add(dropButton);
        dropPanel.add(dropBox);
        mainPanel.add(dropPanel);
        // The grid goes into this panel's default flow layout, so it keeps its preferred size and
        // is centred horizontally.
        add(mainPanel);
        
        // Database choice is handled by DropTableComboListener. The drop button opens the
        // confirmation through DropTableButtonListener, and Yes and No go to ConfirmDropTableListener and
        // CancelDropTableListener.
        databaseCombo.addActionListener(new DropTableComboListener(this));
        dropButton.addActionListener(new DropTableButtonListener(this));
        noButton.addActionListener(new CancelDropTableListener(this));
        yesButton.addActionListener(new ConfirmDropTableListener(this));
    }
    
    
    /**
     * The main program for the drop_table class
     *
     * @param args  The command line arguments
     */
    public static void main(String[] args){
        // Test entry point that shows the panel alone in a scrollable window.
        JFrame f=new JFrame ();
        f.setContentPane(new JScrollPane(new drop_table()));
        
        f.setSize(500,220);
        f.setVisible(true);
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }
}
