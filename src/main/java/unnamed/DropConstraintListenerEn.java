/*
 * Drops the constraints ticked in three check-box columns of TableLoadListener's owner. All of
 * them go into one ALTER TABLE statement on the English-side shared easydb_en connection.
 * Constraint names are built from the table name and each row's label: table_pkey, table_label_key
 * and table_label_check. The three clause groups are stored on the owner and joined in the order
 * primary key, unique, check, with commas between groups. The result, or the error, is shown in a
 * new window.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class DropConstraintListenerEn implements ActionListener
{
    private TableLoadListener dropConstraint;
    
    DropConstraintListenerEn(final TableLoadListener dropConstraint) {
        this.dropConstraint = dropConstraint;
    }
    
    public final void actionPerformed(final ActionEvent actionEvent) {
        // Both items are split on spaces and piece [1] is used as the database or table name.
        final String[] split = this.dropConstraint.owner.databaseCombo.getSelectedItem().toString().split(" ");
        final String[] split2 = this.dropConstraint.owner.tableCombo.getSelectedItem().toString().split(" ");
        // The three clause buffers are reset so a repeated click does not append to the last
        // statement.
        this.dropConstraint.owner.checkDrops = "";
        this.dropConstraint.owner.uniqueDrops = "";
        this.dropConstraint.owner.primaryKeyDrops = "";
        int primaryKeyCount = 0;
        int uniqueCount = 0;
        int checkCount = 0;
        // Walks owner.count rows, so each of the three check-box arrays and labels must hold at
        // least that many entries.
        for (int i = 0; i < this.dropConstraint.owner.count; ++i) {
            if (this.dropConstraint.owner.primaryCheckBoxes[i].isSelected()) {
                // The primary key clause does not depend on the row: for table t it is always
                // "drop constraint t_pkey,".
                this.dropConstraint.owner.primaryKeyDrops = this.dropConstraint.owner.primaryKeyDrops + "drop constraint " + split2[1] + "_pkey" + ",";
                ++primaryKeyCount;
            }
            if (this.dropConstraint.owner.secondaryCheckBoxes[i].isSelected()) {
                // For table t and row label "id" this appends "drop constraint t_id_key,".
                this.dropConstraint.owner.uniqueDrops = this.dropConstraint.owner.uniqueDrops + "drop constraint " + split2[1] + "_" + this.dropConstraint.owner.labels[i].getText() + "_key" + ",";
                ++uniqueCount;
            }
            if (this.dropConstraint.owner.tertiaryCheckBoxes[i].isSelected()) {
                // For table t and row label "id" this appends "drop constraint t_id_check,".
                this.dropConstraint.owner.checkDrops = this.dropConstraint.owner.checkDrops + "drop constraint " + split2[1] + "_" + this.dropConstraint.owner.labels[i].getText() + "_check" + ",";
                ++checkCount;
            }
        }
        // keep a separating comma only where another group of clauses follows
        if (primaryKeyCount != 0 && (uniqueCount != 0 || checkCount != 0)) {
            // Cutting the last comma and adding it back leaves the string unchanged. For example,
            // "drop constraint t_pkey," stays as it is when a unique or check clause follows.
            this.dropConstraint.owner.primaryKeyDrops = this.dropConstraint.owner.primaryKeyDrops.substring(0, this.dropConstraint.owner.primaryKeyDrops.length() - 1);
            this.dropConstraint.owner.primaryKeyDrops += ",";
        }
        else if (primaryKeyCount != 0 && uniqueCount == 0 && checkCount == 0) {
            // When primary key is the only group, its trailing comma is removed so the statement
            // ends cleanly.
            this.dropConstraint.owner.primaryKeyDrops = this.dropConstraint.owner.primaryKeyDrops.substring(0, this.dropConstraint.owner.primaryKeyDrops.length() - 1);
        }
        if (uniqueCount != 0 && checkCount != 0) {
            this.dropConstraint.owner.uniqueDrops = this.dropConstraint.owner.uniqueDrops.substring(0, this.dropConstraint.owner.uniqueDrops.length() - 1);
            this.dropConstraint.owner.uniqueDrops += ",";
        }
        else if (uniqueCount != 0 && checkCount == 0) {
            this.dropConstraint.owner.uniqueDrops = this.dropConstraint.owner.uniqueDrops.substring(0, this.dropConstraint.owner.uniqueDrops.length() - 1);
        }
        // Check clauses always come last, so their trailing comma is always removed. With pk and
        // unique "id" ticked, the statement becomes "alter table t drop constraint t_pkey,drop
        // constraint t_id_key".
        if (checkCount != 0) {
            this.dropConstraint.owner.checkDrops = this.dropConstraint.owner.checkDrops.substring(0, this.dropConstraint.owner.checkDrops.length() - 1);
        }
        try {
            Class.forName("org.postgresql.Driver");
            final String s3 = "jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host) + ":" + DatabaseHelper.port + "/" + split[1];
            if (easydb_en.connection != null) easydb_en.connection.close();
            easydb_en.connection = DriverManager.getConnection(s3, DatabaseHelper.user, DatabaseHelper.password);
            final Statement statement = easydb_en.connection.createStatement();
            // With nothing ticked the statement is just "alter table t ", which the server
            // rejects; the SQLException branch then handles it.
            statement.execute("alter table " + split2[1] + " " + this.dropConstraint.owner.primaryKeyDrops + this.dropConstraint.owner.uniqueDrops + this.dropConstraint.owner.checkDrops);
            statement.close();
            final JFrame frame;
            (frame = new JFrame()).setIconImage(this.dropConstraint.owner.logoIcon.getImage());
            frame.setVisible(true);
            frame.setTitle("Result drop constraint");
            frame.setContentPane(new JScrollPane(new MessagePanel("The constraints have been dropped from table " + split2[1])));
            frame.setSize(900, 160);
            frame.setLocation(200, 100);
            this.dropConstraint.owner.confirmFrame.dispose();
        }
        catch (ClassNotFoundException ex) {
            final JFrame frame2;
            (frame2 = new JFrame()).setIconImage(this.dropConstraint.owner.logoIcon.getImage());
            frame2.setVisible(true);
            frame2.setTitle("Result drop constraint");
            frame2.setContentPane(new JScrollPane(new MessagePanel(ex.getMessage())));
            frame2.setSize(900, 160);
            frame2.setLocation(200, 100);
        }
        catch (SQLException ex2) {
            final JFrame frame3;
            (frame3 = new JFrame()).setIconImage(this.dropConstraint.owner.logoIcon.getImage());
            frame3.setVisible(true);
            frame3.setTitle("Result drop constraint");
            // A server error containing "erreur de syntaxe" is shown as a prompt to pick a
            // constraint, which covers the empty statement case. Any other message is shown as is.
            if (ex2.getMessage().contains("erreur de syntaxe")) {
                frame3.setContentPane(new JScrollPane(new MessagePanel("Please specify the constraint to delete")));
            }
            else {
                frame3.setContentPane(new JScrollPane(new MessagePanel(ex2.getMessage())));
            }
            frame3.setSize(900, 160);
            frame3.setLocation(200, 100);
            this.dropConstraint.owner.confirmFrame.dispose();
        }
        catch (OutOfMemoryError outOfMemoryError) {
            final JFrame frame4;
            (frame4 = new JFrame()).setIconImage(this.dropConstraint.owner.logoIcon.getImage());
            frame4.setVisible(true);
            frame4.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
            frame4.setSize(900, 160);
            frame4.setLocation(200, 100);
        }
        catch (IndexOutOfBoundsException ex3) {
            final JFrame frame5;
            (frame5 = new JFrame()).setIconImage(this.dropConstraint.owner.logoIcon.getImage());
            frame5.setVisible(true);
            frame5.setContentPane(new JScrollPane(new MessagePanel("Index out error. Please try again, or restart Easy database Manager")));
            frame5.setSize(900, 160);
            frame5.setLocation(200, 100);
        }
    }
}
