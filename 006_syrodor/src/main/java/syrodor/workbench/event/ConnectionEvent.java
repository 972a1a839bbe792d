/*
 * Carries the Connection that was made or broken to ConnectionListeners; the source may be any
 * object, not only a workbench.
 */
package syrodor.workbench.event;

import java.util.EventObject;

import syrodor.workbench.Connection;

/**
 * A connection was made or broken.
 */
public class ConnectionEvent extends EventObject {

  private final Connection connection;

  public ConnectionEvent(Object source, Connection connection) {
    super(source);
    this.connection = connection;
  }

  public Connection getConnection() {
    return connection;
  }
}
