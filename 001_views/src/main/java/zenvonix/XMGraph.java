package zenvonix;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

import zalveria.Graph;

/**
 * A window of a sketch: a titled box that names the view it holds.  The
 * title bar drags it; its right end holds the location, size and kill boxes,
 * the bottom right corner resizes it.  Below the title bar its two text
 * lines, the title and the view link, can be edited in place.  A sketch's
 * main window renders as the page with its grid instead.
 */
public class XMGraph extends Graph {
  public static final int BAR = 12;
  public static final int TITLE_LINE = 0;
  public static final int VIEW_LINE = 1;
  private static final Font TEXT_FONT = new Font("Helvetica", Font.PLAIN, 10);

  private String viewLink = "";
  private boolean selected = false;
  private boolean locked = false;
  private boolean showGrid = false;
  private boolean displayText = true;
  private transient Container parent = null;
  private transient JTextField textComponent = null;
  private int editedLine = -1;

  public XMGraph(int x, int y) {
    super(x, y, 0, 0);
    setBackgroundColor(Color.lightGray);
    setForegroundColor(Color.black);
  }

  public void setViewLink(String link) { viewLink = link == null ? "" : link; }
  public String getViewLink() { return viewLink; }
  public void setSelected(boolean b) { selected = b; }
  public boolean getSelected() { return selected; }
  public void setLocked(boolean b) { locked = b; }
  public boolean getLocked() { return locked; }
  public void paintGrid(boolean b) { showGrid = b; }
  public boolean getShowGrid() { return showGrid; }
  public void setDisplayText(boolean b) { displayText = b; }
  public void setBackground(Color c) { setBackgroundColor(c); }
  public Color getBackground() { return getBackgroundColor(); }

  public void setParent(Container parent) { this.parent = parent; }
  public Container getParent() { return parent; }

  public void repaint() {
    if (parent != null) parent.repaint();
  }

  // boxes, relative to (getXI(), getYI())
  public Rectangle getDragBox() { return new Rectangle(0, 0, getWidth(), BAR); }
  public Rectangle getKillBox() { return new Rectangle(getWidth() - BAR, 0, BAR, BAR); }
  public Rectangle getSizeBox() { return new Rectangle(getWidth() - 2 * BAR, 0, BAR, BAR); }
  public Rectangle getLocationBox() { return new Rectangle(getWidth() - 3 * BAR, 0, BAR, BAR); }
  public Rectangle getResizeBox() { return new Rectangle(getWidth() - BAR, getHeight() - BAR, BAR, BAR); }

  private Rectangle getLineBox(int line) {
    return new Rectangle(getXI() + 2, getYI() + BAR * (line + 1) + 2, Math.max(getWidth() - 4, 0), BAR + 2);
  }

  /** Whether (x, y) lies on one of the two text lines. */
  public boolean isInsideText(int x, int y) {
    return displayText && getLine(x, y) >= 0;
  }

  /** The text line under (x, y), or -1. */
  public int getLine(int x, int y) {
    for (int line = TITLE_LINE; line <= VIEW_LINE; line++)
      if (getLineBox(line).contains(x, y)) return line;
    return -1;
  }

