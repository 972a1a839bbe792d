/*
 * Runs the viewer outside a browser. main turns "key=value" arguments into a static Properties
 * table that getParameter reads in place of applet parameters, marks the context as WEBSTART,
 * loads "maps/resources", and calls init. init sets up links and living objects, selects the
 * project database when "user" is given, and loads the "bookmark" file with the older Bookmark
 * parser. The resulting BookmarkView sits in a root ViewBrowser inside a packed JFrame.
 */
package educate;

import selbeNex.BookmarkView;
import selbeNex.bookmarks.Bookmark;

import imap.LinkFactory;

import java.awt.BorderLayout;
import java.awt.Container;
import java.io.InputStream;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JPanel;

import living.LoadLivingObjects;

import pdm.usr.PDMApplicationContext;
import pdm.usr.ProjectDB;

import util.ApplicationContext;

import views.ApplicationBrowserManager;
import views.View;
import views.ViewBrowser;

/**
 * <p>Provides the interface to selbeNex.bookmarks in
 * applied mode (applets or webstart)</p>
 */

public class CreateViewerWebStart extends JPanel {

    private static String fileName = "create.xml";

    private int width = 100;
    private int height = 100;

    /**
     * Filled by buildProperties from the command line; a key given twice keeps its last value.
     */
    private static Properties properties = new Properties();

    public static void main(String[] _args) {

        // Must run first, because init reads user and bookmark through getParameter.
        buildProperties(_args);

        // Set data for application
        ApplicationContext.setAppType(ApplicationContext.WEBSTART);
        ApplicationContext applicationContext = new ApplicationContext();
        ApplicationContext.loadApplicationResources("maps/resources");

        CreateViewerWebStart applet = new CreateViewerWebStart();
        applet.init();

        JFrame frame = new JFrame("WEBSTART test ");

        Container container = frame.getContentPane();
        container.setLayout(new BorderLayout());
        container.add(applet);

        frame.pack();
        frame.setVisible(true);

    }

    /**
     * Forces Arguments to be provide in the form of
     * <code>key</code>=<code>value</code>.<BR><BR>
     * Values and keys are .trimed()
     */

    private static void buildProperties(String[] _properties) {

        // An argument is split at its first "=": " user = demo " gives key "user" and value
        // "demo", and "a=b=c" gives key "a" and value "b=c"; arguments without "=", or starting
        // with it, are skipped.
        for (int i = 0; i < _properties.length; i++) {

            String element = _properties[i];

            if (element.indexOf("=") > 0) {
                //kv[0] = key  [1] = value

                String key = element.substring(0, element.indexOf("="));
                String value = element.substring(element.indexOf("=") + 1);

                if ((key != null) && (key.length() > 0)) {
                    properties.put(key.trim(), value.trim());
                } else {
                    util.Log.err(" INVALID KEY SPECIFIED IN ARGUMENTS AT INDEX "
                            + i);
                    return;
                }
            }
        }
    }

    public void init() {

        new LinkFactory();

        //LOAD ALL LINK sets
        LoadLivingObjects l = new LoadLivingObjects();
        l.loadLivingObjects();

        String user = this.getParameter("user");
        String filename = this.getParameter("bookmark");
        // Without a "user" argument, the current project database is left as it is.
        if (user != null) PDMApplicationContext.setCurrentUserProjectDB(user);

        // loadView returns null on failure, and that null is still handed to the browser.
        View topView = loadView(user, filename);
        ViewBrowser topBrowser = new ViewBrowser("root");
        topBrowser.setView(topView);

        this.setLayout(new BorderLayout());
        this.add("Center", topBrowser);

    }

    /**
     * Static, so it works before any panel exists; it returns null for keys not given on the
     * command line.
     */
    public static String getParameter(String _paramName) {
        return properties.getProperty(_paramName);
    }

    public void clearPanels() {

        ApplicationBrowserManager applicationBrowsers = PDMApplicationContext
                .getApplicationBrowserManager();

        applicationBrowsers.removeAllBrowsers();
    }

    public View loadView(String _user, String _file) {
        try {

            // The bookmark is opened by name through ApplicationContext.getInputStream, not from
            // the project database root as in the applet.
            InputStream inputstream = ApplicationContext
                    .getInputStream(_file);

            try {
                Bookmark sbookmark = Bookmark.unmarshal(inputstream);
                return loadBookmark(sbookmark);

            }
            finally {
                inputstream.close();
            }
        }
        catch (Exception _e) {
            util.Log.err(" UNABLE TO LOAD BOOKMARK " + _file + " : " + _e);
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

    public View getViewFromProjectDatabase(String _user, String _viewName)
            throws Exception {
        ProjectDB project = PDMApplicationContext.getCurrentUserProjectDB();

        return project.loadView(null, _viewName);
    }

}
