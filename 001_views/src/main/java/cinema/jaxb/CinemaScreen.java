/*
 * Holds one CinemaScreen XML element: five required integer attributes (x, y, width, height,
 * playdelay), an optional boolean controls attribute, required file and layout strings, and
 * optional text content. Setters record values and presence, and validateThis checks the required
 * attributes so that marshal can write them. The instance unmarshal reads the attributes in any
 * order, rejecting duplicates, unknown names and values that fail to parse, then takes the text
 * and the closing tag. The static unmarshal overloads open a scanner over a stream and pass it,
 * with this class, to a dispatcher obtained from CinemaPanel. equals, hashCode and toString
 * consider only values that are present.
 */
package cinema.jaxb;

import java.io.IOException;
import java.io.InputStream;

import galraria.ml.bind.ConversionException;
import galraria.ml.bind.Dispatcher;
import galraria.ml.bind.DuplicateAttributeException;
import galraria.ml.bind.InvalidAttributeException;
import galraria.ml.bind.LocalValidationException;
import galraria.ml.bind.MarshallableRootElement;
import galraria.ml.bind.Marshaller;
import galraria.ml.bind.MissingAttributeException;
import galraria.ml.bind.NoValueException;
import galraria.ml.bind.RootElement;
import galraria.ml.bind.StructureValidationException;
import galraria.ml.bind.UnmarshalException;
import galraria.ml.bind.Unmarshaller;
import galraria.ml.bind.Validator;
import galraria.ml.marshal.XMLScanner;
import galraria.ml.marshal.XMLWriter;

public class CinemaScreen extends MarshallableRootElement implements RootElement {
    /**
     * Each primitive attribute pairs a value field with a has_ flag because an int or boolean
     * cannot be null; the flag, not the value, says whether it is set, so x set to 0 and x unset
     * are told apart.
     */
    private int _X;
    private boolean has_X;
    private int _Y;
    private boolean has_Y;
    private int _Width;
    private boolean has_Width;
    private int _Height;
    private boolean has_Height;
    private int _Playdelay;
    private boolean has_Playdelay;
    private boolean _Controls;
    private boolean has_Controls;
    /**
     * The String attributes use null to mean absent instead of a separate flag.
     */
    private String _File;
    private String _Layout;
    private String _Content;

    public int getX() {
        // An unset x throws NoValueException instead of returning the default 0, so callers should
        // check hasX first.
        if (has_X)
            return _X;
        else
            throw new NoValueException("x");
    }

    public void setX(int x) {
        _X = x;
        has_X = true;
        invalidate();
    }

    public boolean hasX() {
        return has_X;
    }

    /**
     * Only the flag is cleared and _X keeps its old value; getX, equals, hashCode, toString and
     * marshal all test has_X first, so the stale value is never read.
     */
    public void deleteX() {
        has_X = false;
        invalidate();
    }

    public int getY() {
        if (has_Y)
            return _Y;
        else
            throw new NoValueException("y");
    }

    public void setY(int y) {
        _Y = y;
        has_Y = true;
        invalidate();
    }

    public boolean hasY() {
        return has_Y;
    }

    public void deleteY() {
        has_Y = false;
        invalidate();
    }

    public int getWidth() {
        if (has_Width)
            return _Width;
        else
            throw new NoValueException("width");
    }

    public void setWidth(int width) {
        _Width = width;
        has_Width = true;
        invalidate();
    }

    public boolean hasWidth() {
        return has_Width;
    }

    public void deleteWidth() {
        has_Width = false;
        invalidate();
    }

    public int getHeight() {
        if (has_Height)
            return _Height;
        else
            throw new NoValueException("height");
    }

    public void setHeight(int height) {
        _Height = height;
        has_Height = true;
        invalidate();
    }

    public boolean hasHeight() {
        return has_Height;
    }

    public void deleteHeight() {
        has_Height = false;
        invalidate();
    }

    public int getPlaydelay() {
        if (has_Playdelay)
            return _Playdelay;
        else
            throw new NoValueException("playdelay");
    }

    public void setPlaydelay(int playdelay) {
        _Playdelay = playdelay;
        has_Playdelay = true;
        invalidate();
    }

    public boolean hasPlaydelay() {
        return has_Playdelay;
    }

