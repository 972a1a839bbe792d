/*
 * Holds an action's target as one string, usually a link URL, and converts it to and from the
 * XML-bound living.jaxb.Action. The static factory picks a subclass from the input's runtime type,
 * and buildJAXAction writes the string back out under the action's type.
 */
package living;

import java.util.List;

import living.jaxb.Link;

public class Action {

	String actionString = "undefined action";
	private String type = "unknown";
	
	public Action( String _type ){
		actionString = _type ;
	}
    
	
	public String getType () {
		return this.type ;
	}
	
	public void setType ( String _type ) {
		this.type = _type ;
	}
    
    public Action ( ) {
		
	}
	
	public void setLink( String _url){
	 	actionString = _url;
	}
	
	public String toString(){ return actionString; }
	
	public String getActionString(){ return actionString; }
	
	public void setAction(String _link){ actionString = _link; }

	/**
	 * Returns null for any type not listed. The JAXB checks come after the plain ones, so a jaxb
	 * Link becomes a SimpleLinkAction from its content, and a jaxb Condition is first rebuilt into
	 * a Condition and then wrapped.
	 */
	public static Action getAction ( Object o ) {
		Action action = null;
		if ( o instanceof  String ){
	   		action = new SimpleLinkAction ( o.toString() );
		} else if ( o instanceof  Condition ) {
	   		action = new ConditionAction ( (Condition)o );
		}
		
		if ( o instanceof Link ) {
	   		String s = ((Link)o).content();
	   		action = new SimpleLinkAction ( s );
		} else if ( o instanceof living.jaxb.Condition ) {
	  		living.jaxb.Condition jcondition = (living.jaxb.Condition) o ;
	    	Condition condition = new Condition();
	    	condition.buildViaJAXB ( jcondition );
	    	action = new ConditionAction ( condition );
		}

		return action ;
	}
	
	public living.jaxb.Action buildJAXAction (){
		living.jaxb.Action action =  new living.jaxb.Action ();
		action.type ( getType() );
		// A link holding actionString is added only when the list exists; the element always gets
		// getType(), which defaults to "unknown".
		List l = action.linkOrCondition();
		
		if ( l != null ) {

			Link link = new Link ();
			link.content ( getActionString() );
			l.add ( link );
		}
		return action;
	}
}
