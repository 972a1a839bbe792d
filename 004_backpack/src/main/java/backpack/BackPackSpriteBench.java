/*
 * Hosts backpack item views on a fixed-grid sprite bench, lays each added view out left to right,
 * and notifies registered listeners. Views enter through one of the two addRootObject methods,
 * either wrapped in a new AnimaViewAdapterBackPackItem or with an item supplied by the caller.
 * Both paths record the item in backpackitems, position the view through the inner position
 * processor when BENCH_CONTROL_POSITION is set, and fire a BackPackItemAddedEvent. Visibility is
 * handled through alpha, and getObject treats fully transparent views as absent for hit tests.
 * removeAllBackPackItems clears the list and resets the horizontal cursor, so the next item starts
 * again at the left.
 */
package backpack;

import anima.AnimaView;
import anima.SpriteBench;

import zalveria.Grid;
import zalveria.RealPoint;

import imap.LinkFactory;

import java.awt.Dimension;
import java.util.Enumeration;
import java.util.Vector;

public class BackPackSpriteBench extends SpriteBench {
  private Vector backpackitems = new Vector();
  private Vector backPackListeners = new Vector();
  private MyPositionControlProcessor positionController = new MyPositionControlProcessor();
  /**
   * Static, so it is shared by every bench; when false, added views keep whatever location they
   * already had.
   */
  static boolean BENCH_CONTROL_POSITION = true;
  /**
   * Single selection target: itemSelected forwards to it, so addSelectionListener must have been
   * called before any selection reaches this bench.
   */
  private BackPackView backpack = null;

  public BackPackSpriteBench() {
    // The grid is fixed to x 0..100 and y 0..90 before the bench registers itself with LinkFactory
    // under the key "backpack" returned by getName.
    start();
    setMouseManager(); 
    setFixedGrid(true);
    Grid grid = getGrid();
    grid.setxmin(0); grid.setymin(0); grid.setxmax(100); grid.setymax(90);      
    LinkFactory.addConnectableObject("" + getName(), this);
  }

  public String getName() {
	  return "backpack";
  }

  public void addSelectionListener (BackPackView view) {
    this.backpack = view;
  }

  public void itemSelected(Object object) {
    this.backpack.itemSelected(object);
  }

  public void addBackPackItemView(BackPackItemView anItem) {
    // Only adapter items are accepted; any other BackPackItemView is ignored.
    if (anItem instanceof AnimaViewAdapterBackPackItem) {
      addRootObject( ((AnimaViewAdapterBackPackItem)anItem).getView(), anItem ); 
    }
  }

  public void removeAllBackPackItems() {
    backpackitems.removeAllElements();
    // Resetting the cursor makes the next added view land at x = xoffset again.
    this.positionController.reset();
    removeAllObjects();
    removeAllPaths();
  } 

  public void setBounds(int x, int y, int width, int height) {
    super.setBounds(x,y,width,height);
    Grid grid = getGrid();
    if (grid != null) {
      // Keeps the preferred size equal to the grid's width and height after every bounds change;
      // skipped while no grid exists.
      this.setPreferredSize( new Dimension(grid.getWidth(), grid.getHeight()) );
    }
  }

  public void setItemPositionY (double y) {
    positionController.setYOffset(y);
  }

  public double getItemPositionY () {
    return positionController.getYOffset();
  }

  public void setItemPositionX (double x) {
    positionController.setXOffset(x);
  }

  public double getItemPositionX () {
    return positionController.getXOffset();
  }

  public void toggleGrid() {
      setGridVisible(!getGridVisible());
  }
      
  /**
   * Matches on the trimmed name, ignoring case, and sets alpha 1 on every matching item, not just
   * the first; a null or empty name does nothing.
   */
  public void showItem(String name) {
    if (name != null && name.length() > 0) {
      Enumeration e = backpackitems.elements(); 
      while (e.hasMoreElements()) {
        BackPackItemView abackpackitem = (BackPackItemView) e.nextElement();
        if (abackpackitem instanceof AnimaViewAdapterBackPackItem) {
          AnimaViewAdapterBackPackItem backpackitem = (AnimaViewAdapterBackPackItem) abackpackitem;
          if (backpackitem.getName().equalsIgnoreCase(name.trim()) && backpackitem.getView() != null ) {
            backpackitem.getView().setAlpha( (float)1);
          }
        }
      }
    }
  }

  /**
   * Same matching as showItem, but sets alpha 0 so the item is hidden and getObject stops
   * returning it.
   */
  public void hideItem(String name) {
    if (name != null && name.length() > 0) {
      Enumeration e = backpackitems.elements(); 
      while (e.hasMoreElements()) {
        BackPackItemView abackpackitem = (BackPackItemView) e.nextElement();
        if (abackpackitem instanceof AnimaViewAdapterBackPackItem) {
          AnimaViewAdapterBackPackItem backpackitem = (AnimaViewAdapterBackPackItem) abackpackitem;
          if (backpackitem.getName().equalsIgnoreCase(name.trim()) && backpackitem.getView() != null ) {
            backpackitem.getView().setAlpha( (float)0);
          }
        }
      }
    }
  }

