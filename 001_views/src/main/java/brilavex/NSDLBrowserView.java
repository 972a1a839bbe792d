/*
 * Builds a Swing panel of ViewBrowser children from an NSDLBrowser XML layout and can write such a
 * layout back out. The XML path comes from initialize, but loading waits until both a resource
 * database and that path are known, either in setResourceDatabase or at the next display call.
 * display then places this panel alone inside the graphics context's component, using the stored
 * location and size. loadBrowser turns each Browser entry into a ViewBrowser through
 * addViewBrowser, which records it in allBrowsers so that save can read the children back.
 */
package brilavex;

import java.awt.Container;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.ListIterator;
import java.util.Vector;

import javax.swing.JPanel;

import galraria.ml.bind.StructureValidationException;

import util.Log;

import views.GraphicsContext;
import views.InteractionModel;
import views.OnboardCamera;
import views.View;
import views.ViewBrowser;
import views.ViewFactory;
import views.ViewResourceDatabase;

/**
	this class creates a browser viewer with a collection of ViewBrowsers inside
	the viewer is configured with a NSDLBrowser xml file
*/
public class NSDLBrowserView extends JPanel implements View {

	private String xmlFile = null;
	/**
	 * Set by initialize and cleared by loadXML whether or not the load worked, so a load is
	 * attempted only once per path.
	 */
	private boolean LOAD = false;
	private ViewResourceDatabase database = null;

	/**
	 * The stored position and size are applied only when the panel is placed in a container, not
	 * when they are set.
	 */
	private Point iniLocation = new Point(0, 0);
	private Dimension preferredSize = new Dimension(200, 200);
	private Container container = null; // container browser
	/**
	 * Holds every ViewBrowser added through addViewBrowser, in insertion order; save walks this
	 * list.
	 */
	private Vector allBrowsers = new Vector();
	private String id = "untitledNSDLBrowserView";
	
	
	
	public NSDLBrowserView() {
		super();
		setBackground(Color.black);
	}


	public void setResourceDatabase(ViewResourceDatabase db) {
		this.database = db;
		// loadXML itself also requires a database, so passing null here leaves the load pending
		// for display.
		if (this.LOAD == true && this.xmlFile != null ) {
			loadXML();
		}
	}
	
	
	public void initialize(String[] args) {
		if (args != null) {
			// The argument must contain ".xml" after its first character: "a.xml" gives index 1
			// and is accepted, while ".xml" alone gives index 0 and is ignored.
			if(args.length > 0 && args[0].indexOf(".xml")>0) {
				setFileForLoading(args[0]);
			}
		}
	}
	
	private void setFileForLoading(String filepath) {
		LOAD = true;
		xmlFile = filepath;
	}
	

	public void display(Graphics g, GraphicsContext graphicsContext) {
		if ( this.LOAD == true && this.xmlFile != null  && database !=null ) {
			loadXML();	
		}	
		
		// Placement is redone whenever the graphics context hands over a different component than
		// the one used last.
		if(container == null || container != graphicsContext.getComponent()) {
			setParentContainer((Container) graphicsContext.getComponent());
		}
	}

	
	
	
	private void setParentContainer(Container  browser) {
		this.container = browser;
		// Every existing child of the target is removed, and absolute positioning is used, so this
		// panel becomes its only content.
		this.container.setLayout(null);
		this.container.removeAll();
		this.container = browser;
		this.container.add(this);
		this.setBounds(this.iniLocation.x, this.iniLocation.y,
						this.preferredSize.width, this.preferredSize.height);
	}
	
	
	/*
		load the xml file from the resource database and call "loadBrowser" to create the ViewBrowser children
	*/
	private void loadXML() {
		if ( this.LOAD == true && this.xmlFile != null  && database !=null ) {
			InputStream in = database.getInputStream(this.xmlFile);
			if (in != null) {
				try {
					NSDLBrowser browser = null;
					try {
						browser = NSDLBrowser.unmarshal(in);
						loadBrowser(browser);
					} finally {
						in.close();
					}	
				}
				catch (Exception ex) {
					ex.printStackTrace();
					Log.err("brilavex.NSDLBrowserView::loadXML ()--> could not unmarshal the xml file : "+xmlFile);
				}
			}
		}
		
		// Cleared even after an exception, so a bad file is not re-read on every display call.
		LOAD = false;
	}
	







	
	


	
	
	/**
	 * Overrides the Component version: the point is only remembered and takes effect at the next
	 * placement.
	 */
	public void setLocation(Point location) {
		this.iniLocation = location;
	}

	
	

	public void release(int mode) {
		// Removes all children of the host container, this panel included.
		if(container!=null) container.removeAll();
	}

	/**
	 * Like setLocation, this only stores the size for the next placement.
	 */
	public void setSize(Dimension d) {
		this.preferredSize = d;
	}
	
