package views;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.io.File;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * A TextView displays a text as a list of lines
 */
public class TextView implements View {
  private Component component = null;
  private Point location = new Point(0, 0);
  private Dimension size = new Dimension(10, 10);
  private Font font = new Font("Times", Font.PLAIN, 9);
  private Vector lines = new Vector();
  private Color textColor = Color.cyan;
  private int center=0;
  private String id="untitledTextView";

  public TextView() {
  }

  public TextView(Vector aLines) {
    super();
    lines = aLines;
  }

  public TextView(String text) {
    buildLines(text);
  }

  /**
   * Build text lines for a given text
   *
   * @param aText String representing the text
   */
  private void buildLines(String aText) {
    String word = "";
    StringTokenizer st=new StringTokenizer(aText,"\n");
    Vector aLines = new Vector();
    while (st.hasMoreTokens()) {
      String nextWord=st.nextToken();
      if (nextWord == null)break;
      aLines.addElement(nextWord);
    }
    setLines(aLines);
  }

  /**
   * Build the text using the given string
   *
   * @param aText the text, lines separated by newlines
   */
  public void setText(String aText) {
    buildLines(aText);
  }

  /**
   * Set the vector of lines for this TextView
   *
   * @param aLines A vector of strings
   */
  public void setLines(Vector aLines) {
    lines = aLines;
  }

  /**
   * implements View interface
   */
  public void initialize(String[] params) {
    if (params != null) setLines(new Vector(java.util.Arrays.asList(params)));
  }

  /**
   * display the text view
   *
   * @param g Graphics
   */
  public void display(Graphics g, GraphicsContext gc) {
    if (component==null && component != gc.getComponent())
      component = gc.getComponent();
    FontMetrics fm = component.getFontMetrics(font);
    int fLineheight = fm.getHeight();
    int iWidth=getSize().width;
    Point p = getLocation();
    Dimension s = getSize();
    int x = s.width;
    int y = s.height;
    g.setFont(font);
    int w = x;
    g.setColor(textColor);
    int offset = fLineheight;
    int h = fLineheight;
    String lastWord="";
    for (Enumeration e = lines.elements(); e.hasMoreElements();) {
      String nextWord=(String)e.nextElement();
      if ((center == 1)) {
        g.drawString(nextWord,(iWidth-fm.stringWidth(nextWord))/2, p.y + offset);
      } else
        g.drawString(nextWord,p.x, p.y + offset);
      offset += h;
    }
  }

  public void setText(Vector line) {
    lines = line;
  }

  /**
   * define the top left hand location of the text
   *
   * @param p Point
   */
  public void setLocation(Point p) {
    location = p;
  }

  /**
   * get the location
   *
   * @return TextView's location
   */
  public Point getLocation() {
    return location;
  }

  public void release(int i) {}

  public void setSize(Dimension d) {
    this.size = d;
  }

  public void setProperty(String propertyName, Object theProperty) {}

  public InteractionModel getInteractionModel(int mode) {
    return null;
  }



  public Object getProperty(String name) {
    return "arguments".equals(name) ? String.join(",", lines) : null;
  }

  public Dimension getSize() {
    return size;
  }

  public void setName(String newid) {
    this.id=newid;
  }
  public String getName() {
    return this.id;
  }

  public void save(File file) {
  }
  public void load(File file) {
  }
  public void setResourceDatabase(ViewResourceDatabase database){
  }
}
