/*
 * Builds the first step of a drop-constraint screen: a database combo, a table combo and a "next"
 * button stacked in one column. The database combo is filled from DatabaseHelper.listDatabases. A
 * DropConstraintDatabaseListener reacts to picks in that combo, and a
 * DropConstraintColumnsListener handles the next button. The confirmation frame, its label and its
 * yes/no buttons are created here but not laid out.
 */
package unnamed;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.sql.ResultSetMetaData;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public final class DropConstraintPanel extends JPanel {

    private JPanel tablePanel;
    private JPanel databasePanel;
    private JPanel buttonPanel;
    private JPanel mainPanel;
    JPanel contentPanel;
    private JLabel tableLabel;
    private JLabel databaseLabel;
    private JButton nextButton;
    JButton deleteButton;
    JButton previousButton;
    JComboBox databaseCombo;
    JComboBox tableCombo;
    private Box tableBox;
    private Box databaseBox;
    private Box buttonBox;
    /**
     * The three drop strings, the row arrays and metaData are not set by this constructor, so they
     * are null right after construction.
     */
    String primaryKeyDrops;
    String uniqueDrops;
    String checkDrops;
    int columnCount;
    JPanel[] tableRowPanels;
    JPanel[] databaseRowPanels;
    JPanel[] buttonRowPanels;
    JPanel[] typeRowPanels;
    JPanel[] valueRowPanels;
    JLabel[] columnLabels;
    JLabel[] typeLabels;
    JCheckBox[] columnCheckBoxes;
    JCheckBox[] uniqueCheckBoxes;
    JCheckBox[] valueCheckBoxes;
    ResultSetMetaData metaData;
    /**
     * These final confirmation components exist from construction on, but no code here adds them
     * to the frame.
     */
    final JFrame confirmFrame;
    final JPanel confirmPanel;
    final JPanel confirmButtonsPanel;
    final JLabel confirmLabel;
    final JButton yesButton;
    final JButton noButton;
    ImageIcon logoIcon;
    final drop_constraint owner;

    public DropConstraintPanel(final drop_constraint owner) {
        super();
        this.confirmFrame = new JFrame("Confirmation");
        this.confirmPanel = new JPanel();
        this.confirmButtonsPanel = new JPanel();
        this.confirmLabel = new JLabel();
        this.yesButton = new CursorButton("Yes");
        this.noButton = new CursorButton("No");
        // The relative image path is resolved against the process's working directory.
        this.logoIcon = new ImageIcon("images/logo.gif");
        this.owner = owner;
        // "myfont" is not a standard font name; Java falls back to the Dialog family for unknown
        // names, keeping only the bold style and size 10.
        this.yesButton.setFont(new Font("myfont", Font.BOLD, 10));
        this.noButton.setFont(new Font("myfont", Font.BOLD, 10));
        this.confirmFrame.setIconImage(this.logoIcon.getImage());
        // A zero-row, one-column GridLayout stacks the database, table and button panels in the
        // order they are added.
        this.mainPanel = new JPanel(new GridLayout(0, 1));
        // contentPanel is created but not added to this panel here.
        this.contentPanel = new JPanel(new GridLayout(0, 1));
        this.tablePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        this.databasePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        this.buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        this.tableLabel = new JLabel("Choisir la table");
        this.tableLabel.setFont(new Font("myfont", Font.BOLD, 10));
        this.databaseLabel = new JLabel("Choisir la base de données");
        this.databaseLabel.setFont(new Font("myfont", Font.BOLD, 10));
        this.nextButton = new CursorButton("suivant");
        this.nextButton.setFont(new Font("myfont", Font.BOLD, 10));
        this.deleteButton = new CursorButton("Supprimer contrainte");
        this.deleteButton.setFont(new Font("myfont", Font.BOLD, 10));
        this.previousButton = new CursorButton("précédent");
        this.previousButton.setFont(new Font("myfont", Font.BOLD, 10));
        this.tableCombo = new JComboBox();
        this.databaseCombo = new JComboBox();
        // The dashed placeholder is the first item, so no real database is selected when the
        // screen opens.
        this.databaseCombo.addItem("----------");
        // listDatabases is called for the bound and again for each item, each call querying the
        // server afresh.
        for (int i = 0; i < DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).size(); ++i) {
            this.databaseCombo.addItem(DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).toArray()[i]);
        }
        this.databaseBox = Box.createHorizontalBox();
        this.databaseBox.setBorder(BorderFactory.createEtchedBorder());
        this.databaseBox.add(Box.createHorizontalGlue());
        this.databaseBox.add(this.databaseLabel);
        // A vertical strut has zero width, so inside this horizontal box it adds no gap between
        // label and combo, only a minimum height of 10.
        this.databaseBox.add(Box.createVerticalStrut(10));
        this.databaseBox.add(this.databaseCombo);
        this.databasePanel.add(this.databaseBox);
        this.mainPanel.add(this.databasePanel);
        this.tableBox = Box.createHorizontalBox();
        this.tableBox.setBorder(BorderFactory.createEtchedBorder());
        this.tableBox.add(Box.createHorizontalGlue());
        this.tableBox.add(this.tableLabel);
        this.tableBox.add(Box.createVerticalStrut(10));
        this.tableBox.add(this.tableCombo);
        this.tablePanel.add(this.tableBox);
        this.mainPanel.add(this.tablePanel);
        this.buttonBox = Box.createHorizontalBox();
        this.buttonBox.setBorder(BorderFactory.createEtchedBorder());
        this.buttonBox.add(Box.createHorizontalGlue());
        this.buttonBox.add(this.nextButton);
        this.buttonPanel.add(this.buttonBox);
        this.mainPanel.add(this.buttonPanel);
        this.add(this.mainPanel);
        // The listener is attached after the combo is filled, so the automatic selection of the
        // first item does not trigger it.
        this.databaseCombo.addActionListener(new DropConstraintDatabaseListener(this, owner));
        this.nextButton.addActionListener(new DropConstraintColumnsListener(this, owner));
    }
}
