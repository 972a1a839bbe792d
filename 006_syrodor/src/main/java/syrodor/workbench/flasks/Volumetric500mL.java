/*
 * Shrinks the inherited flask by FACTOR. The constructor scales its geometry, setState recomputes
 * the bounds after each state change, and painting goes through a scaled Graphics that maps the
 * text "1000" to "500".
 */
package syrodor.workbench.flasks;

import syrodor.chemistry.Solution;

import java.awt.Graphics;

/**
 * A 500-mL volumetric flask, drawn as the Volumetric1000mL scaled by 0.8.
 */
public class Volumetric500mL extends Volumetric1000mL {

  private static final double FACTOR = 0.8;

  public Volumetric500mL(Solution s) {
    super(s);
    Scaling.scale(this, FACTOR);
  }

  public void setState(int s) {
    super.setState(s);
    boundingShape = Scaling.bounds(this);
  }

  public boolean contains(int x, int y) {
    // Hit-testing undoes the scale, so a point (10, 10) is checked as (12, 12) in the parent's
    // coordinates.
    return super.contains((int) (x / FACTOR), (int) (y / FACTOR));
  }

  public void paintComponent(Graphics g) {
    Graphics scaled = Scaling.scaled(g, FACTOR);
    super.paintComponent(Scaling.relabel(scaled, s -> s.equals("1000") ? "500" : s));
    scaled.dispose();
  }
}
