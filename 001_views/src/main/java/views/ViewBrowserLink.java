package views;

import gdm.state.InfoBus;

import imap.ConnectableObjects;
import imap.LinkAdapter;
import imap.LinkFactory;

import java.util.Enumeration;
import java.util.StringTokenizer;

import util.Log;

/**
 * A link that loads a view into a ViewBrowser or makes it display a text.
 */
public class ViewBrowserLink extends LinkAdapter 
{
	private ViewBrowser browser = null;
	private String linkString = "";
	private View view = null;	
	private String m_protocol = "qnet:";
	private String text = "";
	
	private int action = LOAD;
	private String arguments = null;
	private String target = "";
	
	/*
	 * All the actions that a ViewBrowserLink can do must 
	 * be listed below so that the parser can parse, and the 
	 * link can connect.
	 * 
	 * Accepted Actions:
	 * 		load(view name, arguments of view)
	 * 		displayText("text")
	 * 	
	 */
		
	/** link actions **/
	public static final int LOAD = 0;
	public static final int DISPLAY_TEXT = 1;
	
	
/**
 * ViewBrowserLink default constructor.
 */
public ViewBrowserLink() 
{
	super();
}
/**
 * ViewBrowserLink constructor parsing the given link.
 */
public ViewBrowserLink(String url) 
{
	super();
	parseURL(url);
}
		
	public void parseURL(String url)
	{		
		String protocol = getProtocol();

		if((protocol == null) || (!(protocol.length() > 0)))
		{
			protocol = m_protocol;
		}		
		
		// keep track of the linkstring
		linkString = url;	
				
		String target = "";			
		int lb = url.indexOf("(");
		int rb = url.lastIndexOf(".", lb);				
		// skip a protocol prefix such as "http://"
		if (url.indexOf("://") > 0 ){
			target = url.substring(url.indexOf("://") + 3, rb);
		}
		else {
			target = url.substring(0, rb);
		}
		String verb = url.substring(rb + 1, lb);
		String vargs = url.substring(lb, (url.lastIndexOf(")") + 1));			
			
		if(verb != null && !verb.equals(""))
			parseView(verb.trim(), vargs);
		
		if(target != null && !target.equals(""))
			this.target = target.trim();
	}
		
	
	/**
	* parseView method comment.
	*/
	public void parseView(String verb, String vargs) 
	{
		if(verb.equalsIgnoreCase("load"))
		{
			this.action = LOAD;
			this.arguments = vargs;	
		}
		else if(verb.equalsIgnoreCase("displayText"))
		{
			action = DISPLAY_TEXT;
			String temp = "";
			int lb = vargs.indexOf("(");
			int rb = vargs.lastIndexOf(")");
			String text = vargs.substring(lb + 1, rb);
			
			if(text.indexOf("\"") >= 0)
			{
				lb = text.indexOf("\"");
				rb = text.lastIndexOf("\"");
				text = text.substring(lb + 1, rb);
				
				this.text = text;
			}
		}		
	}
	
	/**
	* setConnectable method comment.
	*/
	public void setConnectable(ViewBrowser browser) 
	{
		this.browser = browser;
	}
	
	/**
	* setConnectable method comment.
	*/
	public void setConnectable(ConnectableObjects connectable) 
	{
		if(connectable == null) return;
					
		if(target == null || target.equals(""))
		{
	 		Enumeration e = connectable.connectables.elements();
	 		while(e.hasMoreElements())
	 		{
	 			Object o = e.nextElement();
	 			if(o instanceof ViewBrowser)
	 			{
	 				browser = (ViewBrowser)o;
	 			}
	 		}
	 	}	
	 	else
			browser = (ViewBrowser)connectable.getConnectableObjects(target);							
	}
	
	/**
	* connect method comment.
	Format is http://name.load(filename.extension", 10 items per page) 
	*/
	public void connect (String qlURL) 
	{
		if(browser == null)
		{
			setConnectable(LinkFactory.getConnectableObjects());			
		}
		
		if(browser == null)
		{
			Log.linkWarning("views.ViewBrowserLink::connect ()  Connectable object : ViewBrowser--> " + 
									target + " was not found ");
			return;			
		}		
		
		// Notify the InfoBus that we are making a connection...
		notifyOfLinkEvent();
		
		if(action == LOAD)
		{		
			browser.clear();
			String viewName = "";
			String args = "";
			int arg1 = arguments.indexOf(")");
			int arg2 = arguments.indexOf(")", arg1 + 1);
			int op = arguments.indexOf("(");
			int lastop = arguments.indexOf("(", op +1);
			
			// if there aren't view arguments then just load the view
			if(arg2 < 0)
			{
				viewName = arguments.substring(op + 1, arg1);
			}
			
			// if there are view arguments then get them and load the view
			else
			{				
				viewName = arguments.substring(op + 1, lastop);
				args = arguments.substring(lastop + 1, arg1);				
			}
			
			if(viewName != null)
			{
				System.out.println("views.ViewBrowserLink::connect () LOADING THE VIEW FOR THE QUANTUM LINK = " + target);
				view = ViewFactory.loadView(viewName.trim()); 						
			}
			if(view == null)
			{
				Log.err(" THE VIEW WAS NOT FOUND FOR : " + viewName);
			}
			// if view args exists then convert them into an array of Strings and initialise the view
			if(args.indexOf(",") > 0)
			{				
				StringTokenizer st = new StringTokenizer(args, ",");
				String argArray[] = new String[st.countTokens()];
				String[] nargArray = new String[argArray.length];
				int count = 0;
			
				while(st.hasMoreElements())
				{
					argArray[count++] = st.nextToken();
				}
				if(view!= null ) { 
					view.initialize(argArray);  
				}
			}
			// if there are no view args then just initialise with the (empty) argument string
			else
			{							
				String[] arg = new String[1];				
				arg[0] = args;
				if(view != null)view.initialize(arg);				
			}
			if(browser == null)
			{				
				Log.err("No Connectable object currently available for : " + target);
				return;
			}
			if(view == null)
			{
				Log.err(" NO VIEWS AVAILABLE ");
				 return;
			}			
				
			browser.setView(view);			
			browser.repaint();
		}
		else if(action == DISPLAY_TEXT)
		{			
			browser.hideView();
			browser.setText(text);
		}
	}
	
	public String toString() { return linkString; }
	
	/**
	 * Method notifyOfLinkEvent generates a signal to the InfoBus's listeners to notify them
	 * that the ViewLink has 'traversed'.
	 */

	private void notifyOfLinkEvent() {
		InfoBus.updateMonitorObjects(this);
	}
}
