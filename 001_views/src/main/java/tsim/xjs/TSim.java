/*
 * Binds an XML element named TSim to a Java object that holds a required name attribute and a list
 * of TSimFrameVariable children, and reads and writes it through the galraria binding library.
 * Reading goes from a stream or scanner to a dispatcher, which picks this class by element name
 * and calls the instance unmarshal. That method in turn hands each child element back to the
 * unmarshaller. Writing emits the start tag, the name attribute, each child through the
 * marshaller, then the end tag. Validation is split: validateThis checks the attribute and
 * validate passes each child to the validator. The element-name map built in newDispatcher is also
 * used by TSimFrameVariable and TSimOperator, and Class objects are looked up on first use and
 * cached in static fields.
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

public class TSim extends MarshallableRootElement implements galraria.ml.bind.RootElement
{
    // attribute name
    private String _Name;

    // element TSimFrameVariable
    private List _TSimFrameVariable = PredicatedLists.createInvalidating(this, new TSimFrameVariablePredicate(),
            new ArrayList());
    /**
     * A separate predicate instance is kept so that emptyTSimFrameVariable and unmarshal can build
     * replacement lists with the same element rule.
     */
    private PredicatedLists.Predicate pred_TSimFrameVariable = new TSimFrameVariablePredicate();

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
     * Returns the field itself, so callers add and remove children through this list; it is null
     * after deleteTSimFrameVariable.
     */
    public List getTSimFrameVariable() {
        return( _TSimFrameVariable);
    }

    public void deleteTSimFrameVariable() {
        // Leaves the list null rather than empty; equals, hashCode and toString treat null as its
        // own state, different from an empty list.
        _TSimFrameVariable = null;
        invalidate();
    }

    /**
     * Replaces the list with a new empty one that uses the same predicate; unlike the delete
     * method, it does not call invalidate().
     */
    public void emptyTSimFrameVariable() {
        _TSimFrameVariable = PredicatedLists.createInvalidating(this, pred_TSimFrameVariable,
                new ArrayList());
    }

    /**
     * Local check only: the name attribute is required, while the children are checked separately
     * through validate.
     */
    public void validateThis() throws galraria.ml.bind.LocalValidationException {
        if (_Name == null) {
            throw new galraria.ml.bind.MissingAttributeException("name");
        }
    }

    public void validate(galraria.ml.bind.Validator v) throws galraria.ml.bind.StructureValidationException {
        // Passes each child to the validator in list order; the list must be non-null here.
        for (Iterator i = _TSimFrameVariable.iterator(); i.hasNext(); /*skip*/) {
            v.validate((galraria.ml.bind.ValidatableObject)i.next());
        }
    }

    public void marshal(galraria.ml.bind.Marshaller m) throws java.io.IOException {
        XMLWriter w = m.writer();
        w.start("TSim");
        // The name is written without a null check, so marshal relies on the rule that
        // validateThis enforces.
        w.attribute("name", _Name.toString());
        if (_TSimFrameVariable.size() > 0) {
            for (Iterator i = _TSimFrameVariable.iterator(); i.hasNext(); /*skip*/) {
                m.marshal((MarshallableObject)i.next());
            }
        }
        w.end("TSim");
    }

    public void unmarshal(galraria.ml.bind.Unmarshaller u) throws galraria.ml.bind.UnmarshalException {
        XMLScanner xsc = u.scanner();
        u.validator();
        String an;
        xsc.takeStart("TSim");
        // After the TSim start tag, attributes are read in any order: a second name throws
        // DuplicateAttributeException and any other attribute name throws
        // InvalidAttributeException.
        while (xsc.atAttribute()) {
            an = xsc.takeAttributeName();
            if (an.equals("name")) {
                if (_Name != null) {
                    throw new galraria.ml.bind.DuplicateAttributeException(an);
                }
                _Name = xsc.takeAttributeValue();
            } else {
                throw new galraria.ml.bind.InvalidAttributeException(an);
            }
        }
        // Children are gathered in a list made by create, and only after the loop is the field
        // replaced by a createInvalidating list over them.
        List tmp_TSimFrameVariable = PredicatedLists.create(this,
                pred_TSimFrameVariable, new ArrayList());
        // Reads consecutive TSimFrameVariable elements; the loop stops at the first tag with
        // another name, and takeEnd then expects the closing TSim tag at that point.
        while (xsc.atStart("TSimFrameVariable")) {
            tmp_TSimFrameVariable.add((TSimFrameVariable)u.unmarshal());
        }
        _TSimFrameVariable = PredicatedLists.createInvalidating(this, pred_TSimFrameVariable,
                tmp_TSimFrameVariable);
        xsc.takeEnd("TSim");
    }

    /**
     * Opens a scanner on the stream and continues with a new dispatcher from newDispatcher.
     */
    public static TSim unmarshal(InputStream in) throws UnmarshalException {
        return( unmarshal(XMLScanner.open(in)));
    }

    public static TSim unmarshal(XMLScanner p) throws UnmarshalException {
        return( unmarshal(p, newDispatcher()));
    }

    public static TSim unmarshal(XMLScanner p, galraria.ml.bind.Dispatcher d) throws UnmarshalException {
        // Asks the dispatcher to read the next element as a TSim; the Class object is looked up on
        // first use and kept in tsimClass.
        return((TSim)d.unmarshal(p, (tsimClass == null) ? (tsimClass = classForName("tsim.xjs.TSim")) : tsimClass));
    }

    public boolean equals(Object o) {
        if (this == o) {
            return(true);
        }
        if (!(o instanceof TSim)) {
            return(false);
        }
        TSim other = (TSim)o;
        // Names compare by value, with two nulls counting as equal; the lists then compare with
        // their own equals.
        if (_Name != null) {
            if (other._Name == null) { return(false); }
            if (!_Name.equals(other._Name)) { return(false); }
        } else {
            if (other._Name != null) { return(false); }
        }
        if (_TSimFrameVariable != null) {
            if (other._TSimFrameVariable == null) { return(false); }
            if (!_TSimFrameVariable.equals(other._TSimFrameVariable)) { return(false); }
        } else {
            if (other._TSimFrameVariable != null) { return(false); }
        }
        return(true);
    }

    public int hashCode() {
        int hc = 0;
        // Example: name "a" (hash 97) with list hash L gives 127 * 97 + L = 12319 + L; int
        // overflow wraps silently.
        hc = 127 * hc + (_Name != null ? _Name.hashCode() : 0);
        hc = 127 * hc + (_TSimFrameVariable != null ? _TSimFrameVariable.hashCode() : 0);
        return(hc);
    }

    public String toString() {
        // Output has the form <<TSim name=x TSimFrameVariable=...>>, where a null field leaves out
        // its part and the list contributes its own toString.
        StringBuffer sb = new StringBuffer("<<");
        sb.append("TSim");
        if (_Name != null) {
            sb.append(" name=");
            sb.append(_Name.toString());
        }
        if (_TSimFrameVariable != null) {
            sb.append(" TSimFrameVariable=");
            sb.append(_TSimFrameVariable.toString());
        }
        sb.append(">>");
        return(sb.toString());
    }

    /**
     * Each call builds a new dispatcher that maps each of the four element names to its class,
     * then calls freezeElementNameMap.
     */
    public static galraria.ml.bind.Dispatcher newDispatcher() {
        galraria.ml.bind.Dispatcher d = new galraria.ml.bind.Dispatcher();
        d.register("TSim", (tsimClass == null) ? (tsimClass = classForName("tsim.xjs.TSim")) : tsimClass);
        d.register("TSimFrameVariable", (tsimFrameVariableClass == null) ? (tsimFrameVariableClass = classForName("tsim.xjs.TSimFrameVariable")) : tsimFrameVariableClass);
        d.register("TSimOperator", (tsimOperatorClass == null) ? (tsimOperatorClass = classForName("tsim.xjs.TSimOperator")) : tsimOperatorClass);
        d.register("TSimPoint", (tsimPointClass == null) ? (tsimPointClass = classForName("tsim.xjs.TSimPoint")) : tsimPointClass);
        d.freezeElementNameMap();
        return( d);
    }

    /**
     * Element rule for the children list: check throws InvalidContentObjectException for null or
     * any object that is not a TSimFrameVariable.
     */
    private static class TSimFrameVariablePredicate implements PredicatedLists.Predicate {
        public void check(Object o) {
            if (!(o instanceof TSimFrameVariable)) {
                throw new galraria.ml.bind.InvalidContentObjectException(o, (tsimFrameVariableClass == null) ? (tsimFrameVariableClass = classForName("tsim.xjs.TSimFrameVariable")) : tsimFrameVariableClass);
            }
        }
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError carrying the
     * same message, so callers need no try block.
     */
    static Class classForName(String n) {
        try {
            return(Class.forName(n));
        } catch (java.lang.ClassNotFoundException x) {
            throw new java.lang.NoClassDefFoundError(x.getMessage());
        }
    }

    /**
     * Cached Class objects, filled on first use by the lazy expressions above; tsimOperatorClass
     * and tsimPointClass are filled only by newDispatcher in this class.
     */
    static Class tsimClass;
    static Class tsimFrameVariableClass;
    static Class tsimOperatorClass;
    static Class tsimPointClass;

}
