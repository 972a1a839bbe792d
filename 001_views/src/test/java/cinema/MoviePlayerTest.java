package cinema;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import educate.CreateViewer;
import imap.LinkFactory;
import views.View;
import views.ViewBrowser;

class MoviePlayerTest {

    static View viewIn(String browser) {
        return ((ViewBrowser) LinkFactory.getConnectableObjects().getConnectableObjects(browser)).getView();
    }

    @Test
    void theSampleMoviePlaysToItsEndAndFiresTheEndLink() throws Exception {
        CreateViewer.buildGlobalResources("demo", "samples/demo");
        CreateViewer.handleArgument("samples/demo/cinema.xml");
        new CreateViewer().build(); // the player's window: the movie needs a container on screen
        CreatePlayer movie = (CreatePlayer) viewIn("Movie");
        View notes = viewIn("Notes");

        for (int i = 0; i < 150 && viewIn("Notes") == notes; i++) Thread.sleep(100);
        assertNotSame(notes, viewIn("Notes"), "the end link replaces the notes");
        assertTrue(movie.player.getDuration().getSeconds() > 1.5);
    }
}
