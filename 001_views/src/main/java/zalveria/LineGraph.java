/*
 * Graph whose points list holds Line objects instead of single points: each plot call starts a new
 * Line labelled with its y value, and editPoint feeds later samples into an existing line through
 * Line's averaging. fitPoint widens the world range, doubling xmax whenever x reaches it. paint
 * draws the backdrop when a parent component exists, rescales, then draws every line and optional
 * range labels.
 */
package zalveria;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

public class LineGraph extends BackDropGraph {
    double n = 1;
    double yAccumulate;
    int iAccumulate = 0;
    int ipoint = 0;
    private boolean LABEL_LINE = false;

    public LineGraph(String title) {
        super(title, 1, 1);
    }

    public LineGraph(Component component) {
        super(component, "Line Graph");
    }

    public LineGraph(Component component, String title) {
        super(component, title);
    }

    public void paint(Graphics g) {
        // The backdrop is painted only when a parent component is set.
        if (this.getParentComponent() != null) super.paint(g);
        this.setSize(this.size());
        this.rescale();
        // Pixel corners of the world range, used by the optional range labels.
        int originx = this.X(getxmax());
        int originy = this.Y(getymax());
        int startx = this.X(getxmin());
        int starty = this.Y(getymin());
        int width = Math.abs(originx - startx);
        int height = Math.abs(starty - originy);

        g.setColor(Color.green);
        for (int i = 0; i < points.size(); i++) {
            ((Line) points.elementAt(i)).paint(g, (Graph) this);
        }
        g.setColor(Color.blue);
        if (LABEL_LINE) {
            g.drawString("" + (float) getxmax(), X(getxmax()), Y(getymin()));
            g.drawString("" + (float) getymin(), startx, starty);
            g.drawString("" + (float) getymax(), startx, originy);
        }
    }

    public void editPoint(int idx, double x, double y) {
        if (idx < 0) return;
        // An index past the end starts a new line at position size(), not at idx.
        if (idx >= points.size()) plot(x, y);
        else {
            fitPoint(x, y);
            ((Line) points.elementAt(idx)).editLastPoint(x, y);
        }
    }

    public double value(double x) {
        // x is taken as a line index, and the y of that line's latest point is returned; out of
        // range gives 0.
        if (x < points.size() && x >= 0) return ((Line) points.elementAt((int) x)).getLastPoint().y;
        return 0;
    }

    public void fitPoint(double x, double y) {
        if (y >= getymax()) setymax(y);
        else if (y < getymin()) setymin(y);
        // Example: with xmax 10, x 10 sets xmax to 20, leaving headroom so later x values up to 20
        // do not move the x range.
        if (x >= getxmax()) setxmax(2 * x);
        else if (x < getxmin()) setxmin(x);
        rescale();
    }

    public void plot(double x, double y, String label) {
        plot(x, y);
    }

    public void plot(double x, double y, String label, Color c) {
        plot(x, y, label);
    }

    public double getYValue(double x) {
        return x;
    }

    public int isPoint(double x, double y) {
        return -1;
    }

    public void plot(double x, double y) {
        this.fitPoint(x, y);
        // Each new line is labelled with its starting y.
        points.addElement(new Line("" + y, x, y));
    }

    public void plot(double x, double y, Color c) {
        this.fitPoint(x, y);
        Line line = new Line("" + y, x, y);
        line.setColor(c);
        points.addElement(line);
    }

    public void scale(double s) {
        // Delegates to every line, so all lines merge pairs the same way.
        for (int i = 0; i < points.size(); i++) {
            ((Line) points.elementAt(i)).scale(s);
        }
    }

}
