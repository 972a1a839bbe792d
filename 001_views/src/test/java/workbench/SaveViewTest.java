/*
 * Tests that SaveView writes a view workbench into a folder named after the view inside the
 * project, and that JWorkBenchFrame.openView loads it back. An image-map view keeps its view,
 * tools and loader classes. A text view keeps its lines as a comma-joined "arguments" property.
 */
package workbench;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pdm.usr.PDMApplicationContext;

class SaveViewTest {

    @Test
    void aSavedViewFolderLoadsBackWithItsToolsAndCollections(@TempDir Path project) throws Exception {
        PDMApplicationContext.setCurrentUserProjectDB(project.toString());
        Vector collections = new Vector();
        collections.addElement("gdm.collections.ImageLoader(image)");
        JWorkBench bench = ViewFactory.createViewWorkBench("views.IMapViewer", "viewtools.PelreNia", collections, "imapviewer");
        // The property name "image" matches the "(image)" in the loader string.
        bench.getView().setProperty("image", new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB));
        bench.getView().setName("campus");

        new SaveView(bench).saveViewCheckCurrentName();
        // The view's name "campus" becomes the folder that holds workbench.xml.
        assertTrue(new File(project.toFile(), "campus/workbench.xml").exists());

        JWorkBench loaded = JWorkBenchFrame.openView("campus").getWorkBench();
        assertEquals("views.IMapViewer", loaded.getView().getClass().getName());
        assertEquals("viewtools.PelreNia", loaded.getWorkBenchTools().getClass().getName());
        assertEquals("gdm.collections.ImageLoader",
                loaded.getCollectionManager().getCollectionLoaders().elementAt(0).getClass().getName());
    }

    @Test
    void aSavedTextViewKeepsItsLines(@TempDir Path project) throws Exception {
        PDMApplicationContext.setCurrentUserProjectDB(project.toString());
        // Uses no tools class and no collection loaders.
        JWorkBench bench = ViewFactory.createViewWorkBench("views.TextView", null, new Vector(), "textview");
        bench.getView().initialize(new String[] {"Stars", "Moon"});
        bench.getView().setName("lines");

        new SaveView(bench).saveViewCheckCurrentName();
        // The lines "Stars" and "Moon" come back joined as "Stars,Moon".
        assertEquals("Stars,Moon", JWorkBenchFrame.openView("lines").getWorkBench().getView().getProperty("arguments"));
    }
}
