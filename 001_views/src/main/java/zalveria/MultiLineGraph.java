/*
 * Holds up to three Line objects in a fixed array filled in order, with lineNumber counting the
 * used slots. It fits the inherited axis bounds to their points and paints them over a gray plot
 * area. plot adds a line while slots remain and ignores further ones. fitPoint widens bounds only
 * when constrainAxis is false, and true is the default, so callers must turn it off for plotting
 * to move the axes.
 */
package zalveria;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

public class MultiLineGraph extends BackDropGraph {
    static final int MAX_LINES=3; // Allows 3 Lines
    Line[] lines=new Line[MAX_LINES];
    int lineNumber=0;
    boolean constrainAxis=true;
    boolean background = false;
    boolean LABEL = false;
    private static Font axisFont = new Font("Helvetica", Font.PLAIN, 9 );

    /**
     * Sets default bounds of Line.MAX_POINTS on x and 0.1 on y before any line is added.
     */
    public MultiLineGraph(Component c) {
        super(c,"MultiLineGraph");
        this.setxmax(Line.MAX_POINTS);
        this.setymax(0.1);
        if (points == null )   {
                lines = new Line[MAX_LINES];
        }
    }

    public MultiLineGraph(Component c, Image image) {
        super(c,"MultiLineGraph",image);
        if (image != null) this.background = true;
        this.setxmax(Line.MAX_POINTS);
        this.setymax(0.1);
        if (points == null )   {
                lines = new Line[MAX_LINES];
        }
    }

    public MultiLineGraph(Component c,String s) {
        super(c,s);
    }

    /**
     * Takes the bounds in the order xmin, ymin, xmax, ymax and rescales at once so the pixel
     * mapping matches them.
     */
    public MultiLineGraph(Component c,double p1, double p2, double p3, double p4) {
        super(c);
        this.setxmin(p1);
        this.setymin(p2);
        this.setxmax(p3);
        this.setymax(p4);
        this.rescale();
    }
    public void plot(int x, int y) {
    }

    public void setConstainAxis(boolean b) {
        constrainAxis=b;
    }
    public void setLineColor(int i, Color color) {
        if ((i <0) || (i>=MAX_LINES)) {
            return;
        } else if (lines[i] != null)
        lines[i].setColor(color);
    }
    public boolean isFull() {
        if (this.lineNumber>=this.getMaxPoints()) return true;
        else return false;
    }
    public void fitLine(Line l) {
        for (int i=0;i<l.numPoints();i++) {
            fitPoint(l.points[i].x,l.points[i].y);
        }
    }
    public void fitLine(int i) throws Exception {
        if (i<0 || i >=MAX_LINES) throw new Exception(" Line index out of bounds in the MultiLine Graph ");
        fitLine(lines[i]);
    }
    /**
     * Widens each axis just enough to include the point, testing max before min on each axis; with
     * constrainAxis true it returns at once and the bounds stay fixed.
     */
    public void fitPoint(double p1, double p2) {
        if (constrainAxis) return;
        if (p2>this.getymax()){
            this.setymax(p2);
        } else if (p2<this.getymin()){
            this.setymin(p2);
        }
        if (p1>this.getxmax()){
            this.setxmax(p1);
        } else if (p1<this.getxmin()){
            this.setxmin(p1);
        }
        this.rescale();
   }
    public void paint(Graphics g) {
        this.rescale();
        int W = this.getSize().width;
        int H = this.getSize().height;
        g.setColor(Color.gray);
        g.fill3DRect(this.getXI()+this.getXInset(),this.getYI()+this.getYInset(), W-2*this.getXInset(), H-2*this.getYInset(), true);
        // Lines are painted before the axis so the axis stays visible on top; only the first
        // lineNumber slots are read.
        for (int i = 0; i<this.lineNumber; i++) {
            this.lines[i].paint(g,this);
        }
        g.setColor(Color.orange);
        this.drawAxis(g);
        g.setColor(Color.white);
        if (LABEL) {
            g.setFont(Graph.TITLE_FONT);
            g.drawString(this.getTitle(), W/2,this.getYI()+14);
        }
    }
    /**
     * An index at or beyond lineNumber starts a new line in the next free slot, not at index i;
     * otherwise the bounds are widened and the last point of line i is replaced.
     */
    public void editPoint(int i, double p1, double p2) {
        if (i>=MAX_LINES) return;
        if (i >= this.lineNumber) {
            this.plot(p1,p2);
        } else {
            this.fitPoint(p1,p2);
            this.lines[i].editLastPoint(p1,p2);
        }
    }

    /**
     * Zeroes all four bounds and then widens them to each line's extremes, so the result includes
     * the origin: lines spanning x 2..8 end with xmin 0 and xmax 8, provided constrainAxis is
     * false.
     */
    public void fitAllPoints() {
        this.setxmax(0);
        this.setymax(0);
        this.setxmin(0);
        this.setymin(0);
        for (int i=0;i<this.lineNumber;i++) {
            util.Log.err(" points : "+this.lines[i].getymax()+ " getymax  " +this.getymax());
            util.Log.err(" points : "+this.lines[i].getymin()+ " getymin " +this.getymin());
            util.Log.err(" points : "+this.lines[i].getxmax()+ " getxmax " + this.getxmax());
            this.fitPoint(this.lines[i].getxmax(),this.lines[i].getymax());
            this.fitPoint(this.lines[i].getxmin(),this.lines[i].getymin());
        }
        util.Log.err(" getymax : "+this.getymax()+
        " getymin : "+this.getymin()+
        " getxmax : "+this.getxmax()+
        " getxmin : "+this.getxmin());
    }
    public void plot( double p1, double p2) {
        if (lineNumber<MAX_LINES) {
            lines[lineNumber] = new Line("",Graph.getColor(lineNumber),p1, p2);
            lines[lineNumber].setxmin(this.getxmin());
            lineNumber++;
        }
    }
    /**
     * The line is fitted into the bounds even when all slots are taken and it is then not stored.
     */
    public void plot(Line line) {
        this.fitLine(line);
        if (lineNumber<MAX_LINES) {
                lines[lineNumber]=line;
                lineNumber++;
        }
    }
    public void plot( double t,double y, String s ) {
        this.plot(t,y);
    }

    public void plot( double t,double y, String s,Color c ) {
        this.plot(t,y);
    }
    public double value(double d) {
        return d;
    }
    public int isPoint(double p1, double b1) {
        return -1;
    }
    public void clear() {
        for (int i=0;i<lineNumber;i++) {
            lines[i].clear();
        }
        lineNumber=0;
    }
    /**
     * xmin ends as the largest x returned by the lines' resetScale, because the first line always
     * sets it and later ones replace it only when not smaller; returns of 3, 5, 4 leave xmin at 5.
     */
    public void reset() {
        RealPoint pMax ;
        for (int i=0;i<lineNumber;i++) {
            pMax = lines[i].resetScale();
            if ((pMax.x >= this.getxmin()) || (i==0)) this.setxmin(pMax.x);
        }
        this.rescale();
    }
    public Line getLine(int i) {
        return lines[i];
    }
    public void setConstrainAxis(boolean p) {constrainAxis=p;}
}
