/*
 * Starts a viewer for one bookmark file. main takes its arguments from the command line or, when
 * there are none, from an ".init8Cre8" file in the working directory or on the classpath. It
 * derives the project and root directory from the bookmark path, prepares the shared resources,
 * optionally shows a splash screen, applies the remaining arguments and calls build, which loads
 * the bookmark and shows it full screen or in a centred window. Loading tries the JAXB CBookmark
 * format first and falls back to the older Bookmark parser. Each bookmark frame becomes a
 * ViewBrowser inside the static topPanel and is registered with the application browser manager.
 */
package educate;

import selbeNex.bookmarks.Bookmark;
import selbeNex.bookmarks.Frame;

import imap.LinkFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import living.LoadLivingObjects;

import pdm.usr.PDMApplicationContext;
import pdm.usr.ProjectDB;

import splash.ISTSplash;
import splash.SplashOutput;

import util.ApplicationContext;
import util.Sys;
import util.WindowManager;

import views.ApplicationBrowserManager;
import views.View;
import views.ViewBrowser;
import views.persist.bookmark.CBookmark;
import views.persist.bookmark.MyColor;

/**
 * ISTCreate Viewer provides a full screen interface to play with the .bookmark file given as an argument to the program on the command line.
 *
 * Uses the {@link views.persist.bookmark.CBookmark} object marshalling and falls back to the deprecated {@link selbeNex.bookmarks.Bookmark}.
 */
public class CreateViewer
{
	/**
	 * Bookmark path to load; replaced by the first argument and by any later argument ending in
	 * ".xml".
	 */
	private static String fileName = "create.xml";
	// the look and feel is set before the first ViewBrowser starts the link targets' windows
	static {
		try {
			UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
		} catch  (Exception e) {
			System.err.println("Could not initialize java.awt Metal lnf");
		}
	}
	/**
	 * Root panel that holds every bookmark browser; static initializers run in textual order, so
	 * the look and feel above is set before this panel is created.
	 */
	private static ViewBrowser topPanel = new ViewBrowser("root");

	/**
	 * Size of the bookmark area, 100 by 100 until a loaded bookmark supplies its own width and
	 * height.
	 */
	private int width = 100;
	private int height = 100;
	/**
	 * Changed only through setFullScreen, from an argument equal to "true" in any letter case.
	 */
	public static  boolean fullScreen = false;


	/**
	 * Image for the splash screen; it stays null, and no splash is shown, unless the init file in
	 * the working directory has a second line.
	 */
	static String splashPath = null;

	/**
	 * Splash output window; it stays null when no splash is shown, which main checks before hiding
	 * it.
	 */
	static SplashOutput so = null;
	/**
	 * Replaced in build by the window that shows the bookmark.
	 */
	static JFrame frame = null;

