/*
 * Builds and runs a single ALTER TABLE that drops the constraints ticked in the browser window,
 * where each column row has a primary-key, a unique and a check checkbox. Constraint names follow
 * PostgreSQL's default pattern: table_pkey, table_column_key and table_column_check. The clauses
 * are gathered into three shared string fields on the browser window, then joined with commas. A
 * new connection to the chosen database replaces the shared easydb.connection, and results are
 * reported in French windows.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class DropConstraintListener implements ActionListener{
    /**
     * Gives access to the browser window that holds the checkboxes, column labels, clause strings
     * and confirmation frame.
     */
    private DropConstraintColumnsListener listener;

    DropConstraintListener(DropConstraintColumnsListener l){
        listener = l;
    }

    public final void actionPerformed(ActionEvent ae){
        // Both items are split on spaces and word [1] is used as the database and table name; an
        // item with no space throws an index error, which is caught below.
        String[] temp = listener.browserWindow.databaseCombo.getSelectedItem().toString().split(" ");
        String[] temp2 = listener.browserWindow.tableCombo.getSelectedItem().toString().split(" ");

        // The three clause groups are reset so clauses from an earlier click do not carry over.
        listener.browserWindow.uniqueDrops=listener.browserWindow.checkDrops=listener.browserWindow.primaryKeyDrops="";
        int primaryKeyCount=0;
        int uniqueCount=0;
        int checkCount=0;
        // Row i pairs columnLabels[i] with three checkboxes, so each of these arrays needs at
        // least columnCount entries.
        for(int i=0;i<listener.browserWindow.columnCount;i++){
            if(listener.browserWindow.columnCheckBoxes[i].isSelected()){
                // A table has one primary key, named table_pkey, so ticking it on two rows adds
                // the same clause twice; for users the clause is drop constraint users_pkey,.
                listener.browserWindow.primaryKeyDrops+="drop constraint "+temp2[1]+"_pkey,";
                primaryKeyCount++;
            }
            if(listener.browserWindow.uniqueCheckBoxes[i].isSelected()){
                // Column email in table users gives drop constraint users_email_key,.
                listener.browserWindow.uniqueDrops+="drop constraint "+temp2[1]+"_"+listener.browserWindow.columnLabels[i].getText()+"_key,";
                uniqueCount++;
            }
            if(listener.browserWindow.valueCheckBoxes[i].isSelected()){
                listener.browserWindow.checkDrops+="drop constraint "+temp2[1]+"_"+listener.browserWindow.columnLabels[i].getText()+"_check,";
                checkCount++;
            }

        }
        // strip the trailing comma of the last non-empty clause group
        if(primaryKeyCount!=0&&(uniqueCount!=0||checkCount!=0)){
            listener.browserWindow.primaryKeyDrops=listener.browserWindow.primaryKeyDrops.substring(0,listener.browserWindow.primaryKeyDrops.length()-1);
            listener.browserWindow.primaryKeyDrops+=",";
        } else if(primaryKeyCount!=0&&uniqueCount==0&&checkCount==0){
            listener.browserWindow.primaryKeyDrops=listener.browserWindow.primaryKeyDrops.substring(0,listener.browserWindow.primaryKeyDrops.length()-1);
        }
        if(uniqueCount!=0&&checkCount!=0){
            listener.browserWindow.uniqueDrops=listener.browserWindow.uniqueDrops.substring(0,listener.browserWindow.uniqueDrops.length()-1);
            listener.browserWindow.uniqueDrops+=",";
        }else if(uniqueCount!=0&&checkCount==0){
            listener.browserWindow.uniqueDrops=listener.browserWindow.uniqueDrops.substring(0,listener.browserWindow.uniqueDrops.length()-1);
        }
       // The check group always comes last, so it is stripped whenever it is non-empty.
       if(checkCount!=0){
            listener.browserWindow.checkDrops=listener.browserWindow.checkDrops.substring(0,listener.browserWindow.checkDrops.length()-1);
        }
        
        
         try{
                Class.forName("org.postgresql.Driver");
                // The shared easydb.connection is replaced by a new connection to the chosen
                // database.
                if (easydb.connection != null) easydb.connection.close();
                easydb.connection=DriverManager.getConnection("jdbc:postgresql://"+DatabaseHelper.urlHost(DatabaseHelper.host)+":"+DatabaseHelper.port+"/"+temp[1],DatabaseHelper.user,DatabaseHelper.password);
                Statement st=easydb.connection.createStatement();

                // With nothing ticked the statement is just alter table users, which the server
                // rejects as a syntax error.
                st.execute("alter table "+temp2[1]+" "+listener.browserWindow.primaryKeyDrops+listener.browserWindow.uniqueDrops+listener.browserWindow.checkDrops);
                st.close();
                
                JFrame frame = new JFrame();
                frame.setIconImage(listener.browserWindow.logoIcon.getImage());
                frame.setVisible(true);
                frame.setTitle("résultat supression contrainte");

                
                    frame.setContentPane(new JScrollPane(new MessagePanel("Les contraintes ont été supprimées"
                            + " dans la table "+temp2[1])));
                
                frame.setSize(900, 160);
                frame.setLocation(200, 100);
                
                // The confirmation frame is closed here and after an SQL error, but it stays open
                // after the other failures.
                listener.browserWindow.confirmFrame.dispose();
                
            }catch(ClassNotFoundException e){
                JFrame frame = new JFrame();
                frame.setIconImage(listener.browserWindow.logoIcon.getImage());
                frame.setVisible(true);
                frame.setTitle("Résultat suppression contrainte");
                frame.setContentPane(new JScrollPane(new MessagePanel(e.getMessage())));
            
            frame.setSize(900, 160);
            frame.setLocation(200, 100);
                
            }catch(SQLException e){
                JFrame frame = new JFrame();
                frame.setIconImage(listener.browserWindow.logoIcon.getImage());
                frame.setVisible(true);
                frame.setTitle("résultat supression contrainte");
                // This text matches only when the server reports its errors in French; in that
                // case the empty-clause error gets a plainer message.
                if(e.getMessage().contains("erreur de syntaxe"))
                    frame.setContentPane(new JScrollPane(new MessagePanel("Veuillez spécifier la contrainte à supprimer")));
                else
                    frame.setContentPane(new JScrollPane(new MessagePanel(e.getMessage())));
            
            frame.setSize(900, 160);
            frame.setLocation(200, 100);
                
                
                listener.browserWindow.confirmFrame.dispose();
                
            }catch(OutOfMemoryError e){
                JFrame frame = new JFrame();
                frame.setIconImage(listener.browserWindow.logoIcon.getImage());
                frame.setVisible(true);
                frame.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));
            
            frame.setSize(900, 160);
            frame.setLocation(200, 100);
                
            }catch(IndexOutOfBoundsException e){
                JFrame frame = new JFrame();
                frame.setIconImage(listener.browserWindow.logoIcon.getImage());
                frame.setVisible(true);
                frame.setContentPane(new JScrollPane(new MessagePanel("Erreur de sortie d'intervalle d'index. Veuillez réessayer ou redémarrer Easy database Manager")));
            frame.setSize(900, 160);
            frame.setLocation(200, 100);
                
            }
        
    }
}
