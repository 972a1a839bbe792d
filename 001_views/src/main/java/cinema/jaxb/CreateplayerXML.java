/*
 * Maps a CreateplayerXML element to a Java object and back. The element carries four string
 * attributes, four required integer attributes, an optional boolean, and child elements in a fixed
 * order: any number of PlayerlinksXML, exactly one MovieDescriptionXML, then any number of
 * CreditsXML. unmarshal reads the attributes in any order and the children in that order from an
 * XMLScanner, and marshal writes them to an XMLWriter in the same order. Each integer and boolean
 * attribute is paired with a has_ flag, so an unset value is distinct from zero or false.
 * validateThis checks the required values, validate passes the children to a Validator, and
 * newDispatcher maps the four element names to their classes for the static unmarshal methods.
 */
package cinema.jaxb;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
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
import galraria.ml.bind.MissingContentException;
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
 * Class CreateplayerXML.
 */
public class CreateplayerXML extends galraria.ml.bind.MarshallableRootElement implements galraria.ml.bind.RootElement {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _Name;

    private java.lang.String _MovieURL;

    private java.lang.String _Background;

    private java.lang.String _Layout;

    /**
     * The list is built by PredicatedLists.createInvalidating with a PlayerlinksXMLPredicate,
     * whose check throws InvalidContentObjectException for any object that is not a
     * PlayerlinksXML, null included.
     */
    private java.util.List _PlayerlinksXML = galraria.ml.bind.PredicatedLists.createInvalidating(this, new PlayerlinksXMLPredicate(), new java.util.ArrayList());

    /**
     * Stored so that emptyPlayerlinksXML and unmarshal can rebuild the list with this same
     * predicate instance.
     */
    private galraria.ml.bind.PredicatedLists.Predicate pred_PlayerlinksXML = new PlayerlinksXMLPredicate();

    private MovieDescriptionXML _MovieDescriptionXML;

    /**
     * Built the same way as the PlayerlinksXML list, but guarded by a CreditsXMLPredicate, so only
     * CreditsXML objects pass the check.
     */
    private java.util.List _CreditsXML = galraria.ml.bind.PredicatedLists.createInvalidating(this, new CreditsXMLPredicate(), new java.util.ArrayList());

    private galraria.ml.bind.PredicatedLists.Predicate pred_CreditsXML = new CreditsXMLPredicate();

    /**
     * _X is meaningful only while has_X is true. deleteX clears the flag but leaves the number in
     * place, so read it through getX or test hasX first.
     */
    private int _X;

    private boolean has_X;

    private int _Y;

    private boolean has_Y;

    private int _Width;

    private boolean has_Width;

    private int _Height;

    private boolean has_Height;

    /**
     * resizeable is the only optional attribute. validateThis does not require it, and marshal
     * writes it only when has_Resizeable is set.
     */
    private boolean _Resizeable;

    private boolean has_Resizeable;

      //----------------/
     //- Constructors -/
    //----------------/

    public CreateplayerXML() {
        super();
    }

      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'name'.
     * 
     * @return the value of field 'name'.
     */
    public java.lang.String getName()
    {
        return _Name;
    }

    /**
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(final java.lang.String name)
    {
        _Name = name;
        // Only a null assignment calls invalidate; a non-null value is stored without it. The
        // other string setters and setMovieDescriptionXML follow the same pattern.
        if (name == null) this.invalidate();
    }

    /**
     * Returns the value of field 'movieURL'.
     * 
     * @return the value of field 'movieURL'.
     */
    public java.lang.String getMovieURL()
    {
        return _MovieURL;
    }

    /**
     * Sets the value of field 'movieURL'.
     * 
     * @param movieURL the value of field 'movieURL'.
     */
    public void setMovieURL(final java.lang.String movieURL)
    {
        _MovieURL = movieURL;
        if (movieURL == null) this.invalidate();
    }

    /**
     * Returns the value of field 'background'.
     * 
     * @return the value of field 'background'.
     */
    public java.lang.String getBackground()
    {
        return _Background;
    }

    /**
     * Sets the value of field 'background'.
     * 
     * @param background the value of field 'background'.
     */
    public void setBackground(final java.lang.String background)
    {
        _Background = background;
        if (background == null) this.invalidate();
    }

    /**
     * Returns the value of field 'layout'.
     * 
     * @return the value of field 'layout'.
     */
    public java.lang.String getLayout()
    {
        return _Layout;
    }

