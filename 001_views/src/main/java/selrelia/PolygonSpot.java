/*
 * A free-form polygon hot spot built one vertex at a time. initSpot starts it and each update
 * appends a vertex and widens the bounding box. The box is used as a quick rejection in isHot
 * before a crossing-number test over the vertex list, and move shifts vertices and box together.
 * getCoordString and readCoords write and read the same "(x0, y0, x1, y1, ...)" form, so an
 * outline can be saved and rebuilt.
 */
package selrelia;

import imap.SelreLia;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.util.StringTokenizer;

public class PolygonSpot extends SelreLia
{
    static final int MAXVERTS = 100;
    /**
     * Vertex storage, row i = {x, y}. Only the first numverts rows are vertices; ensureRoom
     * doubles the array when it fills.
     */
    int pgon [][] = new int[MAXVERTS][2];
    int numverts = 0;
    int currentpt;
    /**
     * Bounding-box size, recomputed only by update.
     */
    int height;
    int width;

    /**
     * Bounding box of the vertices, inclusive. isHot rejects any point outside it.
     */
    protected int xmax = 0;
    protected int ymax = 0;
    protected int xmin = 0;
    protected int ymin = 0;

    static final BasicStroke stroke = new BasicStroke(2.0f);

    Color lineColor = Color.lightGray;

    public PolygonSpot() {
        super();
    }


    public int[][] getVerts() {
        return pgon;
    }

    public int getNumVerts() {
        return numverts;
    }

    /**
     * Resets the box to the single point and appends it as a vertex at numverts, so it is meant
     * for an empty polygon.
     */
    public void initSpot(int x, int y) {
        currentpt = 0;
        xmax = x;
        xmin = x;
        ymax = y;
        ymin = y;
        pgon[numverts][0] = x;
        pgon[numverts++][1] = y;
    }

    /**
     * Translates every vertex so vertex 0 lands on (x, y). For example, vertex 0 at (5,5) and
     * move(10,0) give xc=-5 and yc=5, so each x grows by 5 and each y shrinks by 5.
     */
    public void move(int x, int y) {
        int xc = pgon[0][0] - x;
        int yc = pgon[0][1] - y;
        for (int i=0; i<numverts; i++) {
            pgon [i][0] -= xc;
            pgon [i][1] -= yc;
        }
        xmin -= xc; xmax -= xc; // the bounding box isHot checks first moves along
        ymin -= yc; ymax -= yc;
    }

    public void update(int x, int y)  {
        // The box grows on only one side per axis. A value that already lies inside leaves it
        // unchanged. For example, a box from x 0..10 updated with x=15 gets xmax 15 and width 15.
        if (xmax <= x) {
            xmax = x;
        }
        else if (x <= xmin) {
            xmin = x;
        }
        if (ymax <= y) {
            ymax = y;
        }
        else if (ymin >= y) {
            ymin = y;
        }
        width = Math.abs(xmax-xmin);
        height = Math.abs(ymax-ymin);
        ensureRoom();
        pgon[numverts][0] = x;
        pgon[numverts++][1] = y;
    }

    private void ensureRoom() {
        if (numverts >= pgon.length) {
            int[][] grown = new int[pgon.length * 2][2];
            // Copies the row references into the larger outer array.
            System.arraycopy(pgon, 0, grown, 0, pgon.length);
            pgon = grown;
        }
    }

    // Crossing-number test: counts the polygon edges crossed by a ray
    // starting at (x, y); an odd count means the point is inside.
    public boolean isHot(int x, int y) {
        // Needs at least one vertex. For a square (0,0),(10,0),(10,10),(0,10) and the point (5,5),
        // the closing edge lies left of x, and only the edge (10,0)-(10,10) both straddles y=5 and
        // lies at or right of x. That gives one crossing, so the point is inside.
        if(x > xmax || x < xmin || y > ymax || y < ymin) {
            return false;
        }
        int crossings = 0;
        boolean xs;
        double vyi;
        vyi=pgon[numverts-1][1];
        // The closing edge from the last vertex back to vertex 0 counts only when its ends lie on
        // opposite sides of y.
        if ((vyi >= y)==(pgon[0][1] >= y)) {
            // do nothing
        } else {
            if ((xs = pgon[numverts-1][0] >= x)==(pgon[0][0] >= x)) {
                if(xs) {
                    crossings++;
                }
            } else {
                if(pgon[numverts-1][0] -
                   ((vyi-y))*(pgon[0][0]-pgon[numverts-1][0])/
                   (pgon[0][1]-vyi) >= x) {
                    crossings++;
                }
            }
        }
        // the edges from vertex 0 on start at vertex 0's side; crossings are found in double
        vyi=pgon[0][1];
        for (int i=1; i<numverts; i++) {
            if ((vyi >= y)) {
                // Skips runs of vertices on the same side of y, so only edges that straddle the
                // horizontal line through y are tested.
                for (; i<numverts && pgon[i][1] >= y; i++) {
                }
                if (i>=numverts) {
                    break;
                }
                // Both ends at or right of x always cross the ray, both left never do. Otherwise
                // the x where the edge meets y is interpolated and compared with x.
                if ((xs = pgon[i-1][0] >= x)==(pgon[i][0] >= x)) {
                    if (xs) {
                        crossings++;
                    }
                } else {
                    if (pgon[i-1][0] -
                        ((pgon[i-1][1]-y))*
                        (double)(pgon[i][0]-pgon[i-1][0])/
                        (pgon[i][1]-pgon[i-1][1]) >= x) {
                        crossings++;
                    }
                }
            } else {
                for (; i<numverts && pgon[i][1] < y; i++) {
                }
                if (i>=numverts) {
                    break;
                }
                if ((xs = pgon[i-1][0] >= x)==(pgon[i][0] >= x)) {
                    if (xs) {
                        crossings++;
                    }
                } else{
                    if(pgon[i-1][0] -
                       ((pgon[i-1][1]-y))*(double)(pgon[i][0]-
                        pgon[i-1][0])/(pgon[i][1]-pgon[i-1][1])
                       >= x) {
                        crossings++;
                    }
                }
            }
            vyi=pgon[i][1];
        }
        return ((crossings&1)>0);
    }

