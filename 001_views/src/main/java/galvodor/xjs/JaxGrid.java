package galvodor.xjs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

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
 * Class JaxGrid.
 */
public class JaxGrid extends MarshallableRootElement implements RootElement {
    /** Field _Name */
    private String _Name;

    /** Field _JaxGridNode */
    private java.util.List _JaxGridNode = PredicatedLists
            .createInvalidating(this, new JaxGrid.JaxGridNodePredicate(),
                    new ArrayList());

    /** Field pred_JaxGridNode */
    private PredicatedLists.Predicate pred_JaxGridNode = new JaxGrid.JaxGridNodePredicate();

    /** Field _Xmin */
    private double _Xmin;

    /** keeps track of state for field: _Xmin */
    private boolean has_Xmin;

    /** Field _Xmax */
    private double _Xmax;

    /** keeps track of state for field: _Xmax */
    private boolean has_Xmax;

    /** Field _Ymin */
    private double _Ymin;

    /** keeps track of state for field: _Ymin */
    private boolean has_Ymin;

    /** Field _Ymax */
    private double _Ymax;

    /** keeps track of state for field: _Ymax */
    private boolean has_Ymax;

    // --------------------/
    // - Methods -/
    // --------------------/

    /**
     * Returns the value of field 'Name'.
     * 
     * @return String the value of field 'Name'.
     */
    public String getName() {
        return this._Name;
    } // -- String getName()

    /**
     * Sets the value of field 'Name'.
     * 
     * @param Name
     *            the value of field 'Name'.
     */
    public void setName(String Name) {
        this._Name = Name;
        if (Name == null) {
            invalidate();
        }
    } // -- void setName(String)

    /**
     * Returns the value of field 'JaxGridNode'.
     * 
     * @return List the value of field 'JaxGridNode'.
     */
    public java.util.List getJaxGridNode() {
        return this._JaxGridNode;
    } // -- List getJaxGridNode()

    /**
     * Method deleteJaxGridNode
     */
    public void deleteJaxGridNode() {
        this._JaxGridNode = null;
        invalidate();
    } // -- void deleteJaxGridNode()

    /**
     * Method emptyJaxGridNode
     */
    public void emptyJaxGridNode() {
        this._JaxGridNode = PredicatedLists.createInvalidating(this,
                this.pred_JaxGridNode, new ArrayList());
    } // -- void emptyJaxGridNode()

    /**
     * Returns the value of field 'Xmin'.
     * 
     * @return double the value of field 'Xmin'.
     */
    public double getXmin() {
        if (this.has_Xmin) {
            return this._Xmin;
        } else {
            throw new NoValueException("xmin");
        }
    } // -- double getXmin()

    /**
     * Sets the value of field 'Xmin'.
     * 
     * @param Xmin
     *            the value of field 'Xmin'.
     */
    public void setXmin(double Xmin) {
        this._Xmin = Xmin;
        this.has_Xmin = true;
        invalidate();
    } // -- void setXmin(double)

    /**
     * Method hasXmin
     */
    public boolean hasXmin() {
        return this.has_Xmin;
    } // -- boolean hasXmin()

    /**
     * Method deleteXmin
     */
    public void deleteXmin() {
        this.has_Xmin = false;
        invalidate();
    } // -- void deleteXmin()

    /**
     * Returns the value of field 'Xmax'.
     * 
     * @return double the value of field 'Xmax'.
     */
    public double getXmax() {
        if (this.has_Xmax) {
            return this._Xmax;
        } else {
            throw new NoValueException("xmax");
        }
    } // -- double getXmax()

    /**
     * Sets the value of field 'Xmax'.
     * 
     * @param Xmax
     *            the value of field 'Xmax'.
     */
    public void setXmax(double Xmax) {
        this._Xmax = Xmax;
        this.has_Xmax = true;
        invalidate();
    } // -- void setXmax(double)

    /**
     * Method hasXmax
     */
    public boolean hasXmax() {
        return this.has_Xmax;
    } // -- boolean hasXmax()

    /**
     * Method deleteXmax
     */
    public void deleteXmax() {
        this.has_Xmax = false;
        invalidate();
    } // -- void deleteXmax()

    /**
     * Returns the value of field 'Ymin'.
     * 
     * @return double the value of field 'Ymin'.
     */
    public double getYmin() {
        if (this.has_Ymin) {
            return this._Ymin;
        } else {
            throw new NoValueException("ymin");
        }
    } // -- double getYmin()

    /**
     * Sets the value of field 'Ymin'.
     * 
     * @param Ymin
     *            the value of field 'Ymin'.
     */
    public void setYmin(double Ymin) {
        this._Ymin = Ymin;
        this.has_Ymin = true;
        invalidate();
    } // -- void setYmin(double)

    /**
     * Method hasYmin
     */
    public boolean hasYmin() {
        return this.has_Ymin;
    } // -- boolean hasYmin()

    /**
     * Method deleteYmin
     */
    public void deleteYmin() {
        this.has_Ymin = false;
        invalidate();
    } // -- void deleteYmin()

