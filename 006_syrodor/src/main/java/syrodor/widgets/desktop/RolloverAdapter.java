package syrodor.widgets.desktop;

/**
 * Tracks the component of an IDesktop under the mouse.
 */
public interface RolloverAdapter {

  void setCurrent(IDesktopComponent component);
}