  /**
   * Puts a text field over a line in the parent, so the line can be edited;
   * Enter or leaving the field stores the text.
   */
  public void setEditable(int line, boolean editable) {
    if (!editable || parent == null || line < 0) {
      removeTextComponent();
      return;
    }
    if (textComponent != null && editedLine == line) return;
    removeTextComponent();
    editedLine = line;
    textComponent = new JTextField(line == TITLE_LINE ? getTitle() : viewLink);
    textComponent.setFont(TEXT_FONT);
    textComponent.addActionListener(e -> removeTextComponent());
    textComponent.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) { removeTextComponent(); }
    });
    parent.add(textComponent);
    textComponent.setBounds(getLineBox(line));
    textComponent.requestFocusInWindow();
  }

  /** Stores the edited text and takes the text field away. */
  public void removeTextComponent() {
    JTextField field = textComponent;
    if (field == null) return;
    textComponent = null;
    if (editedLine == TITLE_LINE) setTitle(field.getText());
    else if (editedLine == VIEW_LINE) setViewLink(field.getText());
    editedLine = -1;
    Container p = field.getParent();
    if (p != null) {
      p.remove(field);
      p.repaint();
    }
  }

  /** Called when the window leaves its sketch. */
  public void releaseFromParent() {
    removeTextComponent();
    parent = null;
  }

  public void paint(Graphics g) {
    render(0, 0, (Graphics2D) g, parent);
  }

  /** Renders as a main window: the page, its grid and its border. */
  public void render(int w, int h, Graphics2D g) {
    int x = getXI(), y = getYI();
    g.setColor(getBackground());
    g.fillRect(x, y, getWidth(), getHeight());
    if (showGrid) {
      g.setColor(getForegroundColor());
      for (double i = getxmin(); i <= getxmax(); i += 20) g.drawLine(X(i), Y(getymin()), X(i), Y(getymax()));
      for (double i = getymin(); i <= getymax(); i += 20) g.drawLine(X(getxmin()), Y(i), X(getxmax()), Y(i));
    }
    g.setColor(Color.black);
    g.drawRect(x, y, getWidth(), getHeight());
    if (displayText && getTitle().length() > 0) {
      g.setFont(TEXT_FONT);
      g.drawString(getTitle(), x + 4, y + BAR - 2);
    }
  }

  /** Renders as a window of a sketch drawn on the container. */
  public void render(int w, int h, Graphics2D g, Container container) {
    if (container != parent) setParent(container);
    int x = getXI(), y = getYI(), width = getWidth(), height = getHeight();
    g.setColor(getBackground());
    g.fillRect(x, y, width, height);
    g.setColor(selected ? Color.blue : Color.darkGray);
    g.fillRect(x, y, width, BAR);
    g.drawRect(x, y, width, height);
    g.setFont(TEXT_FONT);
    g.setColor(Color.white);
    g.drawString(getTitle(), x + 3, y + BAR - 2);
    if (displayText) {
      g.setColor(Color.black);
      g.drawString(getTitle(), x + 4, y + 2 * BAR);
      g.setColor(Color.blue);
      g.drawString(viewLink, x + 4, y + 3 * BAR);
    }
    if (selected) {
      g.setColor(Color.white);
      drawBox(g, getLocationBox(), "L");
      drawBox(g, getSizeBox(), "S");
      drawBox(g, getKillBox(), "x");
      Rectangle r = getResizeBox();
      g.setColor(Color.blue);
      g.fillRect(x + r.x, y + r.y, r.width, r.height);
    }
    if (locked) {
      g.setColor(Color.red);
      g.drawRect(x + 1, y + 1, width - 2, height - 2);
    }
  }

  private void drawBox(Graphics2D g, Rectangle r, String label) {
    g.drawRect(getXI() + r.x, getYI() + r.y, r.width - 1, r.height - 1);
    g.drawString(label, getXI() + r.x + 3, getYI() + r.y + BAR - 2);
  }

  /** Draws the x axis at the lowest y and the y axis at the lowest x. */
  public void drawAxis(Graphics2D g) {
    g.setColor(getAxisColor());
    g.drawLine(X(getxmin()), Y(getymin()), X(getxmax()), Y(getymin()));
    g.drawLine(X(getxmin()), Y(getymin()), X(getxmin()), Y(getymax()));
  }

  public void plot(double x, double y, String label, Color color) { }
  public void editPoint(int index, double x, double y) { }
  public void plot(double x, double y, String label) { }
  public void plot(double x, double y) { }
  public int isPoint(double x, double y) { return -1; }
  public double value(double x) { return 0; }
}