  public void showItems () {
    Enumeration e = backpackitems.elements(); 
    while (e.hasMoreElements()) {
      BackPackItemView abackpackitem = (BackPackItemView) e.nextElement();
      if (abackpackitem instanceof AnimaViewAdapterBackPackItem) {
        AnimaViewAdapterBackPackItem backpackitem = (AnimaViewAdapterBackPackItem) abackpackitem;
        if (backpackitem.getView() != null ) {
      	  backpackitem.getView().setAlpha( (float)1);
        }
      }
    }
  }
  /**
   * The item is appended before listeners run, so a listener already finds it in getBackPackItems.
   */
  public void addRootObject(AnimaView view, BackPackItemView anItem) {
    super.addRootObject(view);
    view.updateGrid( getGrid(), false );
    backpackitems.addElement(anItem);
	  getRootView().setHighlight(false);
    if (BENCH_CONTROL_POSITION) {
      // Example with default offsets: a first view 10 wide gets x = 0 + 1 = 1 and moves the cursor
      // to 12; the next gets x = 13. Every view's y is the middle of the grid's y range, 45 for
      // 0..90.
      double x = positionController.getX(view);
      double y = positionController.getY(view);
      view.setAbsoluteLocation( new RealPoint(x,y) );
    }
    notifyBackPackListenerListeners( new BackPackItemAddedEvent( anItem ));
  }

  private void notifyBackPackListenerListeners(BackPackItemAddedEvent e) {
    Enumeration vE = backPackListeners.elements();
    while (vE.hasMoreElements()) {
    	BackPackListener aListener = (BackPackListener)vE.nextElement();
      aListener.backpackStateChanged(e);
    }    
  }
    public void addBackPackListener(BackPackListener aBackPackListener) {
    	backPackListeners.addElement(aBackPackListener);
    }
    public void removeBackPackListener(BackPackListener aBackPackListener) {
    	backPackListeners.removeElement(aBackPackListener);
    }

    public AnimaViewAdapterBackPackItem getAnimaViewAdapterBackPackItem (int x, int y) {
      AnimaView view = super.getObject(x,y);
      if (view != null) return getBackPackItem(view); 
      else return null;
    }

    /**
     * A view with alpha exactly 0 counts as a miss and yields null; partly transparent views are
     * still returned.
     */
    public AnimaView getObject(int x, int y) {
      AnimaView view = super.getObject(x,y);
      if (view != null) {
          if (view.getAlpha() == 0){
              return null;
          }
          return view;
      } else {
          return view;
      }
    }
    
    /**
     * Sets alpha 1 or 0 on the view of every adapter item in the list.
     */
    public void setAllVisible(boolean visible) {
    	if(visible) {
        Enumeration e = backpackitems.elements(); 
        while (e.hasMoreElements()) {
          BackPackItemView abackpackitem = (BackPackItemView) e.nextElement();
          if (abackpackitem instanceof AnimaViewAdapterBackPackItem) {
        	((AnimaViewAdapterBackPackItem)abackpackitem).getView().setAlpha(1);
          }
        }    		
    	} else {
        Enumeration e = backpackitems.elements(); 
        while (e.hasMoreElements()) {
          BackPackItemView abackpackitem = (BackPackItemView) e.nextElement();
          if (abackpackitem instanceof AnimaViewAdapterBackPackItem) {
        	((AnimaViewAdapterBackPackItem)abackpackitem).getView().setAlpha(0);
          }
        }
    	}
    }
    
    /**
     * Linear search by reference equality on the view; null when no adapter item wraps it.
     */
    public AnimaViewAdapterBackPackItem getBackPackItem(AnimaView aView) {
      Enumeration e = backpackitems.elements();
      while (e.hasMoreElements()) {
        BackPackItemView anItem = (BackPackItemView) e.nextElement();
        if (anItem instanceof AnimaViewAdapterBackPackItem) {
          AnimaViewAdapterBackPackItem backpackItem = (AnimaViewAdapterBackPackItem) anItem;
          if (backpackItem.getView() == aView) return backpackItem;
        }
      }
      return null;
    }
    /**
     * Wraps the view in a new adapter item and, after notifying listeners, deselects all objects
     * on the bench.
     */
    public void addRootObject(AnimaView view) {
      super.addRootObject(view);
      view.updateGrid( getGrid(), false );
      AnimaViewAdapterBackPackItem anItem = 
              new AnimaViewAdapterBackPackItem( view, getGrid(), this );
      backpackitems.addElement(anItem);
      if (BENCH_CONTROL_POSITION) {
        double x = positionController.getX(view);
        double y = positionController.getY(view);
        view.setAbsoluteLocation( new RealPoint(x,y) );
      }
      notifyBackPackListenerListeners( new BackPackItemAddedEvent( anItem ));
      selectAllObjects(false);
    }
  private void setMouseManager() {
      setMouseManager(new SelectBackpackItem(this));    
  }
  public void setActionMouseManager() {
    setMouseManager(new BackPackActionMouseManager(this));
  }
  /**
   * Empty body: the current mouse manager stays in place.
   */
  public void setNonEditorMouseManager() {
            
  }

  /**
   * Returns the bench's own vector, so changes made by the caller change the bench's item list.
   */
  public Vector getBackPackItems() {
      return this.backpackitems;
  }
  /**
   * Lays items out on one row: currentX is a running cursor that getX advances by each view's
   * width plus a gap of buffx (2).
   */
  class MyPositionControlProcessor {
    private double buffx = 2, startX = 0, currentX = 0, xoffset = 1, yoffset = 1;

    double getX(AnimaView view) {
      double rv = currentX + xoffset;
      double sizeX = view.getSize().getX();
      currentX = currentX + sizeX + buffx;
      return rv;
    }
  
    void reset() {
      currentX = 0;
    }

    double getY(AnimaView view) {
      double rv;
      Grid grid = getGrid();
      rv = (grid.getymax()-grid.getymin())/2;
      return rv;
    }

    public void setXOffset(double xoffset) {
      this.xoffset = xoffset;
    }

    public double getXOffset() {
      return this.xoffset;
    }

    public void setYOffset(double yoffset) {
      this.yoffset = yoffset;
    }

    public double getYOffset() {
      return this.yoffset;
    }
  }
}
