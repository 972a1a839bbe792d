package views.persist.bookmark.impl;

import com.sun.msv.datatype.xsd.IntType;
import com.sun.xml.bind.serializer.XMLSerializable;
import com.sun.xml.bind.unmarshaller.UnmarshallableObject;
import com.sun.xml.bind.validator.ValidatableObject;

import org.xml.sax.SAXException;

import views.persist.bookmark.MyColor;

/**
 * Implementation of <tt>views.persist.bookmark.MyColor</tt>.
 */
public class MyColorImpl implements MyColor, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    private static final java.lang.Class PRIMARY_INTERFACE_CLASS = MyColor.class;

    // Elements
    protected boolean hasR;
    protected int r;
    protected boolean hasB;
    protected int b;
    protected boolean hasG;
    protected int g;

    /**
     * @see MyColor#getR
     */
    public int getR()
    {
        return this.r;
    }

    /**
     * @see MyColor#setR
     */
    public void setR(int value)
    {
        this.r = value;
        this.hasR = true;
    }

    /**
     * @see MyColor#getB
     */
    public int getB()
    {
        return this.b;
    }

    /**
     * @see MyColor#setB
     */
    public void setB(int value)
    {
        this.b = value;
        this.hasB = true;
    }

    /**
     * @see MyColor#getG
     */
    public int getG()
    {
        return this.g;
    }

    /**
     * @see MyColor#setG
     */
    public void setG(int value)
    {
        this.g = value;
        this.hasG = true;
    }

    public com.sun.xml.bind.unmarshaller.ContentHandlerEx getUnmarshaller(com.sun.xml.bind.unmarshaller.UnmarshallingContext context)
    {
        return new views.persist.bookmark.impl.MyColorImpl.Unmarshaller(this, context);
    }

    public Class getPrimaryInterfaceClass()
    {
        return PRIMARY_INTERFACE_CLASS;
    }

    public void serializeElements(com.sun.xml.bind.serializer.XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "");
        context.endAttributes();
        context.text(IntType.save(new Integer(r)));
        context.endElement();
        context.startElement("", "");
        context.endAttributes();
        context.text(IntType.save(new Integer(g)));
        context.endElement();
        context.startElement("", "");
        context.endAttributes();
        context.text(IntType.save(new Integer(b)));
        context.endElement();
    }

    public void serializeAttributes(com.sun.xml.bind.serializer.XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeAttributeBodies(com.sun.xml.bind.serializer.XMLSerializer context)
        throws SAXException
    {
    }

    public java.lang.Class getPrimaryInterface()
    {
        return MyColor.class;
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator()
    {
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    private static final com.sun.msv.grammar.Grammar schemaFragment = null;

    /**
     * State machine reading the R, G and B elements in that order.
     */
    public static class Unmarshaller
        extends com.sun.xml.bind.unmarshaller.ContentHandlerEx {

        private final MyColorImpl impl;

        public Unmarshaller(MyColorImpl impl, com.sun.xml.bind.unmarshaller.UnmarshallingContext context) {
            super(context, "----------");
            this.impl = impl;
        }

        protected com.sun.xml.bind.unmarshaller.UnmarshallableObject owner() {
            return impl;
        }

        public void enterElement(String ___uri, String ___local, org.xml.sax.Attributes attrs)
            throws com.sun.xml.bind.unmarshaller.UnreportedException {
            switch (state) {
                case 0:
                    if ("".equals(___uri)&&"".equals(___local)) {
                        context.pushAttributes(attrs);
                        state = 1;
                        return ;
                    }

                    break;
                case 3:
                    if ("".equals(___uri)&&"".equals(___local)) {
                        context.pushAttributes(attrs);
                        state = 4;
                        return ;
                    }
                    break;
                case 6:
                    if ("".equals(___uri)&&"".equals(___local)) {
                        context.pushAttributes(attrs);
                        state = 7;
                        return ;
                    }
                    break;
                case 9:
                    revertToParentFromEnterElement(___uri, ___local, attrs);
                    return ;
            }
            super.enterElement(___uri, ___local, attrs);
        }

        public void leaveElement(String ___uri, String ___local)
            throws com.sun.xml.bind.unmarshaller.UnreportedException {
            switch (state) {
                case 8:
                    if ("".equals(___uri)&&"".equals(___local)) {
                        context.popAttributes();
                        state = 9;
                        return ;
                    }
                    break;
                case 5:
                    if ("".equals(___uri)&&"".equals(___local)) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                case 2:
                    if ("".equals(___uri)&&"".equals(___local)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case 9:
                    revertToParentFromLeaveElement(___uri, ___local);
                    return ;
            }
            super.leaveElement(___uri, ___local);
        }

        public void enterAttribute(String ___uri, String ___local)
            throws com.sun.xml.bind.unmarshaller.UnreportedException {
            switch (state) {
                case 9:
                    revertToParentFromEnterAttribute(___uri, ___local);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local);
                    return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local)
            throws com.sun.xml.bind.unmarshaller.UnreportedException {
            switch (state) {
                case 9:
                    revertToParentFromLeaveAttribute(___uri, ___local);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local);
                    return ;
            }
        }

        public void text(String value)
            throws com.sun.xml.bind.unmarshaller.UnreportedException {
            try {
                switch (state) {
                    case 9:
                        revertToParentFromText(value);
                        return ;
                    default:
                        return ;
                    case 1:
                        impl.setR(IntType.load(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
                        state = 2;
                        return ;
                    case 4:
                        impl.setG(IntType.load(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
                        state = 5;
                        return ;
                    case 7:
                        impl.setB(IntType.load(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
                        state = 8;
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
