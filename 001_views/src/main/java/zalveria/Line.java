/*
 * A fixed-capacity polyline that extends Grid, so it tracks its own minimum and maximum extents.
 * editPoint averages incoming y values in groups of n before storing one point; when the write
 * index reaches capacity, scale(0.5) merges neighbouring pairs into midpoints, the index halves
 * and n doubles, so the line covers a growing run of samples at half the resolution. paint draws
 * the label at the graph's left edge and the segments through the graph's X and Y. resetScale and
 * clear collapse the line to its last point.
 */
package zalveria;

import java.awt.Color;
import java.awt.Graphics;

public class Line extends Grid {

    public static int MAX_POINTS = 50;
    String label = "";
    int value = 0;
    public RealPoint[] points = new RealPoint[MAX_POINTS];
    int numPoints = 0;
    Color color = Color.cyan;
    /**
     * Samples averaged into each stored point; doubled on every compression.
     */
    double n = 1;
    /**
     * Slot that editPoint writes next.
     */
    int ipoint = 0;
    /**
     * Running sum of the samples; index counts them up to n.
     */
    double ysum = 0;
    double index = 0;

    public Line(String lbl, double x, double y) {
        this(lbl);
        setxmin(x);
        setxmax(x);
        setymin(y);
        setymax(y);
        // The first point is stored and counted, so a line made this way starts with one point.
        this.points[this.numPoints] = new RealPoint(x, y);
        fitPoint(points[this.numPoints]);
        this.numPoints++;
    }

    public Line(String lbl) {
        label = lbl;
        setxmin(0);
        setxmax(0);
        setymin(0);
        setymax(0);
    }

    public Line(String lbl, Color c) {
        this(lbl);
        color = c;
    }

    public Line(String lbl, Color c, double x, double y) {
        this(lbl, x, y);
        color = c;
    }

    public void paint(Graphics g, Graph r) {
        if (label.length() >= 1) {
            try {
                RealPoint cmin = points[0];
                // The label is placed at the graph's left edge, level with the first point.
                g.drawString("" + label, r.X(r.getxmin()), r.Y(cmin.y));
            } catch (ArrayIndexOutOfBoundsException e) {
                System.err.println("NO LINE");
                return;
            }
        }
        for (int i = 0; i < numPoints - 1; i++) {
            try {
                RealPoint p1 = points[i];
                RealPoint p2 = points[i + 1];
                g.setColor(color);
                g.drawLine(r.X(p1.x), r.Y(p1.y), r.X(p2.x), r.Y(p2.y));
            } catch (ArrayIndexOutOfBoundsException e) {
                System.err.println("NOT A LINE: ArrayIndexOutOfBoundsException thrown");
            }
        }
    }

    public void addPoint(RealPoint p) {
        points[numPoints++] = p;
        fitPoint(p);
    }

    public void addPoint(double x, double y) {
        // Stops once numPoints + 1 reaches MAX_POINTS, so this overload stores at most 49 points
        // with the default of 50.
        if (numPoints + 1 >= MAX_POINTS) return;
        points[numPoints] = new RealPoint(x, y);
        // The first point sets the extents directly, because the label-only constructor left them
        // at zero.
        if (numPoints == 0) {
            xmin = xmax = x;
            ymin = ymax = y;
        }
        else fitPoint(points[numPoints]);

        numPoints++;
    }

    public void editLastPoint(double x, double y) {
        editPoint(ipoint, x, y);
    }

    public RealPoint getLastPoint() {
        return points[ipoint > 0 ? ipoint - 1 : 0];
    }

    public void editPoint(int idx, double x, double y) {
        index++;

        // Example with n 2: the first call only adds y to ysum; the second adds y, stores ysum / 2
        // at idx, advances ipoint and clears the sum.
        if (index == n) {
            ysum += y;
            if (idx >= numPoints) addPoint(x, ysum / n);
            else {
                RealPoint p = points[idx];
                p.x = x;
                p.y = ysum / n;
            }
            ipoint++;
            ysum = 0.0;
            index = 0.0f;
        } else ysum += y;
        // Example: at ipoint 50, n becomes 2, adjacent points are merged and ipoint drops to 25.
        if (ipoint >= MAX_POINTS) {
            n *= 2;
            scale(0.5);
            ipoint /= 2;
        }
    }

    public void setColor(Color c) {
        color = c;
    }

    /**
     * Each pair (0,1), (2,3), ... becomes s times their sum, so 0.5 gives midpoints; an odd last
     * point is kept as is, and the new array has the old count's length. Example: 5 points become
     * 3, namely mid(0,1), mid(2,3) and point 4.
     */
    public void scale(double s) {
        RealPoint[] newPlist = new RealPoint[numPoints];

        int ipoint = 0;
        for (int i = 0; i < (numPoints / 2) + 1; i++) {
            if ((2 * i + 1) < numPoints) {
                RealPoint p1 = points[2 * i];
                RealPoint p2 = points[(2 * i) + 1];
                double ynew = s * (p1.y + p2.y);
                double xnew = s * (p1.x + p2.x);
                newPlist[i] = new RealPoint(xnew, ynew);
                ipoint++;
            } else if ((2 * i) < numPoints) {
                newPlist[i] = points[2 * i];
                ipoint++;
            }
        }
        this.numPoints = ipoint;
        points = newPlist;
    }

    public RealPoint resetScale() {
        // Needs at least one point: the last point moves to slot 0 and the averaging state
        // restarts.
        points[0] = points[numPoints - 1];
        n = 1;
        ipoint = 0;
        ysum = 0;
        index = 0;

        for (int i = 1; i < numPoints; i++) {
            points[i] = null;
        }
        numPoints = 1;
        // xmin is raised to the kept point's x only if that x is larger.
        if (points[0].x >= xmin) xmin = points[0].x;
        return points[0];
    }

    public void clear() {
        resetScale();
    }

    public int numPoints() {
        return numPoints;
    }

    public void fitPoint(RealPoint p) {
        // Because of the else branches, a point moves at most one bound on each axis.
        if (p.y > ymax) setymax(p.y);
        else if (p.y < ymin) setymin(p.y);

        if (p.x > xmax) setxmax(p.x);
        else if (p.x < xmin) setxmin(p.x);
    }
}
