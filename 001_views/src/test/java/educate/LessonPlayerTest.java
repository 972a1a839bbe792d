package educate;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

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

        // load(star) replaces the Notes view with the view named star, an OnboardCamera.
        LinkFactory.getLink("qnet://Notes.load(star)").connect("");
        assertTrue(viewIn("Notes") instanceof OnboardCamera);

        // displayText switches the browser back to a text view, whatever it held before.
        LinkFactory.getLink("qnet://Notes.displayText(\"Hello\")").connect("");
        assertTrue(viewIn("Notes") instanceof TextView);
        // The quoted text holds a dot, so splitting target from method must not cut at that dot.
        LinkFactory.getLink("qnet://Sky.displayText(\"Stars. Look up\")").connect(""); // a dot in the text
        assertTrue(viewIn("Sky") instanceof TextView);

        LinkFactory.getLink("link://nested.xml").connect("");
        // After the link, the browser named root shows the nested bookmark, which has two
        // browsers.
        assertEquals(2, ((BookmarkView) viewIn("root")).getViewBrowsers().size());
    }

    @Test
    void aNestedLessonAndALinkedLessonKeepTheTargetsAroundThem(@TempDir File dir) throws Exception {
        CreateViewer.buildGlobalResources("demo", "samples/demo");
        // Registered directly rather than by a lesson, so loading another lesson must leave it in
        // place.
        LinkFactory.addConnectableObject("vlab", "the lab"); // made at start from Connectables.prop
        File lesson = new File(dir, "after.xml");
        java.nio.file.Files.writeString(lesson.toPath(), "<bookmark width=\"800\" height=\"540\" name=\"after\">"
                + "<frame x=\"10\" y=\"10\" w=\"380\" h=\"260\" title=\"Map\" view=\"map\"/>"
                + "<frame x=\"400\" y=\"10\" w=\"390\" h=\"260\" title=\"Notes\" view=\"notes\"/>"
                + "<frame x=\"10\" y=\"300\" w=\"380\" h=\"230\" title=\"Lesson\" view=\"nested.xml\"/></bookmark>");
        new CreateViewer().loadBookmark(lesson);
        assertTrue(viewIn("Notes") instanceof TextView);
        // Inside is a browser from the nested bookmark shown in the Lesson frame.
        assertTrue(viewIn("Inside") instanceof TextView);

        LinkFactory.getLink("link://nested.xml").connect("");
        // Map belonged to the replaced lesson, so it is no longer registered.
        assertNull(LinkFactory.getConnectableObjects().getConnectableObjects("Map"));
        assertEquals("the lab", LinkFactory.getConnectableObjects().getConnectableObjects("vlab"));
    }
}
