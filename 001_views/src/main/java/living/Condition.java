/*
 * Describes a test on a target object as a tree of nested Conditions, MethodChecks and Actions
 * kept in one list, with Actions always moved to its end. The object is found lazily in the
 * Repository by target id, and each MethodCheck is run on it by reflection against a public
 * boolean method. hasAllTrue ANDs the tree, and getAction walks it to pick the first link to
 * follow. Each change to name, id, type or contents is pushed at once to the registered
 * ConditionChangeListeners. The same tree is written to and read from living.jaxb XML through
 * save, load and buildViaJAXB.
 */
package living;

import imap.ConnectableObjects;
import imap.Link;
import imap.LinkComposite;
import imap.LinkFactory;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import galraria.ml.bind.StructureValidationException;

import views.ViewBrowserLink;

/**
Condition should create, ConditionInfo
living.jaxb.xml load / save ...
*/
public class Condition implements RepositoryListener {
	
    /**
     * COMPLETELY_TRUE and FAILED are outcome codes for getAction(int). INSTANCE_EXISTS shares the
     * value 0 with COMPLETELY_TRUE, so the two sets of codes must not be mixed in one comparison.
     */
    public static final int COMPLETELY_TRUE = 0 ;
    public static final int FAILED = 3 ;


    public static final int INSTANCE_EXISTS = 0 ;
    public static final int HAS_CONTENTS  = 1 ;
    public static final int IS_ALIVE = 2 ;
	
	/**
	 * Object whose methods are invoked; when null, getMethod fills it from the Repository using
	 * target_id.
	 */
	private Object theObject = null;
    private String target_id = "unknown";
    private String conditionName = "condition";
    private String classType = "unknown";
    
	/**
	 * Mixed list of Condition, MethodCheck, Action and possibly String elements; sortSubConditions
	 * keeps every Action after the other elements.
	 */
	private Vector subConditions = new Vector ();
	
    /** so that if the class changes a listener can react*/
    private Vector changeListeners = new Vector() ;
    
    
    public Condition ( Object _o ) {
		super();
		theObject = _o;
	}
	
	public Condition ( ) {
		super();
	}
	
    /**
    * The target id is how the condition links itself to the repository, if the object is not yet loaded to the local jvm  
    * so that you can use the Repository  to creat ea reference objects 
    */	
	public void setTargetId ( String _s ){ 
		// Runs before target_id changes so the name prefix is matched against the old id. Example:
		// name "unknown instanceof Foo" with setTargetId("box") becomes "box instanceof Foo".
		updateNameQuietly ( target_id , _s );
	
		target_id = _s; 
	
		updateListenersOfNewTarget ();
	}
	
	/**
	 * Changes only conditionName and sends no name notification, unlike setName.
	 */
	private void updateNameQuietly ( String _old , String _new ){
		if ( conditionName.startsWith ( _old ) ) {
			conditionName = _new + conditionName.substring( _old.length() );
		}
	}
	private void updateListenersOfNewTarget () { 
		Enumeration e = changeListeners.elements();
		ConditionChangeListener l ;
		while ( e.hasMoreElements() ) {
			l = (ConditionChangeListener) e.nextElement();
			l.conditionTargetIdChanged ( getTargetId ()  );
		}
	}
	public String getTargetId(  ){ return target_id ;}
    
    /**
    * if an object has been added tot he repository with the same target_id then
    * use that object it is the one you will be listening to
    */
    public void objectAdded ( LivingObject _o ) {
    	// Replaces the watched object without comparing its id to target_id.
    	setObject ( _o );
	}

	public void setName ( String _name  )  { 
		conditionName = _name ; 
		// Parsing the name can call setTargetId and setClassType, so listeners may get id and type
		// events before the name event.
		updateName ();
		updateListenersOfNewConditionName ();
	}          
	
