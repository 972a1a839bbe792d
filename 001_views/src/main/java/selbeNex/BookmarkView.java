/*
 * Shows a saved bookmark as a panel of absolutely positioned ViewBrowser frames, one per frame
 * entry. Each frame is loaded with its named view and registered with the application browser
 * manager. The string and file forms unmarshal into a Bookmark bean and build the frames from it.
 * display does no drawing; it attaches this panel to the JPanel of the current graphics context,
 * and release detaches it.
 */
package selbeNex;

import zalveria.Grid;

import selbeNex.bookmarks.Bookmark;
import selbeNex.bookmarks.Frame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ListIterator;
import java.util.Vector;

import javax.swing.JPanel;

import pdm.usr.PDMApplicationContext;

import util.ApplicationContext;

import views.ApplicationBrowserManager;
import views.GraphicsContext;
import views.InteractionModel;
import views.View;
import views.ViewBrowser;
import views.ViewResourceDatabase;

/**
 * This is the frame the displays bookmarks
 */
public class BookmarkView extends ViewBrowser implements View {
	private ViewResourceDatabase database = null;
	private Point location = new Point(0, 0);
	private String name = "untitled_bookmark";
	/**
	 * Every browser built from the bookmark, in frame order; getPanels returns this vector itself.
	 */
	private Vector panelList = new Vector();
	private JPanel parent = null;
	private Grid grid = null;

	/**
	 * This is an XML bean...
	 */
	Bookmark mark = null;

	/**
	 * Construct it ;-)
	 */
	public BookmarkView() {
	}

	public BookmarkView(String resource) {
		/* Build it... */
		layoutBookMark(resource);
	}

	public BookmarkView(File file) {
		layoutBookMark(file);
	}

	public BookmarkView(views.persist.bookmark.Bookmark mark) {
		layoutBookMark(mark);
	}
	
	public BookmarkView( Bookmark mark){
		layoutBookMark(mark);
	}

	public Bookmark getMark(){
		return mark;
	}
	
	private void layoutBookMark(String b) {
		try {
			// Names not ending in .bookmark are read as application resources, while a name such
			// as plans.bookmark is opened as a file path. Any exception is printed and swallowed.
			if (!b.endsWith(".bookmark")) {
				// Assume it's a resource
				InputStream instream = ApplicationContext.getInputStream(b);

				try {
					layoutBookMark(Bookmark.unmarshal(instream));
				} finally {
					instream.close();
				}
			} else {
				layoutBookMark(new File(b));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void layoutBookMark(File file) {
		try {
			InputStream instream = new FileInputStream(file);

			try {
				layoutBookMark(Bookmark.unmarshal(instream));
			} finally {
				instream.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void layoutBookMark(views.persist.bookmark.Bookmark mark) {
	}

	private void layoutBookMark(Bookmark mark) {
		this.mark = mark;
		ApplicationBrowserManager appbrowsermanager = PDMApplicationContext.getApplicationBrowserManager();

		ListIterator lit = mark.frame().listIterator();
		// With no layout manager, the frame coordinates from the bookmark are used as absolute
		// pixel positions inside this panel.
		setLayout(null);

		while (lit.hasNext()) {
			Frame f = (Frame) lit.next();
			ViewBrowser browser_ = new ViewBrowser(f.title());

			browser_.setLocation(f.x(), f.y());
			browser_.setSize(new Dimension(f.w(), f.h()));
			browser_.setTitle(f.title());

			// If a view fails to load, the error is printed, and the browser is still registered
			// and added without a view.
			try {
				browser_.setView(loadView(f.view()));
			} catch (Exception e) {
				e.printStackTrace();
			}

			appbrowsermanager.addViewBrowser(browser_);
			panelList.addElement(browser_);
			add(browser_);
			browser_.setBounds(f.x(),f.y(),f.w(),f.h());
		}

		// The panel takes the bookmark's overall size, which setParent later reuses for its
		// bounds.
		int h_ = mark.height();

		setSize(mark.width(), h_);
	}

	/**
	 * Load the view for the frame.
	 */
	public View loadView(String name) throws Exception {
		return PDMApplicationContext.getCurrentUserProjectDB().loadView(null, name);
	}

	/**
	 * Empties the target panel first, so this view becomes its only child, then places itself at
	 * the origin with its current size.
	 */
	private void setParent(JPanel p) {
		parent = p;
		parent.removeAll();
		parent.setLayout(null);
		parent.add(this);
		setBackground(Color.white);
		setBounds(0, 0, getSize().width, getSize().height);
	}

	/**
	 * set the resource database
	 */
	public void setResourceDatabase(ViewResourceDatabase db) {
		this.database = db;
	}

	/**
	 * init
	 */
	public void initialize(String[] args) {
	}

	/**
	 * display the view
	 */
	public void display(Graphics g, GraphicsContext context) {
		// Reparents only when the context's component differs from the current parent and is a
		// JPanel; otherwise the existing parent is kept.
		if (parent == null) {
			if (context.getComponent() instanceof JPanel) {
				setParent((JPanel) context.getComponent());
			}
		} else if (parent != context.getComponent()) {
			// set the new parent ;-)
			if (context.getComponent() instanceof JPanel) {
				setParent((JPanel) context.getComponent());
			}
		}
	}

	public void setLocation(Point p) {
		location = p;
	}

	/**
	 * The resource argument is not used. The panel is removed and the parent cleared, so the next
	 * display call attaches it again.
	 */
	public void release(int resource) {
		if (parent != null) {
			parent.remove(this);
		}

		parent = null;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProperty(String s, Object p) {
	}

	public Object getProperty(String name) {
		return null;
	}

	public InteractionModel getInteractionModel(int type) {
		return null;
	}

	public void save(File file) {
	}

	public void load(File file) {
	}

	public Vector getPanels() {
		return panelList;
	}

	public String getName() {
		return name;
	}
}
