package zalveria;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class BarGraphTest {

    @Test
    void aBarThatGrowsPastTheTopRaisesTheScaleSoItStaysInsideThePlot() {
        BarGraph graph = new BarGraph("bars");
        graph.getGrid().setBounds(0, 0, 200, 150);
        graph.plot(0.0, 10.0);
        graph.editPoint(0, 0.0, 500.0);
        assertEquals(500.0, graph.getymax());

        graph.editPoint(0, 0.0, 20.0); // a lower bar keeps the scale
        assertEquals(500.0, graph.getymax());
    }
}
