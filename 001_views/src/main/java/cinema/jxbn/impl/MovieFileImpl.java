package cinema.jxbn.impl;

import cinema.jxbn.MovieFile;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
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

public class MovieFileImpl implements MovieFile, UnmarshallableObject, XMLSerializable, ValidatableObject {

    private final static Class PRIMARY_INTERFACE_CLASS = cinema.jxbn.MovieFile.class;
    protected String _Type;
    protected String _EndLink;
    protected String _Description;
    protected String _Author;
    protected String _Keywords;
    protected String _Filename;

    // getters and setters                                                                                                                                                                                                 
    public String getType() {return _Type;
    }

    public void setType(String value) {_Type = value;
    }

    public String getEndLink() {return _EndLink;
    }

    public void setEndLink(String value) {_EndLink = value;
    }

    public String getDescription() {return _Description;
    }

    public void setDescription(String value) {_Description = value;
    }

    public String getAuthor() {return _Author;
    }

    public void setAuthor(String value) {_Author = value;
    }

    public String getKeywords() {return _Keywords;
    }

    public void setKeywords(String value) {_Keywords = value;
    }

    public String getFilename() {return _Filename;
    }

    public void setFilename(String value) {_Filename = value;
    }

    public ContentHandlerEx getUnmarshaller(UnmarshallingContext context) {return new MovieFileImpl.Unmarshaller(this, context);
  }

    public Class getPrimaryInterfaceClass() {
        return PRIMARY_INTERFACE_CLASS;
    }

    public void serializeElements(XMLSerializer context)
            throws SAXException {
    }

    public void serializeAttributes(XMLSerializer context)
            throws SAXException {
        if (_Keywords != null) {
            context.startAttribute("", "keywords");
            context.text(_Keywords);
            context.endAttribute();
        }
        if (_Description != null) {
            context.startAttribute("", "description");
            context.text(_Description);
            context.endAttribute();
        }
        if (_EndLink != null) {
            context.startAttribute("", "endLink");
            context.text(_EndLink);
            context.endAttribute();
        }
        if (_Type != null) {
            context.startAttribute("", "type");
            context.text(_Type);
            context.endAttribute();
        }
        if (_Filename != null) {
            context.startAttribute("", "filename");
            context.text(_Filename);
            context.endAttribute();
        }
        if (_Author != null) {
            context.startAttribute("", "author");
            context.text(_Author);
            context.endAttribute();
        }
    }

    public void serializeAttributeBodies(XMLSerializer context)
            throws SAXException {
    }

    public Class getPrimaryInterface() {
        return (cinema.jxbn.MovieFile.class);
    }

    public DocumentDeclaration createRawValidator() {
    return new REDocumentDeclaration(schemaFragment);
    }

