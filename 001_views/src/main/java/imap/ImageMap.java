package imap;

import zalveria.Grid;

import selrelia.CircleSpot;
import selrelia.ImageMenuSpot;
import selrelia.ImageRectSpot;
import selrelia.ImageSpot;
import selrelia.MenuRectSpot;
import selrelia.PolygonBubble;
import selrelia.PolygonMenu;
import selrelia.PolygonSpot;
import selrelia.RectESpot;
import selrelia.RectangleBubble;
import selrelia.RectangleSpot;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import util.IOManager;
import util.JPEGWriter;
import util.Message;

import views.ReaderContext;

/**
 *
 * Contains the base functionality for the different SelreLia classes.
 * It maintains a list of SelreLia objects defining the different links. It
 * also contains code to save and read from a file.
 * <BR>
*/
public class ImageMap implements FileParser, Printable {
 
  public static final int HIGHLIGHT = 0, DEHIGHLIGHT = 1;
  public final static  int SELECT = 3, DESELECT = 4;
  protected Component canvas;
  private Vector spots = new Vector();  // list of spots in the imap
  private int selectedIndex = -1;
  private boolean selected = false;
  static int count = 0;
  private Vector listeners = new Vector(); // contains all listeners that  are 
                                       //interested in changes to  HyperSpots

  private ConnectableObjects connectables = null;

  protected String fileName = "";
  protected int spotMax; // number of links read from the "#Links: " line
/** 
  *To create an ImageMap object we must specify the Component that will act as 
  *the drawing plane for the active areas in the picture. The component object 
  *is usually a  Canvas or Panel that displays a picture.
*/
  public ImageMap(Component canvas){
    spotMax = 0;
    this.canvas = canvas;
  }
  
  public ImageMap(){
    spotMax = 0;
  }

  public String getFileName(){
    return fileName;
  }
  
 /**
   *Add a SelreLiaListener to the list of objects interested when this 
   *SelreLia is in an active state. For example when this spot is 
   *highlighted.
 **/
  public void addSelreLiaListener(SelreLiaListener hsl){
    listeners.addElement(hsl);
  }

  public void removeSelreLiaListener(SelreLiaListener hsl){
    listeners.removeElement(hsl);
  }

  public void setConnectables(ConnectableObjects connectables){
    this.connectables = connectables;
  }
  /**
  *Add a link to the ImageMap. For example if we are creating an  ImageSpot 
  *with a URL link, first we create the spot
  *<PRE>
  *ImageSpot spot  = new ImageSpot();             // create the spot
  *spot.init(x, y,w,h);                           // initialize the spot here
  *<P>
  *spot.setTitle("Press Here");                   // set the title.
  *Link link = Link.getLink("URLViewer");         // get the appropriate URL 
  link object
  *link.parseURL(url);                            // give it the URL to connect
  to
  *</PRE>
  *at this stage we could make the spot visible and add it through a call to 
  *the addSelreLia function or make it part of a DropDown or Pulldown menu.
  *<PRE>
  *spot.hide();                                   // make it hidden
  *spot.setLink(link);                            // set the link.
  *imageMap.addSelreLia(spot);                   // add the spot into the list.
  *</PRE>
  *Note how we specify that this spot must be in the hidden to start with 
  *<BR>
  *When this imap is read from a file there exists a set of reserved words that
  describe the connection. These connections are of the form
  *<PRE>
  *
  *URL=Netscape.connect("&lt;url&gt;");
  *URL=Viewer.getLink("&lt;url&gt;");
  *URL=Viewer.add("&lt;url&gt;");
  *URL=Viewer.load("X", "&lt;url&gt;");
  *URL=Viewer.create("&lt;url&gt;");
  *
  *
  *</PRE>
  *These are the formal String objects that are read in from the file when 
  *the user calls a read method, or they can be generated directly by using 
  *the <I>link.parseURL(String s)</I>  call. These are interpreted at run 
  *time and executed. 
**/

  public void addSelreLia(SelreLia spot){
    if (connectables != null){
      Link link = spot.getLink();
      if (link != null)
        link.setConnectable(connectables);
    }

    if (spots.contains(spot)) {
      spots.setElementAt(spot, spots.indexOf(spot));
    }
    else 
      spots.addElement(spot);
  }
/**
 *Remove an element from the list of SelreLia objects. Throws an 
 *ArrayIndexOutOfBoundsException if the index is not between 0 and the size 
 *of the vector.
**/

  public void removeSelreLia(int index)throws ArrayIndexOutOfBoundsException{
    spots.removeElementAt(index);
  }
/**
 *Move a spot bya certain x, y distance.
**/