	private void updateListenersOfNewConditionName () { 
		Enumeration e = changeListeners.elements();
		ConditionChangeListener l ;
		while ( e.hasMoreElements() ) {
			l = (ConditionChangeListener) e.nextElement();
			l.conditionNameChanged ( conditionName  );
		}
	}
	private void updateName (){
	// A name such as "box instanceof Foo" yields target "box" and type "Foo". The test is > 0, so
	// a name that starts with "instanceof" is left unparsed. Calling setTargetId here finds the
	// new name no longer starting with the old id, so it is left as it is.
	if ( conditionName.indexOf ( "instanceof" ) > 0 ) {
		String target = conditionName.substring ( 0 , conditionName.indexOf ( "instanceof" )  );
		if ( target != null ){ target = target.trim (); }
		
		String type = conditionName.substring ( conditionName.indexOf ( "instanceof" ) + "instanceof".length() );
		if ( type != null ){ type = type.trim (); }
				
		setTargetId ( target );
		setClassType ( type );
		}
	}
	
	/**
	 * Returns the backing vector itself, so a caller's edits skip both sorting and listener
	 * notification.
	 */
	public Vector getConditions () { return subConditions ;}

	public void setObject ( Object o  ){ theObject = o ; }	
	
	

	public Object  getTheObject ( )  { return theObject ; }	
    
    public void setClassType ( String _s  ) { classType = _s ; updateListenersOfClassTypeChange();}        
    
	private void updateListenersOfClassTypeChange () { 
		Enumeration e = changeListeners.elements();
		ConditionChangeListener l ;
		while ( e.hasMoreElements() ) {
			l = (ConditionChangeListener) e.nextElement();
			l.conditionTargetTypeChanged ( getClassType() );
			}
	}
	
	public void addConditionChangeListener ( ConditionChangeListener _l ) {
		changeListeners.addElement ( _l );
	}
	
	public void removeConditionChangeListener ( ConditionChangeListener _l ) {
		changeListeners.removeElement ( _l );
	}

	public boolean containsConditionChangeListener ( ConditionChangeListener _l ) {
		return changeListeners.contains (_l );
	}
	
    public String getClassType ( ) { return classType; }    
    
   	public Object getStateObject ( ) { return theObject ; }
   	
   	public String getName ( ) { return conditionName ; }
   	
	/**
	 * The new action lands at the end after sorting, and listeners are told only after the list is
	 * in order.
	 */
	public void addAction ( Action _s ){ 
		subConditions.addElement( _s ); 
		sortSubConditions ();
		updateListenersOfActionAdded ( _s );
		}  
	
	public void updateListenersOfActionAdded ( Action _action  ) {
		Enumeration e = changeListeners.elements();
		ConditionChangeListener l ;
		while ( e.hasMoreElements() ) {
			l = (ConditionChangeListener) e.nextElement();
			l.conditionActionWasAdded ( _action ) ; 
		}
	}	
	
		
	
	/**
	 * Collects the String and Action elements in list order; getAction(int) uses the first of
	 * them.
	 */
	public Vector getActions () {
   		Vector v = new Vector();
    	for (int i = 0;  i < subConditions.size(); i++) {
	   		Object o = subConditions.elementAt(i);
	    	if ( o instanceof  String ){
	    		v.addElement (  o );
	    	} else 	if ( o instanceof Action ){
	    		v.addElement(o);
	    		}

    	}
    	return v ;
   	}
   	 
	/**
	 * Appends every element of _l, of any type, without clearing older checks. Listeners get the
	 * whole vector in one event.
	 */
	public void setMethodChecks ( Vector _l ) { 
		
		for ( int i = 0; i < _l.size(); ++i  ){
			subConditions.addElement ( _l.elementAt(i) );
		}
		
		sortSubConditions ();
		updateListenersOfMethodChecksList ( _l );
		}
	
	public void updateListenersOfMethodChecksList ( Vector _l  ) {
		Enumeration e = changeListeners.elements();
		ConditionChangeListener l ;
		while ( e.hasMoreElements() ) {
			l = (ConditionChangeListener) e.nextElement();
			l.conditionMethodCheckListWasAdded ( _l ) ; 
		}
	}
	