    /**
     * Sets the value of field 'layout'.
     * 
     * @param layout the value of field 'layout'.
     */
    public void setLayout(final java.lang.String layout)
    {
        _Layout = layout;
        if (layout == null) this.invalidate();
    }

    /** 
     * Returns the list of PlayerlinksXML children.
     * 
     * @return the list of PlayerlinksXML children.
     */
    public java.util.List getPlayerlinksXML()
    {
        // Returns the field itself rather than a copy, so callers add or remove children on it
        // directly, subject to the list's predicate.
        return _PlayerlinksXML;
    }

    public void deletePlayerlinksXML()
    {
        // This leaves the field null. validate and marshal iterate the list without a null check,
        // so call emptyPlayerlinksXML before either of them. equals, hashCode and toString do
        // handle the null.
        _PlayerlinksXML = null;
        this.invalidate();
    }

    public void emptyPlayerlinksXML()
    {
        // Installs a new empty list built with the stored predicate. Unlike deletePlayerlinksXML,
        // this method does not call invalidate itself.
        _PlayerlinksXML = galraria.ml.bind.PredicatedLists.createInvalidating(this, pred_PlayerlinksXML, new java.util.ArrayList());
    }

    /**
     * Returns the value of field 'movieDescriptionXML'.
     * 
     * @return the value of field 'movieDescriptionXML'.
     */
    public MovieDescriptionXML getMovieDescriptionXML()
    {
        return _MovieDescriptionXML;
    }

    /**
     * Sets the value of field 'movieDescriptionXML'.
     * 
     * @param movieDescriptionXML the value of field
     * 'movieDescriptionXML'.
     */
    public void setMovieDescriptionXML(final MovieDescriptionXML movieDescriptionXML)
    {
        _MovieDescriptionXML = movieDescriptionXML;
        if (movieDescriptionXML == null) this.invalidate();
    }

    /** 
     * Returns the list of CreditsXML children.
     * 
     * @return the list of CreditsXML children.
     */
    public java.util.List getCreditsXML()
    {
        return _CreditsXML;
    }

    public void deleteCreditsXML()
    {
        // Same null state as deletePlayerlinksXML: validate and marshal need emptyCreditsXML to
        // run first.
        _CreditsXML = null;
        this.invalidate();
    }

    public void emptyCreditsXML()
    {
        _CreditsXML = galraria.ml.bind.PredicatedLists.createInvalidating(this, pred_CreditsXML, new java.util.ArrayList());
    }

    /**
     * Returns the value of field 'x'.
     * 
     * @return the value of field 'x'.
     */
    public int getX()
    {
        // When x was never set or has been deleted, this throws NoValueException instead of
        // returning 0. marshal depends on that, so an unset x fails rather than being written as
        // "0".
        if (has_X) return _X;
        throw new galraria.ml.bind.NoValueException("x");
    }

    /**
     * Sets the value of field 'x'.
     * 
     * @param x the value of field 'x'.
     */
    public void setX(final int x)
    {
        _X = x;
        // Setting the flag is what makes getX, validateThis, marshal, equals and hashCode treat x
        // as present.
        has_X = true;
        this.invalidate();
    }

    /**
     * Method hasX.
     * 
     * @return true if field 'x' has been set
     */
    public boolean hasX()
    {
        return has_X;
    }

    public void deleteX()
    {
        // Only the flag is cleared. _X keeps its old value, but getX, equals, hashCode and
        // toString all ignore it.
        has_X = false;
        this.invalidate();
    }

    /**
     * Returns the value of field 'y'.
     * 
     * @return the value of field 'y'.
     */
    public int getY()
    {
        if (has_Y) return _Y;
        throw new galraria.ml.bind.NoValueException("y");
    }

    /**
     * Sets the value of field 'y'.
     * 
     * @param y the value of field 'y'.
     */
    public void setY(final int y)
    {
        _Y = y;
        has_Y = true;
        this.invalidate();
    }

    /**
     * Method hasY.
     * 
     * @return true if field 'y' has been set
     */
    public boolean hasY()
    {
        return has_Y;
    }

    public void deleteY()
    {
        has_Y = false;
        this.invalidate();
    }

    /**
     * Returns the value of field 'width'.
     * 
     * @return the value of field 'width'.
     */
    public int getWidth()
    {
        if (has_Width) return _Width;
        throw new galraria.ml.bind.NoValueException("width");
    }

