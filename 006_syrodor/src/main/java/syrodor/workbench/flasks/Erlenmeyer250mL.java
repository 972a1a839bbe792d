/*
 * Builds the 500-mL flask first, then shrinks all its sizes. Hit tests are divided back by the
 * factor, and painting goes through a scaled graphics copy that rewrites the "500" labels.
 */
package syrodor.workbench.flasks;

import syrodor.chemistry.Solution;

import java.awt.Graphics;

/**
 * A 250-mL Erlenmeyer flask, drawn as the Erlenmeyer500mL scaled by 0.8.
 */
public class Erlenmeyer250mL extends Erlenmeyer500mL {

  private static final double FACTOR = 0.8;

  public Erlenmeyer250mL(Solution s) {
    super(s);
    Scaling.scale(this, FACTOR);
  }

  public void setState(int s) {
    super.setState(s);
    boundingShape = Scaling.bounds(this);
  }

  public boolean contains(int x, int y) {
    // Maps back to the larger flask's coordinates: (40, 80) becomes (50, 100).
    return super.contains((int) (x / FACTOR), (int) (y / FACTOR));
  }

  public void paintComponent(Graphics g) {
    Graphics scaled = Scaling.scaled(g, FACTOR);
    super.paintComponent(Scaling.relabel(scaled, s -> s.equals("500") ? "250" : s));
    scaled.dispose();
  }
}
