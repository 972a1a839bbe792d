/*
 * Combines several spots into one. A top spot supplies the geometry (position, size, hit testing,
 * coordinates), and a list of child spots paints over it and is written after it. print emits
 * param lines for coords, title, link, treesize and topspot, then one object.subobject line per
 * child; read parses that same sequence back and rebuilds the children through
 * SelreLia.getSelreLia. Image children can be saved as PNG files on background threads, recursing
 * into nested tree spots.
 */
package selrelia;

import imap.SelreLia;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import views.ReaderContext;

/**
 * TreeSpot is a composite class that can include several other spots.
 *
 */

public class TreeSpot extends SelreLia
{
    /**
     * Every geometry call delegates here; when it is null those calls return empty defaults such
     * as (0,0).
     */
    private SelreLia top=null;
    protected Vector spots=new Vector();
    private int spot_size=0;

    /**
     * -1 makes move drag the top spot; otherwise only the child at this index moves, and an index
     * past the end moves nothing.
     */
    private  int selectedIndex =-1;

    private static int NUM_SPOTS=0;
    /**
     * Each instance takes the next value of the static counter, so the first TreeSpot built gets
     * 0; the value prefixes generated image file names.
     */
    private int uniqueTreeSpotID = NUM_SPOTS++;

    private Thread writeOutProcess = null;

    public TreeSpot(SelreLia top)
    {
        super();
        this.top = top;
    }

    public TreeSpot()
    {
        super();
        top = new RectangleSpot();
    }

    /**
     * RectTextSpot children have their background display turned off; children keep insertion
     * order, which is their paint and print order.
     */
    public void addSpot(SelreLia st)
    {
        if(st instanceof RectTextSpot)
            st.displayBackground(false);
        spots.addElement(st);
    }

    public void removeSpot(SelreLia st)
    {
        spots.removeElement(st);
    }

    public int getNumberNodes(){return spots.size();}
    public SelreLia getTopSpot(){return top;}
    public void setTopSpot(SelreLia st){top=st;}

    public void initSpot(int x, int y)
    {
        if(top!=null)
            top.initSpot(x, y);
    }

    public void setSelected(int i){selectedIndex = i;}

    public void move(int x, int y)
    {
        if(selectedIndex<0)
        {
            if(top!=null) top.move(x, y);
        }
        else
        {
            if(selectedIndex>= spots.size()) return;
            ((SelreLia)spots.elementAt(selectedIndex)).move(x, y);
        }
    }

    public Vector getSpots(){return spots;}

    public void update(int x, int y)
    {

        if(top!=null)
            top.update(x, y);
    }

    public boolean isHot(int x, int y)
    {
        if(top!=null)
            return top.isHot(x, y);
        return false;
    }

    public Point getInitialPoint()
    {
        if(top!=null)
            return top.getInitialPoint();
        return new Point(0, 0);
    }

    public Dimension getDimension()
    {
        if(top!=null)
            return top.getDimension();
        return new Dimension(0,0);
    }

    public void setDimension(int wid, int hei)
    {
        if(top!=null)
            top.setDimension(wid, hei);
    }

    public String getType() {return "TREESPOT";}

    /**
     * The line order here is exactly what read consumes, so the two must change together.
     */
    public void print(PrintStream ps, boolean ispubliser_mode)
    {
        //first, put out the coordinates..
        ps.println("<param name=coords value="+getCoordString()+">");
        ps.println("<param name=title value="+title+">");
        if(link!=null)
            ps.println("<param name=link value="+link.toString()+">");
        else ps.println("<param name=link value=>");
        //and the tree node size..
        int size = spots.size();
        ps.println("<param name=treesize value="+size+">");

        //then put out the top spot..
        if(top!=null)
        {
            ps.println("<param name=topspot value="+top.getType()+">");
            top.print(ps, ispubliser_mode);
        }

        int i;
        String sid = null;
        for(i=0;i<size;i++)
        {
            SelreLia st = (SelreLia)spots.elementAt(i);
            if(st instanceof ImageSpot)
            {
                ImageSpot is = (ImageSpot)st;
                sid = is.getImageFileName();
                if(sid==null || sid.length()<=0)
                {
                    // An unnamed image child gets a generated name: ID 3, index 1 and random 42
                    // give "3_142.0.png", because r is a double; the name becomes its title.
                    double r = (int)(100*Math.random());
                    sid = uniqueTreeSpotID+"_"+i+"" + r + ".png";
                    is.setTitle(sid);
                }
            }


            ps.println("<param name=object.subobject value="+st.getType()+">");
            st.print(ps, ispubliser_mode);
        }
    }

    public String getCoordString()
    {
        if(top!=null)
            return top.getCoordString();
        return null;
    }

    public void readCoords(String coord)
    {
        if(top!=null)
            top.readCoords(coord);
    }

    /**
     * A title line sets the title from the text between the last '=' and the last '>', so "<param
     * name=title value=Map>" gives "Map". A link line goes to SelreLia.readParam but still returns
     * false.
     */
    public boolean readParam(String param)
    {
        if(param.indexOf("title")>0)
        {
            title = param.substring(param.lastIndexOf("=") + 1, param.lastIndexOf(">"));
            return true;
        }
        else if(param.indexOf("link")>0)
        {
            super.readParam(param);
            return false;
        }
        return false;
    }

