/*
 * Keeps the list of connections that tie workbench components together, each pairing an
 * independent with a dependent component and an x/y offset. It tells registered listeners whenever
 * a connection is added or removed. Connections are built for the workbench's current source and
 * recipient flasks, for a flask and a burner, and for a flask and a scale, and all of them go
 * through addConnection and removeConnection, so listeners see every change. Listeners run after
 * the list is updated, so one that calls getGroup already sees the new link. GroupFinder walks the
 * connections transitively to collect every component linked to a given one.
 */
package syrodor.workbench;

import syrodor.widgets.desktop.RelativeLocation;
import syrodor.workbench.event.ConnectionEvent;
import syrodor.workbench.event.ConnectionListener;
import syrodor.workbench.flasks.FlaskRenderer;
import syrodor.workbench.flasks.GraphicalFlask;
import syrodor.workbench.tools.Burner;
import syrodor.workbench.tools.Scale;

import java.util.Enumeration;
import java.util.Vector;

public class ConnectionManager {

  public ConnectionManager() {
  }
  
  /**
   * The no-argument constructor leaves workbench null, so only instances built here can use the
   * methods that read it.
   */
  public ConnectionManager(Workbench wb) {
    workbench = wb;
  }
  
  public void addConnectionListener(ConnectionListener cl) {
    connectionListeners.addElement(cl);
  }
  
  /**
   * Links the workbench's source and recipient flasks with an offset that brings one flask's
   * juncture point to the other's. The source renderer's state decides the roles: in state 1 the
   * recipient is independent and the source is placed against it, and in state 2 the reverse. Any
   * other state makes no connection. Both flasks must already be set on the workbench.
   */
  public void connectSourceAndRecipient() {
    GraphicalFlask sFlask = workbench.getSourceFlask();
    GraphicalFlask rFlask = workbench.getRecipientFlask();
    
    //Connection between source and recipient
    FlaskRenderer sRenderer = sFlask.getRenderer();
    FlaskRenderer rRenderer = rFlask.getRenderer();
    int yDiff = 0;
    int xDiff = 0;
    
    RelativeLocation sEx = sRenderer.getJuncturePoint(sFlask.getState());
    RelativeLocation rEn = rRenderer.getJuncturePoint(rFlask.getState());
    
    // State 1 starts from minus the source renderer's offsets, and also minus the recipient's
    // unless the source joins at SOUTH or SOUTH_EAST; state 2 starts from minus the recipient's
    // offsets.
    if (sRenderer.getState() == 1) {
      yDiff -= sRenderer.getYOffset(sRenderer.getState());
      xDiff -= sRenderer.getXOffset(sRenderer.getState());
      if (sRenderer.getJuncturePoint(sRenderer.getState()) != RelativeLocation.SOUTH && sRenderer.getJuncturePoint(sRenderer.getState()) != RelativeLocation.SOUTH_EAST) {
        yDiff -= rRenderer.getYOffset(rRenderer.getState());
        xDiff -= rRenderer.getXOffset(rRenderer.getState());
      }
    }
    else if (sRenderer.getState() == 2) {
      yDiff -= rRenderer.getYOffset(rRenderer.getState());
      xDiff -= rRenderer.getXOffset(rRenderer.getState());
    }
    
    // Juncture coordinates act as fractions of a renderer's height and width, since they are
    // multiplied by those sizes below.
    double sExY = sEx.getY();
    double sExX = sEx.getX();
    double rEnY = rEn.getY();
    double rEnX = rEn.getX();
    
    if (sRenderer.getState() == 1) {
      // A recipient juncture on the far edge (1) mirrors the source coordinate to 1 minus itself
      // and flips the offset gathered so far. Example: with rEnY 1, sExY 0.2 becomes 0.8, and with
      // recipient height 100 and source height 50 yDiff gains round(100 - 40) = 60.
      if (rEnY == 1) {
        sExY = (sExY - .5)*(-1)+.5;
        yDiff *= -1;
      }
      if (rEnX == 1) {
        sExX = (sExX - .5)*(-1)+.5;
        xDiff *= -1;
      }
      yDiff += (int)Math.round(rEnY*rRenderer.getHeight() - sExY*sRenderer.getHeight());
      xDiff += (int)Math.round(rEnX*rRenderer.getWidth() - sExX*sRenderer.getWidth());
    }
    else if (sRenderer.getState() == 2) {
      // Same mirroring with the roles swapped: a source juncture on the far edge mirrors the
      // recipient's coordinate.
      if (sExY == 1) {
        rEnY = (rEnY - .5)*(-1)+.5;
        yDiff *= -1;
      }
      if (sExX == 1) {
        rEnX = (rEnX - .5)*(-1)+.5;
        xDiff *= -1;
      }
      yDiff += (int)Math.round(sExY*sRenderer.getHeight() - rEnY*rRenderer.getHeight());
      xDiff += (int)Math.round(sExX*sRenderer.getWidth() - rEnX*rRenderer.getWidth());
    }
      
    Connection c = null;
    if (sRenderer.getState() == 1)
      c = new Connection(rFlask, sFlask, xDiff, yDiff);   
    else if (sRenderer.getState() == 2)
      c = new Connection(sFlask, rFlask, xDiff, yDiff);
    
    if (c != null) addConnection(c);
  }
  
