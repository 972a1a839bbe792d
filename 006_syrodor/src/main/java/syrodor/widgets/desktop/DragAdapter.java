package syrodor.widgets.desktop;

/**
 * Moves the selected components of an IDesktop while the mouse drags them.
 */
public interface DragAdapter {

  void beginDrag(int x, int y);

  void endDrag();

  boolean isActive();
}
