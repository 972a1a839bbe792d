/*
 * Builds an image-map workbench in a temporary project and adds one spot of each type, plus a
 * child polygon inside the tree spot. It saves the view, reopens it by name and reloads its imap
 * file. It then compares a one-line text description of every spot before and after. A match means
 * each type's writer and reader agree on type, coordinates and link.
 */
package imap;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import java.awt.Panel;
import java.awt.image.BufferedImage;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pdm.usr.PDMApplicationContext;
import selrelia.*;
import views.IMapViewer;
import views.ReaderContext;
import workbench.JWorkBench;
import workbench.JWorkBenchFrame;
import workbench.SaveView;
import workbench.ViewFactory;

class ImageMapFileTest {

    /**
     * Draws a 40 × 30 box from (x, y). For a polygon a third point (x, y + 30) is added and the
     * shape closed, giving a triangle. Each spot gets a title and link of its own.
     */
    static SelreLia spot(SelreLia s, int x, int y, String link) {
        s.initSpot(x, y);
        s.update(x + 40, y + 30);
        if (s instanceof PolygonSpot) { s.update(x, y + 30); ((PolygonSpot) s).close(); }
        s.setTitle("t" + x);
        s.setLink(LinkFactory.getLink(link));
        return s;
    }

    /**
     * One line per spot with type, coordinates and link. A tree spot's children follow, indented,
     * with type and coordinates only.
     */
    static List<String> describe(ImageMap map) {
        List<String> list = new ArrayList<>();
        for (Object o : map.getSpots()) {
            SelreLia s = (SelreLia) o;
            list.add(s.getType() + " " + s.getCoordString() + " " + s.getLink());
            if (s instanceof TreeSpot)
                for (Object child : ((TreeSpot) s).getSpots()) list.add("  " + ((SelreLia) child).getType() + " " + ((SelreLia) child).getCoordString());
        }
        return list;
    }

    @Test
    void everySpotTypeIsWrittenAndReadBack(@TempDir Path project) throws Exception {
        // The project folder is where SaveView writes and where openView looks the view up again.
        PDMApplicationContext.setCurrentUserProjectDB(project.toString());
        Vector collections = new Vector();
        collections.addElement("gdm.collections.ImageLoader(image)");
        JWorkBench bench = ViewFactory.createViewWorkBench("views.IMapViewer", "viewtools.PelreNia", collections, "imapviewer");
        BufferedImage picture = new BufferedImage(800, 200, BufferedImage.TYPE_INT_RGB);
        // The image is set under "image", the property named in the collections entry above.
        bench.getView().setProperty("image", picture);
        bench.getView().setName("campus");
        ImageMap map = ((IMapViewer) bench.getView()).getImageMap();
        SelreLia[] spots = { new RectangleSpot(), new RectangleBubble(), new RectESpot(), new CircleSpot(), new MenuRectSpot(),
                new ImageRectSpot(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "", new Panel()), new PolygonSpot(),
                new ImageMenuSpot(), new PolygonMenu(), new PolygonBubble(), new PolygonImage(), new RectTextSpot(), new TreeSpot() };
        int x = 10;
        // Spots start 50 px apart from x 10. The thirteenth sits at 10 + 12 × 50 = 610 and ends at
        // 650, inside the 800 px picture.
        for (SelreLia s : spots) { map.addSelreLia(spot(s, x, 20, "http://example.org/" + x)); x += 50; }
        ((TreeSpot) spots[12]).addSpot(spot(new PolygonSpot(), 20, 100, "http://example.org/child"));
        new SaveView(bench).saveViewCheckCurrentName();

        IMapViewer loaded = (IMapViewer) JWorkBenchFrame.openView("campus").getWorkBench().getView();
        // The imap file name matches the name given to the workbench when it was created.
        loaded.loadImageMap("imapviewer.imap", new ReaderContext(new Panel()), null, null);
        assertEquals(describe(map), describe(loaded.getImageMap()));
    }
}
