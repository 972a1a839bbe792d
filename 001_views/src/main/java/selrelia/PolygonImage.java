/*
 * A polygon hot spot that also draws an image at its own position, kept apart from the polygon's
 * vertices. initSpot places the image beside the first vertex, paint draws the outline and then
 * the image, and move shifts only the image. print appends an imagecoords param, which readParam
 * parses back as the object's final param.
 */
package selrelia;

import imap.Link;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.image.ImageObserver;
import java.io.PrintStream;
import java.util.StringTokenizer;

import util.Log;

public class PolygonImage extends PolygonSpot implements ImageSpot {
    /**
     * Top-left corner for paintImage. getInitialPoint reports it instead of the first vertex.
     */
    private int imagex = 0;
    private int imagey = 0;
    private ImageObserver observer = null;
    private Image image = null;

    public PolygonImage() {}

    public String getImageFileName() {return null;}

    public void setImageObserver(ImageObserver io) {observer = io;}

    public void setImage(Image im) {image = im;}

    public Image getImage() {return image;}

    public void setImage(Image im, Component obs) {
        image = im;
        observer = obs;
    }

    public void paint(Graphics g) {
        super.paint(g);
        paintImage(g, imagex, imagey);
    }

    public void paintImage(Graphics g, int x, int y) {
        g.drawImage(image, x, y, observer);
    }

    public void initSpot(int x, int y) {
        super.initSpot(x,y);
        // The image starts 2 pixels right of and 2 above the first vertex, e.g. a vertex at (50,
        // 80) puts the image at (52, 78).
        imagex = x+2;
        imagey = y-2;
    }

    public void move(int x, int y) {
        // Only the image position changes here; the inherited vertices and bounding box stay put.
        imagex = x;
        imagey = y;
    }

    public Point getInitialPoint() {
        return new Point(imagex, imagey);
    }

    public void print(PrintStream p, boolean pout) {
        super.print(p, pout);

        p.println("<param name=imagecoords value=("+imagex+", "+imagey+")>");
    }

    /**
     * Returns true to ask for more param lines, and false to stop: after imagecoords, or when the
     * named link lookup throws. Keys match only with indexOf > 0, so a key at the very start of
     * the line is ignored. Each value is the text between the last '=' and the last '>'.
     */
    public boolean readParam(String line) {
        if (line.indexOf("title") > 0) {
            title = line.substring(line.lastIndexOf("=")+1,
                                   line.lastIndexOf(">"));
        } else if (line.indexOf("link") > 0) {
            String linkName = line.substring(line.lastIndexOf("=")+1,
                                             line.lastIndexOf(">"));
            try {
                Log.out(" link: " + linkName);
                link = Link.getLink(linkName);
                Log.out(" I foudn the link " + linkName);
            } catch (Exception e) {
                System.err.println(" COULD NOT FIND LINK:  " + linkName);
                return false;
            }
        } else if (line.indexOf("imagecoords") > 0) {
            try {
                String s = line.substring(line.lastIndexOf("=")+1,
                                          line.lastIndexOf(">"));
                readImageCoords(s);
            } catch (StringIndexOutOfBoundsException e) {
                // A line with no usable '=' ... '>' span falls back to image coordinates (10, 10).
                readImageCoords("(10, 10)");
            }
            return false; // the image coordinates are the last param
        }
        return true;
    }

    /**
     * Parses "(x, y)", e.g. "(12, 34)" gives imagex 12 and imagey 34. Only the second token is
     * trimmed.
     */
    public void readImageCoords(String l) {
        String line = l.substring(l.indexOf("(")+1, l.indexOf(")"));
        StringTokenizer s = new StringTokenizer(line, ",");
        imagex = new Integer(s.nextToken()).intValue();
        imagey = new Integer(s.nextToken().trim()).intValue();
    }

    public String getType() {return "POLYGON_IMAGE";}

}
