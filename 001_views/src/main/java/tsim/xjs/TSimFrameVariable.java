/*
 * Binds the TSimFrameVariable XML element to a Java object. The element carries a required name, a
 * required integer updateFrequency and a list of TSimOperator children. The integer attribute is
 * stored as a value plus a has_ flag, so an absent attribute differs from zero: the getter throws
 * when the flag is clear, and equals, hashCode and toString then ignore the stored value.
 * Unmarshal reads the attributes, parses the integer, gathers consecutive TSimOperator children
 * through the unmarshaller and consumes the end tag; marshal writes the same shape back. It uses
 * TSim's dispatcher, so it can be read on its own as well as inside a TSim.
 */
package tsim.xjs;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import galraria.ml.bind.MarshallableObject;
import galraria.ml.bind.MarshallableRootElement;
import galraria.ml.bind.PredicatedLists;
import galraria.ml.bind.UnmarshalException;
import galraria.ml.marshal.XMLScanner;
import galraria.ml.marshal.XMLWriter;

public class TSimFrameVariable extends MarshallableRootElement implements galraria.ml.bind.RootElement
{
    // attribute name
    private String _Name;

    // element TSimOperator
    private List _TSimOperator = PredicatedLists.createInvalidating(this, new TSimOperatorPredicate(),
            new ArrayList());
    /**
     * Kept so that emptyTSimOperator and unmarshal can build replacement lists with the same
     * element rule.
     */
    private PredicatedLists.Predicate pred_TSimOperator = new TSimOperatorPredicate();

    // attribute updateFrequency
    private int _UpdateFrequency;
    /**
     * True only after setUpdateFrequency or a successful parse in unmarshal; deleteUpdateFrequency
     * clears it but leaves _UpdateFrequency as it was.
     */
    private boolean has_UpdateFrequency;

    public String getName() {
        return( _Name);
    }

    public void setName(String v) {
        _Name = v;
        // Only a null name calls invalidate(); a non-null name is stored without it.
        if (v == null) {
            invalidate();
        }
    }

    /**
     * Returns the field itself, so changes go straight into this object; it is null after
     * deleteTSimOperator.
     */
    public List getTSimOperator() {
        return( _TSimOperator);
    }

    public void deleteTSimOperator() {
        // A null list is a state of its own, different from an empty list for equals, hashCode and
        // toString.
        _TSimOperator = null;
        invalidate();
    }

    /**
     * Fresh empty list with the same element rule; no invalidate() call here.
     */
    public void emptyTSimOperator() {
        _TSimOperator = PredicatedLists.createInvalidating(this, pred_TSimOperator,
                new ArrayList());
    }

    public int getUpdateFrequency() {
        // An unset value throws NoValueException instead of returning 0, so callers check
        // hasUpdateFrequency first when the attribute may be absent.
        if (has_UpdateFrequency) {
            return( _UpdateFrequency);
        }
        throw new galraria.ml.bind.NoValueException("updateFrequency");
    }

    /**
     * Any int is accepted, including zero and negative values; the flag is set and invalidate() is
     * called each time.
     */
    public void setUpdateFrequency(int v) {
        _UpdateFrequency = v;
        has_UpdateFrequency = true;
        invalidate();
    }

    public boolean hasUpdateFrequency() {
        return( has_UpdateFrequency);
    }

    public void deleteUpdateFrequency() {
        has_UpdateFrequency = false;
        invalidate();
    }

    /**
     * Both attributes are required; name is checked first, so an object missing both reports name.
     */
    public void validateThis() throws galraria.ml.bind.LocalValidationException {
        if (_Name == null) {
            throw new galraria.ml.bind.MissingAttributeException("name");
        }
        if (!has_UpdateFrequency) {
            throw new galraria.ml.bind.MissingAttributeException("updateFrequency");
        }
    }

    public void validate(galraria.ml.bind.Validator v) throws galraria.ml.bind.StructureValidationException {
        // Passes each operator to the validator in list order; the list must be non-null here.
        for (Iterator i = _TSimOperator.iterator(); i.hasNext(); /*skip*/) {
            v.validate((galraria.ml.bind.ValidatableObject)i.next());
        }
    }

    public void marshal(galraria.ml.bind.Marshaller m) throws java.io.IOException {
        XMLWriter w = m.writer();
        w.start("TSimFrameVariable");
        w.attribute("name", _Name.toString());
        // Goes through getUpdateFrequency, so an unset value throws NoValueException here rather
        // than writing 0.
        w.attribute("updateFrequency", Integer.toString(getUpdateFrequency()));
        if (_TSimOperator.size() > 0) {
            for (Iterator i = _TSimOperator.iterator(); i.hasNext(); /*skip*/) {
                m.marshal((MarshallableObject)i.next());
            }
        }
        w.end("TSimFrameVariable");
    }

