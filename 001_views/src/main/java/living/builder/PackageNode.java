package living.builder;

import java.util.Vector;

/**
 * This is a base class that will allow for the building of a package
 * node structure.
 * 
  */

public class PackageNode 
{
    private String name = "unknown";
    private Vector subPackages = new Vector();
    private PackageNode parent = null;
    
    /**
     * Simple constructor
     * @throws NullPointerException if pkg comes in as null. 
     */
    public PackageNode( String pkg ) {
        
        if ( pkg.indexOf(".") > 0 ) {
            parse( pkg );
        } else {
            this.name = pkg;    
        }
    }

    /**
     * Simple constructor
     * @throws NullPointerException if pkg comes in as null. 
     */
    public PackageNode( PackageNode aParent, String pkg ) {
        this(pkg);
        parent = aParent;
    }
    
    /**
     * Base constructor
     */
    public PackageNode() {
        this.setName( "Unknown" );
    }
    
    /* Creates a class node for the passed in name and adds it to this node. */
    public void addClass( String aClass ){
        
        new String( aClass );
        
        // create a class node and add it to the node.
        ClassNode theClass = new ClassNode( this, aClass );
        subPackages.addElement( theClass );
    }    
    
    /**
     * Sub class will override method.
     */
    public void addPackage( PackageNode subPackage ){
        subPackages.addElement( subPackage );
    }    
    
    /**
     * The rational is to parse the addPackage String and put it in this
     * structure.
     */
    public void addPackage( String aPackage ){

        String pkg = aPackage;
        String theString = new String( pkg );
        int index    = theString.indexOf(".");

        // if no pkg then add it as a class
        if ( index < 0 ) {
            addClass( theString );
            return;
        }
        
		// parse up the pkg String
        if ( index > 0 ) {
            theString = pkg.substring(0, index );
        }
        
		// lets check the list of packages to see if the package
		// already exists in the node.
		if ( nodeContainsPackage( theString ) ) {
			// if so then add children to package
			// get the pkg
			PackageNode pkgNode = getPackageNode( theString );
           
			// strip off the pkg top and send to package
			String newPkg = pkg;
			if ( index > 0 ) {
				newPkg = pkg.substring( index+1 );
			}
			// pass it onto the sub package
			pkgNode.addPackage( newPkg );
		} else {
			// if not then we need to add a package node
            subPackages.addElement( new PackageNode( this, pkg ));
		}
    }
   
    /**
     * return the named subPackage if it exists.
     * @return PackageNode matching the name or null if no match.
     */
    public PackageNode getPackageNode( String subPackage ){
        for ( int i = 0; i < subPackages.size(); i++ ) {
            PackageNode node = (PackageNode)subPackages.elementAt(i);
            if ( node.getName().equalsIgnoreCase( subPackage ) ) { 
                return node;
            }
        }
        return null;
    }   
    
    /**
     * Node checks to see if the node contains the named subPackage
     * @return boolean if exists, false if no
     */
    public boolean nodeContainsPackage( String aPackage ){
        for ( int i = 0; i < subPackages.size(); i++ ) {  
            if ( subPackages.elementAt(i).toString().equalsIgnoreCase( aPackage ) ) {
                return true;
            }
        }
        return false;
    }    
    
    /**
     * This method will parse the passed in text and build the package structure.
     * @param text String of text to parse.
     */
    private void parse( String text ){
        if ( text.indexOf(".") > 0 ) {
            setName( text.substring( 0, text.indexOf(".")) );
            String newValue = text.substring( text.indexOf(".")+1 );
            if ( newValue.indexOf(".") > 0 ) {
                PackageNode node = new PackageNode( this, newValue );
                subPackages.addElement( node );
            } else {
                ClassNode node = new ClassNode( this, newValue );
                subPackages.addElement( node );
            }
        } else {
            setName( text );
        }
    }
    
    
    public String[] list(){
        
        if ( subPackages.size() <= 0 ) {
            return null;
        }

        String[] listArray = new String[ subPackages.size() ];
        for ( int i = 0; i < subPackages.size(); i++ ) {
            listArray[i] = subPackages.elementAt(i).toString();
        }
        
        return listArray;
    }

    /**
     * The isPkg allows the code to know if the current node is
     * a package or a class.
     */
    public boolean isPackage(){
        if ( subPackages != null && !subPackages.isEmpty() ) {
            return true;
        }
        return false;
    }

    /**
     * The isPkg allows the code to know if the current node is
     * a package or a class.
     */
    public boolean isClass(){
        if ( subPackages != null && !subPackages.isEmpty() ) {
            return false;
        }
        return true;
    }


    public String getName() {
        return name;
    }
    
    public void setName( String aString ) {
        name = aString;
    }
    
    public String toString(){
        return name;
    }
    
    /**
     * This will set the list of sub packages.
     */
    public void setSubPackages( Vector aVec ){
        subPackages = aVec;
    }

    /** 
     * Return the PackageNode at the specified index.
     */
    public PackageNode getPackageAt( int index ){
        if ( subPackages != null && subPackages.size() > index ) {
            return (PackageNode)subPackages.elementAt( index );
        } else {
            return null;
        }
    }
}
