package views.persist.bookmark.impl;

import com.sun.msv.datatype.xsd.BooleanType;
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

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import views.persist.bookmark.CreateStudioBookmark;
import views.persist.bookmark.MyColor;

public class CreateStudioBookmarkImpl implements CreateStudioBookmark, UnmarshallableObject, XMLSerializable, ValidatableObject {

    protected MyColor _Color;
    protected ArrayList _Frames;
    protected String _Parser;
    protected boolean has_Width;
    protected int _Width;
    protected boolean has_Height;
    protected int _Height;
    protected String _Name;
    protected boolean has_ShowGrid;
    protected boolean _ShowGrid;
    private final static Class PRIMARY_INTERFACE_CLASS = CreateStudioBookmark.class;

    public MyColor getColor() {
        return _Color;
    }

    public void setColor(MyColor _Color) {
        this._Color = _Color;
    }

    public List getFrames() {
        return this._Frames;
    }

    public String getParser() {
        return _Parser;
    }

    public void setParser(String _Parser) {
        this._Parser = _Parser;
    }

    public int getWidth() {
        return _Width;
    }

    public void setWidth(int _Width) {
        this._Width = _Width;
        has_Width = true;
    }

    public int getHeight() {
        return _Height;
    }

    public void setHeight(int _Height) {
        this._Height = _Height;
        has_Height = true;
    }

    public String getName() {
        return _Name;
    }

    public void setName(String _Name) {
        this._Name = _Name;
    }

    public boolean isShowGrid() {
        return _ShowGrid;
    }

    public void setShowGrid(boolean _ShowGrid) {
        this._ShowGrid = _ShowGrid;
        has_ShowGrid = true;
    }

    public ContentHandlerEx getUnmarshaller(UnmarshallingContext context) {
        return new CreateStudioBookmarkImpl.Unmarshaller(this, context);
    }

    public Class getPrimaryInterfaceClass() {
        return PRIMARY_INTERFACE_CLASS;
    }

    public CreateStudioBookmarkImpl() {
        _Frames = new ArrayList();
    }

    public void serializeElements(XMLSerializer context)
            throws SAXException {
        {
            int len1 = _Frames.size();
            for (int i1 = 0; i1 != len1; ) {
                context.startElement("", "Frames");
                context.childAsAttributes((XMLSerializable) _Frames.get((i1 + 0)));
                context.endAttributes();
                context.childAsElements((XMLSerializable) _Frames.get((i1++)));
                context.endElement();
            }
        }
        context.startElement("", "color");
        context.childAsAttributes(((XMLSerializable) _Color));
        context.endAttributes();
        context.childAsElements(((XMLSerializable) _Color));
        context.endElement();
        context.startElement("", "name");
        context.endAttributes();
        context.text(_Name);
        context.endElement();
        context.startElement("", "parser");
        context.endAttributes();
        context.text(_Parser);
        context.endElement();
        context.startElement("", "showGrid");
        context.endAttributes();
        context.text(BooleanType.save(new Boolean(_ShowGrid)));
        context.endElement();
        context.startElement("", "height");
        context.endAttributes();
        context.text(IntType.save(new Integer(_Height)));
        context.endElement();
        context.startElement("", "width");
        context.endAttributes();
        context.text(IntType.save(new Integer(_Width)));
        context.endElement();
    }

    public void serializeAttributes(XMLSerializer context)
            throws SAXException {
        int i = 0;
        i = (i + _Frames.size());
    }

    public void serializeAttributeBodies(XMLSerializer context)
            throws SAXException {
        int i = 0;
        i = (i + _Frames.size());
    }

    public Class getPrimaryInterface() {
        return CreateStudioBookmark.class;
    }

    public DocumentDeclaration createRawValidator() {
        return new REDocumentDeclaration(schemaFragment);
    }

