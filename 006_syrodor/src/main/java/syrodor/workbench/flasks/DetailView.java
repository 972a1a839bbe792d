package syrodor.workbench.flasks;

import syrodor.widgets.desktop.IDesktopComponent;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * The magnified view of a flask's level that its renderer draws.
 */
public class DetailView extends IDesktopComponent {

  private final FlaskRenderer renderer;

  public DetailView(FlaskRenderer renderer) {
    this.renderer = renderer;
    Dimension d = renderer.getDetailDimension();
    setDimensions(d == null ? new Dimension(0, 0) : d);
  }

  public void paintComponent(Graphics g) {
    renderer.paintDetailView(g);
  }
}