    /**
     * Returns the value of field 'Ymax'.
     * 
     * @return double the value of field 'Ymax'.
     */
    public double getYmax() {
        if (this.has_Ymax) {
            return this._Ymax;
        } else {
            throw new NoValueException("ymax");
        }
    } // -- double getYmax()

    /**
     * Sets the value of field 'Ymax'.
     * 
     * @param Ymax
     *            the value of field 'Ymax'.
     */
    public void setYmax(double Ymax) {
        this._Ymax = Ymax;
        this.has_Ymax = true;
        invalidate();
    } // -- void setYmax(double)

    /**
     * Method hasYmax
     */
    public boolean hasYmax() {
        return this.has_Ymax;
    } // -- boolean hasYmax()

    /**
     * Method deleteYmax
     */
    public void deleteYmax() {
        this.has_Ymax = false;
        invalidate();
    } // -- void deleteYmax()

    /**
     * Method validateThis
     */
    public void validateThis() throws LocalValidationException {
        if (this._Name == null) {
            throw new MissingAttributeException("name");
        }
        if (!this.has_Xmin) {
            throw new MissingAttributeException("xmin");
        }
        if (!this.has_Xmax) {
            throw new MissingAttributeException("xmax");
        }
        if (!this.has_Ymin) {
            throw new MissingAttributeException("ymin");
        }
        if (!this.has_Ymax) {
            throw new MissingAttributeException("ymax");
        }
    } // -- void validateThis()

    /**
     * Method validate
     * 
     * @param out
     *            the validator
     */
    public void validate(Validator out) throws StructureValidationException {

        if (this._JaxGridNode == null) {
            return;
        }

        Iterator iter = this._JaxGridNode.iterator();

        while (iter.hasNext()) {
            ValidatableObject obj = (ValidatableObject) iter.next();
            out.validate(obj);
        }

    } // -- void validate(Validator)

    /**
     * Method marshal
     * 
     * @param out
     *            the marshaller
     */
    public void marshal(Marshaller out) throws IOException {
        XMLWriter xw = out.writer();
        xw.start("JaxGrid");

        xw.attribute("name", _Name.toString());
        xw.attribute("xmin", Double.toString(getXmin()));
        xw.attribute("xmax", Double.toString(getXmax()));
        xw.attribute("ymin", Double.toString(getYmin()));
        xw.attribute("ymax", Double.toString(getYmax()));

        if (_JaxGridNode != null && _JaxGridNode.size() > 0) {
            Iterator iter = _JaxGridNode.iterator();
            while (iter.hasNext()) {
                MarshallableObject obj = (MarshallableObject) iter.next();
                out.marshal(obj);
            }
        }

        xw.end("JaxGrid");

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

        xs.takeStart("JaxGrid");

        while (xs.atAttribute()) {
            String name = xs.takeAttributeName();
            if (name.equals("name")) {
                if (_Name != null) {
                    throw new DuplicateAttributeException(name);
                }
                {
                    String value = xs.takeAttributeValue();
                    _Name = value;
                }
            } else if (name.equals("xmin")) {
                if (has_Xmin) {
                    throw new DuplicateAttributeException(name);
                }
                try {
                    String value = xs.takeAttributeValue();
                    _Xmin = Double.parseDouble(value);
                } catch (Exception exn) {
                    throw new ConversionException(name, exn);
                }
                has_Xmin = true;
            } else if (name.equals("xmax")) {
                if (has_Xmax) {
                    throw new DuplicateAttributeException(name);
                }
                try {
                    String value = xs.takeAttributeValue();
                    _Xmax = Double.parseDouble(value);
                } catch (Exception exn) {
                    throw new ConversionException(name, exn);
                }
                has_Xmax = true;
            } else if (name.equals("ymin")) {
                if (has_Ymin) {
                    throw new DuplicateAttributeException(name);
                }
                try {
                    String value = xs.takeAttributeValue();
                    _Ymin = Double.parseDouble(value);
                } catch (Exception exn) {
                    throw new ConversionException(name, exn);
                }
                has_Ymin = true;
            } else if (name.equals("ymax")) {
                if (has_Ymax) {
                    throw new DuplicateAttributeException(name);
                }
                try {
                    String value = xs.takeAttributeValue();
                    _Ymax = Double.parseDouble(value);
                } catch (Exception exn) {
                    throw new ConversionException(name, exn);
                }
                has_Ymax = true;
            } else {
                throw new InvalidAttributeException(name);
            }
        }

        java.util.List newList = PredicatedLists.create(this,
                pred_JaxGridNode, new ArrayList());
        Object obj;
        {
            while (xs.atStart("JaxGridNode")) {
                obj = (JaxGridNode) in.unmarshal();
                newList.add(obj);
            }
        }
        _JaxGridNode = PredicatedLists.createInvalidating(this,
                pred_JaxGridNode, newList);

        xs.takeEnd("JaxGrid");

    }

    /** Method unmarshal given the stream
     *
     * @param in is the input stream 
     */
    public static JaxGrid unmarshal(java.io.InputStream in)
            throws UnmarshalException {
        return unmarshal(XMLScanner.open(in));
    }

