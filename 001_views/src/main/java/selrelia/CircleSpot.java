/*
 * Represents a circular hot spot by the upper left corner of its bounding square and a diameter
 * held in width. update sets the diameter from a drag point, isHot tests points against the
 * inscribed circle, and getCoordString and readCoords write and parse the same "(x, y, width)"
 * text.
 */
package selrelia;

import imap.SelreLia;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.util.StringTokenizer;

/**
 * A SelreLia in the shape of a circle. initSpot places the upper left of the
 * bounding rectangle and update sets the diameter from the distance to that
 * corner.
 */
public class CircleSpot extends SelreLia {
  int x = 0;
  int y = 0;
  int width = 0;

  public CircleSpot() {

  }

  public CircleSpot(int x, int y) {
    initSpot(x, y);
  }

  public void initSpot(int x, int y) {
    this.x = x;
    this.y = y;
  }

  public void move(int x, int y) {
    this.x = x;
    this.y = y;
  }

  public void update(int x1, int y1) {
    // The diameter is the distance from the corner to (x1, y1), truncated: from (0, 0) to (30, 40)
    // it is 50.
    width = (int) Math.sqrt((x1 - x) * (x1 - x) + (y1 - y) * (y1 - y));
  }

  public Point getInitialPoint() {
    return new Point(x, y);
  }

  public void setDimension(int w, int h) {
    // Only w is kept, so the bounding box stays square and the shape stays a circle.
    width = w;
  }

  public Dimension getDimension() {
    return new Dimension(width, width);
  }

  public boolean isHot(int x1, int y1) {
    // The centre is the corner plus the radius: with x = y = 10 and width 20 the centre is (20,
    // 20), and (27, 27) is about 9.9 away, truncated to 9, so it is hot.
    int radius = width / 2;
    int Cx = x + radius;
    int Cy = y + radius;
    if ((int) Math.sqrt((x1 - Cx) * (x1 - Cx) + (y1 - Cy) * (y1 - Cy)) <= radius) {
      return true;
    } else {
      return false;
    }
  }

  public void paint(Graphics g) {
    super.paint(g);
    g.drawOval(x, y, width, width);
  }

  public String getCoordString() {
    StringBuffer buf = new StringBuffer();
    buf.append("(");
    buf.append(x);
    buf.append(", ");
    buf.append(y);
    buf.append(", ");
    buf.append(width);
    buf.append(")");
    return buf.toString();
  }

  public void readCoords(String command) {
    String tmp = command.substring(command.indexOf("(") + 1,
        command.indexOf(")"));
    StringTokenizer st = new StringTokenizer(tmp, ",");
    x = (new Integer(st.nextToken())).intValue();
    y = (new Integer(st.nextToken().trim())).intValue();
    width = (new Integer(st.nextToken().trim())).intValue();
  }

  public String getType() {
    return "CIRCLE";
  }

}
