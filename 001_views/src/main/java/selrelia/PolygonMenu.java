/*
 * A polygon spot that holds a vector of sub-objects laid out as a vertical list. The sub-objects
 * are painted and hit-tested only while the menu itself is selected. addMenuItem and moveMenuItem
 * stack items downward using the cursor (vx, vy), adding each item's height. highlight and select
 * forward the mouse point to whichever items contain it and record their indexes, and dehighlight
 * and deselect use those indexes to clear them. print writes a menusize param followed by each
 * item's type line and its own output, and read consumes the same layout, building each item
 * through SelreLia.getSelreLia.
 */
package selrelia;

import imap.SelreLia;
import imap.ImageMap;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Vector;

import util.Log;

import views.ReaderContext;

// A menu object is a polygon which has a vector of sub-objects.
// When the menu is selected its sub-objects are painted as well.
public class PolygonMenu extends PolygonSpot implements ImageSpot, MenuSpot
{

    Component component;
    Vector spots = new Vector();
    Image image;
    /**
     * Index of the last item highlighted or selected, or -1 when none.
     */
    int vhighlighted = -1;
    int vselected = -1;
    /**
     * Item count taken from the menusize param. read loops over this many items.
     */
    int menusize = 0;
    /**
     * Insertion cursor: x column and next y for the following item.
     */
    int vx = 0;
    int vy = 0;

    public PolygonMenu() {
    }

    public String getImageFileName()
    {
        return "PolygonImageMenu.jpg";
    }

    /**
     * Reports the first item's position when the menu has any items; otherwise it reports the
     * polygon's first vertex.
     */
    public Point getInitialPoint() {
        if (spots.size() > 0) {
            SelreLia h = (SelreLia) spots.elementAt(0);
            return h.getInitialPoint();
        } else {
            return super.getInitialPoint();
        }
    }

    public void move(int x, int y) {
        // With items present, only the items move, restacked from (x, y); the menu polygon itself
        // stays where it is.
        if (spots.size() > 0) {
            SelreLia h = (SelreLia) spots.elementAt(0);
            h.getInitialPoint();
            h.move(x, y);
            int mysize = spots.size();
            for (int i=0; i<mysize;i++) {
                moveMenuItem(i, x, y) ;
            }
        } else {
            super.move(x,y);
        }
    }

    /**
     * Item i goes to column x at the running cursor vy, which is reset to y at i == 0. For
     * example, with heights 20 and 30, move(5, 100) puts items at (5,100) and (5,120) and leaves
     * vy at 150. Vector.elementAt throws ArrayIndexOutOfBoundsException for an index out of range,
     * and the catch turns that into a no-op.
     */
    public void moveMenuItem(int i, int x, int y) {
        try {
            if (i == 0) {
                vx = x;
                vy = y;
            }
            SelreLia h = (SelreLia) spots.elementAt(i);
            h.getInitialPoint();
            h.move(x,vy);
            Dimension d = h.getDimension();
            vy += d.height;
        } catch (ArrayIndexOutOfBoundsException e) {// never mind
        }
    }

    public void setImage(Image im, Component obs)
    {
        image = im;
        component = obs;
        image.getWidth(component);
        image.getHeight(component);
        // Asks for the image size through the given component as observer.
        setDimension(image.getWidth(component), image.getHeight(component));
    }

    public Image getImage()
    {
        return image;
    }

    /**
     * With eiff true, the item is moved to the next slot. The first slot sits a quarter of the
     * width in from xmin, at the vertical middle of the bounding box (ymax - height/2). For
     * example, a box from (0,0) to (40,20) puts the first item at (10,10) and the next one at 10
     * plus its height. With eiff false, read uses this path to keep the positions loaded from the
     * stream.
     */
    public void addMenuItem(SelreLia o, boolean eiff) {
        if (eiff) {
            if (spots.size() <= 0) {
                vy = ymax - height/2;
            }
            Dimension d = o.getDimension();
            vx = xmin+width/4;
            o.move(vx,vy);
            vy += d.height;
            spots.addElement(o);
        } else {
            spots.addElement(o);
        }
    }

    public void removeMenuItem(int i) {
    }

    public Point getMenuItemInsertPosition() {
        return new Point(vx,vy);
    }

    public Point getMenuItemPosition(int i) throws ArrayIndexOutOfBoundsException {
        SelreLia h = (SelreLia) spots.elementAt(i);
        return h.getInitialPoint();
    }

    public void addToIMap(ImageMap imap)
    {
        imap.addSelreLia(this);
        // The menu starts out with nothing highlighted once it is registered in the map.
        dehighlight();
    }

    public void dehighlight()
    {
        super.dehighlight();
        int mysize = spots.size();
        for (int i=0; i<mysize;i++) {
            ((SelreLia) spots.elementAt(i)).dehighlight();
        }
        if (vhighlighted >=0) {
            ((SelreLia) spots.elementAt(vhighlighted)).dehighlight();
        }
        vhighlighted = -1;
    }

