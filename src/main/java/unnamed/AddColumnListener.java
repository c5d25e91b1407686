/*
 * Handles the add-column button of a form: it checks that a database, a table and a column name
 * are chosen, opens a new PostgreSQL connection to the chosen database in the shared
 * easydb_en.connection field, and runs an ALTER TABLE picked by the selected type. All inputs are
 * read from the panel's fields. For the file-like types, a default image is first stored as a
 * large object through the panel, and then two columns are added. Success and each caught failure
 * open their own window holding a MessagePanel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class AddColumnListener implements ActionListener{
    /**
     * The form whose combos, name field, icon and large-object helper this listener reads; it is
     * fixed at construction.
     */
    private add_column_en panel;

    AddColumnListener(add_column_en panel){
        this.panel = panel;
    }

    // quotes a column name, folding it to lower case as PostgreSQL does for unquoted names
    private static String columnIdentifier(String name){
        // Doubling any inner quotes keeps the name a single quoted identifier: My"Col becomes
        // "my""col".
        return "\""+name.toLowerCase(Locale.ROOT).replace("\"", "\"\"")+"\"";
    }

    public final void actionPerformed(ActionEvent ae){
        
        // The checks run in order and stop at the first one that fails: an item starting with two
        // dashes counts as no database chosen, then an empty table list, then an empty name field.
        if(panel.databaseCombo.getSelectedItem().toString().startsWith("--")){
            new ErrorDialog("Error!!!","Choose the database please");
        }else
        if(panel.tableCombo.getItemCount()==0){
            new ErrorDialog("Error","Sorry there is no table in this database");
            
        }else
        
        if(panel.columnNameField.getText().equals("")){
            new ErrorDialog("Error!!!","Enter the name of the new column please");
        }else{
            // Both combo items are split on spaces and word [1] is taken as the name, so "db
            // sales" gives sales; an item with no space throws an index error, which the last
            // handler catches.
            String[] temp = panel.databaseCombo.getSelectedItem().toString().split(" ");
            String[] temp2 = panel.tableCombo.getSelectedItem().toString().split(" ");
            String column;
            String type;
            column = panel.columnNameField.getText();
            // The type string picks the ALTER TABLE branch below and is compared exactly, case
            // included.
            type = panel.columnTypeCombo.getSelectedItem().toString();
            try{
                Class.forName("org.postgresql.Driver");
                // A connection is bound to one database, so the shared connection is closed and
                // reopened on the chosen one on every click, and the static field then holds the
                // new one.
                if (easydb_en.connection != null) easydb_en.connection.close();
                easydb_en.connection = DriverManager.getConnection("jdbc:postgresql://"+DatabaseHelper.urlHost(DatabaseHelper.host)+":"+DatabaseHelper.port+"/"+temp[1],DatabaseHelper.user,DatabaseHelper.password);
                // For PostgreSQL getCatalog returns the name of the connected database, which is
                // shown in the main window's label.
                easydb_en.dbLabel.setText("Current database connected : "+easydb_en.connection.getCatalog()); 
                Statement stat = easydb_en.connection.createStatement();

                // Every branch sets a default so existing rows get a value for the new column;
                // SERIAL has its own, from its sequence.
                if(type.equals("TEXT"))
                    stat.execute("alter table "+temp2[1]+" add "+columnIdentifier(column)+" "+type+" default ''");
                else if(type.equals("NUMERIC"))
                    stat.execute("alter table "+temp2[1]+" add "+columnIdentifier(column)+" "+type+" default 1");
                else if(type.equals("SERIAL"))
                    stat.execute("alter table "+temp2[1]+" add "+columnIdentifier(column)+" "+type);
                else if(type.equals("DATE"))
                    stat.execute("alter table "+temp2[1]+" add "+columnIdentifier(column)+" "+type+" default '1900-01-01'");
                else if(type.equals("TIME"))
                    stat.execute("alter table "+temp2[1]+" add "+columnIdentifier(column)+" "+type+" default '00:00:00'");
                else if(type.equals("TIMESTAMP"))
                    stat.execute("alter table "+temp2[1]+" add "+columnIdentifier(column)+" "+type+" default '1900-01-01 00:00:00'");
                else if(type.equals("IMAGE")||  type.equals("MULTIMEDIA")||  type.equals("FILE")){
                    // file columns hold a large object reference plus a separate extension column;
                    // an id of 0 means the copy failed and was shown, and nothing is added then
                    int oid = panel.loadFileAsLargeObject(easydb_en.connection, "images/default.gif");
                    if(oid == 0){ stat.close(); return; }
                    // Existing rows get the new object's id as their default, so they all refer to
                    // the one stored copy of the default image.
                    stat.execute("alter table "+temp2[1]+" add "+columnIdentifier(column)+" "+"int8"+" default '"+oid+"'");
                    // The companion name is folded as a whole, so Photo gives photo_extension.
                    stat.execute("alter table "+temp2[1]+" add "+columnIdentifier(column+"_extension")+" text"+" default ''");              
                    
                }
                // A type that matches no branch runs no statement but still reaches the success
                // window.
                stat.close();

                JFrame frame = new JFrame();
                frame.setIconImage(panel.logoIcon.getImage());
                frame.setVisible(true);
                frame.setTitle("Result add column");

                // The message echoes the name as typed, before the lower-case folding.
                frame.setContentPane(new JScrollPane(new MessagePanel("The new column "+column+" has been added to the table "+temp2[1])));

                frame.setSize(900, 160);
                frame.setLocation(200, 100);

            }catch(SQLException e){
                JFrame frame = new JFrame();
                frame.setIconImage(panel.logoIcon.getImage());
                frame.setVisible(true);
                frame.setTitle("Result add column");
                
                
                frame.setContentPane(new JScrollPane(new MessagePanel(e.getMessage())));
                
            
            frame.setSize(900, 160);
            frame.setLocation(200, 100);
            }catch(ClassNotFoundException e){
                JFrame frame = new JFrame();
                frame.setIconImage(panel.logoIcon.getImage());
                frame.setVisible(true);
                frame.setTitle("Result add column");
                frame.setContentPane(new JScrollPane(new MessagePanel(e.getMessage())));
            
            frame.setSize(900, 160);
            frame.setLocation(200, 100);
                
            }catch(OutOfMemoryError e){
                JFrame frame = new JFrame();
                frame.setIconImage(panel.logoIcon.getImage());
                frame.setVisible(true);
                frame.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
            
            frame.setSize(900, 160);
            frame.setLocation(200, 100);
                
            }catch(IndexOutOfBoundsException e){
                JFrame frame = new JFrame();
                frame.setIconImage(panel.logoIcon.getImage());
                frame.setVisible(true);
                frame.setContentPane(new JScrollPane(new MessagePanel("Index out error. Please try again, or restart Easy database Manager")));
            frame.setSize(900, 160);
            frame.setLocation(200, 100);
                
            }
            
        }
    }
}