	public static void main(String[] _args)
	{

			// Each line of the init file becomes one argument: line one is the bookmark path, line
			// two the splash setting.
			if (_args.length == 0) {  //no arguments given: read them from the init file
				try { //load arguments from file
					File initFile = new File(".init8Cre8"); //init file is presumably in the same directory as runtime directory if run as an application
					if (initFile.exists()) {

						BufferedReader reader = ApplicationContext.getReader(initFile);

						String currentLine = reader.readLine();
						Vector lines = new Vector();

						while (currentLine != null) {
							lines.addElement(currentLine);
							currentLine = reader.readLine();
						}
						reader.close();

						// The array is rebuilt only after all lines were read, so a read failure
						// leaves the arguments empty and the check below ends the program.
						_args = new String[lines.size()];
						for (int i = 0; i < lines.size(); i++) {
							_args[i] = (String) lines.elementAt(i);
							System.out.println("  "  +  _args[i].toString());
						}
						if (_args.length > 0){
							fileName = _args[0];
						}

						if (_args.length > 1){
							// A second line containing "defaultSplashOn" anywhere picks the
							// bundled splash image; any other second line is used as the image
							// path.
							if (_args[1].indexOf("defaultSplashOn")>=0){
								splashPath = "maps/imagedb/splash1.jpg";
							}else{
								splashPath = _args[1];
							}
						}else{
							splashPath = null;
						}

					} else {
						// With no init file in the working directory, the same name is looked up
						// as a classpath resource; this branch takes only the bookmark path and
						// never sets splashPath.
						ClassLoader cl  = topPanel.getClass().getClassLoader();
						URL initURL = cl.getResource(".init8Cre8");
						if (initURL == null) {
							// promptUserAndExit ends the program, so initURL is not null once the
							// next line runs.
							promptUserAndExit("There is no default setting.  This program must have at least on argument: i.e. the location of a .bookmark file");
						}
						BufferedReader reader = new BufferedReader( new InputStreamReader(initURL.openStream()));

						String currentLine = reader.readLine();
						Vector lines = new Vector();
						while (currentLine != null) {
							lines.addElement(currentLine);
							currentLine = reader.readLine();
						}

						_args = new String[lines.size()];
						for (int i = 0; i < lines.size(); i++) {
							_args[i] = (String) lines.elementAt(i);
						}

						if (_args.length > 0){
							fileName = _args[0];
						}
					}


					frame = new JFrame(fileName);

				} catch (IOException _e) {
					_e.printStackTrace();
				}


			}

			// Example: "maps/demo/start.xml" gives project "demo" and root "maps/demo", and the
			// root selects the project database that loadView reads later.
			if (_args.length >= 1) {
				fileName = _args[0];

			/* -- CHECK DIRECTORY STRUCTURE AND PARSE THROUGH EACH PIECE OF DIRECTORY -- 
			 * BuildGlobalREsources sets up the PDMApplicationContext to load the correct project resources for the 
			 * classes to render correctly.
			 */
				String user_project = parseProject(_args[0]);
				String root =parseRoot(_args[0]);
				// Must run before build, because loading views reads from the project database set
				// here.
				buildGlobalResources(user_project,root); 
			} else {
				promptUserAndExit("There is no default setting.  This program must have at least on argument: i.e. the location of a .bookmark file");
			}

			//SPLASH
			if (splashPath != null) {
				System.out.println(" splashpath : "  + splashPath);
				File splashImageFile = new File(splashPath);
				// The splash appears before the bookmark loads and is hidden only after build has
				// shown the main window.
				so= ISTSplash.showSplash(splashImageFile);

				// Version of the JVM
				String vers = System.getProperty("java.version");
				System.out.println(" the version is :" + vers); 
				so.print("JVM: " + vers);

			}

			if (_args != null) {
				if ( _args.length > 0 ) {
					String temp = _args[0];

					// With exactly two arguments, each is checked for an ".xml" name or the "true"
					// flag; with three or more, none is checked for the flag.
					if ( _args.length == 2 ) {
						for (int i = 0; i < 2; i++) {
							handleArgument(_args[i]);
						}
					} else if ( _args.length == 1  ) {

						// With one argument fileName already holds it, so only a "true" value
						// changes anything here.
						if ( temp != null && temp.endsWith(".xml")) {
							fileName = temp;
						}else if ( temp != null && temp.equalsIgnoreCase("true") ) {
							setFullScreen(  true ) ;
						}
					}
				}
			}

			CreateViewer c = new CreateViewer();
			c.build();
			
			if (so != null){
				ISTSplash.hideSplash(so);
			}

	}

