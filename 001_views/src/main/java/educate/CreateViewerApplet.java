/*
 * Applet form of the viewer. init reads the "user" and "bookmark" parameters, selects the user's
 * project database, and reads the bookmark file from that database's root with the older Bookmark
 * parser. The result is wrapped in a BookmarkView and shown in a root ViewBrowser, or a label is
 * shown when loading fails.
 */
package educate;

import selbeNex.BookmarkView;
import selbeNex.bookmarks.Bookmark;

import imap.LinkFactory;

import java.awt.BorderLayout;
import java.awt.Container;
import java.io.InputStream;

import javax.swing.JApplet;
import javax.swing.JLabel;

import pdm.usr.PDMApplicationContext;
import pdm.usr.ProjectDB;

import util.ApplicationContext;

import views.ApplicationBrowserManager;
import views.View;
import views.ViewBrowser;

/**
 * Applet version of the ISTCreate Viewer: shows the bookmark named by the "bookmark" parameter
 * from the project database of the "user" parameter.
 */
public class CreateViewerApplet extends JApplet
{
	private static String fileName = "create.xml";
	private int width = 100;
	private int height = 100;

	public void init()
	{
		// Set data for application
		ApplicationContext.setApplet(this, true);
		ApplicationContext applicationContext = new ApplicationContext();

		new LinkFactory();

		String user = this.getParameter("user");
		String filename = this.getParameter("bookmark");

		// The project database is chosen before loadView, which reads its root to locate the
		// bookmark.
		PDMApplicationContext.setCurrentUserProjectDB(user); //project database must exist as specified  

		View topView = loadView(user,filename);
		// loadView returns null on any exception, so this label takes the place of the browser.
		if (topView == null) {
			this.getContentPane().add("Center", new JLabel("Could not load bookmark " + filename + " for user " + user));
			return;
		}
		ViewBrowser topBrowser = new ViewBrowser("root");
		topBrowser.setView(topView);

		Container container = this.getContentPane();
		container.setLayout(new BorderLayout());
		container.add("Center", topBrowser);


	}

	public void clearPanels() {

		PDMApplicationContext pdmApplicationContext = new PDMApplicationContext();
		ApplicationBrowserManager applicationBrowsers = PDMApplicationContext.getApplicationBrowserManager();

		applicationBrowsers.removeAllBrowsers();
	}


	/**
	 * Builds the path from the project root, a '/', and _file: root "maps/demo" with file
	 * "start.xml" opens "maps/demo/start.xml". Any exception is printed and yields null.
	 */
	public View loadView(String _user, String _file)
	{
		try {

			ProjectDB pdb = PDMApplicationContext.getCurrentUserProjectDB();
			String pdmroot = pdb.getRoot();

			InputStream inputstream = ApplicationContext.getAbsoluteInputStream(pdmroot+ "/" +_file);

			try {
				Bookmark sbookmark = Bookmark.unmarshal(inputstream);
				return loadBookmark(sbookmark);
			} finally {
				inputstream.close();
			}

		} catch (Exception _e) {
			_e.printStackTrace();
		}

		return null;

	}

	/**
	 * Clears the registered browsers before wrapping the bookmark in a new BookmarkView.
	 */
	public BookmarkView loadBookmark(Bookmark _sbookmark) {

		clearPanels();
		String name = _sbookmark.name();
		BookmarkView viewbrowserView = null;

		viewbrowserView = new BookmarkView(_sbookmark);

		return viewbrowserView;
	}

	public View getViewFromProjectDatabase(String _user, String _viewName) throws Exception
	{
		ProjectDB project = PDMApplicationContext.getCurrentUserProjectDB();

		return project.loadView(null,_viewName);
	}
}