    /**
     * Sets the value of field 'width'.
     * 
     * @param width the value of field 'width'.
     */
    public void setWidth(final int width)
    {
        _Width = width;
        has_Width = true;
        this.invalidate();
    }

    /**
     * Method hasWidth.
     * 
     * @return true if field 'width' has been set
     */
    public boolean hasWidth()
    {
        return has_Width;
    }

    public void deleteWidth()
    {
        has_Width = false;
        this.invalidate();
    }

    /**
     * Returns the value of field 'height'.
     * 
     * @return the value of field 'height'.
     */
    public int getHeight()
    {
        if (has_Height) return _Height;
        throw new galraria.ml.bind.NoValueException("height");
    }

    /**
     * Sets the value of field 'height'.
     * 
     * @param height the value of field 'height'.
     */
    public void setHeight(final int height)
    {
        _Height = height;
        has_Height = true;
        this.invalidate();
    }

    /**
     * Method hasHeight.
     * 
     * @return true if field 'height' has been set
     */
    public boolean hasHeight()
    {
        return has_Height;
    }

    public void deleteHeight()
    {
        has_Height = false;
        this.invalidate();
    }

    /**
     * Returns the value of field 'resizeable'.
     * 
     * @return the value of field 'resizeable'.
     */
    public boolean getResizeable()
    {
        // Throws NoValueException when unset, because false is a real value and cannot stand for
        // "absent".
        if (has_Resizeable) return _Resizeable;
        throw new galraria.ml.bind.NoValueException("resizeable");
    }

    /**
     * Sets the value of field 'resizeable'.
     * 
     * @param resizeable the value of field 'resizeable'.
     */
    public void setResizeable(final boolean resizeable)
    {
        _Resizeable = resizeable;
        has_Resizeable = true;
        this.invalidate();
    }

    /**
     * Method hasResizeable.
     * 
     * @return true if field 'resizeable' has been set
     */
    public boolean hasResizeable()
    {
        return has_Resizeable;
    }

    public void deleteResizeable()
    {
        has_Resizeable = false;
        this.invalidate();
    }

    //-----------------/
    //- Java Methods -/
    //-----------------/

    /**
     * Validation code for this object only (not its children). Required fields
     * are checked.
     * @throws LocalValidationException if there id a violation in field validity.
     */
    public void validateThis() throws galraria.ml.bind.LocalValidationException {
        // The checks run in this order and stop at the first failure. For example, an object
        // missing both name and x reports only name. resizeable and the two child lists are not
        // checked, so empty lists pass.
        if (_Name == null) throw new galraria.ml.bind.MissingAttributeException("name");
        if (_MovieURL == null) throw new galraria.ml.bind.MissingAttributeException("movieURL");
        if (_Background == null) throw new galraria.ml.bind.MissingAttributeException("background");
        if (_Layout == null) throw new galraria.ml.bind.MissingAttributeException("layout");
        // The single MovieDescriptionXML child is reported with MissingContentException, because
        // it is child content rather than an attribute.
        if (_MovieDescriptionXML == null) throw new galraria.ml.bind.MissingContentException("MovieDescriptionXML");
        if (! has_X) throw new galraria.ml.bind.MissingAttributeException("x");
        if (! has_Y) throw new galraria.ml.bind.MissingAttributeException("y");
        if (! has_Width) throw new galraria.ml.bind.MissingAttributeException("width");
        if (! has_Height) throw new galraria.ml.bind.MissingAttributeException("height");
    }

    /* (non-Javadoc)
     * @see galraria.ml.bind.ValidatableObject#validate(galraria.ml.bind.Validator)
     */
    public void validate(final galraria.ml.bind.Validator validator) throws galraria.ml.bind.StructureValidationException {
        java.util.Iterator iter;
        // Children are passed to the validator in document order: each PlayerlinksXML, then the
        // MovieDescriptionXML, then each CreditsXML. This method does not call validateThis on the
        // object itself.
        iter = _PlayerlinksXML.iterator();
        while (iter.hasNext()) validator.validate((galraria.ml.bind.ValidatableObject) iter.next());
        validator.validate(_MovieDescriptionXML);
        iter = _CreditsXML.iterator();
        while (iter.hasNext()) validator.validate((galraria.ml.bind.ValidatableObject) iter.next());
    }

