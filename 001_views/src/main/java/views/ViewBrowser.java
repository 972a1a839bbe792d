package views;

import zalveria.Grid;

import gdm.state.StateObject;

import imap.LinkFactory;
import imap.TreeConnectableContainer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPanel;

import pdm.usr.PDMApplicationContext;

/**
 * A ViewBrowser hosts a View
 */

public class ViewBrowser extends JPanel implements ViewContainer,StateObject {
    static int currentindex=0;
    int current_index=0;
    protected View view = null;
  private Grid grid=new Grid(0, 1, 0, 1);
  protected GraphicsContext graphicsContext = null;
  protected boolean PAINTVIEW = false;
  private Vector listeners = new Vector();
  private Dimension ppreferredSize = new Dimension(50, 50);
  private ViewControl currentControl = null;

  private ViewControl previousControl = null;
  private int heightConstraint = -1;
  private int widthConstraint = -1;

  private String uniqueID = "untitled";
  private String viewID = "";

  private boolean loadingComplete = false;
  private static Thread loadingThread = null;

  private String connectableName = "";

  /**
   * Construct an empty viewbrowser
   */
  public ViewBrowser() {
    graphicsContext=new ComponentGraphicsContext(grid, this);
    setDoubleBuffered(true);
    setBackground(Color.black);
    new TreeConnectableContainer(this, getName());
    LinkFactory.addConnectableObject(""+getName(), this);
  }

    public ViewBrowser(String name) {
	graphicsContext=new ComponentGraphicsContext(grid, this);
    setDoubleBuffered(true);
    setTitle(name);
    setBackground(Color.black);
    new TreeConnectableContainer(this, getTitle());
    LinkFactory.addConnectableObject(""+getTitle(), this);    
    }

  /**
   * Construct a viewbrowser using the given grid
   * @param grid the grid this browser is laid out on
   */
    public ViewBrowser(Grid grid) {
	graphicsContext=new ComponentGraphicsContext(grid, this);
      setDoubleBuffered(true);
      this.grid=grid;
      setBackground(Color.black);
      new TreeConnectableContainer(this, getName());
      LinkFactory.addConnectableObject(""+getName(), this);
  }


  public Grid getGrid(){
      return grid;
  }

  /**
	 * @param grid
	 */
	public void setGrid(Grid grid) {
		this.grid = grid;
	}

	/**
  	 * This function adds a ViewListener to the list of listeners
  	 */
  	public void addViewListener(ViewListener vl)
  	{
	listeners.addElement(vl);
    }

  

  /**
   * set the preferreSize height to the given height constraint
   * @param height the given height
   */
  public void setHeightConstraint(int height) {
    heightConstraint = height;
  }

  public void setWidthConstraint(int width) {
    widthConstraint = width;
  }

  /**
   * Notify all listeners that the current view has been loaded
   */
  public void notifyListeners() {
    Enumeration e = listeners.elements();
    while (e.hasMoreElements()) {
      ViewListener vl = (ViewListener) e.nextElement();
      vl.viewLoaded(view);
    }
  }

  /**
   * get the prefered size
   *
   * @return Dimension
   */
  public Dimension preferredSize() {
    return ppreferredSize;
  }

  /**
   * set the prefered size
   *
   * @param d Dimension
   */
  public void setPreferredSize(Dimension d) {
      ppreferredSize = d;
    if (heightConstraint > 0) {
      ppreferredSize = new Dimension( (int) d.getWidth(), heightConstraint);
    }
    else if (widthConstraint > 0) {
      ppreferredSize = new Dimension(widthConstraint, (int) d.getHeight());
    }
  }
  
  public GraphicsContext getGraphicsContext() {
	return graphicsContext;
  }

  public void removeAll() {
    Component[] c = getComponents();
    for (int i = 0; i < c.length; i++) {
      if (c[i] instanceof ViewBrowser) {
        ((ViewBrowser) c[i]).clear();
      }
    }
    super.removeAll();
  }

  /**
   * Clear the viewBrowser of its components
   */
  public void clear() {
    if (view != null) {
      view.release(View.ALL);
    }
    removeAll();
	removeViewAsConnectable();
    view = null;
  }


