/*
 * Tests the equation field of a time-simulation track that spans 10 to 20. Selecting the track and
 * drawing it once puts a text field on the bench panel. Text typed there is plotted over the
 * track's span, and a malformed expression turns the field red and leaves every plotted y as NaN.
 * The plot is read through private fields by reflection.
 */
package selneLio;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import dmodel.GeneralSimulation;
import zalveria.MultiLIG;
import zalveria.RealPoint;

class TimeSimGraphTest {

    JPanel bench = new JPanel();
    /**
     * The simulation bounds 10 and 20 give the time span that the plotted x values are checked
     * against.
     */
    TimeSimGraph track = new TimeSimGraph(new GeneralSimulation("Piston", 10, 20));

    /**
     * The track is selected before drawing into a 300x300 offscreen image on the event thread; the
     * field is taken as component 0, so the bench panel must start empty.
     */
    JTextField select() throws Exception {
        track.setSelected(true);
        SwingUtilities.invokeAndWait(() -> track.drawEquation(0, 0,
                new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB).createGraphics(), bench));
        return (JTextField) bench.getComponent(0);
    }

    MultiLIG plot() throws Exception {
        Field f = TimeSimGraph.class.getDeclaredField("mlinegraph");
        f.setAccessible(true);
        return (MultiLIG) f.get(track);
    }

    @Test
    void theEquationIsPlottedOverTheTracksTimeSpan() throws Exception {
        JTextField equation = select();
        SwingUtilities.invokeAndWait(() -> equation.setText("sin(t)"));
        // The plot is not read at once after the text changes; the wait gives it time to refresh.
        Thread.sleep(1500);
        RealPoint[] points = plot().getLine(0).points;
        int n = plot().getLine(0).numPoints();
        assertTrue(n > 3);
        // The first sample must fall within 0.2 of the span's start of 10.
        assertTrue(points[0].x >= 10 && points[0].x < 10.2, "starts at the track's start: " + points[0].x);
        for (int i = 0; i < n; i++) {
            assertTrue(points[i].x >= 10 && points[i].x <= 20);
            // Each y must equal sin(x) to within 1e-9; for example, x = 10 gives about -0.544.
            assertEquals(Math.sin(points[i].x), points[i].y, 1e-9);
        }
    }

    @Test
    void aWrongExpressionIsReportedAndNotDrawn() throws Exception {
        JTextField equation = select();
        SwingUtilities.invokeAndWait(() -> equation.setText("sin(t)"));
        Thread.sleep(500);
        SwingUtilities.invokeAndWait(() -> equation.setText("sin(t"));
        Thread.sleep(500);
        assertEquals(Color.red, equation.getBackground());
        MultiLIG plot = plot();
        // The line count is read through MultiLineGraph, the class that declares lineNumber.
        Field lines = zalveria.MultiLineGraph.class.getDeclaredField("lineNumber");
        lines.setAccessible(true);
        for (int i = 0; i < lines.getInt(plot); i++)
            for (int p = 0; p < plot.getLine(i).numPoints(); p++)
                assertTrue(Double.isNaN(plot.getLine(i).points[p].y), "nothing plotted for a wrong expression");
    }
}
