package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.media.j3d.Canvas3D;

import org.junit.Test;

import com.sun.j3d.utils.universe.Viewer;

/**
 * The 3D panel's own main: the scene is built and Java3D renders it (Debian's Java3D 1.5.2 at run
 * time). Needs no database and does not start the program.
 */
public class Plugin3DTest {
    @Test
    public void pluginEnBuildsAndRendersItsScene() throws Exception {
        plugin_en.main(new String[0]);
        Frame frame = null;
        Canvas3D canvas = null;
        for (Frame f : Frame.getFrames()) {
            if (f.isShowing() && canvas(f) != null) {
                frame = f;
                canvas = canvas(f);
            }
        }
        assertNotNull("no window shows plugin_en", canvas);
        // the viewing platform's branch and the scene's branch
        assertEquals(2, Viewer.getViewer(canvas.getView()).getUniverse().getLocale().numBranchGraphs());
        final Canvas3D shown = canvas;
        TestSupport.waitFor("frames rendered", 30, () -> shown.getView().getFrameNumber() > 5);
        frame.dispose();
    }

    private static Canvas3D canvas(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof Canvas3D && c instanceof plugin_en) {
                return (Canvas3D) child;
            }
            if (child instanceof Container && canvas((Container) child) != null) {
                return canvas((Container) child);
            }
        }
        return null;
    }
}
