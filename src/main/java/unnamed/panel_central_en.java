/*
 * Builds a home menu in English: a header with a logo and welcome line on top, and under it a
 * scrolling list that pairs each of eight features with an icon-and-title row and a description
 * row. Each feature goes through the same steps in turn, creating its two row panels, title,
 * description, icon button and boxes, and ending with an action listener on the icon button. The
 * description labels and the listeners receive this panel, which is how they reach it later. main
 * opens the menu on its own in a 1280 by 770 window.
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

/**
 * English home menu with the same layout as the French one. It uses MenuLabel,
 * EnglishDescriptionLabel and IconHoverButton in place of FrenchMenuLabel, the French description
 * label and IconButton.
 */
public class panel_central_en extends JPanel
{
    /**
     * headerPanel carries the logo and welcome line; listPanel stacks the feature rows one under
     * another.
     */
    private JPanel headerPanel, listPanel;
    /**
     * Each feature owns two rows, one for icon and title and one for its description, sixteen rows
     * in all.
     */
    private JPanel createDatabaseButtonRow,createDatabaseDescRow, createTableButtonRow, createTableDescRow,insertButtonRow, insertDescRow, updateButtonRow, updateDescRow,
            requestButtonRow, requestDescRow, dropDatabaseButtonRow, dropDatabaseDescRow, dropTableButtonRow, dropTableDescRow, dropDataButtonRow, dropDataDescRow;
    /**
     * Title text beside each icon; this class attaches no listener to these labels.
     */
    private MenuLabel createDatabaseButton, createTableButton, insertButton, updateButton,requestButton,dropDatabaseButton,dropTableButton,dropDataButton;
    private JLabel createDatabaseDesc, createTableDesc,insertDesc, updateDesc, requestDesc,dropDatabaseDesc,dropTableDesc,dropDataDesc;
    /**
     * The eight clickable icons, each wired to its feature's listener at the end of the
     * constructor.
     */
    private IconHoverButton createDatabaseIcon, createTableIcon,insertIcon, updateIcon, requestIcon,dropDatabaseIcon,dropTableIcon,dropDataIcon;
    private Box  createDatabaseBox, createTableBox, insertBox, updateBox, requestBox,dropDatabaseBox,dropTableBox,dropDataBox;
    private Box createDatabaseDescBox, createTableDescBox,insertDescBox, updateDescBox, requestDescBox,dropDatabaseDescBox,dropTableDescBox,dropDataDescBox;

