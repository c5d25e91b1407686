package unnamed;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * French panel that only hosts a DropConstraintPanel, passing itself as that panel's owner.
 */
public class drop_constraint extends JPanel {
    
    
    /**
     * Constructor for the drop_constraint object
     */
    public drop_constraint(){
        
        add(new DropConstraintPanel(this));
        
    }
    
    
    /**
     * The main program for the drop_constraint class
     *
     * @param args  The command line arguments
     */
    public static void main(String[] args){
        // Standalone entry point in a 500 by 200 frame; closing it exits the JVM.
        JFrame f=new JFrame ();
        f.setContentPane(new JScrollPane(new drop_constraint()));
        f.setSize(500,200);
        f.setVisible(true);
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }
    
    
}
