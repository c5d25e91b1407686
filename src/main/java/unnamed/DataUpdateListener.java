package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;

/**
 * Builds a WHERE clause that identifies one displayed row from its cell values, stores it in
 * form.groupBy, and makes that row's cells editable.
 */
final class DataUpdateListener implements ActionListener
{
    private ResultSetMetaData metaData;
    private Object[][] cells;
    private int rowIndex;
    private JButton[] hideButtons;
    private JButton[] showButtons;
    private QueryRunListener query;

    DataUpdateListener(QueryRunListener query, ResultSetMetaData metaData, Object cells[][], int rowIndex, JButton[] hideButtons, JButton[] showButtons)
    {
        this.query = query;
        this.metaData = metaData;
        this.cells = cells;
        this.rowIndex = rowIndex;
        this.hideButtons = hideButtons;
        this.showButtons = showButtons;
    }

    public final void actionPerformed(ActionEvent e)
    {
        try
        {
            query.window.form.orderBy = "where ";
            query.window.form.groupBy = "";

            // Covers only the first columnCount columns. i is zero-based while metadata indexes
            // start at 1.
            for (int i = 0; i < query.window.form.columnCount; i++)
            {
                // int8 columns are never matched. Text columns are matched unless their name ends
                // in "extension". Every other type is matched.
                if (!metaData.getColumnTypeName(i + 1).equals("text") && !metaData.getColumnTypeName(i + 1).equals("int8"))
                {
                    // The label is inserted unquoted, and the value is escaped then wrapped in
                    // quotes, so O'Neil becomes 'O''Neil'; an empty cell matches a NULL or ''.
                    query.window.form.orderBy += condition(metaData.getColumnLabel(i+1), ((JTextField)cells[this.rowIndex][i]).getText())+" AND ";
                    ((JTextField)cells[this.rowIndex][i]).setEditable(true);
                }
                else if (metaData.getColumnTypeName(i + 1).equals("text") && !metaData.getColumnName(i + 1).endsWith("extension"))
                {
                    query.window.form.orderBy += condition(metaData.getColumnLabel(i+1), ((JTextField)cells[this.rowIndex][i]).getText())+" AND ";
                    ((JTextField)cells[this.rowIndex][i]).setEditable(true);
                }
            }

            if (!query.window.form.orderBy.equals("where "))
            {
                // Drops the trailing " AND " (5 characters), so "where a = '1' AND " becomes
                // "where a = '1'".
                query.window.form.groupBy = query.window.form.orderBy.substring(0, query.window.form.orderBy.length()-5);
            }
            else
            {
                query.window.form.groupBy = "";
            }

            // Swaps this row's buttons only.
            hideButtons[rowIndex].setVisible(false);
            showButtons[rowIndex].setVisible(true);
        }
        catch(SQLException sqlEx_data)
        {
            JFrame frame2 = new ResultFrame();
            frame2.setTitle("résultat de mise à jour de données");
            frame2.setVisible(true);
            frame2.setAlwaysOnTop(true);
            frame2.setContentPane(new javax.swing.JScrollPane((new MessagePanel(sqlEx_data.getMessage()))));
            frame2.setSize(600, 150);
            frame2.setLocation(400,100);
        }
        catch(OutOfMemoryError memoryError)
        {
            JFrame frame1 = new JFrame();
            frame1.setVisible(true);
            frame1.setAlwaysOnTop(true);
            frame1.setContentPane(new javax.swing.JScrollPane((new MessagePanel("Mémoire java insuffisante"))));
            frame1.setSize(600, 150);
            frame1.setLocation(400,100);
        }
        catch(IndexOutOfBoundsException e_id)
        {
        }
    }

    /**
     * Doubles single quotes only; the caller adds the enclosing quotes.
     */
    private static String quoteLiteral(String value)
    {
        return value.replace("'", "''");
    }

    /** The condition that finds a cell's value; an empty cell shows a NULL or an empty text. */
    private static String condition(String column, String cell)
    {
        return cell.isEmpty() ? "(" + column + " IS NULL OR " + column + "::text = '')" : column + " = '" + quoteLiteral(cell) + "'";
    }

}
