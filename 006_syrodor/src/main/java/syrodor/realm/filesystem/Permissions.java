package syrodor.realm.filesystem;

/** 
 * Permissions is an abstract class that defines the behavior of a file 
 * permission mask.  
 */
public abstract class Permissions {

    //-------------------------------------------------------------------------
    // Constructor 
    //-------------------------------------------------------------------------

    public Permissions() {
    }

    /**
     * Create a copy of these permissions 
     */
    public abstract Object clone();

    //-------------------------------------------------------------------------
    // Public 
    //-------------------------------------------------------------------------

    /**
     * Determine if any of the given permissions is present in this mask
     */
    public boolean hasPermission( int mask ) {
        return ( rights & mask ) != 0;
    }

    /*
     * Clear a permission from the set
     */
    public void clearPermission( int mask ) {
        rights &= ~mask;
    }

    /*
     * Add a permission to the set
     */
    public void setPermission( int mask ) {
        rights |= mask;
    }

    /*
     * Get the value of the permissions field
     * This is added to make serialization/deserialization of the permissions
     * mask easier.
     */
    public int getPermissionsField() {
        return rights;
    }

    //-------------------------------------------------------------------------
    // Protected 
    //-------------------------------------------------------------------------

    protected int rights = 0;

}