	/**
	 * Shows _message in a dialog and then ends the JVM with status 1; the frame serves as the
	 * dialog's owner, and its close listener also exits.
	 */
	public static void promptUserAndExit(String _message)
	{
		JFrame frame = new JFrame();
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) 
			{
				Sys.exit(1);
			}
		});

		WindowManager.center(frame);
		JOptionPane.showMessageDialog(frame,_message);
		System.exit(1);
	}
	/**
	 * Accepts names ending in ".bookmark" or ".xml"; the "start.xml" test adds only that name in
	 * other letter cases, such as "START.XML".
	 */
	public static boolean isBookMarkFile(String _path)
	{
		if ( !_path.endsWith(".bookmark") && !_path.equalsIgnoreCase("start.xml") && !_path.endsWith(".xml") ) {
			return false;
		}
		return true;
	}

	/**
	 * @return the name of the directory containing the bookmark file, or null
	 */
	public static String parseProject(String _xmlPath) 
	{
		// Only '/' counts as a separator, and it must not be the first character: "demo/start.xml"
		// gives "demo", while "start.xml" and "/start.xml" give null.
		if (isBookMarkFile(_xmlPath) && _xmlPath.indexOf("/")>0 ) {
			String temp = _xmlPath.substring(0,_xmlPath.lastIndexOf("/")) ;

			// Keeps only the last directory name, so "maps/demo" becomes "demo".
			if (temp.indexOf("/")>0){
				temp = temp.substring(temp.lastIndexOf("/")+1);
			}

			if (temp != null){temp = temp.trim();}
			return temp;
		}
		return null;
	}

	/**
	 * @return the path of the directory containing the bookmark file, or null
	 */
	public static String parseRoot(String _path) 
	{
		// Unlike parseProject, a leading slash is accepted, so "/start.xml" gives an empty root; a
		// name with no '/' gives null.
		if (isBookMarkFile(_path)&& _path.indexOf("/")>=0 ) {
			String temp = _path.substring(0,_path.lastIndexOf("/")) ;

			return temp;
		}
		return null;
	}

	/**
	 * A later ".xml" argument overrides the bookmark path, and "true" in any case enables full
	 * screen; anything else, including ".bookmark" names, is ignored.
	 */
	public static void handleArgument(String _argument)
	{
		if ( _argument != null && _argument.endsWith(".xml")) {
			fileName = _argument;
		}else if ( _argument != null && _argument.equalsIgnoreCase("true") ) {
			setFullScreen(  true ) ;
		}
	}

	public static void setFullScreen(boolean _value)
	{
		fullScreen = _value;
	}



	/**
	 * Locks the application resources, loads them from "maps/resources", creates a LinkFactory,
	 * then makes _root the current project database.
	 */
	public static void buildGlobalResources(String user, String _root)
	{
		ApplicationContext.setLockedResources(true);
		ApplicationContext.loadApplicationResources("maps/resources");
		new LinkFactory();

		PDMApplicationContext.setCurrentUserProjectDB(_root);
	}
	
	
	/**
	 * Order matters: living objects load before the bookmark, and the bookmark loads before the
	 * window is made because it sets width and height and fills topPanel.
	 */
	public void build()
	{

		File bookmarkFile = new File(fileName);

		LoadLivingObjects l = new LoadLivingObjects() ; 
		l.loadLivingObjects();

		loadBookmark(bookmarkFile);

		GraphicsEnvironment graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment(); 
		GraphicsDevice dvc = graphicsEnvironment.getDefaultScreenDevice();

		// Full screen needs both the flag and device support; otherwise the windowed branch runs
		// even when the flag is set.
		if (fullScreen && dvc.isFullScreenSupported()) { //FULL SCREEN METHOD
			GraphicsConfiguration gc = dvc.getDefaultConfiguration();
			frame = new JFrame(fileName, gc);
			frame.setUndecorated(true);
			try 
			{
				try {
					// A failure to switch the display is only printed, and the undecorated frame
					// is still shown.
					dvc.setFullScreenWindow( frame );
				}catch (Exception _e){
					_e.printStackTrace();
				}
			} 
			finally 
			{
			}

			Container pane=frame.getContentPane();
			pane.setLayout(new BorderLayout());

			JPanel panel = new JPanel();
			panel.setLayout (new BoxLayout(panel, BoxLayout.Y_AXIS));

			panel.add(topPanel);
			pane.add("Center",panel);

			frame.setVisible(true);
			// Closing is routed through the listener, so the window exits via Sys.exit(1) instead
			// of Swing's default handling.
			frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			frame.addWindowListener(new WindowAdapter() 
			{
				public void windowClosing(WindowEvent we) {
					Sys.exit(1);
				}
			});


		} else { //NONE FULL SCREEN METHOD

			frame = new JFrame(fileName);
			Container pane=frame.getContentPane();
			// Null layout, so topPanel keeps the exact bounds taken from the bookmark size.
			pane.setLayout(null);
			pane.add(topPanel);

			topPanel.setBounds(0,0,width,height);
			// The window is 10 pixels wider and 30 taller than the bookmark area: an 800 by 600
			// bookmark gives an 810 by 630 window, centred by WindowManager.
			WindowManager.center(frame,new Dimension(width + 10, height + 30));
			frame.setVisible(true);
			frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			frame.addWindowListener(new WindowAdapter() 
			{
				public void windowClosing(WindowEvent we) 
				{
					Sys.exit(1);
				}
			});


		}

	}

	/**
	 * Removes every registered browser so that a new bookmark does not keep the previous one's
	 * browsers.
	 */
	public static void clearPanels() {

		ApplicationBrowserManager applicationBrowsers = PDMApplicationContext.getApplicationBrowserManager();
		applicationBrowsers.removeAllBrowsers();
	}

	private void setMainWindowWidth(int _swidth) {
		this.width = _swidth;
	}

	private void setMainWindowHeight(int _sheight) {
		this.height = _sheight;
	}
	/**
	 * Loads the older Bookmark format; each frame becomes a ViewBrowser at the frame's own x, y, w
	 * and h, with no offset, unlike the JAXB loader.
	 */
	public void loadBookmarkDeprecated(Bookmark _sbookmark) {

		clearPanels();

		String name = _sbookmark.name();

		int swidth = _sbookmark.width();

		int sheight = _sbookmark.height();

		setMainWindowWidth(swidth);
		setMainWindowHeight(sheight);

		ApplicationBrowserManager applicationBrowsers = PDMApplicationContext.getApplicationBrowserManager();

		List _sframes = _sbookmark.frame();
		ListIterator frame_iterator = _sframes.listIterator();

		//absolute layout so each browser keeps the position given in the bookmark
		topPanel.setLayout(null);

		while (frame_iterator.hasNext()) {
			Frame nextFrame = (Frame) frame_iterator.next();
			ViewBrowser browser = new ViewBrowser();

			browser.setLocation(nextFrame.x(), nextFrame.y());
			browser.setSize(new Dimension(nextFrame.w(), nextFrame.h()));
			browser.setTitle(nextFrame.title());

			// A view that fails to load is only printed; the empty browser is still registered and
			// added.
			try {
				View view = loadView(nextFrame.view());
				browser.setView(view);
			} catch (Exception _e) {
				_e.printStackTrace();
			}

			applicationBrowsers.addViewBrowser(browser);
			topPanel.add(browser);

			browser.setBounds(nextFrame.x(),nextFrame.y(), nextFrame.w(), nextFrame.h());

		}

	}

	/**
	 * Applies a JAXB bookmark: the background colour, the area size and one ViewBrowser per frame,
	 * all inside topPanel.
	 */
	public void loadBookmark(CBookmark _bcc)
	{

		clearPanels();

		String name =  _bcc.getName();

		MyColor c = _bcc.getColor();

		int w = _bcc.getWidth();

		int h = _bcc.getHeight();

		List frames = _bcc.getFrames();

		Color newColor = new Color(c.getR(),c.getG(),c.getB());
		topPanel.setBackground(newColor);

		setMainWindowWidth(w);
		setMainWindowHeight(h);

		//absolute layout so each browser keeps the position given in the bookmark
		topPanel.setLayout(null);

		// The panel is 10 wider and 20 taller than the bookmark size, matching the shift applied
		// to each frame below.
		topPanel.setBounds(0, 0, w + 10, h + 20);

		//---LOAD THE Browsers----
		ApplicationBrowserManager applicationBrowsers = PDMApplicationContext.getApplicationBrowserManager();
		ListIterator frame_iterator = frames.listIterator();
		int index = 0;
		while (frame_iterator.hasNext()) {
			views.persist.bookmark.Frame nextFrame = (views.persist.bookmark.Frame) frame_iterator.next();

			ViewBrowser browser = new ViewBrowser();

			// Each frame moves 10 left and 20 up from its stored position: a frame stored at (110,
			// 220) is placed at (100, 200).
			browser.setLocation(nextFrame.getX()-10, nextFrame.getY() - 20);

			browser.setSize(new Dimension(nextFrame.getWidth(), nextFrame.getHeight()));

			browser.setTitle(nextFrame.getTitle());

			try {
				View vi = loadView(nextFrame.getView());

				browser.setView(vi);

			} catch (Exception _e) {
				_e.printStackTrace();
			}

			applicationBrowsers.addViewBrowser(browser);

			topPanel.add(browser);

			// Location and size are set again after adding, and the null layout keeps these
			// values.
			browser.setBounds(nextFrame.getX()-10,nextFrame.getY()-20, nextFrame.getWidth(), nextFrame.getHeight());

		}
		//------------------------

	}


