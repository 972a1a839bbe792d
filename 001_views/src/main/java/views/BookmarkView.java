/*
 * Turns a saved bookmark into a panel of ViewBrowser children, one per frame, and shows that panel
 * inside whatever JPanel the drawing context provides. A file is first parsed as a JAXB CBookmark;
 * if JAXB rejects it, the file is read again in the older Bookmark format. Each frame yields a
 * browser that is positioned, sized, titled and given a view from the current user project
 * database. Each browser is also registered with the application browser manager under its title,
 * recorded in panelList and added as a child. display attaches the panel to the context component,
 * and release clears the browsers and detaches the panel.
 */
package views;

import zalveria.Grid;

import selbeNex.bookmarks.Bookmark;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import javax.swing.JPanel;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import pdm.usr.PDMApplicationContext;

import util.ApplicationContext;
import util.Sys;

import views.persist.bookmark.CBookmark;
import views.persist.bookmark.Frame;
import views.persist.bookmark.MyColor;

public class BookmarkView extends ViewBrowser implements View {

	private ViewResourceDatabase database = null;
	private Point location = new Point(0, 0);
	private String name = "untitled_bookmark";
	private Vector panelList = new Vector();
	private JPanel parent = null;
	private Grid grid = null;
	/**
	 * Set only when laying out the older Bookmark format; it stays null after a CBookmark layout.
	 */
	Bookmark mark = null;
	/**
	 * Subtracted from every frame position: a frame at x=110, y=60 gets its browser at 100, 40.
	 */
	int xoffset = 10;
	int yoffset = 20;

	public BookmarkView() {
	}

	public BookmarkView(String file) {
		layoutBookMark(file);
	}

	public BookmarkView(File file) {
		layoutBookMark(file);
	}

	public BookmarkView(CBookmark b) {
		layoutBookMark(b);
	}

	public BookmarkView(Bookmark mark) {
		layoutBookMark(mark);
	}

	public Bookmark getMark() {
		return this.mark;
	}

