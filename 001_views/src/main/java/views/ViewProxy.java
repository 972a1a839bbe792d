package views;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.io.File;

/**
 * Used to load view and display them in the graphics
 */
public class ViewProxy implements View {

	public static final int IMAP = 0;

	//the proxied view
	private View view = null;

	private boolean          INITIALIZED = false;
	private String []        arguments  = null;
	private String           className  = "";

	private int mode                    = -1;
	private String imagename            = null;
	private String imapname             = null;
	private String id                   = "untitled";

	public ViewProxy(View view) {
		this.view = view;
	}

	/**
	 * This is the constructor to be used if this view proxy is going to delegate to load a stub of that class
	 * name to display the contents of that view
	 * @param className THe name of the view to proxy to
	 * @param arguments The arguments of that view. can be null
	 */
	public ViewProxy(String className,String arguments[]) {
		this.className = className;
		this.arguments = arguments;
	}

	public void initialize(String[] params) {
		this.arguments = params;
	}


	public void display(Graphics g, GraphicsContext context) {
		if(!INITIALIZED) {
			view.initialize(arguments);
			INITIALIZED = true;
		}
		view.display(g,context);
	}

	public void setLocation(Point location) {
	  //does not apply
	}




	public void release(int propertyID) {
		if(view != null) {
			view.release(propertyID);
		}
	}


	public void setSize(Dimension size) {
		if(view != null) {
			view.setSize(size);
		}
	}

	public void setProperty(String key,Object value) {
		if(view != null) {
			view.setProperty(key,value);
		}
	}

	public Object getProperty(String key) {
		if(view != null) {
			return view.getProperty(key);
		} else {
			return null;
		}
	}

	public Dimension getSize() {
		if(view != null) {
			return view.getSize();
		} else {
			return new Dimension(0,0);
		}
	}


	/**
	 * Load the objects of this view proxy
	 * @param hostcomponent The component that this view will be added to
	 * @return Returns the loaded view, or null if the class could not be loaded or is not a view
	 */
	public View load(Component hostcomponent) {
		try {
			Object object = Class.forName(className).newInstance();
			if(!(object instanceof View)) {
				  return null;
			  }
			  this.view = (View)object;
			  view.initialize(arguments);
			  INITIALIZED = true;
			  return view;
		  }
		  catch(Exception exception) {
			  exception.printStackTrace();
			  util.Log.err(" COULD NOT LOAD THE CLASS WITH THE NAME : " + className + " IN THE VIEW PROXY");
			  return null;
		  }
	}



	public InteractionModel getInteractionModel(int model) {
		return view.getInteractionModel(model);
	}

	public String getName() {
		return id;
	}

	public void setName(String name) {
		this.id = name;
	}

	public void save(File file) {}

	public void load(File file) {}

    public void setResourceDatabase(ViewResourceDatabase dataBase) {}

}