	/**
	 * Filters by type only, so checks set via setMethodChecks appear here only if they are
	 * MethodChecks.
	 */
	public Vector getMethodChecks () {
   		Vector v = new Vector();
    	for (int i = 0;  i < subConditions.size(); i++) {
	   		Object o = subConditions.elementAt(i);
	    	if ( o instanceof  MethodCheck ){
	    		v.addElement (  o );
	    	} 
    	}
    	return v ;
   	}
   	 
   	/**
   	 * Builds the check from its string form and notifies listeners just as the MethodCheck
   	 * overload does.
   	 */
   	public void addMethodCheck ( String _s ) {
   		MethodCheck mc = new MethodCheck ( _s );
   		subConditions.addElement( mc ); 
   		sortSubConditions ();
   		updateListenersOfMethodCheckAddition ( mc );
   	}
	
	private void updateListenersOfMethodCheckAddition ( MethodCheck _mc ) {
		Enumeration e = changeListeners.elements();
		ConditionChangeListener l ;
		while ( e.hasMoreElements() ) {
			l = (ConditionChangeListener) e.nextElement();
			l.conditionMethodCheckWasAdded ( _mc ) ; 
		}
	}
	public void addMethodCheck ( MethodCheck mc ) {
		subConditions.addElement( mc ); 
		sortSubConditions ();
		updateListenersOfMethodCheckAddition ( mc );
   	}
  
   	
    /**
     * Only public methods are seen, and only those returning a primitive whose name starts with
     * "bool", the same name and matching argument types. Returns null and logs when no method fits
     * or no object can be found, and callers treat that as a failed or skipped check.
     */
    private Method getMethod ( String _methodName, Object[] _params){
 
		if ( theObject == null ){
			theObject = Repository.getObject(target_id);
		}
		
		if ( theObject != null ) {
		  		Method[] methods = theObject.getClass().getMethods();
		
	   	 		Vector ml = new Vector();
	   	 		for ( int i = 0; i < methods.length ; i++){
	   	 			Method m = methods[i];
	   				String name = m.getName();
	
	   				if ( m.getReturnType().isPrimitive() && m.getReturnType().getName().startsWith("bool") ){
	   					if ( m.getName().equals ( _methodName ) ){
	   						if ( matching ( m.getParameterTypes () , _params) ){
	    						return m;
	   						}
	   					}
	   				}
	   			}
	
				util.Log.err("living.Condition:getMelthod "+ "( String _methodName, Object[] _params ) ");
				util.Log.err("        Did not find the method with method name  : " + _methodName );
	   			return null;
		} else {
			util.Log.err("living.Condition:getMelthod "+ "( String _methodName, Object[] _params ) ");
			util.Log.err("target_id:  " + target_id );
			util.Log.err("        Attempted to get the method from the method name : " + _methodName);
			util.Log.err("         ---->BUT NO object<----  was found ");
			return null;
		}
    }
      
	/**
	 * Maps a primitive type to its wrapper so that it compares with the runtime class of a boxed
	 * argument. Non-primitive types pass through unchanged.
	 */
	private static Class wrapperOf ( Class _c ) {
		if ( _c == Integer.TYPE ) { return Integer.class; }
		if ( _c == Boolean.TYPE ) { return Boolean.class; }
		if ( _c == Long.TYPE ) { return Long.class; }
		if ( _c == Double.TYPE ) { return Double.class; }
		if ( _c == Float.TYPE ) { return Float.class; }
		if ( _c == Short.TYPE ) { return Short.class; }
		if ( _c == Byte.TYPE ) { return Byte.class; }
		if ( _c == Character.TYPE ) { return Character.class; }
		return _c;
	}

	/**
	 * Compares class names case-insensitively and with no subtype check. Example: parameter int
	 * matches an Integer argument, but a parameter of type Object does not match a String
	 * argument.
	 */
	private boolean matching ( Object[] _a , Object[] _b ) {
	

		if ( _a.length != _b.length ) {
			return false; 
		} else {
			for ( int i = 0 ; i < _a.length; i++ ){
			
				Class c = (Class) _a[i];
				if ( ! ( _b[i].getClass().getName().equalsIgnoreCase( wrapperOf( c ).getName() ) ) ) {
					return false ;
				}
			}
		}
		return true;
	}
  
	

