/*
 * Builds bookmark objects and gives the JAXB runtime type information about them. The static
 * initializer loads five interfaces and their implementation classes by name, caches them in
 * static fields and records each pair in defaultImpls. The create methods and the grammar's
 * default-implementation lookup both read that same map. Constructing an ObjectFactory hands a
 * GrammarInfoImpl to the JAXB context, which maps the root elements comment and cBookmark, both in
 * the empty namespace, to CommentImpl and CBookmarkImpl.
 */
package views.persist.bookmark;

import com.sun.xml.bind.DefaultJAXBContextImpl;
import com.sun.xml.bind.GrammarInfo;

import javax.xml.bind.JAXBException;

import views.persist.bookmark.impl.CommentImpl;

public class ObjectFactory
        extends DefaultJAXBContextImpl
{
    /**
     * Class caches shared by the initializer, the create methods and the grammar; each stays null
     * until its first ternary assigns it, and all ten are set once the static block finishes.
     */
    static Class myColorClass;
    static Class myColorImplClass;
    static Class frameClass;
    static Class frameImplClass;
    static Class commentClass;
    static Class commentImplClass;
    static Class cBookmarkClass;
    static Class cBookmarkImplClass;
    static Class createStudioBookmarkClass;
    static Class createStudioBookmarkImplClass;

    // registers the default implementation class for each bookmark interface
    static final java.util.Map defaultImpls = new java.util.HashMap();

    static {

        // Each line pairs an interface with its implementation; Bookmark and BookmarkFile get no
        // entry, so newInstance0 cannot build them. A class that fails to load here throws from
        // loadClass and stops ObjectFactory from initializing.
        defaultImpls.put( ( myColorClass == null ? ( myColorClass = ObjectFactory.loadClass( "views.persist.bookmark.MyColor" ) ) : myColorClass ), ( myColorImplClass == null ? ( myColorImplClass = ObjectFactory.loadClass( "views.persist.bookmark.impl.MyColorImpl" ) ) : myColorImplClass ) );
        defaultImpls.put( ( ObjectFactory.frameClass == null ? ( ObjectFactory.frameClass = ObjectFactory.loadClass( "views.persist.bookmark.Frame" ) ) : ObjectFactory.frameClass ), ( ObjectFactory.frameImplClass == null ? ( ObjectFactory.frameImplClass = ObjectFactory.loadClass( "views.persist.bookmark.impl.FrameImpl" ) ) : ObjectFactory.frameImplClass ) );
        defaultImpls.put( ( ObjectFactory.commentClass == null ? ( ObjectFactory.commentClass = ObjectFactory.loadClass( "views.persist.bookmark.Comment" ) ) : ObjectFactory.commentClass ), ( ObjectFactory.commentImplClass == null ? ( ObjectFactory.commentImplClass = ObjectFactory.loadClass( "views.persist.bookmark.impl.CommentImpl" ) ) : ObjectFactory.commentImplClass ) );
        defaultImpls.put( ( ObjectFactory.cBookmarkClass == null ? ( ObjectFactory.cBookmarkClass = ObjectFactory.loadClass( "views.persist.bookmark.CBookmark" ) ) : ObjectFactory.cBookmarkClass ), ( ObjectFactory.cBookmarkImplClass == null ? ( ObjectFactory.cBookmarkImplClass = ObjectFactory.loadClass( "views.persist.bookmark.impl.CBookmarkImpl" ) ) : ObjectFactory.cBookmarkImplClass ) );
        defaultImpls.put( ( ObjectFactory.createStudioBookmarkClass == null ? ( ObjectFactory.createStudioBookmarkClass = ObjectFactory.loadClass( "views.persist.bookmark.CreateStudioBookmark" ) ) : ObjectFactory.createStudioBookmarkClass ), ( ObjectFactory.createStudioBookmarkImplClass == null ? ( ObjectFactory.createStudioBookmarkImplClass = ObjectFactory.loadClass( "views.persist.bookmark.impl.CreateStudioBookmarkImpl" ) ) : ObjectFactory.createStudioBookmarkImplClass ) );
    }

    public ObjectFactory()
    {
        // The context takes its root-element and implementation lookups from this grammar object.
        super(new GrammarInfoImpl());
    }

    /**
     * Looks up cls in defaultImpls and calls the implementation's no-argument constructor; for
     * example, createFrame passes Frame and receives a new FrameImpl.
     */
    public static Object newInstance0(Class cls) throws JAXBException
    {
        try {
            return ((Class) defaultImpls.get(cls)).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // Any failure, including the NullPointerException when an unregistered class looks up
            // null, becomes a JAXBException that carries only the exception's string and not the
            // exception as its cause.
            throw new JAXBException(e.toString());
        }
    }

    public static MyColor createMyColor() throws JAXBException
    {
        return (MyColor) newInstance0( ( myColorClass == null ? ( myColorClass = ObjectFactory.loadClass( "views.persist.bookmark.MyColor" ) ) : myColorClass ) );
    }

    public static Frame createFrame() throws JAXBException
    {
        return (Frame) newInstance0( ( ObjectFactory.frameClass == null ? ( ObjectFactory.frameClass = ObjectFactory.loadClass( "views.persist.bookmark.Frame" ) ) : ObjectFactory.frameClass ) );
    }

    public static Comment createComment() throws JAXBException
    {
        return (Comment) newInstance0( ( ObjectFactory.commentClass == null ? ( ObjectFactory.commentClass = ObjectFactory.loadClass( "views.persist.bookmark.Comment" ) ) : ObjectFactory.commentClass ) );
    }

    /**
     * Skips the map and the reflective path, passing css straight to the CommentImpl constructor.
     */
    public static Comment createComment(String css ) throws JAXBException
    {
        return new CommentImpl(css);
    }

    public static CBookmark createCBookmark() throws JAXBException
    {
        return (CBookmark) newInstance0( ( ObjectFactory.cBookmarkClass == null ? ( ObjectFactory.cBookmarkClass = ObjectFactory.loadClass( "views.persist.bookmark.CBookmark" ) ) : ObjectFactory.cBookmarkClass ) );
    }

    public static CreateStudioBookmark createCreateStudioBookmark() throws JAXBException
    {
        return (CreateStudioBookmark) newInstance0( ( ObjectFactory.createStudioBookmarkClass == null ? ( ObjectFactory.createStudioBookmarkClass = ObjectFactory.loadClass( "views.persist.bookmark.CreateStudioBookmark" ) ) : ObjectFactory.createStudioBookmarkClass ) );
    }

    /**
     * Turns the checked ClassNotFoundException into an error, so the static initializer and the
     * ternaries need no try blocks.
     */
    static Class loadClass( String className )
    {
        try
        {
            return Class.forName( className );
        }
        catch ( ClassNotFoundException x )
        {
            throw new NoClassDefFoundError( x.getMessage() );
        }
    }

    /**
     * Tells the context which element names are roots and which class implements each interface.
     */
    private static class GrammarInfoImpl extends GrammarInfo
    {
        public Class getRootElement( String uri, String local )
        {
            // Both root checks require the empty namespace; an element named comment in any other
            // namespace falls through to null.
            if ( ( "".equals( uri ) ) && ( "comment".equals( local ) ) )
            {
                return ( commentImplClass == null ? ( commentImplClass = ObjectFactory.loadClass( "views.persist.bookmark.impl.CommentImpl" ) ) : commentImplClass );
            }
            if ( ( "".equals( uri ) ) && ( "cBookmark".equals( local ) ) )
            {
                return ( cBookmarkImplClass == null ? ( cBookmarkImplClass = ObjectFactory.loadClass( "views.persist.bookmark.impl.CBookmarkImpl" ) ) : cBookmarkImplClass );
            }
            // Null means the element is not a root this grammar knows.
            return null;
        }

        public Class getDefaultImplementation(Class c) {
            // Uses the factory's map, so an interface without an entry yields null.
            return (Class) defaultImpls.get(c);
        }

        public String[] getProbePoints()
        {
            // Namespace and local name alternate in this array, ("", comment) then ("",
            // cBookmark), matching the pairs getRootElement accepts.
            return new String[]{"", "comment", "", "cBookmark"};
        }
    }
}