/**
 * Checks that the file exists and has a ".bookmark" or ".xml" name, otherwise reports through
 * Sys.displayAndExit; a valid file is parsed as a CBookmark first.
 */
public void loadBookmark(File _file)
{

	if ( _file.exists() ) {
		if ( _file.getName().endsWith(".bookmark") || _file.getName().endsWith(".xml")) {

			try {
				//belts and suspenders (firsts try with new method of loading and on error, will fall back to older method

				JAXBContext jc = JAXBContext.newInstance( "views.persist.bookmark" );
				// The unmarshaller comes from a JAXB context built for the package
				// "views.persist.bookmark", so the file must match that package's bound types.
				Unmarshaller u = jc.createUnmarshaller();
				FileInputStream inputstream = new FileInputStream(_file);
				CBookmark  bcc;
				try {
					bcc = (CBookmark) u.unmarshal(  inputstream);
				} finally {
					// The stream is closed even when unmarshalling fails, before the fallback
					// reopens the file.
					inputstream.close();
				}

				loadBookmark(bcc);

			}
			catch (JAXBException je) {
				je.printStackTrace();
				// A JAXB or I/O failure retries the same file with the older parser.
				loadBookMarkDeprecated(_file);
			}
			catch (IOException ioe) {
				ioe.printStackTrace();
				loadBookMarkDeprecated(_file);
			}
		}

		else {
			Sys.displayAndExit("The bookmark file (" +_file.getAbsolutePath() +") does not have a valid extension: .xml or .bookmark ");
		}
	} else {
		Sys.displayAndExit("The file : " +_file.getAbsolutePath() +" does not exist ");
	}
}

/**
 * Reads the file with the older Bookmark parser; any exception, from parsing or from laying out
 * the browsers, is printed and reported through Sys.displayAndExit.
 */
private void loadBookMarkDeprecated(File _file) {
	InputStream inputstream;
	try {
		inputstream = new FileInputStream(_file);
		try {
			Bookmark sbookmark = Bookmark.unmarshal(inputstream);
			loadBookmarkDeprecated(sbookmark);
		} finally {
			inputstream.close();
		}
	} catch (Exception _e) {
		_e.printStackTrace();
		Sys.displayAndExit("The bookmark file (" +_file.getAbsolutePath() +") could not be loaded ");
	}
}
/**
 * 
 * @param _viewName path from imap.root
 */
public View loadView(String _viewName) throws Exception
{
	// Views come from the current project database, so buildGlobalResources must have set it; the
	// first argument passed is null.
	ProjectDB project = PDMApplicationContext.getCurrentUserProjectDB();

	return project.loadView(null,_viewName);
}





}
