/*
 * Draws a vessel from two rectangles in the component's own pixels: a neck centred across the top
 * and a body below it. The same rectangles serve for the outline, the hit test and the drawing,
 * and every state shares one size.
 */
package syrodor.workbench.flasks;

import syrodor.chemistry.Solution;
import syrodor.widgets.IShape;

import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * A vessel drawn as a straight body under a neck, filled from the bottom in
 * proportion to its volume; graduated vessels show a tick every tenth. It
 * pours and is poured into like a beaker, without tilting.
 */
public class PlainVessel extends FlaskRenderer {

  private final int width, height, neckWidth, neckHeight;
  private final boolean graduated;

  public PlainVessel(Solution s, int width, int height, int neckWidth, int neckHeight, boolean graduated) {
    super(s);
    this.width = width;
    this.height = height;
    this.neckWidth = neckWidth;
    this.neckHeight = neckHeight;
    this.graduated = graduated;
    statesAllowed.clear(3);
    for (int i = 0; i < NUM_STATES; i++) {
      // One pixel extra each way, because drawRect covers width + 1 by height + 1 pixels.
      dimensions[i] = new java.awt.Dimension(width + 1, height + neckHeight + 1);
    }
    // Reapplies the current state so the new sizes and outline take effect.
    setState(getState());
  }

  private Rectangle neck() {
    // For example, a 10-wide neck on a 26-wide body starts at x = 8.
    return new Rectangle((width - neckWidth) / 2, 0, neckWidth, neckHeight);
  }

  private Rectangle body() {
    return new Rectangle(0, neckHeight, width, height);
  }

  public void setState(int s) {
    super.setState(s);
    boundingShape = new IShape();
    if (width > 0) {
      boundingShape.addRegion(neck());
      boundingShape.addRegion(body());
    }
    // The outline is moved to the component's place on the desktop, while contains works in local
    // coordinates.
    boundingShape.translate(getX(), getY());
  }

  public boolean contains(int x, int y) {
    return neck().contains(x, y) || body().contains(x, y);
  }

  public boolean isDetailSupported() {
    return false;
  }

  public void paintVolume(Graphics canvas) {
    double fraction = Math.min(1.0, getArchetype().getVolume() / getArchetype().getMaximumVolume());
    // Capped at full. A 120-pixel body that is half full fills round(0.5 × 118) = 59 pixels, up
    // from just inside its bottom.
    int level = (int) Math.round(fraction * (height - 2));
    canvas.fillRect(1, neckHeight + height - 1 - level, width - 1, level);
  }

  public void drawFlask(Graphics canvas) {
    Rectangle n = neck();
    canvas.drawRect(n.x, n.y, n.width, n.height);
    canvas.drawRoundRect(0, neckHeight, width, height, 6, 6);
  }

  public void paintTickMarks(Graphics canvas) {
    if (!graduated) return;
    for (int i = 1; i < 10; i++) {
      // Nine ticks at tenths of the body, counted from the bottom; with a height of 120 and a neck
      // of 4 the first tick is at y = 112.
      int y = neckHeight + height - i * height / 10;
      canvas.drawLine(0, y, width / 3, y);
    }
  }
}
