package syrodor.widgets.desktop;

import java.awt.Graphics;

/**
 * Selects the components of an IDesktop inside a dragged rectangle.
 */
public interface RubberBandAdapter {

  void beginSelection(int x, int y);

  void endSelection();

  void drawBand(Graphics g);

  boolean isActive();
}
