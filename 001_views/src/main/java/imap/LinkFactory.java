package imap;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.regex.Pattern;

import views.BookmarkView;
import views.ObjectLink;

public class LinkFactory{
	
	static Properties links     = new Properties();
	static Properties connectableObjects = new Properties();
	static Hashtable links_cache = new Hashtable();
	public static ConnectableObjects connectables = new ConnectableObjects();
	private static Vector listeners = new Vector();
	
	
	static{
		//Load the standard file protocol types
    	InputStream stream = null;
    	try {
    		stream     = util.ApplicationContext.getInputStream( "resources","Links.prop" );
    		links.load(stream);
    		util.Log.printHashtable(links);
    	} catch ( IOException e ) {
    		util.Log.err( "COULD NOT LOAD THE AVAILABLE LINKS...");
        	e.printStackTrace();
        } finally {
        	util.Sys.closeQuietly( stream );
        }
        	

    	//load the Target objects to be linked to the views / views.
    	stream = null;
    	try {
    		stream     = util.ApplicationContext.getInputStream( "resources","Connectables.prop" );
    		connectableObjects.load(stream);
    		addConnectables( connectableObjects );
        } catch ( IOException e ) {
        	util.Log.err( "COULD NOT LOAD THE AVAILABLE LINKS...");
        	e.printStackTrace();
        } finally {
        	util.Sys.closeQuietly( stream );
        }
       
	}
	
	public static void trimConnectablesToBookmarkRootAndBackground( BookmarkView bookmarkview ){
		//remove lesser connectables to save memory.
		connectables.trimConnectablesToBookmarkRootAndBackground( bookmarkview );
		System.gc();
	}
	
	public static void removeConnectableObject( Object o ){
		connectables.removeObject( o );
	}
	
	public static void removeConnectableObjectAt( String o ){
		connectables.removeObject( o );
	}
	
	public static final void addConnectableObject( String key, Object o ){
		connectables.add(key,o);
		notifyLinkManagerListeners( new ConnectableChangeEvent( ConnectableChangeEvent.ADDED,connectables ));
	}
	
	/**
	 * Notifies listeners of the current connectables
	 * each listener should update it's links connectable 
	 * objects if able.
	 * @param ce ConnectableChangeEvent  the connectable change event to notify the listeners.
	 */
	private static void notifyLinkManagerListeners( ConnectableChangeEvent ce ){
		int size = listeners.size();
		for ( int i = 0; i < size; i++ ) {
			LinkManagerListener listener = (LinkManagerListener)listeners.elementAt( i );
			listener.connectableChange( ce );
		}
	}
	
	
	public static final Link getLink(String linkString){
		//parse the link string to extract the protocol
		// it will be of the form xxxx:  where the xxxx
		// is the protocol.
		if(linkString.indexOf("&") > 0){
			String[] split = Pattern.compile("&").split(linkString);
			CompositeLink composite = new CompositeLink();
			for(int i = 0; i < split.length; i++){
				composite.addLink(getLink(split[i]));
			}
			
			return composite;
		}
		
		int _i = linkString.indexOf(":"); 
		if(_i < 0){
			//if the linkstring does not specify a protocol
			//then the string should have only the 
			//alias name for the connectable objects
			ObjectLink objlink = new ObjectLink( linkString );

			try{
				objlink.setConnectable(connectables);
			}catch(Exception e){
				e.printStackTrace();
				util.Log.err(" NO CONNECTABLES CURRENTLY AVAILABLE FOR THE TARGET: ");
			}
			
			return objlink;
		}
			
		String protocol = linkString.substring(0,_i);
		
		if (protocol != null) { //trim leading spaces
			protocol = protocol.trim();
		}
		
		try{
			Class clazz = Class.forName(links.getProperty(protocol));
			Link link = (Link)clazz.newInstance();
			
			if(linkString.indexOf(".")>0)
				link.parseURL(linkString);

			if(links_cache.get(protocol) == null)
				links_cache.put(protocol,clazz);				

			try{
				link.setConnectable(connectables);
			}catch(Exception e){
				e.printStackTrace();
				util.Log.err(" NO CONNECTABLES CURRENTLY AVAILABLE FOR THE TARGET: ");
			}
			
		
			
			return link;
		}catch(Exception e){
		 e.printStackTrace();
		 util.Log.err("NO LINK OBJECT FOUND FOR THE PROTOCOL : " + protocol);
		}
		
		return null;
	}


	public static ConnectableObjects getConnectableObjects(){ return connectables; }

	
	public static void addConnectables( final Properties toadd ){
		Thread r = new Thread() {
			public void run() {
				for ( Enumeration e = toadd.keys(); e.hasMoreElements(); ) {
					String name = (String)e.nextElement();
					String type = toadd.getProperty( name );
					
					try {
						addConnectableObject( name, util.Sys.instantiate( type, null ) );
					} catch ( Exception ex ) {
						ex.printStackTrace();
					}
				}
			}
		};
		
		r.start();
	}
}
