/*
 * Keeps a navigation image map: the inherited spot list holds node spots, and a separate vector
 * holds the HyperPath lines that join them. read rebuilds both from a text format. In that format
 * a '#Links:' line sets spotMax, and a <DL> section lists entries, each introduced by a '<param
 * name=object value=TYPE>' line that picks a spot or path class, which then reads its own lines
 * from the same reader. save writes that format back. Painting draws paths before spots so nodes
 * sit on top of lines, and SHOW_ALL, set through setVisible, decides whether hidden paths and
 * nodes are drawn by the two-argument paint. Selecting by index fires the spot's link and notifies
 * listeners; selecting by coordinates is refused.
 */
package navigation.nav;

import selrelia.RectangleBubble;

import imap.SelreLia;
import imap.ImageMap;
import imap.Link;

import java.awt.Component;
import java.awt.Graphics;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.DateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import util.Log;

import views.ReaderContext;

public class IMapNav extends ImageMap
{

// VECTOR OF HYPERPATH OBJECTS IN THE MAP
private Vector paths = new Vector();
/**
 * Stays true within this class, so addSelreLia wraps every spot that is not a NodeSpot in a
 * NetworkNodeSpot.
 */
private boolean CreateNavMap = true;
/**
 * Built on the first paint call and reused by every later one.
 */
private IMapGraphicsContext graphicsContext = null;
/**
 * When true, the two-argument paint draws paths and nodes even if their own visibility is off.
 */
private boolean SHOW_ALL = true;

/**
* No argument constructor.
*/
public IMapNav()
{
}

public IMapNav(Component p)
{
    super(p);
}

public IMapNav(Component p, boolean visibility)
{
    this(p);
    // setVisible is overridden below to set SHOW_ALL, so this flag picks whether hidden paths and
    // nodes get drawn.
    setVisible(visibility);
}

/**
 * Select the spot specified by "index".
 * Return true iff the spot could be selected, else return false.
 */
public boolean select(int index)
{
    Vector spots = getSpots();
    // An index at or past the end returns false with no selection, link call or notification.
    if ( index >= spots.size() )
        return false;
    SelreLia a_spot = (SelreLia) spots.elementAt(index);


    // SELECT OBJECT
    if ( a_spot instanceof NodeSpot )
    {
        NodeSpot  a_node = (NodeSpot)a_spot;
        // A hidden node is still sent select, but its link is not called and listeners are not
        // told; for an ImageNodeSpot that select returns at once because the node is not visible.
        if ( !a_node.isVisible() )
        {
            a_node.select();
            return false;
        }

        a_node.select();
    }
    else
        a_spot.select();


    // CALL THE LINK (A MISSING LINK IS ONLY REPORTED FOR NON-NODE SPOTS)
    Link link = a_spot.getLink();
    // For an ImageNodeSpot, getLink returns the contained spot's link when it holds one, else its
    // own.
    if ( link != null )
        link.connect("");
    else if ( !(a_spot instanceof NodeSpot) )
        Log.err(" THERE WAS NO LINK OBJECT WITH THIS SELRELIA ");


    // EVENT LISTENERS
    notifyListeners(a_spot, 3);
    return true;
}

/**
 * Select the spot specified by spot (index, x, y)
 * Return true iff the spot could be selected, else return false.
 */
public boolean select(int index, int x, int y)
{
    // Always refuses: logs and returns false without touching any spot.
    Log.err(" METHOD CALL IS INVALID in nav.IMapNav.class ");
    return false;
}

// SHOULD NOT BE USED
public boolean select(int x, int y)
{
    // Always false; callers find an index with spotIndex and then call select(int).
    return false;
}

/**
 * Override the "read" method to read information from the inputstream
 * specified by "in".
 */
public void read(BufferedReader in, ReaderContext context)
throws IOException
{


    // Only logged; parsing goes on without a parent component.
    if ( context.getParentComponent() == null )
        Log.err(" THERE IS NOT A VALID COMPONENT IN THE READER COONTEXT ");

    // Clears spots and paths first, so read replaces the map's contents rather than adding to
    // them.
    this.removeAllSpots();

    while (true)
    {
        String line = in.readLine();
        if ( line == null )
            return;
        // The substring starts at the space before the number and trim removes it: '#Links: 12'
        // gives ' 12', then 12.
        if ( line.startsWith("#Links: ") )
            this.spotMax = new Integer(line.substring(line.indexOf("#Links: ")+7).trim());
        else if ( line.startsWith("<DL>") )
        {
            // Reads entries until </DL>; a line starting <HR ends the whole read.
            while (true)
            {
                String sType = "";
                String sValue = "";
                line = in.readLine();
                if ( line == null )
                    return;
                if ( line.startsWith("</DL>") )
                    break;
                else if ( line.startsWith("<HR") )
                    return;

                try
                {
                    // sType is the text between the first '=' and the first 'value': '<param
                    // name=object value=IMAGENODESPOT>' gives 'object ', trimmed below.
                    sType = line.substring(line.indexOf("=")+1, line.indexOf("value"));
                }
                catch (IndexOutOfBoundsException e)
                {
                    e.printStackTrace();
                    Log.err(" COULD NOT PARSE THE NAME IN LINE : "+line);
                    // Leaves only the <DL> loop; the outer loop keeps reading for another <DL> or
                    // <HR>.
                    break;
                }

                // IF TYPE, THEN WHAT?
                if ( sType.trim().equalsIgnoreCase("object") )
                {
                    try
                    {
                        // Takes the text between the last '=' and the last '>', e.g.
                        // IMAGENODESPOT.
                        sValue = line.substring(line.lastIndexOf("=")+1, line.lastIndexOf(">")).trim();
                    }
                    catch (IndexOutOfBoundsException e)
                    {
                        e.printStackTrace();
                        Log.err("objectType index out of bounds: "+line);
                    }
                    // FIGURE OUT WHAT IT IS

                    if ( sValue.regionMatches(0, "RECTANGLE_BUBBLE", 0, 14) )
                    {
                        // Only the first 14 characters are compared, so any value starting
                        // RECTANGLE_BUBB builds a RectangleBubble, which reads its own parameter
                        // lines from the reader.
                        SelreLia spot = new RectangleBubble();
                        spot.read(in, context);
                        this.addSelreLia(spot);
                    }
                    else if ( sValue.regionMatches(0, "CIRCLE", 0, 3) )
                    {
                        // Here and below only the first three characters count, so any value
                        // starting CIR, CIRCLENODESPOT included, is read here as a CircleNodeSpot.
                        SelreLia spot = new CircleNodeSpot();
                        spot.read(in, context);
                        this.addSelreLia(spot);
                    }
                    else if ( sValue.regionMatches(0, "CIRCLENODESPOT", 0, 3) )
                    {
                        SelreLia spot = new CircleNodeSpot();
                        spot.read(in, context);
                        this.addSelreLia(spot);
                    }
                    else if ( sValue.regionMatches(0, "IMAGENODESPOT", 0, 3) )
                    {
                        SelreLia spot = new ImageNodeSpot();
                        spot.read(in, context);
                        this.addSelreLia(spot);
                    }
                    else if ( sValue.regionMatches(0, "MENU_RECTANGLE", 0, 3) )
                    {
                        // Values starting MEN are read as a CircleNodeSpot.
                        SelreLia spot = new CircleNodeSpot();
                        spot.read(in, context);
                        this.addSelreLia(spot);
                    }
                    else if ( sValue.regionMatches(0, "navigation.nav.HyperPath", 0, 12) )
                    {
                        // Matches on the first 12 characters of the class name save writes. save
                        // writes every spot before any path, so spots are already in the map when
                        // a path reads with this map passed in.
                        HyperPath path = new HyperPath();
                        path.read(in, context, this);
                        this.addHyperPath(path);
                    }
                }
            } // while
        }
        else if ( line.startsWith("<HR>") )
            return;
    } // while
}



/**
 * Print the instant map to a file whose name is specified by "SaveName".
 */
public void print(String SaveName)
	throws IOException
{
    // Wraps the name in a File and leaves the writing to save.
    File out_file = new File(SaveName);
    this.save(out_file);
}

/**
 * Print the instant map to the file specified by "file"
 */
public void save(File file)
throws IOException
{

    // A null file fails before any stream is opened.
    if ( file == null )
        throw new IOException(" NO FILE for printing.. ( navigation.nav.IMapNav ) ");

    // OPEN PRINT STREAM
    PrintStream out = new PrintStream(new FileOutputStream(file));

    Vector spots = getSpots();

    // WRITE THE FILE
    (out).println("<TITLE> INavMap DATA FILE </TITLE>");
    (out).println("<H2>"+file.getName()+"</H2>");
    (out).println("<i>"+ DateFormat.getInstance().format(new Date()) +"</i>");
    (out).println("<P>");
    (out).println("#Links: "+ (spots.size()+this.paths.size()));

    (out).println("<P>");
    (out).println("List: <P>");
    (out).println("<DL>");


    for (int i = 0; i < spots.size(); i++)
    {
        SelreLia spot = (SelreLia) spots.elementAt(i);
        (out).println("<param name=object value="+spot.getType()+">");
        // The true flag asks for full parameter lines; with false an ImageNodeSpot prints only its
        // type.
        spot.print(out, true);
    }

    Enumeration paths_enum = this.paths.elements();
    while ( paths_enum.hasMoreElements() )
    {
        HyperPath path = (HyperPath)paths_enum.nextElement();
        // Incomplete paths are left out of the file.
        if ( path.isComplete() )
        {
            (out).println("<param name=object value="+path.getClass().getName()+">");
            path.print(out);
        }
    }

    (out).println("</DL>");
    (out).println("<HR>");

    out.close();
}

/*
 * Add a path to the instant map
 */
public void addHyperPath(HyperPath path)
{
    // No duplicate check; a path added twice is painted twice.
    paths.addElement(path);
}

public void createPath(NodeSpot src, NodeSpot dest)
{
    paths.addElement(new HyperPath(src, dest));
}

/**
 * Paint the instant map using the graphic specified by "g", and the
 * component specified by "p".
 */
public void paint(Graphics g, Component p, int width, int height)
{
    // With no component nothing is drawn.
    if (p==null)
        return;
    p.getSize();
    // PAINTS THE LINES

    if ( graphicsContext == null )
        this.graphicsContext = new IMapGraphicsContext(this);

    // Every path is drawn here, ignoring SHOW_ALL and path visibility.
    Enumeration paths_enums = this.paths.elements();
    while ( paths_enums.hasMoreElements() )
    {
        HyperPath path = (HyperPath)paths_enums.nextElement();
        path.paint(g, graphicsContext);
    }
    // PAINT HOT STUFF
    Vector spots = getSpots();
    int spot_count = spots.size();
    for (int i = 0; i < spot_count; i++)
    {
        // PAINT NETWORK NODES
        SelreLia spot = (SelreLia) spots.elementAt(i);
        // Only nodes and highlighted spots are drawn. For an ImageNodeSpot, initSpot stores width
        // and height as its centre and builds its button image once.
        if ( spot instanceof NodeSpot  || spot.isHighlighted())
        {
            spot.initSpot(width, height);
            spot.paint(g);
        }
    }
}


/**
 * Paint the instant map using the graphic specified by "g", and the
 * component specified by "p".
 */
public void paint(Graphics g, Component p)
{
    if ( p == null )
        return;

    if ( graphicsContext == null )
        this.graphicsContext = new IMapGraphicsContext(this);

    // PAINTS THE LINES
    Enumeration paths_enums = this.paths.elements();
    while ( paths_enums.hasMoreElements() )
    {
        HyperPath path = (HyperPath)paths_enums.nextElement();
        // A hidden path is skipped only when SHOW_ALL is false.
        if ( !path.isVisible() && !SHOW_ALL)
            continue;
        path.paint(g, graphicsContext);
    }

    // PAINT HOT STUFF
    p.getSize();
    Vector spots = getSpots();
    int spot_count = spots.size();
    for (int i = 0; i < spot_count; i++)
    {
        // PAINT NETWORK NODES
        SelreLia spot = (SelreLia) spots.elementAt(i);
        // Nodes and highlighted spots are drawn only when visible or SHOW_ALL is on; any other
        // spot is always drawn.
        if ( spot instanceof NodeSpot || spot.isHighlighted() )
        {
            if ( ((NodeSpot)spot).isVisible() || SHOW_ALL )
                spot.paint(g);
        }
        else spot.paint(g);
    }

}

public void setVisible(boolean visible)
{
    // Only changes SHOW_ALL, which the two-argument paint reads.
    this.SHOW_ALL = visible;
}


/**
 * Add a spot to the instant map
 */
public void addSelreLia(SelreLia spot)
{
    if ( CreateNavMap )
    {
        if ( spot instanceof NodeSpot )
            super.addSelreLia(spot);
        else
            super.addSelreLia (new NetworkNodeSpot(spot));
    }
    else super.addSelreLia (spot);
}

/**
 * Remove a spot from the instant map
 */
public void removeSelreLia(int index)
throws ArrayIndexOutOfBoundsException
{
// SEVER ALL PATHS
    SelreLia sp = this.getSpot(index);
    // A node's paths are severed before the spot leaves the list, so no path keeps pointing at a
    // removed node.
    if ( sp instanceof NodeSpot )
        ((NodeSpot)sp).removeAllPaths();

    super.removeSelreLia(index);
}

public void removeHyperPath(HyperPath path)
{
    // Only this map's list changes; nodes that list the path are not updated here.
    paths.removeElement(path);
}

public void removeAllSpots()
{
    super.removeAllSpots();
    // Each path gets remove() before the vector is emptied, so paths are released from their
    // nodes, not just dropped from this list.
    Enumeration paths_enum = this.paths.elements();
    while ( paths_enum.hasMoreElements() )
    {
        HyperPath path = (HyperPath)paths_enum.nextElement();
        if ( path != null )
            path.remove();
    }
    paths.removeAllElements();
}

}
