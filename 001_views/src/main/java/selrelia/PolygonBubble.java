/*
 * A polygon hot spot with a multi-line text bubble drawn at its own corner (xs, ys). setHelpString
 * splits the text into at most MAX_LINES lines and sizes the bubble from font metrics. paint draws
 * the polygon and then the bubble, and print writes the bubble's coordinates, lines, font and
 * colors as params that readParam parses back. h_font is static, so setting it on one bubble
 * changes it for every bubble.
 */
package selrelia;

import imap.BubbleSpot;
import imap.SelreLia;
import imap.Link;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.io.PrintStream;
import java.util.StringTokenizer;

import util.Log;

public class PolygonBubble extends PolygonSpot implements BubbleSpot {

  static int MAX_LINES = 15;
  static Font h_font = SelreLia.FONT;
  Color stringcolor = Color.black;
  Color backgroundcolor = Color.gray;

  String[] helpstring = new String[MAX_LINES];
  int numlines;
  int currentline = 0;

  /**
   * xs, ys are the bubble's upper left corner, width is the box width in pixels, and height is the
   * height of one text line.
   */
  int xs, ys, width, height;

  public PolygonBubble() {
    super();
  }

  public void setHelpString(String h, Component comp, Font font) {
    comp.setFont(font);
    h_font = font;

    FontMetrics hmetrics = comp.getFontMetrics(h_font);
    String tmp = h;
    int tmpi = tmp.indexOf('\n');

    // this is a single line string, so terminate it
    // with a newline and start over.
    if (tmpi < 0) {
      tmp = tmp + '\n';
      setHelpString(tmp, comp, font);
      return;
    }

    int i = 0;
    // Each pass takes the text before the next newline; at most MAX_LINES lines are kept.
    while (tmpi >= 0 && i < MAX_LINES) {
      try {
        helpstring[i] = tmp.substring(0, tmpi);
        tmp = tmp.substring(tmpi + 1);
        int actwidth = hmetrics.stringWidth(helpstring[i]);

        // Width becomes the first line's width plus 2 and is raised when a later line is wider
        // than the current width: lines of 50 and 70 pixels give 52, then 72.
        if ((i == 0) || (actwidth > width)) {
          width = 2 + actwidth;
        }
      } catch (StringIndexOutOfBoundsException sioobe) {
        System.err.println(" sioobe: " + i);
        break;
      }
      tmpi = tmp.indexOf('\n');

      i++;
    }
    numlines = i;
    // Each line gets the font's full line height, so the box is height times numlines tall.
    height = hmetrics.getHeight();
    // upper left corner of the bubble.
    Point p = getInitialPoint();

    xs = p.x;
    ys = p.y;
  }

  public void setHelpStringColor(Color color) {
    stringcolor = color;
  }

  public void setHelpStringBackColor(Color color) {
    backgroundcolor = color;
  }

  public void setHelpStringFont(Font font) {
    h_font = font;
  }

  public String[] getTextLines() {
    return helpstring;
  }

  public Color getForeground() {
    return stringcolor;
  }

  public Color getBackground() {
    return backgroundcolor;
  }

  public void paint(Graphics g) {
    super.paint(g);
    paintBubble(g, xs, ys);
  }

  public void initSpot(int x, int y) {
    super.initSpot(x, y);
    // The bubble starts 2 pixels right of and 2 above the first point.
    xs = x + 2;
    ys = y - 2;
  }

  public void move(int x, int y) {
    // Only the bubble moves; super.move is not called, so the polygon stays where it is.
    xs = x;
    ys = y;
  }

  public Point getInitialPoint() {
    // Returns the bubble's corner rather than the polygon's.
    return new Point(xs, ys);
  }

