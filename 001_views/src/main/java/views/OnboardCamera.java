/*
 * Paints an animated star field for an empty frame. On the first paint, and whenever the component
 * changes size, it builds 60 stars. A 50 ms Swing timer repaints about 20 times a second, and each
 * paint turns the field by 0.002 radians. release stops the timer, and the next display starts a
 * new one.
 */
package views;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Timer;

/**
 * The view of an empty frame: a field of stars flying towards the viewer.
 */
public class OnboardCamera extends ViewAdapter {
  private static final int STARS = 60;
  private transient Star[] stars;
  private transient Timer timer;
  private Dimension starSize;
  private double theta = 0;

  public OnboardCamera() {
    setName("star");
  }

  public void display(Graphics g, GraphicsContext gc) {
    final Component c = gc.getComponent();
    Dimension d = c.getSize();
    // A new size rebuilds every star, sized at least 1 by 1.
    if (stars == null || !d.equals(starSize)) {
      starSize = d;
      stars = new Star[STARS];
      for (int i = 0; i < STARS; i++)
        stars[i] = new Star(Math.max(d.width, 1), Math.max(d.height, 1), 100, i % 5 == 0 ? 1 : 0);
    }
    if (timer == null) {
      // The timer only repaints; the motion comes from theta rising on each display call.
      timer = new Timer(50, e -> c.repaint());
      timer.start();
    }
    g.setColor(Color.black);
    g.fillRect(0, 0, d.width, d.height);
    theta += 0.002;
    for (int i = 0; i < stars.length; i++)
      stars[i].Draw(g, theta);
  }

  public void release(int flag) {
    if (timer != null) timer.stop();
    timer = null;
  }
}
