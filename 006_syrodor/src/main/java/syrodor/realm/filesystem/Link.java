package syrodor.realm.filesystem;

import syrodor.realm.FileServices;
import syrodor.realm.Realm;
import syrodor.util.Debug;

import java.util.Date;
import java.util.Enumeration;

/** 
 * Link: Abstraction for a link to another file
 */
public class Link extends FileStub {

    //-------------------------------------------------------------------------
    // Constructors 
    //-------------------------------------------------------------------------

    /**
     * Create a new link
     * Sets the last modified date to now, clears the attributes (hidden 
     * and read only) and sets the realm to null.  You probably want to 
     * set the realm and the data.
     */
    public Link( String linkName ) {
        this( linkName, null );
    }

    /**
     * Create a new link
     * Sets the last modified date to now and clears the attributes 
     * (hidden and read only).  You probably want to set the data.
     */
    public Link( String linkName, Realm linkRealm ) {
        this( linkName, linkRealm, new Date(), false, false );
    }

    /**
     * Create a new link to a file with explicit last modified date 
     * and attribute information.
     */
    public Link( String linkName, Realm linkRealm, Date linkLastModified,
                 boolean linkReadOnly, boolean linkHidden ) {

        super( linkName, TYPE, linkRealm, linkLastModified, linkReadOnly, 
               linkHidden );
    }
    

    //-------------------------------------------------------------------------
    // AbstractFile Methods 
    //-------------------------------------------------------------------------

    /**
     * Set the type of this file
     * This method will fail if anything other than Link.TYPE is passed in.
     */
    public void setType( String linkType ) {
        Debug.iAssert( TYPE.equals( linkType ) );
        super.setType( linkType );
    }  

    /**
     * Set the description of this file
     * This method will always fail.  Links have no user-assignable 
     * description.  They take on the description of their target 
     * instead of keeping their own.
     */
    public void setDescription( String linkDescription ) {
        Debug.iAssert( false );
    }  

    /**
     * Get this files description.
     * This is strictly a passthrough method.  The file's description 
     * is completely determined by the description of its target.
     */
    public String getDescription() {
        AbstractFile target = getTarget();
        return target.getDescription();
    }
    
    /**
     * Does this element support children?
     */
    public boolean supportsChildren() {
        AbstractFile target = getTarget();
        return target.supportsChildren();
    }

    /**
     * Return a count of children
     *
     * @throws NullPointerException If the linked file cannot 
     * be found
     */
    public int getChildrenCount() {
        AbstractFile target = getTarget();
        return target.getChildrenCount();
    }
    
    /**
     * Obtain an enumeration for this object's children
     * @throws ChildrenNotSupportedException If the file
     * doesn't support children
     *
     * @throws NullPointerException If the linked file cannot 
     * be found
     */
    public Enumeration getChildren() throws ChildrenNotSupportedException {
        AbstractFile target = getTarget();
        return target.getChildren();
    }
    
    /**
     * Obtain one of this object's children
     * @throws ChildrenNotSupportedException If the file
     * doesn't support children
     *
     * @throws NullPointerException If the linked file cannot 
     * be found
     */
    public AbstractFile getChild( String name ) 
        throws ChildrenNotSupportedException, 
               FileNotFoundException {
        
        AbstractFile target = getTarget();
        return target.getChild( name );
    }

    /**
     * Add a child to the target's collection of files
     *
     * @throws DuplicateFileNameException If the target refuses the name
     * of the child
     *
     * @throws ChildrenNotSupportedException If children are not supported
     *
     * @throws NullPointerException If the linked file cannot 
     * be found
     */
    public void addChild( AbstractFile child ) 
        throws ChildrenNotSupportedException, 
               DuplicateFileNameException {

        AbstractFile target = getTarget();
        target.addChild( child );
    }

    /**
     * Remove a child from the target's collection of files
     * @throws ChildrenNotSupportedException
     *
     * @throws NullPointerException If the linked file cannot 
     * be found
     */
    public void removeChild( String childName ) 
        throws ChildrenNotSupportedException,
               FileNotFoundException {

        AbstractFile target = getTarget();
        target.removeChild( childName );
    }

    /**
     * Set the file's data (the path of the target)
     */
    public void setData( Object linkData ) {
        Debug.iAssert( linkData instanceof String );
        super.setData( linkData );
    }

    
    //-------------------------------------------------------------------------
    // Protected
    //-------------------------------------------------------------------------

    /**
     * Return the file's target
     * The target is computed on the fly; it is never cached.
     *
     * If the target cannot be found for some reason, a null object 
     * reference will be returned to the caller.
     */
    protected AbstractFile getTarget() {

        AbstractFile returnValue = null;

        try {
            Realm realm = getRealm();
            FileServices fs = realm.getFileServices();
            returnValue = fs.retrieve( (String) data );
        } catch ( FileServicesException fse ) {
            // the target is unavailable; null is returned
        }

        return returnValue;
    }

    //-------------------------------------------------------------------------
    // Private
    //-------------------------------------------------------------------------

    private static final String TYPE = "symbolic link";

}