  /**
   * Set the content of this view browser
   * @param view the view to display
   */
  public void setView(View view) {

	if (( view instanceof BookmarkView) && "root".equals(getName())) {
		LinkFactory.trimConnectablesToBookmarkRootAndBackground((BookmarkView)view);		
    }
    
    if (this.view == view)return;
    // release a background view before it is replaced
    if (this.view != null && this.view instanceof BackgroundView) 
    {
        ((BackgroundView)this.view).releaseToTheBackground();
        this.removeAll();
        this.view = null;
    }

    loadStatusVisual();
    
    if (this.view != null) {
      clear();
    }
    this.view = view;
    // a background view is added to the global repository so it can be reached outside ViewBrowser
    if(this.view instanceof BackgroundView)
    {    	
    	BackgroundView l_view = (BackgroundView)this.view;
        PDMApplicationContext.getBackgroundViewObjectRepository().addToBackground(l_view);
    }
    Object vid = this.view.getProperty("id");
    if (vid==null)vid=this.view.getName();
    if (vid != null)setViewID(vid.toString());

    setPreferredSize(this.view.getSize());

    PAINTVIEW = true;
    notifyListeners();
	
	registerViewAsConnectable();	
	updateUI();
  }

  private void loadStatusVisual() {
    loadingComplete =false;

    loadingThread = new Thread(
        new Runnable() {
          public void run() {
            while (loadingComplete) {
              try {
                Graphics g = ViewBrowser.this.getGraphics();
                if ( g != null) {
                  g.setColor(Color.black);
                  g.fill3DRect(0, 0,
                      ViewBrowser.this.getSize().width,
                      ViewBrowser.this.getSize().height, true);
                  g.setColor(Color.green);
                  g.drawString("Loading... ", 30, 20);
                }

                loadingThread.sleep(300);
              }
              catch (Exception e) {
                ;
              }
            }
          }
        });
  }

	private void registerViewAsConnectable() {
		connectableName = view.getName();
		LinkFactory.addConnectableObject(""+ getName() + "_" + view.getName(), view);
  }

	private void removeViewAsConnectable() {
		if ( view != null ) 
			LinkFactory.removeConnectableObjectAt(""+getName() + "_"+ view.getName());
		else if (connectableName != null) {
			LinkFactory.removeConnectableObjectAt(""+getName() + "_" + connectableName);
		}  
		System.gc();
		connectableName = null;
	}
  /**
   * set the content of the view browser
   * @param text the content 
   */
  public void setText(String text) {
    setView(new TextView(text));
  }

  public View getView() {
    return view;
  }

  /**
   * Stop painting the view
   */
  public void hideView() {
    PAINTVIEW = false;
  }

  /**
   * Resume painting the view
   */
  public void displayView() {
    PAINTVIEW = true;
  }

  /**
   * override the paint function
   * @param g
   */
  public void paintComponent(Graphics g) {

    g.setColor(getBackground());
    g.fillRect(0, 0, getSize().width, getSize().height);

    if (view != null && PAINTVIEW) {
      view.display(g,graphicsContext);
      setPreferredSize(view.getSize());
      if (!loadingComplete)loadingComplete = true;
    }
    else
    super.paintComponent(g);
  }

    public void setBounds(int x, int y, int width, int height) {
	grid.setBounds(x,y,width,height);
	super.setBounds(x,y,width,height);
    }
  /**
   * Set the title of this browser
	 * @param name
   */
  public void setTitle(String name) {
    uniqueID = name;
  }

  public String getTitle() {
    return uniqueID;
  }

  /**
   * Set the id of the current view.
	 * @param vidName
   */
  public void setViewID(String vidName) {
    viewID = vidName;
  }

  public String getViewID() {
    return viewID;
  }

  public String getName() {
    return getTitle();
  }
  public String getInstanceName(){
      return getName();
  }
  public  String getState() {
      if (view != null) {
	  return view.getName();
      }
      return "NoViewer";
  }
  public StateObject getStateObject(Object stateName) {
      return null;
  }
}
