/*
 * Tests the frame editor on a sketch bench. Frames added with a title, view link and bounds are
 * saved to a lesson file, cleared, loaded back, and compared as string lists in order. A save into
 * a folder that does not exist must raise an error dialog. The history stack must step back to an
 * earlier layout. Both tests point the application context at the samples/demo project before
 * building a bench.
 */
package selbeNex;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pdm.usr.PDMApplicationContext;
import zenvonix.XMGraph;

class FramesEditorTest {

    /**
     * Places a 120x90 frame at (x, 10) and adds it to the bench; the callers use x = 10, 140 and
     * 270, so neighbouring frames are 130 pixels apart and never overlap.
     */
    static XMGraph frame(SketchBench bench, String title, String view, int x) {
        XMGraph g = new XMGraph(x, 10);
        g.setBounds(x, 10, 120, 90);
        g.setTitle(title);
        g.setViewLink(view);
        bench.addGraph(g);
        return g;
    }

    /**
     * Turns each panel into "title=view@x,y,wxh", for example "Map=map@10,10,120x90", so two
     * layouts compare as plain lists. Every panel is cast to XMGraph, so a panel of any other type
     * throws ClassCastException.
     */
    static List<String> frames(SketchBench bench) {
        List<String> list = new ArrayList<>();
        for (Object o : bench.getPanels()) {
            XMGraph g = (XMGraph) o;
            list.add(g.getTitle() + "=" + g.getViewLink() + "@" + g.getXI() + "," + g.getYI() + "," + g.getWidth() + "x" + g.getHeight());
        }
        return list;
    }

    @Test
    void aLessonSavedByTheEditorLoadsBackToTheSameFramesAndViews(@TempDir Path dir) throws Exception {
        PDMApplicationContext.setCurrentUserProjectDB("samples/demo");
        SketchBench bench = new SketchBench();
        frame(bench, "Map", "map", 10);
        frame(bench, "Notes", "notes", 140);
        frame(bench, "Sky", "sky", 270);
        List<String> drawn = frames(bench);
        File lesson = dir.resolve("lesson.xml").toFile();

        // Saving runs on its own thread because a dialog it opens would block the test thread; the
        // loop below disposes any showing dialog every 100 ms, for at most about 10 seconds.
        Thread save = new Thread(() -> bench.saveBookmark(lesson));
        save.start();
        for (int i = 0; i < 100 && save.isAlive(); i++) { // the "deprecated" warning is modal
            Thread.sleep(100);
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing()) SwingUtilities.invokeLater(w::dispose);
        }
        save.join(5000);
        // The clear runs on the event thread, and invokeAndWait lets the emptiness check see its
        // result.
        SwingUtilities.invokeAndWait(bench::clearPanels_Undoable);
        assertTrue(bench.getPanels().isEmpty());

        bench.loadBookmark(lesson);
        // The panels can appear after loadBookmark returns, so the test polls for three of them
        // (up to about 10 s) and waits a further half second before comparing.
        for (int i = 0; i < 100 && bench.getPanels().size() < 3; i++) Thread.sleep(100);
        Thread.sleep(500);
        assertEquals(drawn, frames(bench));

        // The folder "gone" is never created, so the write fails; the loop looks for a showing
        // dialog whose first content component is a JOptionPane with that message.
        SwingUtilities.invokeLater(() -> bench.printLayout(dir.resolve("gone/layout.xml").toFile()));
        JOptionPane message = null; // a templet that cannot be written says so
        for (int i = 0; i < 100 && message == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane o
                        && o.getMessage().toString().startsWith("Could not save the layout"))
                    message = o;
        }
        assertNotNull(message);
        // Closes the found dialog so it does not outlive the test.
        SwingUtilities.getWindowAncestor(message).dispose();
    }

    @Test
    void theHistoryStackRestoresAnEarlierLayout() throws Exception {
        PDMApplicationContext.setCurrentUserProjectDB("samples/demo");
        SketchBench bench = new SketchBench();
        // The stack panel is built around the bench and its reference is not kept.
        new UserActionStackPanel(bench);
        frame(bench, "Map", "map", 10);
        bench.pushState("one frame");
        frame(bench, "Notes", "notes", 140);
        bench.pushState("two frames");

        // Stepping back from "two frames" should restore the "one frame" state, leaving only the
        // Map frame.
        PDMApplicationContext.getWorkBenchStateManager().activatePrevious();
        assertEquals(List.of("Map=map@10,10,120x90"), frames(bench));
    }
}
