package unnamed;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * English panel that only hosts a DropDataPanel, with itself as owner.
 */
public class drop_data_en extends JPanel {
    
    /**
     * Constructor for the drop_data_en object
     */
    public drop_data_en() {
        add(new DropDataPanel(this));
    }
    /**
     * Tells whether at least one of the check boxes is selected.
     *
     * @param didappend  The check boxes to inspect
     * @return           true if any check box is selected
     */
    public static boolean anySelected(JCheckBox didappend[]) {
        // An empty array returns false. Every element is checked with no early exit, and a null
        // element throws NullPointerException.
        boolean selected=false;
        for(int z=0;z<didappend.length;z++){
            if( didappend[z].isSelected()==true ) selected=true;
        }
        return selected;
    }
    /**
     * The main program for the drop_data_en class
     *
     * @param args  The command line arguments
     */
    public static void main(String[] args) {
            JFrame f= new JFrame ();
            f.setContentPane(new JScrollPane(new drop_data_en()));
            f.setSize(500,200);
            f.setVisible(true);
            f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }
    
}
