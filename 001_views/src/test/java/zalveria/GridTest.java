/*
 * Tests that Grid maps world coordinates into its bounds less an inset of 25, with y growing
 * upwards, and back again. It also checks the mapping after the world is resized and after the
 * grid is placed away from the origin.
 */
package zalveria;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class GridTest {

    @Test
    void mapsTheWorldIntoTheInsetBoxAndBack() {
        Grid grid = new Grid(0.0, 0.0, 10.0, 5.0);
        grid.setBounds(0, 0, 220, 120); // inset 25: a 170 x 70 box
        // 170 pixels over 10 units gives 17 per unit, so X(10) = 25 + 170 = 195 and screenWidth(2)
        // = 34.
        assertEquals(25, grid.X(0));
        assertEquals(195, grid.X(10));
        // 70 pixels over 5 units gives 14 per unit, so Y(0) = 25 + 70 = 95.
        assertEquals(95, grid.Y(0)); // y grows upwards
        assertEquals(25, grid.Y(5));
        assertEquals(3.0, grid.Xwc(grid.X(3)), 1e-9);
        assertEquals(2.0, grid.Ywc(grid.Y(2)), 1e-9);
        assertEquals(34, grid.screenWidth(2));

        grid.resizeWorld(-10, 0, 10, 5);
        grid.rescale();
        // A world of -10..10 gives 8.5 pixels per unit, so X(0) = 25 + 85 = 110.
        assertEquals(110, grid.X(0));
        assertEquals(-4.0, grid.Xwc(grid.X(-4)), 1e-9);

        grid.resizeWorld(0, 1, 10, 6);
        grid.setBounds(30, 40, 220, 120); // placed off the corner, as a composite graph places its cells
        // Even with the bounds offset to (30,40), the round trip between screen and world must
        // still be exact.
        assertEquals(3.0, grid.Xwc(grid.X(3)), 1e-9);
        assertEquals(2.0, grid.Ywc(grid.Y(2)), 1e-9);
    }
}
