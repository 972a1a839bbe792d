package views.persist.bookmark.impl;

import com.sun.xml.bind.serializer.XMLSerializable;
import com.sun.xml.bind.unmarshaller.UnmarshallableObject;
import com.sun.xml.bind.validator.ValidatableObject;

import views.persist.bookmark.Bookmark;
import views.persist.bookmark.MyColor;

public class BookmarkImpl implements Bookmark, UnmarshallableObject, XMLSerializable, ValidatableObject {

    protected MyColor _Color;
    protected java.util.ArrayList _Frames = new java.util.ArrayList();
    protected String _Parser;
    protected boolean has_Width;
    protected int _Width;
    protected boolean has_Height;
    protected int _Height;
    protected String _Name;
    private final static Class PRIMARY_INTERFACE_CLASS = (BookmarkImpl.bookmarkClass == null)
            ? (BookmarkImpl.bookmarkClass = loadClass("views.persist.bookmark.Bookmark"))
            : BookmarkImpl.bookmarkClass;

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    private final static com.sun.msv.grammar.Grammar schemaFragment;
    static {
        schemaFragment = null;
    }
    
    public MyColor getColor()
    {
        return _Color;
    }
    
    public void setColor(MyColor value)
    {
        _Color = value;
    }
    
    public java.util.List getFrames()
    {
        return _Frames;
    }
    
    public java.lang.String getParser()
    {
        return _Parser;
    }
    
    public void setParser(java.lang.String value)
    {
        _Parser = value;
    }
    
    public int getWidth()
    {
        return _Width;
    }
    
    public void setWidth(int value)
    {
        _Width = value;
        has_Width = true;
    }
    
    public int getHeight()
    {
        return _Height;
    }
    
    public void setHeight(int value)
    {
        _Height = value;
        has_Height = true;
    }
    
    public java.lang.String getName()
    {
        return _Name;
    }
    
    public void setName(java.lang.String value)
    {
        _Name = value;
    }
    
    public com.sun.xml.bind.unmarshaller.ContentHandlerEx getUnmarshaller(com.sun.xml.bind.unmarshaller.UnmarshallingContext context) {
        return new Unmarshaller( this, context);
    }
    
    public Class getPrimaryInterfaceClass() { return PRIMARY_INTERFACE_CLASS; }

    public void serializeElements(com.sun.xml.bind.serializer.XMLSerializer context) throws org.xml.sax.SAXException {
        final int len;
        int i;
        len = _Frames.size();
        i = 0;
        while (!( i == len)) {
            context.startElement("","Frames");
            int idx = i;
            context.childAsAttributes(((XMLSerializable)_Frames.get( idx++ )));
            context.endAttributes();
            context.childAsElements(((XMLSerializable)_Frames.get( i++ )));
            context.endElement();
        }
        context.startElement("","color");
        context.childAsAttributes(((XMLSerializable)_Color));
        context.endAttributes();
        context.childAsElements(((XMLSerializable)_Color));
        context.endElement();
        context.startElement("","name");
        context.endAttributes();
        context.text(_Name);
        context.endElement();
        context.startElement("","parser");
        context.endAttributes();
        context.text(_Parser);
        context.endElement();
        context.startElement("","height");
        context.endAttributes();
        context.text(com.sun.msv.datatype.xsd.IntType.save(new java.lang.Integer( _Height)));
        context.endElement();
        context.startElement("","width");
        context.endAttributes();
        context.text(com.sun.msv.datatype.xsd.IntType.save(new java.lang.Integer( _Width)));
        context.endElement();
    }

    public void serializeAttributes(com.sun.xml.bind.serializer.XMLSerializer context) throws org.xml.sax.SAXException {
        final int len;
        int i;
        len = _Frames.size();
        i = 0;
    }

    public void serializeAttributeBodies(com.sun.xml.bind.serializer.XMLSerializer context) throws org.xml.sax.SAXException {
        final int len;
        int i;
        len = _Frames.size();
        i = 0;
    }
    
    public Class getPrimaryInterface() {
        if( bookmarkClass == null) {
            bookmarkClass = loadClass("views.persist.bookmark.Bookmark");
        }
        return bookmarkClass;
    }
    
    static Class bookmarkClass;
    static Class myColorImplClass;
    static Class frameImplClass;
    
    public static class Unmarshaller extends com.sun.xml.bind.unmarshaller.ContentHandlerEx {
        private final BookmarkImpl bookmark;

        public Unmarshaller(BookmarkImpl bookmark, com.sun.xml.bind.unmarshaller.UnmarshallingContext context) {
            super(context, "-------------------");
            this.bookmark = bookmark;
        }

        protected com.sun.xml.bind.unmarshaller.UnmarshallableObject owner() {
            return bookmark;
        }

