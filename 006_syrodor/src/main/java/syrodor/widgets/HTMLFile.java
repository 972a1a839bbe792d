/*
 * Holds one HTML page for a browser: its raw text, title, URL and the saved scroll position. The
 * one- and two-argument constructors load the text through FileGrabber and take the title from
 * between the title tags. The four-argument constructor just stores values it is given. If loading
 * or parsing fails, the exception is caught. When a browser is attached, an error dialog is added
 * to its parent frame and the stack trace is printed; when no browser is attached, the failure is
 * silent.
 */
package syrodor.widgets;

import syrodor.storage.text.FileGrabber;

import java.awt.Point;

/**
 * A class to load a HTML file of any sort by way of a Browser.
 *
 */
public class HTMLFile {
	/** browser - Browser this file is tied to **/
	private IBrowser browser;

	/** text - Text for this file **/
	private String text;
	
	/** title - Title of this file **/
	private String title;
	
	/** url - URL of the file **/
	private String url;
	
	/** viewpos - View position for this page **/
	private Point viewPos;

    /**
     * Get the text for this page
     *
     * @return Text associated with page, if loaded.
     */
	public String getText() {
		return text;
	}
	
    /**
     * Get the title for this page
     *
     * @return Title associated with page.
     */
	public String getTitle() {
		return title;
	}

    /**
     * Get the url for this page
     *
     * @return URL of the page.
     */
	public String getURL() {
		return url;
	}
	
    /**
     * Get the viewport position the user had for this page.
     *
     * @return Viewport position of the page.
     */
	public Point getViewPos() {
		return viewPos;
	}

    /**
     * Set the viewport position the user had for this page.
     *
	 * @param viewPos Position in the viewport the user was at.
	 */
	
	public void setViewPos(Point viewPos) {
		this.viewPos = viewPos;
	}	
	
    /**
     * Constructor to load a page.
     *
     * @param _url URL of the page to load.
     */
	public HTMLFile(String _url) {
		// With no browser, a load failure shows no dialog and prints nothing.
		this(_url, null);
	}
	
    /**
     * Constructor to load a page.
     *
     * @param _url URL of the page to load.
     * @param _browser IBrowser object this HTMLFile is tied to.
     */
	public HTMLFile(String _url, IBrowser _browser) {
		browser = _browser;
		url = _url;
		String fileText;
		int begin,end;
		
		try {
			// Any exception thrown while fetching the file or parsing the title is caught below,
			// and the object is still built.
			fileText = FileGrabber.getFile(url);
			// The text is saved before parsing, so a page whose title can't be found still keeps
			// its text.
			text = fileText;
			
			// The lower-cased copy is used only to find the tags; the title itself is cut from the
			// original text, so its case is kept.
			fileText = fileText.toLowerCase();
			
			// Adding 7 skips past "<title>". For "<html><title> Lab </title>", the tag is at 6, so
			// begin is 13.
			begin = fileText.indexOf("<title>") + 7;
			// For the example above, end is 18; substring(13, 18) is " Lab ", which trims to
			// "Lab". A missing closing tag gives -1, and substring then throws.
			end = fileText.indexOf("</title>",begin);
			
			// The view position is set before the title is cut out. If parsing fails, text and
			// viewPos are set but title stays null.
			viewPos = new Point(0,0);
			
			title = text.substring(begin,end).trim();
		} catch (Exception e) {
			if (browser!=null) {
				// add a dialog to the desktop
				IInternalFrame theFrame = IUtilities.getParentFrame(browser);
				
				// The dialog is shown only if the browser sits inside an internal frame; with no
				// frame, only the stack trace is printed.
				if (theFrame!=null){
					String errorMsgTxt = 
						"There was an error encountered while attempting \n" +
						"to load the file:\n" + url + "\n\n";
					
					IMessageDialog dialog;
					dialog = new IMessageDialog(errorMsgTxt,"Error");
					
					theFrame.add(dialog,true);
				}
				
				// print a stack trace on the console
				e.printStackTrace();
			}
		}
	}

    /**
     * Constructor to create a page directly from its contents.
     *
	 * @param text Text of the page.
	 * @param title Title of the page.
     * @param _url URL of the page.
	 * @param viewPos ViewPort positon for the page.
	 */
	public HTMLFile (String text, String title, String _url, Point viewPos) {
		// Nothing is loaded here; all four values, including a null view position, are stored as
		// given.
		this.text = text;
		this.title = title;
		url = _url;
		this.viewPos = viewPos;
	}
	
}