    public panel_central_en()
    {
        // BorderLayout keeps the header pinned at the top and gives the list the remaining space.
        this.setLayout(new BorderLayout());
        headerPanel = new JPanel(new BorderLayout());
        // One column with no fixed row count: every added component takes a new row, and all rows
        // get equal height.
        listPanel  = new JPanel(new GridLayout(0, 1));

        // All rows use a left-aligned FlowLayout, so each box sits at its preferred width against
        // the left edge.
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
        
        // Grey with an etched border for the header, white for every feature row, so the two areas
        // stand apart.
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

        createDatabaseButton = new MenuLabel("Create database");
        // The run of leading spaces pushes the description to the right, under the title; the
        // label also receives this panel.
        createDatabaseDesc = new EnglishDescriptionLabel(this,"                Create a new database with name choosed by user");

        createTableButton = new MenuLabel("Create table");
        createTableDesc = new EnglishDescriptionLabel(this,"                Create a new table into a database choosed by user");

        insertButton = new MenuLabel("Insert data");
        insertDesc = new EnglishDescriptionLabel(this,"                Insert data into a table");

        updateButton = new MenuLabel("Update data");
        updateDesc = new EnglishDescriptionLabel(this, "                Update data after their insertion");

        requestButton = new MenuLabel("Request");
        requestDesc = new EnglishDescriptionLabel(this,"                Request on a database choosed by user. Select and view the data choosed by user");

        dropDatabaseButton = new MenuLabel("Drop database");
        dropDatabaseDesc = new EnglishDescriptionLabel(this, "                Drop a database choosed by user");

        dropTableButton = new MenuLabel("Drop table");
        dropTableDesc = new EnglishDescriptionLabel(this, "                Drop a table choosed by user");

        dropDataButton = new MenuLabel("Drop data");
        dropDataDesc = new EnglishDescriptionLabel(this, "                Drop data after their insertion");

        // Every icon button loads its own ImageIcon from the same path, which is resolved against
        // the working directory.
        createDatabaseIcon = new IconHoverButton((new ImageIcon("images/button.gif")));
        createTableIcon = new IconHoverButton((new ImageIcon("images/button.gif")));
        insertIcon = new IconHoverButton((new ImageIcon("images/button.gif")));
        updateIcon = new IconHoverButton((new ImageIcon("images/button.gif")));
        requestIcon = new IconHoverButton((new ImageIcon("images/button.gif")));
        dropDatabaseIcon = new IconHoverButton((new ImageIcon("images/button.gif")));
        dropTableIcon = new IconHoverButton((new ImageIcon("images/button.gif")));
        dropDataIcon = new IconHoverButton((new ImageIcon("images/button.gif")));

        // Each title box holds glue, the icon, a 20-pixel strut and the title; the glue adds width
        // only if the box is stretched beyond its preferred size.
        createDatabaseBox = Box.createHorizontalBox();
        createDatabaseBox.add(Box.createHorizontalGlue());
        createDatabaseBox.add(createDatabaseIcon);
        createDatabaseBox.add(Box.createHorizontalStrut(20));
        createDatabaseBox.add(createDatabaseButton);

        // Description boxes hold just glue and the text, so alignment under the title comes from
        // the leading spaces in the string.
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

       // The logo image sits in the west area of the header and the welcome line in the centre.
       headerPanel.add(new JLabel(new ImageIcon("images/logo_c.png")),BorderLayout.WEST);
       JLabel logo = new JLabel("                  Welcome to Easy Database Manager version-1.1");
       logo.setBorder(BorderFactory.createEmptyBorder());
       // When no font family called myfont is installed, Java substitutes its Dialog font, keeping
       // bold at 19 points.
       logo.setFont(new Font("myfont",Font.BOLD,19));
       logo.setForeground(Color.red);
       headerPanel.add(logo,BorderLayout.CENTER);
      
        
        
        // Wrapping each box in its own row panel lets the row's FlowLayout decide the box's width
        // instead of the grid stretching it.
        createDatabaseButtonRow.add(createDatabaseBox); createDatabaseDescRow.add(createDatabaseDescBox);
        createTableButtonRow.add(createTableBox); createTableDescRow.add(createTableDescBox);
        insertButtonRow.add(insertBox); insertDescRow.add(insertDescBox);
        updateButtonRow.add(updateBox); updateDescRow.add(updateDescBox);
        requestButtonRow.add(requestBox); requestDescRow.add(requestDescBox);
        dropDatabaseButtonRow.add(dropDatabaseBox); dropDatabaseDescRow.add(dropDatabaseDescBox);
        dropTableButtonRow.add(dropTableBox); dropTableDescRow.add(dropTableDescBox);
        dropDataButtonRow.add(dropDataBox); dropDataDescRow.add(dropDataDescBox);

        // The header goes into the list first, but adding it to the north area below takes it back
        // out, because a Swing component can have only one parent; the list keeps the sixteen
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

        // After this move the header stays at the top of the panel and does not scroll with the
        // rows.
        add(headerPanel, BorderLayout.NORTH);
        // Scroll bars appear when the sixteen rows need more space than the window leaves them.
        add(new JScrollPane(listPanel), BorderLayout.CENTER);

        // avec les écouteurs
        createDatabaseIcon.addActionListener(new OpenCreateDatabaseHomeListenerEn(this));
        createTableIcon.addActionListener(new OpenCreateTableHomeListenerEn(this));
        insertIcon.addActionListener(new InsertEnMenuListener(this));
         updateIcon.addActionListener(new OpenUpdateListener(this));
        requestIcon.addActionListener(new OpenRequestHomeListenerEn(this));
        dropDatabaseIcon.addActionListener(new OpenDropDatabaseHomeListenerEn(this));
        dropTableIcon.addActionListener(new OpenDropTableHomeListenerEn(this));
        dropDataIcon.addActionListener(new OpenDropDataListener(this));

    }

    /**
     * Main
     */
    public static void main(String[] args)
    {
        // The menu is built and set as the content pane before the frame is shown, at 1280 by 770
        // pixels.
        JFrame frame = new JFrame();
        frame.setContentPane(new panel_central_en());
        frame.setSize(1280,770);
        frame.setVisible(true);
        // Closing this window ends the program.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

}
}
