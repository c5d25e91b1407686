package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Classe qui déclenche l'utilisation d'une base de données se trouvant sur un
 * serveur distant soit par son nom, soit par son adresse IP.<br>
 */
final class DistantConnectToggleListener implements ActionListener {

    // Le distant_connect qui déclenche l'action.
    private distant_connect owner;

    /**
     * Crée un ActionListener d'on l'action est déclenchée par la sélection d'un des
     * champs de saisie destinés à accueillir l'identifiant d'une base de données
     * située sur un serveur distant.<br>
     * 
     * @param distantConnectPanel
     * 		Le distant_connect qui affiche les options de connexion à un serveur
     * 		distant
     */
    DistantConnectToggleListener(distant_connect distantConnectPanel) {
        owner = distantConnectPanel;
    }

    /**
     * Active la connexion à une base de donnée à distance<br>
     */
    public final void actionPerformed(ActionEvent actionEvent) {
        // Checking the host box clears the IP box and locks its field, so only one way of naming
        // the server is editable. Unchecking the host box only locks the host field and leaves the
        // IP controls unchanged.
        if (owner.hostCheckBox.isSelected()) {
            owner.hostField.setEditable(true);
            owner.ipCheckBox.setSelected(false);
            owner.ipField.setEditable(false);
        }

        else
            owner.hostField.setEditable(false);
    }
}