    public void deletePlaydelay() {
        has_Playdelay = false;
        invalidate();
    }

    public boolean getControls() {
        if (has_Controls)
            return _Controls;
        else
            throw new NoValueException("controls");
    }

    public void setControls(boolean controls) {
        _Controls = controls;
        has_Controls = true;
        invalidate();
    }

    public boolean hasControls() {
        return has_Controls;
    }

    public void deleteControls() {
        has_Controls = false;
        invalidate();
    }

    public String getFile() {
        return _File;
    }

    public void setFile(String file) {
        _File = file;
        // Only a null argument calls invalidate here; a non-null file does not, unlike the
        // primitive setters, which always call it.
        if (file == null)
            invalidate();
    }

    public String getLayout() {
        return _Layout;
    }

    public void setLayout(String layout) {
        _Layout = layout;
        if (layout == null)
            invalidate();
    }

    public String getContent() {
        return _Content;
    }

    /**
     * Content is optional; when it is null, marshal writes no text.
     */
    public void setContent(String content) {
        _Content = content;
        if (content == null)
            invalidate();
    }

    /**
     * Checks the required attributes in a fixed order and throws for the first one missing;
     * controls and content are optional and are not checked.
     */
    public void validateThis() throws LocalValidationException {
        if (!has_X)
            throw new MissingAttributeException("x");
        if (!has_Y)
            throw new MissingAttributeException("y");
        if (!has_Width)
            throw new MissingAttributeException("width");
        if (!has_Height)
            throw new MissingAttributeException("height");
        if (!has_Playdelay)
            throw new MissingAttributeException("playdelay");
        if (_File == null)
            throw new MissingAttributeException("file");
        if (_Layout == null)
            throw new MissingAttributeException("layout");
    }

    /**
     * No checks are made here, since the element has no child elements.
     */
    public void validate(Validator v) throws StructureValidationException {
    }

    /**
     * Writes the start tag, then the attributes in a fixed order, then any text, then the end tag.
     * getX and the other getters throw NoValueException when a value is unset, and a null file or
     * layout fails on toString, so the object should pass validateThis before it is marshalled.
     */
    public void marshal(Marshaller m) throws IOException {
        XMLWriter w = m.writer();
        w.start("CinemaScreen");
        w.attribute("x", Integer.toString(getX()));
        w.attribute("y", Integer.toString(getY()));
        w.attribute("width", Integer.toString(getWidth()));
        w.attribute("height", Integer.toString(getHeight()));
        w.attribute("playdelay", Integer.toString(getPlaydelay()));
        // controls is optional and is written only when its flag is set.
        if (has_Controls)
            w.attribute("controls", printBoolean(getControls()));
        w.attribute("file", _File.toString());
        w.attribute("layout", _Layout.toString());
        if (_Content != null)
            w.chars(_Content.toString());
        w.end("CinemaScreen");
    }

    /**
     * Produces the lowercase literals that readBoolean accepts, so a written value reads back
     * unchanged.
     */
    private static String printBoolean(boolean b) {
        if (b)
            return "true";
        else
            return "false";
    }

