package views.persist.bookmark;

import com.sun.xml.bind.DefaultJAXBContextImpl;
import com.sun.xml.bind.GrammarInfo;
import com.sun.xml.bind.ImplementationRegistry;

import javax.xml.bind.JAXBException;

import views.persist.bookmark.impl.CommentImpl;

public class ObjectFactory
        extends DefaultJAXBContextImpl
{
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
    static {
        final ImplementationRegistry registry = ImplementationRegistry.getInstance();

        registry.setDefaultImpl( ( myColorClass == null ? ( myColorClass = ObjectFactory.loadClass( "views.persist.bookmark.MyColor" ) ) : myColorClass ), ( myColorImplClass == null ? ( myColorImplClass = ObjectFactory.loadClass( "views.persist.bookmark.impl.MyColorImpl" ) ) : myColorImplClass ) );
        registry.setDefaultImpl( ( ObjectFactory.frameClass == null ? ( ObjectFactory.frameClass = ObjectFactory.loadClass( "views.persist.bookmark.Frame" ) ) : ObjectFactory.frameClass ), ( ObjectFactory.frameImplClass == null ? ( ObjectFactory.frameImplClass = ObjectFactory.loadClass( "views.persist.bookmark.impl.FrameImpl" ) ) : ObjectFactory.frameImplClass ) );
        registry.setDefaultImpl( ( ObjectFactory.commentClass == null ? ( ObjectFactory.commentClass = ObjectFactory.loadClass( "views.persist.bookmark.Comment" ) ) : ObjectFactory.commentClass ), ( ObjectFactory.commentImplClass == null ? ( ObjectFactory.commentImplClass = ObjectFactory.loadClass( "views.persist.bookmark.impl.CommentImpl" ) ) : ObjectFactory.commentImplClass ) );
        registry.setDefaultImpl( ( ObjectFactory.cBookmarkClass == null ? ( ObjectFactory.cBookmarkClass = ObjectFactory.loadClass( "views.persist.bookmark.CBookmark" ) ) : ObjectFactory.cBookmarkClass ), ( ObjectFactory.cBookmarkImplClass == null ? ( ObjectFactory.cBookmarkImplClass = ObjectFactory.loadClass( "views.persist.bookmark.impl.CBookmarkImpl" ) ) : ObjectFactory.cBookmarkImplClass ) );
        registry.setDefaultImpl( ( ObjectFactory.createStudioBookmarkClass == null ? ( ObjectFactory.createStudioBookmarkClass = ObjectFactory.loadClass( "views.persist.bookmark.CreateStudioBookmark" ) ) : ObjectFactory.createStudioBookmarkClass ), ( ObjectFactory.createStudioBookmarkImplClass == null ? ( ObjectFactory.createStudioBookmarkImplClass = ObjectFactory.loadClass( "views.persist.bookmark.impl.CreateStudioBookmarkImpl" ) ) : ObjectFactory.createStudioBookmarkImplClass ) );
    }

    public ObjectFactory()
    {
        super(new GrammarInfoImpl());
    }

    public static Object newInstance( Class cls ) throws JAXBException
    {
        return DefaultJAXBContextImpl.newInstance(cls);
    }

    public static MyColor createMyColor() throws JAXBException
    {
        return (MyColor) newInstance( ( myColorClass == null ? ( myColorClass = ObjectFactory.loadClass( "views.persist.bookmark.MyColor" ) ) : myColorClass ) );
    }

    public static Frame createFrame() throws JAXBException
    {
        return (Frame) newInstance( ( ObjectFactory.frameClass == null ? ( ObjectFactory.frameClass = ObjectFactory.loadClass( "views.persist.bookmark.Frame" ) ) : ObjectFactory.frameClass ) );
    }

    public static Comment createComment() throws JAXBException
    {
        return (Comment) newInstance( ( ObjectFactory.commentClass == null ? ( ObjectFactory.commentClass = ObjectFactory.loadClass( "views.persist.bookmark.Comment" ) ) : ObjectFactory.commentClass ) );
    }

    public static Comment createComment(String css ) throws JAXBException
    {
        return new CommentImpl(css);
    }

    public static CBookmark createCBookmark() throws JAXBException
    {
        return (CBookmark) newInstance( ( ObjectFactory.cBookmarkClass == null ? ( ObjectFactory.cBookmarkClass = ObjectFactory.loadClass( "views.persist.bookmark.CBookmark" ) ) : ObjectFactory.cBookmarkClass ) );
    }

    public static CreateStudioBookmark createCreateStudioBookmark() throws JAXBException
    {
        return (CreateStudioBookmark) newInstance( ( ObjectFactory.createStudioBookmarkClass == null ? ( ObjectFactory.createStudioBookmarkClass = ObjectFactory.loadClass( "views.persist.bookmark.CreateStudioBookmark" ) ) : ObjectFactory.createStudioBookmarkClass ) );
    }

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

    private static class GrammarInfoImpl extends GrammarInfo
    {
        public Class getRootElement( String uri, String local )
        {
            if ( ( "".equals( uri ) ) && ( "comment".equals( local ) ) )
            {
                return ( commentImplClass == null ? ( commentImplClass = ObjectFactory.loadClass( "views.persist.bookmark.impl.CommentImpl" ) ) : commentImplClass );
            }
            if ( ( "".equals( uri ) ) && ( "cBookmark".equals( local ) ) )
            {
                return ( cBookmarkImplClass == null ? ( cBookmarkImplClass = ObjectFactory.loadClass( "views.persist.bookmark.impl.CBookmarkImpl" ) ) : cBookmarkImplClass );
            }
            return null;
        }

        public String[] getProbePoints()
        {
            return new String[]{"", "comment", "", "cBookmark"};
        }
    }
}
