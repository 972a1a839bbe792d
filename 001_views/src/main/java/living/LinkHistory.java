package living;

import gdm.state.StateObject;

import imap.Link;

import java.util.Vector;

/**
 * <p>
 * Title: Link History
 * </p>
 *
 * <p>
 * Description: Keep a list of all the links that have been seen, and answer
 * whether a given link or view is among them.
 * </p>
 *
 */
public class LinkHistory implements LivingObject
{
    private String name = "LinkHistory";
    private Vector history = new Vector();

    public LinkHistory()
    {

    }

    public void start()
    {

    }

    public void pause()
    {

    }

    public void saveState( String name )
    {

    }

    public void loadState( String name )
    {

    }

    public void stop()
    {

    }

    public String getName()
    {
        return this.getInstanceName();
    }
/**
 * @return String
 */
    public String getInstanceName()
    {
        return this.name;
    }

    public String getState()
    {
        return null;
    }

    public StateObject getStateObject( Object arg0 )
    {
        return null;
    }

    public boolean containsLink( String link_string )
    {
        String link_string_stripped = link_string.replaceAll( " ", "" );
        for( int i = 0; i < history.size(); i++ )
        {
            Link currentLink = ( Link )history.elementAt( i );
            String linkAsString = currentLink.toString().trim();
            linkAsString = linkAsString.replaceAll( " ", "" );
            if( linkAsString.equalsIgnoreCase( link_string_stripped ) )
            {
                return true;
            }
        }
        return false;
    }
    private String parseViews(String first)
    {
        if(first.indexOf( "(" ) >=0 && first.indexOf( ")" ) >= 0)
        {
            int start = first.indexOf( "(") + 1;
            int end = first.indexOf( ")");
            first = first.substring( start,end );
        }
        return first;
    }
    /**
     * check if a view with the given name has been loaded during the
     * visit of this dmp.
     * @param viewName String
     * @return boolean
     */
    public boolean hasLoadedView( String viewName )
    {
        // for each link that we have recieved
        for( int i = 0; i < history.size(); i++ )
        {
            Link currentLink = ( Link )history.elementAt( i );
            String linkAsString = currentLink.toString().trim();
            // see if we find the load() string, and the viewName matches
            // what we are looking for.
            if( linkAsString.indexOf( "load" ) >  0)
            {
                String firstViews = this.parseViews( linkAsString );
                if( firstViews.indexOf( viewName ) >= 0 )
                {
                    return true;
                }

            }
        }
        return false;
    }

    /**
     * update this link history with a given link.
     * @param obj Object
     */
    public void update( Object obj )
    {
        if( obj instanceof Link )
        {
            history.addElement( obj );
        }
    }

}
