package cinema.jxbn.impl;

import cinema.jxbn.MyColor;

import com.sun.msv.datatype.xsd.IntType;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.serializer.XMLSerializable;
import com.sun.xml.bind.serializer.XMLSerializer;
import com.sun.xml.bind.unmarshaller.ContentHandlerEx;
import com.sun.xml.bind.unmarshaller.UnmarshallableObject;
import com.sun.xml.bind.unmarshaller.UnmarshallingContext;
import com.sun.xml.bind.unmarshaller.UnreportedException;
import com.sun.xml.bind.validator.SchemaDeserializer;
import com.sun.xml.bind.validator.ValidatableObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class MyColorImpl implements MyColor, UnmarshallableObject, XMLSerializable, ValidatableObject {

    protected int _R;
    private final static Class PRIMARY_INTERFACE_CLASS = (MyColorImpl.myColorClass == null)?(myColorClass = classForName("cinema.jxbn.MyColor")):(MyColorImpl.myColorClass);
    protected boolean has_R;
    protected int _AlphaPrecent;
    protected boolean has_AlphaPrecent;
    protected int _B;
    protected boolean has_B;
    protected int _G;
    protected boolean has_G;
    private static final Grammar schemaFragment = null;
    static Class myColorClass;

    public int getR() {
        return _R;
    }

    public void setR(int value) {
        _R = value;
        has_R = true;
    }

    public int getAlphaPrecent() {
        return _AlphaPrecent;
    }

    public void setAlphaPrecent(int value) {
        _AlphaPrecent = value;
        has_AlphaPrecent = true;
    }

    public int getB() {
        return _B;
    }

    public void setB(int value) {
        _B = value;
        has_B = true;
    }

    public int getG() {
        return _G;
    }

    public void setG(int value) {
        _G = value;
        has_G = true;
    }

    public ContentHandlerEx getUnmarshaller( UnmarshallingContext context) {
        return new MyColorImpl.Unmarshaller(this, context);
    }

    public Class getPrimaryInterfaceClass() {
        return PRIMARY_INTERFACE_CLASS;
    }

    public void serializeElements(XMLSerializer serializer)
        throws SAXException
    {
        serializer.startElement("", "AlphaPrecent");
        serializer.endAttributes();
        serializer.text(IntType.save(new Integer(_AlphaPrecent)));
        serializer.endElement();
        serializer.startElement("", "");
        serializer.endAttributes();
        serializer.text(IntType.save(new Integer(_R)));
        serializer.endElement();
        serializer.startElement("", "");
        serializer.endAttributes();
        serializer.text(IntType.save(new Integer(_G)));
        serializer.endElement();
        serializer.startElement("", "");
        serializer.endAttributes();
        serializer.text(IntType.save(new Integer(_B)));
        serializer.endElement();
    }

    public void serializeAttributes(XMLSerializer serializer)
        throws SAXException
    {
    }

    public void serializeAttributeBodies(XMLSerializer serializer)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (myColorClass == null)?(myColorClass = classForName("cinema.jxbn.MyColor")):(myColorClass);
    }

    public DocumentDeclaration createRawValidator() {
        return new REDocumentDeclaration(schemaFragment);
    }

    static Class classForName(String typeName) {
        try {
            return Class.forName(typeName);
        } catch (ClassNotFoundException _x) {
            throw new NoClassDefFoundError(_x.getMessage());
        }
    }

    // State machine reading the AlphaPrecent, R, G and B elements in that order;
    // state 12 means all four were read and control goes back to the parent.
    public static class Unmarshaller
        extends ContentHandlerEx
    {

        private final MyColorImpl impl;

        public Unmarshaller(MyColorImpl impl, UnmarshallingContext context) {
            super(context, "-------------");
            this.impl = impl;
        }

        protected UnmarshallableObject owner() {
            return impl;
        }

        public void enterElement(String ___uri, String ___local, Attributes __atts)
            throws UnreportedException
        {
            switch (state) {
                case  0 :
                    if (("".equals(___uri)&&"AlphaPrecent".equals(___local))) {
                        context.pushAttributes(__atts);
                        state = 1;
                        return ;
                    } else {
                        break;
                    }
                case  6 :
                    if (("".equals(___uri)&&"".equals(___local))) {
                        context.pushAttributes(__atts);
                        state = 7;
                        return ;
                    } else {
                        break;
                    }
                case  12 :
                    revertToParentFromEnterElement(___uri, ___local,  __atts);
                    return ;
                case  9 :
                    if (("".equals(___uri)&&"".equals(___local))) {
                        context.pushAttributes(__atts);
                        state = 10;
                        return ;
                    } else {
                        break;
                    }
                case  3 :
                    if (("".equals(___uri)&&"".equals(___local))) {
                        context.pushAttributes(__atts);
                        state = 4;
                        return ;
                    } else {
                        break;
                    }
            }
            super.enterElement(___uri, ___local, __atts);
        }

        public void leaveElement(String ___uri, String ___local)
            throws UnreportedException
        {
            switch (state) {
                case  8 :
                    if (("".equals(___uri)&&"".equals(___local))) {
                        context.popAttributes();
                        state = 9;
                        return ;
                    } else {
                        break;
                    }
                case  12 :
                    revertToParentFromLeaveElement(___uri, ___local);
                    return ;
                case  5 :
                    if (("".equals(___uri)&&"".equals(___local))) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    } else {
                        break;
                    }
                case  11 :
                    if (("".equals(___uri)&&"".equals(___local))) {
                        context.popAttributes();
                        state = 12;
                        return ;
                    } else {
                        break;
                    }
                case  2 :
                    if (("".equals(___uri)&&"AlphaPrecent".equals(___local))) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    } else {
                        break;
                    }
            }
            super.leaveElement(___uri, ___local);
        }

        public void enterAttribute(String ___uri, String ___local)
            throws UnreportedException
        {
            switch (state) {
                case  12 :
                    revertToParentFromEnterAttribute(___uri, ___local);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local);
                    break;
            }
        }

        public void leaveAttribute(String ___uri, String ___local)
            throws UnreportedException
        {
            switch (state) {
                case  12 :
                    revertToParentFromLeaveAttribute(___uri, ___local);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local);
                    break;
            }
        }

        public void text(String value)
            throws UnreportedException
        {
            try {
                switch (state) {
                    case  10 :
                        impl._B = IntType.load(WhiteSpaceProcessor.collapse(value));
                        impl.has_B = true;
                        state = 11;
                        return ;
                    case  12 :
                        revertToParentFromText(value);
                        return ;
                    case  7 :
                        impl._G = IntType.load(WhiteSpaceProcessor.collapse(value));
                        impl.has_G = true;
                        state = 8;
                        return ;
                    case  4 :
                        impl._R = IntType.load(WhiteSpaceProcessor.collapse(value));
                        impl.has_R = true;
                        state = 5;
                        return ;
                    case  1 :
                        impl._AlphaPrecent = IntType.load(WhiteSpaceProcessor.collapse(value));
                        impl.has_AlphaPrecent = true;
                        state = 2;
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
