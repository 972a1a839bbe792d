/*
 * Groups several links so they act as one. connect first fetches the shared connectable objects
 * from LinkFactory, passes them to every child, then connects each child in the order it was
 * added.
 */
package imap;

import java.io.Serializable;
import java.util.Vector;

public class CompositeLink extends LinkAdapter implements Serializable
{
	private Vector links = new Vector();
	private transient ConnectableObjects connectableObjects =null;
	
	public void setConnectable(ConnectableObjects connectablelist)
    {
		// A null list is logged and leaves the children's existing connections unchanged.
		if(connectablelist==null)
		{
			util.Log.err(" THERE ARE NO CONNECTABLE OBJECTS AVAILABLE ");
			return ;
		}
    	connectableObjects = connectablelist;
		int size = links.size() ;
		for(int i=0; i<size;i++)
			((Link)links.elementAt(i)).setConnectable(connectableObjects);
    }
	
	public void addLink(Link l)
	{
		links.addElement(l);
	}
	
	public void connect(String here)
	{
		ConnectableObjects connectable= LinkFactory.getConnectableObjects();
		setConnectable(connectable);
		int size = links.size() ;
		for(int i=0; i<size;i++)
			((Link)links.elementAt(i)).connect(here);
	}
	
	public String toString()
	{
		int size = links.size() ;
		String accum = "";
		for(int i=0; i<size;i++)
		{
			Link linked = (Link)links.elementAt(i);
			// The separator precedes every entry but the first, so children a and b give "a&b"; no
			// children give "".
			if(i>=1) accum+="&";
			accum += linked.toString() ;
		}
		return accum ;
	}
}
