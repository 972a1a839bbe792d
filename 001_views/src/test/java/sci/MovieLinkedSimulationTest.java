/*
 * Tests how movie frames drive a simulation. A codec maps each buffer's timestamp to a frame index
 * and records the graph's plot value as the point at that index. The recorded curve is saved to
 * XML and loaded back through a file chooser. A save into a missing folder must show a message.
 * Dialogs are found by polling the open windows, while this thread and the event thread share the
 * work.
 */
package sci;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Window;
import java.awt.geom.Point2D;
import java.io.File;
import java.nio.file.Path;

import javax.media.Buffer;
import javax.media.Time;
import javax.media.control.FramePositioningControl;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import galvodor.Graph2D;
import galvodor.xjs.JaxGalvodor;
import tsim.SimPostAccessCodec;
import tsim.build.PressureIndexSimulation;
import tsim.view.TSimGraphView;

class MovieLinkedSimulationTest {

    /** Ten frames a second. */
    static FramePositioningControl tenPerSecond = new FramePositioningControl() {
        public int mapTimeToFrame(Time t) { return (int) (t.getNanoseconds() / 100_000_000L); }
        public Time mapFrameToTime(int frame) { return new Time(frame * 100_000_000L); }
        public int seek(int frame) { return frame; }
        public int skip(int frames) { return frames; }
        public Component getControlComponent() { return null; }
    };

    /**
     * Polls up to 100 × 100 ms = 10 s for a showing dialog whose content pane directly holds a
     * component of the type. Nested components are not searched.
     */
    static <T> T shown(Class<T> type) throws Exception {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing())
                    for (Component c : ((JDialog) w).getContentPane().getComponents())
                        if (type.isInstance(c)) return type.cast(c);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    void movieFramesDriveTheSimulationAndTheRecordedCurveRoundTrips(@TempDir Path dir) throws Exception {
        PressureIndexSimulation simulation = new PressureIndexSimulation();
        TSimGraphView view = new TSimGraphView();
        simulation.setAndInitializeIndexEditor(view);
        SimCinema cinema = new SimCinema();
        // The cinema draws into the view's graph container and supplies the graph written to
        // below.
        cinema.setGraph2DContainer(view.getGraph2DContainer());
        Graph2D graph = cinema.getGrid();
        SimPostAccessCodec codec = new SimPostAccessCodec(simulation);
        codec.setFramePositionControl(tenPerSecond);

        for (int frame = 0; frame < 10; frame++) {
            graph.setPlotValue(frame * 5); // the slider's value
            Buffer in = new Buffer();
            // Each timestamp is frame × 0.1 s, so the codec's frame index equals the loop counter.
            in.setTimeStamp(frame * 100_000_000L);
            codec.process(in, new Buffer());
        }
        // The cursor stops at the last frame processed, 9.
        assertEquals(9.0, graph.getCursorIndexX());
        for (int frame = 0; frame < 10; frame++)
            assertEquals(new Point2D.Double(frame, frame * 5), graph.getPoints()[frame]);

        File file = dir.resolve("curve.xml").toFile();
        JaxGalvodor.SaveCinema(cinema, file.getPath(), "curve");
        SimCinema loaded = new SimCinema();
        loaded.setGraph2DContainer(new TSimGraphView().getGraph2DContainer());
        // LoadCinema opens a modal file chooser, so it runs later on the event thread while this
        // thread finds the chooser.
        SwingUtilities.invokeLater(() -> JaxGalvodor.LoadCinema(loaded, dir.toString(), new JPanel()));
        JFileChooser chooser = shown(JFileChooser.class);
        SwingUtilities.invokeAndWait(() -> { chooser.setSelectedFile(file); chooser.approveSelection(); });
        // Waits for the events queued by the approval, so loading is done before the points are
        // read.
        SwingUtilities.invokeAndWait(() -> { });
        for (int frame = 0; frame < 10; frame++)
            assertEquals(new Point2D.Double(frame, frame * 5), loaded.getGrid().getPoints()[frame]);

        // The folder gone does not exist, so this save fails and shows a JOptionPane.
        SwingUtilities.invokeLater(() -> JaxGalvodor.SaveCinema(cinema, dir.resolve("gone/curve.xml").toString(), "curve"));
        SwingUtilities.getWindowAncestor(shown(JOptionPane.class)).dispose(); // a save that fails says so
    }
}
