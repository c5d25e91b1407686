/*
 * Runs pg_dump for the database chosen in an export_db form and saves its output to a file. After
 * checking the combo and the target field, it builds the command from DatabaseHelper's static
 * host, port and user. It copies the process's standard output into <target>/<database>.dump and
 * then reads its error output. That text, or a success message when there is none, is shown in a
 * new window.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

final class ExportListener  implements ActionListener{
    private export_db owner;

    ExportListener(export_db owner) {
       this.owner=owner;
    }

    public final void actionPerformed(ActionEvent evt){
        // A selection starting with "--" counts as the placeholder entry, so nothing runs until a
        // real database is chosen.
        if(owner.databaseCombo.getSelectedItem().toString().startsWith("--")){
           new ErrorDialog("Erreur!!!","Veuillez choisir une base de données");
           return;
        }
        // Only an exactly empty field is refused here. Text made of spaces alone passes and is
        // trimmed to "" below, which gives a path of "/" + database + ".dump".
        if(owner.targetField.getText().equals("")){
           new ErrorDialog("Erreur!!!","Veuillez rentrer le repertoire cible");
           return;
        }
        Runtime rt=Runtime.getRuntime(); InputStream ipS;
        String go="",database="",target="";
        database=owner.databaseCombo.getSelectedItem().toString();
        database=export_db.stripSpaces(database);
        target=owner.targetField.getText();
        // The target is only opened as a file, not passed to exec, so it keeps its inner spaces.
        target=target.trim();
        // Runtime.exec(String) splits the command on whitespace, so the database name goes in
        // without spaces to stay one argument. --column-inserts makes pg_dump write rows as INSERT
        // statements that name their columns.
        String sql1="pgsql/bin/pg_dump -h "+DatabaseHelper.host+" -p "+DatabaseHelper.port+" -U "+DatabaseHelper.user+" --column-inserts "+database;
        String go1="";
        try{
                   Process proc=rt.exec(sql1);
                   BufferedReader bOut = new BufferedReader(new InputStreamReader(proc.getErrorStream()));
                   ipS=proc.getInputStream();
                   // Creates or overwrites the dump file. All of standard output is copied before
                   // the error stream is touched.
                   FileOutputStream sortie= new FileOutputStream(
                   new File(target+"/"+database+".dump"));
                   int charecterNumtmp;
                   byte[] buffer = new byte[1000];
                   // Writes only the count returned by each read, so the last partial chunk of the
                   // 1000-byte buffer adds no stale bytes.
                   while((charecterNumtmp= ipS.read(buffer)) != -1)
                        sortie.write(buffer, 0,charecterNumtmp);
                   sortie.close();

                   // the last readLine() returns null, which is appended as "null" and cut off below
                   do{
                        go=bOut.readLine();
                        go1=go1+go;
                   } while(go!=null);
                   // Drops the trailing "null". With two error lines "a" and "b", go1 is "abnull"
                   // and becomes "ab"; with no error output it is "null" and becomes "". Lines are
                   // joined without separators.
                   go1=go1.substring(0,go1.length()-4);
                   if(!go1.equals("")){
                            JFrame rst= new JFrame();
                            rst.setIconImage(owner.logo.getImage());
                            rst.setVisible(true);
                            rst.setTitle("résultat export database");
                            rst.setContentPane(new JScrollPane(new MessagePanel(go1)));
                            rst.setSize(900, 160);
                            rst.setLocation(200,100);
                            return;
                   }else{
                            JFrame rst= new JFrame();
                            rst.setIconImage(owner.logo.getImage());
                            rst.setVisible(true);
                            rst.setTitle("résultat export database");
                            rst.setContentPane(new JScrollPane(new MessagePanel("La base "+database+" a été exportée")));
                            rst.setSize(900, 160);
                            rst.setLocation(200,100);
                            return;
                   }
        }catch(OutOfMemoryError oom){
                   JFrame mem= new JFrame();
                   mem.setIconImage(owner.logo.getImage());
                   mem.setVisible(true);
                   mem.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));
                   mem.setSize(900, 160);
                   mem.setLocation(200,100);
                   return;
        }catch(IndexOutOfBoundsException ex0){
                   JFrame mem= new JFrame();
                   mem.setIconImage(owner.logo.getImage());
                   mem.setVisible(true);
                   mem.setContentPane(new JScrollPane(new MessagePanel("Erreur de sortie d'intervalle d'index. Veuillez réessayer ou redémarrer Easy database Manager")));
                   mem.setSize(900, 160);
                   mem.setLocation(200,100);
                   return;
        }catch(Exception ex){
                    JFrame rst= new JFrame();
                    rst.setIconImage(owner.logo.getImage());
                    rst.setVisible(true);
                    rst.setTitle("résultat exportation base");
                    rst.setContentPane(new JScrollPane(new MessagePanel(ex.getMessage())));
                    rst.setSize(900, 160);
                    rst.setLocation(200,100);
                    return;
        }
    }
}
