/*
 * Bar graph: each plotted value becomes a BarPoint in the inherited points list, coloured by its
 * position or by the given colour or label. Plotting and editing only grow the axis maxima and
 * then rescale. paint rescales, optionally fills the background and axis, fits and paints each bar
 * against the grid, and can show a title label. value finds the bar nearest a pixel x, and isPoint
 * hit-tests bars in order.
 */
package zalveria;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Enumeration;

public class LevelGraph extends Graph {
    public static Font FONT = new Font("Helvetica", Font.BOLD, 15);
    private Component component = null;
    private float displacement = 0;
    private GraphLabel graphLabel = null;
    /**
     * Passed to bars made by plot(x, y), plot(x, y, s) and value's placeholder; bars from plot(x,
     * y, c) keep their own default.
     */
    private int orientation = 0;
    /**
     * The title label is drawn in paint only when this flag is true.
     */
    private boolean LABEL = false;

    public LevelGraph(String title) {
        this(title, 1, 1);
    }

    public LevelGraph(Component component) {
        this("Untitled Level");
        setComponent(component);
    }

    public LevelGraph() {
        super(1, 1);
    }

    public void setOrienation(int orient) {
        orientation = orient;
    }

    public LevelGraph(String title, int width, int height) {
        super(title, width, height);
        displacement = .5f;
    }

    public void setTitle(String title) {
        // A new GraphLabel is built so paint can display the current title.
        graphLabel = new GraphLabel(title);
        super.setTitle(title);
    }

    public void setComponent(Component component) {
        this.component = component;
    }

    public Component getComponent() {
        return this.component;
    }

    public void editPoint(int index, double x, double y) {
        int iPT = index;
        if (iPT >= points.size()) plot(x, y);
        BarPoint p = (BarPoint) points.elementAt(iPT);
        // Only the bar's y is replaced; x is used only to extend the range through fitPoint.
        p.y = y;
        points.setElementAt(p, iPT);
        fitPoint(index, x, y);
    }

    public void plot(double x, double y) {
        // Colour comes from the bar's index, so the n-th bar always gets the same colour from
        // Graph.getColor.
        BarPoint p = new BarPoint(x, y, Graph.getColor(points.size()));
        p.setOrientation(orientation);
        points.addElement(p);
        if (points.size() == 0) {
            this.setxmax(x);
            this.setymax(y);
        } else fitPoint((points.size() - 1), x, y);
    }

    public void plot(double x, double y, String s) {
        BarPoint p = new BarPoint(x, y, s);
        p.setOrientation(orientation);
        points.addElement(p);
        if (points.size() == 0) {
            this.setxmax(x);
            this.setymax(y);
        } else fitPoint((points.size() - 1), x, y);
    }

    /**
     * Only the maxima grow, y on a strictly larger value and x on a larger or equal one; minima
     * are never changed and n is not used. Example: with ymax 10, y 12 sets ymax to 12 while y 5
     * leaves it.
     */
    public void fitPoint(int n, double x, double y) {
        double y_max = getymax();
        double x_max = getxmax();
        if (y > y_max) this.setymax(y);
        if (x >= x_max) this.setxmax(x);
        rescale();
    }

    /* 
     * @see zalveria.Graph#value(double)
     **/
    public double value(double x) {
        // Converts the pixel x to world x, then keeps the bar whose x is closest; ties keep the
        // earlier bar, and an empty list returns the placeholder's y. Example: bars at x 1, 2, 3
        // and a world x of 2.4 pick the bar at 2.
        int x1 = (int) x;
        BarPoint bchoice = new BarPoint(0, 0);
        bchoice.setOrientation(orientation);
        double xc = Xwc(x1);
        BarPoint bartest;
        for (int i = 0; i < points.size(); i++) {
            bartest = (BarPoint) points.elementAt(i);
            if (i == 0) bchoice = bartest;
            else if (Math.abs(bartest.x - xc) < Math.abs(bchoice.x - xc))
                bchoice = bartest;
        }
        return bchoice.y;
    }

    /* 
     * @see zalveria.Graph#isPoint(double, double)
     **/

    public int isPoint(double x, double y) {
        for (int i = 0; i < points.size(); i++) {
            // The first bar whose hit test succeeds wins, so overlapping bars resolve to the lower
            // index.
            if (((BarPoint) points.elementAt(i)).isPoint(x, y, this.getGrid())) return i;
        }
        return -1;
    }

    public void paint(Graphics g) {
        // Rescaling first lets the axis and bars use the current extent.
        this.rescale();
        g.setColor(getBackgroundColor());
        int originx = getXI();
        int originy = getYI();
        int w = getWidth();
        int h = getHeight();
        double xm = getxmax();
        double ym = getymax();
        Grid grid = this.getGrid();
        if (PAINTBACKGROUND) {
            g.fillRect(originx, originy, w, h);
            g.setColor(getAxisColor());
            this.drawAxis(g);
            g.drawRect(originx, originy, w, h);
        }
        Enumeration pts = points.elements();

        Enumeration e = points.elements();
        BarPoint p;
        while (e.hasMoreElements()) {
            p = (BarPoint) e.nextElement();
            // Fitting each bar while painting also pads xmax so the rightmost bar's width stays
            // inside the plot.
            this.fitPoint(p);
            p.paint(g, grid);
        }
        g.setColor(Color.yellow);
        g.setFont(FONT);
        if (graphLabel != null && LABEL) graphLabel.display(g, size());

    }

    public void fitPoint(RealPoint p) {
        double y_max = getymax();
        double x_max = getxmax();
        if (p.y > y_max) this.setymax(p.y);
        // Example: a bar at x 5 with xmax 5 raises xmax to 5 plus the world width of one bar's
        // pixel width.
        if (p.x >= x_max) this.setxmax(p.x + worldWidth(BarPoint.barpixelwidth));
        rescale();
    }

    public String toString() {
        return "Bar graph";
    }

    /* 
     * @see zalveria.Graph#plot(double, double, java.lang.String,
     *      java.awt.Color)
     **/
    public void plot(double x, double y, String label, Color c) {
    }

    /* 
     * @see zalveria.Graph#plot(double, double, java.awt.Color)
     **/
    public void plot(double x, double y, Color c) {
        BarPoint p = new BarPoint(x, y, c);
        points.addElement(p);
        if (points.size() == 0) {
            this.setxmax(x + displacement);
            this.setymax(y);
        } else fitPoint((points.size() - 1), x, y);
    }
}
