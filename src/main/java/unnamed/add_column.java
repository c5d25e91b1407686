/*
 * Lays out a form of five rows in a one-column grid: database, table, new name, type and the add
 * button. The database combo starts with a dash placeholder and then lists the names from
 * DatabaseHelper.listDatabases, and AddColumnDatabaseListener reacts to a choice in it.
 * storeFileAsLargeObject copies a file into a new PostgreSQL large object within its own
 * transaction and returns the object's id; if a step fails, it shows a window with the error
 * instead. main shows the form alone in a ResultFrame.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.postgresql.PGConnection;

/**
 * French form for adding a column to a table. The add button's work is done by AddColumnButtonListener.
 */
public class add_column extends JPanel{

    private JPanel databaseRowPanel, tableRowPanel,nameRowPanel, typeRowPanel, buttonPanel;
    private Box databaseBox, tableBox,nameBox, typeBox;
    private JLabel databaseLabel, tableLabel,nameLabel, typeLabel;
    /**
     * These fields are package-visible so that listeners in this package can read the choices.
     */
    JComboBox databaseCombo, tableCombo,typeCombo;
    JTextField nameField;
    private JButton addButton;
    /**
     * A combo built from this array starts with its first entry, TEXT, selected.
     */
    private String[] typeNames={"TEXT","NUMERIC","DATE","TIME","TIMESTAMP","SERIAL","MULTIMEDIA","IMAGE","FICHIER"};
    /**
     * The path is resolved against the working directory the program is started from.
     */
    ImageIcon logoIcon = new ImageIcon("images/logo.gif");

    public add_column(){

        setLayout(new GridLayout(0,1));
        databaseRowPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        tableRowPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

        nameRowPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        typeRowPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

        buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

        databaseLabel = new JLabel("Choisir la base");
        databaseLabel.setFont(new Font("myfont", Font.BOLD,10));

        tableLabel = new JLabel("Choisir la table");
        tableLabel.setFont(new Font("myfont", Font.BOLD,10));

        nameLabel = new JLabel("Entrer le nom du nouveau champ");
        nameLabel.setFont(new Font("myfont", Font.BOLD,10));
        typeLabel = new JLabel("Choisir le type du champs");
        typeLabel.setFont(new Font("myfont", Font.BOLD,10));

        databaseCombo = new JComboBox();
        // The placeholder goes in first, so it is the initial selection rather than a real
        // database.
        databaseCombo.addItem("-------------------");
        tableCombo = new JComboBox();

        // listDatabases is called twice on every pass, once in the test and once in the body.
        for (int i = 0; i < DatabaseHelper.listDatabases(DatabaseHelper.host,DatabaseHelper.port).size(); i++) {
            databaseCombo.addItem(DatabaseHelper.listDatabases(DatabaseHelper.host,DatabaseHelper.port).toArray()[i].toString());
        }
        // The listener is registered after the list is filled, so the addItem calls above cannot
        // trigger it.
        databaseCombo.addActionListener(new AddColumnDatabaseListener(this));

        typeCombo = new JComboBox(typeNames);
        addButton = new CursorButton("Ajouter le champ");
        addButton.setFont(new Font("myfont", Font.BOLD,10));
        nameField = new JTextField();
        
        // The name field is 150 pixels wide and takes the button's preferred height so the rows
        // line up.
        nameField.setPreferredSize(new Dimension(150,addButton.getPreferredSize().height));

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

        nameBox = Box.createHorizontalBox();
        nameBox.add(Box.createHorizontalGlue());
        nameBox.add(nameLabel);
        nameBox.add(Box.createHorizontalStrut(10));
        nameBox.add(nameField);

        typeBox = Box.createHorizontalBox();
        typeBox.add(Box.createHorizontalGlue());
        typeBox.add(typeLabel);
        typeBox.add(Box.createHorizontalStrut(10));
        typeBox.add(typeCombo);

        databaseRowPanel.add(databaseBox);
        tableRowPanel.add(tableBox);
        nameRowPanel.add(nameBox);
        typeRowPanel.add(typeBox);
        buttonPanel.add(addButton);

        add(databaseRowPanel);
        add(tableRowPanel);
        add(nameRowPanel);
        add(typeRowPanel);
        add(buttonPanel);
        
        addButton.addActionListener(new AddColumnButtonListener(this));
    
    
    }

