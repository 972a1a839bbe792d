/*
 * A rectangular menu that owns a list of item spots, which are painted and hot only while the menu
 * is selected. Items are stacked below the menu's vertical middle as they are added, follow the
 * menu when it moves, and share its highlight and selection through the indexes vhighlighted and
 * vselected. print writes the menu, the item count and each item after a line naming its type, and
 * read parses that layout back.
 */
package selrelia;

import imap.SelreLia;
import imap.ImageMap;

import java.applet.Applet;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Vector;

import util.Log;

import views.ReaderContext;

public class MenuRectSpot extends RectangleSpot implements MenuSpot {
  Vector spots = new Vector();
  /**
   * Index into spots of the last highlighted item, or -1 when none.
   */
  int vhighlighted = -1;
  int vselected = -1;
  int menusize = 0;
  int vx = 0;
  int vy = 0;

  public MenuRectSpot() {
    super();
  }

  public MenuRectSpot(int xi, int yi) {
    super(xi, yi);
    // Starts at one and a half times the corner coordinates: (40, 20) gives (60, 30).
    vx = xi + xi / 2;
    vy = yi + yi / 2;
  }

  /** Adds a menu item to the list. If the position is needed, the item is placed
  * below the items already in the list, at the standard insertion position.
  * (@see getMenuItemInsertPosition)
  *@param itemspot: A spot in the menu
  *@param calc_position_flag: if true, the item is moved to the standard position.
  */
  public void addMenuItem(SelreLia itemspot, boolean calc_position_flag) {
    if (calc_position_flag) {
      // The first positioned item starts at the vertical middle: with yi = 10, height = 40 and a
      // 15 high item, it goes to y = 30 and vy becomes 45.
      if (spots.size() <= 0) {
        vy = yi + height / 2;
      }
      Dimension d = itemspot.getDimension();
      itemspot.move(xi + width / 2, vy);
      vy += d.height;
      spots.addElement(itemspot);
    } else {
      spots.addElement(itemspot);
    }
  }

  public void move(int x, int y) {
    Point op = getInitialPoint();
    super.move(x, y);
    // The old corner is read before super.move changes it; -dx and -dy are the offset, so moving
    // from (10, 10) to (30, 15) shifts each item by (20, 5).
    int dx = op.x - x;
    int dy = op.y - y;
    int size = spots.size();
    for (int i = 0; i < size; i++) {
      moveMenuItem(i, -dx, -dy);
    }

  }

  public void moveMenuItem(int index, int dx, int dy) {
    try {
      SelreLia hs = (SelreLia) spots.elementAt(index);
      Point ip = hs.getInitialPoint();
      hs.move(ip.x + dx, ip.y + dy);
    } catch (ArrayIndexOutOfBoundsException oobe) {
      return;
    }
  }

  /** Does nothing; menu items are not removed.
   *@param i the index of the item
   */

  public void removeMenuItem(int i) {
  }

  /** Returns the insert position for the next item to be added to the menu.
   */
  public Point getMenuItemInsertPosition() {
    return new Point(vx, vy);
  }

  /** Returns the i'th menu item's position.
   */
  public Point getMenuItemPosition(int i) throws ArrayIndexOutOfBoundsException {
    SelreLia item = (SelreLia) spots.elementAt(i);
    return item.getInitialPoint();
  }

  public void addToIMap(ImageMap imap) {
    // Only the menu itself is registered; its items are reached through it.
    imap.addSelreLia(this);
    dehighlight();
  }

  public void dehighlight() {
    super.dehighlight();
    int size = spots.size();
    for (int i = 0; i < size; i++) {
      ((SelreLia) spots.elementAt(i)).dehighlight();
    }

    if (vhighlighted >= 0) {
      SelreLia hs = (SelreLia) spots.elementAt(vhighlighted);
      hs.dehighlight();
    }

    vhighlighted = -1;
  }

  public void deselect() {
    super.deselect();
    if (vselected >= 0) {
      SelreLia hs = (SelreLia) spots.elementAt(vselected);
      hs.deselect();
    }
    vselected = -1;
  }

