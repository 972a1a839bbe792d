/*
 * Builds the 250-mL beaker first, then scales all its sizes. Hit tests are divided back by the
 * factor, and painting goes through a scaled graphics copy that also rewrites labels.
 */
package syrodor.workbench.flasks;

import syrodor.chemistry.Solution;

import java.awt.Graphics;

/**
 * A 600-mL beaker, drawn as the Beaker250mL scaled by 1.3.
 */
public class Beaker600mL extends Beaker250mL {

  private static final double FACTOR = 1.3;

  public Beaker600mL(Solution s) {
    super(s);
    Scaling.scale(this, FACTOR);
  }

  public void setState(int s) {
    super.setState(s);
    boundingShape = Scaling.bounds(this);
  }

  public boolean contains(int x, int y) {
    // Maps back to the smaller beaker's coordinates: (65, 130) becomes (50, 100).
    return super.contains((int) (x / FACTOR), (int) (y / FACTOR));
  }

  public void paintComponent(Graphics g) {
    Graphics scaled = Scaling.scaled(g, FACTOR);
    super.paintComponent(Scaling.relabel(scaled, s -> s.equals("250") ? "600" : s));
    // Disposed because Scaling.scaled made it as a copy of g.
    scaled.dispose();
  }
}
