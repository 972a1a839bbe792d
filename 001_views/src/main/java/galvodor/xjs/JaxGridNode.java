package galvodor.xjs;

import java.io.IOException;
import java.util.ArrayList;

import galraria.ml.bind.ConversionException;
import galraria.ml.bind.Dispatcher;
import galraria.ml.bind.DuplicateAttributeException;
import galraria.ml.bind.InvalidAttributeException;
import galraria.ml.bind.InvalidContentObjectException;
import galraria.ml.bind.LocalValidationException;
import galraria.ml.bind.MarshallableRootElement;
import galraria.ml.bind.Marshaller;
import galraria.ml.bind.MissingAttributeException;
import galraria.ml.bind.NoValueException;
import galraria.ml.bind.PredicatedLists;
import galraria.ml.bind.RootElement;
import galraria.ml.bind.StructureValidationException;
import galraria.ml.bind.UnmarshalException;
import galraria.ml.bind.Unmarshaller;
import galraria.ml.bind.Validator;
import galraria.ml.marshal.XMLScanner;
import galraria.ml.marshal.XMLWriter;

public class JaxGridNode extends MarshallableRootElement implements
        RootElement {
    /** Field _Title */
    private String _Title;

    /** Field _Link */
    private String _Link;

    /** Field _JaxTion */
    private java.util.List _JaxTion = PredicatedLists.createInvalidating(this,
            new JaxGridNode.JaxTionPredicate(), new ArrayList());

    /** Field pred_JaxTion */
    private PredicatedLists.Predicate pred_JaxTion = new JaxGridNode.JaxTionPredicate();

    /** Field _X */
    private double _X;

    /** keeps track of state for field: _X */
    private boolean has_X;

    /** Field _Y */
    private double _Y;

    /** keeps track of state for field: _Y */
    private boolean has_Y;

    // --------------------/
    // - Methods -/
    // --------------------/

    /**
     * Returns the value of field 'Title'.
     * 
     * @return String the value of field 'Title'.
     */
    public String getTitle() {
        return this._Title;
    } // -- String getTitle()

    /**
     * Sets the value of field 'Title'.
     * 
     * @param Title
     *            the value of field 'Title'.
     */
    public void setTitle(String Title) {
        this._Title = Title;
        if (Title == null) {
            invalidate();
        }
    } // -- void setTitle(String)

    /**
     * Returns the value of field 'Link'.
     * 
     * @return String the value of field 'Link'.
     */
    public String getLink() {
        return this._Link;
    } // -- String getLink()

    /**
     * Sets the value of field 'Link'.
     * 
     * @param Link
     *            the value of field 'Link'.
     */
    public void setLink(String Link) {
        this._Link = Link;
        if (Link == null) {
            invalidate();
        }
    } // -- void setLink(String)

    /**
     * Returns the value of field 'JaxTion'.
     * 
     * @return List the value of field 'JaxTion'.
     */
    public java.util.List getJaxTion() {
        return this._JaxTion;
    } // -- List getJaxTion()

    /**
     * Method deleteJaxTion
     */
    public void deleteJaxTion() {
        this._JaxTion = null;
        invalidate();
    } // -- void deleteJaxTion()

    /**
     * Method emptyJaxTion
     */
    public void emptyJaxTion() {
        this._JaxTion = PredicatedLists.createInvalidating(this,
                this.pred_JaxTion, new ArrayList());
    } // -- void emptyJaxTion()

    /**
     * Returns the value of field 'X'.
     * 
     * @return double the value of field 'X'.
     */
    public double getX() {
        if (this.has_X) {
            return this._X;
        } else {
            throw new NoValueException("x");
        }
    } // -- double getX()

    /**
     * Sets the value of field 'X'.
     * 
     * @param X
     *            the value of field 'X'.
     */
    public void setX(double X) {
        this._X = X;
        this.has_X = true;
        invalidate();
    } // -- void setX(double)

    /**
     * Method hasX
     */
    public boolean hasX() {
        return this.has_X;
    } // -- boolean hasX()

    /**
     * Method deleteX
     */
    public void deleteX() {
        this.has_X = false;
        invalidate();
    } // -- void deleteX()

    /**
     * Returns the value of field 'Y'.
     * 
     * @return double the value of field 'Y'.
     */
    public double getY() {
        if (this.has_Y) {
            return this._Y;
        } else {
            throw new NoValueException("y");
        }
    } // -- double getY()

    /**
     * Sets the value of field 'Y'.
     * 
     * @param Y
     *            the value of field 'Y'.
     */
    public void setY(double Y) {
        this._Y = Y;
        this.has_Y = true;
        invalidate();
    } // -- void setY(double)

    /**
     * Method hasY
     */
    public boolean hasY() {
        return this.has_Y;
    } // -- boolean hasY()

    /**
     * Method deleteY
     */
    public void deleteY() {
        this.has_Y = false;
        invalidate();
    } // -- void deleteY()

    /**
     * Method validateThis
     */
    public void validateThis() throws LocalValidationException {
        if (!this.has_X) {
            throw new MissingAttributeException("x");
        }
        if (!this.has_Y) {
            throw new MissingAttributeException("y");
        }
    } // -- void validateThis()

    /**
     * Method validate
     * 
     * @param out
     *            the validator
     */
    public void validate(Validator out) throws StructureValidationException {

    } // -- void validate(Validator)

    /**
     * Method marshal
     * 
     * @param out
     *            the marshaller
     */
    public void marshal(Marshaller out) throws IOException {
        XMLWriter xw = out.writer();
        xw.start("JaxGridNode");

        if (_Title != null) {
            xw.attribute("title", _Title.toString());
        }
        if (_Link != null) {
            xw.attribute("link", _Link.toString());
        }
        xw.attribute("x", Double.toString(getX()));
        xw.attribute("y", Double.toString(getY()));

        for (Object obj : (_JaxTion != null ? _JaxTion : new ArrayList())) {
            xw.leaf("JaxTion", obj.toString());
        }

        xw.end("JaxGridNode");
    } // -- void marshal(Marshaller)

    /**
     * Method unmarshal
     * 
     * @param in
     *            the unmarshaller
     */
    public void unmarshal(Unmarshaller in) throws UnmarshalException {
        XMLScanner xs = in.scanner();
        in.validator();

        xs.takeStart("JaxGridNode");

        while (xs.atAttribute()) {
            String name = xs.takeAttributeName();
            if (name.equals("title")) {
                if (_Title != null) {
                    throw new DuplicateAttributeException(name);
                }
                {
                    String value = xs.takeAttributeValue();
                    _Title = value;
                }
            } else if (name.equals("link")) {
                if (_Link != null) {
                    throw new DuplicateAttributeException(name);
                }
                {
                    String value = xs.takeAttributeValue();
                    _Link = value;
                }
            } else if (name.equals("x")) {
                if (has_X) {
                    throw new DuplicateAttributeException(name);
                }
                try {
                    String value = xs.takeAttributeValue();
                    _X = Double.parseDouble(value);
                } catch (Exception exn) {
                    throw new ConversionException(name, exn);
                }
                has_X = true;
            } else if (name.equals("y")) {
                if (has_Y) {
                    throw new DuplicateAttributeException(name);
                }
                try {
                    String value = xs.takeAttributeValue();
                    _Y = Double.parseDouble(value);
                } catch (Exception exn) {
                    throw new ConversionException(name, exn);
                }
                has_Y = true;
            } else {
                throw new InvalidAttributeException(name);
            }
        }

        java.util.List newList = new ArrayList();
        Object obj;
        while (xs.atStart() && xs.atStart("JaxTion")) {
            xs.takeStart("JaxTion");

            String str = "";
            if (xs.atChars(0)) {
                str = xs.takeChars(0);
            }
            try {
                obj = String.valueOf(str);
            } catch (Exception exn) {
                throw new ConversionException("JaxTion", exn);
            }
            newList.add(obj);
            xs.takeEnd("JaxTion");
        }
        _JaxTion = PredicatedLists
                .createInvalidating(this, pred_JaxTion, newList);

        xs.takeEnd("JaxGridNode");

    }

    /**
     * Method unmarshal given the stream
     * 
     * @param in
     *            is the input stream
     */
    public static JaxGridNode unmarshal(java.io.InputStream in)
            throws UnmarshalException {
        return unmarshal(XMLScanner.open(in));
    }

    /**
     * Method unmarshal given the XMLScanner.
     * 
     * @param xs
     *            a GalraRia XMLScanner
     */
    public static JaxGridNode unmarshal(XMLScanner xs)
            throws UnmarshalException {
        return unmarshal(xs, newDispatcher());
    }

    /**
     * Method unmarshal given the specified dispatcher
     * 
     * @param xs
     *            a GalraRia XMLScanner
     */
    public static JaxGridNode unmarshal(XMLScanner xs, Dispatcher dispatch)
            throws UnmarshalException {
        return (JaxGridNode) dispatch.unmarshal(
                xs,
                (jaxGridNodeClass == null) ? (jaxGridNodeClass = classForName("galvodor.xjs.JaxGridNode"))
                        : jaxGridNodeClass);
    } // -- JaxGridNode unmarshal(XMLScanner, Dispatcher)

    /**
     * Method equals
     * 
     * @param obj
     */
    public boolean equals(java.lang.Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof JaxGridNode))
            return false;

        JaxGridNode temp = (JaxGridNode) obj;
        if (this._Title != null) {
            if (temp._Title == null)
                return false;
            else if (!(this._Title.equals(temp._Title)))
                return false;
        } else if (temp._Title != null)
            return false;
        if (this._Link != null) {
            if (temp._Link == null)
                return false;
            else if (!(this._Link.equals(temp._Link)))
                return false;
        } else if (temp._Link != null)
            return false;
        if (this._JaxTion != null) {
            if (temp._JaxTion == null)
                return false;
            else if (!(this._JaxTion.equals(temp._JaxTion)))
                return false;
        } else if (temp._JaxTion != null)
            return false;
        if (this.has_X) {
            if (!temp.has_X)
                return false;
            else if (this._X != temp._X)
                return false;
        } else if (temp.has_X)
            return false;
        if (this.has_Y) {
            if (!temp.has_Y)
                return false;
            else if (this._Y != temp._Y)
                return false;
        } else if (temp.has_Y)
            return false;
        return true;
    } // -- boolean equals(java.lang.Object)

    /**
     * Method hashCode
     */
    public int hashCode() {
        int result = 0;

        result = 127 * result + (_Title != null ? _Title.hashCode() : 0);
        result = 127 * result + (_Link != null ? _Link.hashCode() : 0);
        result = 127 * result + (_JaxTion != null ? _JaxTion.hashCode() : 0);
        {
            long tmp = has_X ? Double.doubleToLongBits(_X) : 0L;
            result = 31 * result + (int) (tmp ^ (tmp >>> 32));
        }
        {
            long tmp = has_Y ? Double.doubleToLongBits(_Y) : 0L;
            result = 31 * result + (int) (tmp ^ (tmp >>> 32));
        }

        return result;
    } // -- int hashCode()

    /**
     * Method toString
     */
    public String toString() {
        StringBuffer str = new StringBuffer();
        str.append("<<JaxGridNode");

        if (_Title != null) {
            str.append(" title=");
            str.append(_Title.toString());
        }
        if (_Link != null) {
            str.append(" link=");
            str.append(_Link.toString());
        }
        if (_JaxTion != null) {
            str.append(" JaxTion=");
            str.append(_JaxTion.toString());
        }
        if (has_X) {
            str.append(" x=");
            str.append(Double.toString(_X));
        }
        if (has_Y) {
            str.append(" y=");
            str.append(Double.toString(_Y));
        }

        str.append(">>");
        return str.toString();
    } // -- String toString()

    /**
     * Return a dispatcher instance.
     */
    public static Dispatcher newDispatcher() {
        return JaxCinema.newDispatcher();
    }

    private static class JaxTionPredicate implements PredicatedLists.Predicate {

        /**
         * Method check
         * 
         * @param object
         *            the object to check
         */
        public void check(java.lang.Object object) {
            if (!(object instanceof java.lang.String)) {
                throw new InvalidContentObjectException(
                        object,
                        (stringClass == null) ? (stringClass = JaxGridNode
                                .classForName("java.lang.String"))
                                : stringClass);
            }
        } // -- void check(java.lang.Object)

    } // -- galvodor.xjs.JaxGridNode.JaxTionPredicate

    static Class jaxGridNodeClass;

    static Class stringClass;

    // Resolves a class by name, turning a missing class into an error
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
