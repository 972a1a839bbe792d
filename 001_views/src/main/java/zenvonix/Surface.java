package zenvonix;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * A panel that renders itself: on each paint it is reset when its size has
 * changed, stepped, then rendered at its size.
 */
public abstract class Surface extends JPanel {

  public static boolean dontThread = false;
  protected String name = "surface";
  protected long sleepAmount = 50;
  private Dimension lastSize = null;

  public void reset(int w, int h) { }

  public void step(int w, int h) { }

  public abstract void render(int w, int h, Graphics2D g2);

  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    Dimension d = getSize();
    if (!d.equals(lastSize)) {
      lastSize = d;
      reset(d.width, d.height);
    }
    step(d.width, d.height);
    render(d.width, d.height, (Graphics2D) g);
  }
}
