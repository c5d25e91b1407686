/*
 * Builds the first screen of a query form: a database combo filled from the databases psql lists,
 * an initially empty table combo and a Next button, stacked in one column. Choosing a database is
 * handled by QueryTableListListenerEn and Next by QueryFieldsListenerEn, and both are given this
 * panel and the owner. The package-visible arrays, texts and counts are not filled here; they stay
 * null or at their defaults until code holding this panel sets them.
 */
package unnamed;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public final class TableChooserPanel extends JPanel
{
    JFrame frame;
    private JPanel tablePanel;
    private JPanel databasePanel;
    private JPanel buttonPanel;
    private JPanel contentPanel;
    JPanel gridPanel;
    private JLabel tableLabel;
    private JLabel databaseLabel;
    JCheckBox selectCheckBox;
    private JButton nextButton;
    JButton submitButton;
    JButton backButton;
    JComboBox databaseCombo;
    JComboBox tableCombo;
    JComboBox filterCombo;
    JComboBox sortOrderCombo;
    private Box tableBox;
    private Box databaseBox;
    private Box buttonBox;

    String selectedName;
    /**
     * Starts empty rather than null, so text can be appended straight away.
     */
    String filterText = "";
    String sortText = "";
    String orderText = "";
    String limitText = "";
    // The row's values, bound in order to the ? markers of limitText
    java.util.List<String> limitValues = new java.util.ArrayList<String>();

    int columnCount;
    int rowCount;
    int selectedIndex = 0;

    JPanel[] namePanels;
    JPanel[] typePanels;
    JPanel[] monthPanels;
    JPanel[] dayPanels;
    JPanel[] hourPanels;
    JPanel[] minutePanels;

    JLabel[] columnLabels;
    JLabel[] typeLabels;
    JLabel[] operatorLabels;
    JLabel[] valueLabels;
    JLabel[] resultLabels;

    JTextField[] valueFields;
    JTextField[] secondValueFields;

    JCheckBox[] enableBoxes;
    JCheckBox[] selectBoxes;
    JCheckBox[] negateBoxes;
    JCheckBox[] nullBoxes;

    Box[] rowBoxes;
    Box[] conditionBoxes;

    JComboBox[] operatorCombos;
    JComboBox[] typeCombos;
    JComboBox[] matchCombos;
    JComboBox[] sortCombos;
    JComboBox[] columnCombos;
    JComboBox[] orderCombos;
    JComboBox[] limitCombos;

    /**
     * Index 0 of both lists is plain equality; matchOptions names four ways to match a value, and
     * operators holds six comparison symbols.
     */
    String[] matchOptions = {"=","Starting with","Ends with","Contents"};
    String[] operators = {"=","<",">","<=",">=","<>"};
    String[] monthItems;
    String[] dayItems;
    String[] hourItems;
    String[] minuteItems;
    String[] secondItems;
    /**
     * Final and set once; the same owner is handed to both listeners.
     */
    final requete_en owner;

    public TableChooserPanel(requete_en owner)
    {
        super();
        this.owner = owner;

        Boolean.valueOf(false);
        // Each list opens with a placeholder caption followed by two-digit values, so in
        // monthItems index 3 is "03"; the day, hour, minute and second lists stop at 09.
        monthItems = new String[] {"mm","01","02","03","04","05","06","07","08","09","10","11","12"};
        dayItems = new String[] {"dd","01","02","03","04","05","06","07","08","09"};
        hourItems = new String[] {"hh","00","01","02","03","04","05","06","07","08","09"};
        minuteItems = new String[] {"mm","00","01","02","03","04","05","06","07","08","09"};
        secondItems = new String[] {"ss","00","01","02","03","04","05","06","07","08","09"};

        // Zero rows and one column take any number of children as equal-height cells, so the
        // database, table and button rows stack vertically.
        contentPanel = new JPanel(new GridLayout(0,1));

        gridPanel = new JPanel(new GridLayout(0,1));
        tablePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        databasePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        new JPanel(new FlowLayout(FlowLayout.LEFT));

        tableLabel = new JLabel("Choose a table");
        // For a family name AWT does not know, it uses its Dialog font, so only bold at 10 points
        // is certain here.
        tableLabel.setFont(new Font("myfont", Font.BOLD, 10));
        databaseLabel = new JLabel("Choose a database");
        databaseLabel.setFont(new Font("myfont", Font.BOLD, 10));
        selectCheckBox = new JCheckBox();
        selectCheckBox.setSelected(true);
        nextButton = new CursorButton("Next");
        nextButton.setFont(new Font("myfont", Font.BOLD, 10));
        submitButton = new CursorButton("Submit request");
        submitButton.setFont(new Font("myfont", Font.BOLD, 10));
        backButton = new CursorButton("Back");
        backButton.setFont(new Font("myfont", Font.BOLD, 10));

        // Taken from the preferred size before layout and handed to QueryFieldsListenerEn.
        int nextButtonHeight = nextButton.getPreferredSize().height;

        tableCombo = new JComboBox();
        databaseCombo = new JComboBox();

        filterCombo = new JComboBox();
        sortOrderCombo = new JComboBox();
        sortOrderCombo.addItem("ascendancy");
        sortOrderCombo.addItem("descendant");

        // The dashed placeholder takes index 0, so real databases start at index 1.
        databaseCombo.addItem("----------");

        // The condition and the body each call listDatabases, which runs psql, so n databases cost
        // 2n + 1 runs; the items are the space-padded cells it returns.
        for (int j = 0; j < DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).size(); j++)
        {
            databaseCombo.addItem(DatabaseHelper.listDatabases(DatabaseHelper.host, DatabaseHelper.port).toArray()[j]);
        }

        databaseBox = Box.createHorizontalBox();
        databaseBox.setBorder(BorderFactory.createEtchedBorder());
        databaseBox.add(Box.createHorizontalGlue());
        databaseBox.add(databaseLabel);
        // A vertical strut has zero width, so it adds no gap between label and combo but makes the
        // box at least 10 pixels tall.
        databaseBox.add(Box.createVerticalStrut(10));
        databaseBox.add(databaseCombo);
        databasePanel.add(databaseBox);
        contentPanel.add(databasePanel);

        tableBox = Box.createHorizontalBox();
        tableBox.setBorder(BorderFactory.createEtchedBorder());
        tableBox.add(Box.createHorizontalGlue());
        tableBox.add(tableLabel);
        tableBox.add(Box.createVerticalStrut(10));
        tableBox.add(tableCombo);
        tablePanel.add(tableBox);
        contentPanel.add(tablePanel);

        buttonBox = Box.createHorizontalBox();
        buttonBox.setBorder(BorderFactory.createEtchedBorder());
        buttonBox.add(Box.createHorizontalGlue());
        buttonBox.add(nextButton);
        buttonPanel.add(buttonBox);
        contentPanel.add(buttonPanel);

        add(contentPanel);

        // Attached after the combo is filled, so the selection event from adding the first item
        // does not reach QueryTableListListenerEn.
        databaseCombo.addActionListener(new QueryTableListListenerEn(this, owner));
        // Receives the Next button's preferred height, measured before any layout.
        nextButton.addActionListener(new QueryFieldsListenerEn(this, owner, nextButtonHeight));
    }
}
