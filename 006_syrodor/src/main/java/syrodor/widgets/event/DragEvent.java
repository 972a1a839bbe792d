package syrodor.widgets.event;

import java.util.EventObject;

import syrodor.widgets.IDesktop;

/**
 * A drag on an IDesktop at the given desktop coordinates.
 */
public class DragEvent extends EventObject {

  private final int x, y;

  public DragEvent(IDesktop source, int x, int y) {
    super(source);
    this.x = x;
    this.y = y;
  }

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }
}
