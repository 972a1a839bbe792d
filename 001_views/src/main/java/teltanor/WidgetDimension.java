/*
 * Holds a width and height pair plus optional text and converts it to and from a WidgetDimension
 * XML element through the galraria binding classes. Each integer has a presence flag that its
 * setter or unmarshal sets and its delete method clears, and the getters, validateThis, marshal,
 * equals, hashCode and toString all go by those flags. Reading starts at the static unmarshal
 * overloads, which hand this class's Class object to a Dispatcher, while the instance unmarshal
 * parses one element from an Unmarshaller's scanner. Writing goes through marshal, which needs
 * both attributes present.
 */
package teltanor;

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

/**
 * <pre>
 * A class for holding widget dimnesions, usually loaded from a file. 
 * format ex. <WidgetDimension width="20" height="74">Max length of text will be 20 charecters.</WidgetDimension>
 * </pre>
 * 
 * @see teltanor.WidgetDimension
 * @see teltanor.WidgetPosition
 */
public class WidgetDimension
        extends MarshallableRootElement
        implements RootElement
{

    /**
     * Stored width, meaningful only while has_Width is true; deleteWidth clears the flag but
     * leaves the old number here.
     */
    private int _Width;
    private boolean has_Width;
    private int _Height;
    private boolean has_Height;
    /**
     * Text inside the element: null when never set, but after unmarshal it always holds a string,
     * empty when the element had no character data.
     */
    private String _Content;

    public WidgetDimension() { }

    /**
     * Throws NoValueException instead of returning a default, so callers that may meet an unset
     * width should check hasWidth first.
     */
    public int getWidth() {
        if (has_Width) {
            return(_Width);
        }
        throw(new NoValueException("width"));
    }

    public void setWidth(int Width) {
        _Width = Width;
        has_Width = true;
        invalidate();
    }

    public boolean hasWidth() { return(has_Width); }

    /**
     * Only the flag is cleared; from then on getWidth throws, marshal fails, and equals, hashCode
     * and toString treat the width as absent.
     */
    public void deleteWidth() {
        has_Width = false;
        invalidate();
    }

    public int getHeight() {
        if (has_Height) {
            return(_Height);
        }
        throw(new NoValueException("height"));
    }

    public void setHeight(int Height) {
        _Height = Height;
        has_Height = true;
        invalidate();
    }

    public boolean hasHeight() { return(has_Height); }

    public void deleteHeight() {
        has_Height = false;
        invalidate();
    }

    public String getContent() { return(_Content); }

    /**
     * invalidate runs only when the content is cleared to null; a non-null value is stored without
     * that call.
     */
    public void setContent(String Content) {
        _Content = Content;
        if (Content == null) {
            invalidate();
        }
    }

    /**
     * Both attributes are required and width is checked first, so an element missing both reports
     * width.
     */
    public void validateThis()
            throws LocalValidationException
    {
        if (!has_Width) {
            throw(new MissingAttributeException("width"));
        }
        if (!has_Height) {
            throw(new MissingAttributeException("height"));
        }
    }

    public void validate(Validator validator)
            throws StructureValidationException
    {
    }

    /**
     * getWidth and getHeight throw NoValueException when a value is absent, so marshalling needs
     * both set; content is written as character data after the two attributes and only when it is
     * non-null.
     */
    public void marshal(Marshaller m)
            throws IOException
    {
        XMLWriter w = m.writer();
        w.start("WidgetDimension");
        w.attribute("width", Integer.toString(getWidth()));
        w.attribute("height", Integer.toString(getHeight()));
        if (_Content != null) {
            w.chars(_Content.toString());
        }
        w.end("WidgetDimension");
    }
    
    /**
     * Reads attributes until the scanner reports none left, accepting width and height in either
     * order and raising InvalidAttributeException for any other name; a missing attribute is not
     * reported here but by validateThis.
     */
    public void unmarshal(Unmarshaller _u)
            throws UnmarshalException
    {
        XMLScanner _s = _u.scanner();
        _u.validator();
        _s.takeStart("WidgetDimension");
        for (;;) {
            if (!_s.atAttribute()) {
                break;
            }
            String _an = _s.takeAttributeName();
            if (_an.equals("width")) {
                // The check uses this instance's own flag, so a repeated attribute in the input,
                // or a width already set on the object before unmarshalling, raises
                // DuplicateAttributeException.
                if (has_Width) {
                    throw(new DuplicateAttributeException(_an));
                }
                try {
                    // Any parse failure, such as width="20px" or a number beyond int range, is
                    // wrapped in a ConversionException that names the attribute.
                    _Width = Integer.parseInt(_s.takeAttributeValue());
                } catch (Exception e) {
                    throw(new ConversionException(_an, e));
                }
                has_Width = true;
            } else if (_an.equals("height")) {
                if (has_Height) {
                    throw(new DuplicateAttributeException(_an));
                }
                try {
                    _Height = Integer.parseInt(_s.takeAttributeValue());
                } catch (Exception e) {
                    throw(new ConversionException(_an, e));
                }
                has_Height = true;
            } else {
                throw(new InvalidAttributeException(_an));
            }
        }
        String _c;
        // Without character data the content becomes the empty string, so after unmarshal
        // getContent does not return null.
        if (_s.atChars(0)) {
            _c = _s.takeChars(0);
        } else {
            _c = "";
        }
        try {
            _Content = String.valueOf(_c);
        } catch (Exception e) {
            throw(new ConversionException("content", e));
        }
        _s.takeEnd("WidgetDimension");
    }

    /**
     * Opens a scanner on the stream and parses with a fresh dispatcher from newDispatcher.
     */
    public static WidgetDimension unmarshal(InputStream in)
            throws UnmarshalException
    {
        return(unmarshal(XMLScanner.open(in)));
    }

    public static WidgetDimension unmarshal(XMLScanner s)
            throws UnmarshalException
    {
        return(unmarshal(s, newDispatcher()));
    }

    /**
     * Looks up the Class object on first use, caches it in widgetDimensionClass and lets the
     * dispatcher build the result, which is cast to WidgetDimension.
     */
    public static WidgetDimension unmarshal(XMLScanner s, Dispatcher d)
            throws UnmarshalException
    {
        return((WidgetDimension)
                d.unmarshal(s, teltanor.WidgetDimension.widgetDimensionClass != null ? teltanor.WidgetDimension.widgetDimensionClass : (teltanor.WidgetDimension.widgetDimensionClass = teltanor.WidgetDimension.classForName("teltanor.WidgetDimension"))));
    }

    /**
     * Values are compared only where present: two objects with width unset are equal even if their
     * stored _Width numbers differ, and a set width never equals an unset one; content uses
     * String.equals, with null matching only null.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return(true);
        }
        if (!(obj instanceof WidgetDimension)) {
            return(false);
        }
        WidgetDimension other = (WidgetDimension)obj;
        if (has_Width) {
            if (!other.has_Width) {
                return(false);
            }
            if (_Width != other._Width) {
                return(false);
            }
        } else if (other.has_Width) {
            return(false);
        }
        if (has_Height) {
            if (!other.has_Height) {
                return(false);
            }
            if (_Height != other._Height) {
                return(false);
            }
        } else if (other.has_Height) {
            return(false);
        }
        if (_Content != null) {
            if (other._Content == null) {
                return(false);
            }
            if (!_Content.equals(other._Content)) {
                return(false);
            }
        } else if (other._Content != null) {
            return(false);
        }
        return(true);
    }

    /**
     * Absent values add 0, in line with equals ignoring them. Example: width 20, height 74 and
     * null content give 31*0+20=20, then 31*20+74=694, then 127*694+0=88138.
     */
    public int hashCode() {
        int hashCode = 0;
        hashCode = 31 * hashCode + (has_Width ? _Width : 0);
        hashCode = 31 * hashCode + (has_Height ? _Height : 0);
        hashCode = 127 * hashCode
                + (_Content != null ? _Content.hashCode() : 0);
        return(hashCode);
    }

    /**
     * Lists only the values that are present, so width 20, height 74 and null content print as
     * <<WidgetDimension width=20 height=74>>.
     */
    public String toString() {
        StringBuffer rbuf = new StringBuffer("<<WidgetDimension");
        if (has_Width) {
            rbuf.append(" width=");
            rbuf.append(Integer.toString(_Width));
        }
        if (has_Height) {
            rbuf.append(" height=");
            rbuf.append(Integer.toString(_Height));
        }
        if (_Content != null) {
            rbuf.append(" content=");
            rbuf.append(_Content.toString());
        }
        rbuf.append(">>");
        return(rbuf.toString());
    }

    /**
     * Delegates to JFileDescription, the same factory WidgetPosition calls.
     */
    public static Dispatcher newDispatcher() {
        return(JFileDescription.newDispatcher());
    }

    /**
     * Cache for the Class object passed to the dispatcher; it stays null until the first static
     * unmarshal call.
     */
    static Class widgetDimensionClass;

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
     * same message, so the static unmarshal methods need not declare it.
     */
    static Class classForName(String cn) {
        Class rc;
        try {
            rc = Class.forName(cn);
        } catch (ClassNotFoundException e) {
            throw(new NoClassDefFoundError(e.getMessage()));
        }
        return(rc);
    }

}
