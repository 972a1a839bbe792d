/*
 * Models one root XML element with six numeric or boolean attributes, two string attributes and an
 * ordered list of JParagraph children, and converts it to and from XML through the galraria
 * binding library. Presence of the primitive attributes is tracked by separate has_ flags, while
 * the strings use null for absent. Each setter and delete for a primitive attribute calls the
 * inherited invalidate(). unmarshal reads the start tag, then attributes in any order, then
 * JParagraph children, then the end tag; marshal writes the same shape. validateThis checks the
 * required attributes, and validate hands each child to the Validator.
 */
package rennotia.jaxb;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import galraria.ml.bind.ConversionException;
import galraria.ml.bind.Dispatcher;
import galraria.ml.bind.DuplicateAttributeException;
import galraria.ml.bind.InvalidAttributeException;
import galraria.ml.bind.InvalidContentObjectException;
import galraria.ml.bind.LocalValidationException;
import galraria.ml.bind.MarshallableObject;
import galraria.ml.bind.MarshallableRootElement;
import galraria.ml.bind.Marshaller;
import galraria.ml.bind.MissingAttributeException;
import galraria.ml.bind.NoValueException;
import galraria.ml.bind.PredicatedLists;
import galraria.ml.bind.RootElement;
import galraria.ml.bind.StructureValidationException;
import galraria.ml.bind.UnmarshalException;
import galraria.ml.bind.Unmarshaller;
import galraria.ml.bind.ValidatableObject;
import galraria.ml.bind.Validator;
import galraria.ml.marshal.XMLScanner;
import galraria.ml.marshal.XMLWriter;

/**
 * Read and written as the element named JSimulateDocument; the static unmarshal methods are the
 * entry points for parsing a whole stream.
 */
public class JSimulateDocument extends MarshallableRootElement implements RootElement {
    // property: Resizeable
    private boolean _Resizeable;
    /**
     * Needed because a primitive boolean cannot be null; every getter, equals, hashCode and
     * toString consult this flag rather than the stored value.
     */
    private boolean has_Resizeable;
    // property: X //required
    private int _X;
    private boolean has_X;
    // property: Y //required
    private int _Y;
    private boolean has_Y;
    // property: Width //required
    private int _Width;
    private boolean has_Width;
    // property: Height //required
    private int _Height;
    private boolean has_Height;
    // property: Background //required
    private int _Background;
    private boolean has_Background;
    // property: Title //required
    private String _Title;
    // property: Layout //required
    private String _Layout;
    // property: JParagraph
    private List _JParagraph;
    /**
     * A second predicate instance, separate from the one passed to the constructor's list, reused
     * by emptyJParagraph and unmarshal so every rebuilt list applies the same JParagraph-only
     * check.
     */
    private PredicatedLists.Predicate pred_JParagraph;

    public JSimulateDocument() {
        // The list starts empty rather than null, so getJParagraph returns a usable list until
        // deleteJParagraph sets it to null.
        _JParagraph = PredicatedLists.createInvalidating(this,  new JParagraphPredicate() , new ArrayList() );
        pred_JParagraph = new JParagraphPredicate();
    }

    // property: Resizeable
    public boolean getResizeable() {
        // Returns the value only when the flag is set; a new object or one after deleteResizeable
        // throws NoValueException instead of returning the default false.
        if(has_Resizeable)
            return _Resizeable;
        else
            throw new NoValueException("resizeable");
    }

    public void setResizeable(boolean value) {
        _Resizeable = value;
        // The flag is set after the value, so a later hasResizeable reports true and marshal
        // writes the attribute.
        has_Resizeable = true;
        invalidate();
    }

    public boolean hasResizeable() {
        return has_Resizeable;
    }

    public void deleteResizeable() {
        // Only the flag is cleared; the old value stays in _Resizeable but is not read by any
        // getter, equals or hashCode while the flag is false.
        has_Resizeable = false;
        invalidate();
    }

    // property: X
    public int getX() {
        // Same pattern as getResizeable: an unset x throws NoValueException rather than returning
        // 0.
        if(has_X)
            return _X;
        else
            throw new NoValueException("x");
    }

