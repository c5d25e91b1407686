/*
 * Deletes rows from the chosen PostgreSQL table once the user confirms. It turns every checked
 * filter row into a SQL condition and appends these into the owner's shared whereClause string,
 * keeping a trimmed copy in condition. It then opens a new connection, stores it in
 * easydb_en.connection in place of the old one, and runs "delete from <table> <condition>". A
 * result frame shows the outcome, and the confirm frame is closed on success or on an SQL error.
 * The row widgets, the database and table combos and the confirm frame all belong to owner.owner.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class DeleteRowsListener implements ActionListener {
    
    /**
     * Every widget array and clause field is reached through owner.owner, so that object must be
     * fully built before a click arrives.
     */
    private DropDataListener owner;

    DeleteRowsListener(DropDataListener owner) {
        super();
        this.owner = owner;
    }

    public final void actionPerformed(final ActionEvent actionEvent) {
        // Each delete builds its WHERE afresh, so the conditions of an earlier delete on this screen are not kept.
        this.owner.owner.whereClause = "where ";
        // Counts the rows that took part in this delete; after the loop it decides whether any
        // WHERE is used at all.
        this.owner.owner.selectedCount = 0;
        // Indexes here are zero-based, unlike the one-based rowIndex in ColumnCheckBoxListener.
        // Each widget array must hold at least columnCount entries.
        for (int i = 0; i < this.owner.owner.columnCount; ++i) {
            // Checked rows whose unique box is also ticked end with " AND "; checked rows without
            // it take the OR branch further down. All fragments go into one string in row order,
            // without parentheses, so SQL precedence (AND before OR) decides how a mixed list
            // groups.
            if (this.owner.owner.dropBoxes[i].isSelected() && this.owner.owner.uniqueBoxes[i].isSelected()) {
                // Text columns use the lower()/LIKE branch below; every other type label compares
                // the raw value without case folding.
                if (!this.owner.owner.checkLabels[i].getText().equals("text")) {
                    // For a date, the selected item of namesCombos sits between the column name
                    // and the opening quote, so it acts as the comparison operator. The three
                    // combos are joined with slashes: name "d", operator "=", items a, b and c
                    // give "d='a/b/c' AND ".
                    if (this.owner.owner.checkLabels[i].getText().equals("date")) {
                    	StringBuilder bobuilder=new StringBuilder();
                    	bobuilder.append(this.owner.owner.whereClause );
                    	bobuilder.append(this.owner.owner.nameLabels[i].getText());
                    	bobuilder.append(this.owner.owner.namesCombos[i].getSelectedItem().toString());
                    	bobuilder.append("'");
                    	bobuilder.append(this.owner.owner.typesCombos[i].getSelectedItem().toString());
                    	bobuilder.append("/");
                    	bobuilder.append(this.owner.owner.keysCombos[i].getSelectedItem().toString());
                    	bobuilder.append("/");
                    	bobuilder.append(this.owner.owner.referencesCombos[i].getSelectedItem().toString());
                    	bobuilder.append("' AND ");
                    	this.owner.owner.whereClause=bobuilder.toString();
                    }
                    else if (this.owner.owner.checkLabels[i].getText().equals("time")) {
                    	StringBuilder bobuilder=new StringBuilder();
                    	bobuilder.append(this.owner.owner.whereClause );
                    	bobuilder.append(this.owner.owner.nameLabels[i].getText());
                    	bobuilder.append(this.owner.owner.namesCombos[i].getSelectedItem().toString());
                    	bobuilder.append("'");
                    	bobuilder.append(this.owner.owner.actionCombos[i].getSelectedItem().toString());
                    	bobuilder.append(":");
                    	bobuilder.append(this.owner.owner.operatorCombos[i].getSelectedItem().toString());
                    	bobuilder.append(":");
                    	bobuilder.append(this.owner.owner.valueCombos[i].getSelectedItem().toString());
                    	bobuilder.append("' AND ");
                    	this.owner.owner.whereClause=bobuilder.toString();
                    }
                    else if (this.owner.owner.checkLabels[i].getText().equals("timestamp")) {
                    	StringBuilder bobuilder=new StringBuilder();
                    	bobuilder.append(this.owner.owner.whereClause );
                    	bobuilder.append(this.owner.owner.nameLabels[i].getText());
                    	bobuilder.append( this.owner.owner.namesCombos[i].getSelectedItem().toString());
                    	bobuilder.append("'");
                    	bobuilder.append(this.owner.owner.typesCombos[i].getSelectedItem().toString());
                    	bobuilder.append( "/");
                    	bobuilder.append(this.owner.owner.keysCombos[i].getSelectedItem().toString());
                    	bobuilder.append("/");
                    	bobuilder.append(this.owner.owner.referencesCombos[i].getSelectedItem().toString());
                    	bobuilder.append(" ");
                    	bobuilder.append(this.owner.owner.actionCombos[i].getSelectedItem().toString());
                    	bobuilder.append(":");
                    	bobuilder.append(this.owner.owner.operatorCombos[i].getSelectedItem().toString());
                    	bobuilder.append(":");
                    	bobuilder.append(this.owner.owner.valueCombos[i].getSelectedItem().toString());
                    	bobuilder.append("' AND ");
                    	this.owner.owner.whereClause=bobuilder.toString();
                    }
                    else {
                    	StringBuilder bobuilder=new StringBuilder();
                    	bobuilder.append(this.owner.owner.whereClause);
                    	bobuilder.append( this.owner.owner.nameLabels[i].getText());
                    	bobuilder.append(this.owner.owner.namesCombos[i].getSelectedItem());
                    	bobuilder.append("'");
                    	bobuilder.append( this.owner.owner.valueFields[i].getText().replace("'", "''"));
                    	bobuilder.append("' AND ");
                    	this.owner.owner.whereClause=bobuilder.toString();
                    }
                }
                else {
                    // For text, both column and value are lowercased so the match ignores case.
                    // Index 1 puts % after the value, which matches values that start with it.
                    if (this.owner.owner.namesCombos[i].getSelectedIndex() == 1) {
                    	StringBuilder bobuilder=new StringBuilder();
                    	bobuilder.append(this.owner.owner.whereClause) ;
                    	bobuilder.append("lower(");
                    	bobuilder.append( this.owner.owner.nameLabels[i].getText() );
                    	bobuilder.append(")");
                    	bobuilder.append(" LIKE ");
                    	bobuilder.append("'");
                    	bobuilder.append(this.owner.owner.valueFields[i].getText().toLowerCase().replace("'", "''"));
                    	bobuilder.append("%' AND ");
                    	this.owner.owner.whereClause=bobuilder.toString();
                    }
                    // Index 2 puts % before the value, so it matches values that end with it.
                    if (this.owner.owner.namesCombos[i].getSelectedIndex() == 2) {
                    	StringBuilder bobuilder=new StringBuilder();
                    	bobuilder.append(this.owner.owner.whereClause );
                    	bobuilder.append("lower(");
                    	bobuilder.append( this.owner.owner.nameLabels[i].getText() );
                    	bobuilder.append(")");
                    	bobuilder.append(" LIKE ");
                    	bobuilder.append("'%" );
                    	bobuilder.append( this.owner.owner.valueFields[i].getText().toLowerCase().replace("'", "''"));
                    	bobuilder.append("' AND ");
                    	this.owner.owner.whereClause=bobuilder.toString();
                    }
                    // Index 3 wraps the value in %, so it matches values that contain it anywhere.
                    if (this.owner.owner.namesCombos[i].getSelectedIndex() == 3) {
                    	StringBuilder bobuilder=new StringBuilder();
                    	bobuilder.append(this.owner.owner.whereClause);
                    	bobuilder.append("lower(");
                    	bobuilder.append( this.owner.owner.nameLabels[i].getText());
                    	bobuilder.append( ")");
                    	bobuilder.append(" LIKE ");
                    	bobuilder.append("'%");
                    	bobuilder.append(this.owner.owner.valueFields[i].getText().toLowerCase().replace("'", "''"));
                    	bobuilder.append("%' AND ");
                    	this.owner.owner.whereClause=bobuilder.toString();
                    }
                    // Index 0 inserts the combo's item text as the operator, e.g. an item "=" and
                    // the value "ABC" give "lower(name)='abc' AND ". append(Object) turns the item
                    // into its string form.
                    if (this.owner.owner.namesCombos[i].getSelectedIndex() == 0) {
                    	StringBuilder bobuilder=new StringBuilder();
                    	bobuilder.append(this.owner.owner.whereClause );
                    	bobuilder.append("lower(");
                    	bobuilder.append( this.owner.owner.nameLabels[i].getText() );
                    	bobuilder.append(")");
                    	bobuilder.append( this.owner.owner.namesCombos[i].getSelectedItem());
                    	bobuilder.append("'");
                    	bobuilder.append(this.owner.owner.valueFields[i].getText().toLowerCase().replace("'", "''"));
                    	bobuilder.append("' AND ");
                    	this.owner.owner.whereClause=bobuilder.toString();
                    }
                }
                // " AND " is five characters long, so cutting five leaves the clause without its
                // trailing connector: "where a='1' AND b='2' AND " becomes "where a='1' AND
                // b='2'". condition is recomputed after every row, so it always matches the rows
                // seen so far.
                this.owner.owner.condition = this.owner.owner.whereClause.substring(0, this.owner.owner.whereClause.length() - 5);
                // The counter grows once per qualifying row, even if that row's text index matched
                // none of the four cases.
                ++this.owner.owner.selectedCount;
            }
            // Mirrors the AND branch above with every fragment ending in " OR ". The column types,
            // value formats and LIKE patterns are the same.
            if (this.owner.owner.dropBoxes[i].isSelected() && !this.owner.owner.uniqueBoxes[i].isSelected()) {
                if (!this.owner.owner.checkLabels[i].getText().equals("text")) {
                    if (this.owner.owner.checkLabels[i].getText().equals("date")) {
                    	StringBuilder bobuilder=new StringBuilder();
                    	bobuilder.append(this.owner.owner.whereClause);
                    	bobuilder.append( this.owner.owner.nameLabels[i].getText());
                    	bobuilder.append( this.owner.owner.namesCombos[i].getSelectedItem().toString());
                    	bobuilder.append("'");
                    	bobuilder.append(this.owner.owner.typesCombos[i].getSelectedItem().toString());
                    	bobuilder.append("/");
                    	bobuilder.append( this.owner.owner.keysCombos[i].getSelectedItem().toString());
                    	bobuilder.append("/");
                    	bobuilder.append(  this.owner.owner.referencesCombos[i].getSelectedItem().toString());
                    	bobuilder.append( "' OR ");
                    	this.owner.owner.whereClause=bobuilder.toString();
                    }
                    else if (this.owner.owner.checkLabels[i].getText().equals("time")) {
                    	StringBuilder bobuilder=new StringBuilder();
                    	bobuilder.append(this.owner.owner.whereClause );
                    	bobuilder.append(this.owner.owner.nameLabels[i].getText() );
                    	bobuilder.append(this.owner.owner.namesCombos[i].getSelectedItem().toString());
                    	bobuilder.append("'");
                    	bobuilder.append(this.owner.owner.actionCombos[i].getSelectedItem().toString());
                    	bobuilder.append(":");
                    	bobuilder.append( this.owner.owner.operatorCombos[i].getSelectedItem().toString());
                    	bobuilder.append(":");
                    	bobuilder.append(this.owner.owner.valueCombos[i].getSelectedItem().toString());
                    	bobuilder.append("' OR ");
                    	this.owner.owner.whereClause=bobuilder.toString();
                    }
                    else if (this.owner.owner.checkLabels[i].getText().equals("timestamp")) {
                       StringBuilder bobuilder=new StringBuilder();
                       bobuilder.append(this.owner.owner.whereClause);
                       bobuilder.append(this.owner.owner.nameLabels[i].getText());
                       bobuilder.append(this.owner.owner.namesCombos[i].getSelectedItem().toString());
                       bobuilder.append("'");
                       bobuilder.append(this.owner.owner.typesCombos[i].getSelectedItem().toString());
                       bobuilder.append("/");
                       bobuilder.append(this.owner.owner.keysCombos[i].getSelectedItem().toString());
                       bobuilder.append("/");
                       bobuilder.append(this.owner.owner.referencesCombos[i].getSelectedItem().toString());
                       bobuilder.append(" ");
                       bobuilder.append(this.owner.owner.actionCombos[i].getSelectedItem().toString());
                       bobuilder.append(":");
                       bobuilder.append(this.owner.owner.operatorCombos[i].getSelectedItem().toString());
                       bobuilder.append(":");
                       bobuilder.append(this.owner.owner.valueCombos[i].getSelectedItem().toString());
                       bobuilder.append("' OR ");
                       this.owner.owner.whereClause=bobuilder.toString();
                    }
                    else {
                    	StringBuilder bobuilder=new StringBuilder();
                    	bobuilder.append(this.owner.owner.whereClause );
                    	bobuilder.append(this.owner.owner.nameLabels[i].getText() );
                    	bobuilder.append(this.owner.owner.namesCombos[i].getSelectedItem() );
                    	bobuilder.append("'");
                    	bobuilder.append(this.owner.owner.valueFields[i].getText().replace("'", "''"));
                    	bobuilder.append( "' OR ");
                    	this.owner.owner.whereClause=bobuilder.toString();
                    }
                }
                else {
                    if (this.owner.owner.namesCombos[i].getSelectedIndex() == 1) {
                    	StringBuilder bobuilder=new StringBuilder();
                    	bobuilder.append(this.owner.owner.whereClause );
                    	bobuilder.append("lower(");
                    	bobuilder.append( this.owner.owner.nameLabels[i].getText() );
                    	bobuilder.append(")");
                    	bobuilder.append(" LIKE ");
                    	bobuilder.append("'");
                    	bobuilder.append( this.owner.owner.valueFields[i].getText().toLowerCase().replace("'", "''") );
                    	bobuilder.append( "%' OR ");
                    	this.owner.owner.whereClause=bobuilder.toString();
                    }
                    if (this.owner.owner.namesCombos[i].getSelectedIndex() == 2) {
                    	StringBuilder bobuilder=new StringBuilder();
                    	bobuilder.append(this.owner.owner.whereClause);
                    	bobuilder.append( "lower(");
                    	bobuilder.append( this.owner.owner.nameLabels[i].getText() );
                    	bobuilder.append( ")");
                    	bobuilder.append( " LIKE ");
                    	bobuilder.append( "'%" );
                    	bobuilder.append(this.owner.owner.valueFields[i].getText().toLowerCase().replace("'", "''") );
                    	bobuilder.append( "' OR ");
                    	this.owner.owner.whereClause=bobuilder.toString();
                    }
                    if (this.owner.owner.namesCombos[i].getSelectedIndex() == 3) {
                    	StringBuilder bobuilder=new StringBuilder();
                    	bobuilder.append(this.owner.owner.whereClause );
                    	bobuilder.append("lower(" );
                    	bobuilder.append( this.owner.owner.nameLabels[i].getText() );
                    	bobuilder.append(")");
                    	bobuilder.append( " LIKE ");
                    	bobuilder.append( "'%" );
                    	bobuilder.append( this.owner.owner.valueFields[i].getText().toLowerCase().replace("'", "''") );
                    	bobuilder.append( "%' OR ");
                    	this.owner.owner.whereClause=bobuilder.toString();
                    }
                    if (this.owner.owner.namesCombos[i].getSelectedIndex() == 0) {
                    	StringBuilder bobuilder=new StringBuilder();
                    	bobuilder.append(this.owner.owner.whereClause );
                    	bobuilder.append( "lower(" );
                    	bobuilder.append( this.owner.owner.nameLabels[i].getText() );
                    	bobuilder.append( ")" );
                    	bobuilder.append( this.owner.owner.namesCombos[i].getSelectedItem() );
                    	bobuilder.append( "'" );
                    	bobuilder.append( this.owner.owner.valueFields[i].getText().toLowerCase().replace("'", "''") );
                    	bobuilder.append( "' OR ");
                    	this.owner.owner.whereClause=bobuilder.toString();
                    }
                }
                // " OR " is four characters long, so cutting four removes it. The trim always uses
                // the connector of the row just appended, which is the last one in the string.
                this.owner.owner.condition = this.owner.owner.whereClause.substring(0, this.owner.owner.whereClause.length() - 4);
                ++this.owner.owner.selectedCount;
            }
        }
        // With no qualifying row, condition is emptied, so the statement has no WHERE and removes
        // every row of the table.
        if (this.owner.owner.selectedCount > 0) {
            this.owner.owner.condition = this.owner.owner.condition;
        }
        else {
            this.owner.owner.condition = "";
        }
        // Each combo item is split on spaces and its second token is used as the name, so an item
        // must contain a space before the name. For example, "1 sales" yields "sales".
        final String[] array = this.owner.owner.databaseCombo.getSelectedItem().toString().split(" ");
        final String[] array2 = this.owner.owner.tableCombo.getSelectedItem().toString().split(" ");
        try {
            // Loads the PostgreSQL JDBC driver by class name; if it is absent, the
            // ClassNotFoundException handler below reports it.
            Class.forName("org.postgresql.Driver");
            final Connection connection = DriverManager.getConnection("jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host) + ":" + DatabaseHelper.port
                +"/" + array[1], DatabaseHelper.user,DatabaseHelper.password);
            // Closes the previously shared connection before storing the new one, so the static
            // field holds at most one connection at a time.
            if (easydb_en.connection != null) easydb_en.connection.close();
            easydb_en.connection = connection;
            // condition either starts with "where " or is empty, and the table token is inserted
            // as it stands.
            connection.createStatement().execute("delete from " + array2[1] + " " + this.owner.owner.condition);
            final ResultFrame resultFrame = new ResultFrame();
            resultFrame.setIconImage(this.owner.owner.logoIcon.getImage());
            resultFrame.setVisible(true);
            resultFrame.setTitle("Result drop data");
            resultFrame.setContentPane(new JScrollPane(new MessagePanel("These data have been dropped from table " + array2[1])));
            resultFrame.setSize(900, 160);
            resultFrame.setLocation(200, 100);
            // The confirm frame closes only after the statement has run without error.
            this.owner.owner.confirmFrame.dispose();
        }
        catch (ClassNotFoundException ex) {
            final JFrame frame = new JFrame();
            frame.setIconImage(this.owner.owner.logoIcon.getImage());
            frame.setVisible(true);
            frame.setTitle("Result drop data");
            frame.setContentPane(new JScrollPane(new MessagePanel(ex.getMessage())));
            frame.setSize(900, 160);
            frame.setLocation(200, 100);
        }
        catch (SQLException ex2) {
            final ResultFrame resultFrame2 = new ResultFrame();
            resultFrame2.setIconImage(this.owner.owner.logoIcon.getImage());
            resultFrame2.setVisible(true);
            resultFrame2.setTitle("Result drop data");
            resultFrame2.setContentPane(new JScrollPane(new MessagePanel(ex2.getMessage())));
            resultFrame2.setSize(900, 160);
            resultFrame2.setLocation(200, 100);
            this.owner.owner.confirmFrame.dispose();
        }
        catch (OutOfMemoryError outOfMemoryError) {
            final JFrame frame2 = new JFrame();
            frame2.setIconImage(this.owner.owner.logoIcon.getImage());
            frame2.setVisible(true);
            frame2.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
            frame2.setSize(900, 160);
            frame2.setLocation(200, 100);
        }
        catch (IndexOutOfBoundsException ex3) {
        	final JFrame frame3 = new JFrame();
            frame3.setIconImage(this.owner.owner.logoIcon.getImage());
            frame3.setVisible(true);
            frame3.setContentPane(new JScrollPane(new MessagePanel("Index out error. Please try again, or restart Easy database Manager")));
            frame3.setSize(900, 160);
            frame3.setLocation(200, 100);
        	
        }
    }
}