  public void moveSpot(int i, int x, int y){
    if (i >= spots.size() || i < 0) return;
    SelreLia spot = (SelreLia)spots.elementAt(i);
    spot.initSpot(x, y);
  }
/**
 *Get the list of SelreLia objects. This list is in the form of a vector and 
 *the elements are ordered by input.
**/
  public Vector getSpots(){
    return spots;
  }

  public int numberSpots(){
    return spots.size();
  }

  public void removeAllSpots(){
    spots.removeAllElements();
  }

  public Link getLink(int x, int y){
    for (int i = 0; i < spots.size();i++){
      SelreLia spot = (SelreLia)spots.elementAt(i);
      if (spot.isHot(x, y))
          return spot.getLink();
    }
    return null;
  }

  public Component getComponent(){
    return canvas;
  }

  public SelreLia getSpot(int i)throws ArrayIndexOutOfBoundsException {
     return (SelreLia)spots.elementAt(i);
  }
/**
 *Check if the active area is displayed to the user. 
 *<P>
 *Spots can be in different states. If it is selected then 
 *its color changes. When they are  moved around in the canvas their color  
 *changes to indicate it is selected and when a spot is "hot"  its' color 
 *changes to make it appear highlighted on the screen. They can also be 
 *frameless.
 *Functions to support this behaviour are the <I>isSelected</I> , <I>isHot</I>  
 *and <I>isFrameless</I> functions.
**/

  public boolean isHighlighted(int i)throws ArrayIndexOutOfBoundsException{
    if (i < 0) return false;
    SelreLia spot = (SelreLia)spots.elementAt(i);
    return spot.isHighlighted();
  }
  /**
   *Check if the active area is currently selected
  **/

  public boolean isSelected(int i)throws ArrayIndexOutOfBoundsException{
    if (i < 0) return false;
    SelreLia spot = (SelreLia)spots.elementAt(i);
    return spot.isSelected();
  }
 /**
  *This function parses and creates a list of active areas  from the ".imap "
  *format. This format is HTML compatible. 
  *<P>
  *An example of an active area description follows. We start with a comment 
  *line indicating the number of active areas.
  *<PRE>
  *<DL>
  *
  *<param name=object value="POLYGON">
  *<param name=title value="Bean">
  *<param name=closed value="true">
  *<param name=selectable value="true">
  *<param name=frameless value="true">
  *<param name=link value="map.Viewer.load("map", "orgml.imap");">
  *
  *<param name=object value="IMAGE_MENU">
  *<param name=title value="Chair">
  *<param name=location value="154,260">
  *<param name=image value="images/chair.gif">
  *<param name=frameless value="true">
  *
  *<param name=object value="IMAGE_MENU">
  *<param name=title value="Vase">
  *<param name=location value="241,213">
  *<param name=image value="images/vase.gif">
  *<param name=frameless value="true">
  *
  *</DL>
  *<HR>
  *</PRE>
**/  
  public void read(InputStream in, ReaderContext context) throws IOException {
    read(new BufferedReader(new InputStreamReader( in )), context );
  }

  public void read(String s, ReaderContext context) throws IOException {
    fileName = s; // save the fileName
    BufferedReader in = new BufferedReader(new FileReader(s));
    try {
      read(in, context);
    } finally {
      in.close();
    }
  }

  public void setSpotMax(int max){
    spotMax = max;
  }

  public void setFileName(String fileName){
    this.fileName = fileName;
  }

