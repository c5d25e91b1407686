/*
 * A JPanel that hosts an InsertChooserPanel, given this panel as its parent. Two static string
 * helpers and a main that shows it in a frame that exits the JVM on close sit alongside it.
 */
package unnamed;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * 
 * classe gérer l'insertion dans une table d'une base de données
 * 
 */
public class insert_en extends JPanel {
	
	public insert_en(){
		//===========================================LE CONTENT PANE====================================================
        add(new InsertChooserPanel(this));
    }

	/**
	 * Drops only the plain space character, keeping tabs and other whitespace; "x y" becomes "xy".
	 */
	public static String removeSpaces(String pChaine) {
		String returnString="";
		for(int	i=0;i<pChaine.length();i++){
			if(!pChaine.substring(i,i+1).equals(" "))returnString+=pChaine.substring(i,i+1);
		}
		return returnString;
	}
	
	/**
	 * Repeats "?, " pCount times, so 2 gives "?, ?, " with a trailing comma and space; zero or
	 * less gives the empty string.
	 */
	public static String buildPlaceholders(int pCount){
		String plChaine="";
		for(int	i=1;i<=pCount;i++){
			plChaine+="?, ";
		}
		return plChaine;
	}
	
	/**
	 * Closing this window ends the whole JVM.
	 */
	public static void main(String args[]){
		JFrame window = new JFrame();
        JScrollPane jsp = new JScrollPane(new insert_en());
        window.setContentPane(jsp);
        window.setSize(900, 200);
        window.setVisible(true);
        window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}
}
