/*
 * Builds the 25-mL cylinder first, then enlarges all its sizes. Hit tests are divided back by the
 * factor, and painting goes through a scaled graphics copy that rewrites its numeric labels.
 */
package syrodor.workbench.flasks;

import syrodor.chemistry.Solution;

import java.awt.Graphics;

/**
 * A 50-mL graduated cylinder, drawn as the GradCyl25mL scaled by 1.25.
 */
public class GradCyl50mL extends GradCyl25mL {

  private static final double FACTOR = 1.25;

  public GradCyl50mL(Solution s) {
    super(s);
    Scaling.scale(this, FACTOR);
  }

  public void setState(int s) {
    super.setState(s);
    boundingShape = Scaling.bounds(this);
  }

  public boolean contains(int x, int y) {
    // Maps back to the smaller cylinder's coordinates: (50, 100) becomes (40, 80).
    return super.contains((int) (x / FACTOR), (int) (y / FACTOR));
  }

  public void paintComponent(Graphics g) {
    Graphics scaled = Scaling.scaled(g, FACTOR);
    // Doubles any all-digit label, so "10" becomes "20" and "25" becomes "50"; other text is left
    // unchanged.
    super.paintComponent(Scaling.relabel(scaled, s -> s.matches("\\d+") ? String.valueOf(2 * Integer.parseInt(s)) : s));
    scaled.dispose();
  }
}