    /* (non-Javadoc)
     * @see galraria.ml.bind.MarshallableObject#marshal(galraria.ml.bind.Marshaller)
     */
    public void marshal(final galraria.ml.bind.Marshaller marshaller) throws java.io.IOException {
        // Expects an object that passes validateThis. The four strings are dereferenced without
        // null checks, and getX through getHeight throw NoValueException when unset, so an
        // incomplete object can fail after the start tag has already been written.
        galraria.ml.marshal.XMLWriter writer = marshaller.writer();
        
        writer.start("CreateplayerXML");
        
        writer.attribute("name", _Name.toString());
        writer.attribute("movieURL", _MovieURL.toString());
        writer.attribute("background", _Background.toString());
        writer.attribute("layout", _Layout.toString());
        writer.attribute("x", Integer.toString(getX()));
        writer.attribute("y", Integer.toString(getY()));
        writer.attribute("width", Integer.toString(getWidth()));
        writer.attribute("height", Integer.toString(getHeight()));
        // printBoolean produces exactly "true" or "false", which is the only text readBoolean
        // accepts on the way back in.
        if (has_Resizeable) writer.attribute("resizeable", printBoolean(getResizeable()));
        
        // The size test only skips creating an iterator; an empty list writes no PlayerlinksXML
        // elements either way.
        if (_PlayerlinksXML.size() > 0) {
            java.util.Iterator iter = _PlayerlinksXML.iterator();
            while (iter.hasNext()) marshaller.marshal((MarshallableObject)iter.next());
        }
        // Written between the two lists because unmarshal reads the children in the order
        // PlayerlinksXML, MovieDescriptionXML, CreditsXML. Changing the order here breaks
        // round-tripping.
        marshaller.marshal(_MovieDescriptionXML);
        if (_CreditsXML.size() > 0) {
            java.util.Iterator iter = _CreditsXML.iterator();
            while (iter.hasNext()) marshaller.marshal((MarshallableObject)iter.next());
        }
        
        writer.end("CreateplayerXML");
    }

    private static java.lang.String printBoolean(final boolean bool) {
        // Used by marshal and toString so both print the same literal text for the boolean.
        return bool ? "true" : "false";
    }

