package syrodor.workbench.flasks;

import syrodor.widgets.IShape;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.function.UnaryOperator;

import javax.swing.DebugGraphics;

/**
 * Draws a flask as a larger or smaller copy of a sibling renderer: its sizes
 * and offsets are multiplied by a factor, and so is its drawing.
 */
final class Scaling {

  private Scaling() {}

  /** multiplies every state's size and offsets by the factor */
  static void scale(FlaskRenderer r, double factor) {
    for (int i = 0; i < FlaskRenderer.NUM_STATES; i++) {
      Dimension d = r.dimensions[i];
      r.dimensions[i] = new Dimension((int) Math.round(d.width * factor), (int) Math.round(d.height * factor));
      r.xOffset[i] = (int) Math.round(r.xOffset[i] * factor);
      r.yOffset[i] = (int) Math.round(r.yOffset[i] * factor);
    }
    r.setState(r.getState());
  }

  /** a graphics context that draws the sibling's picture at the factor */
  static Graphics scaled(Graphics g, double factor) {
    Graphics2D g2 = (Graphics2D) g.create();
    g2.scale(factor, factor);
    return g2;
  }

  /** a graphics context that writes the sibling's volume labels as this flask's */
  static Graphics relabel(Graphics g, UnaryOperator<String> label) {
    return new DebugGraphics(g) {
      public void drawString(String s, int x, int y) {
        super.drawString(label.apply(s), x, y);
      }
    };
  }

  /** the outline of the scaled flask: its whole area at its place */
  static IShape bounds(FlaskRenderer r) {
    IShape shape = new IShape();
    shape.addRegion(new Rectangle(0, 0, r.getWidth(), r.getHeight()));
    shape.translate(r.getX(), r.getY());
    return shape;
  }
}
