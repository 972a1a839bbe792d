package cinema.jxbn;

import cinema.jxbn.impl.CommentImpl;

import com.sun.xml.bind.DefaultJAXBContextImpl;
import com.sun.xml.bind.GrammarInfo;

import javax.xml.bind.JAXBException;

/**
 * Factory for the content interfaces of this package. It registers the
 * default implementation class of each interface and creates instances
 * of them.
 */
public class ObjectFactory
    extends DefaultJAXBContextImpl
{

    static Class myColorClass;
    static Class myColorImplClass;
    static Class cCreatePlayerClass;
    static Class cCreatePlayerImplClass;
    static Class commentClass;
    static Class commentImplClass;
    static Class movieFileClass;
    static Class movieFileImplClass;
    static Class createStudioMoviePlayerClass;
    static Class createStudioMoviePlayerImplClass;

    static final java.util.Map defaultImpls = new java.util.HashMap();

    static {
        defaultImpls.put(((myColorClass == null)?(myColorClass = classForName("cinema.jxbn.MyColor")):myColorClass), ((myColorImplClass == null)?(myColorImplClass = classForName("cinema.jxbn.impl.MyColorImpl")):myColorImplClass));
        defaultImpls.put(((cCreatePlayerClass == null)?(cCreatePlayerClass = classForName("cinema.jxbn.CCreatePlayer")):cCreatePlayerClass), ((cCreatePlayerImplClass == null)?(cCreatePlayerImplClass = classForName("cinema.jxbn.impl.CCreatePlayerImpl")):cCreatePlayerImplClass));
        defaultImpls.put(((commentClass == null)?(commentClass = classForName("cinema.jxbn.Comment")):commentClass), ((commentImplClass == null)?(commentImplClass = classForName("cinema.jxbn.impl.CommentImpl")):commentImplClass));
        defaultImpls.put(((movieFileClass == null)?(movieFileClass = classForName("cinema.jxbn.MovieFile")):movieFileClass), ((movieFileImplClass == null)?(movieFileImplClass = classForName("cinema.jxbn.impl.MovieFileImpl")):movieFileImplClass));
        defaultImpls.put(((createStudioMoviePlayerClass == null)?(createStudioMoviePlayerClass = classForName("cinema.jxbn.CreateStudioMoviePlayer")):createStudioMoviePlayerClass), ((createStudioMoviePlayerImplClass == null)?(createStudioMoviePlayerImplClass = classForName("cinema.jxbn.impl.CreateStudioMoviePlayerImpl")):createStudioMoviePlayerImplClass));
    }

    public ObjectFactory() {
        super(new GrammarInfoImpl());
    }

    /**
     * Creates new JAXB descendant objects
     *     @throws JAXBException if problems occur trying to create
     * new JAXB elements.
     *     @param clazz JAXB Element to build
     */
    public static Object newInstance0(Class clazz)
        throws JAXBException
    {
        try {
            return ((Class) defaultImpls.get(clazz)).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new JAXBException(e.toString());
        }
    }

    /**
     * Creates a new instance of type <code>myColor</code>.
     *     @throws JAXBException if problems occur trying to create
     * new JAXB element for type 
     * <code>cinema.jxbn.MyColor</code> interface
     */
    public static MyColor createMyColor()
        throws JAXBException
    {
        return ((MyColor) newInstance0(((myColorClass == null)?(myColorClass = classForName("cinema.jxbn.MyColor")):myColorClass)));
    }

    /**
     * Creates a new instance of element <code>cCreatePlayer</code>.
     *     @throws JAXBException if problems occur trying to create
     * new JAXB element for type 
     * <code>cinema.jxbn.CCreatePlayer</code> interface
     */
    public static CCreatePlayer createCCreatePlayer()
        throws JAXBException
    {
        return ((CCreatePlayer) newInstance0(((cCreatePlayerClass == null)?(cCreatePlayerClass = classForName("cinema.jxbn.CCreatePlayer")):cCreatePlayerClass)));
    }

    /**
     * Creates a new instance of element <code>comment</code>.
     *     @throws JAXBException if problems occur trying to create
     * new JAXB element for type 
     * <code>cinema.jxbn.Comment</code> interface
     */
    public static Comment createComment()
        throws JAXBException
    {
        return ((Comment) newInstance0(((commentClass == null)?(commentClass = classForName("cinema.jxbn.Comment")):commentClass)));
    }

    /**
     * Creates a new instance of element <code>comment</code>.
     *     @return <code>cinema.jxbn.Comment</code> interface containing
     * the given value
     */
    public static Comment createComment(java.lang.String value) throws JAXBException {
        return new CommentImpl(value);
    }

    /**
     * Creates a new instance of type <code>movieFile</code>.
     *     @throws JAXBException if problems occur trying to create
     * new JAXB element for type 
     * <code>cinema.jxbn.MovieFile</code> interface
     */
    public static MovieFile createMovieFile()
        throws JAXBException
    {
        return ((MovieFile) newInstance0(((movieFileClass == null)?(movieFileClass = classForName("cinema.jxbn.MovieFile")):movieFileClass)));
    }

    /**
     * Creates a new instance of type <code>CreateStudioMoviePlayer</code>.
     *     @throws JAXBException if problems occur trying to create
     * new JAXB element for type 
     * <code>cinema.jxbn.CreateStudioMoviePlayer</code> interface
     */
    public static CreateStudioMoviePlayer createCreateStudioMoviePlayer()
        throws JAXBException
    {
        return ((CreateStudioMoviePlayer) newInstance0(((createStudioMoviePlayerClass == null)?(createStudioMoviePlayerClass = classForName("cinema.jxbn.CreateStudioMoviePlayer")):createStudioMoviePlayerClass)));
    }

    static Class classForName(java.lang.String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private static class GrammarInfoImpl
        extends GrammarInfo
    {


        public Class getRootElement(java.lang.String namespaceUri, java.lang.String localName) {
            if (("".equals(namespaceUri)&&"cCreatePlayer".equals(localName))) {
                return ((cCreatePlayerImplClass == null)?(cCreatePlayerImplClass = classForName("cinema.jxbn.impl.CCreatePlayerImpl")):cCreatePlayerImplClass);
            }
            if (("".equals(namespaceUri)&&"comment".equals(localName))) {
                return ((commentImplClass == null)?(commentImplClass = classForName("cinema.jxbn.impl.CommentImpl")):commentImplClass);
            }
            return null;
        }

        public Class getDefaultImplementation(Class c) {
            return (Class) defaultImpls.get(c);
        }

        public String[] getProbePoints() {
            return new String[] {"","cCreatePlayer","","comment", };
        }

    }

}
