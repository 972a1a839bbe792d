package views.persist.acrobat.impl;

import com.sun.xml.bind.unmarshaller.UnmarshallableObject;
import com.sun.xml.bind.unmarshaller.UnmarshallingContext;
import com.sun.xml.bind.unmarshaller.UnreportedException;

import views.persist.acrobat.AcrobatViewer;
import views.persist.acrobat.PDFFile;

public class AcrobatViewerImpl implements AcrobatViewer, com.sun.xml.bind.unmarshaller.UnmarshallableObject, com.sun.xml.bind.serializer.XMLSerializable, com.sun.xml.bind.validator.ValidatableObject {
    // Reads filename, keywords and description in that order, then hands control back to the parent.
    public static class Unmarshaller extends com.sun.xml.bind.unmarshaller.ContentHandlerEx {
        public Unmarshaller(AcrobatViewerImpl owner, UnmarshallingContext context) {
            super(context, "----------");
            this.owner = owner;
        }

        protected UnmarshallableObject owner() {
            return owner;
        }

        public void enterElement(String ___uri, String ___local, org.xml.sax.Attributes __atts) throws UnreportedException {
            switch (state) {
                case 0: {
                    if ("".equals(___uri) && "filename".equals(___local)) {
                        context.pushAttributes(__atts);
                        state = 1;
                        return;
                    }
                    break;
                }
                case 1: {
                    if ("".equals(___uri) && "absolute".equals(___local)) {
                        owner._Filename = (PDFFileImpl) spawnChildFromEnterElement(pdfFileImplClass == null ? (pdfFileImplClass = loadClass("views.persist.acrobat.impl.PDFFileImpl")) : pdfFileImplClass, 2, ___uri, ___local, __atts);
                        return;
                    }
                    break;
                }
                case 9: {
                    revertToParentFromEnterElement(___uri, ___local, __atts);
                    return;
                }
                case 3: {
                    if ("".equals(___uri) && "keywords".equals(___local)) {
                        context.pushAttributes(__atts);
                        state = 4;
                        return;
                    }
                    break;
                }
                case 6: {
                    if ("".equals(___uri) && "description".equals(___local)) {
                        context.pushAttributes(__atts);
                        state = 7;
                        return;
                    }
                    break;
                }
            }
            super.enterElement(___uri, ___local, __atts);
        }

        public void leaveElement(String ___uri, String ___local) throws UnreportedException {
            switch (state) {
                case 2: {
                    if ("".equals(___uri) && "filename".equals(___local)) {
                        context.popAttributes();
                        state = 3;
                        return;
                    }
                    break;
                }
                case 5: {
                    if ("".equals(___uri) && "keywords".equals(___local)) {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break;
                }
                case 8: {
                    if ("".equals(___uri) && "description".equals(___local)) {
                        context.popAttributes();
                        state = 9;
                        return;
                    }
                    break;
                }
                case 9: {
                    revertToParentFromLeaveElement(___uri, ___local);
                    return;
                }
            }
            super.leaveElement(___uri, ___local);
        }

        public void enterAttribute(String ___uri, String ___local) throws UnreportedException {
            switch (state) {
                case 9: {
                    revertToParentFromEnterAttribute(___uri, ___local);
                    return;
                }
                default: {
                    super.enterAttribute(___uri, ___local);
                    return;
                }
            }
        }

        public void leaveAttribute(String ___uri, String ___local) throws UnreportedException {
            switch (state) {
                case 9: {
                    revertToParentFromLeaveAttribute(___uri, ___local);
                    return;
                }
                default: {
                    super.leaveAttribute(___uri, ___local);
                    return;
                }
            }
        }

        public void text(String value) throws UnreportedException {
            try {
                switch (state) {
                    case 4: {
                        owner._Keywords = value;
                        state = 5;
                        break;
                    }
                    case 7: {
                        owner._Description = value;
                        state = 8;
                        return;
                    }
                    case 9: {
                        revertToParentFromText(value);
                        return;
                    }
                    default: {
                        return;
                    }
                }
                return;
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        public void leaveChild(int nextState) throws UnreportedException {
            switch (nextState) {
                case 2: {
                    state = 2;
                    return;
                }
                default: {
                    super.leaveChild(nextState);
                    return;
                }
            }
        }

        private final AcrobatViewerImpl owner;
    }

    static Class acrobatViewerClass;
    private static final Class PRIMARY_INTERFACE_CLASS = acrobatViewerClass == null ? (acrobatViewerClass = loadClass("views.persist.acrobat.AcrobatViewer")) : acrobatViewerClass;
    protected String _Description;
    protected String _Keywords;
    protected PDFFile _Filename;
    private static final com.sun.msv.grammar.Grammar schemaFragment = null;

    public String getDescription() {
        return _Description;
    }

    public void setDescription(String value) {
        _Description = value;
    }

    public String getKeywords() {
        return _Keywords;
    }

    public void setKeywords(String value) {
        _Keywords = value;
    }

    public PDFFile getFilename() {
        return _Filename;
    }

    public void setFilename(PDFFile value) {
        _Filename = value;
    }

    public com.sun.xml.bind.unmarshaller.ContentHandlerEx getUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(this, context);
    }

    public Class getPrimaryInterfaceClass() {
        return PRIMARY_INTERFACE_CLASS;
    }

    public void serializeElements(com.sun.xml.bind.serializer.XMLSerializer context) throws org.xml.sax.SAXException {
        context.startElement("", "filename");
        context.childAsAttributes((com.sun.xml.bind.serializer.XMLSerializable) _Filename);
        context.endAttributes();
        context.childAsElements((com.sun.xml.bind.serializer.XMLSerializable) _Filename);
        context.endElement();
        context.startElement("", "keywords");
        context.endAttributes();
        context.text(_Keywords);
        context.endElement();
        context.startElement("", "description");
        context.endAttributes();
        context.text(_Description);
        context.endElement();
    }

    public void serializeAttributes(com.sun.xml.bind.serializer.XMLSerializer context) throws org.xml.sax.SAXException {
    }

    public void serializeAttributeBodies(com.sun.xml.bind.serializer.XMLSerializer context) throws org.xml.sax.SAXException {
    }

    public Class getPrimaryInterface() {
        return acrobatViewerClass == null ? (acrobatViewerClass = loadClass("views.persist.acrobat.AcrobatViewer")) : acrobatViewerClass;
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static Class pdfFileImplClass;
}
