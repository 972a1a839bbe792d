package views;

import imap.LinkFactory;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The application browser manager is a simple glue object that allows 
 * for the addition and removal of ViewBrowsers on to the receiver screen
 */

public class ApplicationBrowserManager {
	private Hashtable browsers = new Hashtable();

	public ApplicationBrowserManager() {

	}

	public void addViewBrowser(ViewBrowser browser) {
		browsers.put(browser.getTitle(), browser);
		LinkFactory.addConnectableObject(browser.getTitle(), browser);
	}

	/**
	 * Call this method when loading a new bookmark 
	 */
	public void removeAllBrowsers() {
		Enumeration em = browsers.keys();
		while (em.hasMoreElements()) {
			String key = (String) em.nextElement();
			LinkFactory.removeConnectableObject(key);
		}
		browsers.clear();
		browsers = new Hashtable();
	}

	/**
	 * Add a view browser with a specified name
	 */

	public void addViewBrowser(String title, ViewBrowser browser) {
		browsers.put(title, browser);
		LinkFactory.addConnectableObject(title, browser);
	}

}
