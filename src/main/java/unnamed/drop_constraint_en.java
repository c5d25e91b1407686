package unnamed;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * English panel that only hosts a DropConstraintPanelEn, passing itself as owner.
 */
public class drop_constraint_en extends JPanel {
    
    
    /**
     * Constructor for the drop_constraint_en object
     */
    public drop_constraint_en(){
        
        add(new DropConstraintPanelEn(this));
        
    }
    
    
    /**
     * The main program for the drop_constraint_en class
     *
     * @param args  The command line arguments
     */
    public static void main(String[] args){
        // Standalone entry point in a 500 by 200 frame; closing it exits the JVM.
        JFrame f= new JFrame ();
        f.setContentPane( new JScrollPane(new drop_constraint_en()));
        f.setSize(500,200);
        f.setVisible(true);
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }
    
    
}