    public void deselect()
    {
        super.deselect();
        if (vselected >=0) {
            ((SelreLia) spots.elementAt(vselected)).deselect();
        }
        vselected = -1;
    }


    public boolean isHot(int x, int y) {
        if (super.isHot(x,y)) {
            return true;
        }
        // Items can be hit only while the menu is selected, matching paint, which draws them only
        // then.
        if (isSelected()) { // traverse list
            int mysize = spots.size();
            for (int i=0; i<mysize; i++) {
                if (((SelreLia) spots.elementAt(i)).isHot(x,y)) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    public String getType() {return "POLYGON_MENU";}

    /**
     * Every item containing the point is highlighted, and vhighlighted keeps the last such index.
     */
    public void highlight(int x, int y) {
        super.highlight();
        int mysize = spots.size();
        for (int i=0; i<mysize; i++) {
            SelreLia h = (SelreLia) spots.elementAt(i);
            if (h.isHot(x,y)) {
                h.highlight();
                vhighlighted = i;
            }
        }
    }

    public void select(Applet a, int x, int y) {
        // A click counts only on a menu that is already highlighted, so highlight must come before
        // select.
        if (!highlighted) {
            return;
        }
        super.select();
        int mysize = spots.size();
        for (int i=0; i<mysize; i++) {
            SelreLia h = (SelreLia) spots.elementAt(i);
            if (h.isHot(x,y)) {
                h.select(a);
                vhighlighted = i;
                vselected = i;
            }
        }
    }

    public void paint(Graphics g)
    {
        super.paint(g);
        if (isSelected()) {
            paintSubObjects(g);
        }
    }

    public void paintSubObjects(Graphics g)
    {
        int mysize = spots.size();
        for (int i=0; i<mysize; i++) {
            SelreLia h = (SelreLia) spots.elementAt(i);
            h.paint(g);
        }
    }

    public void print(PrintStream p, boolean pout) {
        super.print(p, pout);
        int mysize = spots.size();
        // read relies on this count line to know how many item blocks follow.
        p.println("<param name=menusize value="+mysize+">");
        for (int i=0; i<mysize;i++) {
            SelreLia h = (SelreLia) spots.elementAt(i);
            p.println("<param name=object.subobject value="+h.getType()+">");
            h.print(p,pout);
        }
    }

    public boolean readParam(String line) {
        if (line.indexOf("title") > 0) {
            title = line.substring(line.lastIndexOf("=")+1,
                                   line.lastIndexOf(">"));
            return true;
        }
        // Lines without "menusize" go to the inherited param reader.
        if (line.indexOf("menusize") < 0) {
            return super.readParam(line);
        }
        // The value is the text after "value=" (6 characters) and before the last '>'. A
        // non-numeric value returns false and leaves menusize unchanged.
        String ms = line.substring(line.lastIndexOf("value=")+6,
                                   line.lastIndexOf(">"));
        try {
            menusize = new Integer(ms).intValue();
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public String read(BufferedReader br, ReaderContext context) throws IOException {
        // The coordinate text from the last '(' is handed to readCoords, which keeps only what
        // lies inside the parentheses.
        String line = br.readLine(); // Get the COORDS and the class
        String coords = line.substring(line.lastIndexOf("("),
                                       line.lastIndexOf(">"));
        readCoords(coords);
        Log.out(" DONE READING THE COORDINATES ");
        String paramLine = br.readLine();
        // Exactly three param lines are read before the items, so menusize has to be among them
        // for the loop below to run.
        readParam(paramLine);
        String last = br.readLine();
        readParam(last);
        last = br.readLine();
        readParam(last);
        Log.out(" entering the subobjectparser : " + last);
        int i = 0;
        // Each item block is a type line followed by the item's own lines, which h.read consumes.
        // A type line that can't be cut between '=' and '>' is skipped without counting. An
        // unknown type ends reading and returns that line.
        while(i < menusize) {
            String nextLine = br.readLine();
            Log.out(" reading the subobjects: " + nextLine);
            String subtype = null;
            try {
                subtype = nextLine.substring(nextLine.lastIndexOf("=")+1,
                                             nextLine.lastIndexOf(">"));
                Log.out(" SUBOBJECT = " + subtype);
            } catch (IndexOutOfBoundsException e) {
                if (i >= menusize) {
                    return nextLine;
                }
                else  {
                    continue;
                }
            }
            SelreLia h = SelreLia.getSelreLia(subtype);
            if (h == null) {
                return nextLine;
            } else {
                h.read(br,context);
                addMenuItem(h,false);
            }
            i++;
            if (i >= menusize) {
                return nextLine;
            }
        }
        // Reached only when menusize is 0 or below.
        return last;
    }

}
