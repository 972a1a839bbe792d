package views.persist.acrobat;

import javax.xml.bind.JAXBException;

import views.persist.acrobat.impl.CommentImpl;

public class ObjectFactory extends com.sun.xml.bind.DefaultJAXBContextImpl {
    private static class GrammarInfoImpl extends com.sun.xml.bind.GrammarInfo {
        public java.lang.Class getRootElement(String nsUri, String localName) {
            if ("".equals(nsUri) && "cAcrobat".equals(localName))
                return cAcrobatImplClass == null
                        ? (cAcrobatImplClass = loadClass("views.persist.acrobat.impl.CAcrobatImpl"))
                        : cAcrobatImplClass;
            if ("".equals(nsUri) && "comment".equals(localName))
                return commentImplClass == null
                        ? (commentImplClass = loadClass("views.persist.acrobat.impl.CommentImpl"))
                        : commentImplClass;
            return null;
        }

        public Class getDefaultImplementation(Class c) {
            return (Class) defaultImpls.get(c);
        }

        public String[] getProbePoints() {
            return new String[]{"", "cAcrobat", "", "comment"};
        }
    }

    static Class cAcrobatClass;
    static Class cAcrobatImplClass;
    static Class pdfFileClass;
    static Class pdfFileImplClass;
    static Class commentClass;
    static Class commentImplClass;
    static Class acrobatViewerClass;
    static Class acrobatViewerImplClass;

    public ObjectFactory() {
        super(new GrammarInfoImpl());
    }

    public static Object newInstance0(Class primaryInterface) throws JAXBException {
        try {
            return ((Class) defaultImpls.get(primaryInterface)).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new JAXBException(e.toString());
        }
    }

    public static CAcrobat createCAcrobat() throws JAXBException {
        return (CAcrobat) newInstance0(cAcrobatClass == null ? (cAcrobatClass = loadClass("views.persist.acrobat.CAcrobat")) : cAcrobatClass);
    }

    public static PDFFile createPDFFile() throws JAXBException {
        return (PDFFile) newInstance0(pdfFileClass == null ? (pdfFileClass = loadClass("views.persist.acrobat.PDFFile")) : pdfFileClass);
    }

    public static Comment createComment() throws JAXBException {
        return (Comment) newInstance0(commentClass == null ? (commentClass = loadClass("views.persist.acrobat.Comment")) : commentClass);
    }

    public static Comment createComment(String data) throws JAXBException {
        return new CommentImpl(data);
    }

    public static AcrobatViewer createAcrobatViewer() throws JAXBException {
        return (AcrobatViewer) newInstance0(acrobatViewerClass == null ? (acrobatViewerClass = loadClass("views.persist.acrobat.AcrobatViewer")) : acrobatViewerClass);
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static final java.util.Map defaultImpls = new java.util.HashMap();

    static {
        defaultImpls.put(
                cAcrobatClass == null ? (cAcrobatClass = loadClass("views.persist.acrobat.CAcrobat")) : cAcrobatClass,
                cAcrobatImplClass == null ? (cAcrobatImplClass = loadClass("views.persist.acrobat.impl.CAcrobatImpl")) : cAcrobatImplClass
        );
        defaultImpls.put(
                pdfFileClass == null ? (pdfFileClass = loadClass("views.persist.acrobat.PDFFile")) : pdfFileClass,
                pdfFileImplClass == null ? (pdfFileImplClass = loadClass("views.persist.acrobat.impl.PDFFileImpl")) : pdfFileImplClass
        );
        defaultImpls.put(
                commentClass == null ? (commentClass = loadClass("views.persist.acrobat.Comment")) : commentClass,
                commentImplClass == null ? (commentImplClass = loadClass("views.persist.acrobat.impl.CommentImpl")) : commentImplClass
        );
        defaultImpls.put(
                acrobatViewerClass == null ? (acrobatViewerClass = loadClass("views.persist.acrobat.AcrobatViewer")) : acrobatViewerClass,
                acrobatViewerImplClass == null ? (acrobatViewerImplClass = loadClass("views.persist.acrobat.impl.AcrobatViewerImpl")) : acrobatViewerImplClass
        );
    }
}