    /**
     * Method unmarshal given the XMLScanner.
     * 
     * @param xs
     *            a GalraRia XMLScanner
     */
    public static JaxGrid unmarshal(XMLScanner xs) throws UnmarshalException {
        return unmarshal(xs, newDispatcher());
    }

    /**
     * Method unmarshal given the specified dispatcher
     * 
     * @param xs
     *            a GalraRia XMLScanner
     */
    public static JaxGrid unmarshal(XMLScanner xs, Dispatcher dispatch)
            throws UnmarshalException {
        return (JaxGrid) dispatch.unmarshal(xs,
                (jaxGridClass == null) ? (jaxGridClass = classForName("galvodor.xjs.JaxGrid"))
                        : jaxGridClass);
    } // -- JaxGrid unmarshal(XMLScanner, Dispatcher)

    /**
     * Method equals
     * 
     * @param obj
     */
    public boolean equals(java.lang.Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof JaxGrid))
            return false;

        JaxGrid temp = (JaxGrid) obj;
        if (this._Name != null) {
            if (temp._Name == null)
                return false;
            else if (!(this._Name.equals(temp._Name)))
                return false;
        } else if (temp._Name != null)
            return false;
        if (this._JaxGridNode != null) {
            if (temp._JaxGridNode == null)
                return false;
            else if (!(this._JaxGridNode.equals(temp._JaxGridNode)))
                return false;
        } else if (temp._JaxGridNode != null)
            return false;
        if (this.has_Xmin) {
            if (!temp.has_Xmin)
                return false;
            else if (this._Xmin != temp._Xmin)
                return false;
        } else if (temp.has_Xmin)
            return false;
        if (this.has_Xmax) {
            if (!temp.has_Xmax)
                return false;
            else if (this._Xmax != temp._Xmax)
                return false;
        } else if (temp.has_Xmax)
            return false;
        if (this.has_Ymin) {
            if (!temp.has_Ymin)
                return false;
            else if (this._Ymin != temp._Ymin)
                return false;
        } else if (temp.has_Ymin)
            return false;
        if (this.has_Ymax) {
            if (!temp.has_Ymax)
                return false;
            else if (this._Ymax != temp._Ymax)
                return false;
        } else if (temp.has_Ymax)
            return false;
        return true;
    } // -- boolean equals(java.lang.Object)

    /**
     * Method hashCode
     */
    public int hashCode() {
        int result = 0;

        result = 127 * result + (_Name != null ? _Name.hashCode() : 0);
        result = 127 * result
                + (_JaxGridNode != null ? _JaxGridNode.hashCode() : 0);
        {
            long tmp = Double.doubleToLongBits(has_Xmin ? _Xmin : 0.0);
            result = 31 * result + (int) (tmp ^ (tmp >>> 32));
        }
        {
            long tmp = Double.doubleToLongBits(has_Xmax ? _Xmax : 0.0);
            result = 31 * result + (int) (tmp ^ (tmp >>> 32));
        }
        {
            long tmp = Double.doubleToLongBits(has_Ymin ? _Ymin : 0.0);
            result = 31 * result + (int) (tmp ^ (tmp >>> 32));
        }
        {
            long tmp = Double.doubleToLongBits(has_Ymax ? _Ymax : 0.0);
            result = 31 * result + (int) (tmp ^ (tmp >>> 32));
        }

        return result;
    } // -- int hashCode()

    /**
     * Method toString
     */
    public String toString() {
        StringBuffer str = new StringBuffer();
        str.append("<<JaxGrid");

        if (_Name != null) {
            str.append(" name=");
            str.append(_Name.toString());
        }
        if (_JaxGridNode != null) {
            str.append(" JaxGridNode=");
            str.append(_JaxGridNode.toString());
        }
        if (has_Xmin) {
            str.append(" xmin=");
            str.append(Double.toString(_Xmin));
        }
        if (has_Xmax) {
            str.append(" xmax=");
            str.append(Double.toString(_Xmax));
        }
        if (has_Ymin) {
            str.append(" ymin=");
            str.append(Double.toString(_Ymin));
        }
        if (has_Ymax) {
            str.append(" ymax=");
            str.append(Double.toString(_Ymax));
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

    private static class JaxGridNodePredicate implements PredicatedLists.Predicate {

        /**
         * Method check
         * 
         * @param object
         *            the object to check
         */
        public void check(java.lang.Object object) {
            if (!(object instanceof JaxGridNode)) {
                throw new InvalidContentObjectException(
                        object,
                        (jaxGridNodeClass == null) ? (jaxGridNodeClass = JaxGrid
                                .classForName("galvodor.xjs.JaxGridNode"))
                                : jaxGridNodeClass);
            }
        } // -- void check(java.lang.Object)

    } // -- galvodor.xjs.JaxGrid.JaxGridNodePredicate

    static Class jaxGridClass;

    static Class jaxGridNodeClass;

    // Resolves a class by name, turning a missing class into an error
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
