/*
 * Talks to a PostgreSQL server in two ways: listDatabases and listTables run the bundled psql
 * client and cut names out of its text output, while getColumns and alterColumnType open JDBC
 * connections built from the static host, port, user and password. Caught failures open a message
 * frame or are dropped, so callers get back an empty or partial list instead of an exception. The
 * constructor reads a date file and a run counter into the static trial fields that
 * StatusUpdateListener reads, and writes the counter back plus one. An instance must therefore be
 * built before those fields are consulted.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;

import javax.swing.JFrame;

public final class DatabaseHelper
{
    /**
     * Connection defaults shared by the static methods. Host and port feed only the JDBC URLs,
     * since the psql methods take their own; user goes into both.
     */
    public static String host = "127.0.0.1";
    public static String port = "5432";
    public static String user = "postgres";
    /**
     * Passed only to DriverManager; the psql commands carry no password option.
     */
    public static String password = "";
    public static String[] keys = {
        "rarrogoc4olyaylsegri"
    };

    /**
     * Static and shared with every reader; until the constructor sets them, both hold the moment
     * the class was loaded.
     */
    static Calendar trialEnd = Calendar.getInstance();
    static Calendar trialStart = Calendar.getInstance();
    /**
     * Holds the counter as read before the constructor writes it back plus one.
     */
    static int runCount = 0;
    static int runLimit = 150;

    /**
     * Field initializers run before the constructor body, so the date file is already read and
     * split on ':' into year, month and day parts when the body starts.
     */
    private String[] dateParts = readFirstLine("pgsql/bin/etimil").split(":");

    @SuppressWarnings("deprecation")
	public DatabaseHelper()
    {
        // The first part is a year offset from 1900, and the month goes in unchanged, so Calendar
        // treats it as zero-based: parts 115:5:20 give 20 June 2015 at midnight.
        trialEnd.set(Integer.valueOf(dateParts[0]) + 1900, Integer.valueOf(dateParts[1]), Integer.valueOf(dateParts[2]), 0, 0, 0);
        // Calendar is lenient by default, so going back 30 days rolls into the previous month:
        // from 20 June the day becomes -10, which resolves to 21 May.
        trialStart.set(Integer.valueOf(dateParts[0]) + 1900, Integer.valueOf(dateParts[1]), Integer.valueOf(dateParts[2]) - 30, 0, 0, 0);
        runCount = readCounter("pgsql/bin/rebmun");

        // Reads the file a second time; the new value is one more than what it held.
        int myCountInt = readCounter("pgsql/bin/rebmun") + 1;

        try
        {
            // FileWriter without an append flag truncates the file, so it ends up holding only the
            // new number with no line break, which readCounter parses back from the first line.
            FileWriter fileWriter = new FileWriter("pgsql/bin/rebmun");
            BufferedWriter writer = new BufferedWriter(fileWriter);

            // The Integer constructor is deprecated, which is the warning the annotation on this
            // constructor silences.
            writer.write(new Integer(myCountInt).toString());
            writer.close();
            fileWriter.close();
        }
        catch (IOException exception)
        {
            // If writing fails, the counter on disk keeps its old value and only the frame reports
            // the error.
            JFrame frame2 = new JFrame();
            frame2.setVisible(true);
            frame2.setTitle("");
            frame2.setContentPane(new javax.swing.JScrollPane((new MessagePanel(exception.getMessage()))));
            frame2.setSize(600, 150);
            frame2.setLocation(400,100);
        }
     }

    //Method for listing database
    public static ArrayList listDatabases(String myhost,String myport)
    {
        // Every line read from psql, followed by a final null when reading ends normally.
        ArrayList myLines = new ArrayList();
        ArrayList databases = new ArrayList();
        String line;
        Runtime runtime = Runtime.getRuntime();

        try
        {
            // The single-string exec splits the command on whitespace, so host and port must not
            // contain spaces; only standard output is read.
            Process process = runtime.exec("pgsql/bin/psql -h "+ myhost +" -p "+ myport +" -U " + user + " -l");

            BufferedReader input=new BufferedReader(new InputStreamReader(process.getInputStream()));

            while(true)
            {
                line=input.readLine();

                // The null is added before the loop breaks, so a completed read always leaves one
                // null as the last entry.
                myLines.add(line);

                if(line==null)
                {
                    break;
                }
            }
        }
        catch(OutOfMemoryError memoryError)
        {
            JFrame frame1 = new JFrame();
            frame1.setVisible(true);
            frame1.setContentPane(new javax.swing.JScrollPane((new MessagePanel("Insufficient java memory"))));
            frame1.setSize(600, 150);
            frame1.setLocation(400,100);
        }
        catch(IndexOutOfBoundsException e)
        {
        }
        catch (Exception ee)
        {
            JFrame frame1 = new JFrame();
            frame1.setVisible(true);
            frame1.setContentPane(new javax.swing.JScrollPane((new MessagePanel(ee.getMessage()))));
            frame1.setSize(600, 150);
            frame1.setLocation(400,100);
        }

        // Skips the first three entries and the last three, one of which is the appended null;
        // every entry in between must contain a '|', or substring throws outside the try.
        for (int i = 3; i < myLines.size() - 3; i++)
        {
            String currentLine = myLines.toArray()[i].toString();
            // Keeps the first column, still padded with spaces; a line whose first column is blank
            // is skipped.
            String database = currentLine.substring(0, currentLine.indexOf("|"));
            if (database.trim().length() == 0) continue;
            // Splitting the padded cell on single spaces puts the name at index 1 when the cell
            // starts with one space: ' template0 ' gives ['', 'template0'].
            String databaseArray[] = database.split(" ");
            
            if (databaseArray[1].equals("template0") || databaseArray[1].equals("template1"))
            {
                // do nothing
            }
            else
            {
                // Stores the padded cell as is, spaces included, not just the name found at index
                // 1.
                databases.add(database);
            }
        }
        return databases;
    }

    //Method for listing tables of a given database
    public static ArrayList listTables(String myDatabase,String myhost,String myport)
    {
        ArrayList myLines = new ArrayList();
        ArrayList tables = new ArrayList();
        // The Java literal yields the two characters backslash and d, which psql receives as its
        // -c command.
        String command = "\\d";
        String line;
        Runtime runtime = Runtime.getRuntime();

        try
        {
            // The database name is the last argument, so psql connects to that database.
            Process process = runtime.exec("pgsql/bin/psql -h "+ myhost +" -p "+ myport +" -U " + user + " -c "+ command +" " + myDatabase);

            BufferedReader input=new BufferedReader(new InputStreamReader(process.getInputStream()));

            while(true)
            {
                line=input.readLine();

                myLines.add(line);

                if(line==null)
                {
                    break;
                }
            }
        }
        catch(OutOfMemoryError memoryError)
        {
            JFrame frame1 = new JFrame();
            frame1.setVisible(true);
            frame1.setContentPane(new javax.swing.JScrollPane((new MessagePanel("Insufficient java memory"))));
            frame1.setSize(600, 150);
            frame1.setLocation(400,100);
        }
        catch(IndexOutOfBoundsException e)
        {
        }
        catch (Exception ee)
        {
            JFrame frame1 = new JFrame();
            frame1.setVisible(true);
            frame1.setContentPane(new javax.swing.JScrollPane((new MessagePanel(ee.getMessage()))));
            frame1.setSize(600, 150);
            frame1.setLocation(400,100);
        }

        // Trims the same three leading and three trailing entries as listDatabases.
        for (int i = 3; i < myLines.size() - 3; i++)
        {
            String currentLine = myLines.toArray()[i].toString();

            // Takes the second column, the text between the first and second '|', with its
            // padding: ' public | users | table' gives ' users '.
            String table = currentLine.substring(currentLine.indexOf("|") + 1, currentLine.indexOf("|", currentLine.indexOf("|") + 1));

            // Stores padded names; quoteIdentifier trims them before they reach SQL.
            tables.add(table);
        }
        return tables;
    }

    /**
     * Returns column labels and type names interleaved, so a table with id int4 and name text
     * yields [id, int4, name, text]; after a failure the list holds whatever was added before it.
     */
    public static ArrayList getColumns(String database,String table)
    {
        ArrayList resultArrayList = new ArrayList();

        try
        {
            // Loads the PostgreSQL driver class so DriverManager can find it; a missing driver
            // lands in the ClassNotFoundException branch.
            Class.forName("org.postgresql.Driver");
            String host_url="jdbc:postgresql://" + DatabaseHelper.urlHost(host) + ":" + port + "/" + database;
            Connection conn = DriverManager.getConnection(host_url, user, password);
            // The finally that closes this try closes the connection whether or not the query or
            // the metadata calls throw.
            try {
            // The quoted table name is matched case-sensitively after trimming.
            PreparedStatement st = conn.prepareStatement("select * from " + quoteIdentifier(table));
            ResultSet rs = st.executeQuery();
            ResultSetMetaData rsmd = rs.getMetaData();
            int columnCount = rsmd.getColumnCount();

            for (int i = 0; i < columnCount; i++)
            {
                String columnName = rsmd.getColumnLabel(i + 1);
                String columnType = rsmd.getColumnTypeName(i + 1);
                resultArrayList.add(columnName);
                resultArrayList.add(columnType);
            }
            } finally { conn.close(); }
        }
        catch (SQLException sqlEx_en)
        {
            JFrame resultFrame2 = new JFrame();
            resultFrame2.setVisible(true);
            resultFrame2.setContentPane(new javax.swing.JScrollPane((new MessagePanel(sqlEx_en.getMessage()))));
            resultFrame2.setSize(600, 150);
            resultFrame2.setLocation(400,100);
        }
        catch (ClassNotFoundException cNf)
        {
            JFrame resultFrame2 = new JFrame();
            resultFrame2.setVisible(true);
            resultFrame2.setContentPane(new javax.swing.JScrollPane((new MessagePanel(cNf.getMessage()))));
            resultFrame2.setSize(600, 150);
            resultFrame2.setLocation(400,100);
        }
        catch (OutOfMemoryError memoryError)
        {
            JFrame frame1 = new JFrame();
            frame1.setVisible(true);
            frame1.setContentPane(new javax.swing.JScrollPane((new MessagePanel("Insufficient java memory"))));
            frame1.setSize(600, 150);
            frame1.setLocation(400,100);
        }
        catch (IndexOutOfBoundsException e)
        {
        }
      return resultArrayList;
    }
    
    /**
     * Converts one column of the table to numeric with ALTER TABLE, on a fresh connection closed
     * afterwards; errors only open a message frame.
     */
    public static void alterColumnType(String database,String table,String column)
    {
        try 
        {
            Class.forName("org.postgresql.Driver");
            String host_url="jdbc:postgresql://" + DatabaseHelper.urlHost(host) + ":" + port + "/" + database;
            Connection conn = DriverManager.getConnection(host_url, user, password);
            Statement stm = conn.createStatement();

            // For table orders and column total, the statement reads: alter table "orders" alter
            // "total" type numeric.
            String sql = "alter table " + quoteIdentifier(table) + " alter "+ quoteIdentifier(column) +" type numeric";

            try { stm.execute(sql); } finally { conn.close(); }
        }
        catch (SQLException sqlEx_en)
        {
            JFrame resultFrame2 = new JFrame();
            resultFrame2.setVisible(true);
            resultFrame2.setContentPane(new javax.swing.JScrollPane((new MessagePanel(sqlEx_en.getMessage()))));
            resultFrame2.setSize(600, 150);
            resultFrame2.setLocation(400,100);
        }     
        catch (ClassNotFoundException cNF)
        {
            JFrame resultFrame2 = new JFrame();
            resultFrame2.setVisible(true);
            resultFrame2.setContentPane(new javax.swing.JScrollPane((new MessagePanel(cNF.getMessage()))));
            resultFrame2.setSize(600, 150);
            resultFrame2.setLocation(400,100);
        }
        catch (OutOfMemoryError memoryError)
        {
            JFrame frame1 = new JFrame();
            frame1.setVisible(true);
            frame1.setContentPane(new javax.swing.JScrollPane((new MessagePanel("Insufficient java memory"))));
            frame1.setSize(600, 150);
            frame1.setLocation(400,100);
        }
        catch (IndexOutOfBoundsException e)
        {
        }
    }

    /**
     * Host part of a JDBC URL: brackets only around an IPv6 literal.
     */
    static String urlHost(String host)
    {
        return host.contains(":") ? "[" + host + "]" : host;
    }

    static String quoteIdentifier(String name)
    {
        // Trims, doubles each embedded double quote and wraps the result in double quotes: '
        // my"tab ' becomes "my""tab".
        return "\"" + name.trim().replace("\"", "\"\"") + "\"";
    }

    /**
     * Returns the file's first line without its line break. After an I/O error it shows a frame
     * and returns the initial empty string; for an empty file, readLine yields null.
     */
    private static String readFirstLine(String fileName)
    {
        String readResult = "";
        FileReader freader;
        BufferedReader breader;

        try
        {
           freader = new FileReader(fileName);
           breader = new BufferedReader(freader);

           readResult = breader.readLine();
           breader.close();
        }
        catch (IOException e)
        {
            JFrame frame2 = new JFrame();
            frame2.setVisible(true);
            frame2.setTitle("");
            frame2.setContentPane(new javax.swing.JScrollPane((new MessagePanel(e.getMessage()))));
            frame2.setSize(600, 150);
            frame2.setLocation(400,100);
        }

        return readResult;
    }

    /**
     * Reads the first line and parses it as a decimal int; text that is not a whole number,
     * including a failed or empty read, makes parseInt throw NumberFormatException to the caller.
     */
    private static int readCounter(String fileName)
    {
        String readResult = "";
        FileReader freader;
        BufferedReader breader;

        try
        {
            freader = new FileReader(fileName);
            breader = new BufferedReader(freader);

           readResult = breader.readLine();
           breader.close();
        }
        catch (IOException e)
        {
            JFrame frame2 = new JFrame();
            frame2.setVisible(true);
            frame2.setTitle("");
            frame2.setContentPane(new javax.swing.JScrollPane((new MessagePanel(e.getMessage()))));
            frame2.setSize(600, 150);
            frame2.setLocation(400,100);
        }

        return Integer.parseInt(readResult);
    }
}
