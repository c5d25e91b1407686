/*
 * A bold blue label that works as a menu entry by listening to its own mouse events. Hovering
 * shows a red raised bevel and a hand cursor, and pressing shows a lowered bevel and a wait
 * cursor. Pressing also swaps the content of the shared easydb_en.childFrame for the form matched
 * by the label's text. A text that matches none of the eight entries changes only the look.
 */
package unnamed;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;

/**
 * Clickable menu label that opens the form named by its text.
 */
public final class MenuLabel extends JLabel implements MouseListener {
	/**
	 * Key compared in mousePressed with exact, case-sensitive equals, so "Create Table" would open
	 * nothing.
	 */
	private String text;

    public MenuLabel(String name) {
      
        super(name);
        this.text = name;
        // This border has zero insets, while mouseExited installs a 2-pixel one, so the label's
        // size can change after the first hover.
        this.setBorder(BorderFactory.createEmptyBorder());
		this.setFont(new Font("myfont", Font.BOLD, 11));
        this.setForeground(Color.blue);
        this.addMouseListener(this);
    }

    public final void mouseExited(MouseEvent e) {
        
        this.setBorder(new EmptyBorder(2,2,2,2));
    }

    /**
     * The form opens on press rather than click, so it opens even if the mouse is released off the
     * label.
     */
    public final void mouseClicked(MouseEvent e) {
    }

    public final void mouseEntered(MouseEvent e) {
        
        this.setBorder(new BevelBorder(BevelBorder.RAISED,Color.red,Color.red));
        this.setCursor(new Cursor(Cursor.HAND_CURSOR));
    }

    public final void mouseReleased(MouseEvent e) {
        
        // Release resets only the cursor; the lowered bevel stays until the mouse leaves.
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    public final void mousePressed(MouseEvent e) {
        
        this.setBorder(new BevelBorder(BevelBorder.LOWERED));
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        
        // Each branch sets content, size, the label text as title, visibility and location. Width
        // is always 500. Height is 160 for Create database and both drop-database and drop-table,
        // 220 for Create table, and 170 for the rest.
        if (text.equals("Create database")) {
        
            easydb_en.childFrame.setContentPane(new createdb_en());
            easydb_en.childFrame.setSize(500, 160);
            easydb_en.childFrame.setTitle(text);
            easydb_en.childFrame.setVisible(true);
            easydb_en.childFrame.setLocation(400,100);

        } else if (text.equals("Create table")) {
        
            easydb_en.childFrame.setContentPane(new create_table_en());
            easydb_en.childFrame.setSize(500, 220);
            easydb_en.childFrame.setTitle(text);
            easydb_en.childFrame.setVisible(true);
            easydb_en.childFrame.setLocation(400,100);

        } else if (text.equals("Insert data")) {
        
            easydb_en.childFrame.setContentPane(new insert_en());
            easydb_en.childFrame.setSize(500, 170);
            easydb_en.childFrame.setTitle(text);
            easydb_en.childFrame.setVisible(true);
            easydb_en.childFrame.setLocation(400,100);

        } else if (text.equals("Update data")) {
            
            easydb_en.childFrame.setContentPane(new update_en());
            easydb_en.childFrame.setSize(500, 170);
            easydb_en.childFrame.setTitle(text);
            easydb_en.childFrame.setVisible(true);
            easydb_en.childFrame.setLocation(400,100);

        } else if (text.equals("Request")) {
        
            easydb_en.childFrame.setContentPane(new requete_en());
            easydb_en.childFrame.setSize(500, 170);
            easydb_en.childFrame.setTitle(text);
            easydb_en.childFrame.setVisible(true);
            easydb_en.childFrame.setLocation(400,100);

        } else if (text.equals("Drop database")) {
        
            easydb_en.childFrame.setContentPane(new dropdb_en());
            easydb_en.childFrame.setSize(500, 160);
            easydb_en.childFrame.setTitle(text);
            easydb_en.childFrame.setVisible(true);
            easydb_en.childFrame.setLocation(400,100);

        } else if (text.equals("Drop table")) {
            
            easydb_en.childFrame.setContentPane(new drop_table_en());
            easydb_en.childFrame.setSize(500, 160);
            easydb_en.childFrame.setTitle(text);
            easydb_en.childFrame.setVisible(true);
            easydb_en.childFrame.setLocation(400,100);

        } else if (text.equals("Drop data")) {
        
            easydb_en.childFrame.setContentPane(new drop_data_en());
            easydb_en.childFrame.setSize(500, 170);
            easydb_en.childFrame.setTitle(text);
            easydb_en.childFrame.setVisible(true);
            easydb_en.childFrame.setLocation(400,100);

        }
        
    }
   
}
