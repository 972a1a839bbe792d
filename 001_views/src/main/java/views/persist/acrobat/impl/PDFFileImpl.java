package views.persist.acrobat.impl;

import com.sun.msv.datatype.xsd.BooleanType;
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

import views.persist.acrobat.PDFFile;

public class PDFFileImpl implements PDFFile, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    private static final Class PRIMARY_INTERFACE_CLASS = (PDFFileImpl.primaryInterfaceClassCache == null) ? (PDFFileImpl.primaryInterfaceClassCache = classForName("views.persist.acrobat.PDFFile")) : PDFFileImpl.primaryInterfaceClassCache;
    protected String _Description;
    protected String _Keywords;
    protected String _Filename;
    protected boolean has_Absolute;
    protected boolean _Absolute;
    private static final Grammar schemaFragment;

    public String getDescription()
    {
        return _Description;
    }

    public void setDescription(String value)
    {
        _Description = value;
    }

    public String getKeywords()
    {
        return _Keywords;
    }

    public void setKeywords(String value)
    {
        _Keywords = value;
    }

    public String getFilename()
    {
        return _Filename;
    }

    public void setFilename(String value)
    {
        _Filename = value;
    }

    public boolean isAbsolute()
    {
        return _Absolute;
    }

    public void setAbsolute(boolean value)
    {
        _Absolute = value;
        has_Absolute = true;
    }

    public ContentHandlerEx getUnmarshaller(UnmarshallingContext context)
    {
        return new Unmarshaller(this, context);
    }

    public Class getPrimaryInterfaceClass()
    {
        return PRIMARY_INTERFACE_CLASS;
    }

    public void serializeElements(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "absolute");
        context.endAttributes();
        context.text(BooleanType.save(new Boolean(_Absolute)));
        context.endElement();
        context.startElement("", "filename");
        context.endAttributes();
        context.text(_Filename);
        context.endElement();
        context.startElement("", "description");
        context.endAttributes();
        context.text(_Description);
        context.endElement();
        context.startElement("", "keywords");
        context.endAttributes();
        context.text(_Keywords);
        context.endElement();
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeAttributeBodies(XMLSerializer parentContext)
        throws SAXException
    {
    }

    public Class getPrimaryInterface()
    {
        return (primaryInterfaceClassCache == null) ? (primaryInterfaceClassCache = classForName("views.persist.acrobat.PDFFile")) : primaryInterfaceClassCache;
    }

    public DocumentDeclaration createRawValidator()
    {
        return new REDocumentDeclaration(schemaFragment);
    }

    static Class classForName(String className)
    {
        Class clazz;
        try
        {
            clazz = Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return clazz;
    }

    static 
    {
        schemaFragment = null;
    }

    static Class primaryInterfaceClassCache;






    public static class Unmarshaller extends ContentHandlerEx
    {

        public Unmarshaller(PDFFileImpl owner, UnmarshallingContext ___context)
        {
            super(___context, "-------------");
            _Owner = owner;
        }

        protected UnmarshallableObject owner()
        {
            return _Owner;
        }

        public void enterElement(String ___uri, String ___local, Attributes __atts)
            throws UnreportedException
        {
            switch(state)
            {
            case 0:
                if("".equals(___uri) && "absolute".equals(___local))
                {
                    context.pushAttributes(__atts);
                    state = 1;
                    return;
                }
                break;

            case 3:
                if("".equals(___uri) && "filename".equals(___local))
                {
                    context.pushAttributes(__atts);
                    state = 4;
                    return;
                }
                break;

            case 6:
                if("".equals(___uri) && "description".equals(___local))
                {
                    context.pushAttributes(__atts);
                    state = 7;
                    return;
                }
                break;

            case 9:
                if("".equals(___uri) && "keywords".equals(___local))
                {
                    context.pushAttributes(__atts);
                    state = 10;
                    return;
                }
                break;

            case 12:
                revertToParentFromEnterElement(___uri, ___local, __atts);
                return;
            }
            super.enterElement(___uri, ___local, __atts);
        }

        public void leaveElement(String ___uri, String ___local)
            throws UnreportedException
        {
            switch(state)
            {
            case 2:
                if("".equals(___uri) && "absolute".equals(___local))
                {
                    context.popAttributes();
                    state = 3;
                    return;
                }
                break;

            case 12:
                revertToParentFromLeaveElement(___uri, ___local);
                return;

            case 5:
                if("".equals(___uri) && "filename".equals(___local))
                {
                    context.popAttributes();
                    state = 6;
                    return;
                }
                break;

            case 8:
                if("".equals(___uri) && "description".equals(___local))
                {
                    context.popAttributes();
                    state = 9;
                    return;
                }
                break;

            case 11:
                if("".equals(___uri) && "keywords".equals(___local))
                {
                    context.popAttributes();
                    state = 12;
                    return;
                }
                break;
            }
            super.leaveElement(___uri, ___local);
        }

        public void enterAttribute(String ___uri, String ___local)
            throws UnreportedException
        {
            switch(state)
            {
            case 12:
                revertToParentFromEnterAttribute(___uri, ___local);
                return;
            }
            super.enterAttribute(___uri, ___local);
        }

        public void leaveAttribute(String ___uri, String ___local)
            throws UnreportedException
        {
            switch(state)
            {
            case 12:
                revertToParentFromLeaveAttribute(___uri, ___local);
                return;
            }
            super.leaveAttribute(___uri, ___local);
        }

        public void text(String value)
            throws UnreportedException
        {
            try
            {
                switch(state)
                {
                case 1:
                    _Owner._Absolute = BooleanType.load(WhiteSpaceProcessor.collapse(value));
                    _Owner.has_Absolute = true;
                    state = 2;
                    return;

                case 4:
                    _Owner._Filename = value;
                    state = 5;
                    break;

                case 7:
                    _Owner._Description = value;
                    state = 8;
                    return;

                case 10:
                    _Owner._Keywords = value;
                    state = 11;
                    return;

                case 12:
                    revertToParentFromText(value);
                    return;
                }
                return;
            }
            catch(RuntimeException e)
            {
                handleUnexpectedTextException(value, e);
            }
        }

        private final PDFFileImpl _Owner;
    }

}