    public static class Unmarshaller
            extends ContentHandlerEx {

        public Unmarshaller(MovieFileImpl impl, UnmarshallingContext context) {
            super(context, "-------------");
            this.impl = impl;
        }

        // required callbacks                                                                                                                                                                                          
        protected UnmarshallableObject owner() {
            return impl;
        }

        public void enterElement(String ___uri, String ___local, Attributes __atts)
                throws UnreportedException {
            switch (this.state) {
                default:
                    super.enterElement(___uri, ___local, __atts);
                    break;
                case (0):
                    revertToParentFromEnterElement(___uri, ___local, __atts);
                    break;
            }
        }

        public void leaveElement(String ___uri, String ___local)
                throws UnreportedException {
            switch (this.state) {
                default:
                    super.leaveElement(___uri, ___local);
                    break;
                case (0):
                    revertToParentFromLeaveElement(___uri, ___local);
                    break;
            }
        }

        public void enterAttribute(String ___uri, String ___local)
                throws UnreportedException {
            switch (this.state) {
                default:
                    super.enterAttribute(___uri, ___local);
                    break;
                case (0):
                    if (("".equals(___uri)) && "description".equals(___local)) {
                        this.state = 11;
                        return;
                    }
                    if (("".equals(___uri)) && "filename".equals(___local)) {
                        this.state = 3;
                        return;
                    }
                    if (("".equals(___uri)) && "keywords".equals(___local)) {
                        this.state = 1;
                        return;
                    }
                    if (("".equals(___uri)) && "endLink".equals(___local)) {
                        this.state = 5;
                        return;
                    }
                    if (("".equals(___uri)) && "type".equals(___local)) {
                        this.state = 9;
                        return;
                    }
                    if (("".equals(___uri)) && "author".equals(___local)) {
                        this.state = 7;
                        return;
                    }
                    revertToParentFromEnterAttribute(___uri, ___local);
                    break;
            }
        }

        public void leaveAttribute(String ___uri, String ___local)
                throws UnreportedException {
            switch (this.state) {
                default:
                    break;
                case (0):
                    revertToParentFromLeaveAttribute(___uri, ___local);
                    return;
                case (2):
                    if (("".equals(___uri)) && "keywords".equals(___local)) {
                        resetStateAndConsumeAttribute();
                        return;
                    }
                    break;
                case (4):
                    if (("".equals(___uri)) && "filename".equals(___local)) {
                        resetStateAndConsumeAttribute();
                        return;
                    }
                    break;
                case (6):
                    if (("".equals(___uri)) && "endLink".equals(___local)) {
                        resetStateAndConsumeAttribute();
                        return;
                    }
                    break;
                case (8):
                    if (("".equals(___uri)) && "author".equals(___local)) {
                        resetStateAndConsumeAttribute();
                        return;
                    }
                    break;
                case (10):
                    if (("".equals(___uri)) && "type".equals(___local)) {
                        resetStateAndConsumeAttribute();
                        return;
                    }
                    break;
                case (12):
                    if (("".equals(___uri)) && "description".equals(___local)) {
                        resetStateAndConsumeAttribute();
                        return;
                    }
                    break;
            }
            super.leaveAttribute(___uri, ___local);
        }

        public void text(String value)
                throws UnreportedException {
            try {
                switch (this.state) {
                    case (0):
                        revertToParentFromText(value);
                        return;
                    case (1):
                        eatText1(value);
                        return;
                    case (3):
                        eatText2(value);
                        return;
                    case (5):
                        eatText3(value);
                        return;
                    case (7):
                        eatText4(value);
                        return;
                    case (9):
                        eatText5(value);
                        return;
                    case (11):
                        eatText6(value);
                        return;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(String value)
                throws UnreportedException {
            impl._Keywords = value;
            this.state = 2;
        }

        private void eatText2(String value)
                throws UnreportedException {
            impl._Filename = value;
            this.state = 4;
        }

        private void eatText3(String value)
                throws UnreportedException {
            impl._EndLink = value;
            this.state = 6;
        }

        private void eatText4(String value)
                throws UnreportedException {
            impl._Author = value;
            this.state = 8;
        }

        private void eatText5(String value)
                throws UnreportedException {
            impl._Type = value;
            this.state = 10;
        }

        private void eatText6(String value)
                throws UnreportedException {
            impl._Description = value;
            this.state = 12;
        }

        private void resetStateAndConsumeAttribute()
                throws UnreportedException {
            this.state = 0;
            int idx = this.context.getAttribute("", "keywords");
            if (idx >= 0) {
                this.context.consumeAttribute(idx);
                return;
            }
            idx = this.context.getAttribute("", "description");
            if (idx >= 0) {
                this.context.consumeAttribute(idx);
                return;
            }
            idx = this.context.getAttribute("", "endLink");
            if (idx >= 0) {
                this.context.consumeAttribute(idx);
                return;
            }
            idx = this.context.getAttribute("", "type");
            if (idx >= 0) {
                this.context.consumeAttribute(idx);
                return;
            }
            idx = this.context.getAttribute("", "filename");
            if (idx >= 0) {
                this.context.consumeAttribute(idx);
                return;
            }
            idx = this.context.getAttribute("", "author");
            if (idx >= 0) {
                this.context.consumeAttribute(idx);
                return;
            }
        }

        // members                                                                                                                                                                                                     
        private final MovieFileImpl impl;
    }

    private final static Grammar schemaFragment = null;
}
