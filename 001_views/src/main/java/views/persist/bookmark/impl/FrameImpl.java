package views.persist.bookmark.impl;

public class FrameImpl
    implements views.persist.bookmark.Frame, com.sun.xml.bind.unmarshaller.UnmarshallableObject, com.sun.xml.bind.serializer.XMLSerializable, com.sun.xml.bind.validator.ValidatableObject
{

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS = (views.persist.bookmark.Frame.class);
    protected java.lang.String _View;
    protected java.lang.String _Comment;
    protected int _Width;
    protected boolean has_Width;
    protected int _Height;
    protected boolean has_Height;
    protected int _Y;
    protected boolean has_Y;
    protected java.lang.String _Title;
    protected int _X;
    protected boolean has_X;
    private final static com.sun.msv.grammar.Grammar schemaFragment = null;

    public java.lang.String getView() {
        return _View;
    }

    public void setView(java.lang.String value) {
        _View = value;
    }

    public java.lang.String getComment() {
        return _Comment;
    }

    public void setComment(java.lang.String value) {
        _Comment = value;
    }

    public int getWidth() {
        return _Width;
    }

    public void setWidth(int value) {
        _Width = value;
        has_Width = true;
    }

    public int getHeight() {
        return _Height;
    }

    public void setHeight(int value) {
        _Height = value;
        has_Height = true;
    }

    public int getY() {
        return _Y;
    }

    public void setY(int value) {
        _Y = value;
        has_Y = true;
    }

    public java.lang.String getTitle() {
        return _Title;
    }

    public void setTitle(java.lang.String value) {
        _Title = value;
    }

    public int getX() {
        return _X;
    }

    public void setX(int value) {
        _X = value;
        has_X = true;
    }

    public com.sun.xml.bind.unmarshaller.ContentHandlerEx getUnmarshaller(com.sun.xml.bind.unmarshaller.UnmarshallingContext ctxt) {
        return (new views.persist.bookmark.impl.FrameImpl.Unmarshaller(this, ctxt));
    }

    public java.lang.Class getPrimaryInterfaceClass() {
        return PRIMARY_INTERFACE_CLASS;
    }

    public void serializeElements(com.sun.xml.bind.serializer.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeAttributes(com.sun.xml.bind.serializer.XMLSerializer context)
        throws org.xml.sax.SAXException
    {

        if (has_X) {
            context.startAttribute("", "");
            context.text(com.sun.msv.datatype.xsd.IntType.save(new java.lang.Integer(_X)));
            context.endAttribute();
        }
        if (has_Height) {
            context.startAttribute("", "Height");
            context.text(com.sun.msv.datatype.xsd.IntType.save(new java.lang.Integer(_Height)));
            context.endAttribute();
        }
        if (has_Width) {
            context.startAttribute("", "Width");
            context.text(com.sun.msv.datatype.xsd.IntType.save(new java.lang.Integer(_Width)));
            context.endAttribute();
        }
        if (_Title!= null) {
            context.startAttribute("", "title");
            context.text(_Title);
            context.endAttribute();
        }
        if (has_Y) {
            context.startAttribute("", "");
            context.text(com.sun.msv.datatype.xsd.IntType.save(new java.lang.Integer(_Y)));
            context.endAttribute();
        }
        if (_Comment!= null) {
            context.startAttribute("", "comment");
            context.text(_Comment);
            context.endAttribute();
        }
        if (_View!= null) {
            context.startAttribute("", "view");
            context.text(_View);
            context.endAttribute();
        }
    }

    public void serializeAttributeBodies(com.sun.xml.bind.serializer.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (views.persist.bookmark.Frame.class);
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    public static class Unmarshaller
        extends com.sun.xml.bind.unmarshaller.ContentHandlerEx
    {

        private final views.persist.bookmark.impl.FrameImpl frameImpl;

        public  Unmarshaller(views.persist.bookmark.impl.FrameImpl frameImpl, com.sun.xml.bind.unmarshaller.UnmarshallingContext ctxt) {
            super(ctxt, "---------------");
            this.frameImpl = frameImpl;
        }

        protected com.sun.xml.bind.unmarshaller.UnmarshallableObject owner() {
            return frameImpl;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, org.xml.sax.Attributes __atts)
            throws com.sun.xml.bind.unmarshaller.UnreportedException
        {
            switch (state) {
                case 0:
                    revertToParentFromEnterElement(___uri, ___local, __atts);
                    return;
                default:
                    super.enterElement(___uri, ___local, __atts);
                    return;
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local)
            throws com.sun.xml.bind.unmarshaller.UnreportedException
        {
            switch (state) {
                case 0:
                    revertToParentFromLeaveElement(___uri, ___local);
                    return;
                default:
                    super.leaveElement(___uri, ___local);
                    return;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local)
            throws com.sun.xml.bind.unmarshaller.UnreportedException
        {
            switch (state) {
                case 0:
                    if (("".equals(___uri) && "comment".equals(___local))) {
                        state = 13;
                        return ;
                    }
                    if (("".equals(___uri) && "Height".equals(___local))) {
                        state = 7;
                        return ;
                    }
                    if (("".equals(___uri) && "".equals(___local))) {
                        state = 3;
                        return ;
                    }
                    if (("".equals(___uri) && "view".equals(___local))) {
                        state = 9;
                        return ;
                    }
                    if (("".equals(___uri) && "title".equals(___local))) {
                        state = 11;
                        return ;
                    }
                    if (("".equals(___uri) && "".equals(___local))) {
                        state = 1;
                        return ;
                    }
                    if (("".equals(___uri) && "Width".equals(___local))) {
                        state = 5;
                        return ;
                    }
                    revertToParentFromEnterAttribute(___uri, ___local);
                    return;
                default:
                    super.enterAttribute(___uri, ___local);
                    return;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local)
            throws com.sun.xml.bind.unmarshaller.UnreportedException
        {
            switch (state) {
                case 0:
                    revertToParentFromLeaveAttribute(___uri, ___local);
                    return;
                case 2:
                    if (("".equals(___uri) && "".equals(___local))) {
                        goto0();
                        return ;
                    }
                    break;
                case 4:
                    if (("".equals(___uri) && "".equals(___local))) {
                        goto0();
                        return ;
                    }
                    break;
                case 6:
                    if (("".equals(___uri) && "Width".equals(___local))) {
                        goto0();
                        return ;
                    }
                    break;
                case 8:
                    if (("".equals(___uri) && "Height".equals(___local))) {
                        goto0();
                        return ;
                    }
                    break;
                case 10:
                    if (("".equals(___uri) && "view".equals(___local))) {
                        goto0();
                        return ;
                    }
                    break;
                case 12:
                    if (("".equals(___uri) && "title".equals(___local))) {
                        goto0();
                        return ;
                    }
                    break;
                case 14:
                    if (("".equals(___uri) && "comment".equals(___local))) {
                        goto0();
                        return ;
                    }
                    break;
            }
            super.leaveAttribute(___uri, ___local);
        }

        public void text(java.lang.String value)
            throws com.sun.xml.bind.unmarshaller.UnreportedException
        {
            try {
                switch (state) {
                    case 0:
                        revertToParentFromText(value);
                        return;
                    case 1:
                        frameImpl._X = ((int) com.sun.msv.datatype.xsd.IntType.load(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
                        frameImpl.has_X = true;
                        state = 2;
                        return;
                    case 3:
                        frameImpl._Y = ((int) com.sun.msv.datatype.xsd.IntType.load(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
                        frameImpl.has_Y = true;
                        state = 4;
                        break;
                    case 5:
                        frameImpl._Width = ((int) com.sun.msv.datatype.xsd.IntType.load(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
                        frameImpl.has_Width = true;
                        state = 6;
                        return;
                    case 7:
                        frameImpl._Height = ((int) com.sun.msv.datatype.xsd.IntType.load(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
                        frameImpl.has_Height = true;
                        state = 8;
                        return;
                    case 9:
                        frameImpl._View = value;
                        state = 10;
                        return;
                    case 11:
                        frameImpl._Title = value;
                        state = 12;
                        return;
                    case 13:
                        frameImpl._Comment = value;
                        state = 14;
                        return;
                    default:
                        return;
                }
                return ;
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        private void goto0()
            throws com.sun.xml.bind.unmarshaller.UnreportedException
        {
            state = 0;
            int attIdx;
            attIdx = context.getAttribute("", "");
            if ((attIdx >= 0)) {
                context.consumeAttribute(attIdx);
                return ;
            }
            attIdx = context.getAttribute("", "Height");
            if ((attIdx >= 0)) {
                context.consumeAttribute(attIdx);
                return ;
            }
            attIdx = context.getAttribute("", "Width");
            if ((attIdx >= 0)) {
                context.consumeAttribute(attIdx);
                return ;
            }
            attIdx = context.getAttribute("", "title");
            if ((attIdx >= 0)) {
                context.consumeAttribute(attIdx);
                return ;
            }
            attIdx = context.getAttribute("", "");
            if ((attIdx >= 0)) {
                context.consumeAttribute(attIdx);
                return ;
            }
            attIdx = context.getAttribute("", "comment");
            if ((attIdx >= 0)) {
                context.consumeAttribute(attIdx);
                return ;
            }
            attIdx = context.getAttribute("", "view");
            if ((attIdx >= 0)) {
                context.consumeAttribute(attIdx);
                return ;
            }
        }

    }

}
