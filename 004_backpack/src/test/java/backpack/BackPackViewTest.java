/*
 * Tests BackPackView with two blank images as items. One test checks that the names, links and
 * alpha of the items come back unchanged after saving into a temporary project folder and loading
 * through the project database. The other checks that a mouse press on an item runs its link once
 * while a press just beside it does not. Both tests load the application resources first.
 */
package backpack;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import anima.AnimaView;
import imap.LinkFactory;
import pdm.usr.PDMApplicationContext;
import util.ApplicationContext;
import views.ComponentGraphics2DContext;
import zalveria.Grid;
import zalveria.RealPoint;

class BackPackViewTest {

    /**
     * MouseEvent's class initializer takes the AWT lock. Run it before the resources are loaded: this module's
     * classpath has no class for the "vlab" link target, so a "Broken Link" dialog opens, and its X events would
     * deadlock against a first MouseEvent made here.
     */
    @BeforeAll
    static void initializeMouseEvents() {
        new MouseEvent(new JPanel(), MouseEvent.MOUSE_MOVED, 0, 0, 0, 0, 0, false);
    }

    /**
     * Blank RGB images of the given size serve as item content.
     */
    static BufferedImage image(int w, int h) {
        return new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    }

    /**
     * Reduces each item to its name, link and alpha in one string, so the lists taken before and
     * after a round trip compare with equals.
     */
    static List<String> items(BackPackView view) {
        List<String> list = new ArrayList<>();
        for (Object o : view.getBackPackItems()) {
            AnimaViewAdapterBackPackItem item = (AnimaViewAdapterBackPackItem) o;
            list.add(item.getName() + " " + item.getLink() + " " + item.getView().getAlpha());
        }
        return list;
    }

    @Test
    void itemsSurviveASaveAndALoad(@TempDir Path project) throws Exception {
        ApplicationContext.loadApplicationResources("maps/resources");
        BackPackView view = new BackPackView();
        // Two image properties give the view two items, used below by index 0 and 1.
        view.setProperty("image", image(48, 40));
        view.setProperty("image", image(40, 48));
        Vector items = view.getBackPackItems();
        ((BackPackItemView) items.elementAt(0)).setLink("link://mixedReception_BackPack.saveBackPack()");
        // The second item is hidden by name, and the snapshot taken next records its resulting
        // alpha.
        view.setItemVisible(((BackPackItemView) items.elementAt(1)).getName(), false);
        List<String> saved = items(view);

        File folder = project.resolve("pack").toFile();
        folder.mkdirs();
        // A pack.xml naming backpack.BackPackView is written into the folder before saving, and
        // the folder name is what loadView is given below.
        Files.writeString(folder.toPath().resolve("pack.xml"), "<view=backpack.BackPackView>");
        view.save(new File(folder, "pack"));

        PDMApplicationContext.setCurrentUserProjectDB(project.toString());
        BackPackView loaded = (BackPackView) PDMApplicationContext.getCurrentUserProjectDB().loadView(null, "pack");
        // The loaded view is displayed once into a 10 by 10 offscreen image before its items are
        // read.
        loaded.display(image(10, 10).getGraphics(), new ComponentGraphics2DContext(new Grid(), new JPanel()));
        assertEquals(saved, items(loaded));
    }

    public static class Probe {
        int hits;
        public void hit() { hits++; }
    }

    @Test
    void aClickOnAnItemFollowsItsLink() {
        ApplicationContext.loadApplicationResources("maps/resources");
        Probe probe = new Probe();
        LinkFactory.addConnectableObject("probe", probe);
        BackPackView view = new BackPackView();
        view.setProperty("image", image(48, 40));
        view.setProperty("image", image(48, 40));
        ((BackPackItemView) view.getBackPackItems().elementAt(1)).setLink("link://probe.hit()");

        BackPackSpriteBench bench = (BackPackSpriteBench) view.getBench();
        AnimaView second = ((AnimaViewAdapterBackPackItem) view.getBackPackItems().elementAt(1)).getView();
        RealPoint at = second.getAbsoluteLocation();
        Grid grid = bench.getGrid();
        // Five pixels right and down from the grid's X and Y of the second item's location, within
        // the 48 by 40 image.
        int x = grid.X(at.getX()) + 5, y = grid.Y(at.getY()) + 5;
        // Each press is preceded by a move to the same point, as with a real pointer.
        bench.dispatchEvent(new MouseEvent(bench, MouseEvent.MOUSE_MOVED, 0, 0, x, y, 0, false));
        bench.dispatchEvent(new MouseEvent(bench, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false));
        assertEquals(1, probe.hits);

        // Five pixels left of the same point; a press there must not run the link again, so the
        // count stays 1.
        bench.dispatchEvent(new MouseEvent(bench, MouseEvent.MOUSE_MOVED, 0, 0, grid.X(at.getX()) - 5, y, 0, false));
        bench.dispatchEvent(new MouseEvent(bench, MouseEvent.MOUSE_PRESSED, 0, 0, grid.X(at.getX()) - 5, y, 1, false));
        assertEquals(1, probe.hits);
    }
}
