package imap;

/**
 * Event storing provider for the Linkobject and the associated information
 * necessary for clients to take action.  For right now just refer back 
 * to the link....
 * 
 *
 */
public class LinkEvent {
	Link source = null;
	public LinkEvent(Link event){
		source = event;
	}
	
	public Link getSource(){ return source; }
}
