package velroRel.idealgas.msu;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ParticleBoxTest {

    /** idealGas's default gas (50 particles, weight 20, speed 100) in a 250 x 450 box, stepped as its animation does. */
    @Test
    void particlesStayInTheBoxAndThePistonSettles() {
        particle2D gas = new particle2D(50, 20, 175, 425, 0, 450, 100.0);
        double low = Double.MAX_VALUE, high = -Double.MAX_VALUE;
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
}