  public void paintBubble(Graphics g, int x, int y) {

    g.setColor(backgroundcolor);

    // The background box covers all lines; line i has its baseline at y + (i + 1) * height, so
    // with height 14 the lines sit at y + 14, y + 28 and so on, indented 2 pixels.
    g.fillRect(x, y, width, height * numlines);

    g.setFont(h_font);
    g.setColor(stringcolor);
    for (int i = 0; i < numlines; i++) {
      g.drawString(helpstring[i], x + 2, y + (1 + i) * (height));
    }
  }

  public void print(PrintStream pwr, boolean dump_lines_flag) {
    super.print(pwr, dump_lines_flag);
    // Written after the polygon's own output: bubblecoords, then line0 onward, then the font in
    // Font.toString form, then the colors as "[r, g, b]".
    pwr.println("<param name=bubblecoords value=(" + xs + ", " + ys + ", "
        + width + ", " + height + ")>");

    for (int i = 0; i < numlines; i++) {
      pwr.println("<param name=line" + i + " value=" + helpstring[i] + ">");
    }
    pwr.println("<param name=font value=" + h_font.toString() + ">");
    pwr.println("<param name=fgColor value=" + getRGBString(stringcolor)
        + ">");
    pwr.println("<param name=bgColor value=" + getRGBString(backgroundcolor)
        + ">");

  }

  // some methods for reading and writing an image map
  public boolean readParam(String str) {
    String valuestr;
    // Checks run in order, so a param is handled by the first keyword it contains; title and link
    // values follow the last "value=".
    if (str.indexOf("title") > 0) {
      valuestr = str.substring(str.lastIndexOf("value=") + 6, str
          .lastIndexOf(">"));
      title = valuestr;
    } else if (str.indexOf("link") > 0) {
      valuestr = str.substring(str.lastIndexOf("value=") + 6, str
          .lastIndexOf(">"));
      try {
        Log.out(" link: " + valuestr);
        link = Link.getLink(valuestr);
        Log.out(" I foudn the link " + valuestr);
      } catch (Exception e) {
        System.err.println(" COULD NOT FIND LINK:  " + valuestr);
        return false;
      }
    } else if (str.indexOf("bubblecoords") > 0) {
      try {
        readBubbleCoords(str.substring(str.lastIndexOf("=") + 1, str
            .lastIndexOf(">")));
      } catch (StringIndexOutOfBoundsException sioobe) {
        // A malformed value falls back to a 10 by 10 bubble at (0, 0).
        readBubbleCoords("(0, 0, 10, 10)");
      }
      return true;
    } else if (str.indexOf("line") >= 0) {
      String line = "";
      try {
        line = str.substring(str.lastIndexOf("=") + 1, str.lastIndexOf(">"));
      } catch (StringIndexOutOfBoundsException sioobe) {
        System.err.println(" COUDL NOT READ LINE: " + str);
      };
      // Lines are appended at numlines in arrival order, whatever index the param name carries.
      helpstring[numlines++] = line;
      return true;
    } else if (str.indexOf("font") > 0) {
      String fontstr = "";
      String name = "Helvetica";
      int type = Font.PLAIN;
      int size = 12;

      try {
        // The name is the text after the first "=" up to the first comma, the style comes from
        // getFontType, and the size is the text after the next "=" up to "]". Any part not reached
        // before a StringIndexOutOfBoundsException keeps Helvetica, plain or 12.
        fontstr = str
            .substring(str.lastIndexOf("java.awt.Font") + 13, str
                .lastIndexOf(">"));
        name = fontstr.substring(fontstr.indexOf("=") + 1, fontstr.indexOf(","));
        String sizestr;
        fontstr = fontstr.substring(fontstr.indexOf("style="));
        type = getFontType(fontstr.substring(fontstr.indexOf("=") + 1, fontstr
            .indexOf(",")));
        fontstr = fontstr.substring(fontstr.indexOf(",") + 1);
        sizestr = fontstr.substring(fontstr.indexOf("=") + 1, fontstr
            .indexOf("]"));
        try {
          size = (new Integer(sizestr.trim())).intValue();
        } catch (NumberFormatException nfe) {
          System.err.println("" + sizestr
              + " IS NOT A NUMBER FOR THE NUMBER SIZE");
          size = 12;
        }
      } catch (StringIndexOutOfBoundsException sioobe) {

      }
      h_font = new Font(name, type, size);

    } else if (str.indexOf("fgColor") > 0) {
      try {
        // A color that fails to parse falls back to the default black foreground or gray
        // background.
        stringcolor = parseColor(str);
      } catch (Exception e) {
        stringcolor = Color.black;
      }
    } else if (str.indexOf("bgColor") > 0) {

      try {
        backgroundcolor = parseColor(str);
      } catch (Exception e) {
        backgroundcolor = Color.gray;

      }
      // The bgColor branch returns false; every other path returns true, except a link that
      // Link.getLink rejects.
      return false;
    }
    return true;
  }

