package syrodor.widgets.event;

import java.util.EventListener;

/**
 * Hears components being dragged on an IDesktop.
 */
public interface DragListener extends EventListener {

  void dragInitiated(DragEvent event);

  void dragging(DragEvent event);

  void dragTerminated(DragEvent event);
}
