/*
 * Builds the drop-constraint screen for the chosen table. After checking that a database and a
 * table are chosen, it reconnects the shared easydb.connection to that database and queries the
 * table only to read its result metadata. It lays out one grid row per column with its name, type
 * and three check boxes, storing every widget in browserWindow's arrays. It then shows the screen
 * in easydb.mainFrame and wires the previous, delete, yes and no buttons to listeners that receive
 * this object and reach the panel through browserWindow.
 */
package unnamed;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

final class DropConstraintColumnsListener implements ActionListener {

    /**
     * Shared with the listeners created in actionPerformed, which read the panel's widgets and
     * arrays through this field; it is set once, in the constructor.
     */
    final DropConstraintPanel browserWindow;

    DropConstraintColumnsListener(DropConstraintPanel browserWindow, drop_constraint dropConstraintPanel) {

        super();
        this.browserWindow = browserWindow;

    }

    public final void actionPerformed(ActionEvent actionEvent) {

        // An item starting with -- means no database has been picked, so the method stops before
        // any connection is touched.
        if (browserWindow.databaseCombo.getSelectedItem().toString().startsWith("--")) {

            new ErrorDialog("Erreur!!!", "Veuillez choisir une base de données");                        
            return;

        }

        // With an empty table combo there is no selected item to split and query below.
        if (browserWindow.tableCombo.getItemCount() == 0) {

            new ErrorDialog("Erreur!!!", "Désolé il n'y a pas de table dans cette base");                        
            return;

        }

        String selectedDatabase = browserWindow.databaseCombo.getSelectedItem().toString();
        // The second space-separated token of each item is used as the name; an item without a
        // space makes the index 1 access fail inside the try, where the IndexOutOfBoundsException
        // handler reports it.
        String splitDatabase[] = selectedDatabase.split(" ");

        String selectedTable = browserWindow.tableCombo.getSelectedItem().toString();
        String splitTable[] = selectedTable.split(" ");

        try {

            Class.forName("org.postgresql.Driver");
            // This replaces the shared easydb.connection.
            if (easydb.connection != null) easydb.connection.close();
            easydb.connection = DriverManager.getConnection("jdbc:postgresql://"+DatabaseHelper.urlHost(DatabaseHelper.host)+":"+DatabaseHelper.port+"/"+splitDatabase[1], DatabaseHelper.user, DatabaseHelper.password);
            // getCatalog returns the database the new connection is bound to, so the label
            // reflects what was actually opened.
            easydb.connectionLabel.setText("Vous êtes actuellement connecté à la base de données "+easydb.connection.getCatalog());

            Statement statement = easydb.connection.createStatement();
            // The rows are never read; only the column count, labels and type names from the
            // metadata are used.
            ResultSet resultSet = statement.executeQuery("Select * from "+splitTable[1]);

            browserWindow.metaData = resultSet.getMetaData();

            // Sizes every per-column array below and stays on browserWindow for the listeners that
            // later walk those arrays.
            browserWindow.columnCount = browserWindow.metaData.getColumnCount();

            // Zero rows with five columns lets the grid grow by one row per five panels added: the
            // header adds five and each listed column five more, so a table with three listed
            // columns gives four rows.
            JPanel mainPanel = new JPanel(new GridLayout(0, 5));

            JPanel columnPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel typePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel primaryKeyPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel uniquePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel checkPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

            JLabel columnLabel = new JLabel("Nom de champ");
            columnLabel.setFont(new Font("myfont", Font.BOLD, 10));
            columnPanel.add(columnLabel);

            JLabel typeLabel = new JLabel("Type de champ");
            typeLabel.setFont(new Font("myfont", Font.BOLD, 10));
            typePanel.add(typeLabel);

            JLabel primaryKeyLabel = new JLabel("CLE PRIMAIRE");
            primaryKeyLabel.setFont(new Font("myfont", Font.BOLD, 10));
            primaryKeyPanel.add(primaryKeyLabel);

            JLabel uniqueKeyLabel = new JLabel("UNIQUE");
            uniqueKeyLabel.setFont(new Font("myfont", Font.BOLD, 10));
            uniquePanel.add(uniqueKeyLabel);

            JLabel checkKeyLabel = new JLabel("RESTRICTION");
            checkKeyLabel.setFont(new Font("myfont", Font.BOLD, 10));
            checkPanel.add(checkKeyLabel);

            mainPanel.add(columnPanel);
            mainPanel.add(typePanel);
            mainPanel.add(primaryKeyPanel);
            mainPanel.add(uniquePanel);
            mainPanel.add(checkPanel);

            // All arrays are allocated to columnCount, including columns that end up hidden or
            // unlisted, so array slot k always matches metadata column k+1.
            browserWindow.tableRowPanels = new JPanel[browserWindow.columnCount];
            browserWindow.databaseRowPanels = new JPanel[browserWindow.columnCount];
            browserWindow.buttonRowPanels = new JPanel[browserWindow.columnCount];
            browserWindow.typeRowPanels = new JPanel[browserWindow.columnCount];
            browserWindow.valueRowPanels = new JPanel[browserWindow.columnCount];

            browserWindow.columnLabels = new JLabel[browserWindow.columnCount];
            browserWindow.typeLabels = new JLabel[browserWindow.columnCount];

            browserWindow.columnCheckBoxes = new JCheckBox[browserWindow.columnCount];
            browserWindow.uniqueCheckBoxes = new JCheckBox[browserWindow.columnCount];
            browserWindow.valueCheckBoxes = new JCheckBox[browserWindow.columnCount];

            // JDBC metadata numbers columns from 1, hence the loop from 1 and i-1 for every array
            // slot.
            for (int i = 1; i <= browserWindow.columnCount; i++) {

                String columnName = browserWindow.metaData.getColumnLabel(i);
                String columnType = browserWindow.metaData.getColumnTypeName(i);

                browserWindow.tableRowPanels[i-1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                browserWindow.databaseRowPanels[i-1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                browserWindow.buttonRowPanels[i-1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                browserWindow.typeRowPanels[i-1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                browserWindow.valueRowPanels[i-1] = new JPanel(new FlowLayout(FlowLayout.LEFT));

                browserWindow.columnLabels[i-1] = new JLabel(columnName);
                browserWindow.columnLabels[i-1].setFont(new Font("myfont", Font.ITALIC, 12));

                browserWindow.typeLabels[i-1] = new JLabel(columnType);
                browserWindow.typeLabels[i-1].setFont(new Font("myfont", Font.ITALIC, 12));

                browserWindow.columnCheckBoxes[i-1] = new JCheckBox();
                browserWindow.uniqueCheckBoxes[i-1] = new JCheckBox();
                browserWindow.valueCheckBoxes[i-1] = new JCheckBox();

                // An int8 column keeps its row, name and type but hides all three check boxes, so
                // no constraint can be chosen for it on this screen.
                if (columnType.equals("int8")) {

                    browserWindow.columnCheckBoxes[i-1].setVisible(false);
                    browserWindow.uniqueCheckBoxes[i-1].setVisible(false);
                    browserWindow.valueCheckBoxes[i-1].setVisible(false);

                }

                // Each widget gets its own left-aligned panel, so every grid cell holds exactly
                // one component.
                browserWindow.tableRowPanels[i-1].add(browserWindow.columnLabels[i-1]);
                browserWindow.databaseRowPanels[i-1].add(browserWindow.typeLabels[i-1]);
                browserWindow.buttonRowPanels[i-1].add(browserWindow.columnCheckBoxes[i-1]);
                browserWindow.typeRowPanels[i-1].add(browserWindow.uniqueCheckBoxes[i-1]);
                browserWindow.valueRowPanels[i-1].add(browserWindow.valueCheckBoxes[i-1]);

                // columns whose name ends with "extension" are not listed
                if (!columnName.endsWith("extension")) {

                    // The cells are added in the header's five-cell order, keeping each value
                    // under its heading.
                    mainPanel.add(browserWindow.tableRowPanels[i-1]);
                    mainPanel.add(browserWindow.databaseRowPanels[i-1]);
                    mainPanel.add(browserWindow.buttonRowPanels[i-1]);
                    mainPanel.add(browserWindow.typeRowPanels[i-1]);
                    mainPanel.add(browserWindow.valueRowPanels[i-1]);

                }

                // Attached for every column, listed or not, and given the 1-based metadata index
                // rather than the array slot.
                browserWindow.columnCheckBoxes[i-1].addActionListener(new ColumnSelectListener(this, i));

            }
            statement.close();

            // The grid goes into browserWindow.contentPanel, and the button row is appended after
            // it.
            browserWindow.contentPanel.add(mainPanel);

            JPanel submitPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            // Horizontal glue, then the previous button, a fixed 200-pixel gap, then the delete
            // button.
            Box box = Box.createHorizontalBox();
            box.add(Box.createHorizontalGlue());
            box.add(browserWindow.previousButton);
            box.add(Box.createHorizontalStrut(200));
            box.add(browserWindow.deleteButton);
            submitPanel.add(box);

            browserWindow.contentPanel.add(submitPanel);

            // Replaces whatever the main frame was showing with the scrollable constraint screen
            // at a fixed size in the top-left corner.
            easydb.mainFrame.setContentPane(new JScrollPane(browserWindow.contentPanel));
            easydb.mainFrame.setSize(1280, 770);
            easydb.mainFrame.setLocation(0, 0);

            // Each button listener receives this object and so shares browserWindow; yes leads to
            // DropConstraintListener and no to DropConstraintCancelListener.
            browserWindow.previousButton.addActionListener(new DropConstraintBackListener(this));
            browserWindow.deleteButton.addActionListener(new DropConstraintConfirmListener(this));

            browserWindow.noButton.addActionListener(new DropConstraintCancelListener(this));
            browserWindow.yesButton.addActionListener(new DropConstraintListener(this));

        } catch (ClassNotFoundException ex) {

            JFrame resultFrame = new JFrame();
            resultFrame.setIconImage(browserWindow.logoIcon.getImage());
            resultFrame.setVisible(true);
            resultFrame.setTitle("Résultat suppression contrainte");
            resultFrame.setContentPane(new JScrollPane(new MessagePanel(ex.getMessage())));
            resultFrame.setSize(900, 160);
            resultFrame.setLocation(200, 100);

        } catch (SQLException ex) {

            // Reports any SQL error, for example a failed connection or a table that cannot be
            // queried, with the driver's message.
            JFrame resultFrame = new JFrame();
            resultFrame.setIconImage(browserWindow.logoIcon.getImage());
            resultFrame.setVisible(true);
            resultFrame.setTitle("résultat supression contrainte");
            resultFrame.setContentPane(new JScrollPane(new MessagePanel(ex.getMessage())));
            resultFrame.setSize(900, 160);
            resultFrame.setLocation(200, 100);

        } catch (OutOfMemoryError ex) {

            JFrame resultFrame = new JFrame();
            resultFrame.setIconImage(browserWindow.logoIcon.getImage());
            resultFrame.setVisible(true);
            resultFrame.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));
            resultFrame.setSize(900, 160);
            resultFrame.setLocation(200, 100);

        } catch (IndexOutOfBoundsException ex) {

            JFrame resultFrame = new JFrame();
            resultFrame.setIconImage(browserWindow.logoIcon.getImage());
            resultFrame.setVisible(true);
            resultFrame.setContentPane(new JScrollPane(new MessagePanel("Erreur de sortie d'intervalle d'index. Veuillez réessayer ou redémarrer Easy database Manager")));
            resultFrame.setSize(900, 160);
            resultFrame.setLocation(200, 100);

        }

    }

}
