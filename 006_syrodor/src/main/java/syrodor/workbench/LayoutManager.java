/*
 * Reacts to each new connection in three steps. It moves the dependent component to its offset
 * from the independent one. It shifts the whole connected group back inside the workbench's
 * insets. It then pushes unrelated components that now overlap the pair out of the way. Flasks are
 * measured by their renderer rather than their outer bounds. repaintRegion gathers the bounds
 * touched during one pass, and the workbench repaints only their bounding rectangle. Broken
 * connections cause no movement.
 */
package syrodor.workbench;

import syrodor.widgets.IShape;
import syrodor.workbench.event.ConnectionEvent;
import syrodor.workbench.event.ConnectionListener;
import syrodor.workbench.flasks.FlaskRenderer;
import syrodor.workbench.flasks.GraphicalFlask;

import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

public class LayoutManager implements ConnectionListener{

  public LayoutManager() {
  }
  
  public LayoutManager(Workbench wb) {
    workbench = wb;
  }
  
  public void connectionMade(ConnectionEvent ce) {
    layOut(ce.getConnection());
  }
  
  public void connectionBroken(ConnectionEvent ce) {
  }
  
  /**
   * Relies on the new connection already being in the manager's list, because getGroup decides
   * what moves along with it.
   */
  private void layOut(Connection c) {
      //Layout
    repaintRegion = new IShape();
      //The top left corners of the bounds
      //of the components
    WorkbenchComponent iC = c.getIndependant();
    WorkbenchComponent dC = c.getDependant();
    int yDiff = c.getYDifference();
    int xDiff = c.getXDifference();
    int iY = iC.getY();
    int iX = iC.getX();
    
    // For flasks the anchor is the renderer's corner. The dependent's renderer offset is taken off
    // so that its renderer, not its outer box, lands at the offset.
    if (iC instanceof GraphicalFlask) {
      GraphicalFlask iFlask = (GraphicalFlask)iC;
      FlaskRenderer iRenderer = iFlask.getRenderer();
	  iY += iRenderer.getY();
	  iX += iRenderer.getX();
    }
    if (dC instanceof GraphicalFlask) {
      GraphicalFlask dFlask = (GraphicalFlask)dC;
      FlaskRenderer dRenderer = dFlask.getRenderer();
      yDiff -= dRenderer.getY();
      xDiff -= dRenderer.getX();
    }
    
    int dY = iY+yDiff;
    int dY2 = dY + dC.getHeight(); //absolute y of bottom of dependant component.
    int dX = iX+xDiff;
    int dX2 = dX + dC.getWidth();
    Insets insets = workbench.getInsets();
    int margin = workbench.getMargin();
    int moveY = 0;
    int moveX = 0;
      //Determine how much the components need to be moved in the x and
      //y directions.
    int right = workbench.getWidth() - insets.right;
    int bottom = workbench.getHeight() - insets.bottom;
      //Horizontal difference for moves
    if (dX<insets.left) {
      moveX += insets.left + margin - dX;
    }
    if (dX2 > right) {
      moveX -= (dX2 - right + margin);
    }
      //Vertical difference for moves
    if (dY<insets.top) {
      moveY += insets.top + margin - dY;
    }
    if (dY2 > bottom) {
      moveY -= (dY2 - bottom + margin);
    }
      //Perform the moves
      //Include general moves of parts of the same group
    repaintRegion.addRegion(dC.getBounds());
    dC.setX(dX+moveX);
    dC.setY(dY+moveY);
    Vector group = workbench.getGroup(iC);
    Enumeration e = group.elements();
    while (e.hasMoreElements()) {
      WorkbenchComponent wc = (WorkbenchComponent)e.nextElement();
      if (wc != dC) {
        int oldX = wc.getX();
        int oldY = wc.getY();
        int width = wc.getWidth();
        int height = wc.getHeight();
        repaintRegion.addRegion(new Rectangle(oldX, oldY, width, height));
        int newX = oldX + moveX;
        int newY = oldY + moveY;
        wc.setX(newX);
        wc.setY(newY);
        repaintRegion.addRegion(new Rectangle(newX, newY, width, height));
      }
    } 
    
    // Repelling runs after the moves so it tests final positions, and it adds to repaintRegion
    // before the repaint is issued.
    repel(c);
    Rectangle bounds = repaintRegion.getBounds();
    workbench.repaint(bounds.x, bounds.y, bounds.width, bounds.height);
  }
  