   	/**
   	 * The _action argument is not read. Nested Conditions and MethodChecks are ANDed depth first
   	 * and stop at the first false. Actions and Strings are skipped, so an empty list, or one
   	 * holding only actions, gives true. A missing method, a non-Boolean result or an exception
   	 * during invoke each give false.
   	 */
   	public boolean hasAllTrue ( String _action ) {
    	boolean isTrue = true ; 
    	if ( subConditions.size() > 0 ) {
    		for (int i = 0; i < subConditions.size(); i++) {
    			Object o = subConditions.elementAt(i);
    		
    			if ( o instanceof  Condition ){
    				if ( ((Condition)o).hasAllTrue ( _action ) ) {
    					continue;
    				} else {
    					return false ;
    					}
    			} else if ( o instanceof MethodCheck  ){
		
    				MethodCheck mc = (MethodCheck)o ;
        			String methodName = mc.getMethodName ();
        			Object[] params = mc.getMethodParameters ();
     			
        			Method method = getMethod ( methodName , params );

    				try {
     			
	    				if ( method != null ){
	    					// Invokes on this condition's own object; a nested Condition runs its
	    					// checks against its own object, resolved from its own target id.
	    					Object result = method.invoke ( theObject , params) ;
	    					if ( result instanceof  Boolean ){ 
	    						Boolean b = (Boolean) result ;
	    						if ( b.booleanValue() == true ){
	    							isTrue = b.booleanValue();
	    						} else {
	    		 					return false;
	    		 				}			
	    					} else {
	   							util.Log.err("living.Condition:hasAllTrue -> "  );
	       						util.Log.err("A method has returned something that is not a Boolean object." );
	       						util.Log.err(" this is currently not supported in this object. ");
	       						return false;
	       					}
	    				} else {
	    	    			util.Log.err("living.Condition:hasAllTrue ->" + " method object is null for : method name : " +  methodName +   " and params.length() : " + params.length );
	    				  	return false;
	    			   	}
      				} 
	    			catch ( Exception ex )
	    			{
	    				util.Log.err("living.Condition:hasAllTrue ->"  +  "exception returning false! " );
	    				ex.printStackTrace();
	    				return false;
	    			}
    			}
	    	}
		    return isTrue ;
    	} else {
    		return isTrue; 
    	}	
 	}      
   	/**
   	 * Returns the first link found in list order. A nested Condition contributes its non-null
   	 * result, a MethodCheck that returns true contributes its own actions, and a false check moves
   	 * on. Because actions are kept last, plain Strings and Actions act as the fallback once every
   	 * condition and check has been tried. A missing method is skipped, but a non-Boolean result or
   	 * an exception ends the search with null.
   	 */
   	public Link getAction(String _action) {
    	if ( subConditions.size() > 0 ) {
    		for (int i = 0; i < subConditions.size(); i++) {
    			Object o = subConditions.elementAt(i);
    		
    			if ( o instanceof  Condition ){
    				Link action = ((Condition)o).getAction ( _action );
    				if ( action != null ){
    					return action; 
    					
    				} 
    				
    			} else if ( o instanceof MethodCheck  ){
		
    				MethodCheck mc = (MethodCheck)o ;
        			String methodName = mc.getMethodName ();
        			Object[] params = mc.getMethodParameters ();
     			
        			Method method = getMethod ( methodName , params );

    				try {
     			
	    				if ( method != null ){
	    					Object result = method.invoke ( theObject , params) ;
	    					if ( result instanceof  Boolean ){ 
	    						Boolean b = (Boolean) result ;
	    						if ( b.booleanValue() == true ){
	    							// The link comes from the MethodCheck's own actions, not from
	    							// this condition's actions.
	    							return getLink ( mc.getActions () ) ;
	    						} 					
	    					} else {
	   							util.Log.err("living.Condition:hasAllTrue -> "  );
	       						util.Log.err("A method has returned something that is not a Boolean object." );
	       						util.Log.err(" this is currently not supported in this object. ");
	   							return null;
	       					}
	    				} else {
	    	    			util.Log.err("living.Condition:hasAllTrue ->" + " method object is null for : method name : " +  methodName +   " and params.length() : " + params.length );
	    				  	continue;
	    			   	}
      				} 
	    			catch ( Exception ex )
	    			{
	    				util.Log.err("living.Condition:hasAllTrue ->"  +  "exception returning false! " );
	    				ex.printStackTrace();
	    				return null;
	    			}
    			} else if ( o instanceof String ){
    				return getLink ( o.toString() ) ;
    			} else if ( o instanceof Action ){
	    			return getLink ( (Action)o ) ;
    			}
	    	}
		    return null ;
    	} else {
    		return null; 
    	}	
 	}      
 	