    /**
     * Coordinates start at the first line's last '('. The title and link lines are consumed only
     * when present. Returns the first line left unconsumed so the caller carries on from there.
     */
    public String read(BufferedReader br, ReaderContext current_spots) throws IOException
    {

        String content = br.readLine();
        readCoords(content.substring(content.lastIndexOf("("), content.lastIndexOf(">")));
        content = br.readLine();
        readParam(content);
        if(content.indexOf("title")>0) content = br.readLine();
        if(content.indexOf("link")>0)
        {
            readParam(content);
            content = br.readLine();
        }

        String initVal2 = null ;
        int treenodesize = 0;
        if(content.indexOf("treesize")>0)
        {
            // Adding 6 skips "value=", so "<param name=treesize value=3>" yields "3"; an
            // unparsable number is logged and leaves 0, so no children are read.
            initVal2 = content.substring(content.lastIndexOf("value=")+6,content.lastIndexOf(">"));
            //we got the content for the treesize.. save it...
            if(initVal2!=null||initVal2.length()>0)
            {
                try
                {
                    Integer num = new Integer(initVal2.trim());
                    treenodesize = num.intValue();
                }
                catch(java.lang.NumberFormatException e)
                {
                    e.printStackTrace();
                    util.Log.err("THIS ERROR OCCURED ON THE FOLLOWING LINE: "+content);
                    //discarded
                }
            }
        }

        //now, we want to read up the top spot..
        content = br.readLine();
        initVal2 = null;
        if(content.indexOf("topspot")>0)
        {
            initVal2 = content.substring(content.lastIndexOf("value=")+6,content.lastIndexOf(">"));
            if(initVal2!=null||initVal2.length()>0)
            {
                // The top spot reads its own lines and returns the next unread one, which the
                // child loop starts from.
                top = SelreLia.getSelreLia(initVal2);
                if(top!=null)
                    content = top.read(br, current_spots);
                else
                    util.Log.err(" WE COULDN'T GET THE TOP SPOT... : "+initVal2);
            }
        }


        //reading of top spot complete..
        //then, we read the rest of the treespot...
        initVal2=null;

        boolean dowerrhere = true;
        int treesize=0;

        if(treenodesize>0)
        {
            // Stops after treenodesize children, when a child type cannot be created, or on a line
            // containing "</DL>"; lines that are not subobject lines are skipped.
            while(dowerrhere)
            {
                if(content.indexOf("subobject")>0)
                {
                    SelreLia initspotfortree = null;
                    String mvalue = null;

                    try
                    {
                        mvalue = content.substring(content.lastIndexOf("=")+1, content.lastIndexOf(">"));
                        treesize++;
                    }
                    catch(java.lang.ArrayIndexOutOfBoundsException e)
                    {
                        e.printStackTrace();
                        if(treesize>=treenodesize) return content;
                        continue;
                    }
                    initspotfortree = SelreLia.getSelreLia(mvalue);
                    if(initspotfortree==null)
                    {
                        util.Log.err(" Selrelia is not available ");
                        return content;
                    }
                    //trying to read tree childs....
                    content = initspotfortree.read(br, current_spots);
                    addSpot(initspotfortree);
                    //quickly check if this is the size...
                    if(treesize>=treenodesize)
                        return content;
                }
                else
                {
                    content = br.readLine();
                }
                if(content.indexOf("</DL>")>0) return content;
            }
            return content;
        }
        content = br.readLine();
        return content;
    }
    /**
     * Does nothing unless store is an existing directory, and returns without waiting for the
     * write.
     */
    public void saveComponentsToDirectory(File store)
    {
        if(!store.isDirectory() || !store.exists()) return;
        saveRecursive(store, getSpots()); //this is the top level treespot...
    }


    /**
     * Each call starts its own thread, and nested tree spots start further threads from inside
     * run, so nothing waits for the files to be written.
     */
    public void saveRecursive(File store, Vector rtspots)
    {
        // images are written out on a separate thread
        writeOutProcess = new Thread(new TreeDataWriter(store, rtspots));
        writeOutProcess.start();
    }

    /**
     * The colour is set once, then the top spot and each child paint in order, so children draw
     * over the top spot.
     */
    public void paint(Graphics g)
    {
        if(selected)
            g.setColor(highlightColor);
        else g.setColor(color);
        if(top!=null)
            top.paint(g);
        Enumeration e = spots.elements();
        while(e.hasMoreElements())
        {
            SelreLia st = (SelreLia)e.nextElement();
            st.paint(g);
        }
    }

    /**
     * Writes each ImageSpot's image as a PNG in the directory and hands nested TreeSpot children
     * to saveRecursive.
     */
    class TreeDataWriter implements Runnable
    {
        private File _directory = null;
        private Vector _rtspots  = null;
        TreeDataWriter(File directory, Vector rtspots )
        {
            _directory=directory; _rtspots = rtspots;
        }

        public void run()
        {
            int i;
            String sid = null;
            i=0;

            double r = (int)(100*Math.random());
            sid = TreeSpot.this.uniqueTreeSpotID +"_"+""+ r + ".png";
            Enumeration e = _rtspots.elements();
            while(e.hasMoreElements())
            {
                SelreLia st = (SelreLia)e.nextElement();
                if(st instanceof ImageSpot)
                {
                    ImageSpot is = (ImageSpot)st;
                    Image im = is.getImage();

                    sid = is.getImageFileName();
                    double mr = (int)(100*Math.random());
                    // i counts only image children, so unnamed images are numbered 0, 1, 2 among
                    // themselves; the name is kept as the title even when there is no image to
                    // write.
                    if(sid==null || sid.length()<=0) sid = TreeSpot.this.uniqueTreeSpotID +"_"+i+""+""+mr + ".png";

                    is.setTitle(sid);
                    if(im!=null)
                        util.JPEGWriter.writePNG(im, sid, _directory);
                    i++;
                }
                else if(st instanceof  TreeSpot)
                {
                    TreeSpot rt = (TreeSpot)st;
                    // Goes through this outer spot's saveRecursive, so file names made on the new
                    // thread carry the outer instance's ID.
                    TreeSpot.this.saveRecursive(_directory, rt.getSpots());
                }
            }
        }
    }
}
