/*
 * Checks the engine simulator's controls with synthetic mouse events: a press on the throttle must
 * set the engine's rpm and start it, after which the crank angle grows with elapsed time until the
 * kill switch stops it. A mouse move over a control panel loaded from an image map file must
 * highlight the spot under the pointer.
 */
package ice;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;

import org.junit.jupiter.api.Test;

import dorlabex.Engine;
import dorlabex.Throttle;
import imap.ImageMap;
import simcontrol.IMapControlPanel;
import util.ApplicationContext;
import views.GeneralViewResourceDatabase;
import views.ReaderContext;

class EngineThrottleTest {

    /** The engine and throttle as the engine view builds them; a press on the throttle sets the rpm and starts the engine. */
    @Test
    void theCrankAngleAdvancesWithTheRpmOfTheThrottle() throws Exception {
        ApplicationContext.loadApplicationResources("maps/resources");
        DorlaBexWidget block = new DorlaBexWidget("Engine Simulator");
        Engine engine = EngineFactory.getEngine("Porsche", GeneralViewResourceDatabase.loadProperties("ice", "default.prop"), block);
        Throttle throttle = new Throttle(engine, 0, 150);
        throttle.setBounds(5, 10, 60, 150);

        // The press lands halfway down the 150-pixel-high throttle, and the next check bounds the
        // resulting rpm only loosely.
        throttle.dispatchEvent(new MouseEvent(throttle, MouseEvent.MOUSE_PRESSED, 0, 0, 30, 75, 1, false));
        double rpm = engine.getRPM();
        assertTrue(rpm > 30 && rpm < 120, "rpm " + rpm);
        assertEquals(rpm, throttle.getrpm());
        assertTrue(engine.isRunning());

        // Elapsed time is measured instead of assumed, because sleep may overshoot 1000 ms.
        long start = System.currentTimeMillis();
        Thread.sleep(1000);
        double seconds = (System.currentTimeMillis() - start) / 1000.0;
        // Revolutions per second times 2π radians; at 60 rpm for 1 s this gives 2π, about 6.28.
        double expected = rpm / 60 * 2 * Math.PI * seconds;
        // The 25% slack absorbs timer and scheduling jitter.
        assertEquals(expected, engine.getTheta(), expected * 0.25);

        throttle.killSwitch();
        assertFalse(engine.isRunning());
        assertEquals(0, engine.getRPM());
    }

    @Test
    void theMouseOverASpotOfTheControlPanelHighlightsIt() throws Exception {
        ImageMap map = new ImageMap();
        IMapControlPanel panel = new IMapControlPanel(new BufferedImage(330, 80, BufferedImage.TYPE_INT_RGB), map);
        try (FileInputStream in = new FileInputStream("samples/engine/engine.imap")) {
            map.read(in, new ReaderContext(panel));
        }
        panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_MOVED, 0, 0, 200, 30, 0, false)); // on "Engine angle"
        assertTrue(map.getSpot(1).isHighlighted());
    }
}
