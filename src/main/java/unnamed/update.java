package unnamed;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Classe gérant l'affichage du panneau correspondant aux mises à jour.<br>
 */
public class update extends JPanel {

    /**
     * Crée le panneuau de mise à jour d'une table en commençant par le chargement de
     * l'updateSelectionPanel.<br>
     */
    public update() {
        // This panel is passed as owner to UpdateSelectionPanel. The English version starts with
        // UpdateTablePanel.
        add(new UpdateSelectionPanel(this));
    }

    /**
     * Renvoie la chaîne entrée en paramètre sans les espaces.<br>
     * 
     * @param s
     * 		La chaine entrée
     * @return
     * 		La chaine s sans espaces
     */
    public static String stripSpaces(String s) {
        // Only the plain space character is removed; tabs and other whitespace are kept. For
        // example, "my db" gives "mydb", an empty string returns "", and null throws
        // NullPointerException.
        String result = "";

        for (int i = 0; i < s.length(); i++)
            if (!(s.substring(i, i + 1).equals(" ")))
                result += s.substring(i, i + 1);

        return result;
    }

    /**
     * Lance l'application.<br>
     * 
     * @param args
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setContentPane(new JScrollPane(new update()));
        frame.setSize(500, 200);
        frame.setVisible(true);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }
}