    /**
     * Duplicate detection relies on has_ flags being false and strings being null at the start, so
     * unmarshalling into an object that already holds a value for an attribute throws
     * DuplicateAttributeException for that attribute.
     */
    public void unmarshal(Unmarshaller u) throws UnmarshalException {
        XMLScanner xs = u.scanner();
        u.validator();
        xs.takeStart("CinemaScreen");
        while (xs.atAttribute()) {
            String a = xs.takeAttributeName();
            if (a.equals("x")) {
                if (has_X)
                    throw new DuplicateAttributeException(a);
                try {
                    // A value such as x="12px" makes parseInt throw NumberFormatException, which
                    // is rethrown as ConversionException carrying the attribute name; the flag
                    // below is set only after a successful parse.
                    _X = Integer.parseInt(xs.takeAttributeValue());
                } catch (Exception e) {
                    throw new ConversionException(a, e);
                }
                has_X = true;
            } else if (a.equals("y")) {
                if (has_Y)
                    throw new DuplicateAttributeException(a);
                try {
                    _Y = Integer.parseInt(xs.takeAttributeValue());
                } catch (Exception e) {
                    throw new ConversionException(a, e);
                }
                has_Y = true;
            } else if (a.equals("width")) {
                if (has_Width)
                    throw new DuplicateAttributeException(a);
                try {
                    _Width = Integer.parseInt(xs.takeAttributeValue());
                } catch (Exception e) {
                    throw new ConversionException(a, e);
                }
                has_Width = true;
            } else if (a.equals("height")) {
                if (has_Height)
                    throw new DuplicateAttributeException(a);
                try {
                    _Height = Integer.parseInt(xs.takeAttributeValue());
                } catch (Exception e) {
                    throw new ConversionException(a, e);
                }
                has_Height = true;
            } else if (a.equals("playdelay")) {
                if (has_Playdelay)
                    throw new DuplicateAttributeException(a);
                try {
                    _Playdelay = Integer.parseInt(xs.takeAttributeValue());
                } catch (Exception e) {
                    throw new ConversionException(a, e);
                }
                has_Playdelay = true;
            } else if (a.equals("controls")) {
                if (has_Controls)
                    throw new DuplicateAttributeException(a);
                try {
                    // readBoolean accepts only the exact strings true and false, so "TRUE" or "1"
                    // throws, and the error is rewrapped with the attribute name.
                    _Controls = readBoolean(xs.takeAttributeValue());
                } catch (Exception e) {
                    throw new ConversionException(a, e);
                }
                has_Controls = true;
            } else if (a.equals("file")) {
                // A null field means the attribute has not been seen yet, so a second file
                // attribute throws; this also means unmarshalling into an object whose file is
                // already set fails.
                if (_File == null)
                    _File = xs.takeAttributeValue();
                else
                    throw new DuplicateAttributeException(a);
            } else if (a.equals("layout")) {
                if (_Layout == null)
                    _Layout = xs.takeAttributeValue();
                else
                    throw new DuplicateAttributeException(a);
            } else {
                // Any attribute name not listed above aborts the whole unmarshal.
                throw new InvalidAttributeException(a);
            }
        }
        String tmpContent;
        // Missing text yields an empty string, not null, so after unmarshal _Content is never
        // null. An object whose content was null therefore marshals and reads back with content
        // "", and equals treats those two as different.
        if (xs.atChars(0))
            tmpContent = xs.takeChars(0);
        else
            tmpContent = "";
        try {
            _Content = String.valueOf(tmpContent);
        } catch (Exception e) {
            throw new ConversionException("content", e);
        }
        // Consumes the closing tag, which must follow the attributes and optional text.
        xs.takeEnd("CinemaScreen");
    }

    /**
     * The match is exact and case-sensitive, mirroring printBoolean.
     */
    private static boolean readBoolean(String s) throws ConversionException {
        if (s.equals("true"))
            return true;
        else if (s.equals("false"))
            return false;
        else
            throw new ConversionException(s);
    }

    /**
     * Convenience entry point: opens a scanner on the stream and uses the default dispatcher.
     */
    public static CinemaScreen unmarshal(java.io.InputStream is)
            throws UnmarshalException {
        return unmarshal(XMLScanner.open(is));
    }

    public static CinemaScreen unmarshal(XMLScanner xs) throws
            UnmarshalException {
        return unmarshal(xs, newDispatcher());
    }

    public static CinemaScreen unmarshal(XMLScanner xs, Dispatcher disp)
            throws UnmarshalException {
        // The Class object is looked up by name on first use and cached in cinemaScreenClass; the
        // dispatcher's result is cast to CinemaScreen.
        return (CinemaScreen) disp.unmarshal(xs, (cinemaScreenClass == null ?
                (cinemaScreenClass = classForName("cinema.jaxb.CinemaScreen")) :
                cinemaScreenClass));
    }

    static Class cinemaScreenClass;