  public void read(BufferedReader in, ReaderContext context) throws IOException {
    
    SelreLia spot = null;
    Component component = context.getParentComponent();
    Object obj = context.getContextObject("connectables");
    if (obj != null){
      connectables = (ConnectableObjects)obj;
    }
    else
      setConnectables(LinkFactory.connectables);
    if (component == null)
      util.Log.err(" THERE IS NOT A VALID COMPONENT IN THE READER COONTEXT ");
    removeAllSpots();
    fileLoop:
    while(true){
      String line = in.readLine();
      if (line == null) return;
      if (line.startsWith("#Links: ")){
        int indx = line.indexOf("#Links: ") + 7;
        String num  = line.substring(indx).trim();
        spotMax = (new Integer(num)).intValue();
      }// if (line.startsWith("#Links

      if (line.startsWith("<DL>")){
        while(true){
          String name = "";
          String objectType ="";
          
          line = in.readLine();
          if (line == null) return;
          if (line.startsWith("</DL>")) break;
          if (line.startsWith("<HR")) return;
          
          try{
              int indx1 = line.indexOf("=") + 1;
              int indx2 =line.indexOf("value");
              name = line.substring(indx1, indx2);
          }
          catch(IndexOutOfBoundsException e){
            e.printStackTrace();
            util.Log.err(" COULD NOT PARSE THE NAME IN LINE : "+line);
            continue fileLoop;
            
          }

          if (name.trim().equalsIgnoreCase("object")){ 
            try{
              int beginIndex = line.lastIndexOf("=") + 1;
              int lastIndx = line.lastIndexOf(">");

              objectType = 
                        line.substring(beginIndex, lastIndx).trim();
            }
            catch(IndexOutOfBoundsException e){
              e.printStackTrace(); 
              util.Log.err("objectType index out of bounds: "+line);
            }

           if (objectType.regionMatches(0, "RECTANGLE_BUBBLE", 0, 14)){
                spot = new RectangleBubble();
                spot.read(in, context);
                addSelreLia(spot);
           }
           else if (objectType.regionMatches(0, "RECTANGLE_EDITABLE",0, 10)){
                spot = new RectESpot();
                spot.read(in, context);
                addSelreLia(spot);
           }
           else if (objectType.equals("RECTANGLE")){
               spot = new RectangleSpot();
               spot.read(in, context);
               addSelreLia(spot);
           }
           else if (objectType.regionMatches(0, "CIRCLE", 0, 3)){
             spot = new CircleSpot();
             spot.read(in, context);
             addSelreLia(spot);
           }
           else if (objectType.regionMatches(0, "MENU_RECTANGLE", 0, 3)){
             spot = new MenuRectSpot();
             spot.read(in, context);
             addSelreLia(spot);
           }
           else if (objectType.regionMatches(0, "IMAGE_RECTANGLE", 0, 15)){
             spot = new ImageRectSpot();
             spot.read(in, context);
             addSelreLia(spot);
           }
           else if (objectType.regionMatches(0, "POLYGON_MENU", 0, 10)){
             spot = new PolygonMenu();
             spot.read(in, context);
             addSelreLia(spot);
           }
           else if (objectType.equals("POLYGON")){
             spot = new PolygonSpot();
             spot.read(in, context);
             addSelreLia(spot);
           }
           else if (objectType.regionMatches(0, "POLYGON_BUBBLE", 
                                                0, 10)){
             spot = new PolygonBubble();
             spot.read(in, context);
             addSelreLia(spot);
           }
           else if (objectType.regionMatches(0, "IMAGE_MENU", 0, 3)){
             spot = new ImageMenuSpot();
             spot.read(in, context);
             addSelreLia(spot);
           }
           else if (objectType.equals("POLYGON_IMAGE") || objectType.equals("RECTEX")){
             spot = SelreLia.getSelreLia(objectType);
             spot.read(in, context);
             addSelreLia(spot);
           }
           else if (objectType.regionMatches(0, "TREE", 0, 3)){
             spot = SelreLiaInstanceFactory.createSelreLia(objectType);
             spot.read(in, context);
             addSelreLia(spot);
           }
           else {
              String className = 
              SelreLiaInstanceFactory.getSelreLiaClassName(objectType);
              if (className != null){
                try{
                  Object obj2 = Class.forName(className).newInstance();
                  if (obj2 instanceof SelreLia){
                    spot = (SelreLia)obj2;
                    spot.read(in, context);
                    addSelreLia(spot);
                  }
                }
                catch(Exception e){
                  e.printStackTrace();
                  util.Log.err(" COULD NOT FIND THE SELRELIA FOR THE OBJECT TYPE : "+objectType);
                  util.Log.err(" IN THE IMAP FILE : "+ fileName);
                }
              }
           }
         }//if name.startsWith("object") 
        }
      } // while (true)

      if (line.startsWith("<HR>")) break; // end of file
        
    }// while (true)
  }
/**
 *Update the title of a certain spot. This operation can be used to handle  
 *keyboard input.
**/
  public boolean updateTitle(char key, int selectedSpot){
    if (selectedSpot < 0 || selectedSpot >= spots.size()) return false;
    SelreLia spot = (SelreLia)spots.elementAt(selectedSpot);
    spot.setTitle("" + key );  // no keyboard enabled at this time
    return true;
  }
	
  public void update(Graphics g) {
    if (selectedIndex < 0) return;
    SelreLia spot = (SelreLia)spots.elementAt(selectedIndex);     
    spot.paint(g);
  }
  
  public void update(Graphics g, int index){
    if (index >= spots.size() || index < 0) return;
    SelreLia spot = (SelreLia)spots.elementAt(index);     
    spot.paint(g);
  }
  