	/**
	 * One element gives a single link, or null when that element is null. Any other size, zero
	 * included, gives a LinkComposite with one link per element taken from toString, so an empty
	 * vector yields an empty composite.
	 */
	public Link getLink ( Vector _elements  ) {
		if ( _elements.size() == 1 ) {
			Object o = _elements.elementAt(0);
			if ( o != null ){
				 return getLink ( o.toString() ) ;
			}
			
			else  {
				return null ;
				}
		} else {
			LinkComposite lc = new LinkComposite ();
			for ( int i = 0 ; i < _elements.size() ; ++i ) {
				Link l = getLink ( _elements.elementAt(i).toString () ) ;
				lc.addLink( l );
			}
			return lc;
		}
	}			
	
	/**
	 * Only SimpleLinkAction produces a link; a ConditionAction or any other Action gives null, so
	 * getAction does not descend into it.
	 */
	private Link getLink ( Action _a ) {
		
		if ( _a instanceof  SimpleLinkAction ) {
			String l = ((SimpleLinkAction)_a).getActionString () ;
			if ( l != null ) {
				Link link = LinkFactory.getLink ( l );
				if ( link != null ) {

					ConnectableObjects c = LinkFactory.connectables;
            		c.printConnectableToStdout();
					link.setConnectable ( c );

				}
				return link;
		} 	else { return null;}
		} else { return null;}
		  
	}	
	/**
	 * Each link the factory builds gets the shared LinkFactory.connectables attached, and that set
	 * is printed to stdout on every call.
	 */
	private Link getLink ( String _actionString ){
			
			if ( _actionString != null ) {
				Link link = LinkFactory.getLink ( _actionString );
				if ( link != null ) {

					ConnectableObjects connectables = LinkFactory.connectables;
            		connectables.printConnectableToStdout();
					link.setConnectable ( connectables );
				}
				return link;
			} else { return null; }
		}
		
