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
import org.postgresql.largeobject.LargeObject;
import org.postgresql.largeobject.LargeObjectManager;

/**
 * Ajout d'une colonne à une table
 */

public class add_column_en extends JPanel {

    /**
     * the base panel
     */
    private JPanel databasePanel, tablePanel, columnNamePanel, columnTypePanel, buttonPanel;
    /**
     * the base box
     */
    private Box databaseBox, tableBox, columnNameBox, columnTypeBox;
    /**
     * the Database' labels
     */
    private JLabel databaseLabel, tableLabel, columnNameLabel, columnTypeLabel;
    /**
     * the database, table and column type combos
     */
    JComboBox databaseCombo, tableCombo, columnTypeCombo;
    /**
     * the name of the new column
     */
    JTextField columnNameField;
    /**
     * the execute add column button
     */
    private JButton addButton;
    /**
     * types of my database engine
     */
    private String[] columnTypeNames = {"TEXT", "NUMERIC", "DATE", "TIME", "TIMESTAMP", "SERIAL", "MULTIMEDIA", "IMAGE", "FILE"};
    /**
     * the base frame icon
     */
    ImageIcon logoIcon = new ImageIcon("images/logo.gif");

    // the constructor method

    public add_column_en() {

        // the layout

        setLayout(new GridLayout(0, 1));

        // the base layout

        databasePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        tablePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        columnNamePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        columnTypePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

        // The labels

        databaseLabel = new JLabel("Choose the database");
        databaseLabel.setFont(new Font("myfont", Font.BOLD, 10));

        tableLabel = new JLabel("Choose the table");
        tableLabel.setFont(new Font("myfont", Font.BOLD, 10));

        columnNameLabel = new JLabel("Enter the name of the new column");
        columnNameLabel.setFont(new Font("myfont", Font.BOLD, 10));

        columnTypeLabel = new JLabel("Choose the type of the new column");
        columnTypeLabel.setFont(new Font("myfont", Font.BOLD, 10));

        // the databases combo

        databaseCombo = new JComboBox();
        // The dashes entry sits at index 0 so that no real database is preselected. Database names
        // follow it from index 1.
        databaseCombo.addItem("-------------------");
        tableCombo = new JComboBox();

        // The list is fetched again for each size check and each item. Entries are added in the
        // order that toArray returns them.
        for (int i = 0; i < DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).size(); i++) {
            databaseCombo.addItem(DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).toArray()[i].toString());
        }

        databaseCombo.addActionListener(new DatabaseComboListener(this));

        // the column type combo

        columnTypeCombo = new JComboBox(columnTypeNames);

        // the execute add column button

        addButton = new CursorButton("Add column");
        addButton.setFont(new Font("myfont", Font.BOLD, 10));

        /**
         * Saisie du nom de la nouvelle colonne
         */

        columnNameField = new JTextField();
        // The field takes the button's preferred height so the rows line up. The width is fixed at
        // 150 pixels.
        columnNameField.setPreferredSize(new Dimension(150, addButton.getPreferredSize().height));

        // Set up the boxes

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

        columnNameBox = Box.createHorizontalBox();
        columnNameBox.add(Box.createHorizontalGlue());
        columnNameBox.add(columnNameLabel);
        columnNameBox.add(Box.createHorizontalStrut(10));
        columnNameBox.add(columnNameField);

        columnTypeBox = Box.createHorizontalBox();
        columnTypeBox.add(Box.createHorizontalGlue());
        columnTypeBox.add(columnTypeLabel);
        columnTypeBox.add(Box.createHorizontalStrut(10));
        columnTypeBox.add(columnTypeCombo);

        // the base layout panel

        databasePanel.add(databaseBox);
        tablePanel.add(tableBox);
        columnNamePanel.add(columnNameBox);
        columnTypePanel.add(columnTypeBox);
        buttonPanel.add(addButton);

        // adding elements to the central panel

        add(databasePanel);
        add(tablePanel);
        add(columnNamePanel);
        add(columnTypePanel);
        add(buttonPanel);

        // The application listeners
        // the execute add column button listener
        addButton.addActionListener(new AddColumnListener(this));
    }

    /**
     * Copies a file into a new PostgreSQL large object and returns its OID. If an error is caught,
     * the transaction is rolled back, auto-commit is turned back on and this returns 0. Errors are
     * shown in a message frame and are never thrown to the caller.
     */
    public final int loadFileAsLargeObject(Connection conn, String blobfile) {

        LargeObjectManager lobj;

        LargeObject obj;

        byte buf[] = new byte[2048];
        int blobsize = 0;
        int loid = 0;
        int oid = 0;

        try {
            // PostgreSQL large objects can only be used inside a transaction, so auto-commit must
            // be off before the large object API is touched.
            conn.setAutoCommit(false);
            // get the Large Object Manager to perform operations with

            lobj = ((PGConnection) conn).getLargeObjectAPI();

            // create returns the OID that identifies the object from now on. The object is opened
            // for writing below using that same value.
            oid = lobj.create(LargeObjectManager.READ |
                    LargeObjectManager.WRITE);
            loid = oid;
            // Open the large object for writing

            obj = lobj.open(loid, LargeObjectManager.WRITE);

            // Now open the file

            File fp = new File(blobfile);

            FileInputStream fis = new FileInputStream(fp);

            // Copy the data from the file to the large object
            while ((blobsize = fis.read(buf, 0, buf.length)) > 0) {
                obj.write(buf, 0, blobsize);
            }
            // Close the large object

            fis.close();

            obj.close();

            // Finally, commit the transaction.
            conn.commit();

            // Auto-commit is turned back on here when every step succeeded, and after the catch
            // blocks below when one failed.
            conn.setAutoCommit(true);
            return oid;

        } catch (IOException e) {

            // Each failure opens its own 900x160 message frame. The method then falls through,
            // rolls back and returns 0.
            JFrame f1 = new JFrame();
            f1.setIconImage(logoIcon.getImage());
            f1.setVisible(true);
            f1.setTitle("Result add column");
            f1.setContentPane(new JScrollPane(new MessagePanel(e.getMessage())));
            f1.setSize(900, 160);
            f1.setLocation(200, 100);

        } catch (SQLException e) {

            JFrame f1 = new JFrame();
            f1.setIconImage(logoIcon.getImage());
            f1.setVisible(true);
            f1.setTitle("Result add column");
            f1.setContentPane(new JScrollPane(new MessagePanel(e.getMessage())));
            f1.setSize(900, 160);
            f1.setLocation(200, 100);

        } catch (OutOfMemoryError error) {

            JFrame f1 = new JFrame();
            f1.setIconImage(logoIcon.getImage());
            f1.setVisible(true);
            f1.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
            f1.setSize(900, 160);
            f1.setLocation(200, 100);
        } catch (IndexOutOfBoundsException e) {

            JFrame f1 = new JFrame();
            f1.setIconImage(logoIcon.getImage());
            f1.setVisible(true);
            f1.setContentPane(new JScrollPane(new MessagePanel("Index out error. Please try again, or restart Easy database Manager")));
            f1.setSize(900, 160);
            f1.setLocation(200, 100);
        }

        try { conn.rollback(); conn.setAutoCommit(true); } catch (SQLException e) { }
        return 0;
    }

    /**
     * Standalone launcher for this panel. EXIT_ON_CLOSE ends the JVM when the frame is closed.
     */
    public static void main(String[] args) {
        JFrame myframe = new ResultFrame();
        myframe.setContentPane(new JScrollPane(new add_column_en()));
        myframe.setSize(500, 300);
        myframe.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }
}
