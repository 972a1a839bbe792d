/*
 * Plays movies through the lesson player and checks what happens around them. The first test plays
 * the sample lesson's movie to its end and waits for its end link to swap the Notes view. The
 * second test drives a Screen through a file it cannot play and then a real movie. The third
 * checks that the default controller listener rewinds a processor at the movie's end. Players load
 * and play on their own threads, so each wait is a bounded sleep loop and the assertion after it
 * reports a timeout.
 */
package cinema;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.media.ControllerEvent;
import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.PrefetchCompleteEvent;
import javax.media.Processor;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import cinema.viewer.DefaultScreenControllerListener;
import cinema.viewer.Screen;

import educate.CreateViewer;
import imap.LinkFactory;
import views.View;
import views.ViewBrowser;

class MoviePlayerTest {

    /**
     * Finds the browser registered under this name among LinkFactory's connectable objects and
     * returns the view it shows now, so a second call reveals whether a link replaced it.
     */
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

        // Polls for up to 150 × 100 ms = 15 s until the Notes browser holds a different view
        // object; identity is compared, not type.
        for (int i = 0; i < 150 && viewIn("Notes") == notes; i++) Thread.sleep(100);
        assertNotSame(notes, viewIn("Notes"), "the end link replaces the notes");
        // A duration above 1.5 s shows the Movie browser really held a loaded player.
        assertTrue(movie.player.getDuration().getSeconds() > 1.5);
    }

    @Test
    void theScreenLoadsAgainAfterAFileItCannotPlayAndResetRewindsToTheStart(@TempDir Path dir) throws Exception {
        Screen screen = new Screen();
        JFrame frame = new JFrame();
        frame.add(screen);
        frame.setSize(400, 300);
        frame.setVisible(true);
        // A few bytes under an .avi name that the player cannot play, so loading it has to end in
        // an error.
        File bad = dir.resolve("bad.avi").toFile();
        Files.writeString(bad.toPath(), "RIFF1234AVI 999999");
        screen.loadB(bad.getPath());
        // The first loop waits up to 5 s for a player to appear; the next waits up to 5 s for the
        // error to remove it again.
        for (int i = 0; i < 100 && screen.getPlayer() == null; i++) Thread.sleep(50);
        for (int i = 0; i < 100 && screen.getPlayer() != null; i++) Thread.sleep(50); // its error drops it
        // destroy must cope with a Screen that holds no player.
        assertDoesNotThrow(screen::destroy);
        // Events arrive on the player's thread while this thread reads the list, so a
        // copy-on-write list is used.
        List<ControllerEvent> events = new CopyOnWriteArrayList<>();
        screen.addControllerListener(events::add); // added with no player: it joins the next one
        screen.loadB(new File("samples/demo/movie/sample.avi").getAbsolutePath());
        for (int i = 0; i < 100 && !screen.isReady(); i++) Thread.sleep(100);
        assertTrue(screen.isReady(), "the sample loads after the bad file's error");
        assertTrue(events.stream().anyMatch(e -> e instanceof PrefetchCompleteEvent));

        // Plays until the media time reaches 0.5 s or 5 s pass, so reset has a non-zero position
        // to rewind.
        screen.getPlayer().start();
        for (int i = 0; i < 50 && screen.getPlayer().getMediaTime().getSeconds() < 0.5; i++) Thread.sleep(100);
        screen.getPlayer().stop();
        screen.reset();
        assertEquals(0, screen.getPlayer().getMediaTime().getSeconds(), 0.1);
        frame.dispose();
    }

    @Test
    void theDefaultListenerRewindsTheMovieAtItsEnd() throws Exception {
        Processor player = Manager.createProcessor(new MediaLocator(new File("samples/demo/movie/sample.avi").toURI().toURL()));
        // Constructed only for its effect on the processor; no reference to it is kept.
        new DefaultScreenControllerListener(player);
        double duration = player.getDuration().getSeconds();
        player.start();
        // First waits until playback passes half the duration, then until the time falls back
        // below half. For a 4 s movie that means past 2 s and then back under 2 s, which happens
        // when the end rewinds it to 0.
        for (int i = 0; i < 100 && player.getMediaTime().getSeconds() < duration / 2; i++) Thread.sleep(100);
        for (int i = 0; i < 100 && player.getMediaTime().getSeconds() > duration / 2; i++) Thread.sleep(100);
        assertEquals(0, player.getMediaTime().getSeconds(), 0.1);
        player.close();
    }
}
