package syrodor.widgets.event;

import java.util.EventListener;

/**
 * Hears selection changes; a pending selection may be vetoed.
 */
public interface SelectionListener extends EventListener {

  void selectionChanged(SelectionEvent event);

  void selectionPending(SelectionEvent event) throws SelectionVetoException;
}
