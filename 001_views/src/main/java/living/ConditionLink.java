/*
 * Link under the "cdlk" protocol whose target names a stored Condition. Setting the target loads
 * that Condition from the current user's ProjectDB. Connecting then evaluates it and follows
 * whichever link it yields.
 */
package living;

import imap.Link;
import imap.LinkAdapter;

import pdm.usr.PDMApplicationContext;
import pdm.usr.ProjectDB;

public class ConditionLink extends LinkAdapter {
	
	private Condition condition = null;
	
	public ConditionLink(){
		super("cdlk");
	}

	public ConditionLink( Condition _c ){
		super("cdlk");
		setCondition ( _c );
	}

	public void setCondition ( Condition _c ){
		condition = _c;
	}
	
	/**
	 * When the URL begins with the protocol, its first seven characters are dropped. A non-empty
	 * rest is trimmed and set as the target, which also loads the condition.
	 */
	public void parseURL ( String _url ) {
 		setLinkString (_url);
	
		String squery = "";
		String s = _url;
		if(s.startsWith(getProtocol()))
			s = s.substring(7);
		else
			s = s.substring(0);

		if((s!=null)&&(!s.equals(""))) 
			setTarget ( s.trim () );
	}
   	
   	public void setTarget ( String _theLink ) {
		super.setTarget ( _theLink );
		buildCondition ();
	}
	
	/**
	 * A null result from loadCondition keeps any earlier condition, while an exception resets it
	 * to null.
	 */
	public void buildCondition(){
		ProjectDB pdb = PDMApplicationContext.getCurrentUserProjectDB();
		String theLink = getTarget();
		util.Log.living ( "living.ConditionLink::buildCondition" );
		util.Log.living ( "\t\t the taret is : " + theLink );
		

		try {
			util.Log.living ( "living.ConditionLink:buildCondition ()" + "building the condition object " );
			Condition condition = pdb.loadCondition( null, theLink);
			if ( condition != null ) {
			 
				setCondition ( condition ) ; 
			}
		   	} catch ( Exception e ) {
		    	e.printStackTrace();
		    	setCondition ( null );
		}

	}

	/**
	 * Tries the condition's search first. If that finds no link, the outcome-based lookup for
	 * FAILED is used, which always returns a link, so the error below is logged only when no
	 * condition is loaded.
	 */
	public void connect ( String _protocol ) {
		if ( condition != null ) {
			Link a = condition.getAction( "" );
			if ( a  == null ) { a = condition.getAction( Condition.FAILED ); }
			if ( a != null ) {
				
				a.connect ( _protocol );
			} else {
				util.Log.err ( "living.ConditionLink:connect " + " ( String _type >> no link action in response to the condition.COMPLETELY_TRUE " );
			}
 		} else {
			util.Log.err ( "living.ConditionLink:connect " +" ( String _type >> no condition was loaded for : " + getTarget() );
        } 
	} 
}
