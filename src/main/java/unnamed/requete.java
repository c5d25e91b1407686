/*
 * Holds a SearchPanel built with this panel. It also offers two static helpers: removeSpaces
 * strips space characters from a string, and writeFile saves bytes to a path.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

public class requete extends JPanel {
	
	
	public requete(){
		add(new SearchPanel(this));
	}
	
	/**
	 * Keeps every character except the plain space, so "my db" gives "mydb"; tabs and other
	 * whitespace stay, and an empty string gives an empty string.
	 */
	public static String removeSpaces(String chaine){
		String finalString = "";
		
		for(int i=0; i<chaine.length(); i++){
			if(!chaine.substring(i, i+1).equals(" ")){
				finalString = finalString + chaine.substring(i, i+1);
			}
		}
		
		return finalString;
		
	}

	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setContentPane(new JScrollPane(new requete()));
		frame.setSize(500, 200);
		frame.setVisible(true);
		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

	}

	// writes the given bytes to the file at the given path
	static void writeFile(byte[] content, String path) throws IOException {
		File file = new File(path);
		// FileOutputStream creates the file or replaces its existing content, and close flushes
		// the buffered bytes.
		BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(file));
		stream.write(content);
		stream.close();
	}

}
