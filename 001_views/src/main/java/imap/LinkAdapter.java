package imap;

import java.util.Enumeration;
import java.util.Vector;

public class LinkAdapter extends Link implements LinkManagerListener {
	public static final int CONNECT = 0;
	private String linkString       = "";
	private double loadStatus     = 0.0;
	private int action            = CONNECT;
	private String arguments      = null;
	private String target         = "";
	private String protocol    = "http://";
	
	
	public LinkAdapter(String link,String protocol) {
		this.protocol = protocol;
		parseURL(link);
	}
	
	public LinkAdapter(String protocol) {
		this.protocol = protocol;
	}

	public LinkAdapter() {}
	
	public void setProtocol(String link){
		protocol = link;
	}

	public String getProtocol(){
		return protocol;
	}
	
	public void setLinkString(String item){
		linkString = item;
	}
	
	public void setTarget(String item){
		target = item;
	}
	
	public int getAction(){ return action; }
	
	public String getTarget(){
		return target;
	}
	
	public void setAction(int action){
		this.action = action;
	}
	
	/**
	 *  Based on the given link string parseView
	 *  the actions and params
	 *  target and alternate texts.
	 */
	 public void parseURL(String linkString){
		this.linkString = linkString;
		String link     = "";
		String view    = "";
		int dotpos      = linkString.indexOf(".");
		int bracketpos  = linkString.indexOf("(");
		
		if(linkString.startsWith(protocol)){
			link    = linkString.substring(linkString.indexOf("://") < 0 ? protocol.length() : linkString.indexOf("://") + 3,dotpos);
		}else{
			link    = linkString.substring(0,dotpos);
		}
			
		view       = linkString.substring(dotpos+1,bracketpos);
		String args     = linkString.substring(bracketpos,linkString.lastIndexOf(")")+1);
		
		 //Parse the view.
		if(view != null && !view.equals(""))
			parseView(view.trim(),args);
		
		//Parse the link
		if(link != null && !link.equals(""))
			target = link.trim();
	}
		
	 /**
	  * Given the view name and optional arguments, parseView event.
	  * @param view
	  * @param args
	  */
	 public void parseView(String view,String args){
		if (view.equalsIgnoreCase("connect") ) {
			action = CONNECT;
			setArguments(args);
		}
	}
	
	public double status(){ return loadStatus; }
	
	public void setArguments(String args){
		arguments = args;
	}
	
	public String getArguments(){	return arguments;}
	 
	public void setConnectable(ConnectableObjects source){
		if(source == null){
			util.Log.err(" THERE ARE NO CONNECTABLE OBJECTS AVAILABLE ");
		}else{
			if(target == null || target.equals("")){
				java.util.Hashtable v = source.connectables;
				for(Enumeration e = v.elements();e.hasMoreElements();){
					Object attempt = e.nextElement();
					if(setConnectableObject(attempt))
						break;
				}
			}else{
				Object targetobj = source.getConnectableObjects(target);
				if(setConnectableObject(targetobj)){
					//successfully set the object.
				}else{
					   if(targetobj == null){
						   util.Log.err( " COULD NOT FIND THE TARGET : " +target);
					   }					
				}
			}
		}
		
	}
	
	/**To be overridden by subclasses.
	 * 
	 * @param obj
	 * @return boolean   return true if the object has been successfully set. 
	 */
	public boolean setConnectableObject(Object obj){ return false;}
	
	
	/**
	 * The frame string tells if the connection
	 * should occur in the same frame or not.
	 */
	public void connect(String frame){	
	}
	
	public String toString(){ return linkString; }
	
	public void connectableChange(ConnectableChangeEvent ce){
		ConnectableObjects objs = ce.getConnectableObjects();
		if(objs != null)
			setConnectableObject(objs);		
	}
	

}