  public boolean isHot(int x, int y) {
    if (super.isHot(x, y)) {
      return true;
    }
    // Items count as hot only while the menu is selected.
    if (isSelected()) {
      int size = spots.size();
      for (int i = 0; i < size; i++) {
        SelreLia hs = (SelreLia) spots.elementAt(i);
        if (hs.isHot(x, y)) {
          return true;
        }
      }
    } else {
      return false;
    }

    return false;
  }

  public String getType() {
    return "MENU_RECTANGLE";
  }

  public void highlight(int x, int y) {
    super.highlight();
    int size = spots.size();
    for (int i = 0; i < size; i++) {
      SelreLia hs = (SelreLia) spots.elementAt(i);
      // Each item under the point is highlighted, and vhighlighted keeps the last such index;
      // earlier highlights are not cleared here.
      if (hs.isHot(x, y)) {
        hs.highlight();
        vhighlighted = i;
      }
    }
  }

  public void select(Applet applet, int x, int y) {
    // Selection needs a prior highlight; items under the point are selected, and both indexes
    // record the last hit.
    if (!highlighted) {
      return;
    }
    super.select();
    int size = spots.size();
    for (int i = 0; i < size; i++) {
      SelreLia hs = (SelreLia) spots.elementAt(i);
      if (hs.isHot(x, y)) {
        hs.select(applet);
        vhighlighted = i;
        vselected = i;
      }
    }
  }

  public void paint(Graphics g) {
    super.paint(g);
    if (isSelected()) {
      paintSubObjects(g);
    }
  }

  public void paintSubObjects(Graphics g) {
    int size = spots.size();

    for (int i = 0; i < size; i++) {
      ((SelreLia) spots.elementAt(i)).paint(g);
    }
  }

  public void print(PrintStream stream, boolean flag) {
    super.print(stream, flag);
    int size = spots.size();
    // The count precedes the items so read knows how many to expect.
    stream.println("<param name=menusize value=" + size + ">");
    for (int i = 0; i < size; i++) {
      SelreLia hs = (SelreLia) spots.elementAt(i);
      stream.println("<param name=object.subobject value=" + hs.getType()
          + ">");
      hs.print(stream, flag);
    }
  }

  /**
   * Reads a header param: the title or the menu size.
   */
  public boolean readParam(String param) {
    String valuestr;
    // The title is the text after the last "=" up to the last ">". Params other than menusize go
    // to the superclass, and a non-numeric size is logged and returns false.
    if (param.indexOf("title") > 0) {
      title = param.substring(param.lastIndexOf("=") + 1, param
          .lastIndexOf(">"));
      return true;
    } else if (param.indexOf("menusize") < 0) {
      return super.readParam(param);
    } else {
      valuestr = param.substring(param.lastIndexOf("value=") + 6, param
          .lastIndexOf(">"));
      try {
        menusize = (new Integer(valuestr)).intValue();
        return true;
      } catch (NumberFormatException nfe) {
        Log.out("" + valuestr + ":  is not a number ");
        nfe.printStackTrace();
      }
      return false;
    }
  }

  public String read(BufferedReader reader, ReaderContext context) throws IOException {
    // Expects a coordinate line and then three header params, all passed to readParam so that
    // subclasses can change how they are handled.
    String param = reader.readLine();
    String coordinate_string = param.substring(param.lastIndexOf("("), param.lastIndexOf(">"));
    readCoords(coordinate_string);
    param = reader.readLine();
    readParam(param);
    param = reader.readLine();
    readParam(param);
    param = reader.readLine();
    readParam(param);
    int i = 0;
    String line = param;
    while (i < menusize) {
      line = reader.readLine();
      Log.out(" on the string = " + line);
      String subobject = null;
      try {
        // A line without "=" or ">" is skipped without counting toward menusize.
        subobject = line.substring(line.lastIndexOf("=") + 1, line.lastIndexOf(">"));
        Log.out(" SUBOBJECT = " + subobject);
      } catch (IndexOutOfBoundsException oobe) {
        if (i >= menusize) break;
        continue;
      }
      if (subobject == null) {
        throw new IOException("MenuItem was unexcpectedly null ");
      }
      // An unknown type name stops reading and returns that line.
      SelreLia item = SelreLia.getSelreLia(subobject);
      if (item == null) {
        return line;
      }
      item.read(reader, context);
      // Added without repositioning, so each item keeps the coordinates it read.
      addMenuItem(item, false);
      i++;
      if (i >= menusize) break;
    }
    return line;
  }
}