  public void disconnectSourceAndRecipient() {
    // Iterates a copy because removeConnection deletes from connections, which would disturb an
    // enumeration over the live Vector.
    Enumeration e = ((Vector) connections.clone()).elements();
    while (e.hasMoreElements()) {
      Connection c = (Connection)e.nextElement();
      
      // Matches by identity in either direction, so the pair is removed whichever flask was
      // independent.
      if (c.getIndependant() == workbench.getSourceFlask() && c.getDependant() == workbench.getRecipientFlask() || c.getIndependant() == workbench.getRecipientFlask() && c.getDependant() == workbench.getSourceFlask()) {
        removeConnection(c);
      }
    }
  }
  
  /**
   * The flask is independent and the burner hangs 5 pixels below the renderer's bottom, centred
   * under it. Example: renderer width 60 and burner width 40 give xDiff 30 - 20 = 10.
   */
  public void connectFlaskAndBurner(GraphicalFlask flask, Burner burner) {
    FlaskRenderer renderer = flask.getRenderer();
    int yDiff = renderer.getHeight()+5;  //Need some space between flask and burner bottom
    int xDiff = (int)Math.round(.5*renderer.getWidth()-.5*burner.getWidth());
    Connection c = new Connection(flask, burner, xDiff, yDiff);
    addConnection(c);
  }
  
  /**
   * Here the scale is independent, so the offsets are negated: the flask sits a full renderer
   * height above the scale, centred on the balance.
   */
  public void connectFlaskAndScale(GraphicalFlask flask, Scale scale) {
    FlaskRenderer renderer = flask.getRenderer();
    int yDiff = renderer.getHeight(); 
    int xDiff = (int)Math.round(.5*renderer.getWidth()-.5*scale.getBalance().getWidth());
    Connection c = new Connection(scale, flask, -xDiff, -yDiff);
    addConnection(c);
  }
  
  public void disconnect(WorkbenchComponent wbc) {
    // getConnectionsFor returns a new Vector, so removing entries from connections does not
    // disturb this walk.
    Vector toDisconnect = getConnectionsFor(wbc);
    removeConnections(toDisconnect);
  }
  
  public void addConnection(Connection newConnection) {
    connections.addElement(newConnection);
    //Notify the listeners of the change
    ConnectionEvent e = new ConnectionEvent(this, newConnection);
    for (int i=0; i<connectionListeners.size(); i++) {
      ConnectionListener l = (ConnectionListener)connectionListeners.elementAt(i);
      l.connectionMade(e);
    }
  }
  
  public void removeConnections(Vector toBeRemoved) {
    Enumeration e = toBeRemoved.elements();
    while (e.hasMoreElements()) {
      removeConnection((Connection)e.nextElement());
    }
  }
    
  /**
   * removeElement drops only the first equal entry, and listeners are told even if nothing was
   * removed.
   */
  public void removeConnection(Connection oldConnection) {
    connections.removeElement(oldConnection);
    //Notify the listeners of the change
    ConnectionEvent e = new ConnectionEvent(this, oldConnection);
    for (int i=0; i<connectionListeners.size(); i++) {
      ConnectionListener l = (ConnectionListener)connectionListeners.elementAt(i);
      l.connectionBroken(e);
    }
  }
  
  public Vector getConnectionsFor(WorkbenchComponent wbc) {
    Vector returnVector = new Vector();
    Enumeration e = connections.elements();
    while (e.hasMoreElements()) {
      Connection c = (Connection)e.nextElement();
      if (c.getDependant().equals(wbc) || c.getIndependant().equals(wbc))
        returnVector.addElement(c);
    }
    return returnVector;
  }
  
  /**
   * Each call uses a new GroupFinder, so the result starts empty and always holds wbc itself.
   */
  public Vector getGroup(WorkbenchComponent wbc) {
    GroupFinder gf = new GroupFinder();
    gf.determineGroup(wbc);
    return gf.group;
  }
  
  //Creates a vector of connected items.
  private class GroupFinder {
    protected GroupFinder() {
    }
    
    /**
     * Depth-first walk. The contains check stops revisits, so cycles end and each component
     * appears once. Recursion depth grows with the length of a chain.
     */
    protected void determineGroup(WorkbenchComponent wbc) {
      if (!group.contains(wbc)) {
        group.addElement(wbc);
        Vector direct = getConnectionsFor(wbc);
        Enumeration e = direct.elements();
        while (e.hasMoreElements()) {
          Connection c = (Connection)e.nextElement();
          if (c.getIndependant() == wbc)
            determineGroup(c.getDependant());
          else
            determineGroup(c.getIndependant());
        }
      }
    }  
    
    protected Vector group = new Vector();
  } 
  
  public Workbench getWorkbench() {
    return workbench;
  }
  
  private Vector connections = new Vector();
  private Vector connectionListeners = new Vector();
  private Workbench workbench;
}
