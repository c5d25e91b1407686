/*
 * Builds the first step of a form that lists databases and tables: a database combo, a table combo
 * and a next button, stacked in a one-column grid. The database combo is filled once at
 * construction from DatabaseHelper.listDatabases for the helper's host and port, after a
 * placeholder entry. Choosing a database fires DropDataTableListListener, which gets this panel
 * and the drop_data owner. The next button fires LoadColumnsAction with a measured row height. The
 * condition arrays, index and condition are declared but never assigned here.
 */
package unnamed;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public final class TableChoicePanel extends JPanel {
    private JPanel tablePanel;
    private JPanel databasePanel;
    private JPanel buttonPanel;
    private JPanel mainPanel;
    JPanel rowsPanel;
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
     * The trailing space keeps the keyword apart from whatever is appended after it.
     */
    String whereKeyword = "where ";
    String condition;
    int index;
    /**
     * Starts at zero; nothing in this class changes it.
     */
    int currentRow = 0;
    JPanel[] conditionPanels;
    JPanel[] operatorPanels;
    JPanel[] valuePanels;
    JPanel[] fieldPanels;
    JPanel[] connectorPanels;
    JLabel[] fieldLabels;
    JLabel[] operatorLabels;
    JLabel[] valueLabels;
    JLabel[] connectorLabels;
    JTextField[] valueFields;
    JCheckBox[] firstCheckBoxes;
    JCheckBox[] secondCheckBoxes;
    JCheckBox[] thirdCheckBoxes;
    JComboBox[] fieldCombos;
    JComboBox[] operatorCombos;
    JComboBox[] valueCombos;
    JComboBox[] orderCombos;
    JComboBox[] sortCombos;
    JComboBox[] groupCombos;
    JComboBox[] joinCombos;
    String[] textOperators = {"=", "Commençant par", "Se terminant par", "Contenant"};
    String[] comparisonOperators = {"=", "<", ">", "<=", ">=", "<>"};
    Box[] filterBoxes;
    Box[] rowBoxes;
    /**
     * The first entry of each of these lists is a placeholder label ahead of the two-digit values;
     * the day, hour, minute and second lists stop at 09.
     */
    String[] monthItems = {"mm", "01", "02", "03", "04", "05", "06", "07", "08", "09",
            "10", "11", "12"};

    String[] dayItems = {"jj", "01", "02", "03", "04", "05", "06", "07", "08", "09"};

    String[] hourItems = {"hh", "00", "01", "02", "03", "04", "05", "06", "07", "08",
            "09"};

    String[] minuteItems = {"mm", "00", "01", "02", "03", "04", "05", "06", "07", "08",
            "09"};

    String[] secondItems = {"ss", "00", "01", "02", "03", "04", "05", "06", "07", "08",
            "09"};

    /**
     * These confirmation widgets are created with each panel, whether or not a confirmation is
     * ever shown, and only their fonts and icon are set here.
     */
    final JFrame confirmFrame = new JFrame("Confirmation");
    final JPanel confirmPanel = new JPanel();
    final JPanel buttonsPanel = new JPanel();
    final JLabel confirmLabel = new JLabel();
    final JButton yesButton = new CursorButton("Yes");
    final JButton noButton = new CursorButton("No");
    final drop_data owner;
    ImageIcon logoIcon = new ImageIcon("images/logo.gif");

    public TableChoicePanel(drop_data theOwner) {
        super();
        owner = theOwner;
        yesButton.setFont(new Font("myfont", Font.BOLD, 10));
        noButton.setFont(new Font("myfont", Font.BOLD, 10));
        // The logo path is relative to the working directory; ImageIcon does not throw for a
        // missing file, it just gives an image with no size.
        confirmFrame.setIconImage(logoIcon.getImage());
        mainPanel = new JPanel(new GridLayout(0, 1));
        rowsPanel = new JPanel(new GridLayout(0, 1));
        tablePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        databasePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        new JPanel(new FlowLayout(FlowLayout.LEFT));
        tableLabel = new JLabel("Choisir la table");
        tableLabel.setFont(new Font("myfont", Font.BOLD, 10));
        databaseLabel = new JLabel("Choisir la base de données");
        databaseLabel.setFont(new Font("myfont", Font.BOLD, 10));
        nextButton = new CursorButton("suivant");
        nextButton.setFont(new Font("myfont", Font.BOLD, 10));
        deleteButton = new CursorButton("Supprimer les données");
        deleteButton.setFont(new Font("myfont", Font.BOLD, 10));
        previousButton = new CursorButton("précédent");
        previousButton.setFont(new Font("myfont", Font.BOLD, 10));
        // Measured after the button's font is set, so the height passed to LoadColumnsAction fits
        // the bold 10-point text.
        int labelHeight = nextButton.getPreferredSize().height;
        tableCombo = new JComboBox();
        databaseCombo = new JComboBox();
        // The dashed placeholder takes index 0, so real databases start at index 1 and an
        // untouched combo shows the placeholder.
        databaseCombo.addItem("----------");
        // The helper's list is fetched again for each bound test and for each item, and element k
        // of its array form is added.
        for (int k = 0; k < DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).size(); k++) {
            databaseCombo.addItem((DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).toArray())[k]);
        }
        databaseBox = Box.createHorizontalBox();
        databaseBox.setBorder(BorderFactory.createEtchedBorder());
        databaseBox.add(Box.createHorizontalGlue());
        databaseBox.add(databaseLabel);
        // A vertical strut in a horizontal box adds no width; it only gives the row a minimum
        // height of 10 pixels.
        databaseBox.add(Box.createVerticalStrut(10));
        databaseBox.add(databaseCombo);
        databasePanel.add(databaseBox);
        mainPanel.add(databasePanel);
        tableBox = Box.createHorizontalBox();
        tableBox.setBorder(BorderFactory.createEtchedBorder());
        tableBox.add(Box.createHorizontalGlue());
        tableBox.add(tableLabel);
        tableBox.add(Box.createVerticalStrut(10));
        tableBox.add(tableCombo);
        tablePanel.add(tableBox);
        mainPanel.add(tablePanel);
        buttonBox = Box.createHorizontalBox();
        buttonBox.setBorder(BorderFactory.createEtchedBorder());
        buttonBox.add(Box.createHorizontalGlue());
        buttonBox.add(nextButton);
        buttonPanel.add(buttonBox);
        mainPanel.add(buttonPanel);
        add(mainPanel);
        // Listeners are attached only after the combo is filled, so adding the items, which
        // selects the first one, fires no table lookup.
        databaseCombo.addActionListener(new DropDataTableListListener(this, theOwner));
        nextButton.addActionListener(new LoadColumnsAction(this, owner, labelHeight));
    }


}
