package imap;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 *Abstract class encapsulation of the functionality of a link when used in the 
 *context of exploding active areas. The system comes with one  existing link 
 *class <I>ImageMapLink</I> that supports a constrained set  of links, yet most 
 *sites should be able to override the link subclass  and provide a subclass 
 *that will support each site's special needs.
*/

public abstract class  Link implements Serializable {
  private transient Vector listeners = new Vector();
  private Vector actions = new Vector();
  

  /**
   *When a <I>Link</I> is instantiated, it must be connected to a connectable 
   *object so certain operations can be  performed on the object.
  **/
  abstract public void setConnectable(ConnectableObjects proxy);

  /**
   *Initiate a link connection. Certain type of links might involve just the 
   *creation of a connection while others may also involve  reading and new 
   *data.
   */
  abstract public void connect(String params);
  abstract public void parseURL(String s);
  
  public double getStatus(){
    return 0.0;
  }


  public void addLinkListener(LinkListener listener){
    if (listeners == null) listeners = new Vector();
    listeners.addElement(listener);
  }
/**
 *Get the complete string needed for this link to connect.
**/
  public String getTarget(){
    return null;
  }
/**
 *Get the parameters of the action. For example the parameters to the action
 * load() could be the file names for the image and imap to be loaded. 
**/
  public String getActionString(){
   return null;
  }
  /**
   *Get all the actions available for this link object. The vector contains  a 
   *set of LinkAction objects whose fields are:
   *<UL>
   *<LI><I>action</I> : Name of action.
   *<LI><I>fileTypes -</I> Certain information about the types of files 
   *operated on.
   *</LI>
*/
  public Vector getAvailableActions(){
    actions.removeAllElements();
    actions.addElement(new LinkAction("load", "jpg, imap"));
    actions.addElement(new LinkAction("loadImage", "jpg"));
    actions.addElement(new LinkAction("execute", "mopac"));
    actions.addElement(new LinkAction("load", "map"));
    return actions;
  }

  public void notifyListeners(){
    if (listeners == null) return;
    LinkEvent event = new LinkEvent(this);
    Enumeration e = listeners.elements();
    while(e.hasMoreElements()){
      LinkListener listener = (LinkListener)e.nextElement();
      listener.linkAction(event);
    }
  }

 /**
  *Get a link object of the named type from the LinkFactory.
 **/
  public static Link getLink(String name) throws Exception {
    return LinkFactory.getLink(name);
  }
} // Link class
