/*
 * A JPanel that hosts an InsertPanel, given this panel as its parent. Two static string helpers
 * and a main that shows the panel in a frame that exits the JVM on close sit alongside it.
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
public class insert extends JPanel {
	
	public insert(){
		//===========================================LE CONTENT PANE====================================================
        add(new InsertPanel(this));
    }

	/**
	 * Drops only the plain space character, so "a b\tc" becomes "ab\tc". The result is rebuilt one
	 * character at a time.
	 */
	public static String removeSpaces(String pChaine) {
		String returnString="";
		for(int	i=0;i<pChaine.length();i++){
			if(!pChaine.substring(i,i+1).equals(" "))returnString+=pChaine.substring(i,i+1);
		}
		return returnString;
	}
	
	/**
	 * Repeats "?, " pCount times: 3 gives "?, ?, ?, " with a trailing comma and space. Zero or a
	 * negative count gives the empty string.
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
        JScrollPane jsp = new JScrollPane(new insert());
        window.setContentPane(jsp);
        window.setSize(900, 200);
        window.setVisible(true);
        window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}
}