    // copies the file into a new large object and returns its id
    public final int storeFileAsLargeObject(Connection conn, String filename){
        // 0 is returned when any step fails.
        int oid=0;
        try
        {
            // Large-object calls must run inside a transaction. On any caught failure it is rolled
            // back below and autocommit is turned back on.
            conn.setAutoCommit(false);
            org.postgresql.largeobject.LargeObjectManager lobjManager = ((PGConnection)conn).getLargeObjectAPI();
            // create returns the new object's id; the object holds no bytes until the loop below
            // writes them.
            oid = lobjManager.create(org.postgresql.largeobject.LargeObjectManager.READWRITE);
            org.postgresql.largeobject.LargeObject lobj = lobjManager.open(oid, org.postgresql.largeobject.LargeObjectManager.WRITE);
            File file = new File(filename);
            FileInputStream fis = new FileInputStream(file);
            // The file goes over in 2048-byte chunks: a 5000-byte file is written as 2048, 2048
            // and 904 bytes, and read returns -1 at the end, which ends the loop.
            int BUFSIZE = 2048;
            byte buf[] = new byte[BUFSIZE];
            int s;

            while ((s = fis.read(buf, 0, BUFSIZE)) > 0)
            {
                lobj.write(buf, 0, s);
            }
            fis.close();
            lobj.close();
            // The commit makes the object permanent, and autocommit is turned back on so later
            // statements on this connection commit on their own.
            conn.commit();
            conn.setAutoCommit(true);
            return oid;
        }catch(IOException ioe){
            JFrame frame = new JFrame();
                frame.setIconImage(logoIcon.getImage());
                frame.setVisible(true);
                frame.setTitle("résultat ajout colonne");



                    frame.setContentPane(new JScrollPane(new MessagePanel(ioe.getMessage())));

                

                frame.setSize(900, 160);
                frame.setLocation(200, 100);

        }catch(SQLException e) {
                    JFrame frame = new JFrame();
                frame.setIconImage(logoIcon.getImage());
                frame.setVisible(true);
                frame.setTitle("résultat ajout colonne");



                    frame.setContentPane(new JScrollPane(new MessagePanel(e.getMessage())));

                

                frame.setSize(900, 160);
                frame.setLocation(200, 100);

        }catch(OutOfMemoryError e){
                JFrame frame = new JFrame();
                frame.setIconImage(logoIcon.getImage());
                frame.setVisible(true);
                frame.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));
            
            frame.setSize(900, 160);
            frame.setLocation(200, 100);
                
            }catch(IndexOutOfBoundsException e){
                JFrame frame = new JFrame();
                frame.setIconImage(logoIcon.getImage());
                frame.setVisible(true);
                frame.setContentPane(new JScrollPane(new MessagePanel("Erreur de sortie d'intervalle d'index. Veuillez réessayer ou redémarrer Easy database Manager")));
            frame.setSize(900, 160);
            frame.setLocation(200, 100);
                
            }
        // The error is shown; the object is dropped and the connection commits again.
        try{ conn.rollback(); conn.setAutoCommit(true); }catch(SQLException e){ }
        // The rollback undoes the create as well, so the id obtained earlier would refer to
        // nothing.
        return 0;
    }

    public static void main(String args[]){
        JFrame frame = new ResultFrame();
        frame.setContentPane(new JScrollPane(new add_column()));
        frame.setSize(500, 300);
        // Closing this frame ends the whole program.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }

}
