/*
 * Loads the columns of the table chosen in a DropConstraintPanelEn and shows them in the shared
 * child frame as a grid, one row per column. Each row holds the column's name, its type and three
 * check boxes, with back and drop-constraint buttons below. It checks both combos, reconnects the
 * shared easydb_en connection to the chosen database, and reads names and types from the metadata
 * of a select on the table. The arrays it creates are stored on the panel, where
 * SingleSelectListener and the listeners wired at the end reach them through the owner field.
 * Errors open a message frame instead of propagating.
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

/**
 * Listener du bouton chargeant la table
 */

final class TableLoadListener implements ActionListener {

    /**
     * Package-visible so the listeners built here reach the panel's arrays, frames and buttons as
     * owner.owner.
     */
    final DropConstraintPanelEn owner;

    // constructeur
    TableLoadListener(DropConstraintPanelEn parent, drop_constraint_en owner) {
        // Only the panel is kept; the second constructor argument is not used.
        this.owner = parent;
    }

    public final void actionPerformed(ActionEvent ae) {

        // An item starting with "--" counts as no database chosen.
        if (owner.databaseCombo.getSelectedItem().toString().startsWith("--")) {
            new ErrorDialog("Error!!!", "Please choose a database");
        } else if (owner.tableCombo.getItemCount() == 0) {
            new ErrorDialog("Error!!!", "Sorry there is no table in this database");

        } else {
            String string1 = owner.databaseCombo.getSelectedItem().toString();
            // Items are split on single spaces, and the second word is taken as the name. For
            // example " shop" splits into "" and "shop", giving items[1] = "shop". An item with no
            // space throws ArrayIndexOutOfBoundsException, which the IndexOutOfBoundsException
            // branch below reports.
            String[] items = string1.split(" ");

            String string2 = owner.tableCombo.getSelectedItem().toString();
            String[] items2 = string2.split(" ");

            try {
                Class.forName("org.postgresql.Driver");
                String url = "jdbc:postgresql://" + DatabaseHelper.urlHost(DatabaseHelper.host) + ":" + DatabaseHelper.port + "/" + items[1];

                // Make connection
                if (easydb_en.connection != null) easydb_en.connection.close();
                // The previous shared connection is closed first. Code that reads
                // easydb_en.connection afterwards then uses this database.
                easydb_en.connection = DriverManager.getConnection(url, DatabaseHelper.user,
                        DatabaseHelper.password);
                easydb_en.dbLabel.setText("Current database connected : " + easydb_en.connection.getCatalog());

                Statement st = easydb_en.connection.createStatement();
                // Only the result set's metadata is used below; no rows are read.
                ResultSet rs = st.executeQuery("Select * from " + items2[1]);

                // metaData and count are stored on the panel. count sizes every array below and
                // bounds the loop in SingleSelectListener.
                owner.metaData = rs.getMetaData();
                owner.count = owner.metaData.getColumnCount();

                // The grid has five cells per row, so the header and every shown column each add
                // exactly five panels, in the order name, type, primary key, unique, check.
                JPanel redPanel = new JPanel(new GridLayout(0, 5));
                JPanel colPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
                JPanel typePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
                JPanel primPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
                JPanel uniqPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
                JPanel checkPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

                // Headers
                JLabel label1 = new JLabel("Column name");
                label1.setFont(new Font("myfont", Font.BOLD, 10));
                colPanel.add(label1);

                JLabel label2 = new JLabel("Column type");
                label2.setFont(new Font("myfont", Font.BOLD, 10));
                typePanel.add(label2);

                JLabel label3 = new JLabel("PRIMARY KEY");
                label3.setFont(new Font("myfont", Font.BOLD, 10));
                primPanel.add(label3);

                JLabel label4 = new JLabel("UNIQUE");
                label4.setFont(new Font("myfont", Font.BOLD, 10));
                uniqPanel.add(label4);

                JLabel label5 = new JLabel("CHECK");
                label5.setFont(new Font("myfont", Font.BOLD, 10));
                checkPanel.add(label5);

                redPanel.add(colPanel);
                redPanel.add(typePanel);
                redPanel.add(primPanel);
                redPanel.add(uniqPanel);
                redPanel.add(checkPanel);
                // data
                owner.rowPanels = new JPanel[owner.count];
                owner.fieldPanels = new JPanel[owner.count];
                owner.buttonRowPanels = new JPanel[owner.count];
                owner.messageLabelPanels = new JPanel[owner.count];
                owner.yesNoPanels = new JPanel[owner.count];

                owner.labels = new JLabel[owner.count];
                owner.valueLabels = new JLabel[owner.count];
                owner.primaryCheckBoxes = new JCheckBox[owner.count];
                owner.secondaryCheckBoxes = new JCheckBox[owner.count];
                owner.tertiaryCheckBoxes = new JCheckBox[owner.count];

                // Metadata columns are numbered from 1 and the arrays from 0, hence i - 1. The
                // 1-based i itself is handed to SingleSelectListener.
                for (int i = 1; i <= owner.count; i++) {
                    String col = owner.metaData.getColumnLabel(i);
                    String val = owner.metaData.getColumnTypeName(i);

                    owner.rowPanels[i - 1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                    owner.fieldPanels[i - 1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                    owner.buttonRowPanels[i - 1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                    owner.messageLabelPanels[i - 1] = new JPanel(new FlowLayout(FlowLayout.LEFT));
                    owner.yesNoPanels[i - 1] = new JPanel(new FlowLayout(FlowLayout.LEFT));

                    // the labels
                    owner.labels[i - 1] = new JLabel(col);
                    owner.labels[i - 1].setFont(new Font("myfont", Font.ITALIC, 12));
                    // values

                    owner.valueLabels[i - 1] = new JLabel(val);
                    owner.valueLabels[i - 1].setFont(new Font("myfont", Font.ITALIC, 12));

                    // the check boxes
                    owner.primaryCheckBoxes[i - 1] = new JCheckBox();
                    owner.secondaryCheckBoxes[i - 1] = new JCheckBox();
                    owner.tertiaryCheckBoxes[i - 1] = new JCheckBox();

                    // Hiding the check boxes of int8 columns
                    if (val.equals("int8")) {
                        // The boxes of int8 columns are hidden rather than left out, so the row
                        // still fills its five grid cells.
                        owner.primaryCheckBoxes[i - 1].setVisible(false);
                        owner.secondaryCheckBoxes[i - 1].setVisible(false);
                        owner.tertiaryCheckBoxes[i - 1].setVisible(false);
                    }

                    owner.rowPanels[i - 1].add(owner.labels[i - 1]);
                    owner.fieldPanels[i - 1].add(owner.valueLabels[i - 1]);
                    owner.buttonRowPanels[i - 1].add(owner.primaryCheckBoxes[i - 1]);
                    owner.messageLabelPanels[i - 1].add(owner.secondaryCheckBoxes[i - 1]);
                    owner.yesNoPanels[i - 1].add(owner.tertiaryCheckBoxes[i - 1]);

                    // on filtre les colonnes se terminant par "extension"
                    if (!col.endsWith("extension")) {
                        // Columns whose label ends in "extension" still get their components and a
                        // listener but are not added to the grid, so they never show while their
                        // array slots still exist.
                        redPanel.add(owner.rowPanels[i - 1]);
                        redPanel.add(owner.fieldPanels[i - 1]);
                        redPanel.add(owner.buttonRowPanels[i - 1]);
                        redPanel.add(owner.messageLabelPanels[i - 1]);
                        redPanel.add(owner.yesNoPanels[i - 1]);

                    }

                    // Registered for every column, whether hidden or filtered out, with its
                    // 1-based position.
                    owner.primaryCheckBoxes[i - 1].addActionListener(new SingleSelectListener(this, i));
                }
                // Closing the statement also closes the result set it produced.
                st.close();

                owner.formPanel.add(redPanel);

                JPanel addButtonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

                // The back button is on the left, then a 200-pixel gap, then the drop-constraint
                // button.
                Box addButtonBox = Box.createHorizontalBox();
                addButtonBox.add(Box.createHorizontalGlue());
                addButtonBox.add(owner.backButton);
                addButtonBox.add(Box.createHorizontalStrut(200));
                addButtonBox.add(owner.dropConstraintButton);
                addButtonPanel.add(addButtonBox);
                owner.formPanel.add(addButtonPanel);

                // The child frame's content is replaced by a scroll pane over the form, and the
                // frame is resized to 1280x770 at the screen origin.
                easydb_en.childFrame.setContentPane(new JScrollPane(owner.formPanel));
                easydb_en.childFrame.setSize(1280, 770);
                easydb_en.childFrame.setLocation(0, 0);

                owner.backButton.addActionListener(new DropConstraintBackListenerEn(this));
                owner.dropConstraintButton.addActionListener(new ShowConstraintConfirmListener(this));

                // The yes and no buttons belong to the confirmation frame that
                // ShowConstraintConfirmListener shows. They get this listener so their actions can
                // reach the panel's check boxes.
                owner.noButton.addActionListener(new DropConstraintCancelListenerEn(this));
                owner.yesButton.addActionListener(new DropConstraintListenerEn(this));

            } catch (ClassNotFoundException e) {

                // Each error frame is 900x160 at (200,100) with the panel's logo. Only the driver
                // and SQL failures get a title.
                JFrame f = new JFrame();
                f.setIconImage(owner.logoIcon.getImage());
                f.setVisible(true);
                f.setTitle("Result drop constraint");
                f.setContentPane(new JScrollPane(new MessagePanel(e.getMessage())));
                f.setSize(900, 160);
                f.setLocation(200, 100);

            } catch (SQLException ex) {

                JFrame f = new JFrame();
                f.setIconImage(owner.logoIcon.getImage());
                f.setVisible(true);
                f.setTitle("Result drop constraint");
                f.setContentPane(new JScrollPane(new MessagePanel(ex.getMessage())));
                f.setSize(900, 160);
                f.setLocation(200, 100);
            } catch (OutOfMemoryError error) {

                JFrame f = new JFrame();
                f.setIconImage(owner.logoIcon.getImage());
                f.setVisible(true);
                f.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
                f.setSize(900, 160);
                f.setLocation(200, 100);

            } catch (IndexOutOfBoundsException error2) {

                // This branch also catches the missing-second-word case from the split above.
                JFrame f = new JFrame();
                f.setIconImage(owner.logoIcon.getImage());
                f.setVisible(true);
                f.setContentPane(new JScrollPane(new MessagePanel("Index out error. Please try again, or restart Easy database Manager")));
                f.setSize(900, 160);
                f.setLocation(200, 100);
            }
        }
    }
}
