/*
 * Activates a key typed twice in a verrou_en form. When both fields match, the key is written to
 * pgsql/bin/yek and easydb_en.isLicensed checks that file. On success a dot-file in the user's
 * home is deleted, the application jar starts in a new JVM and this JVM exits; otherwise both
 * fields are cleared.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class KeyConfirmListener2 implements ActionListener{

    private verrou_en owner;

    KeyConfirmListener2(verrou_en owner) {
       this.owner=owner;
    }

    public final void actionPerformed(ActionEvent evt){
        // Plain string equality, so two empty fields also pass.
        if(!owner.keyField.getText().equals(owner.confirmField.getText())){
           new ErrorMessageException(owner,"The two keys are not identical. Please try again");
           return;
        }
        Runtime rt=Runtime.getRuntime();
        
        try {
             // FileWriter replaces any earlier contents. If writing fails, a message window
             // appears, but the check below still runs on whatever the file holds.
             FileWriter fw = new FileWriter("pgsql/bin/yek");
             BufferedWriter bw;
             
             bw = new BufferedWriter(fw);
             bw.write(owner.keyField.getText());
             bw.close();
             fw.close();  
               
        } catch (IOException ex) {
             JFrame suc = new JFrame();
             suc.setVisible(true);
             suc.setTitle("");
             suc.setContentPane(new JScrollPane(new MessagePanel(ex.getMessage())));
             suc.setSize(600, 150);
             suc.setLocation(400,100);
        }
        if(easydb_en.isLicensed("pgsql/bin/yek")==true){
             File file0=new File(System.getProperty("user.home")+System.getProperty("file.separator")+".bdysae1");
            file0.delete();
            try{
                     // exec returns without waiting, so the new JVM with its fixed 768 MB heap
                     // keeps running after System.exit below.
                     rt.exec("jdk/bin/java  -Xmx768m -Xms768m -jar EDBM.jar");
            }catch(OutOfMemoryError oom){
                       JFrame mem= new JFrame();
                       mem.setVisible(true);
                       mem.setContentPane(new JScrollPane(new MessagePanel("Insufficient java memory")));
                       mem.setSize(600, 150);
                       mem.setLocation(400,100);
            }catch(IndexOutOfBoundsException ex1){

            }catch(Exception e0){
                    JFrame err= new JFrame();
                    err.setVisible(true);
                    err.setTitle("");
                    err.setContentPane(new JScrollPane(new MessagePanel(e0.getMessage())));
                    err.setSize(600, 150);
                    err.setLocation(400,100);
            }
            // Reached on every licensed path, so any error window opened above closes along with
            // this JVM.
            System.exit(0);
        }else{
             new ErrorMessageException(owner,"Invalid key");
             owner.keyField.setText("");
             owner.confirmField.setText("");
             return;
        }
    }
}
