package educate;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;

import imap.LinkFactory;
import views.BookmarkView;
import views.IMapViewer;
import views.OnboardCamera;
import views.TextView;
import views.View;
import views.ViewBrowser;

class LessonPlayerTest {

    static View viewIn(String browser) {
        return ((ViewBrowser) LinkFactory.getConnectableObjects().getConnectableObjects(browser)).getView();
    }

    @Test
    void playsTheSampleLessonAndFollowsItsLinks() throws Exception {
        CreateViewer.buildGlobalResources("demo", "samples/demo");
        new CreateViewer().loadBookmark(new File("samples/demo/start.xml"));
        assertTrue(viewIn("Lesson") instanceof BookmarkView);
        assertTrue(viewIn("Map") instanceof IMapViewer);
        assertTrue(viewIn("Notes") instanceof TextView);
        assertTrue(viewIn("Sky") instanceof OnboardCamera);

        LinkFactory.getLink("qnet://Notes.load(star)").connect("");
        assertTrue(viewIn("Notes") instanceof OnboardCamera);

        LinkFactory.getLink("qnet://Notes.displayText(\"Hello\")").connect("");
        assertTrue(viewIn("Notes") instanceof TextView);

        LinkFactory.getLink("link://nested.xml").connect("");
        assertEquals(2, ((BookmarkView) viewIn("root")).getViewBrowsers().size());
    }
}