    /**
     * Writes a (-1, -1) marker after the last vertex without counting it in numverts.
     */
    public void close() {
        ensureRoom();
        pgon[numverts][0] = -1;
        pgon[numverts][1] = -1;
    }

    public Point getInitialPoint() {
        if (numverts <= 0) {
            return null;
        }
        return new Point(pgon[0][0], pgon[0][1]);
    }

    /**
     * Computed from the vertices rather than the width and height fields. An empty polygon reports
     * 1x1.
     */
    public Dimension getDimension() {
        if (numverts <= 0) {
            return new Dimension(1,1);
        } else {
            int vxmin = pgon[0][0];
            int vxmax = pgon[0][0];
            int vymin = pgon[0][1];
            int vymax = pgon[0][1];
            for (int i=0; i<numverts; i++) {
                if (pgon[i][0] < vxmin) {
                    vxmin = pgon[i][0];
                }
                if (pgon[i][0] > vxmax) {
                    vxmax = pgon[i][0];
                }
                if (pgon[i][1] < vymin) {
                    vymin = pgon[i][1];
                }
                if (pgon[i][1] > vymax) {
                    vymax = pgon[i][1];
                }
            }
            return new Dimension(Math.abs(vxmax - vxmin),
                                 Math.abs(vymax - vymin));
        }
    }

    /**
     * Draws an open polyline, so the edge from the last vertex back to the first is not drawn. The
     * caller's Graphics must be a Graphics2D, and it keeps the stroke, colour and antialiasing set
     * here.
     */
    public void paint(Graphics g) {
        // This is what the image map will need to draw the outline of the
        // shape of the link
        if (numverts <= 1) {
            return;
        }
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                            RenderingHints.VALUE_ANTIALIAS_ON);
        Color lineColor = this.lineColor;
        g2.setStroke(stroke);
        g2.setPaint(lineColor);
        for (int current = 1; current < numverts; current++) {
            g.drawLine(pgon[current-1][0], pgon[current-1][1],
                       pgon[current][0], pgon[current][1]);
        }
    }

    /**
     * Blue edges with small yellow and orange marks at each end, drawn on plain Graphics.
     */
    public void paintWide(Graphics g) {
        // This is what the image map will need to draw the outline of the
        // shape of the link
        if (numverts <= 1) {
            return;
        }
        for (int current = 1; current < numverts; current++) {
            g.setColor(Color.blue);
            g.drawLine(pgon[current-1][0], pgon[current-1][1], pgon[current][0], pgon[current][1]);
            g.setColor(Color.yellow);
            g.fillOval(pgon[current-1][0], pgon[current-1][1], 4, 2);
            g.setColor(Color.orange);
            g.fillOval(pgon[current][0], pgon[current][1], 2, 4);
        }
    }

    public void setDimension(int width, int height) {
        // Can't arbitrarily set the dimension height.  It is created and updated
        // by updating the physical location of the drawn object.
    }

    public String getType() {
        return "POLYGON";
    }

    /**
     * For example, vertices (1,2) and (3,4) give "(1, 2, 3, 4)", the form readCoords expects.
     */
    public String getCoordString() {
        String line = "(";
        for (int i = 0; i < numverts; i++) {
            if (i != 0) {
                line += ", ";
            }
            line += pgon[i][0]+ ", "+pgon[i][1];
        }
        line += ")";
        return line;
    }

    /**
     * Reads x, y pairs from between the first '(' and the first ')'. The first pair starts the
     * polygon when it is empty, and later pairs are appended. An unparsable number or an odd
     * trailing token ends reading quietly.
     */
    public void readCoords(String l) {
        String line = l.substring(l.indexOf("(")+1, l.indexOf(")"));
        StringTokenizer s = new StringTokenizer(line,",");
        while(s.hasMoreTokens()) {
            try {
                int x = new Integer(s.nextToken().trim()).intValue();
                int y = new Integer(s.nextToken().trim()).intValue();
                if (numverts == 0) {
                    initSpot(x,y);
                } else {
                    update(x, y);
                }
            } catch (Exception e) {
                break;
            }
        }
    }

}