    /**
     * Uses the first String or Action from getActions, through toString, and returns the factory's
     * link for it when one can be made. Otherwise it returns a ViewBrowserLink whose URL is chosen
     * by _outcome: COMPLETELY_TRUE, FAILED or any other value. This method therefore never returns
     * null.
     */
    public Link getAction ( int _outcome ) {

	    	Vector actions = this.getActions() ;
	    	Object o = actions.isEmpty() ? null : actions.firstElement() ;
			String actionString = "fset://nolinkfound";
		    if ( o != null ) {
		    	actionString = o.toString();
		    }
	
			if ( actionString != null ) {
				Link link = LinkFactory.getLink ( actionString );
				if ( link != null ) {

					ConnectableObjects connectables = LinkFactory.connectables;
            		connectables.printConnectableToStdout();
					link.setConnectable ( connectables );
					return link;

				}
			}

			// no action defined yet :  

	    	ViewBrowserLink l = new ViewBrowserLink();
		    if ( _outcome ==  COMPLETELY_TRUE) {
			
		    	l.parseURL ( "qnet://top.load ( aaa )" );
			
			} else if ( _outcome == FAILED ) {
				l.parseURL ( "qnet://top.load ( bbb )" );
			
			} else {
				l.parseURL ( "qnet://top.load ( ccc )" );
			}

			l.setConnectable ( LinkFactory.connectables );

   			return l ;	
 	}
 	
 	
	/**
	 * Writes "_" when classType is null. Children take only the nested Conditions, followed by
	 * method checks and then actions, each in list order; String elements are not written.
	 */
	public living.jaxb.Condition getJAXCondition () {
		
		living.jaxb.Condition condition = new living.jaxb.Condition();

		condition.name ( getName() );
		condition.stateObject ( getTargetId() );

        if ( getClassType() != null ){ condition.stateObjectType ( getClassType() ); } else { condition.stateObjectType ("_"); }

		
		List l = condition.children();

		for (int i = 0; i < subConditions.size(); i++) {
			Object o = subConditions.elementAt(i);
			if ( o instanceof Condition ) {
				l.add( ((Condition)o).getJAXCondition() );
			}
		}

		l = condition.method() ;
		Vector methodChecks = this.getMethodChecks () ; 
		for ( int i = 0; i < methodChecks.size(); i++ ) {
   			MethodCheck mc = (MethodCheck)methodChecks.elementAt(i);
  			l.add ( mc.getJAXBMethod () );
		} 
		
		Vector v = this.getActions();
		l = condition.action () ;
		
		for (int i = 0; i < v.size(); i++) {
   			Action a = (Action)v.elementAt(i);
   			l.add (  a.buildJAXAction()  );
    	}
    
	 	return condition ;
	}
 
	/**
	 * Builds the same tree as getJAXCondition and validates it before writing anything. On a
	 * validation failure the stream is closed and nothing is written. After marshalling, the
	 * finally block closes the stream, and any write or close error is printed, not thrown.
	 */
	public void save ( OutputStream os ) {
   		
		living.jaxb.Condition condition = new living.jaxb.Condition();

		try{
		
			condition.name ( getName() );
			condition.stateObject ( getTargetId() );

        	if ( getClassType() != null ){ condition.stateObjectType ( getClassType() ); } else { condition.stateObjectType ("_"); }
		
			List l = condition.children();

    		for (int i = 0; i < subConditions.size(); i++) {
   				Object o = subConditions.elementAt(i);
   				if ( o instanceof Condition ) {
   					l.add( ((Condition)o).getJAXCondition() );
    			}
    		}

			l = condition.method() ;
			Vector methodChecks = this.getMethodChecks () ; 
    		for ( int i = 0; i < methodChecks.size(); i++ ) {
   				MethodCheck mc = (MethodCheck)methodChecks.elementAt(i);
  				l.add ( mc.getJAXBMethod () );
    		} 
		
    		Vector v = this.getActions();
			l = condition.action () ;
		
    		for (int i = 0; i < v.size(); i++) {
    			Action a = (Action)v.elementAt(i);
    			l.add (  a.buildJAXAction()  );
    		}
    
        	condition.validate();
    	} catch ( StructureValidationException e ){
        	util.Log.err("living.Condition::save->COULD NOT VALIDATE THE XML TREE ");
        	e.printStackTrace();
        	try { os.close(); } catch ( Exception ce ) { ce.printStackTrace(); }
        	return;
    	}	

    	try {
    		try{
    			condition.marshal(os);
    			
    		} finally {
    			os.close();
    		}
    	} catch ( Exception e ) {
    		e.printStackTrace();
    	}
	}

	public void buildViaJAXB (  living.jaxb.Condition _condition ) {
		
		living.jaxb.Condition condition = _condition;
		
		// Order matters: setName may parse an id and type out of the name, and the explicit
		// stateObject and stateObjectType set next override them. Each add below also fires
		// listener events.
		setName ( condition.name() );
		setTargetId ( condition.stateObject() );
		
		setClassType ( condition.stateObjectType() );
		

		for ( ListIterator l = condition.children().listIterator(); l.hasNext(); ) {
			living.jaxb.Condition jcondition =  (living.jaxb.Condition) l.next() ;
			Condition c = new Condition();
			c.buildViaJAXB ( jcondition );
			addCondition ( c )  ;
			}
		for ( ListIterator l = condition.method().listIterator(); l.hasNext(); ) {
			living.jaxb.Method jmethod =  (living.jaxb.Method) l.next() ;
			MethodCheck mc = new MethodCheck ();
			mc.buildViaJAXB ( jmethod );
			addMethodCheck ( mc )  ;
			}
		for ( ListIterator l = condition.action().listIterator(); l.hasNext(); ) {
			Object o = l.next() ;
			if ( o instanceof living.jaxb.Action ) {
				addAction ( (living.jaxb.Action) o );
			}
		}
	}

