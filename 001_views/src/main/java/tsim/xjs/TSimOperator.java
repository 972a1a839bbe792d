/*
 * Binds the TSimOperator XML element, with a required type attribute and a list of TSimPoint
 * children, to a Java object. Unmarshal reads the type, hands each consecutive TSimPoint element
 * to the unmarshaller, stores the gathered list and consumes the end tag; marshal writes the same
 * shape back. Validation checks the type locally and passes each point to the validator. Reading
 * from a stream or scanner starts from TSim's dispatcher, so the same element-name mapping
 * applies.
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

public class TSimOperator extends MarshallableRootElement implements galraria.ml.bind.RootElement
{
    // attribute type
    private String _Type;

    // element tsimPoint*
    private List _TSimPoint = PredicatedLists.createInvalidating(this, new TSimPointPredicate(),
            new ArrayList());
    /**
     * Kept so that emptyTSimPoint and unmarshal can build replacement lists with the same element
     * rule.
     */
    private PredicatedLists.Predicate pred_TSimPoint = new TSimPointPredicate();

    public String getType() {
        return( _Type);
    }

    public void setType(String v) {
        _Type = v;
        // Only a null type calls invalidate(); a non-null type is stored without it.
        if (v == null) {
            invalidate();
        }
    }

    /**
     * Returns the field itself, so callers change the points through this list; it is null after
     * deleteTSimPoint.
     */
    public List getTSimPoint() {
        return( _TSimPoint);
    }

    public void deleteTSimPoint() {
        // Null, not empty; equals, hashCode and toString keep that difference.
        _TSimPoint = null;
        invalidate();
    }

    public void emptyTSimPoint() {
        // Fresh empty list with the same rule; no invalidate() call here.
        _TSimPoint = PredicatedLists.createInvalidating(this, pred_TSimPoint,
                new ArrayList());
    }

    /**
     * Local rule: type is required, while the points are checked through validate.
     */
    public void validateThis() throws galraria.ml.bind.LocalValidationException {
        if (_Type == null) {
            throw new galraria.ml.bind.MissingAttributeException("type");
        }
    }

    public void validate(galraria.ml.bind.Validator v) throws galraria.ml.bind.StructureValidationException {
        // Passes each point to the validator in list order; the list must be non-null here.
        for (Iterator i = _TSimPoint.iterator(); i.hasNext(); /*skip*/) {
            v.validate((galraria.ml.bind.ValidatableObject)i.next());
        }
    }

    public void marshal(galraria.ml.bind.Marshaller m) throws java.io.IOException {
        XMLWriter w = m.writer();
        w.start("TSimOperator");
        // The type is written without a null check, so marshal relies on the rule that
        // validateThis enforces.
        w.attribute("type", _Type.toString());
        if (_TSimPoint.size() > 0) {
            for (Iterator i = _TSimPoint.iterator(); i.hasNext(); /*skip*/) {
                m.marshal((MarshallableObject)i.next());
            }
        }
        w.end("TSimOperator");
    }

    public void unmarshal(galraria.ml.bind.Unmarshaller u) throws galraria.ml.bind.UnmarshalException {
        XMLScanner xsc = u.scanner();
        u.validator();
        String an;
        xsc.takeStart("TSimOperator");
        // type is the only accepted attribute; repeating it throws DuplicateAttributeException and
        // any other name throws InvalidAttributeException.
        while (xsc.atAttribute()) {
            an = xsc.takeAttributeName();
            if (an.equals("type")) {
                if (_Type != null) {
                    throw new galraria.ml.bind.DuplicateAttributeException(an);
                }
                _Type = xsc.takeAttributeValue();
            } else {
                throw new galraria.ml.bind.InvalidAttributeException(an);
            }
        }
        // Points go into a list made by create, and only after the loop is the field replaced by a
        // createInvalidating list over them.
        List tmp_TSimPoint = PredicatedLists.create(this,
                pred_TSimPoint, new ArrayList());
        // Stops at the first element not named TSimPoint; takeEnd then expects the closing
        // TSimOperator tag at that point.
        while (xsc.atStart("TSimPoint")) {
            tmp_TSimPoint.add((TSimPoint)u.unmarshal());
        }
        _TSimPoint = PredicatedLists.createInvalidating(this, pred_TSimPoint,
                tmp_TSimPoint);
        xsc.takeEnd("TSimOperator");
    }

    public static TSimOperator unmarshal(InputStream in) throws UnmarshalException {
        return( unmarshal(XMLScanner.open(in)));
    }

    public static TSimOperator unmarshal(XMLScanner p) throws UnmarshalException {
        return( unmarshal(p, newDispatcher()));
    }

    public static TSimOperator unmarshal(XMLScanner p, galraria.ml.bind.Dispatcher d) throws UnmarshalException {
        // Reads the next element as a TSimOperator, looking up and caching the Class object on
        // first use.
        return((TSimOperator)d.unmarshal(p, (tsimOperatorClass == null) ? (tsimOperatorClass = classForName("tsim.xjs.TSimOperator")) : tsimOperatorClass));
    }

    public boolean equals(Object o) {
        if (this == o) {
            return(true);
        }
        if (!(o instanceof TSimOperator)) {
            return(false);
        }
        TSimOperator other = (TSimOperator)o;
        // Types compare by value, with two nulls counting as equal; the point lists then compare
        // with their own equals.
        if (_Type != null) {
            if (other._Type == null) { return(false); }
            if (!_Type.equals(other._Type)) { return(false); }
        } else {
            if (other._Type != null) { return(false); }
        }
        if (_TSimPoint != null) {
            if (other._TSimPoint == null) { return(false); }
            if (!_TSimPoint.equals(other._TSimPoint)) { return(false); }
        } else {
            if (other._TSimPoint != null) { return(false); }
        }
        return(true);
    }

    public int hashCode() {
        int hc = 0;
        // Example: type "a" (hash 97) with list hash L gives 127 * 97 + L = 12319 + L.
        hc = 127 * hc + (_Type != null ? _Type.hashCode() : 0);
        hc = 127 * hc + (_TSimPoint != null ? _TSimPoint.hashCode() : 0);
        return(hc);
    }

    public String toString() {
        // Output has the form <<TSimOperator type=x TSimPoint=...>>; a null field leaves out its
        // part.
        StringBuffer sb = new StringBuffer("<<");
        sb.append("TSimOperator");
        if (_Type != null) {
            sb.append(" type=");
            sb.append(_Type.toString());
        }
        if (_TSimPoint != null) {
            sb.append(" TSimPoint=");
            sb.append(_TSimPoint.toString());
        }
        sb.append(">>");
        return(sb.toString());
    }

    public static galraria.ml.bind.Dispatcher newDispatcher() {
        // Shares TSim's element-name mapping, with a new dispatcher on each call.
        return( TSim.newDispatcher());
    }

    private static class TSimPointPredicate implements PredicatedLists.Predicate {
        /**
         * Throws InvalidContentObjectException for null or any object that is not a TSimPoint.
         */
        public void check(Object o) {
            if (!(o instanceof TSimPoint)) {
                throw new galraria.ml.bind.InvalidContentObjectException(o, (tsimPointClass == null) ? (tsimPointClass = classForName("tsim.xjs.TSimPoint")) : tsimPointClass);
            }
        }
    }

    /**
     * A missing class surfaces as the unchecked NoClassDefFoundError.
     */
    static Class classForName(String n) {
        try {
            return(Class.forName(n));
        } catch (java.lang.ClassNotFoundException x) {
            throw new java.lang.NoClassDefFoundError(x.getMessage());
        }
    }

    /**
     * Filled lazily by this class's own expressions, apart from TSim's fields of the same names.
     */
    static Class tsimOperatorClass;
    static Class tsimPointClass;

}
