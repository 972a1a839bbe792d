/*
 * Holds an x and y position plus optional text and reads or writes it as a WidgetPosition XML
 * element through the galraria binding classes. The structure mirrors WidgetDimension: each
 * coordinate has a presence flag set by setX, setY or unmarshal and cleared by deleteX or deleteY,
 * and every accessor, validation, output and comparison method checks that flag. The static
 * unmarshal overloads pass this class's Class object to a Dispatcher, the instance unmarshal
 * parses attributes and text from the scanner, and marshal writes them back and needs both
 * coordinates set.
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
 * A class for holding widget positions, usually loaded from a file. 
 * format ex. &lt;WidgetPosition x="64" y="121"&gt;&lt;/WidgetPosition&gt;
 * </pre>
 * 
 * @see teltanor.WidgetDimension
 * @see teltanor.WidgetPosition
 */
public class WidgetPosition
        extends MarshallableRootElement
        implements RootElement
{

    /**
     * Stored x, meaningful only while has_X is true; deleteX leaves the old number in place.
     */
    private int _X;
    private boolean has_X;
    private int _Y;
    private boolean has_Y;
    /**
     * Element text: null until set, but after unmarshal always a string, empty for an element like
     * <WidgetPosition x="64" y="121"></WidgetPosition>.
     */
    private String _Content;

    public WidgetPosition() { }

    /**
     * Throws NoValueException when x is unset, so check hasX before calling it.
     */
    public int getX() {
        if (has_X) {
            return(_X);
        }
        throw(new NoValueException("x"));
    }

    public void setX(int X) {
        _X = X;
        has_X = true;
        invalidate();
    }

    public boolean hasX() { return(has_X); }

    public void deleteX() {
        has_X = false;
        invalidate();
    }

    public int getY() {
        if (has_Y) {
            return(_Y);
        }
        throw(new NoValueException("y"));
    }

    public void setY(int Y) {
        _Y = Y;
        has_Y = true;
        invalidate();
    }

    public boolean hasY() { return(has_Y); }

    public void deleteY() {
        has_Y = false;
        invalidate();
    }

    public String getContent() { return(_Content); }

    /**
     * invalidate runs only when null is passed; a non-null value is stored without that call.
     */
    public void setContent(String Content) {
        _Content = Content;
        if (Content == null) {
            invalidate();
        }
    }

    /**
     * Checks x before y, so an element lacking both reports x.
     */
    public void validateThis()
            throws LocalValidationException
    {
        if (!has_X) {
            throw(new MissingAttributeException("x"));
        }
        if (!has_Y) {
            throw(new MissingAttributeException("y"));
        }
    }

    public void validate(Validator validator)
            throws StructureValidationException
    {
    }

    /**
     * Attributes are written as x then y and text only when content is non-null; an unset
     * coordinate makes the getter throw NoValueException.
     */
    public void marshal(Marshaller m)
            throws IOException
    {
        XMLWriter w = m.writer();
        w.start("WidgetPosition");
        w.attribute("x", Integer.toString(getX()));
        w.attribute("y", Integer.toString(getY()));
        if (_Content != null) {
            w.chars(_Content.toString());
        }
        w.end("WidgetPosition");
    }

    /**
     * Consumes attributes until none remain, taking x and y in any order; other names raise
     * InvalidAttributeException, and a missing coordinate is left for validateThis to report.
     */
    public void unmarshal(Unmarshaller _u)
            throws UnmarshalException
    {
        XMLScanner _s = _u.scanner();
        _u.validator();
        _s.takeStart("WidgetPosition");
        for (;;) {
            if (!_s.atAttribute()) {
                break;
            }
            String _an = _s.takeAttributeName();
            if (_an.equals("x")) {
                // The flag belongs to this object, so a repeated x in the input, or an x already
                // set before unmarshalling, raises DuplicateAttributeException.
                if (has_X) {
                    throw(new DuplicateAttributeException(_an));
                }
                try {
                    // A value such as "64.5" or one outside int range makes parseInt fail, and the
                    // failure is wrapped in a ConversionException naming the attribute.
                    _X = Integer.parseInt(_s.takeAttributeValue());
                } catch (Exception e) {
                    throw(new ConversionException(_an, e));
                }
                has_X = true;
            } else if (_an.equals("y")) {
                if (has_Y) {
                    throw(new DuplicateAttributeException(_an));
                }
                try {
                    _Y = Integer.parseInt(_s.takeAttributeValue());
                } catch (Exception e) {
                    throw(new ConversionException(_an, e));
                }
                has_Y = true;
            } else {
                throw(new InvalidAttributeException(_an));
            }
        }
        String _c;
        // With no character data the content is set to the empty string rather than left null.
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
        _s.takeEnd("WidgetPosition");
    }

    public static WidgetPosition unmarshal(InputStream in)
            throws UnmarshalException
    {
        return(unmarshal(XMLScanner.open(in)));
    }

    public static WidgetPosition unmarshal(XMLScanner s)
            throws UnmarshalException
    {
        return(unmarshal(s, newDispatcher()));
    }

    /**
     * Class.forName runs only on the first call, its result is kept in widgetPositionClass, and
     * the dispatcher's result is cast to WidgetPosition.
     */
    public static WidgetPosition unmarshal(XMLScanner s, Dispatcher d)
            throws UnmarshalException
    {
        return((WidgetPosition)
                d.unmarshal(s, teltanor.WidgetPosition.widgetPositionClass != null ? teltanor.WidgetPosition.widgetPositionClass : (teltanor.WidgetPosition.widgetPositionClass = teltanor.WidgetPosition.classForName("teltanor.WidgetPosition"))));
    }

    /**
     * Only present coordinates are compared, so stale numbers behind a cleared flag never affect
     * equality; content matches by String.equals, with null equal only to null.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return(true);
        }
        if (!(obj instanceof WidgetPosition)) {
            return(false);
        }
        WidgetPosition other = (WidgetPosition)obj;
        if (has_X) {
            if (!other.has_X) {
                return(false);
            }
            if (_X != other._X) {
                return(false);
            }
        } else if (other.has_X) {
            return(false);
        }
        if (has_Y) {
            if (!other.has_Y) {
                return(false);
            }
            if (_Y != other._Y) {
                return(false);
            }
        } else if (other.has_Y) {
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
     * Example: x 64, y 121 and content "" (as unmarshalled from an empty element) give 64, then
     * 31*64+121=2105, then 127*2105+0=267335, since "".hashCode() is 0.
     */
    public int hashCode() {
        int hashCode = 0;
        hashCode = 31 * hashCode + (has_X ? _X : 0);
        hashCode = 31 * hashCode + (has_Y ? _Y : 0);
        hashCode = 127 * hashCode
                + (_Content != null ? _Content.hashCode() : 0);
        return(hashCode);
    }

    /**
     * Omits absent values, so x 64, y 121 and empty content print as <<WidgetPosition x=64 y=121
     * content=>>.
     */
    public String toString() {
        StringBuffer rbuf = new StringBuffer("<<WidgetPosition");
        if (has_X) {
            rbuf.append(" x=");
            rbuf.append(Integer.toString(_X));
        }
        if (has_Y) {
            rbuf.append(" y=");
            rbuf.append(Integer.toString(_Y));
        }
        if (_Content != null) {
            rbuf.append(" content=");
            rbuf.append(_Content.toString());
        }
        rbuf.append(">>");
        return(rbuf.toString());
    }

    public static Dispatcher newDispatcher() {
        return(JFileDescription.newDispatcher());
    }

    /**
     * Cache for the Class object passed to the dispatcher, filled by the first static unmarshal
     * call.
     */
    static Class widgetPositionClass;

    /**
     * Rethrows ClassNotFoundException as the unchecked NoClassDefFoundError, keeping its message.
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
