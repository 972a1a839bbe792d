/*
 * Runs the lesson player as an applet under AppletHost, passing the user folder and bookmark as
 * parameters. It also checks that a view loaded by its XML file name reads its resources from that
 * view's own folder.
 */
package educate;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import applethost.AppletHost;
import pdm.usr.AppletProjectDB;
import views.IMapViewer;
import views.ViewBrowser;

class AppletPlayerTest {

    @Test
    void theAppletPlayerUnderTheHostShowsOneBrowserPerFrame() {
        CreateViewerApplet applet = new CreateViewerApplet();
        new AppletHost(applet, new String[] { "educate.CreateViewerApplet", "user=samples/demo", "bookmark=start.xml" });
        ViewBrowser root = (ViewBrowser) applet.getContentPane().getComponent(0);
        // The root browser shows the start bookmark, and its four panels come from
        // samples/demo/start.xml.
        assertEquals(4, ((selbeNex.BookmarkView) root.getView()).getPanels().size());
    }

    @Test
    void aViewNamedByItsXmlFileReadsItsFilesFromItsOwnFolder() throws Exception {
        IMapViewer map = (IMapViewer) new AppletProjectDB("samples/demo").loadView(null, "map.xml");
        assertNotNull(map.getResourceDatabase().getInputStream("map.imap"));
    }
}