	public void setProperty(String key, Object value) {}
	public Object getProperty(String key) {	return null; }

	/**
	 * Reports the current on-screen size, not the stored preferred size.
	 */
	public Dimension getSize() {	return super.getSize();	}


	public InteractionModel getInteractionModel(int size) { return null; }

	
	
	

	/** 
		saves the this view as a xml file
	*/
	public void save(File path) {
		NSDLBrowser bb = new NSDLBrowser();
		bb.setLayout("null"); // String
		bb.setResizeable(false); //boolean
		bb.setX(this.iniLocation.x); // native type "int"
		bb.setY(this.iniLocation.y); // native type "int"
		bb.setWidth(this.preferredSize.width); // native type "int"
		bb.setHeight(this.preferredSize.height); // native type "int"
		java.util.List browser = bb.getBrowser();
		try {
			for(Enumeration ee = allBrowsers.elements(); ee.hasMoreElements(); ) {
				ViewBrowser vb = (ViewBrowser) ee.nextElement();
				if( vb !=null) {
					Browser b = new Browser();
					b.setX(vb.getX()); //native type "int"
					b.setY(vb.getY()); // native type "int"
					b.setWidth(vb.getWidth()); // native type "int"
					b.setHeight(vb.getHeight() ); // native type "int"
					b.setName(vb.getTitle() ); // String
					View cc = vb.getView();
					// A stored view ID is preferred; otherwise the view's class name is written,
					// and a browser with neither gets no view entry.
					String viewpath = vb.getViewID();
					if( viewpath != null)  {
						b.setView(viewpath); // String
					} else if ( cc!=null) {
						b.setView(cc.getClass().getName());
					}
					browser.add(b);
					b.validate();
				}
			}
			bb.validate();
		} catch(StructureValidationException sve) {
			Log.err(" COULD NOT VALIDATE THE XML TREE ");
			sve.printStackTrace();
		}
		try {
			if(path==null) path = new File("layout.xml");
			Log.out(" creating the xml file :  "+path.getAbsolutePath());
			{
				// layout.xml in the given folder, or beside the given file
				File ff  = new File(path.isDirectory() ? path : path.getAbsoluteFile().getParentFile(), "layout.xml");
				FileOutputStream out = new FileOutputStream(ff);
				try {
					bb.marshal(out);
				} finally {
				out.close();
				}	
			}
		} catch (Exception e) { e.printStackTrace(); }		
	}	

	

	
	public void addViewBrowser(ViewBrowser browser, Point p, Dimension pre) {
		add(browser);
		allBrowsers.addElement(browser);
		browser.setBounds(p.x,p.y,pre.width,pre.height);
	}
	
	
	public void loadBrowser(NSDLBrowser browser) {
		String layout = browser.getLayout();
		boolean resizer =browser.getResizeable();
		int X = browser.getX();
		int Y = browser.getY();
		int W = browser.getWidth();
		int H = browser.getHeight();
		
		// Null layout so the children keep the exact bounds read from the XML.
		setLayout(null);
		this.iniLocation = new Point(X, Y);
		this.preferredSize = new Dimension( W, H);
		
		java.util.List Chbrowser = browser.getBrowser();
		if(Chbrowser!=null) {
			// Children are appended, so browsers from an earlier load stay in the panel and in
			// allBrowsers.
			for(ListIterator iter = Chbrowser.listIterator(); iter.hasNext(); ) {
				Browser br = (Browser) iter.next();
				int x = br.getX();
				int y =br.getY();
				int w = br.getWidth();
				int h = br.getHeight();
				String title = br.getName();
				String lt = br.getLayout(); 
				String view = br.getView();
				ViewBrowser viewBrow = new ViewBrowser(title);
				// A missing, empty or literal "null" view name falls back to an onboard camera; a
				// name the factory cannot load leaves the browser without a view.
				if(view == null || view.length() < 1 || view.equalsIgnoreCase("null")) {
					OnboardCamera ov = new OnboardCamera();
					if (ov!=null) viewBrow.setView(ov);
				} else { 
					View vi = ViewFactory.loadView(view); 
					if(vi != null) {
						viewBrow.setView(vi);
					}
					viewBrow.setTitle(title);
				}
				addViewBrowser(viewBrow, new Point(x, y), new Dimension( w, h));
			}
		}
				
		
	}
	
	
	
	public void load(File file) {
		// A missing file is ignored silently; parse errors are only printed.
		if (file ==null  || !file.exists() ) return;
		try {
			NSDLBrowser browser = null;
			InputStream in = new FileInputStream(file);
			if(!file.exists()) throw new IOException("file :  "+file);
			try {
				browser = NSDLBrowser.unmarshal(in);
			} finally {
				in.close();
			}
			loadBrowser(browser);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}





	public String getName() {
		return id;
	}	

}
