package living;

import java.util.List;
import java.util.ListIterator;
import java.util.StringTokenizer;
import java.util.Vector;

import living.jaxb.Method;

/**
 * <p>Title: MethodCheck</p>
 *
 * <p>Description: is used by others to allow a
 * way to check a method's return value versus
 * a given value</p>
 *
 */

public class MethodCheck 
{
    private String methodName;
    private Vector objectParams = new Vector();
    private Vector expectedParams = new Vector();
    private String raw_signature = "";
    private String falseAction = "not_used";
    private Vector actions = new Vector();
    private Action trueAction = new Action( "fset://top.load ( falseAction )" );
  
    

    public MethodCheck()
    {


    }
    
    public MethodCheck(String signature)
    {
        parseName(signature);
        
    }

    public Vector getActions()
    {
        return this.actions;
    }

    public String getMethodName()
    {
        return this.methodName;
    }

    /**
     * parse a method String of the form:
     * ClassName.methodName( Object, long, String ) = ( null, ALL, SUPPRESSED )
     * @param name String
     */
     public void parseName(String name)
     {
        this.raw_signature = name;
        int  index = name.indexOf( "boolean" );
        if( index < 0 )
        {
            index = name.indexOf( "BOOLEAN" );
        }
        
        // get rid of the beginning string
        String sigString = name.substring( index + 7 );            
        
        int first = sigString.indexOf("(");
        int last = sigString.indexOf(")");
        // parse the method name if we can find one.
        if( first > 0 )
        {
            String methodName = parseMethodName( this.raw_signature );
           
            if( methodName!=null && methodName.length() > 0) {
                   setMethodName(methodName.trim());
            }
              
        }
        if( first > 0 && last > 0 )
        {
            String worker = sigString.substring( first + 1, last );
            if( worker != null && worker.length()> 0 )
            {
                java.util.StringTokenizer st = new java.util.StringTokenizer( worker, "," );
                while( st.hasMoreTokens() ) 
                {
                    String pName = st.nextToken();
                    if( pName != null && pName.length() > 0 )
                    {
                        // now add the parameter to the object
                        // we still may need to trim this thing
                        expectedParams.addElement(pName);  
                    }
                }
            }
        }
        // now get the enterd parameters to this method 
        first = sigString.indexOf("=");
        if(first > 0)
        {
            String worker = sigString.substring(first + 1);
            if(worker!=null && worker.length()>0)
            {
                worker = worker.trim();
            }
            if(worker.startsWith("(") && worker.endsWith(")"))
            {
                worker = worker.substring(1, worker.length() - 1);
            }
            
            StringTokenizer st = new StringTokenizer(worker,",");
            int i = 0;
            while(st.hasMoreTokens())
            {
                String pName = st.nextToken();
                if( pName != null && pName.length() > 0 )
                {
                    // ok so we have to pick out the expect data type
                    String type = i < expectedParams.size() ? (String)expectedParams.elementAt(i++) : "";
                    if(type!=null && type.length()>0) {
                        type = type.trim();
                    }
                    pName = pName.trim();
                    
                    if( type.equalsIgnoreCase("int"))
                    {
                        try{
                            objectParams.addElement(new Integer(pName));
                        }
                        catch( Exception e ) {
                            e.printStackTrace();
                            util.Log.err("living.MethodCheck::parseName ");
                        }
                        
                    }
                    else if( type.equalsIgnoreCase("double"))
                    {
                        try{
                            objectParams.addElement(new Double(pName));                            
                        }
                        catch( Exception e ) {
                            e.printStackTrace();
                            util.Log.err("living.MethodCheck::parseName:: double trouble ");
                        }
                    }
                    else if( type.equalsIgnoreCase("String"))
                    {
                       objectParams.addElement(pName);                          
                    }
                    else if( type.equalsIgnoreCase( "float" ))
                    {
                        try{
                            objectParams.addElement(new Float(pName));
                        }
                        catch( Exception e ) {
                            e.printStackTrace();
                            util.Log.err("living.MethodCheck::parseName:: float trouble ");
                        }
                    }
                    else
                    {
                        objectParams.addElement(pName);
                    }
                    
                }
            }
                            
        }
    }
    
    /**
     * given a raw signature for a method
     * parse and return. Called only from parseName
     * @param signature String
     * @return String
     */
    private String parseMethodName(String signature)
    {
        // find the first occurence of
        int first = signature.indexOf( "(" );
        String temp = signature.substring( 0, first );
        // last occurence of
        int last = temp.lastIndexOf( "." );
        temp = temp.substring( last + 1, first );
        return temp;


    }
    
