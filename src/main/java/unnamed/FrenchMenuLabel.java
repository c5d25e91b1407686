/*
 * Turns a label into a clickable French menu entry. Hovering gives it a red raised bevel and a
 * hand cursor; pressing gives a lowered bevel and a wait cursor; releasing restores the default
 * cursor. On press, the text given at construction picks which screen replaces the content pane of
 * the shared easydb.mainFrame, together with that frame's size and title.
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

public final class FrenchMenuLabel extends JLabel implements MouseListener{

    //----------------------
    // Propriétés
    //----------------------
    private String labelText;

    //---------------------------
    // Constructeur
    //---------------------------
    public FrenchMenuLabel(String chaine){
        super(chaine);
        labelText = chaine;
        setBorder(BorderFactory.createEmptyBorder());
        setFont(new Font("myfont", Font.BOLD, 11));
        setForeground(Color.blue);
        // The label listens to its own mouse events, so all hover and press effects come from the
        // methods below.
        addMouseListener(this);
    }

    //---------------------------------------
    // Ecouteurs de souris pour le menu
    //---------------------------------------

    public final void mouseExited(MouseEvent m){
        // Two-pixel empty insets match the bevel border's two-pixel insets, so the text does not
        // shift when the hover border goes away.
        setBorder(new EmptyBorder(2, 2, 2, 2));
    }

    /**
     * Required by MouseListener; opening a screen happens on press instead.
     */
    public final void mouseClicked(MouseEvent m){
        // Ne fait rien
    }

    public final void mouseEntered(MouseEvent m){
        setBorder(new BevelBorder(BevelBorder.RAISED, Color.red, Color.red));
        setCursor(new Cursor(Cursor.HAND_CURSOR));
    }

    public final void mouseReleased(MouseEvent m){
        // Only the cursor is reset here; the lowered border stays until the mouse leaves.
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    public final void mousePressed(MouseEvent m){
        setBorder(new BevelBorder(BevelBorder.LOWERED));
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        // Matching is exact and case-sensitive, so text matching no branch changes only the border
        // and cursor. Each branch swaps the content pane, sizes the frame for its screen and uses
        // the label text as the title. It then shows the frame at 400, 100. For example, table
        // creation gets 500 by 220 and database creation 500 by 160.
        if(labelText.equals("Création d'une base de données")){
            easydb.mainFrame.setContentPane(new createdb());
            easydb.mainFrame.setSize(500, 160);
            easydb.mainFrame.setTitle(labelText);
            easydb.mainFrame.setVisible(true);
            easydb.mainFrame.setLocation(400, 100);
        }
        else if(labelText.equals("Création d'une table")){
            easydb.mainFrame.setContentPane(new create_table());
            easydb.mainFrame.setSize(500, 220);
            easydb.mainFrame.setTitle(labelText);
            easydb.mainFrame.setVisible(true);
            easydb.mainFrame.setLocation(400, 100);
        }
        else if(labelText.equals("Insertion de données")){
            easydb.mainFrame.setContentPane(new insert());
            easydb.mainFrame.setSize(500, 170);
            easydb.mainFrame.setTitle(labelText);
            easydb.mainFrame.setVisible(true);
            easydb.mainFrame.setLocation(400, 100);
        }
        else if(labelText.equals("Mise à jour de données")){
            easydb.mainFrame.setContentPane(new update());
            easydb.mainFrame.setSize(500, 170);
            easydb.mainFrame.setTitle(labelText);
            easydb.mainFrame.setVisible(true);
            easydb.mainFrame.setLocation(400, 100);
        }
        else if(labelText.equals("Interrogation d'une base")){
            easydb.mainFrame.setContentPane(new requete());
            easydb.mainFrame.setSize(500, 170);
            easydb.mainFrame.setTitle(labelText);
            easydb.mainFrame.setVisible(true);
            easydb.mainFrame.setLocation(400, 100);
        }
        else if(labelText.equals("Suppression d'une base")){
            easydb.mainFrame.setContentPane(new dropdb());
            easydb.mainFrame.setSize(500, 160);
            easydb.mainFrame.setTitle(labelText);
            easydb.mainFrame.setVisible(true);
            easydb.mainFrame.setLocation(400, 100);
        }
        else if(labelText.equals("Suppression d'une table")){
            easydb.mainFrame.setContentPane(new drop_table());
            easydb.mainFrame.setSize(500, 160);
            easydb.mainFrame.setTitle(labelText);
            easydb.mainFrame.setVisible(true);
            easydb.mainFrame.setLocation(400, 100);
        }
        else if(labelText.equals("Suppression de données")){
            easydb.mainFrame.setContentPane(new drop_data());
            easydb.mainFrame.setSize(500, 170);
            easydb.mainFrame.setTitle(labelText);
            easydb.mainFrame.setVisible(true);
            easydb.mainFrame.setLocation(400, 100);
        }
    }
}