  public void readBubbleCoords(String coordinate_str) {
    // Parses "(xs, ys, width, height)" as written by print; the first token is not trimmed, so it
    // must follow "(" directly.
    String tmp = coordinate_str.substring(coordinate_str.indexOf("(") + 1,
        coordinate_str.indexOf(")"));

    StringTokenizer st = new StringTokenizer(tmp, ",");
    xs = (new Integer(st.nextToken())).intValue();
    ys = (new Integer(st.nextToken().trim())).intValue();
    width = (new Integer(st.nextToken().trim())).intValue();
    height = (new Integer(st.nextToken().trim())).intValue();
  }

  public static String getRGBString(Color color) {
    // Gives the "[r, g, b]" form that parseColor reads, for example "[255, 0, 128]".
    String rstring = "[" + color.getRed() + ", ";
    String gstring = rstring + color.getGreen() + ", ";
    String bstring = gstring + color.getBlue() + "]";
    return bstring;
  }

  public static int getFontType(String inputstr) {
    // "bolditalic" contains "bold" and maps to BOLD; anything without "bold" or "plain" maps to
    // ITALIC.
    if (inputstr.indexOf("bold") >= 0) {
      return Font.BOLD;
    } else if (inputstr.indexOf("plain") >= 0) {
      return Font.PLAIN;
    } else {
      return Font.ITALIC;
    }
  };

  public static Color parseColor(String inputstr) throws Exception {

    int red = 0;
    int green = 0;
    int blue = 0;

    String orig = inputstr;
    // Red lies between the first "[" and the first comma, green runs up to the next comma and blue
    // up to "]". Any non-number throws a plain Exception, which readParam turns into the default
    // color.
    String tmp = inputstr.substring(inputstr.indexOf("[") + 1, inputstr.indexOf(","))
        .trim();
    inputstr = inputstr.substring(inputstr.indexOf(",") + 1);
    try {
      red = (new Integer(tmp)).intValue();
    } catch (NumberFormatException nfe) {
      System.err.println("" + tmp
          + "R, NOT A NUMBER... DO SOMETHING ABOUT THIS DORK");
      throw new Exception();

    }
    tmp = inputstr.substring(0, inputstr.indexOf(",")).trim();
    inputstr = inputstr.substring(inputstr.indexOf(",") + 1);
    try {
      green = (new Integer(tmp)).intValue();
    } catch (NumberFormatException nfe) {
      red = 0;
      System.err.println("" + tmp
          + " G, NOT A NUMBER... DO SOMETHING ABOUT THIS DORK");
      throw new Exception();
    }

    tmp = inputstr.substring(0, inputstr.indexOf("]")).trim();
    try {
      blue = (new Integer(tmp)).intValue();

    } catch (NumberFormatException nfe) {
      System.err.println("BLUE NUMBER FAULT IN RGB PARSING");
      System.err.println("" + tmp
          + " NOT A NUMBER... DO SOMETHING ABOUT THIS DORK");
      throw new Exception();
    }
    Color color = new Color(red, green, blue);
    return color;
  }

  public String getType() {
    return "POLYGON_BUBBLE";
  }

}