  public void paint(Graphics g, Component c) {
    if (c == null) return; 
    c.getSize();
    int k = spots.size();
    for(int i=0; i < k; i++) {
      SelreLia spot = (SelreLia)spots.elementAt(i);
      if (spot.isHighlighted())
         spot.paint(g);
    }
  }

  public void paint(Graphics g, Component c, int compX, int compY) {
    if (c == null) return; 
    c.getSize();
    int k = spots.size();
    for(int i=0; i < k; i++) {
      SelreLia spot = (SelreLia)spots.elementAt(i);
      if (spot.isHighlighted()){
        spot.initSpot(compX, compY);
        spot.paint(g);
      }
    }
  }

  /* 
   This function will show the image map that has been loaded from  a file
   or the user has draw on a canvas window.
  */
  public void showMap(){
    for (int i=0; i < spots.size();i++){
       SelreLia spot = (SelreLia)spots.elementAt(i);
       spot.highlight();
    }
    selected = true;
  } // show Map
  

  /**
   * The client_window_y or x is the coordinates based on the client window 
   * i.e. the browser area and not the image map. These  have to be mapped to 
   * the coordinates of the imap.
  */
  public int spotIndex(int client_window_x, int client_window_y){
     SelreLia spot = null;
      for (int i=0; i < spots.size(); i++){
        spot = (SelreLia)spots.elementAt(i);
        if (spot.isHot(client_window_x, client_window_y)){
         return i; 
        }
     } // for all spot hot ??
     return -1;
    }
  
/**
 *Get the index for the spot at location (x,y) from the list of hyper spots.
 *Return -1 if none of the hyper spots were located at the sight
**/
  public int spotIndex(int x, int y, int lastindex){
    if (lastindex > spots.size() || lastindex < 0) 
       return -1; 
    else {
      SelreLia spot = (SelreLia)spots.elementAt(lastindex);
      if (spot.isHot(x, y))
          return lastindex;
      else 
        return -1;
    }
  }

/**
 * Hide an active area so the user does not see it on the screen. 
 * This operation calls the method dehighlight and the result of this is 
 * to restore the state of the image.
*/

  public void hideMap(){
    for (int i = 0; i < spots.size(); i++){
       SelreLia spot = (SelreLia)spots.elementAt(i);
       spot.dehighlight();
    }
    selected = false;
  }

  /**
   * Select the spot at the given index in the list of spots.
  */
  public boolean select(int spotIndx){
    if (spotIndx >= spots.size() || spotIndx < 0) return false;
    SelreLia spot = (SelreLia)spots.elementAt(spotIndx);
    spot.select();
    Link link = spot.getLink();
    if (link != null)
       link.connect("");
    else util.Log.err(" THERE WAS NO LINK OBJECT WITH THIS SELRELIA ");
    notifyListeners(spot, SELECT);
    return true;
  }

  public boolean select(int index, int x, int y){
    if (index >= spots.size() || index < 0) return false;
    SelreLia spot = (SelreLia)spots.elementAt(index);
    spot.select(x, y);
    Link link = spot.getLink();
    if (link != null)
       link.connect("");
    else util.Log.err(" THERE WAS NO LINK OBJECT WITH THIS SELRELIA ");
    return true;
  } // select

  public boolean select(int x, int y){
    int i = spotIndex(x, y);
    return select(i, x, y);
  }

  /**
   * Highlight an active area so the user can see it on the screen. 
   * This operation calls the method highlight. 
   * For this purpose the implementation may highlight
   * the entire active area or only its outlines.
   * You can define in advance the cases in which you want the 
   * active area to be highlighted. In the case of image maps it is better to  
   * do this when the presentation-related attributes for
   * the link anchors are done parsing or reading fromm a file.
  */
  public boolean highlight(int spotIndex, int x, int y){
    if (spotIndex >= spots.size() || spotIndex < 0) return false;
    SelreLia spot = (SelreLia)spots.elementAt(spotIndex);
    Link link = spot.getLink();
    if (link != null)
        Message.setLinkMessage(link.toString()); 
    spot.highlight(x, y);
    return true;
   }

  public void notifyListeners(SelreLia spot, int action){
    Enumeration e = listeners.elements();
    while(e.hasMoreElements()){
      SelreLiaListener hsl = (SelreLiaListener)e.nextElement();
      hsl.selreliaAction(spot, action);
    }
  }

  public boolean dehighlight(int spotIndex){
    if (spotIndex >= spots.size() || spotIndex < 0) return false;
    SelreLia spot = (SelreLia)spots.elementAt(spotIndex);
    if (spot.isSelected())
       spot.deselect();
    spot.dehighlight();
    notifyListeners(spot, DEHIGHLIGHT);
    return true;
  }

