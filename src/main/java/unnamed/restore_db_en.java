/*
 * Builds a form for restoring a database from a saved copy. It has a combo filled from the entries
 * of the save folder in the working directory and a button wired to RestoreDatabaseAction, which
 * is built with this panel. The combo's first item is a dashed placeholder, and databaseCombo is
 * package-visible.
 */
package unnamed;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class restore_db_en extends JPanel {

	 private JPanel topPanel, buttonPanel;
	private JLabel dbLabel;
	JComboBox databaseCombo;
	private JButton restoreButton;
	private Box dbRow, buttonRow;
	
		
		ImageIcon logo = new ImageIcon("images/logo.gif");
	
	public restore_db_en(){
		setLayout(new GridLayout(0, 1));
		
		topPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		
		dbLabel = new JLabel("Choose the database to restore");
		dbLabel.setFont(new Font("myfont", Font.BOLD, 10));
		
		File folder = new File("save");
		// Before the first save there is no save folder: list() gives null and nothing is offered.
		int nbrFiles = folder.list() == null ? 0 : folder.list().length;
		
		databaseCombo = new JComboBox();
		databaseCombo.addItem("------------------------");
		
		// folder.list() is called again on each pass. File.list gives no guaranteed order, so the
		// order of the items can differ between runs.
		for(int i=0; i<nbrFiles; i++){
			File backupFile = new File ("tampon/" + folder.list()[i]);
			
			// getName drops the "tampon/" prefix, so each item is the entry name exactly as it is
			// listed in save.
			databaseCombo.addItem(backupFile.getName());
		}
		
		restoreButton = new RestoreWaitCursorButtonEn("Restore database");
		restoreButton.setFont(new Font("myfont", Font.BOLD, 10));
		
		int height = restoreButton.getPreferredSize().height;
		
		dbRow = Box.createHorizontalBox();
		dbRow.setBorder(BorderFactory.createEtchedBorder());
		dbRow.add(Box.createHorizontalGlue());
		dbRow.add(dbLabel);
		dbRow.add(Box.createVerticalStrut(10));
		dbRow.add(databaseCombo);
		
		topPanel.add(dbRow);
		
		buttonRow = Box.createHorizontalBox();
		buttonRow.setBorder(BorderFactory.createEtchedBorder());
		buttonRow.add(Box.createHorizontalGlue());
		buttonRow.add(restoreButton);
		buttonPanel.add(restoreButton);
		
		add(topPanel);
		add(buttonPanel);
		
		restoreButton.addActionListener(new RestoreDatabaseAction(this));
	}
	

	/**
	 * Shows the form alone in a 500x300 window. No close operation is set, so closing the window
	 * only hides it.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setContentPane(new JScrollPane(new restore_db_en()));
		frame.setSize(500, 300);
		frame.setVisible(true);
		
		
	}

}
