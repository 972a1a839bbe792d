/*
 * Loads the "guide" view from the demo project, shows it in a ViewBrowser inside a 400x300 frame,
 * and waits for the viewer component to appear. It then paints that component into an offscreen
 * image and counts dark and white pixels, so the test checks actual rendering rather than just
 * structure.
 */
package views;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import pdm.usr.PDMApplicationContext;

class PdfViewTest {

    /**
     * Depth-first search that returns the first descendant of the given type, or null when there
     * is none.
     */
    static Component find(Container c, Class<?> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) return child;
            if (child instanceof Container && find((Container) child, type) != null) return find((Container) child, type);
        }
        return null;
    }

    @Test
    void thePdfViewRendersTheFirstPageOfItsDocument() throws Exception {
        PDMApplicationContext.setCurrentUserProjectDB("samples/demo");
        View pdf = PDMApplicationContext.getCurrentUserProjectDB().loadView(null, "guide");
        ViewBrowser browser = new ViewBrowser();
        browser.setView(pdf);
        JFrame frame = new JFrame();
        SwingUtilities.invokeAndWait(() -> {
            frame.getContentPane().add(browser);
            frame.setSize(400, 300);
            frame.setVisible(true);
        });
        Component page = null;
        // Polls up to 50 times at 200 ms intervals (about 10 s), repainting each time, until the
        // viewer component exists.
        for (int i = 0; i < 50 && page == null; i++) {
            Thread.sleep(200);
            SwingUtilities.invokeAndWait(browser::repaint);
            page = find(browser, com.adobe.acrobat.Viewer.class);
        }
        assertNotNull(page, "the PDF panel is in the view");
        Thread.sleep(500);
        BufferedImage shot = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        Component shown = page;
        SwingUtilities.invokeAndWait(() -> shown.paint(shot.createGraphics()));
        int dark = 0, white = 0;
        for (int x = 0; x < 300; x++)
            for (int y = 0; y < 200; y++) {
                // Masking with 0xff keeps only the blue channel; below 60 counts as dark and above
                // 240 as white.
                int v = shot.getRGB(x, y) & 0xff;
                if (v < 60) dark++;
                if (v > 240) white++;
            }
        // The image has 300 x 200 = 60000 pixels, so more than half must be white and over 100
        // dark.
        assertTrue(white > 30000 && dark > 100, "a white page with text: white " + white + ", dark " + dark);
        frame.dispose();
    }
}
