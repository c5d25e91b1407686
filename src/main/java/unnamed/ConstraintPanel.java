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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Classe gérant l'affichage du panel d'ajout de contraintes.<br>
 */
public final class ConstraintPanel extends JPanel {
    // La fenêtre dans laquelle sera placé le panneau
    final add_constraint owner;

    String primaryKeyPrefix, uniquePrefix, checkClauses, primaryKeyColumns, uniqueColumns;
    int columnCount;

    // Les labels
    private JLabel tableLabel, dbLabel;

    // Les listes des tables et des bases de données
    JComboBox tableCombo, dbCombo;

    // Le bouton suivant
    private JButton nextButton;

    // Les boutons d'ajout de contrainte et précédent
    JButton addConstraintButton, previousButton;

    // Les panneaux où seront placé l'ensemble des composants
    private JPanel mainPanel, tablePanel, dbPanel, nextPanel;

    // Sous-panneaux des précédents
    JPanel gridPanel, labelPanels[], columnPanels[], valuePanels[], operatorPanels[],
            buttonPanels[];

    // Boites contenant les composants des sous-panneaux
    private Box dbBox, tableBox, buttonBox;

    // Label d'un composant de saisie
    JLabel columnNameLabels[], columnTypeLabels[];

    // Champs de saisie de texte
    JTextField valueFields[];

    // Cases à cocher
    JCheckBox primaryKeyChecks[], uniqueChecks[], checkChecks[];

    // Combos box
    JComboBox operatorCombos[], yearCombos[], monthCombos[], dayCombos[], hourCombos[],
            minuteCombos[], secondCombos[];

    // Options pour les combo box
    String monthItems[] = {
            "mm", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"},
            dayItems[] = {"jj", "01", "02", "03", "04", "05", "06", "07", "08", "09"},
            hourItems[] = {"hh", "01", "02", "03", "04", "05", "06", "07", "08", "09"},
            minuteItems[] = {"mm", "01", "02", "03", "04", "05", "06", "07", "08", "09"},
            secondItems[] = {"ss", "01", "02", "03", "04", "05", "06", "07", "08", "09"},
            likeOptions[] = {
                    "=", "Commen\u00c1ant par", "Se terminant par", "Contenant"};

    /**
     * Comparison operators offered in the constraint rows. In the date and time lists above, the
     * first entry is the field's label, not a value.
     */
    String operatorItems[] = {"=", "<", ">", "<=", ">=", "<>"};

    Box[] conditionBoxes, dateTimeBoxes;

    // Les métadonnées du résultat
    ResultSetMetaData resultSetMetaData;

    /**
     * The path is relative to the working directory. A missing file gives an icon with no image,
     * not an exception.
     */
    ImageIcon logoIcon = new ImageIcon("images/logo.gif");

    /**
     * Crée le panneau de choix de la base de données et de la table.<br>
     * Le choix d'une base de données déclenche le AddConstraintDatabaseListener et un clic sur le bouton
     * suivant déclenche le ConstraintSubmitListener.<br>
     * 
     * @param constraintWindow
     * 		Le add_constraint qui contient ce JPanel
     */
    public ConstraintPanel(add_constraint constraintWindow) {
        super();
        this.owner = constraintWindow;
        // Zero rows means any number of rows in one column, so each panel added to mainPanel
        // becomes one stacked row.
        this.mainPanel = new JPanel(new GridLayout(0, 1));
        this.gridPanel = new JPanel(new GridLayout(0, 1));
        this.tablePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        this.dbPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        this.nextPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        this.tableLabel = new JLabel("Choisir la table");
        this.tableLabel.setFont(new Font("myfont", Font.BOLD, 10));
        this.dbLabel = new JLabel("Choisir la base de données");
        this.dbLabel.setFont(new Font("myfont", Font.BOLD, 10));
        this.nextButton = new CursorButton("suivant");
        this.nextButton.setFont(new Font("myfont", Font.BOLD, 10));
        this.addConstraintButton = new CursorButton("Ajouter contrainte");
        this.addConstraintButton.setFont(new Font("myfont", Font.BOLD, 10));
        this.previousButton = new CursorButton("précédent");
        this.previousButton.setFont(new Font("myfont", Font.BOLD, 10));
        // The font is set first because the preferred height depends on it. This height is then
        // passed to ConstraintSubmitListener.
        int buttonHeight = this.nextButton.getPreferredSize().height;
        this.tableCombo = new JComboBox();
        this.dbCombo = new JComboBox();
        // The dashed placeholder takes index 0, so database names start at index 1.
        this.dbCombo.addItem("----------");
        // Each pass calls listDatabases twice, once for the bound and once for the item. The
        // server must return names in the same order on every call.
        for (int i = 0; i < DatabaseHelper.listDatabases(DatabaseHelper.host,
                DatabaseHelper.port).size(); i++)
            this.dbCombo.addItem(DatabaseHelper.listDatabases(DatabaseHelper.host,
                    DatabaseHelper.port).toArray()[i]);
        this.dbBox = Box.createHorizontalBox();
        this.dbBox.setBorder(BorderFactory.createEtchedBorder());
        this.dbBox.add(Box.createHorizontalGlue());
        this.dbBox.add(this.dbLabel);
        // A vertical strut has zero width, so here it adds no gap between label and combo. It only
        // keeps the box at least 10 pixels tall.
        this.dbBox.add(Box.createVerticalStrut(10));
        this.dbBox.add(this.dbCombo);
        this.dbPanel.add(this.dbBox);
        this.mainPanel.add(this.dbPanel);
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
        this.nextPanel.add(this.buttonBox);
        this.mainPanel.add(this.nextPanel);
        this.add(this.mainPanel);
        // The listener is attached only after the combo is filled, so the addItem calls above,
        // including the selection of the first item, do not fire it.
        this.dbCombo.addActionListener(new AddConstraintDatabaseListener(this, constraintWindow));
        this.nextButton.addActionListener(new ConstraintSubmitListener(this, constraintWindow,
                buttonHeight));
    }
}
