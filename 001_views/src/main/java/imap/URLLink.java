package imap;

import java.applet.AppletContext;
import java.io.File;
import java.net.URL;

import util.ApplicationContext;
import util.Sys;

public class URLLink extends Link{
	public static String BLANK = "_blank";   //will always bring up a new browser page.  
	public static String SELF  = "_self";    //replaces the current page/frame.
	public static String PARENT_FRAME  = "_parent"; //replaces the parent of the current page/frame
	public static String TOP_FRAME     = "_top"; //replaces the top page/ or frame relative to this frame hierarchy.
	
	AppletContext appletContext;
	
	String link         = "";
	
	
	public URLLink(String url){
		parseURL(url);
	}
	
	public URLLink(){
		
	}
	
	public void parseURL(String link){
		this.link = link;
	}
	
	private String getAbsoluteFile(String str){
		int index1 = 0;
		String str1 = str;
		
		if ((index1 = str.indexOf("file://")) >= 0) {
			str1 = str.substring(index1+7);
		} else if ( (index1 = str.indexOf("file:")) >= 0 ) {
			str1 = str.substring(index1+5);
		}else
			str1 = str;
			
			
		return str1;
	}
	
	
	public void setConnectable(ConnectableObjects objects){
		appletContext = (AppletContext)objects.getConnectableObjects("AppletContext");
	}
	
	public String toString(){
		return link;
	}
	
	public void connect(String frame){
		
		try{
			URL url  = new URL(link);
			if (link == null) {
				return;
			} 
		
			
			if(link.indexOf("file:")>=0){
				url = (new File(getAbsoluteFile(link))).toURL();
			}else{
				url = new URL(link);
			}
			
			
			if(url != null){
				if(!ApplicationContext.isApplet() ){  //Outside an applet, open the url in the system browser.
					Sys.launchWebBrowser(url);
				}else{
					if(appletContext != null){
						if(frame == null)
							appletContext.showDocument(url);
						else
							appletContext.showDocument(url,frame);
					}
				}
			}	
		}catch(Exception e){
			util.Log.err(" COULD NOT CREATE A VALID INTERNET URL FROM : " + link);
			e.printStackTrace();
		}
		
	}
	
}