    /* (non-Javadoc)
     * @see galraria.ml.bind.MarshallableObject#unmarshal(galraria.ml.bind.Unmarshaller)
     */
    public void unmarshal(final galraria.ml.bind.Unmarshaller unmarshaller) throws galraria.ml.bind.UnmarshalException {
        galraria.ml.marshal.XMLScanner scanner = unmarshaller.scanner();
        unmarshaller.validator();
        
        // Consumes the opening tag; the loop below then takes every attribute, in whatever order
        // they appear.
        scanner.takeStart("CreateplayerXML");
        
        while (scanner.atAttribute()) {
            java.lang.String attName = scanner.takeAttributeName();
            if (attName.equals("name")) {
                // The duplicate check works because a new object starts with null strings and
                // cleared flags. Calling unmarshal on an object that already holds values reports
                // the first such attribute as a duplicate.
                if (_Name != null) throw new galraria.ml.bind.DuplicateAttributeException(attName);
                _Name = scanner.takeAttributeValue();
            }
            else if (attName.equals("movieURL")) {
                if (_MovieURL != null) throw new galraria.ml.bind.DuplicateAttributeException(attName);
                _MovieURL = scanner.takeAttributeValue();
            }
            else if (attName.equals("background")) {
                if (_Background != null) throw new galraria.ml.bind.DuplicateAttributeException(attName);
                _Background = scanner.takeAttributeValue();
            }
            else if (attName.equals("layout")) {
                if (_Layout != null) throw new galraria.ml.bind.DuplicateAttributeException(attName);
                _Layout = scanner.takeAttributeValue();
            }
            else if (attName.equals("x")) {
                if (has_X) throw new galraria.ml.bind.DuplicateAttributeException(attName);
                try {
                    // Any parse failure, such as "12px" or "2147483648", which is beyond the int
                    // range, is wrapped in a ConversionException that carries the attribute name.
                    _X = Integer.parseInt(scanner.takeAttributeValue());
                } catch (Exception e) {
                    throw new galraria.ml.bind.ConversionException(attName, e);
                }
                // The flag is set only after a successful parse, so a failed conversion leaves x
                // unset.
                has_X = true;
            } 
            else if (attName.equals("y")) {
                if (has_Y) throw new galraria.ml.bind.DuplicateAttributeException(attName);
                try {
                    _Y = Integer.parseInt(scanner.takeAttributeValue());
                } catch (Exception e) {
                    throw new galraria.ml.bind.ConversionException(attName, e);
                }
                has_Y = true;
            } 
            else if (attName.equals("width")) {
                if (has_Width) throw new galraria.ml.bind.DuplicateAttributeException(attName);
                try {
                    _Width = Integer.parseInt(scanner.takeAttributeValue());
                } catch (Exception e) {
                    throw new galraria.ml.bind.ConversionException(attName, e);
                }
                has_Width = true;
            } 
            else if (attName.equals("height")) {
                if (has_Height) throw new galraria.ml.bind.DuplicateAttributeException(attName);
                try {
                    _Height = Integer.parseInt(scanner.takeAttributeValue());
                } catch (Exception e) {
                    throw new galraria.ml.bind.ConversionException(attName, e);
                }
                has_Height = true;
            } 
            else if (attName.equals("resizeable")) {
                if (has_Resizeable) throw new galraria.ml.bind.DuplicateAttributeException(attName);
                try {
                    // Only the exact strings "true" and "false" are accepted, so "TRUE" or "1"
                    // become a ConversionException here.
                    _Resizeable = readBoolean(scanner.takeAttributeValue());
                } catch (Exception e) {
                    throw new galraria.ml.bind.ConversionException(attName, e);
                }
                has_Resizeable = true;
            } 
            else {
                // An unknown attribute name is rejected rather than skipped.
                throw new galraria.ml.bind.InvalidAttributeException(attName);
            }
        }
        
        // Children are first collected into a list from PredicatedLists.create. The field is then
        // rebuilt around that list with createInvalidating once all of them have been read.
        List cpy = galraria.ml.bind.PredicatedLists.create(this, pred_PlayerlinksXML, new ArrayList());
        // Reads consecutive PlayerlinksXML elements and stops at the first start tag with another
        // name, so all of them must come before the MovieDescriptionXML.
        while (scanner.atStart("PlayerlinksXML")) {
            cpy.add((PlayerlinksXML)unmarshaller.unmarshal());
        }
        _PlayerlinksXML = galraria.ml.bind.PredicatedLists.createInvalidating(this, pred_PlayerlinksXML, cpy);
        // Whatever element comes next is unmarshalled and cast without a name check. If it
        // resolves to another class, the cast throws ClassCastException.
        _MovieDescriptionXML = (MovieDescriptionXML)unmarshaller.unmarshal();
        cpy = galraria.ml.bind.PredicatedLists.create(this, pred_CreditsXML, new ArrayList());
        // As with PlayerlinksXML, the CreditsXML elements must be consecutive and must follow the
        // MovieDescriptionXML.
        while (scanner.atStart("CreditsXML")) {
            cpy.add((CreditsXML)unmarshaller.unmarshal());
        }
        _CreditsXML = galraria.ml.bind.PredicatedLists.createInvalidating(this, pred_CreditsXML, cpy);
        // Nothing else is read after the last CreditsXML, so any other element at this point is
        // left for takeEnd to meet.
        scanner.takeEnd("CreateplayerXML");
    }

    /**
     * The comparison is case-sensitive and does not trim, so " true" with a leading space also
     * fails.
     */
    private static boolean readBoolean(final java.lang.String str) throws galraria.ml.bind.ConversionException {
        if (str.equals("true")) {
            return true;
        } else if (str.equals("false")) {
            return false;
        } else {
            throw new galraria.ml.bind.ConversionException(str);
        }
    }

    public static CreateplayerXML unmarshal(final java.io.InputStream inputStream) throws galraria.ml.bind.UnmarshalException {
        // Chains the steps: the stream is opened as a scanner, which is then read with a freshly
        // built dispatcher.
        return unmarshal(galraria.ml.marshal.XMLScanner.open(inputStream));
    }

    public static CreateplayerXML unmarshal(final galraria.ml.marshal.XMLScanner scanner) throws galraria.ml.bind.UnmarshalException {
        return unmarshal(scanner, newDispatcher());
    }

