/*
 * Loads an initial set of living objects on a background thread. loadLivingObjects starts one
 * thread per instance, and its run fetches a list of class names, instantiates each by reflection
 * and passes every result that is a LivingObject to the Repository. A name that fails to load is
 * logged as a warning and skipped, so the rest of the list still loads. The property-change
 * handlers only log events.
 */
package living;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Vector;

/**
 * LoadLivingObjects to find an initial set of living objects from the configuration of the application
 *
 */
public class LoadLivingObjects implements Runnable
{
    private Vector livingObjects = new Vector();
    transient private Object m_dataInterlock = new Object();
    /**
     * Guards loadLivingObjects: once set, further calls on this instance start no new thread.
     */
    private Thread loading = null;
    /**
     * Only logs the event's property name and source, noting when the source is this loader.
     */
    public void propertyChange( PropertyChangeEvent e )
     {
         String name = e.getPropertyName();
         util.Log.living(" LoadLivingObjects : propertyChangeEvent : " +name );
         if( e.getSource() == this )
         {
             util.Log.living( " LoadLivingObjects source is ours : " );
         }
         util.Log.living( " LoadLivingObjects source : " + e.getSource().toString() );

     }

    /**
     * add living objects to the repository of livings
     * @param lo LivingObject
     */
    public synchronized void addLivingObject( LivingObject lo )
    {
        // go to the repository to add livings
        Repository.addLivingObject( lo );
    }

    private Vector getObjectsFromDatabase() {
        // the living object classes listed in <collections>/simulations/simulation.prop
        Vector listed = new gdm.DefaultCollectionDB().loadAvailableSimulations();
        // A null list falls back to the field, which is still the empty initial vector when run
        // calls this, so nothing is loaded.
        return listed == null ? livingObjects : listed;
    }
    public void loadLivingObjects()
    {
        if( loading == null )
        {
            loading = new Thread( this );
            loading.start();
        }

    }
    public void run()
    {
        livingObjects = getObjectsFromDatabase();
        Log.out( "Loading : " + livingObjects.size() + " objects into the living objects repository");
        // instantiate each listed class and add it to the repository
        for( Enumeration e = livingObjects.elements(); e.hasMoreElements(); )
        {
            String className = e.nextElement().toString();
            Log.out( "Loading the living object  : " + className );
            try{
                Object livingObject = null;
                if( className != null )
                {
                    // Needs a class with an accessible no-argument constructor; a missing class or
                    // a failing construction throws into the catch below.
                    livingObject =  Class.forName( className ).newInstance();
                    if( livingObject != null
                          && livingObject instanceof LivingObject )
                    {
                        LivingObject lo = ( LivingObject )livingObject;
                        addLivingObject( lo );
                    }
                    else
                    {
                        // An instance that is not a LivingObject is discarded and reported through
                        // this exception; with names "a.B" and "c.D" where only c.D implements
                        // LivingObject, a.B gets a warning and c.D is still added.
                        throw new LoadLivingObjectException( "living.loadLivingObject: -->  could not load the living object : " + className );
                    }
                }
                else
                {
                    throw new LoadLivingObjectException( "living.LoadLivingObject::run --> could not load the living object: " + className );
                }

             }catch( Exception ex ){
                // Catching per name keeps one bad entry from ending the loop.
                util.Log.warning( " Failed to load the living object : "
                      + className + " : " + ex );

             }
        }
    }

    public void release() {

    }

    class MyInfoBusPropertyListener implements PropertyChangeListener
    {
        public void propertyChange( PropertyChangeEvent e )
        {
            String name = e.getPropertyName();
            util.Log.living( " the property name of the: " + name );
            // LoadLivingObjects.this compares against the enclosing loader, not the listener
            // itself.
            if( e.getSource() == LoadLivingObjects.this )
                    {
                        util.Log.living( " the source is ours : " );
                    }

            util.Log.living( " source : " + e.getSource().toString() );

        }
    }
}
