/*
 * Draws a transparent multi-line graph: a raised black panel, a grid scaled to the current axis
 * bounds, and the stored lines on top. fancyFit widens the bounds for a new point and rescales.
 * paint redraws the panel and grid on every call before the lines, so the grid matches the bounds
 * at paint time.
 */
package zalveria;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;

public class MultiLIG extends MultiLineGraph {
    private Image backdrop = null;
    public MultiLIG(JComponent c) {
        super(c);
        this.setTransparent(true);
    }
    /**
     * Grows the x range with headroom: when p1 reaches xmax, xmax becomes 1.5 times p1, so p1=20
     * gives xmax=30 and later points can fit without another resize. The y bounds expand only to
     * the exact value.
     */
    public void fancyFit(double p1, double p2) {
        if (p1>=getxmax()) setxmax(0.5*p1+p1);
        if (p1<=getxmin()) setxmin(p1);
        if (p2<getymin()) setymin(p2);
        if (p2>getymax()) setymax(p2);
       rescale();
    }
    public void setBounds(int x, int y, int w, int h) {
            super.setBounds(x,y,w,h);
    }
    private void paintBackdrop() {
        /* paints into the background bitmap
        *
        * paint to bitmap
        */

        Component c = super.getParentComponent();

        if (c!=null) {
        backdrop = c.createImage(this.getWidth(), this.getHeight());
            Graphics g = backdrop.getGraphics();
            if (g != null) this.drawBackdrop(g);
        }
    }
    private void drawBackdrop(Graphics g) {
     	 int x=0;
            g.setColor(Color.black);
            g.fill3DRect(this.getXI()-x,this.getYI()-x,getWidth(),getHeight(),true);
            g.setColor(Color.darkGray);
            double xmax = this.getxmax();
            int x1 = this.X(xmax); // right
            double xmin = this.getxmin();
            int x0 = this.X(xmin); // left
            double ymax = this.getymax();
            int y1 = this.Y(ymax); // top
            double ymin = this.getymin();
            int y0 = this.Y(ymin); // bottom
            int spacex=1;
            int spacey=1;
            // Spacing stays 1 until a range spans 30 units or more, then becomes range/30
            // truncated; a range of 0..300 gives spacing 10, or about 30 lines. Lines start at 0,
            // so negative parts of a range get no grid.
            if (Math.abs((xmax-xmin)/spacex) >=30) spacex = (int)((xmax-xmin)/30);
            if (Math.abs((ymax-ymin)/spacey) >=30) spacey = (int)((ymax-ymin)/30);
            for (int i=0; i<xmax;i=i+spacex) {
                // vertical lines
                g.drawLine(X(i)-x,y0-x,X(i)-x,y1-x); // draw grid lines
                g.drawString("" + i,x1+this.getXInset()-20-x,Y(i)-x); // put number
            }
            for (int i=0; i<ymax;i=i+spacey) {
               // horizontal lines
                g.drawLine(x0-x, Y(i)-x, x1-x, Y(i)-x); // draw grid lines
                g.drawString("" + i,X(i)-x,this.getYInset()-6-x); // put number
            }
    }
    public void paint(Graphics g) {
            g.setColor(Color.black);
            g.fill3DRect(this.getXI(),this.getYI(),getWidth(),getHeight(),true);
            g.setColor(Color.yellow);
            this.drawBackdrop(g);
            // Stops at the first empty slot, since plot fills slots in order from index 0.
            if (lines == null) return;
            for (int i =0; i<lines.length;i++) {
                    if ( lines[i] != null) lines[i].paint(g,this);
                    else return;
            }
    }
}