    public void setUserParameters( int index, String name )
    {
        // just add it to this sucker.
        if( index >= objectParams.size() ) {
            objectParams.addElement( name );
        }
        else
        {
            objectParams.setElementAt( name, index );
        }
    }

    public Object[] getMethodParameters() {
        return objectParams.toArray();
    }
    
    /**
     * get user parameters and hope like hell they types
     * match whats expected. an Exception will usually be thrown
     * if its not.
     * @return String[]
     */
    public String[] getEnteredParams()
    {
        String[] enteredParams = new String[ objectParams.size() ];
        
        for( int i = 0; i < objectParams.size(); ++i ) {
            enteredParams[ i ] = objectParams.elementAt( i ).toString();
        }
        return enteredParams;
    }
    
    public String[] getExpectedParams() {
        String[] expectedParams2 = new String[ expectedParams.size() ];

        for( int i = 0; i < expectedParams.size(); ++i ) {
            expectedParams2[ i ] = expectedParams.elementAt( i ).toString();
        }
        return expectedParams2;
    }
    
    private void setMethodName(String name)
    {
        this.methodName = name;
    }
    
    public void addParameter( String v )
    {
        objectParams.addElement( v );
    }
    public void addParameter( int v ) {
        objectParams.addElement(new Integer(v));
    }
    public void addParameter( double v ) {
        objectParams.addElement( new Double(v) );
    }
    public void addParameter( float v ) {
        objectParams.addElement( new Float(v) );
    }

    /**
     * get a particular action based on an index
     * @param index int
     * @return Action
     */
    public Action getAction( int index )
    {
        return ( Action )this.actions.elementAt( index );
    }
    
    public void addAction( Action action )
    {
        this.actions.addElement( action );
    }

    /**
     * produce a living.jaxb.Method object that holds all this MethodCheck object's information
     * @return Method
     */
    public Method getJAXBMethod()
    {
        // the return object
        Method method = new Method();
        // get the method name from the methodCheck
        method.name( this.getMethodName() );
        // now add the expected parameter types
        String[] expected = this.getExpectedParams();
        // now add the user parameters will have to convert from object.
        Object[] uparams = this.getMethodParameters();

        List list = method.expectedParameterTypes();
        for( int k = 0; k < expected.length; k++ )
        {
            list.add( expected[ k ] );
        }

        list = method.userParameters();
        for( int k = 0; k < uparams.length; k++ )
        {
            list.add( uparams[ k ] );
        }


        // now add the actions
        Vector vactions = this.getActions();
        List linkOrCondition = method.action();
        for( int k = 0; k < vactions.size(); k++ )
        {
            Action current = ( Action )vactions.elementAt( k );
            living.jaxb.Action actionObject = current.buildJAXAction();
            linkOrCondition.add( actionObject );
        }
        return method;
    }

    public void buildViaJAXB( Method method )
    {
       //set the name
       this.setMethodName( method.name() );
       ListIterator iterator = method.expectedParameterTypes().listIterator();
       while (iterator.hasNext())
       {
           this.expectedParams.addElement(iterator.next());
       }
       iterator = method.userParameters().listIterator();
       while (iterator.hasNext())
       {
           this.objectParams.addElement(iterator.next());
       }
       // add the actions
      iterator = method.action().listIterator();
      while (iterator.hasNext())
      {
          // each of these has links or conditions
          living.jaxb.Action action =  (living.jaxb.Action)iterator.next();
          ListIterator linkOrCondition = action.linkOrCondition().listIterator();
          while(linkOrCondition.hasNext())
          {
            Action a = Action.getAction( linkOrCondition.next() );
            addAction( a );
          }

      }

    }

    public String toString() {
        String name = this.getMethodName();

        String [] expected = this.getExpectedParams();
        String [] actual = this.getEnteredParams();
        String expectedString = "";
        String actualString = "";
        for( int k = 0; k < expected.length; k++ )
        {
            expectedString += expected[ k ];
            if( k < expected.length-1 ) {
                expectedString += ", ";
            }
        }
        for( int k = 0; k < actual.length; k++ ) {
            actualString += actual[ k ];
            if( k < actual.length-1 ) {
                actualString += ", ";
            }
        }

        String description = name + " (" + expectedString + ") = " +
                actualString;
        return description;
    }

}
