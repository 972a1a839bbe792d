package imap;

import java.util.Vector;

public interface TreeConnectableNode {

	 String getName();

	 /**
	  * Return the target object associated with this 
	  * node name.
	  * all nodes for this 
	  * connectable object must have targets with unique 
	  * names.  
	  * @return Object
	  */
	 Object getTargetObject();
	 
	 Vector getAllNodes();
}