	/**
	 * Any path not ending in .bookmark is opened through ApplicationContext and parsed in the
	 * older format. The stream is closed even if layout throws, and every exception is printed.
	 */
	private void layoutBookMark(String bookmarkPath) {
		try {
			if (bookmarkPath.endsWith(".bookmark")) {
				//doesn't require a load.... 
			} else {
				InputStream in = ApplicationContext.getInputStream(bookmarkPath);
				try {
					Bookmark b = Bookmark.unmarshal(in);

					layoutBookMark(b);
				} finally {
					in.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A JAXBException sends the file to the older-format reader, which reopens it; the first
	 * stream is already closed by then. Other failures, such as a missing file, are only printed.
	 */
	private void layoutBookMark(File file) {
		try {
			//Try with the JAXB 
			Unmarshaller u = JAXBContext.newInstance("views.persist.bookmark").createUnmarshaller();
			FileInputStream in = new FileInputStream(file);
			try {
				CBookmark b = (CBookmark) u.unmarshal(in);
				layoutBookMark(b);
			} finally {
				in.close();
			}
		} catch (JAXBException je) {
			loadDeprecated(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * Loads a bookmark stored in the older format
	 */
	private void loadDeprecated(File file) {
		try {
			InputStream in = new FileInputStream(file);
			try {
				Bookmark mark = Bookmark.unmarshal(in);
				layoutBookMark(mark);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// Any failure in the older format is reported to the user through Sys with the file
			// path.
			Sys.displayMissingObjectMessage(" Failed to load the bookmark: " + file.getPath());
		}
	}

	/**
	 * The background comes from the bookmark colour. A null layout lets each browser keep the
	 * bounds computed from its frame.
	 */
	private void layoutBookMark(CBookmark b) {
		String name = b.getName();
		MyColor c = b.getColor();
		int w = b.getWidth();
		int h = b.getHeight();

		List framesList = b.getFrames();
		this.setBackground(new Color(c.getR(), c.getG(), c.getB()));
		setLayout(null);

		// the root browser's trim drops the frames of the lesson shown before; a nested lesson keeps those around it
		ApplicationBrowserManager manager = PDMApplicationContext.getApplicationBrowserManager();

		//reload the screen browsers
		ListIterator li = framesList.listIterator();
		int countID = 0;
		while (li.hasNext()) {
			Frame frame = (Frame) li.next();

			ViewBrowser browser = new ViewBrowser();
			browser.setLocation((frame.getX() - xoffset), (frame.getY() - yoffset));
			browser.setSize(new Dimension(frame.getWidth(), frame.getHeight()));
			browser.setTitle(frame.getTitle());

			try {
				// A view that fails to load is printed, and the browser is still added, just
				// without a view.
				browser.setView(loadView(frame.getView()));
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			// The manager keys browsers by title, so a later frame with the same title replaces
			// the earlier one there, while both stay in this panel and panelList.
			manager.addViewBrowser(browser);
			panelList.addElement(browser);
			add(browser);
			browser.setBounds((frame.getX() - xoffset), (frame.getY() - yoffset), frame.getWidth(), frame.getHeight());
			countID++;
		}
		// The panel takes the bookmark's stored width and height, not a size computed from its
		// frames.
		this.setSize(w, h);

	}

	/**
	 * Given an unmarshalled object I want to perform a work through of all 
	 * of the information objects.
	 * @param mark
	 */
	private void layoutBookMark(Bookmark mark) {
		this.mark = mark;
		// the root browser's trim drops the frames of the lesson shown before; a nested lesson keeps those around it
		ApplicationBrowserManager manager = PDMApplicationContext.getApplicationBrowserManager();
		ListIterator li = mark.frame().listIterator();
		this.setLayout(null);
		while (li.hasNext()) {
			selbeNex.bookmarks.Frame f = (selbeNex.bookmarks.Frame) li.next();

			// In this format the title is given both to the constructor and to setTitle.
			ViewBrowser browser = new ViewBrowser(f.title());
			browser.setLocation((f.x() - xoffset), (f.y() - yoffset));
			browser.setSize(new Dimension(f.w(), f.h()));
			browser.setTitle(f.title());

			try {
				browser.setView(loadView(f.view()));
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			manager.addViewBrowser(browser);
			panelList.addElement(browser);
			add(browser);

			browser.setBounds((f.x() - xoffset), (f.y() - yoffset), f.w(), f.h());
		}
		int th = mark.height();
		this.setSize(mark.width(), th);

	}

	/**
	 * Get a set of the view browsers associated with this mark
	 */
	public Vector getViewBrowsers() {
		// Scans the current children rather than panelList, so browsers removed from the panel are
		// not returned.
		Component[] comps = this.getComponents();
		int length = comps.length;
		Vector array = new Vector();
		for (int i = 0; i < length; i++) {
			if (comps[i] instanceof ViewBrowser) {
				array.addElement(comps[i]);
			}
		}
		return array;
	}

	/**
	 * Delegates to the current user project database with a null first argument. Exceptions reach
	 * the caller, and both layout loops catch them per frame.
	 */
	public View loadView(String viewName) throws Exception {
		return PDMApplicationContext.getCurrentUserProjectDB().loadView(null, viewName);
	}

	/**
	 * Empties the target panel, gives it a null layout and places this panel at its origin at the
	 * current size.
	 */
	private void setParent(JPanel panel) {
		this.parent = panel;
		this.parent.removeAll();
		this.parent.setLayout(null);
		this.parent.add(this);
		this.setBounds(0, 0, this.getSize().width, this.getSize().height);
	}

	public void setResourceDatabase(ViewResourceDatabase db) {
		this.database = db;
	}

	public void initialize(String[] args) {
	}

	/**
	 * Attaches on the first call or whenever the context component changes, but only to a JPanel.
	 * Other components are ignored.
	 */
	public void display(Graphics g, GraphicsContext viewCtx) {
		if (parent == null) {
			if (viewCtx.getComponent() instanceof JPanel) {
				setParent((JPanel) viewCtx.getComponent());
			}
		} else {
			if (parent != viewCtx.getComponent() && viewCtx.getComponent() instanceof JPanel) {
				setParent((JPanel) viewCtx.getComponent());
			}
		}
	}

	public void setLocation(Point p) {
		location = p;
	}

	/**
	 * Levels 1 and 2 also clear every child browser. Every level detaches from the parent, and the
	 * next display reattaches.
	 */
	public void release(int i) {
		if (i == 1 || i == 2) {
			Component[] comps = getComponents();
			for (int j = 0; j < comps.length; j++) {
				if (comps[j] instanceof ViewBrowser) {
					ViewBrowser browser = (ViewBrowser) comps[j];
					browser.clear();
				}
			}
		}

		if (parent != null)
			parent.remove(this);
		parent = null;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProperty(String key, Object val) {
	}

	public Object getProperty(String key) {
		return null;
	}

	public InteractionModel getInteractionModel(int index) {
		return null;
	}

	public void save(File f) {
		;
	}

	public void load(File f) {
		;
	}

	/**
	 * Returns the live vector of every browser added during layout, not a copy.
	 */
	public Vector getPanels() {
		return panelList;
	}

	/**
	 * The name is the signature that other applications can use to dispatch 
	 * messages to this view
	 */
	public String getName() {
		return name;
	}
}
