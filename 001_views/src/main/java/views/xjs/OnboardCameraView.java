/*
 * Represents an "OnboardCameraView" XML element with optional integer x, y, width and height
 * attributes, an optional boolean resizeable attribute, a string View attribute and the element's
 * text content. Each primitive field is paired with a has_ flag, because a primitive cannot hold
 * "absent"; View and content use null for that. Setters and deleters change the value or flag and
 * then call the inherited invalidate(). The static unmarshal overloads go from an InputStream to
 * an XMLScanner to a Dispatcher, which calls back into the instance unmarshal. validateThis,
 * equals, hashCode and toString all read the presence markers, not the raw fields.
 */
package views.xjs;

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

public class OnboardCameraView
        extends MarshallableRootElement implements RootElement
{
    private boolean _Resizeable;
    /**
     * True only after setResizeable or a parsed resizeable attribute; when false, _Resizeable is
     * ignored everywhere.
     */
    private boolean has_Resizeable;
    private int _X;
    private boolean has_X;
    private int _Y;
    private boolean has_Y;
    private int _Width;
    private boolean has_Width;
    private int _Height;
    private boolean has_Height;
    private String _View;
    private String _Content;
    
    /**
     * Throws instead of returning a default such as false, so callers should test hasResizeable()
     * first; the other integer getters follow the same rule.
     */
    public boolean getResizeable() {
        if (has_Resizeable)
            return _Resizeable;
        else
            throw new NoValueException("resizeable");
    }
    
    public void setResizeable(boolean value) {
        _Resizeable = value;
        has_Resizeable = true;
        invalidate();
    }
    
    public boolean hasResizeable() { return has_Resizeable; }
    
    /**
     * Only the flag is cleared: the old value stays in _Resizeable, but equals, hashCode and
     * toString skip it because they check the flag first.
     */
    public void deleteResizeable() {
        has_Resizeable = false;
        invalidate();
    }
    
    public int getX() {
        if (has_X)
            return _X;
        else
            throw new NoValueException("x");
    }
    
    public void setX(int value) {
        _X = value;
        has_X = true;
        invalidate();
    }
    
    public boolean hasX() { return has_X; }
    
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
    
    public void setY(int value) {
        _Y = value;
        has_Y = true;
        invalidate();
    }
    
    public boolean hasY() { return has_Y; }
    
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
    
    public void setWidth(int value) {
        _Width = value;
        has_Width = true;
        invalidate();
    }
    
    public boolean hasWidth() { return has_Width; }
    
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
    
    public void setHeight(int value) {
        _Height = value;
        has_Height = true;
        invalidate();
    }
    
    public boolean hasHeight() { return has_Height; }
    
    public void deleteHeight() {
        has_Height = false;
        invalidate();
    }
    
    public String getView() {
        return _View;
    }
    
    public void setView(String value) {
        _View = value;
        if (value == null) {
            invalidate();
        }
    }
    
    public String getContent() {
        return _Content;
    }
    
    public void setContent(String value) {
        _Content = value;
        if (value == null) {
            invalidate();
        }
    }
    
    /**
     * Checks x, y, width, height and View in that order and throws for the first one missing;
     * resizeable and content are optional.
     */
    public void validateThis()
            throws LocalValidationException
    {
        if (!has_X) {
            throw new MissingAttributeException("x");
        }
        if (!has_Y) {
            throw new MissingAttributeException("y");
        }
        if (!has_Width) {
            throw new MissingAttributeException("width");
        }
        if (!has_Height) {
            throw new MissingAttributeException("height");
        }
        if (_View == null) {
            throw new MissingAttributeException("View");
        }
    }
    
    public void validate(Validator v)
            throws StructureValidationException
    {
    }
    
    public void marshal(Marshaller m)
            throws IOException
    {
        
    }
    
    private static String printBoolean(boolean val) {
        if (val)
            return "true";
        else
            return "false";
    }
    
    /**
     * Expects the start tag, then attributes in any order, then optional character data, then the
     * end tag. Each duplicate check relies on the has_ flag or View being unset on entry, so
     * parsing into an object that already holds a value reports that attribute as a duplicate.
     */
    public void unmarshal(Unmarshaller u)
            throws UnmarshalException
    {
        XMLScanner s = u.scanner();
        u.validator();
        String aname;
        
        s.takeStart("OnboardCameraView");
        while (s.atAttribute()) {
            aname = s.takeAttributeName();
            if (aname.equals("resizeable")) {
                if (has_Resizeable)
                    throw new DuplicateAttributeException(aname);
                try {
                    // readBoolean accepts only exactly "true" or "false"; for example "TRUE" or
                    // "1" fails and is rewrapped with the attribute name.
                    _Resizeable = readBoolean(s.takeAttributeValue());
                } catch (Exception e) {
                    throw new ConversionException(aname, e);
                }
                has_Resizeable = true;
            }
            else if (aname.equals("x")) {
                if (has_X)
                    throw new DuplicateAttributeException(aname);
                try {
                    // Integer.parseInt rejects " 12", "12.0" and anything above 2147483647, and
                    // the NumberFormatException is wrapped in a ConversionException naming "x".
                    _X = Integer.parseInt(s.takeAttributeValue());
                } catch (Exception e) {
                    throw new ConversionException(aname, e);
                }
                has_X = true;
            }
            else if (aname.equals("y")) {
                if (has_Y)
                    throw new DuplicateAttributeException(aname);
                try {
                    _Y = Integer.parseInt(s.takeAttributeValue());
                } catch (Exception e) {
                    throw new ConversionException(aname, e);
                }
                has_Y = true;
            }
            else if (aname.equals("width")) {
                if (has_Width)
                    throw new DuplicateAttributeException(aname);
                try {
                    _Width = Integer.parseInt(s.takeAttributeValue());
                } catch (Exception e) {
                    throw new ConversionException(aname, e);
                }
                has_Width = true;
            }
            else if (aname.equals("height")) {
                if (has_Height)
                    throw new DuplicateAttributeException(aname);
                try {
                    _Height = Integer.parseInt(s.takeAttributeValue());
                } catch (Exception e) {
                    throw new ConversionException(aname, e);
                }
                has_Height = true;
            }
            else if (aname.equals("View")) {
                // View has no has_ flag, so its null value serves as the duplicate marker.
                if (_View != null)
                    throw new DuplicateAttributeException(aname);
                _View = s.takeAttributeValue();
            }
            else {
                // Any attribute name other than the six handled above fails the whole parse.
                throw new InvalidAttributeException(aname);
            }
        }
        
        String valstr0;
        // When there is no character data, content becomes the empty string, not null, so a parsed
        // object always shows a content entry in equals and toString.
        if (s.atChars(0))
            valstr0 = s.takeChars(0);
        else
            valstr0 = "";
        try {
            _Content = String.valueOf(valstr0);
        } catch (Exception e) {
            throw new ConversionException("content", e);
        }
        
        // The element must close directly after its text content.
        s.takeEnd("OnboardCameraView");
    }
    
    /**
     * Matching is exact and case-sensitive; text that is neither literal fails with a
     * ConversionException carrying that text.
     */
    private static boolean readBoolean(String text)
            throws ConversionException
    {
        if (text.equals("true"))
            return true;
        if (text.equals("false"))
            return false;
        throw new ConversionException(text);
    }
    
    public static OnboardCameraView unmarshal(InputStream in)
            throws UnmarshalException
    {
        return unmarshal(XMLScanner.open(in));
    }
    
    public static OnboardCameraView unmarshal(XMLScanner s)
            throws UnmarshalException
    {
        return unmarshal(s, newDispatcher());
    }
    
    /**
     * The Class object is looked up by name once and cached in the static field that newDispatcher
     * also uses.
     */
    public static OnboardCameraView unmarshal(XMLScanner s, Dispatcher d)
            throws UnmarshalException
    {
        return
                (OnboardCameraView)d.unmarshal(
                s,
                onboardCameraViewClass == null? onboardCameraViewClass = classForName("views.xjs.OnboardCameraView"):onboardCameraViewClass
                );
    }
    
    /**
     * Each field counts only when it is present on both sides, so two objects that differ only in
     * a deleted field's leftover value are equal. Presence must also match: an absent x never
     * equals x=0.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof OnboardCameraView))
            return false;
        OnboardCameraView other = (OnboardCameraView)obj;
        if (has_Resizeable) {
            if (!other.has_Resizeable)
                return false;
            if (_Resizeable != other._Resizeable)
                return false;
        } else if (other.has_Resizeable)
            return false;
        if (has_X) {
            if (!other.has_X)
                return false;
            if (_X != other._X)
                return false;
        } else if (other.has_X)
            return false;
        if (has_Y) {
            if (!other.has_Y)
                return false;
            if (_Y != other._Y)
                return false;
        } else if (other.has_Y)
            return false;
        if (has_Width) {
            if (!other.has_Width)
                return false;
            if (_Width != other._Width)
                return false;
        } else if (other.has_Width)
            return false;
        if (has_Height) {
            if (!other.has_Height)
                return false;
            if (_Height != other._Height)
                return false;
        } else if (other.has_Height)
            return false;
        if (_View != null) {
            if (other._View == null)
                return false;
            if (!_View.equals(other._View))
                return false;
        } else if (other._View != null)
            return false;
        if (_Content != null) {
            if (other._Content == null)
                return false;
            if (!_Content.equals(other._Content))
                return false;
        } else if (other._Content != null)
            return false;
        return true;
    }
    
    /**
     * Uses the same presence rules as equals, so equal objects hash alike. Resizeable maps true to
     * 137 and false to 139, and absent to 0, so all three differ. Example with only x=5: 0, 5,
     * 155, 4805, 148955, then *127 gives 18917285, and the next *127 gives 2402495195, which wraps
     * to -1892472101 in int.
     */
    public int hashCode() {
        int res = 0;
        res = res * 31 + (has_Resizeable? (_Resizeable? 137:139):0);
        res = res * 31 + (has_X? _X:0);
        res = res * 31 + (has_Y? _Y:0);
        res = res * 31 + (has_Width? _Width:0);
        res = res * 31 + (has_Height? _Height:0);
        res = res * 127 + (_View != null? _View.hashCode():0);
        res = res * 127 + (_Content != null? _Content.hashCode():0);
        return res;
    }
    
    /**
     * Lists only present fields, unquoted and unescaped, for example "<<OnboardCameraView x=5
     * width=10>>".
     */
    public String toString() {
        StringBuffer buf = new StringBuffer("<<OnboardCameraView");
        if (has_Resizeable) {
            buf.append(" resizeable=");
            buf.append(printBoolean(_Resizeable));
        }
        if (has_X) {
            buf.append(" x=");
            buf.append(Integer.toString(_X));
        }
        if (has_Y) {
            buf.append(" y=");
            buf.append(Integer.toString(_Y));
        }
        if (has_Width) {
            buf.append(" width=");
            buf.append(Integer.toString(_Width));
        }
        if (has_Height) {
            buf.append(" height=");
            buf.append(Integer.toString(_Height));
        }
        if (_View != null) {
            buf.append(" View=");
            buf.append(_View.toString());
        }
        if (_Content != null) {
            buf.append(" content=");
            buf.append(_Content.toString());
        }
        buf.append(">>");
        return buf.toString();
    }
    
    /**
     * A new dispatcher is built on each call, with only the "OnboardCameraView" element name
     * mapped to this class.
     */
    public static Dispatcher newDispatcher() {
        Dispatcher d = new Dispatcher();
        d.register("OnboardCameraView", onboardCameraViewClass == null? onboardCameraViewClass = classForName("views.xjs.OnboardCameraView"):onboardCameraViewClass);
        d.freezeElementNameMap();
        return d;
    }
    
    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
     * static initializer-style lookups need no throws clause.
     */
    static Class classForName(String s) {
        try {
            return java.lang.Class.forName(s);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }
    
    /**
     * Lazily filled cache shared by the static unmarshal and newDispatcher.
     */
    static Class onboardCameraViewClass;
}