    public void setX(int value) {
        _X = value;
        has_X = true;
        invalidate();
    }

    public boolean hasX() {
        return has_X;
    }

    public void deleteX() {
        // Clears presence only, so two objects that differ solely in a deleted x still compare
        // equal.
        has_X = false;
        invalidate();
    }

    // property: Y
    public int getY() {
        if(has_Y)
            return _Y;
        else
            throw new NoValueException("y");
    }

    public void setY(int value) {
        _Y = value;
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

    // property: Width
    public int getWidth() {
        if(has_Width)
            return _Width;
        else
            throw new NoValueException("width");
    }

    public void setWidth(int value) {
        _Width = value;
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

    // property: Height
    public int getHeight() {
        if(has_Height)
            return _Height;
        else
            throw new NoValueException("height");
    }

    public void setHeight(int value) {
        _Height = value;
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

    // property: Background
    public int getBackground() {
        if(has_Background)
            return _Background;
        else
            throw new NoValueException("background");
    }

    public void setBackground(int value) {
        _Background = value;
        has_Background = true;
        invalidate();
    }

    public boolean hasBackground() {
        return has_Background;
    }

    public void deleteBackground() {
        has_Background = false;
        invalidate();
    }

    // property: Title
    public String getTitle() {
        return _Title;
    }

    public void setTitle(String value) {
        _Title = value;
        // invalidate() is called only when null is passed; a non-null title is stored without
        // calling it.
        if(value==null) {
            invalidate();
        }
    }

    // property: Layout
    public String getLayout() {
        return _Layout;
    }

    public void setLayout(String value) {
        _Layout = value;
        // As with setTitle, only a null layout calls invalidate().
        if(value==null) {
            invalidate();
        }
    }

    // property: JParagraph
    public List getJParagraph() {
        // Returns the live list itself, so additions go through its predicate and a non-JParagraph
        // element is rejected there; returns null after deleteJParagraph.
        return _JParagraph;
    }

    public void deleteJParagraph() {
        // After this, validate and marshal skip the children entirely and equals treats the list
        // as absent.
        _JParagraph = null;
        invalidate();
    }

    public void emptyJParagraph() {
        // Replaces any list, including a null one, with a fresh empty one checked by the shared
        // predicate; unlike deleteJParagraph it does not call invalidate().
        _JParagraph = PredicatedLists.createInvalidating(this,  pred_JParagraph , new ArrayList() );
    }

    // Validation method
    public void validateThis() throws LocalValidationException {
        // Checks run in a fixed order, so the first missing attribute is the one reported; with
        // both y and title missing, the exception names "y". Resizeable is optional and is not
        // checked.
        if(!has_X) {
            throw new MissingAttributeException("x");
        }
        if(!has_Y) {
            throw new MissingAttributeException("y");
        }
        if(!has_Width) {
            throw new MissingAttributeException("width");
        }
        if(!has_Height) {
            throw new MissingAttributeException("height");
        }
        if(!has_Background) {
            throw new MissingAttributeException("background");
        }
        // check required property
        if( _Title==null ) {
            throw new MissingAttributeException("title");
        }
        // check required property
        if( _Layout==null ) {
            throw new MissingAttributeException("layout");
        }
    }

    public void validate(Validator $validator) throws StructureValidationException {
        Iterator $i;
        // validate property _JParagraph
        if(_JParagraph!=null) {
            $i = _JParagraph.iterator();
            while( $i.hasNext() ) {
                // Each element is cast to ValidatableObject, so children are validated one at a
                // time in list order by the supplied Validator.
                $validator.validate( (ValidatableObject)$i.next() );
            }
        }
    }

    // marshaling method
    public void marshal(Marshaller $m) throws IOException {
        XMLWriter $w = $m.writer();
        $w.start("JSimulateDocument");
        // Resizeable is optional and is written only when present; the attributes after it are
        // written unconditionally.
        if(has_Resizeable) {
            $w.attribute("resizeable", printBoolean(getResizeable()));
        }
        // getX and the following getters throw NoValueException when unset, and _Title or _Layout
        // being null would fail on toString(), so marshal relies on the required attributes being
        // set.
        $w.attribute("x", java.lang.Integer.toString(getX()));
        $w.attribute("y", java.lang.Integer.toString(getY()));
        $w.attribute("width", java.lang.Integer.toString(getWidth()));
        $w.attribute("height", java.lang.Integer.toString(getHeight()));
        $w.attribute("background", java.lang.Integer.toString(getBackground()));
        // attribute Title
        $w.attribute("title", _Title.toString());
        // attribute Layout
        $w.attribute("layout", _Layout.toString());
        {
            Iterator $i;
            // write property _JParagraph
            if(_JParagraph!=null && _JParagraph.size()>0) {
                $i = _JParagraph.iterator();
                while( $i.hasNext() ) {
                    $m.marshal( (MarshallableObject)$i.next() );
                }
            }
        }
        $w.end("JSimulateDocument");
    }

    private static String printBoolean(boolean b) {
        // Writes the lowercase literals that readBoolean accepts, so a written value reads back
        // unchanged.
        return b?"true":"false";
    }

    // unmarshaling method
    public void unmarshal(Unmarshaller $u) throws UnmarshalException {
        XMLScanner $scanner = $u.scanner();
        Validator $validator = $u.validator();
        // Attribute names are matched one at a time in a loop, so attribute order in the XML does
        // not matter.
        $scanner.takeStart("JSimulateDocument");
        String $value;
        String $attrName;
        while( $scanner.atAttribute() ) {
            $attrName = $scanner.takeAttributeName();
            if( $attrName.equals("resizeable") ) {
                // Duplicate detection relies on the flag, which starts false on a freshly
                // constructed object; a second resizeable attribute throws
                // DuplicateAttributeException.
                if(has_Resizeable)
                    throw new DuplicateAttributeException("resizeable");
                try {
                    $value = $scanner.takeAttributeValue();
                    _Resizeable = readBoolean($value);
                } catch (Exception ex) {
                    throw new ConversionException("resizeable", ex);
                }
                has_Resizeable = true;
                continue;
            }
            if( $attrName.equals("x") ) {
                if(has_X)
                    throw new DuplicateAttributeException("x");
                try {
                    $value = $scanner.takeAttributeValue();
                    // parseInt accepts only a plain decimal int; "12px" or a value beyond int
                    // range makes parseInt throw, which the catch reports as a ConversionException
                    // for x.
                    _X = java.lang.Integer.parseInt($value);
                } catch (Exception ex) {
                    throw new ConversionException("x", ex);
                }
                has_X = true;
                continue;
            }
            if( $attrName.equals("y") ) {
                if(has_Y)
                    throw new DuplicateAttributeException("y");
                try {
                    $value = $scanner.takeAttributeValue();
                    _Y = java.lang.Integer.parseInt($value);
                } catch (Exception ex) {
                    throw new ConversionException("y", ex);
                }
                has_Y = true;
                continue;
            }
            if( $attrName.equals("width") ) {
                if(has_Width)
                    throw new DuplicateAttributeException("width");
                try {
                    $value = $scanner.takeAttributeValue();
                    _Width = java.lang.Integer.parseInt($value);
                } catch (Exception ex) {
                    throw new ConversionException("width", ex);
                }
                has_Width = true;
                continue;
            }
            if( $attrName.equals("height") ) {
                if(has_Height)
                    throw new DuplicateAttributeException("height");
                try {
                    $value = $scanner.takeAttributeValue();
                    _Height = java.lang.Integer.parseInt($value);
                } catch (Exception ex) {
                    throw new ConversionException("height", ex);
                }
                has_Height = true;
                continue;
            }
            if( $attrName.equals("background") ) {
                if(has_Background)
                    throw new DuplicateAttributeException("background");
                try {
                    $value = $scanner.takeAttributeValue();
                    _Background = java.lang.Integer.parseInt($value);
                } catch (Exception ex) {
                    throw new ConversionException("background", ex);
                }
                has_Background = true;
                continue;
            }
            if( $attrName.equals("title") ) {
                // For strings a non-null field marks the attribute as already read; no conversion
                // is needed, so there is no try block.
                if( _Title!=null )
                    throw new DuplicateAttributeException("title");
                _Title = $scanner.takeAttributeValue();
                continue;
            }
            if( $attrName.equals("layout") ) {
                if( _Layout!=null )
                    throw new DuplicateAttributeException("layout");
                _Layout = $scanner.takeAttributeValue();
                continue;
            }
            // Any attribute name not matched above ends parsing with InvalidAttributeException.
            throw new InvalidAttributeException($attrName);
        }
        {
            // Children are gathered into a list built with create, using the shared predicate, and
            // wrapped with createInvalidating only after all are read, giving the same kind of
            // list the constructor makes.
            List $items = PredicatedLists.create(this,  pred_JParagraph , new ArrayList() );
            // Reads consecutive JParagraph elements; zero children yield an empty list, not null.
            while( $scanner.atStart("JParagraph") ) {
                $items.add( (JParagraph) $u.unmarshal() );
            }
            _JParagraph = PredicatedLists.createInvalidating(this,  pred_JParagraph , $items );
        }
        // Fails unless the next token is the matching end tag, so any other trailing child element
        // is not accepted.
        $scanner.takeEnd("JSimulateDocument");
    }

    /**
     * Exact, case-sensitive match: "true" and "false" are accepted, while "TRUE" or "1" throw; a
     * null value makes equals throw, and the caller wraps that as well.
     */
    private static boolean readBoolean(String value) throws ConversionException {
        if( value.equals("true") )     return true;
        if( value.equals("false") )     return false;
        throw new ConversionException(value);
    }

    public static JSimulateDocument unmarshal(InputStream _inputStream) throws UnmarshalException {
        return unmarshal(XMLScanner.open(_inputStream));
    }

    public static JSimulateDocument unmarshal(XMLScanner _scanner) throws UnmarshalException {
        return unmarshal(_scanner, newDispatcher());
    }

    public static JSimulateDocument unmarshal(XMLScanner _scanner, Dispatcher _disp) throws UnmarshalException {
        // The Class object is looked up once and cached in jSimulateDocumentClass; the dispatcher
        // is asked for an instance of this class and the result is cast.
        return (JSimulateDocument) _disp.unmarshal(_scanner, (jSimulateDocumentClass == null)?(jSimulateDocumentClass = classForName("rennotia.jaxb.JSimulateDocument")):jSimulateDocumentClass);
    }

    // Other methods
    public boolean equals( Object o ) {
        // Identity short-circuits; an object of another type, or null, fails the instanceof test
        // below.
        if(this==o)  return true;

        if(!(o instanceof JSimulateDocument))
            return false;
        JSimulateDocument target = (JSimulateDocument)o;

        // check equality of property _Resizeable
        if( has_Resizeable ) {
            if( !target.has_Resizeable )    return false;
            if(_Resizeable != target._Resizeable)     return false;
        } else {
            if( target.has_Resizeable )    return false;
        }
        // check equality of property _X
        if( has_X ) {
            if( !target.has_X )    return false;
            if(_X != target._X)     return false;
        } else {
            if( target.has_X )    return false;
        }
        // check equality of property _Y
        if( has_Y ) {
            if( !target.has_Y )    return false;
            if(_Y != target._Y)     return false;
        } else {
            if( target.has_Y )    return false;
        }
        // check equality of property _Width
        if( has_Width ) {
            if( !target.has_Width )    return false;
            if(_Width != target._Width)     return false;
        } else {
            if( target.has_Width )    return false;
        }
        // check equality of property _Height
        if( has_Height ) {
            if( !target.has_Height )    return false;
            if(_Height != target._Height)     return false;
        } else {
            if( target.has_Height )    return false;
        }
        // check equality of property _Background
        if( has_Background ) {
            if( !target.has_Background )    return false;
            if(_Background != target._Background)     return false;
        } else {
            if( target.has_Background )    return false;
        }
        // check equality of property _Title
        if( _Title !=null ) {
            // Strings and the child list use null for absent; two nulls count as equal, and one
            // null against a value does not.
            if( target._Title ==null )      return false;
            if( !_Title .equals( target._Title )) return false;
        } else {
            if( target._Title !=null )      return false;
        }
        // check equality of property _Layout
        if( _Layout !=null ) {
            if( target._Layout ==null )    return false;
            if( !_Layout .equals( target._Layout )) return false;
        } else {
            if( target._Layout !=null )     return false;
        }
        // check equality of property _JParagraph
        if( _JParagraph !=null ) {
            if( target._JParagraph ==null )      return false;
            // List equality compares elements in order with JParagraph.equals, so the same
            // children in a different order are unequal.
            if( !_JParagraph .equals( target._JParagraph )) return false;
        } else {
            if( target._JParagraph !=null )     return false;
        }

        return true;
    }

    public int hashCode() {
        int r = 0;
        // Each step multiplies the running value and adds the next property, so order matters:
        // with only resizeable true and x 5 set, the first step gives 137 and the second 31*137+5
        // = 4252, before the later multiplications. Int overflow simply wraps.
        r = (31*r) + (has_Resizeable?(_Resizeable?137:139):0);
        // An unset property contributes 0, consistent with equals ignoring stored values behind a
        // cleared flag.
        r = (31*r) + (has_X?_X:0);
        r = (31*r) + (has_Y?_Y:0);
        r = (31*r) + (has_Width?_Width:0);
        r = (31*r) + (has_Height?_Height:0);
        r = (31*r) + (has_Background?_Background:0);
        // The string and list properties use 127 as multiplier instead of 31.
        r = (127*r) + (_Title!=null?_Title.hashCode():0);
        r = (127*r) + (_Layout!=null?_Layout.hashCode():0);
        r = (127*r) + (_JParagraph!=null?_JParagraph.hashCode():0);
        return r;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        // The two appends yield "<<JSimulateDocument", and the closing ">>" matches it, e.g.
        // "<<JSimulateDocument x=1 title=A>>".
        buf.append("<").append("<JSimulateDocument");
        if( has_Resizeable ) {
            buf.append(" ").append("resizeable=").append(printBoolean(_Resizeable));
        }
        if( has_X ) {
            buf.append(" ").append("x=").append(java.lang.Integer.toString(_X));
        }
        if( has_Y ) {
            buf.append(" ").append("y=").append(java.lang.Integer.toString(_Y));
        }
        if( has_Width ) {
            buf.append(" ").append("width=").append(java.lang.Integer.toString(_Width));
        }
        if( has_Height ) {
            buf.append(" ").append("height=").append(java.lang.Integer.toString(_Height));
        }
        if( has_Background ) {
            buf.append(" ").append("background=").append(java.lang.Integer.toString(_Background));
        }
        if( _Title!=null ) {
            buf.append(" ").append("title=").append(_Title.toString());
        }
        if( _Layout!=null ) {
            buf.append(" ").append("layout=").append(_Layout.toString());
        }
        if( _JParagraph !=null ) {
            // Delegates to the list's own toString for the children.
            buf.append(" ").append("JParagraph=").append(_JParagraph.toString());
        }
        buf.append(">>");
        return buf.toString();
    }

    public static Dispatcher newDispatcher() {
        // Returns whatever JParagraph.newDispatcher produces; the static unmarshal(XMLScanner)
        // uses it for every call.
        return JParagraph.newDispatcher();
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turns the checked ClassNotFoundException into an Error so the lazy class lookups
            // need no throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // Predicate implementation
    private static class JParagraphPredicate implements PredicatedLists.Predicate {
        /**
         * Rejects any value that is not a JParagraph, including null, since instanceof is false
         * for null; the exception carries the offending value and the expected class.
         */
        public void check( Object $value ) {
            // the value must be of the type JParagraph
            if(!($value instanceof JParagraph))
                throw new InvalidContentObjectException($value,jParagraphClass==null?(jParagraphClass = classForName("rennotia.jaxb.JParagraph")):jParagraphClass);
        }
    }

    /**
     * Lazily filled caches for the Class objects looked up by name; null means not yet loaded.
     */
    static Class jSimulateDocumentClass;
    static Class jParagraphClass;
}
