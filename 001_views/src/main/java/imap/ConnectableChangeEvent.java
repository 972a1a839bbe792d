/*
 * Records which change happened to a ConnectableObjects collection, using the codes ADDED, REMOVED
 * and PROPERTY_CHANGED (0 to 2).
 */
package imap;

public class ConnectableChangeEvent
{
	public static int ADDED = 0;
	public static int REMOVED = 1;
	public static int PROPERTY_CHANGED = 2;
	private int action = -1;
	ConnectableObjects list = null;
	public ConnectableChangeEvent(int action, ConnectableObjects list)
	{
		this.action = action;
		this.list = list;
	}
	public ConnectableObjects getConnectableObjects(){return list;}
	public int getAction(){return action;}
}