        public void enterElement(final String ___uri, final String ___local, final org.xml.sax.Attributes __atts) throws com.sun.xml.bind.unmarshaller.UnreportedException {
            switch (state) {
            case  0:
                if (("".equals(___uri))&&("Frames".equals(___local))) {
                    context.pushAttributes(__atts);
                    // consume the first known Frames attribute so the frame child picks it up
                    $_Frames___enterFramesElement:
                    while(true) {
                        state = 1;
                        int idx0 = context.getAttribute("","Height");
                        if(idx0 >= 0) {
                            context.consumeAttribute(idx0);
                            break $_Frames___enterFramesElement;
                        }
                        int idx1 = context.getAttribute("","Width");
                        if(idx1 >= 0) {
                            context.consumeAttribute(idx1);
                            break $_Frames___enterFramesElement;
                        }
                        int idx2 = context.getAttribute("","comment");
                        if(idx2 >= 0) {
                            context.consumeAttribute(idx2);
                            break $_Frames___enterFramesElement;
                        }
                        int idx3 = context.getAttribute("","");
                        if(idx3 >= 0) {
                            context.consumeAttribute(idx3);
                            break $_Frames___enterFramesElement;
                        }
                        int idx4 = context.getAttribute("","");
                        if(idx4 >= 0) {
                            context.consumeAttribute(idx4);
                            break $_Frames___enterFramesElement;
                        }
                        int idx5 = context.getAttribute("","view");
                        if(idx5 >= 0) {
                            context.consumeAttribute(idx5);
                            break $_Frames___enterFramesElement;
                        }
                        int idx6 = context.getAttribute("","title");
                        if(idx6 >= 0) {
                            context.consumeAttribute(idx6);
                            break $_Frames___enterFramesElement;
                        }
                        break $_Frames___enterFramesElement;
                    }
                    return;
                }
                break;
            case  3:
                if (("".equals(___uri))&&("Frames".equals(___local))) {
                    context.pushAttributes(__atts);
                    // consume the first known Frames attribute so the frame child picks it up
                    $_Frames___enterFramesElement:
                    while(true) {
                        state = 1;
                        int idx0 = context.getAttribute("","Height");
                        if(idx0 >= 0) {
                            context.consumeAttribute(idx0);
                            break $_Frames___enterFramesElement;
                        }
                        int idx1 = context.getAttribute("","Width");
                        if(idx1 >= 0) {
                            context.consumeAttribute(idx1);
                            break $_Frames___enterFramesElement;
                        }
                        int idx2 = context.getAttribute("","comment");
                        if(idx2 >= 0) {
                            context.consumeAttribute(idx2);
                            break $_Frames___enterFramesElement;
                        }
                        int idx3 = context.getAttribute("","");
                        if(idx3 >= 0) {
                            context.consumeAttribute(idx3);
                            break $_Frames___enterFramesElement;
                        }
                        int idx4 = context.getAttribute("","");
                        if(idx4 >= 0) {
                            context.consumeAttribute(idx4);
                            break $_Frames___enterFramesElement;
                        }
                        int idx5 = context.getAttribute("","view");
                        if(idx5 >= 0) {
                            context.consumeAttribute(idx5);
                            break $_Frames___enterFramesElement;
                        }
                        int idx6 = context.getAttribute("","title");
                        if(idx6 >= 0) {
                            context.consumeAttribute(idx6);
                            break $_Frames___enterFramesElement;
                        }
                        break $_Frames___enterFramesElement;
                    }
                    return;
                }
                if (("".equals(___uri))&&("color".equals(___local))) {
                    context.pushAttributes(__atts);
                    state = 4;
                    return;
                }
                break;
            case  4:
                if (("".equals(___uri))&&("".equals(___local))) {
                    bookmark._Color = ((MyColorImpl) spawnChildFromEnterElement(((myColorImplClass == null)?(myColorImplClass = loadClass("views.persist.bookmark.impl.MyColorImpl")):myColorImplClass),5,___uri,___local,__atts));
                    return;
                }
                break;
            case  6:
                if (("".equals(___uri))&&("name".equals(___local))) {
                    context.pushAttributes(__atts);
                    state = 7;
                    return;
                }
                break;
            case  9:
                if (("".equals(___uri))&&("parser".equals(___local))) {
                    context.pushAttributes(__atts);
                    state = 10;
                    return;
                }
                break;
            case  12:
                if (("".equals(___uri))&&("height".equals(___local))) {
                    context.pushAttributes(__atts);
                    state = 13;
                    return;
                }
                break;
            case  15:
                if (("".equals(___uri))&&("width".equals(___local))) {
                    context.pushAttributes(__atts);
                    state = 16;
                    return;
                }
                break;
            case  18:
                revertToParentFromEnterElement(___uri,___local,__atts);
                return;
            }
            super.enterElement(___uri,___local,__atts);
        }