	public void addCondition ( living.jaxb.Condition _condition ) {
	 	Condition c = new Condition();
		c.buildViaJAXB ( _condition );
		addCondition ( c )  ;

	}

	/**
	 * Each link or condition inside the element becomes its own Action, a SimpleLinkAction or a
	 * ConditionAction. The element's type attribute is not read here.
	 */
	public void addAction ( living.jaxb.Action _a ) {
		for ( ListIterator l = _a.linkOrCondition().listIterator(); l.hasNext(); ) {
			Object o  = l.next() ;
			if ( o instanceof living.jaxb.Condition ) {
				
				living.jaxb.Condition jcondition = (living.jaxb.Condition)o;
				Condition condition = new Condition ();
				condition.buildViaJAXB ( jcondition );
				addAction ( new ConditionAction ( condition )  );
				
			} else if ( o instanceof living.jaxb.Link ) {
				
				String l_url = ((living.jaxb.Link)o).content();
				addAction (  new SimpleLinkAction ( l_url ) ) ;
			}
		}
	}

  	/**
  	 * Any parse or build error is printed and swallowed, leaving whatever was added before the
  	 * failure.
  	 */
  	public void load ( InputStream is ) {
		try {
			buildViaJAXB ( living.jaxb.Condition.unmarshal ( is )  );
    	} catch ( Exception e ) {	
    		e.printStackTrace();
    	}
   	}
   	
 	/**
 	 * Clears conditions, checks and actions alike, with no listener event.
 	 */
 	public void removeAllSubConditions () { 
 		subConditions.removeAllElements(); 
 	}
 	
   
 	/**
 	 * Walks backwards so that removing an element does not shift the next index still to be
 	 * visited.
 	 */
 	public void removeAllMethodChecks () { 
 		for ( int i = subConditions.size() - 1; i >= 0; i-- ) {
 			if ( subConditions.elementAt ( i ) instanceof MethodCheck ) {
 				subConditions.removeElementAt ( i );
 			}
 		}
 	}
   
	public void addCondition ( Condition _c ) { 
		subConditions.addElement( _c ); 
		sortSubConditions ();
		updateListenersOfConditionAddition ( _c );
		
	} 
   
	private void updateListenersOfConditionAddition ( Condition _condition ) {
		Enumeration e = changeListeners.elements();
		ConditionChangeListener l ;
		while ( e.hasMoreElements() ) {
			l = (ConditionChangeListener) e.nextElement();
			l.conditionConditionWasAdded ( _condition ) ; 
		}
	}
	/**
	 * Drops every listener. Later changes notify no one until listeners are added again.
	 */
	public void removeAllListeners () { changeListeners.removeAllElements() ;} 
 	
 	// moves the actions to the end of the sub condition list
  	private void sortSubConditions () {
		
		Vector actions = new Vector ();
		
		// Logs each item's class. The i-- keeps the index on the element that slid into the freed
		// slot. The reorder is stable: [A1, C, A2, M] becomes [C, M, A1, A2].
		for (int i = 0; i < subConditions.size(); i++) {
			Object o = subConditions.elementAt(i);
			util.Log.living ( " item : " + o.getClass().getName() );
			if ( o instanceof Action ) {
				actions.addElement( o ) ;
				subConditions.removeElementAt( i ); 
				i--;
			} 			
		}
		
		for (int i = 0 ; i < actions.size(); i++ ) {
			subConditions.addElement ( actions.elementAt ( i )  ); 
		}
  	}
}
