package living;

import gdm.state.StateObject;

/**
 * All objects that will be considered for living objects
 * must implement this interface
 */
public interface LivingObject extends StateObject
{

    /**
     * run this living object. Will be called only after
     * the object has been created, and started.
     */
    public void start();

    /**
     * pause this living object
     */
    public void pause();

    /**
     * probably don't need to do this. Do we?
     * @param name String
     */
    public void saveState( String name );

    /**
     * probably don't need to do this. Do we?
     * @param name String
     */
    public void loadState( String name );

    /**
     * stop this living object completely, when it is stopped it can't be
     * restarted again with the start() method. Delete all Object structures
     * and free up memory for this living object.
     */
    public void stop();

    /**
     *
     * @return String
     */
    public String getName();

    /**
     * All living objects must be able to receive an update. To implement this
     * the objects will most likely track the changes in their state or settings
     * using their update() method.
     * @param o Object
     */
    public void update( Object o );
}
