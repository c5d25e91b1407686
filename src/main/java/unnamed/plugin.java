/*
 * Shows a Java 3D scene in an applet: a colour cube and a flat cone share one TransformGroup that
 * a RotationInterpolator turns without end, over a white background. The constructor builds the
 * canvas, the universe and the scene graph in that order, and ends by making the graph live. main
 * hosts the applet in a 256 by 256 MainFrame. Memory and index errors during setup are reported in
 * a separate window.
 */
package unnamed;

import com.sun.j3d.utils.applet.MainFrame;
import com.sun.j3d.utils.geometry.ColorCube;
import com.sun.j3d.utils.geometry.Cone;
import com.sun.j3d.utils.geometry.Cylinder;
import com.sun.j3d.utils.universe.SimpleUniverse;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GraphicsConfiguration;

import javax.media.j3d.Alpha;
import javax.media.j3d.Appearance;
import javax.media.j3d.Background;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.Material;
import javax.media.j3d.RotationInterpolator;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

public class plugin extends Applet {


    public plugin() {
        try{
        setLayout(new BorderLayout());
        setBackground(Color.white);
        // Canvas3D needs a graphics configuration that Java 3D accepts, so the one SimpleUniverse
        // prefers is used.
        GraphicsConfiguration config =SimpleUniverse.getPreferredConfiguration();
        Canvas3D cv=new Canvas3D(config);
        this.add(BorderLayout.CENTER, cv);

        JLabel text= new JLabel("Easy");
        JLabel text1= new JLabel("Database");
         JLabel text2= new JLabel("Management");
        text.setFont(new Font("myfont", Font.BOLD, 15));
        text.setForeground(Color.magenta);
        text1.setFont(new Font("myfont", Font.BOLD, 15));
        text1.setForeground(Color.magenta);
        text2.setFont(new Font("myfont", Font.BOLD, 15));
        text2.setForeground(Color.magenta);
        SimpleUniverse simpleU =new SimpleUniverse(cv);
        // Moves the viewer back along +z so that shapes around the origin, within roughly -1 to 1,
        // fit in view.
        simpleU.getViewingPlatform().setNominalViewingTransform();

        //les branches
        BranchGroup scene=new BranchGroup();
        BranchGroup cubeBranch=new BranchGroup();
        BranchGroup coneBranch=new BranchGroup();
        BranchGroup emptyBranch=new BranchGroup();
        //un appearance pour la cylinder
        Appearance as=new Appearance();
        as.setMaterial(new Material());
        //les formes
        Cone cone=new Cone(1.0f,0.3f);
        Cylinder cylinder=new Cylinder(0.8f,0.8f);
        cylinder.setAppearance(as);
        cone.setAppearance(new Appearance());
        cubeBranch.addChild(new ColorCube(0.6f));

        coneBranch.addChild(cone);

        Transform3D trans=new Transform3D();
        Transform3D rot=new Transform3D();
        TransformGroup tgroup=new TransformGroup(trans);
        //C'est un alpha declespase du temps
        tgroup.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
        // A loop count of -1 repeats forever, and each rise from 0 to 1 takes 16000 ms. With the
        // interpolator's default range of 0 to 2π, the group turns once about the y axis every 16
        // seconds.
        Alpha rotate=new Alpha(-1,16000);
        RotationInterpolator interp=new RotationInterpolator(rotate,tgroup);
        BoundingSphere fond=new BoundingSphere();
        fond.setRadius(1.5);
        // Behaviours run only while the view's activation region meets these bounds, a sphere of
        // radius 1.5 at the origin. With no bounds the rotation would never start.
        interp.setSchedulingBounds(fond);
        Background bck=new Background(1f,1f,1f);
        Background bck1=new Background(0.5f,0.5f,0.5f);
        bck.setApplicationBounds(fond);
        scene.addChild(bck);
        tgroup.addChild(cubeBranch);
        tgroup.addChild(coneBranch);
        tgroup.addChild(emptyBranch);
        tgroup.addChild(interp);
        scene.addChild(tgroup);
        simpleU.addBranchGraph(scene);
    }catch(OutOfMemoryError oom){
          JFrame mem= new JFrame();
          mem.setVisible(true);
          mem.setContentPane(new JScrollPane(new MessagePanel("Mémoire java insuffisante")));
          mem.setSize(600, 150);
          mem.setLocation(400,100);
    }catch(IndexOutOfBoundsException ex){
          JFrame mem= new JFrame();
          mem.setVisible(true);
          mem.setContentPane(new JScrollPane(new MessagePanel("Erreur de sortie d'intervalle d'index. Veuillez réessayer ou redémarrer Easy database Manager")));
          mem.setSize(600, 150);
          mem.setLocation(400,100);
    }
  }
    public static void main(String []args){
     MainFrame frame = new MainFrame(new plugin(), 256, 256);
   }
}
