package syrodor.workbench.event;

import java.util.EventListener;

/**
 * Hears components of a workbench being connected and disconnected.
 */
public interface ConnectionListener extends EventListener {

  void connectionMade(ConnectionEvent event);

  void connectionBroken(ConnectionEvent event);
}
