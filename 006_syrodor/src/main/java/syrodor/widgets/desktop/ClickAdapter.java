package syrodor.widgets.desktop;

import java.awt.event.MouseListener;

/**
 * Turns clicks on an IDesktop into selection, drags and rubber bands.
 */
public interface ClickAdapter extends MouseListener {
}