  /*when this function is called we are changing the links for this
    hyper spot area. the index is its position once it gets selected # in the
    vector
   */
  public void setLink(int spotIndex, Link link){
    if (spotIndex >= spots.size() || spotIndex < 0) return;
    SelreLia spot = (SelreLia)spots.elementAt(spotIndex);
    spot.setLink(link);
    spots.setElementAt(spot, spotIndex);
  }

 /**
  * Deselect the active area previously selected by the user.
 */
  public void deselect(int spotIndex){
    if (spotIndex >= spots.size() || spotIndex < 0) return;
    SelreLia spot = (SelreLia)spots.elementAt(spotIndex);
    spot.deselect();
    notifyListeners(spot, DESELECT);
  }

/**
 *Save image map description to the specified file.
*/
  public void save(File file) throws IOException {
     // all spots in the image map will know the location of their
    // ancestor

    File parentDirectory = file.getAbsoluteFile().getParentFile();

    if (parentDirectory != null && parentDirectory.isDirectory()){
      util.Log.interaction(" we have foudn the parent directory : " +
                          parentDirectory.getAbsolutePath());

    }
    PrintStream out = new PrintStream(new FileOutputStream(file));
    try {
     out.println("<TITLE> IMAGEMAP DATA FILE </TITLE>");
     out.println("<H2>"+file.getName()+"</H2>");
     out.println("<P>");
     out.println("#Links: "+spots.size());
     out.println("<P>");
     out.println("List: <P>");
     out.println("<DL>");

     for (int i=0; i < spots.size();i++){
       SelreLia spot = (SelreLia)spots.elementAt(i);
       if (spot instanceof ImageSpot){
         ImageSpot imgSpot = (ImageSpot)spot;
         Image image = imgSpot.getImage();
         String validatedName = imgSpot.getImageFileName();
         if(validatedName == null || validatedName.length() <= 0)
             validatedName = "c_imap.png"; // corrected image
         validatedName =
         IOManager.validateAndCorrect(validatedName, parentDirectory);
         imgSpot.setTitle(validatedName); // the title is the file name
         if (image != null){
            util.Log.err(" _____________---_-_____--_---  SHOULD NOT BE CALLED ");
            JPEGWriter.writeJPEG(image, validatedName,
                                 parentDirectory);
         }
       }// if (spot instanceof ImageSpot)

       out.println("<param name=object value="+spot.getType()+">");
       // print first: it names the sub-images that the writer then stores
       spot.print(out, true);
       spot.saveComponentsToDirectory(parentDirectory);
     }// for
     out.println("</DL>");
     out.println("<HR>");
     } finally {
       out.close();
     }
  } // save

  public void print(String fileName) throws IOException {
    if (fileName.indexOf("/") >= 0){
       fileName = fileName.replace('/', File.separatorChar);
    }
    if (!fileName.endsWith(".imap"))
         fileName = fileName+".imap";
     PrintStream out = new PrintStream(new FileOutputStream(fileName));
     out.println("<TITLE> IMAGEMAP DATA FILE </TITLE>");
     out.println("<H2>"+fileName+"</H2>");
     out.println("<P>");
     out.println("#Links: "+spots.size());
     out.println("<P>");
     out.println("List: <P>");
     out.println("<DL>");

     for (int i=0; i < spots.size();i++){
       SelreLia spot = (SelreLia)spots.elementAt(i);
       out.println("<param name=object value="+spot.getType()+">");
       spot.print(out, true);
     }// for
     out.println("</DL>");
     out.println("<HR>");
     out.close();
  } // print

  public void print(String fileName, Grid grid) throws IOException {
    
  }
/**
* <CODE>ImageMap</CODE> objects can exist in a state of either being showed or
* hidden. The function returns true if a map has been  shown.
*/

  public boolean isShowing(){
    return selected;
  }

  public void setSelreLia(SelreLia spot, int indx){
    if (indx >= spots.size()){
      addSelreLia(spot);
    }
    else{
      spots.setElementAt(spot, indx);
    }
  }

 /**
  *Append title to the old title. This operation can be used to handle keyboard 
  *input.
 **/
  public boolean appendTitle(char key, int selectedSpot){
    if (selectedSpot < 0 || selectedSpot > spots.size()) return false;
    SelreLia spot = (SelreLia)spots.elementAt(selectedSpot);
    String title = spot.getTitle();
    title = title + "" + key ;
    spot.setTitle(title); // no keyboard enabled at this time
    return true;
  }
} // class ImageMap
