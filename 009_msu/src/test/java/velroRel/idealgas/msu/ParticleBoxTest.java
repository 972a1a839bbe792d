/*
 * Checks the ideal-gas simulation both as raw state and as a panel on screen. The first test runs
 * 600 steps of 0.05 (30 s). Its state vector is read in groups of four: index 2 is the piston
 * height, and from index 4 each particle has x at i and y at i + 2.
 */
package velroRel.idealgas.msu;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Container;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class ParticleBoxTest {

    /** idealGas's default gas (50 particles, weight 20, speed 100) in a 250 x 450 box, stepped as its animation does. */
    @Test
    void particlesStayInTheBoxAndThePistonSettles() {
        particle2D gas = new particle2D(50, 20, 175, 425, 0, 450, 100.0);
        double low = Double.MAX_VALUE, high = -Double.MAX_VALUE;
        // The piston's range is recorded only over the last 100 steps (25 s to 30 s), where it
        // must span less than 45 px.
        for (int step = 0; step < 600; step++) {
            gas.advanced(0.05);
            assertTrue(gas.y[2] > 0 && gas.y[2] < gas.ymax, "piston at " + gas.y[2]);
            for (int i = 4; i < gas.nP4; i += 4) {
                assertTrue(gas.y[i] >= gas.xmin && gas.y[i] <= gas.xmax, "x of particle " + i / 4);
                assertTrue(gas.y[i + 2] >= 0 && gas.y[i + 2] <= gas.ymax, "y of particle " + i / 4);
            }
            if (step >= 500) {
                low = Math.min(low, gas.y[2]);
                high = Math.max(high, gas.y[2]);
            }
        }
        assertTrue(high - low < 45, "the piston still swings over " + (high - low) + " px after 25 s");
    }

    /** The panel as idealGas.main shows it: the walls dragged out widen the 250 px box, and the pressure field follows. */
    @Test
    void draggingTheWallsOutLowersThePressureShown() {
        idealGas gas = new idealGas();
        JFrame frame = new JFrame();
        frame.getContentPane().add(gas);
        frame.setSize(600, 500);
        frame.setVisible(true);
        try {
            gas.init();
            drag(gas, gas.x2, gas.x2 + 25);
            // Each 25 px drag adds 50 px to the width, as the expected values show. Pressure times
            // width stays constant, so 20 at 250 px becomes 20·250/300 ≈ 16.67 and then 20·250/350
            // ≈ 14.29.
            assertEquals(20 * 250 / 300.0, pressure(gas), 1e-9);
            drag(gas, gas.x1, gas.x1 - 25);
            assertEquals(20 * 250 / 350.0, pressure(gas), 1e-9);
        } finally {
            gas.stop();
            frame.dispose();
        }
    }

    /** the field after the "Pressure" label in the panel's first row */
    static double pressure(idealGas gas) {
        // This depends on the layout: the row is the first child of the panel's first component,
        // and the field is its fourth component.
        Container row = (Container) ((Container) gas.getComponent(0)).getComponent(0);
        return Double.parseDouble(((JTextField) row.getComponent(3)).getText());
    }

    static void drag(idealGas gas, int from, int to) {
        // A press and then a drag are sent, both at height 100, with no release in between.
        gas.dispatchEvent(new MouseEvent(gas, MouseEvent.MOUSE_PRESSED, 0, 0, from, 100, 1, false));
        gas.dispatchEvent(new MouseEvent(gas, MouseEvent.MOUSE_DRAGGED, 0, 0, to, 100, 1, false));
    }
}