    /**
     * Two objects are equal only when each attribute is either absent in both or present in both
     * with the same value; the stored value of an absent primitive is ignored, which matches the
     * delete methods leaving stale values behind.
     */
    public boolean equals(Object that) {
        if (this == that)
            return true;
        if (!(that instanceof CinemaScreen))
            return false;
        CinemaScreen _this = (CinemaScreen) that;
        if (has_X) {
            if (!_this.has_X)
                return false;
            if (_X != _this._X)
                return false;
        } else {
            if (_this.has_X)
                return false;
        }
        if (has_Y) {
            if (!_this.has_Y)
                return false;
            if (_Y != _this._Y)
                return false;
        } else {
            if (_this.has_Y)
                return false;
        }
        if (has_Width) {
            if (!_this.has_Width)
                return false;
            if (_Width != _this._Width)
                return false;
        } else {
            if (_this.has_Width)
                return false;
        }
        if (has_Height) {
            if (!_this.has_Height)
                return false;
            if (_Height != _this._Height)
                return false;
        } else {
            if (_this.has_Height)
                return false;
        }
        if (has_Playdelay) {
            if (!_this.has_Playdelay)
                return false;
            if (_Playdelay != _this._Playdelay)
                return false;
        } else {
            if (_this.has_Playdelay)
                return false;
        }
        if (has_Controls) {
            if (!_this.has_Controls)
                return false;
            if (_Controls != _this._Controls)
                return false;
        } else {
            if (_this.has_Controls)
                return false;
        }
        if (_File != null) {
            if (_this._File == null)
                return false;
            if (!_File.equals(_this._File))
                return false;
        } else {
            if (_this._File != null)
                return false;
        }
        if (_Layout != null) {
            if (_this._Layout == null)
                return false;
            if (!_Layout.equals(_this._Layout))
                return false;
        } else {
            if (_this._Layout != null)
                return false;
        }
        if (_Content != null) {
            if (_this._Content == null)
                return false;
            if (!_Content.equals(_this._Content))
                return false;
        } else {
            if (_this._Content != null)
                return false;
        }
        return true;
    }

    public int hashCode() {
        int result = 0;
        // Absent primitives contribute 0 and their stale values are skipped, so objects that
        // equals calls equal get the same hash. For example, with only x=1 set, the result goes 1,
        // 31, 961, 29791, 923521 and 28629151 through the six primitive steps; the later
        // multiplications by 127 overflow and wrap silently, which is harmless for a hash.
        result = 31 * result + (has_X ? _X : 0);
        result = 31 * result + (has_Y ? _Y : 0);
        result = 31 * result + (has_Width ? _Width : 0);
        result = 31 * result + (has_Height ? _Height : 0);
        result = 31 * result + (has_Playdelay ? _Playdelay : 0);
        // 137 and 139 give true and false different contributions from each other and from an
        // absent controls, which contributes 0.
        result = 31 * result + (has_Controls ? (_Controls ? 137 : 139) : 0);
        result = 127 * result + (_File != null ? _File.hashCode() : 0);
        result = 127 * result + (_Layout != null ? _Layout.hashCode() : 0);
        result = 127 * result + (_Content != null ? _Content.hashCode() : 0);
        return result;
    }

    public String toString() {
        // Builds a debug string such as <<CinemaScreen x=1 y=2 file=a.mp4>> that lists only
        // present values; it is not XML and nothing in it is escaped.
        StringBuffer sb = new StringBuffer("<<CinemaScreen");
        if (has_X) {
            sb.append(" x=");
            sb.append(Integer.toString(_X));
        }
        if (has_Y) {
            sb.append(" y=");
            sb.append(Integer.toString(_Y));
        }
        if (has_Width) {
            sb.append(" width=");
            sb.append(Integer.toString(_Width));
        }
        if (has_Height) {
            sb.append(" height=");
            sb.append(Integer.toString(_Height));
        }
        if (has_Playdelay) {
            sb.append(" playdelay=");
            sb.append(Integer.toString(_Playdelay));
        }
        if (has_Controls) {
            sb.append(" controls=");
            sb.append(printBoolean(_Controls));
        }
        if (_File != null) {
            sb.append(" file=");
            sb.append(_File.toString());
        }
        if (_Layout != null) {
            sb.append(" layout=");
            sb.append(_Layout.toString());
        }
        if (_Content != null) {
            sb.append(" content=");
            sb.append(_Content.toString());
        }
        sb.append(">>");
        return sb.toString();
    }

    /**
     * The dispatcher comes from CinemaPanel.newDispatcher, and the stream and scanner overloads of
     * unmarshal use it when no dispatcher is given.
     */
    public static Dispatcher newDispatcher() {
        return CinemaPanel.newDispatcher();
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the lazy
     * lookup can sit inside an expression without a throws clause.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