    public void unmarshal(galraria.ml.bind.Unmarshaller u) throws galraria.ml.bind.UnmarshalException {
        XMLScanner xsc = u.scanner();
        u.validator();
        String an;
        xsc.takeStart("TSimFrameVariable");
        // Attributes may come in either order; repeating one throws DuplicateAttributeException,
        // and any other name throws InvalidAttributeException.
        while (xsc.atAttribute()) {
            an = xsc.takeAttributeName();
            if (an.equals("name")) {
                if (_Name != null) {
                    throw new galraria.ml.bind.DuplicateAttributeException(an);
                }
                _Name = xsc.takeAttributeValue();
            } else if (an.equals("updateFrequency")) {
                if (has_UpdateFrequency) {
                    throw new galraria.ml.bind.DuplicateAttributeException(an);
                }
                // Any parse failure becomes a ConversionException naming the attribute. For
                // example, "abc", "3.5" and "2147483648" (one past the int maximum) all fail
                // Integer.parseInt.
                try {
                    _UpdateFrequency = Integer.parseInt(xsc.takeAttributeValue());
                } catch (Exception e) {
                    throw new galraria.ml.bind.ConversionException(an, e);
                }
                // Set only after a successful parse, so a failed value leaves the flag clear.
                has_UpdateFrequency = true;
            } else {
                throw new galraria.ml.bind.InvalidAttributeException(an);
            }
        }
        // Children go into a list made by create, and only after the loop is the field replaced by
        // a createInvalidating list over them.
        List tmp_TSimOperator = PredicatedLists.create(this,
                pred_TSimOperator, new ArrayList());
        // Stops at the first element not named TSimOperator; takeEnd then expects the closing
        // TSimFrameVariable tag at that point.
        while (xsc.atStart("TSimOperator")) {
            tmp_TSimOperator.add((TSimOperator)u.unmarshal());
        }
        _TSimOperator = PredicatedLists.createInvalidating(this, pred_TSimOperator,
                tmp_TSimOperator);
        xsc.takeEnd("TSimFrameVariable");
    }

    public static TSimFrameVariable unmarshal(InputStream in) throws UnmarshalException {
        return( unmarshal(XMLScanner.open(in)));
    }

    public static TSimFrameVariable unmarshal(XMLScanner p) throws UnmarshalException {
        return( unmarshal(p, newDispatcher()));
    }

    public static TSimFrameVariable unmarshal(XMLScanner p, galraria.ml.bind.Dispatcher d) throws UnmarshalException {
        // Reads the next element as a TSimFrameVariable, looking up and caching the Class object
        // on first use.
        return((TSimFrameVariable)d.unmarshal(p, (tsimFrameVariableClass == null) ? (tsimFrameVariableClass = classForName("tsim.xjs.TSimFrameVariable")) : tsimFrameVariableClass));
    }

    public boolean equals(Object o) {
        if (this == o) {
            return(true);
        }
        if (!(o instanceof TSimFrameVariable)) {
            return(false);
        }
        TSimFrameVariable other = (TSimFrameVariable)o;
        if (_Name != null) {
            if (other._Name == null) { return(false); }
            if (!_Name.equals(other._Name)) { return(false); }
        } else {
            if (other._Name != null) { return(false); }
        }
        if (_TSimOperator != null) {
            if (other._TSimOperator == null) { return(false); }
            if (!_TSimOperator.equals(other._TSimOperator)) { return(false); }
        } else {
            if (other._TSimOperator != null) { return(false); }
        }
        // The stored int is compared only when both objects have the flag set. Two objects with
        // the flag clear are equal here whatever their stored values.
        if (has_UpdateFrequency) {
            if (!other.has_UpdateFrequency) { return(false); }
            if (_UpdateFrequency != other._UpdateFrequency) { return(false); }
        } else {
            if (other.has_UpdateFrequency) { return(false); }
        }
        return(true);
    }

    public int hashCode() {
        int hc = 0;
        hc = 127 * hc + (_Name != null ? _Name.hashCode() : 0);
        hc = 127 * hc + (_TSimOperator != null ? _TSimOperator.hashCode() : 0);
        // The multiplier here is 31, unlike 127 above. Example: name "a" (97), list hash L and
        // updateFrequency 5 give 31 * (12319 + L) + 5. An unset value adds 0, the same as a set
        // value of 0.
        hc = 31 * hc + (has_UpdateFrequency ? _UpdateFrequency : 0);
        return(hc);
    }

    public String toString() {
        // Output has the form <<TSimFrameVariable name=a TSimOperator=... updateFrequency=5>>;
        // each part is left out when its field is null or its flag is clear.
        StringBuffer sb = new StringBuffer("<<");
        sb.append("TSimFrameVariable");
        if (_Name != null) {
            sb.append(" name=");
            sb.append(_Name.toString());
        }
        if (_TSimOperator != null) {
            sb.append(" TSimOperator=");
            sb.append(_TSimOperator.toString());
        }
        if (has_UpdateFrequency) {
            sb.append(" updateFrequency=");
            sb.append(Integer.toString(_UpdateFrequency));
        }
        sb.append(">>");
        return(sb.toString());
    }

    /**
     * Delegates to TSim, so this class, TSim and TSimOperator read with the same element-name
     * mapping; each call still builds a new dispatcher.
     */
    public static galraria.ml.bind.Dispatcher newDispatcher() {
        return( TSim.newDispatcher());
    }

    /**
     * check throws InvalidContentObjectException for null or any object that is not a
     * TSimOperator.
     */
    private static class TSimOperatorPredicate implements PredicatedLists.Predicate {
        public void check(Object o) {
            if (!(o instanceof TSimOperator)) {
                throw new galraria.ml.bind.InvalidContentObjectException(o, (tsimOperatorClass == null) ? (tsimOperatorClass = classForName("tsim.xjs.TSimOperator")) : tsimOperatorClass);
            }
        }
    }

    /**
     * Same wrapping as in TSim: a missing class surfaces as the unchecked NoClassDefFoundError.
     */
    static Class classForName(String n) {
        try {
            return(Class.forName(n));
        } catch (java.lang.ClassNotFoundException x) {
            throw new java.lang.NoClassDefFoundError(x.getMessage());
        }
    }

    /**
     * These are separate from TSim's fields of the same names and are filled lazily by this
     * class's own expressions.
     */
    static Class tsimFrameVariableClass;
    static Class tsimOperatorClass;

}
