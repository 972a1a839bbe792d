/*
 * Tests panorama views, whose PanoView registers its VSpinEditor in LinkFactory under
 * "VSpinEditor". The first test sets two polygon spots, saves the view into a project folder and
 * reloads it by folder name, then compares the spot descriptions. The second checks that a new
 * panorama image of another size gets a pixel array of matching length.
 */
package navigation.pano;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import imap.LinkFactory;
import pdm.usr.PDMApplicationContext;
import util.ApplicationContext;

class PanoramaViewTest {

    static VSpinEditor editor() {
        // Returns whichever editor is registered now; loading a view registers a new one, so each
        // call must look it up again.
        return (VSpinEditor) LinkFactory.getConnectableObjects().getConnectableObjects("VSpinEditor");
    }

    static List<String> spots(VSpinEditor editor) {
        List<String> list = new ArrayList<>();
        // Empty slots in the spot array are skipped.
        for (VSpot s : editor.getSpots())
            if (s != null) list.add(s.getCoordString() + " " + s.getTitle() + " " + s.getLink() + " " + s.getXMax() + "," + s.getYMax());
        return list;
    }

    @Test
    void aPanoramasSpotsRoundTripThroughViewXml(@TempDir Path project) throws Exception {
        ApplicationContext.loadApplicationResources("maps/resources");
        PanoView pano = new PanoView();
        VSpinEditor editor = editor();
        editor.setPanoImageAbsolute(new BufferedImage(360, 90, BufferedImage.TYPE_INT_RGB));
        Vector spots = new Vector();
        for (int i = 0; i < 2; i++) {
            VPolygonSpot spot = new VPolygonSpot(editor);
            // Two triangles with x values shifted by 1 per spot. Spot 0 is (0.1,0.2), (0.5,0.2),
            // (0.5,0.4) and spot 1 is (1.1,0.2), (1.5,0.2), (1.5,0.4).
            spot.readCoords("(" + (0.1f + i) + ", 0.2, " + (0.5f + i) + ", 0.2, " + (0.5f + i) + ", 0.4)");
            spot.setTitle("door" + i);
            spot.setLink("qnet://Notes.displayText(door" + i + ")");
            // The maxima match each triangle's largest x and y.
            spot.setXMax(0.5f + i);
            spot.setYMax(0.4f);
            spots.addElement(spot);
        }
        editor.setSpots(spots);
        // Captured before saving, for comparison with what the reload yields.
        List<String> saved = spots(editor);
        File folder = project.resolve("hall").toFile();
        folder.mkdirs();
        // The folder's XML names the view class, so loading the folder name creates a PanoView.
        Files.writeString(folder.toPath().resolve("hall.xml"), "<view=navigation.pano.PanoView>");
        pano.save(new File(folder, "hall"));

        PDMApplicationContext.setCurrentUserProjectDB(project.toString());
        // Loading builds a fresh PanoView, whose editor replaces the one registered before.
        PDMApplicationContext.getCurrentUserProjectDB().loadView(null, "hall");
        assertEquals(saved, spots(editor()));
        assertNotSame(editor, editor());
    }

    static int pixels(VSpinEditor editor, int length) throws Exception {
        // The pixel array is a private field, read here by reflection.
        java.lang.reflect.Field picpix = VSpinEditor.class.getDeclaredField("picpix");
        picpix.setAccessible(true);
        // Polls up to 100 × 50 ms = 5 s until the array exists with the expected length, since it
        // may be set after the image call returns.
        for (int wait = 0; wait < 100 && (picpix.get(editor) == null || ((int[]) picpix.get(editor)).length != length); wait++)
            Thread.sleep(50);
        return ((int[]) picpix.get(editor)).length;
    }

    @Test
    void aPanoramaImageOfAnotherSizeGetsItsOwnPixels() throws Exception {
        ApplicationContext.loadApplicationResources("maps/resources");
        new PanoView();
        VSpinEditor editor = editor();
        editor.setPanoImageAbsolute(new BufferedImage(360, 90, BufferedImage.TYPE_INT_RGB));
        // 360 × 90 = 32 400 pixels, then 400 × 100 = 40 000 after the change.
        assertEquals(360 * 90, pixels(editor, 360 * 90));
        editor.setPanoImageAbsolute(new BufferedImage(400, 100, BufferedImage.TYPE_INT_RGB));
        assertEquals(400 * 100, pixels(editor, 400 * 100));
    }
}
