/*
 * Loads the demo project's panes layout and checks that it builds two panes, a map viewer and then
 * a text view, with the bounds the layout file gives.
 */
package brilavex;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.io.File;

import org.junit.jupiter.api.Test;

import pdm.usr.PDMApplicationContext;
import views.IMapViewer;
import views.TextView;
import views.ViewBrowser;

class LayoutViewTest {

    @Test
    void aLayoutFileBuildsItsPanesWithTheirViews() throws Exception {
        PDMApplicationContext.setCurrentUserProjectDB("samples/demo");
        NSDLBrowserView layout = (NSDLBrowserView) PDMApplicationContext.getCurrentUserProjectDB().loadView(null, "panes");
        layout.load(new File("samples/demo/panes/layout.xml"));
        Component[] panes = layout.getComponents();
        assertEquals(2, panes.length);
        assertTrue(((ViewBrowser) panes[0]).getView() instanceof IMapViewer);
        assertTrue(((ViewBrowser) panes[1]).getView() instanceof TextView);
        // Bounds are compared exactly, so any change to the layout file's geometry must be
        // mirrored here.
        assertEquals(new java.awt.Rectangle(0, 265, 385, 100), panes[1].getBounds());
    }
}
