/*
 * Builds an image-map workbench on a 400x300 image and adds one rectangle spot from (100,100) to
 * (150,150). The circle factory then draws two spots, each after the pointer first hovers over the
 * existing rectangle. The test expects three spots, with both new ones typed "CIRCLE", even after
 * hovering.
 */
package viewtools.im;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import imap.ImageMap;
import pdm.usr.PDMApplicationContext;
import selrelia.RectangleSpot;
import util.ApplicationContext;
import viewtools.PelreNia;
import views.IMapViewer;
import workbench.JWorkBench;
import workbench.ViewFactory;

class SpotFactoryTest {

    @Test
    void spotsDrawnWithTheCircleToolAreCirclesEvenAfterHoveringASpot(@TempDir Path project) throws Exception {
        ApplicationContext.loadApplicationResources("maps/resources");
        PDMApplicationContext.setCurrentUserProjectDB(project.toString());
        Vector collections = new Vector();
        collections.addElement("gdm.collections.ImageLoader(image)");
        // The arguments are the view class, the tools class, loader strings in the form
        // "class(property)", and a name.
        JWorkBench bench = ViewFactory.createViewWorkBench("views.IMapViewer", "viewtools.PelreNia", collections, "imapviewer");
        bench.getView().setProperty("image", new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB));
        ImageMap map = ((IMapViewer) bench.getView()).getImageMap();
        RectangleSpot existing = new RectangleSpot();
        existing.initSpot(100, 100);
        existing.update(150, 150);
        map.addSelreLia(existing);

        // Takes the factory registered as "Circle" at index 1 and turns off linking for its spots.
        SelreLiaFactory circles = (SelreLiaFactory) ((PelreNia) bench.getWorkBenchTools()).getFactory(1, "Circle");
        circles.setLinkable(false);
        // For x = 20 and then 200: hover at (120,120) inside the rectangle, move to (x,250),
        // press, drag to (x+20,270) and release, a 20x20 stroke.
        for (int x : new int[] { 20, 200 }) {
            circles.updateMotion(120, 120); // over the existing spot
            circles.updateMotion(x, 250);
            circles.updateDown(x, 250);
            circles.updateDrag(x + 20, 270);
            circles.updateUp(x + 20, 270);
        }
        assertEquals(3, map.numberSpots());
        // Spot 0 is the rectangle, so the two drawn spots are at indices 1 and 2.
        assertEquals("CIRCLE", map.getSpot(1).getType());
        assertEquals("CIRCLE", map.getSpot(2).getType());
    }
}
