package syrodor.widgets.event;

import java.util.EventListener;

/**
 * Hears a tab moved to another position.
 */
public interface RearrangeListener extends EventListener {

  void rearrangementPerformed(RearrangeEvent event);
}
