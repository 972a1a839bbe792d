package cinema.jxbn.impl;

public class CreateStudioMoviePlayerImpl
    implements cinema.jxbn.CreateStudioMoviePlayer, com.sun.xml.bind.unmarshaller.UnmarshallableObject, com.sun.xml.bind.serializer.XMLSerializable, com.sun.xml.bind.validator.ValidatableObject
{

    public java.lang.String getEndLink() {
        return _EndLink;
    }
    public void setEndLink(java.lang.String _EndLink) {
        this._EndLink = _EndLink;
    }
    protected java.lang.String _EndLink;
    public java.lang.String getDescription() {
        return _Description;
    }
    public void setDescription(java.lang.String _Description) {
        this._Description = _Description;
    }
    protected java.lang.String _Description;
    public int getWidth() {
        return _Width;
    }
    public void setWidth(int _Width) {
        this._Width = _Width;
        has_Width = true;
    }
    protected boolean has_Width;
    protected int _Width;
    public java.util.List getMovieFiles() {
        return _MovieFiles;
    }
    protected java.util.ArrayList _MovieFiles = new java.util.ArrayList();
    public int getHeight() {
        return _Height;
    }
    public void setHeight(int _Height) {
        this._Height = _Height;
        has_Height = true;
    }
    protected boolean has_Height;
    protected int _Height;
    public int getY() {
        return _Y;
    }
    public void setY(int _Y) {
        this._Y = _Y;
        has_Y = true;
    }
    protected boolean has_Y;
    protected int _Y;
    public int getStartDelay() {
        return _StartDelay;
    }
    public void setStartDelay(int _StartDelay) {
        this._StartDelay = _StartDelay;
        has_StartDelay = true;
    }
    protected boolean has_StartDelay;
    protected int _StartDelay;
    public java.lang.String getName() {
        return _Name;
    }
    public void setName(java.lang.String _Name) {
        this._Name = _Name;
    }
    protected java.lang.String _Name;
    public java.lang.String getLayout() {
        return _Layout;
    }
    public void setLayout(java.lang.String _Layout) {
        this._Layout = _Layout;
    }
    protected java.lang.String _Layout;
    public cinema.jxbn.MyColor getBackdropColor() {
        return _BackdropColor;
    }
    public void setBackdropColor(cinema.jxbn.MyColor _BackdropColor) {
        this._BackdropColor = _BackdropColor;
    }
    protected cinema.jxbn.MyColor _BackdropColor;
    public int getX() {
        return _X;
    }
    public void setX(int _X) {
        this._X = _X;
        has_X = true;
    }
    protected boolean has_X;
    protected int _X;

    public com.sun.xml.bind.unmarshaller.ContentHandlerEx getUnmarshaller(com.sun.xml.bind.unmarshaller.UnmarshallingContext context) {
        return new cinema.jxbn.impl.CreateStudioMoviePlayerImpl.Unmarshaller(this, context);
    }

    public Class getPrimaryInterfaceClass() {
        return PRIMARY_INTERFACE_CLASS;
    }

    private final static Class PRIMARY_INTERFACE_CLASS;

    public void serializeElements(com.sun.xml.bind.serializer.XMLSerializer serializer)
        throws org.xml.sax.SAXException
    {
        int idx_1 = 0;
        int len_1 = this._MovieFiles.size();
        while (idx_1!= len_1) {
            serializer.startElement("", "movieFiles");
            int idx_2 = idx_1;
            serializer.childAsAttributes(((com.sun.xml.bind.serializer.XMLSerializable)this._MovieFiles.get(idx_2 ++)));
            serializer.endAttributes();
            serializer.childAsElements(((com.sun.xml.bind.serializer.XMLSerializable)this._MovieFiles.get(idx_1 ++)));
            serializer.endElement();
        }
        serializer.startElement("", "backdropColor");
        serializer.childAsAttributes(((com.sun.xml.bind.serializer.XMLSerializable)this._BackdropColor));
        serializer.endAttributes();
        serializer.childAsElements(((com.sun.xml.bind.serializer.XMLSerializable)this._BackdropColor));
        serializer.endElement();
        serializer.startElement("", "name");
        serializer.endAttributes();
        serializer.text(this._Name);
        serializer.endElement();
        serializer.startElement("", "description");
        serializer.endAttributes();
        serializer.text(this._Description);
        serializer.endElement();
        serializer.startElement("", "layout");
        serializer.endAttributes();
        serializer.text(this._Layout);
        serializer.endElement();
        serializer.startElement("", "endLink");
        serializer.endAttributes();
        serializer.text(this._EndLink);
        serializer.endElement();
        serializer.startElement("", "startDelay");
        serializer.endAttributes();
        serializer.text(com.sun.msv.datatype.xsd.IntType.save(new Integer(this._StartDelay)));
        serializer.endElement();
        serializer.startElement("", "");
        serializer.endAttributes();
        serializer.text(com.sun.msv.datatype.xsd.IntType.save(new Integer(this._X)));
        serializer.endElement();
        serializer.startElement("", "");
        serializer.endAttributes();
        serializer.text(com.sun.msv.datatype.xsd.IntType.save(new Integer(this._Y)));
        serializer.endElement();
        serializer.startElement("", "height");
        serializer.endAttributes();
        serializer.text(com.sun.msv.datatype.xsd.IntType.save(new Integer(this._Height)));
        serializer.endElement();
        serializer.startElement("", "width");
        serializer.endAttributes();
        serializer.text(com.sun.msv.datatype.xsd.IntType.save(new Integer(this._Width)));
        serializer.endElement();
    }

    public void serializeAttributes(com.sun.xml.bind.serializer.XMLSerializer serializer)
        throws org.xml.sax.SAXException
    {
        int idx_1 = 0;
        int len_1 = this._MovieFiles.size();
    }

    public void serializeAttributeBodies(com.sun.xml.bind.serializer.XMLSerializer serializer)
        throws org.xml.sax.SAXException
    {
        int idx_1 = 0;
        int len_1 = this._MovieFiles.size();
    }

    public Class getPrimaryInterface() {
        if (class$cinema$jxbn$CreateStudioMoviePlayer == null) {
            return class$cinema$jxbn$CreateStudioMoviePlayer = class$("cinema.jxbn.CreateStudioMoviePlayer");
        } else {
            return class$cinema$jxbn$CreateStudioMoviePlayer;
        }
    }

    private final static com.sun.msv.grammar.Grammar schemaFragment = null;

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    static java.lang.Class class$(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    static java.lang.Class class$cinema$jxbn$CreateStudioMoviePlayer;
    static java.lang.Class class$cinema$jxbn$impl$MyColorImpl;
    static java.lang.Class class$cinema$jxbn$impl$MovieFileImpl;
    static {
        PRIMARY_INTERFACE_CLASS = (class$cinema$jxbn$CreateStudioMoviePlayer == null)?(class$cinema$jxbn$CreateStudioMoviePlayer = class$("cinema.jxbn.CreateStudioMoviePlayer")):class$cinema$jxbn$CreateStudioMoviePlayer;
    }


    public static class Unmarshaller
        extends com.sun.xml.bind.unmarshaller.ContentHandlerEx
    {


        public Unmarshaller(cinema.jxbn.impl.CreateStudioMoviePlayerImpl impl, com.sun.xml.bind.unmarshaller.UnmarshallingContext context) {
            super(context, "----------------------------------");
            this.impl = impl;
        }

        protected com.sun.xml.bind.unmarshaller.UnmarshallableObject owner() {
            return impl;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, org.xml.sax.Attributes __atts)
            throws com.sun.xml.bind.unmarshaller.UnreportedException
        {
            switch (this.state) {
            case  33 :
                revertToParentFromEnterElement(___uri, ___local, __atts);
                return ;
            case  24 :
                if (("".equals(___uri))&&("".equals(___local))) {
                    super.context.pushAttributes(__atts);
                    this.state = 25;
                    return ;
                }
                break;
            case  0 :
                if (("".equals(___uri))&&("movieFiles".equals(___local))) {
                    super.context.pushAttributes(__atts);
                    startMovieFiles();
                    return ;
                }
                break;
            case  21 :
                if (("".equals(___uri))&&("".equals(___local))) {
                    super.context.pushAttributes(__atts);
                    this.state = 22;
                    return ;
                }
                break;
            case  30 :
                if (("".equals(___uri))&&("width".equals(___local))) {
                    super.context.pushAttributes(__atts);
                    this.state = 31;
                    return ;
                }
                break;
            case  4 :
                if (("".equals(___uri))&&("AlphaPrecent".equals(___local))) {
                    this.impl._BackdropColor = ((cinema.jxbn.impl.MyColorImpl) spawnChildFromEnterElement(((class$cinema$jxbn$impl$MyColorImpl == null)?(class$cinema$jxbn$impl$MyColorImpl = class$("cinema.jxbn.impl.MyColorImpl")):class$cinema$jxbn$impl$MyColorImpl), 5, ___uri, ___local, __atts));
                    return ;
                }
                break;
            case  27 :
                if (("".equals(___uri))&&("height".equals(___local))) {
                    super.context.pushAttributes(__atts);
                    this.state = 28;
                    return ;
                }
                break;
            case  6 :
                if (("".equals(___uri))&&("name".equals(___local))) {
                    super.context.pushAttributes(__atts);
                    this.state = 7;
                    return ;
                }
                break;
            case  3 :
                if (("".equals(___uri))&&("movieFiles".equals(___local))) {
                    super.context.pushAttributes(__atts);
                    startMovieFiles();
                    return ;
                }
                if (("".equals(___uri))&&("backdropColor".equals(___local))) {
                    super.context.pushAttributes(__atts);
                    this.state = 4;
                    return ;
                }
                break;
            case  18 :
                if (("".equals(___uri))&&("startDelay".equals(___local))) {
                    super.context.pushAttributes(__atts);
                    this.state = 19;
                    return ;
                }
                break;
            case  9 :
                if (("".equals(___uri))&&("description".equals(___local))) {
                    super.context.pushAttributes(__atts);
                    this.state = 10;
                    return ;
                }
                break;
            case  15 :
                if (("".equals(___uri))&&("endLink".equals(___local))) {
                    super.context.pushAttributes(__atts);
                    this.state = 16;
                    return ;
                }
                break;
            case  12 :
                if (("".equals(___uri))&&("layout".equals(___local))) {
                    super.context.pushAttributes(__atts);
                    this.state = 13;
                    return ;
                }
                break;
            case  2 :
            case  5 :
            case  7 :
            case  8 :
            case  10 :
            case  11 :
            case  14 :
            case  16 :
            case  17 :
            case  19 :
            case  20 :
            case  22 :
            case  23 :
            case  25 :
            case  26 :
            case  29 :
            case  32 :
                break;
            }
            super.enterElement(___uri, ___local, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local)
            throws com.sun.xml.bind.unmarshaller.UnreportedException
        {
            switch (this.state) {
            case  1 :
                if (("".equals(___uri))&&("movieFiles".equals(___local))) {
                    this.impl._MovieFiles.add(((cinema.jxbn.impl.MovieFileImpl) spawnChildFromLeaveElement(((class$cinema$jxbn$impl$MovieFileImpl == null)?(class$cinema$jxbn$impl$MovieFileImpl = class$("cinema.jxbn.impl.MovieFileImpl")):class$cinema$jxbn$impl$MovieFileImpl), 2, ___uri, ___local)));
                    return ;
                }
                break;
            case  17 :
                if (("".equals(___uri))&&("endLink".equals(___local))) {
                    super.context.popAttributes();
                    this.state = 18;
                    return ;
                }
                break;
            case  32 :
                if (("".equals(___uri))&&("width".equals(___local))) {
                    super.context.popAttributes();
                    this.state = 33;
                    return ;
                }
                break;
            case  33 :
                revertToParentFromLeaveElement(___uri, ___local);
                return ;
            case  5 :
                if (("".equals(___uri))&&("backdropColor".equals(___local))) {
                    super.context.popAttributes();
                    this.state = 6;
                    return ;
                }
                break;
            case  20 :
                if (("".equals(___uri))&&("startDelay".equals(___local))) {
                    super.context.popAttributes();
                    this.state = 21;
                    return ;
                }
                break;
            case  26 :
                if (("".equals(___uri))&&("".equals(___local))) {
                    super.context.popAttributes();
                    this.state = 27;
                    return ;
                }
                break;
            case  2 :
                if (("".equals(___uri))&&("movieFiles".equals(___local))) {
                    super.context.popAttributes();
                    this.state = 3;
                    return ;
                }
                break;
            case  23 :
                if (("".equals(___uri))&&("".equals(___local))) {
                    super.context.popAttributes();
                    this.state = 24;
                    return ;
                }
                break;
            case  8 :
                if (("".equals(___uri))&&("name".equals(___local))) {
                    super.context.popAttributes();
                    this.state = 9;
                    return ;
                }
                break;
            case  11 :
                if (("".equals(___uri))&&("description".equals(___local))) {
                    super.context.popAttributes();
                    this.state = 12;
                    return ;
                }
                break;
            case  14 :
                if (("".equals(___uri))&&("layout".equals(___local))) {
                    super.context.popAttributes();
                    this.state = 15;
                    return ;
                }
                break;
            case  29 :
                if (("".equals(___uri))&&("height".equals(___local))) {
                    super.context.popAttributes();
                    this.state = 30;
                    return ;
                }
                break;
            case  0 :
            case  3 :
            case  4 :
            case  6 :
            case  7 :
            case  9 :
            case  10 :
            case  12 :
            case  13 :
            case  15 :
            case  16 :
            case  18 :
            case  19 :
            case  21 :
            case  22 :
            case  24 :
            case  25 :
            case  27 :
            case  28 :
            case  30 :
            case  31 :
                break;
            }
            super.leaveElement(___uri, ___local);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local)
            throws com.sun.xml.bind.unmarshaller.UnreportedException
        {
            switch (this.state) {
            case  33 :
                revertToParentFromEnterAttribute(___uri, ___local);
                return ;
            case  1 :
                if (("".equals(___uri))&&("description".equals(___local))) {
                    this.impl._MovieFiles.add(((cinema.jxbn.impl.MovieFileImpl) spawnChildFromEnterAttribute(((class$cinema$jxbn$impl$MovieFileImpl == null)?(class$cinema$jxbn$impl$MovieFileImpl = class$("cinema.jxbn.impl.MovieFileImpl")):class$cinema$jxbn$impl$MovieFileImpl), 2, ___uri, ___local)));
                    return ;
                }
                if (("".equals(___uri))&&("filename".equals(___local))) {
                    this.impl._MovieFiles.add(((cinema.jxbn.impl.MovieFileImpl) spawnChildFromEnterAttribute(((class$cinema$jxbn$impl$MovieFileImpl == null)?(class$cinema$jxbn$impl$MovieFileImpl = class$("cinema.jxbn.impl.MovieFileImpl")):class$cinema$jxbn$impl$MovieFileImpl), 2, ___uri, ___local)));
                    return ;
                }
                if (("".equals(___uri))&&("keywords".equals(___local))) {
                    this.impl._MovieFiles.add(((cinema.jxbn.impl.MovieFileImpl) spawnChildFromEnterAttribute(((class$cinema$jxbn$impl$MovieFileImpl == null)?(class$cinema$jxbn$impl$MovieFileImpl = class$("cinema.jxbn.impl.MovieFileImpl")):class$cinema$jxbn$impl$MovieFileImpl), 2, ___uri, ___local)));
                    return ;
                }
                if (("".equals(___uri))&&("endLink".equals(___local))) {
                    this.impl._MovieFiles.add(((cinema.jxbn.impl.MovieFileImpl) spawnChildFromEnterAttribute(((class$cinema$jxbn$impl$MovieFileImpl == null)?(class$cinema$jxbn$impl$MovieFileImpl = class$("cinema.jxbn.impl.MovieFileImpl")):class$cinema$jxbn$impl$MovieFileImpl), 2, ___uri, ___local)));
                    return ;
                }
                if (("".equals(___uri))&&("author".equals(___local))) {
                    this.impl._MovieFiles.add(((cinema.jxbn.impl.MovieFileImpl) spawnChildFromEnterAttribute(((class$cinema$jxbn$impl$MovieFileImpl == null)?(class$cinema$jxbn$impl$MovieFileImpl = class$("cinema.jxbn.impl.MovieFileImpl")):class$cinema$jxbn$impl$MovieFileImpl), 2, ___uri, ___local)));
                    return ;
                }
                if (("".equals(___uri))&&("type".equals(___local))) {
                    this.impl._MovieFiles.add(((cinema.jxbn.impl.MovieFileImpl) spawnChildFromEnterAttribute(((class$cinema$jxbn$impl$MovieFileImpl == null)?(class$cinema$jxbn$impl$MovieFileImpl = class$("cinema.jxbn.impl.MovieFileImpl")):class$cinema$jxbn$impl$MovieFileImpl), 2, ___uri, ___local)));
                    return ;
                }
                break;
            case  0 :
            case  2 :
            case  3 :
            case  4 :
            case  5 :
            case  6 :
            case  7 :
            case  8 :
            case  9 :
            case  10 :
            case  11 :
            case  12 :
            case  13 :
            case  14 :
            case  15 :
            case  16 :
            case  17 :
            case  18 :
            case  19 :
            case  20 :
            case  21 :
            case  22 :
            case  23 :
            case  24 :
            case  25 :
            case  26 :
            case  27 :
            case  28 :
            case  29 :
            case  30 :
            case  31 :
            case  32 :
                break;
            }
            super.enterAttribute(___uri, ___local);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local)
            throws com.sun.xml.bind.unmarshaller.UnreportedException
        {
            switch (this.state) {
            case  33 :
                revertToParentFromLeaveAttribute(___uri, ___local);
                return ;
            case  0 :
            case  1 :
            case  2 :
            case  3 :
            case  4 :
            case  5 :
            case  6 :
            case  7 :
            case  8 :
            case  9 :
            case  10 :
            case  11 :
            case  12 :
            case  13 :
            case  14 :
            case  15 :
            case  16 :
            case  17 :
            case  18 :
            case  19 :
            case  20 :
            case  21 :
            case  22 :
            case  23 :
            case  24 :
            case  25 :
            case  26 :
            case  27 :
            case  28 :
            case  29 :
            case  30 :
            case  31 :
            case  32 :
                break;
            }
            super.leaveAttribute(___uri, ___local);
        }

        public void text(java.lang.String value)
            throws com.sun.xml.bind.unmarshaller.UnreportedException
        {
            try {
                switch (this.state) {
                case  7 :
                    this.impl._Name = value;
                    this.state = 8;
                    return ;
                case  10 :
                    this.impl._Description = value;
                    this.state = 11;
                    return ;
                case  13 :
                    this.impl._Layout = value;
                    this.state = 14;
                    return ;
                case  16 :
                    this.impl._EndLink = value;
                    this.state = 17;
                    return ;
                case  19 :
                    this.impl._StartDelay = ((int) com.sun.msv.datatype.xsd.IntType.load(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
                    this.impl.has_StartDelay = true;
                    this.state = 20;
                    return ;
                case  22 :
                    this.impl._X = ((int) com.sun.msv.datatype.xsd.IntType.load(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
                    this.impl.has_X = true;
                    this.state = 23;
                    return ;
                case  25 :
                    this.impl._Y = ((int) com.sun.msv.datatype.xsd.IntType.load(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
                    this.impl.has_Y = true;
                    this.state = 26;
                    return ;
                case  28 :
                    this.impl._Height = ((int) com.sun.msv.datatype.xsd.IntType.load(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
                    this.impl.has_Height = true;
                    this.state = 29;
                    return ;
                case  31 :
                    this.impl._Width = ((int) com.sun.msv.datatype.xsd.IntType.load(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
                    this.impl.has_Width = true;
                    this.state = 32;
                    return ;
                case  33 :
                    revertToParentFromText(value);
                    return ;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        public void leaveChild(int nextState)
            throws com.sun.xml.bind.unmarshaller.UnreportedException
        {
            switch (nextState) {
            case  5 :
                this.state = 5;
                return ;
            case  2 :
                this.state = 2;
                return ;
            default:
                super.leaveChild(nextState);
                break;
            }
        }

        private final cinema.jxbn.impl.CreateStudioMoviePlayerImpl impl;

        // Enters the movieFiles element and consumes its first present attribute.
        private void startMovieFiles()
            throws com.sun.xml.bind.unmarshaller.UnreportedException
        {
            this.state = 1;
            int idx = this.context.getAttribute("", "keywords");
            if (idx >= 0) {
                this.context.consumeAttribute(idx);
                return ;
            }
            idx = this.context.getAttribute("", "description");
            if (idx >= 0) {
                this.context.consumeAttribute(idx);
                return ;
            }
            idx = this.context.getAttribute("", "endLink");
            if (idx >= 0) {
                this.context.consumeAttribute(idx);
                return ;
            }
            idx = this.context.getAttribute("", "type");
            if (idx >= 0) {
                this.context.consumeAttribute(idx);
                return ;
            }
            idx = this.context.getAttribute("", "filename");
            if (idx >= 0) {
                this.context.consumeAttribute(idx);
                return ;
            }
            idx = this.context.getAttribute("", "author");
            if (idx >= 0) {
                this.context.consumeAttribute(idx);
                return ;
            }
        }

    }

}