    public static CreateplayerXML unmarshal(final galraria.ml.marshal.XMLScanner scanner, final galraria.ml.bind.Dispatcher dispatcher) throws galraria.ml.bind.UnmarshalException {
        // The Class object is loaded on first use and cached in createplayerXMLClass. The
        // dispatcher then unmarshals the root element and returns it cast to this type.
        return (CreateplayerXML)dispatcher.unmarshal(scanner, (createplayerXMLClass == null ? (createplayerXMLClass = loadClass("cinema.jaxb.CreateplayerXML")) : createplayerXMLClass));
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(final Object other) {
        // Compares every field, and for the primitives the has_ flags first. Two objects with x
        // unset are therefore equal even if their stale _X values differ. Child lists are compared
        // with List.equals, element by element and in order.
        if (this == other) return true;
        if ( ! (other instanceof CreateplayerXML) ) return false;
        final CreateplayerXML that = (CreateplayerXML)other;
        
        if (this._Name != null) {
            if (that._Name == null) return false;
            if (!this._Name.equals(that._Name)) return false;
        } else if (that._Name != null) {
            return false;
        }
        
        if (this._MovieURL != null) {
            if (that._MovieURL == null) return false;
            if (!this._MovieURL.equals(that._MovieURL)) return false;
        } else if (that._MovieURL != null) {
            return false;
        }
        
        if (this._Background != null) {
            if (that._Background == null) return false;
            if (!this._Background.equals(that._Background)) return false;
        } else if (that._Background != null) {
            return false;
        }
        
        if (this._Layout != null) {
            if (that._Layout == null) return false;
            if (!this._Layout.equals(that._Layout)) return false;
        } else if (that._Layout != null) {
            return false;
        }
        
        if (this._PlayerlinksXML != null) {
            if (that._PlayerlinksXML == null) return false;
            if (!this._PlayerlinksXML.equals(that._PlayerlinksXML)) return false;
        } else if (that._PlayerlinksXML != null) {
            return false;
        }
        
        if (this._MovieDescriptionXML != null) {
            if (that._MovieDescriptionXML == null) return false;
            if (!this._MovieDescriptionXML.equals(that._MovieDescriptionXML)) return false;
        } else if (that._MovieDescriptionXML != null) {
            return false;
        }
        
        if (this._CreditsXML != null) {
            if (that._CreditsXML == null) return false;
            if (!this._CreditsXML.equals(that._CreditsXML)) return false;
        } else if (that._CreditsXML != null) {
            return false;
        }
        
        if (this.has_X) {
            if (!that.has_X) return false;
            if (this._X != that._X) return false;
        } else if (that.has_X) {
            return false;
        }
        
        if (this.has_Y) {
            if (!that.has_Y) return false;
            if (this._Y != that._Y) return false;
        } else if (that.has_Y) {
            return false;
        }
        
        if (this.has_Width) {
            if (!that.has_Width) return false;
            if (this._Width != that._Width) return false;
        } else if (that.has_Width) {
            return false;
        }
        
        if (this.has_Height) {
            if (!that.has_Height) return false;
            if (this._Height != that._Height) return false;
        } else if (that.has_Height) {
            return false;
        }
        
        if (this.has_Resizeable) {
            if (!that.has_Resizeable) return false;
            if (this._Resizeable != that._Resizeable) return false;
        } else if (that.has_Resizeable) {
            return false;
        }
        
        return true;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // Object fields are folded in with multiplier 127 and primitive fields with 31, and each
        // primitive is read only when its flag is set, which keeps the result consistent with
        // equals. Example: all object fields null, x=1, y=2, nothing else set gives 0, then 1,
        // then 31*1+2=33, then 1023, 31713 and finally 983103.
        int hash = 0;
        hash = 127 * hash + (_Name != null ? _Name.hashCode() : 0);
        hash = 127 * hash + (_MovieURL != null ? _MovieURL.hashCode() : 0);
        hash = 127 * hash + (_Background != null ? _Background.hashCode() : 0);
        hash = 127 * hash + (_Layout != null ? _Layout.hashCode() : 0);
        hash = 127 * hash + (_PlayerlinksXML != null ? _PlayerlinksXML.hashCode() : 0);
        hash = 127 * hash + (_MovieDescriptionXML != null ? _MovieDescriptionXML.hashCode() : 0);
        hash = 127 * hash + (_CreditsXML != null ? _CreditsXML.hashCode() : 0);
        hash = 31 * hash + (has_X ? _X : 0);
        hash = 31 * hash + (has_Y ? _Y : 0);
        hash = 31 * hash + (has_Width ? _Width : 0);
        hash = 31 * hash + (has_Height ? _Height : 0);
        // true adds 137, false adds 139 and unset adds 0, so the three states hash differently.
        hash = 31 * hash + (has_Resizeable ? (_Resizeable ? 137 : 139) : 0);
        
        return hash;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Debug text rather than marshal output. It uses << >> delimiters and lists only the
        // values that are set, without quoting.
        StringBuffer buf = new StringBuffer();
        buf.append("<<CreateplayerXML");
        
        if (_Name != null) {
            buf.append(" name=");
            buf.append(_Name.toString());
        }
        if (_MovieURL != null) {
            buf.append(" movieURL=");
            buf.append(_MovieURL.toString());
        }
        if (_Background != null) {
            buf.append(" background=");
            buf.append(_Background.toString());
        }
        if (_Layout != null) {
            buf.append(" layout=");
            buf.append(_Layout.toString());
        }
        if (_PlayerlinksXML != null) {
            buf.append(" PlayerlinksXML=");
            buf.append(_PlayerlinksXML.toString());
        }
        if (_MovieDescriptionXML != null) {
            buf.append(" MovieDescriptionXML=");
            buf.append(_MovieDescriptionXML.toString());
        }
        if (_CreditsXML != null) {
            buf.append(" CreditsXML=");
            buf.append(_CreditsXML.toString());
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
        if (has_Resizeable) {
            buf.append(" resizeable=");
            buf.append(printBoolean(_Resizeable));
        }
        
        buf.append(">>");
        return buf.toString();
    }

    /**
     * Each call builds a new Dispatcher, registers all four element names, and calls
     * freezeElementNameMap only after every registration.
     */
    public static galraria.ml.bind.Dispatcher newDispatcher() {
        galraria.ml.bind.Dispatcher dispatcher = new galraria.ml.bind.Dispatcher();
        dispatcher.register("CreateplayerXML", (createplayerXMLClass == null ? (createplayerXMLClass = loadClass("cinema.jaxb.CreateplayerXML")) : createplayerXMLClass));
        dispatcher.register("CreditsXML", (creditsXMLClass == null ? (creditsXMLClass = loadClass("cinema.jaxb.CreditsXML")) : creditsXMLClass));
        dispatcher.register("MovieDescriptionXML", (movieDescriptionXMLClass == null ? (movieDescriptionXMLClass = loadClass("cinema.jaxb.MovieDescriptionXML")) : movieDescriptionXMLClass));
        dispatcher.register("PlayerlinksXML", (playerlinksXMLClass == null ? (playerlinksXMLClass = loadClass("cinema.jaxb.PlayerlinksXML")) : playerlinksXMLClass));
        dispatcher.freezeElementNameMap();
        return dispatcher;
    }

    /**
     * Converts a missing class into NoClassDefFoundError, an unchecked Error, so the lazy lookups
     * need no try blocks.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Lazily filled caches for the Class objects, shared by newDispatcher, the static unmarshal
     * method and both predicates.
     */
    static Class createplayerXMLClass;

    static Class creditsXMLClass;

    static Class movieDescriptionXMLClass;

    static Class playerlinksXMLClass;

    /**
     * This predicate rejects <code>Object</code> <code>o</code> if <code>o</code> is not an instance of <code>CreditsXML</code>.
     */
    private static class CreditsXMLPredicate implements PredicatedLists.Predicate {

        /**
         * null fails the instanceof test as well, so a null element is rejected with
         * InvalidContentObjectException just like an object of the wrong type.
         */
        public void check(Object o) {
            if ( ! (o instanceof CreditsXML) ) {
                throw new InvalidContentObjectException(o, (creditsXMLClass == null ? (creditsXMLClass = loadClass("cinema.jaxb.CreditsXML")) : creditsXMLClass));
            }
        }

    } //-- CreditsXMLPredicate

    /**
     * This predicate rejects <code>Object</code> <code>o</code> if <code>o</code> is not an instance of <code>PlayerlinksXML</code>.
     */
    private static class PlayerlinksXMLPredicate implements PredicatedLists.Predicate {

        /**
         * Same rule as CreditsXMLPredicate, applied to PlayerlinksXML: null and any other type are
         * rejected.
         */
        public void check(Object o) {
            if ( ! (o instanceof PlayerlinksXML) ) {
                throw new InvalidContentObjectException(o, (playerlinksXMLClass == null ? (playerlinksXMLClass = loadClass("cinema.jaxb.PlayerlinksXML")) : playerlinksXMLClass));
            }
        }

    } //-- PlayerlinksXMLPredicate

}
