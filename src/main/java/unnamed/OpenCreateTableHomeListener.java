package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Classe déclenchant l'afichage du panneau pour la création d'une table.<br>
 */
final class OpenCreateTableHomeListener implements ActionListener {
    /**
     * Crée l'écouteur ; le panneau central passé en paramètre n'est pas conservé.<br>
     * 
     * @param centralPanel
     */
    OpenCreateTableHomeListener(panel_central centralPanel) {

    }

    /**
     * Charge le panel d'ajout de table dans la fenêtre principale de l'application.<br>
     */
    public final void actionPerformed(ActionEvent actionEvent) {
        // This replaces the shared main frame's whole content, so the previous screen is
        // discarded, not stacked.
        easydb.mainFrame.setContentPane(new create_table());
        easydb.mainFrame.setSize(500, 220);
        // The tab characters in the title are kept exactly as written.
        easydb.mainFrame.setTitle("Création d'une \t\t\t\t\ttable");
        easydb.mainFrame.setVisible(true);
        easydb.mainFrame.setLocation(400, 100);

    }
}