    private final static Grammar schemaFragment = null;
    public static class Unmarshaller
            extends ContentHandlerEx {

        protected UnmarshallableObject owner() {
            return impl;
        }

        public Unmarshaller(CreateStudioBookmarkImpl _impl, UnmarshallingContext context) {
            super(context, "----------------------");
            impl = _impl;
        }

        public void enterElement(String ___uri, String ___local, Attributes __atts)
                throws UnreportedException {
            switch (state) {
                case 4:
                    if (("".equals(___uri)) && ("".equals(___local))) {
                        impl._Color = ((MyColorImpl) spawnChildFromEnterElement((MyColorImpl.class), 5, ___uri, ___local, __atts));
                        return;
                    }
                    break;
                case 6:
                    if (("".equals(___uri)) && ("name".equals(___local))) {
                        context.pushAttributes(__atts);
                        state = 7;
                        return;
                    }
                    break;
                case 0:
                    if (("".equals(___uri)) && ("Frames".equals(___local))) {
                        context.pushAttributes(__atts);
                        state = 1;
                        {
                            int ___idx;
                            ___idx = context.getAttribute("", "");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                return;
                            }
                            ___idx = context.getAttribute("", "Height");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                return;
                            }
                            ___idx = context.getAttribute("", "Width");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                return;
                            }
                            ___idx = context.getAttribute("", "title");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                return;
                            }
                            ___idx = context.getAttribute("", "");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                return;
                            }
                            ___idx = context.getAttribute("", "comment");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                return;
                            }
                            ___idx = context.getAttribute("", "view");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                return;
                            }
                        }
                        return;
                    }
                    break;
                case 9:
                    if (("".equals(___uri)) && ("parser".equals(___local))) {
                        context.pushAttributes(__atts);
                        state = 10;
                        return;
                    }
                    break;
                case 18:
                    if (("".equals(___uri)) && ("width".equals(___local))) {
                        context.pushAttributes(__atts);
                        state = 19;
                        return;
                    }
                    break;
                case 15:
                    if (("".equals(___uri)) && ("height".equals(___local))) {
                        context.pushAttributes(__atts);
                        state = 16;
                        return;
                    }
                    break;
                case 21:
                    revertToParentFromEnterElement(___uri, ___local, __atts);
                    return;
                case 12:
                    if (("".equals(___uri)) && ("showGrid".equals(___local))) {
                        context.pushAttributes(__atts);
                        state = 13;
                        return;
                    }
                    break;
                case 3:
                    if (("".equals(___uri)) && ("Frames".equals(___local))) {
                        context.pushAttributes(__atts);
                        state = 1;
                        {
                            int ___idx;
                            ___idx = context.getAttribute("", "");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                return;
                            }
                            ___idx = context.getAttribute("", "Height");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                return;
                            }
                            ___idx = context.getAttribute("", "Width");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                return;
                            }
                            ___idx = context.getAttribute("", "title");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                return;
                            }
                            ___idx = context.getAttribute("", "");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                return;
                            }
                            ___idx = context.getAttribute("", "comment");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                return;
                            }
                            ___idx = context.getAttribute("", "view");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                return;
                            }
                        }
                        return;
                    }
                    if (("".equals(___uri)) && ("color".equals(___local))) {
                        context.pushAttributes(__atts);
                        state = 4;
                        return;
                    }
                    break;
            }
            super.enterElement(___uri, ___local, __atts);
        }

        public void leaveElement(String ___uri, String ___local)
                throws UnreportedException {
            switch (state) {
                case 20:
                    if (("".equals(___uri)) && ("width".equals(___local))) {
                        context.popAttributes();
                        state = 21;
                        return;
                    }
                    break;
                case 21:
                    revertToParentFromLeaveElement(___uri, ___local);
                    return;
                case 14:
                    if (("".equals(___uri)) && ("showGrid".equals(___local))) {
                        context.popAttributes();
                        state = 15;
                        return;
                    }
                    break;
                case 11:
                    if (("".equals(___uri)) && ("parser".equals(___local))) {
                        context.popAttributes();
                        state = 12;
                        return;
                    }
                    break;
                case 8:
                    if (("".equals(___uri)) && ("name".equals(___local))) {
                        context.popAttributes();
                        state = 9;
                        return;
                    }
                    break;
                case 5:
                    if (("".equals(___uri)) && ("color".equals(___local))) {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break;
                case 1:
                    if (("".equals(___uri)) && ("Frames".equals(___local))) {
                        impl._Frames.add(((FrameImpl) spawnChildFromLeaveElement((FrameImpl.class), 2, ___uri, ___local)));
                        return;
                    }
                    break;
                case 17:
                    if (("".equals(___uri)) && ("height".equals(___local))) {
                        context.popAttributes();
                        state = 18;
                        return;
                    }
                    break;
                case 2:
                    if (("".equals(___uri)) && ("Frames".equals(___local))) {
                        context.popAttributes();
                        state = 3;
                        return;
                    }
                    break;
            }
            super.leaveElement(___uri, ___local);
        }

        public void enterAttribute(String ___uri, String ___local)
                throws UnreportedException {
            switch (state) {
                case 21:
                    revertToParentFromEnterAttribute(___uri, ___local);
                    return;
                case 1:
                    if (("".equals(___uri)) && ("".equals(___local))) {
                        impl._Frames.add(((FrameImpl) spawnChildFromEnterAttribute((FrameImpl.class), 2, ___uri, ___local)));
                        return;
                    }
                    if (("".equals(___uri)) && ("Height".equals(___local))) {
                        impl._Frames.add(((FrameImpl) spawnChildFromEnterAttribute((FrameImpl.class), 2, ___uri, ___local)));
                        return;
                    }
                    if (("".equals(___uri)) && ("comment".equals(___local))) {
                        impl._Frames.add(((FrameImpl) spawnChildFromEnterAttribute((FrameImpl.class), 2, ___uri, ___local)));
                        return;
                    }
                    if (("".equals(___uri)) && ("view".equals(___local))) {
                        impl._Frames.add(((FrameImpl) spawnChildFromEnterAttribute((FrameImpl.class), 2, ___uri, ___local)));
                        return;
                    }
                    if (("".equals(___uri)) && ("title".equals(___local))) {
                        impl._Frames.add(((FrameImpl) spawnChildFromEnterAttribute((FrameImpl.class), 2, ___uri, ___local)));
                        return;
                    }
                    if (("".equals(___uri)) && ("".equals(___local))) {
                        impl._Frames.add(((FrameImpl) spawnChildFromEnterAttribute((FrameImpl.class), 2, ___uri, ___local)));
                        return;
                    }
                    if (("".equals(___uri)) && ("Width".equals(___local))) {
                        impl._Frames.add(((FrameImpl) spawnChildFromEnterAttribute((FrameImpl.class), 2, ___uri, ___local)));
                        return;
                    }
                    break;
            }
            super.enterAttribute(___uri, ___local);
        }

        public void leaveAttribute(String ___uri, String ___local)
                throws UnreportedException {
            switch (state) {
                case 21:
                    revertToParentFromLeaveAttribute(___uri, ___local);
                    return;
                default:
                    super.leaveAttribute(___uri, ___local);
                    return;
            }
        }

        public void text(String value)
                throws UnreportedException {
            try {
                {
                    {
                        switch (state) {
                            case 10:
                                impl._Parser = value;
                                state = 11;
                                break;
                            case 19:
                                impl._Width = IntType.load(WhiteSpaceProcessor.collapse(value));
                                impl.has_Width = true;
                                state = 20;
                                break;
                            case 16:
                                impl._Height = IntType.load(WhiteSpaceProcessor.collapse(value));
                                impl.has_Height = true;
                                state = 17;
                                break;
                            case 13:
                                impl._ShowGrid = BooleanType.load(WhiteSpaceProcessor.collapse(value));
                                impl.has_ShowGrid = true;
                                state = 14;
                                break;
                            case 21:
                                revertToParentFromText(value);
                                break;
                            case 7:
                                impl._Name = value;
                                state = 8;
                                break;
                            default:
                                break;
                        }
                    }
                }
            } catch (RuntimeException e) {
                super.handleUnexpectedTextException(value, e);
            }
        }

        public void leaveChild(int nextState)
                throws UnreportedException {
            switch (nextState) {
                case 2:
                    state = 2;
                    break;
                case 5:
                    state = 5;
                    break;
                default:
                    super.leaveChild(nextState);
                    break;
            }
        }

        private CreateStudioBookmarkImpl impl;

    }

}
