/*
 * Tests BarGraph scaling. A bar taller than the current top raises ymax to its value, and a lower
 * bar afterwards keeps that scale. After painting, a bar at the right edge widens xmax by its
 * width.
 */
package zalveria;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class BarGraphTest {

    @Test
    void aBarThatGrowsPastTheTopRaisesTheScaleSoItStaysInsideThePlot() {
        BarGraph graph = new BarGraph("bars");
        graph.getGrid().setBounds(0, 0, 200, 150);
        // editPoint(0, …) changes the first plotted bar, so it is created here first.
        graph.plot(0.0, 10.0);
        graph.editPoint(0, 0.0, 500.0);
        assertEquals(500.0, graph.getymax());

        graph.editPoint(0, 0.0, 20.0); // a lower bar keeps the scale
        assertEquals(500.0, graph.getymax());
    }

    @Test
    void aBarAtTheRightEdgeWidensTheScaleByItsWidthInPixels() {
        BarGraph graph = new BarGraph("bars");
        graph.getGrid().setBounds(0, 0, 200, 150);
        graph.plot(0.0, 1.0);
        graph.plot(2.0, 1.0);
        graph.paint(new BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB).getGraphics());
        assertEquals(2.2, graph.getxmax(), 0.1); // 15 pixels of a 150 pixel plot of 0..2
    }
}
