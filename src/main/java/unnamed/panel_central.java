/*
 * Builds the French home menu: a grey header with a logo and welcome text above a scrolling white
 * list of eight features. Each feature gets a row with an icon button and a title label, followed
 * by a row with its description. Every feature goes through the same steps: two left-aligned row
 * panels, a title, a description, an icon button, a box for each row, and finally an action
 * listener on the icon button. The description labels and the listeners are given this panel, so
 * they can reach it when the user acts. main opens the menu alone in a 1280 by 770 window.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class panel_central extends JPanel
{
    /**
     * headerPanel holds the logo and welcome text; listPanel stacks the feature rows in a single
     * column.
     */
    private JPanel headerPanel, listPanel;
    /**
     * Two rows per feature, one for icon and title and one for the description, sixteen in all.
     */
    private JPanel createDatabaseButtonRow,createDatabaseDescRow, createTableButtonRow, createTableDescRow,insertButtonRow, insertDescRow, updateButtonRow, updateDescRow,
            requestButtonRow, requestDescRow, dropDatabaseButtonRow, dropDatabaseDescRow, dropTableButtonRow, dropTableDescRow, dropDataButtonRow, dropDataDescRow;
    /**
     * Title labels shown beside each icon; no listener is attached to them in this class.
     */
    private FrenchMenuLabel createDatabaseButton, createTableButton, insertButton, updateButton,requestButton,dropDatabaseButton,dropTableButton,dropDataButton;
    private JLabel createDatabaseDesc, createTableDesc,insertDesc, updateDesc, requestDesc,dropDatabaseDesc,dropTableDesc,dropDataDesc;
    /**
     * Clickable icons; each receives the action listener for its feature at the end of the
     * constructor.
     */
    private IconButton createDatabaseIcon, createTableIcon,insertIcon, updateIcon, requestIcon,dropDatabaseIcon,dropTableIcon,dropDataIcon;
    private Box  createDatabaseBox, createTableBox, insertBox, updateBox, requestBox,dropDatabaseBox,dropTableBox,dropDataBox;
    private Box createDatabaseDescBox, createTableDescBox,insertDescBox, updateDescBox, requestDescBox,dropDatabaseDescBox,dropTableDescBox,dropDataDescBox;

    public panel_central()
    {
        // BorderLayout lets the header sit at the top while the list fills the rest of the panel.
        this.setLayout(new BorderLayout());
        headerPanel = new JPanel(new BorderLayout());
        // Zero rows and one column: the grid adds a row for each component and gives all rows the
        // same height, so description rows are as tall as title rows.
        listPanel  = new JPanel(new GridLayout(0, 1));

        // Every row uses a left-aligned FlowLayout, so the box inside keeps its preferred width
        // and starts at the left edge.
        createDatabaseButtonRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        createDatabaseDescRow  = new JPanel(new FlowLayout(FlowLayout.LEFT));
        createTableButtonRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        createTableDescRow  = new JPanel(new FlowLayout(FlowLayout.LEFT));
        insertButtonRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        insertDescRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        updateButtonRow  = new JPanel(new FlowLayout(FlowLayout.LEFT));
        updateDescRow  = new JPanel(new FlowLayout(FlowLayout.LEFT));
        requestButtonRow  = new JPanel(new FlowLayout(FlowLayout.LEFT));
        requestDescRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        dropDatabaseButtonRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        dropDatabaseDescRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        dropTableButtonRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        dropTableDescRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        dropDataButtonRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        dropDataDescRow = new JPanel(new FlowLayout(FlowLayout.LEFT));
        
        // The grey header with an etched edge stands apart from the white feature rows below it.
        headerPanel.setBackground(Color.LIGHT_GRAY);
        headerPanel.setBorder(BorderFactory.createEtchedBorder());
        createDatabaseButtonRow.setBackground(Color.white);  createDatabaseDescRow.setBackground(Color.white);
        createTableButtonRow.setBackground(Color.white); createTableDescRow.setBackground(Color.white);
        insertButtonRow.setBackground(Color.white); insertDescRow.setBackground(Color.white);
        updateButtonRow.setBackground(Color.white); updateDescRow.setBackground(Color.white);
        requestButtonRow.setBackground(Color.white); requestDescRow.setBackground(Color.white);
        dropDatabaseButtonRow.setBackground(Color.white); dropDatabaseDescRow.setBackground(Color.white);
        dropTableButtonRow.setBackground(Color.white); dropTableDescRow.setBackground(Color.white);
        dropDataButtonRow.setBackground(Color.white); dropDataDescRow.setBackground(Color.white);

        // The Unicode escapes stand for accented letters, so the source text stays plain ASCII
        // whatever the file encoding.
        createDatabaseButton = new FrenchMenuLabel("Cr\u00e9ation d'une base de donn\u00e9es");
        // The leading spaces indent the description under the title; the label also receives this
        // panel.
        createDatabaseDesc = new FrenchDescriptionLabel(this,"                Cr\u00e9ation d'une nouvelle base de donn\u00e9es avec un nom choisi par l'utilisateur");

        createTableButton = new FrenchMenuLabel("Cr\u00e9ation d'une table");
        createTableDesc = new FrenchDescriptionLabel(this,"                Cr\u00e9ation d'une nouvelle table dans une base de donn\u00e9es choisie choisie par l'utilisateur");

        insertButton = new FrenchMenuLabel("Insertion de donn\u00e9es");
        insertDesc = new FrenchDescriptionLabel(this,"                Insertion de donn\u00e9es dans une table pr\u00e9alablement cr\u00e9ee");

        updateButton = new FrenchMenuLabel("Mise \u00e0 jour de donn\u00e9es");
        updateDesc = new FrenchDescriptionLabel(this, "                Mise \u00e0 jour de donn\u00e9es pr\u00e9alablement ins\u00e9rr\u00e9es");

        requestButton = new FrenchMenuLabel("Interrogation d'une base");
        requestDesc = new FrenchDescriptionLabel(this,"                Requ\u00eates sur une base de donn\u00e9es choisie par l'utilisateur. Selection et affichage de donn\u00e9es en fonction des conditions fix\u00e9es par l'utilisateur");

        dropDatabaseButton = new FrenchMenuLabel("Suppression d'une base");
        dropDatabaseDesc = new FrenchDescriptionLabel(this, "                Suppression d'une base de donn\u00e9es pr\u00e9alablement cr\u00e9ee");

        dropTableButton = new FrenchMenuLabel("Suppression d'une table");
        dropTableDesc = new FrenchDescriptionLabel(this, "                Suppression d'une table pr\u00e9alablement cr\u00e9ee");

        dropDataButton = new FrenchMenuLabel("Suppression de donn\u00e9es");
        dropDataDesc = new FrenchDescriptionLabel(this, "                Suppression de donn\u00e9es pr\u00e9alablement ins\u00e9rr\u00e9es en fonction des conditions fix\u00e9es par l'utilisateur. ");

        // Each icon button gets its own ImageIcon loaded from the same path, resolved against the
        // working directory.
        createDatabaseIcon = new IconButton((new ImageIcon("images/button.gif")));
        createTableIcon = new IconButton((new ImageIcon("images/button.gif")));
        insertIcon = new IconButton((new ImageIcon("images/button.gif")));
        updateIcon = new IconButton((new ImageIcon("images/button.gif")));
        requestIcon = new IconButton((new ImageIcon("images/button.gif")));
        dropDatabaseIcon = new IconButton((new ImageIcon("images/button.gif")));
        dropTableIcon = new IconButton((new ImageIcon("images/button.gif")));
        dropDataIcon = new IconButton((new ImageIcon("images/button.gif")));

        // Title box: glue, icon, a 20-pixel strut, then the title; the glue only takes space if
        // the box is stretched wider than its preferred width.
        createDatabaseBox = Box.createHorizontalBox();
        createDatabaseBox.add(Box.createHorizontalGlue());
        createDatabaseBox.add(createDatabaseIcon);
        createDatabaseBox.add(Box.createHorizontalStrut(20));
        createDatabaseBox.add(createDatabaseButton);

        // The description box holds only glue and the text, so the description lines up by its
        // leading spaces rather than by the icon.
        createDatabaseDescBox = Box.createHorizontalBox();
        createDatabaseDescBox.add(Box.createHorizontalGlue());
        createDatabaseDescBox.add(createDatabaseDesc);

        createTableBox = Box.createHorizontalBox();
        createTableBox.add(Box.createHorizontalGlue());
        createTableBox.add(createTableIcon);
        createTableBox.add(Box.createHorizontalStrut(20));
        createTableBox.add(createTableButton);

        createTableDescBox = Box.createHorizontalBox();
        createTableDescBox.add(Box.createHorizontalGlue());
        createTableDescBox.add(createTableDesc);

        insertBox = Box.createHorizontalBox();
        insertBox.add(Box.createHorizontalGlue());
        insertBox.add(insertIcon);
        insertBox.add(Box.createHorizontalStrut(20));
        insertBox.add(insertButton);

        insertDescBox = Box.createHorizontalBox();
        insertDescBox.add(Box.createHorizontalGlue());
        insertDescBox.add(insertDesc);

        updateBox = Box.createHorizontalBox();
        updateBox.add(Box.createHorizontalGlue());
        updateBox.add(updateIcon);
        updateBox.add(Box.createHorizontalStrut(20));
        updateBox.add(updateButton);

        updateDescBox = Box.createHorizontalBox();
        updateDescBox.add(Box.createHorizontalGlue());
        updateDescBox.add(updateDesc);

        requestBox = Box.createHorizontalBox();
        requestBox.add(Box.createHorizontalGlue());
        requestBox.add(requestIcon);
        requestBox.add(Box.createHorizontalStrut(20));
        requestBox.add(requestButton);

        requestDescBox = Box.createHorizontalBox();
        requestDescBox.add(Box.createHorizontalGlue());
        requestDescBox.add(requestDesc);

        dropDatabaseBox = Box.createHorizontalBox();
        dropDatabaseBox.add(Box.createHorizontalGlue());
        dropDatabaseBox.add(dropDatabaseIcon);
        dropDatabaseBox.add(Box.createHorizontalStrut(20));
        dropDatabaseBox.add(dropDatabaseButton);

        dropDatabaseDescBox = Box.createHorizontalBox();
        dropDatabaseDescBox.add(Box.createHorizontalGlue());
        dropDatabaseDescBox.add(dropDatabaseDesc);

        dropTableBox = Box.createHorizontalBox();
        dropTableBox.add(Box.createHorizontalGlue());
        dropTableBox.add(dropTableIcon);
        dropTableBox.add(Box.createHorizontalStrut(20));
        dropTableBox.add(dropTableButton);

        dropTableDescBox = Box.createHorizontalBox();
        dropTableDescBox.add(Box.createHorizontalGlue());
        dropTableDescBox.add(dropTableDesc);

        dropDataBox = Box.createHorizontalBox();
        dropDataBox.add(Box.createHorizontalGlue());
        dropDataBox.add(dropDataIcon);
        dropDataBox.add(Box.createHorizontalStrut(20));
        dropDataBox.add(dropDataButton);

        dropDataDescBox = Box.createHorizontalBox();
        dropDataDescBox.add(Box.createHorizontalGlue());
        dropDataDescBox.add(dropDataDesc);

       // Logo image on the left of the header, welcome text filling the centre.
       headerPanel.add(new JLabel(new ImageIcon("images/logo_c.png")),BorderLayout.WEST);
       JLabel logo = new JLabel("                  Bienvenue sur Easy Database Manager version-1.1");
       logo.setBorder(BorderFactory.createEmptyBorder());
       // If no font named myfont is installed, Java uses its Dialog font instead, still bold at 19
       // points.
       logo.setFont(new Font("myfont",Font.BOLD,19));
       logo.setForeground(Color.red);
       headerPanel.add(logo,BorderLayout.CENTER);
      
       // Each box goes into its own row panel, so the row's FlowLayout, not the grid, decides the
       // box's width.
       createDatabaseButtonRow.add(createDatabaseBox); createDatabaseDescRow.add(createDatabaseDescBox);
       createTableButtonRow.add(createTableBox); createTableDescRow.add(createTableDescBox);
       insertButtonRow.add(insertBox); insertDescRow.add(insertDescBox);
       updateButtonRow.add(updateBox); updateDescRow.add(updateDescBox);
       requestButtonRow.add(requestBox); requestDescRow.add(requestDescBox);
       dropDatabaseButtonRow.add(dropDatabaseBox); dropDatabaseDescRow.add(dropDatabaseDescBox);
       dropTableButtonRow.add(dropTableBox); dropTableDescRow.add(dropTableDescBox);
       dropDataButtonRow.add(dropDataBox); dropDataDescRow.add(dropDataDescBox);

       // The header is added to the list first, but the later add to this panel's north area moves
       // it out, since a Swing component has only one parent; the list then keeps just the sixteen
       // feature rows.
       listPanel.add(headerPanel);
       listPanel.add(createDatabaseButtonRow); listPanel.add(createDatabaseDescRow);
       listPanel.add(createTableButtonRow); listPanel.add(createTableDescRow);
       listPanel.add(insertButtonRow); listPanel.add(insertDescRow);
       listPanel.add(updateButtonRow); listPanel.add(updateDescRow);
       listPanel.add(requestButtonRow); listPanel.add(requestDescRow);
       listPanel.add(dropDatabaseButtonRow); listPanel.add(dropDatabaseDescRow);
       listPanel.add(dropTableButtonRow); listPanel.add(dropTableDescRow);
       listPanel.add(dropDataButtonRow); listPanel.add(dropDataDescRow);

        // With headerPanel moved here, the header stays fixed at the top while only the feature
        // rows scroll.
        add(headerPanel, BorderLayout.NORTH);
        // The scroll pane shows scroll bars when the sixteen rows need more room than the window
        // gives them.
        add(new JScrollPane(listPanel), BorderLayout.CENTER);

        // avec les écouteurs
        createDatabaseIcon.addActionListener(new OpenCreateDatabaseHomeListener(this));
        createTableIcon.addActionListener(new OpenCreateTableHomeListener(this));
        insertIcon.addActionListener(new InsertListener(this));
        updateIcon.addActionListener(new OpenUpdateHomeListener(this));
        requestIcon.addActionListener(new RequestOpenListener(this));
        dropDatabaseIcon.addActionListener(new OpenDropDatabaseListener(this));
        dropTableIcon.addActionListener(new OpenDropTableHomeListener(this));
        dropDataIcon.addActionListener(new OpenDropDataAction(this));

    }

    /**
     * Main
     */
    public static void main(String[] args)
    {
        // The menu is set as the frame's content before the frame is shown, at 1280 by 770 pixels.
        JFrame frame = new JFrame();
        frame.setContentPane(new panel_central());
        frame.setSize(1280,770);
        frame.setVisible(true);
        // Closing this window ends the program.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

}
}