        public void leaveElement(final String ___uri, final String ___local) throws com.sun.xml.bind.unmarshaller.UnreportedException {
            switch (state) {
            case  1:
                if (("".equals(___uri))&&("Frames".equals(___local))) {
                    bookmark._Frames.add(((FrameImpl) spawnChildFromLeaveElement(((frameImplClass == null)?(frameImplClass = loadClass("views.persist.bookmark.impl.FrameImpl")):frameImplClass),2,___uri,___local)));
                    return;
                }
                break;
            case  2:
                if (("".equals(___uri))&&("Frames".equals(___local))) {
                    context.popAttributes();
                    state = 3;
                    return;
                }
                break;
            case  5:
                if (("".equals(___uri))&&("color".equals(___local))) {
                    context.popAttributes();
                    state = 6;
                    return;
                }
                break;
            case  8:
                if (("".equals(___uri))&&("name".equals(___local))) {
                    context.popAttributes();
                    state = 9;
                    return;
                }
                break;
            case  11:
                if (("".equals(___uri))&&("parser".equals(___local))) {
                    context.popAttributes();
                    state = 12;
                    return;
                }
                break;
            case  14:
                if (("".equals(___uri))&&("height".equals(___local))) {
                    context.popAttributes();
                    state = 15;
                    return;
                }
                break;
            case  17:
                if (("".equals(___uri))&&("width".equals(___local))) {
                    context.popAttributes();
                    state = 18;
                    return;
                }
                break;
            case  18:
                revertToParentFromLeaveElement(___uri,___local);
                return;
            }
            super.leaveElement(___uri,___local);
        }

        public void enterAttribute(final String ___uri, final String ___local) throws com.sun.xml.bind.unmarshaller.UnreportedException {
            switch (state) {
            case  1:
                if (("".equals(___uri))&&("title".equals(___local))) {
                    bookmark._Frames.add(((FrameImpl) spawnChildFromEnterAttribute(((frameImplClass == null)?(frameImplClass = loadClass("views.persist.bookmark.impl.FrameImpl")):frameImplClass),2,___uri,___local)));
                    return;
                }
                if (("".equals(___uri))&&("comment".equals(___local))) {
                    bookmark._Frames.add(((FrameImpl) spawnChildFromEnterAttribute(((frameImplClass == null)?(frameImplClass = loadClass("views.persist.bookmark.impl.FrameImpl")):frameImplClass),2,___uri,___local)));
                    return;
                }
                if (("".equals(___uri))&&("Height".equals(___local))) {
                    bookmark._Frames.add(((FrameImpl) spawnChildFromEnterAttribute(((frameImplClass == null)?(frameImplClass = loadClass("views.persist.bookmark.impl.FrameImpl")):frameImplClass),2,___uri,___local)));
                    return;
                }
                if (("".equals(___uri))&&("view".equals(___local))) {
                    bookmark._Frames.add(((FrameImpl) spawnChildFromEnterAttribute(((frameImplClass == null)?(frameImplClass = loadClass("views.persist.bookmark.impl.FrameImpl")):frameImplClass),2,___uri,___local)));
                    return;
                }
                if (("".equals(___uri))&&("Width".equals(___local))) {
                    bookmark._Frames.add(((FrameImpl) spawnChildFromEnterAttribute(((frameImplClass == null)?(frameImplClass = loadClass("views.persist.bookmark.impl.FrameImpl")):frameImplClass),2,___uri,___local)));
                    return;
                }
                if (("".equals(___uri))&&("".equals(___local))) {
                    bookmark._Frames.add(((FrameImpl) spawnChildFromEnterAttribute(((frameImplClass == null)?(frameImplClass = loadClass("views.persist.bookmark.impl.FrameImpl")):frameImplClass),2,___uri,___local)));
                    return;
                }
                if (("".equals(___uri))&&("".equals(___local))) {
                    bookmark._Frames.add(((FrameImpl) spawnChildFromEnterAttribute(((frameImplClass == null)?(frameImplClass = loadClass("views.persist.bookmark.impl.FrameImpl")):frameImplClass),2,___uri,___local)));
                    return;
                }
                break;
            case  18:
                revertToParentFromEnterAttribute(___uri,___local);
                return;
            }
            super.enterAttribute(___uri,___local);
        }

        public void leaveAttribute(final String ___uri, final String ___local) throws com.sun.xml.bind.unmarshaller.UnreportedException {
            switch (state) {
            case  18:
                revertToParentFromLeaveAttribute(___uri,___local);
                return;
            }
            super.leaveAttribute(___uri,___local);
        }

        public void text(final String value) throws com.sun.xml.bind.unmarshaller.UnreportedException {
            try {
                switch (state) {
                case  7:
                    bookmark._Name = value;
                    state = 8;
                    return;
                case  10:
                    bookmark._Parser = value;
                    state = 11;
                    return;
                case  13:
                    bookmark._Height = com.sun.msv.datatype.xsd.IntType.load(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                    bookmark.has_Height = true;
                    state = 14;
                    return;
                case  16:
                    bookmark._Width = com.sun.msv.datatype.xsd.IntType.load(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                    bookmark.has_Width = true;
                    state = 17;
                    return;
                case  18:
                    revertToParentFromText(value);
                    return;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value,e);
            }
        }

        public void leaveChild(int nextState) throws com.sun.xml.bind.unmarshaller.UnreportedException {
            switch (nextState) {
            case  2:
                state = 2;
                return;
            case  5:
                state = 5;
                return;
            }
            super.leaveChild(nextState);
        }
    }

    static Class loadClass(String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