  /**
   * The independent region is grown by MARGIN on every side; for example, (20, 30, 100, 50)
   * becomes (17, 27, 106, 56). Members of the pair's own group are skipped. Each outsider touching
   * either region is pushed away from the union of both.
   */
  private void repel(Connection c) {
    WorkbenchComponent ind = c.getIndependant();
    WorkbenchComponent dep = c.getDependant();
      //This will be enlarged to reduce errors
    Rectangle indRegion = ind.getBounds();
    Rectangle depRegion = dep.getBounds();
    if (ind instanceof GraphicalFlask) {
      GraphicalFlask indFlask = (GraphicalFlask)ind;
      indRegion = indFlask.getRendererAbsoluteBounds();
    }
    if (dep instanceof GraphicalFlask) {
      GraphicalFlask depFlask = (GraphicalFlask)dep;
      depRegion = depFlask.getRendererAbsoluteBounds();
    }
    indRegion.x -= MARGIN;
    indRegion.width += MARGIN*2;
    indRegion.y -= MARGIN;
    indRegion.height += MARGIN*2;
    IShape overallRegion = new IShape();
    overallRegion.addRegion(indRegion);
    overallRegion.addRegion(depRegion);
    Vector group = workbench.getGroup(ind);
    for (int z=0; z<workbench.getIDesktopComponentCount(); z++) {
      WorkbenchComponent wbc = (WorkbenchComponent)workbench.getIDesktopComponent(z);
      if (!group.contains(wbc)) {
        Rectangle otherRegion = wbc.getBounds();
        if (wbc instanceof GraphicalFlask) {
          GraphicalFlask flask = (GraphicalFlask)wbc;
          otherRegion = flask.getRendererAbsoluteBounds();
        }
        if (otherRegion.intersects(indRegion) || otherRegion.intersects(depRegion))
          repel(overallRegion.getBounds(), wbc);
      }
    }
  }
  
  /**
   * For each axis, picks the side of bounds that wbc's centre leans towards, unless the free space
   * there, less the margin, is not larger than wbc's group; in that case the opposite side is
   * used. Example: for bounds x 100 width 50 and a component at x 120 width 40, the centre 140
   * lies right of 125, so with room xDist is 30 and the left edge lands on the bounds' right edge.
   * An axis move that would leave the workbench less its insets is set to zero.
   */
  private void repel(Rectangle bounds, WorkbenchComponent wbc) {
    int leftWidth = bounds.x;  
    int rightWidth = workbench.getWidth() - bounds.x - bounds.width; 
    int topWidth = bounds.y;
    int bottomWidth = workbench.getHeight() - bounds.y - bounds.height;
    int margin = workbench.getMargin();
    Insets insets = workbench.getInsets();
    leftWidth -= margin;
    rightWidth -= margin;
    topWidth -= margin;
    bottomWidth -= margin;
    Rectangle cBounds = wbc.getBounds();
    if (wbc instanceof GraphicalFlask) {
      GraphicalFlask flask = (GraphicalFlask)wbc;
      cBounds = flask.getRendererAbsoluteBounds();
    }
    IShape groupRegion = new IShape();
    int x = cBounds.x;
    int y = cBounds.y;
    // Integer division truncates the half sizes before the doubles are formed.
    double centerX = x + cBounds.width/2;
    double centerY = y + cBounds.height/2;
      //Offset of the component's center from the center of the bounds
    double xDiff = (int)Math.round(centerX - (bounds.x + bounds.width/2));
    double yDiff = (int)Math.round(centerY - (bounds.y + bounds.height/2));
    int xDist = 0;
    int yDist = 0;
    Vector group = workbench.getGroup(wbc);
    WorkbenchComponent member;
    for (int z=0; z<group.size(); z++) {
      member = (WorkbenchComponent)group.elementAt(z);
      groupRegion.addRegion(member.getBounds());
      repaintRegion.addRegion(member.getBounds());
    }
      //Used to choose the direction to move
    int groupWidth = groupRegion.getBounds().width;
    int groupHeight = groupRegion.getBounds().height;
    if (xDiff<0) {
      if (leftWidth>groupWidth)
        xDist = bounds.x-cBounds.width - x;
      else
        xDist = bounds.x + bounds.width - x;
    }
    else {  //xDiff >= 0
      if (rightWidth>groupWidth)
        xDist = bounds.x+bounds.width - x;
      else
        xDist = bounds.x-cBounds.width - x;
    }
    if (yDiff<0) {
      if (topWidth>groupHeight)
        yDist = bounds.y-cBounds.height - y;
      else
        yDist = bounds.y+bounds.height - y;
    }
    else {
      if (bottomWidth>groupHeight)
        yDist = bounds.y+bounds.height - y;
      else
        yDist = bounds.y-cBounds.height - y;
    }
      //Make sure componenet isn't repelled off screen
    if (x+xDist<0 || x+xDist+cBounds.width>workbench.getWidth()-insets.left-insets.right) 
      xDist = 0;
    if (y+yDist<0 || y+yDist+cBounds.height>workbench.getHeight()-insets.top-insets.bottom) 
      yDist = 0;
    
      //Now move the component
    for (int z=0; z<group.size(); z++) {
      member = (WorkbenchComponent)group.elementAt(z);
      member.setX(member.getX()+xDist);
      member.setY(member.getY()+yDist);
      repaintRegion.addRegion(member.getBounds());
    }
  }
  
  /**
   * Shared by layOut and both repel methods. layOut replaces it at the start of each pass, so the
   * repel methods only add to the current pass.
   */
  IShape repaintRegion = new IShape();
  
  private Workbench workbench;
  private static final int MARGIN = 3;
}
