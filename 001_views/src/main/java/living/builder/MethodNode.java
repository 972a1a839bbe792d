package living.builder;

import java.lang.reflect.Method;
import java.util.Vector;

/**
 * This class is the leaf node for the Package tree.
 * 
  */

public class MethodNode extends PackageNode
{
    private Method method = null;
    
    /**
     * Simple constructor
     */
    public MethodNode( String anString ) {
        super();
        setName( anString );
    }

    /**
     * Simple constructor
     * @throws NullPointerException if aMethod comes in as null. 
     */
    public MethodNode( Method aMethod ) {
        super();
        setName( aMethod.toString() );
        setMethod( aMethod );
    }
    
    /* Assume that have a method */
    public void setMethod( Method aMethod ) {
        method = aMethod;
    }
    
    /* This is a child node as no real add needed.*/
    public void addClass( String aClass ){
        
    }
    
    /* This is a child node as no real add needed.*/
    public void addPackage( String subPackage ){
        
    }
        
    /** Always return a null to make sure we have no issues.*/
    public PackageNode getPackageNode( String aNode ){
        return null;
    }
    
    /* Return false, since no sub packages*/
    public boolean nodeContainsPackage( String aPackage ){
        return false;
    }
    
    public String[] list(){
        return null;
    }

    /**
     * The isPkg allows the code to know if the current node is
     * a package or a class.  This method overrides the base functionality.
     */
    public boolean isPackage(){
        return false;
    }
    
    /**
     * The isPkg allows the code to know if the current node is
     * a package or a class.  This method overrides the base functionality.
     */
    public boolean isClass(){
        return false;
    }
    
    /**
     * Does nothing, a method node has no sub packages.
     */
    public void setSubPackages( Vector aVec ) {
        
    }
    
    /*Always returns null because the current is a leaf*/
    public PackageNode getPackageAt( int index ){
        return null;
    }
}
