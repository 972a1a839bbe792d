/*
 * Binds an "action" XML element with a required type attribute and an ordered list of condition
 * and link children. marshal writes the element through the Marshaller's XMLWriter, and unmarshal
 * reads it back from the Unmarshaller's XMLScanner, handing each child to the unmarshaller for
 * dispatch. validateThis checks this element's own required parts, and validate passes each child
 * to the Validator. The static Class fields are filled lazily by classFor the first time they are
 * needed. newDispatcher defines the element-name-to-class map that Condition also uses.
 */
package living.jaxb;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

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
import galraria.ml.bind.PredicatedLists;
import galraria.ml.bind.RootElement;
import galraria.ml.bind.StructureValidationException;
import galraria.ml.bind.UnmarshalException;
import galraria.ml.bind.Unmarshaller;
import galraria.ml.bind.ValidatableObject;
import galraria.ml.bind.Validator;
import galraria.ml.marshal.XMLScanner;
import galraria.ml.marshal.XMLWriter;

public class Action extends MarshallableRootElement implements RootElement {

    private String _Type;
    /**
     * Always wrapped with pred_LinkOrCondition, so entries must be MarshallableObject instances.
     * Null only after deleteLinkOrCondition.
     */
    private List _LinkOrCondition;
    private PredicatedLists.Predicate pred_LinkOrCondition;
    /**
     * Lazily loaded class caches: each starts null and is set on first use through classFor.
     */
    static Class actionClass;
    static Class methodClass;
    static Class linkClass;
    static Class conditionClass;
    static Class marshallableObjectClass;
    public Action() {
        _LinkOrCondition = PredicatedLists.createInvalidating(this, (pred_LinkOrCondition = new LinkOrConditionPredicate()), new ArrayList());
    }

    public String type() {
        return _Type;
    }

    /**
     * Only clearing the value calls invalidate; setting a non-null type does not.
     */
    public void type(String source) {
        _Type = source;
        if(source == null)
            invalidate();
    }

    public List linkOrCondition() {
        return _LinkOrCondition;
    }

    /**
     * A null list is reported as missing content by validateThis.
     */
    public void deleteLinkOrCondition() {
        _LinkOrCondition = null;
        invalidate();
    }

    /**
     * Replaces the list with a fresh empty one that uses the same predicate. Unlike
     * deleteLinkOrCondition, it does not call invalidate.
     */
    public void emptyLinkOrCondition() {
        _LinkOrCondition = PredicatedLists.createInvalidating(this, pred_LinkOrCondition, new ArrayList());
    }

    /**
     * Checks only this element's own attribute and list presence; the children are checked
     * separately by validate.
     */
    public void validateThis() throws LocalValidationException {
        if(_Type == null)
            throw new MissingAttributeException("type");
        if(_LinkOrCondition == null)
            throw new MissingContentException("link-or-condition");
        else
            return;
    }

    public void validate(Validator v) throws StructureValidationException {
        // All the work happens in the for update clause: each child is cast to ValidatableObject
        // and passed to the Validator.
        for(Iterator i = _LinkOrCondition.iterator(); i.hasNext(); v.validate((ValidatableObject)i.next()));
    }

    /**
     * Calls _Type.toString(), so type must be set before marshalling. Children are written in list
     * order, each through the Marshaller.
     */
    public void marshal(Marshaller m) throws IOException {
        XMLWriter w = m.writer();
        w.start("action");
        w.attribute("type", _Type.toString());
        for(Iterator i = _LinkOrCondition.iterator(); i.hasNext(); m.marshal((MarshallableObject)i.next()));
        w.end("action");
    }

    /**
     * Reads the start tag, then the attributes; any attribute other than "type", or a second
     * "type", is rejected. Children are read while the next start tag is "condition" or "link".
     * The first other element ends the loop and is left for takeEnd("action").
     */
    public void unmarshal(Unmarshaller u) throws UnmarshalException {
        XMLScanner in = u.scanner();
        u.validator();
        in.takeStart("action");
        while(in.atAttribute())
        {
            String name = in.takeAttributeName();
            if(!name.equals("type"))
                throw new InvalidAttributeException(name);
            if(_Type != null)
                throw new DuplicateAttributeException(name);
            _Type = in.takeAttributeValue();
        }

        // The children are gathered in a list made by PredicatedLists.create. Only the finished
        // list is wrapped with createInvalidating, the same wrapper the constructor uses.
        List newLinkOrCondition = PredicatedLists.create(this, pred_LinkOrCondition, new ArrayList());
        // u.unmarshal() picks the class for each element from its name, using the map that
        // newDispatcher builds.
        for(; in.atStart("condition") || in.atStart("link"); newLinkOrCondition.add(u.unmarshal()));
        _LinkOrCondition = PredicatedLists.createInvalidating(this, pred_LinkOrCondition, newLinkOrCondition);
        in.takeEnd("action");
    }

    /**
     * Convenience chain: the stream is opened as an XMLScanner, a fresh dispatcher is built, and
     * the result is cast to Action.
     */
    public static Action unmarshal(InputStream source) throws UnmarshalException {
        return unmarshal(XMLScanner.open(source));
    }

    public static Action unmarshal(XMLScanner source) throws UnmarshalException {
        return unmarshal(source, newDispatcher());
    }

    public static Action unmarshal(XMLScanner source, Dispatcher d) throws UnmarshalException {
        return (Action)d.unmarshal(source, actionClass != null ? actionClass : (actionClass = classFor("living.jaxb.Action")));
    }

    /**
     * Two actions are equal when type and list are both null or both equal. The list comparison
     * uses List.equals, so the order of the children matters.
     */
    public boolean equals(Object object) {
        if(this == object)
            return true;
        if(!(object instanceof Action))
            return false;
        Action o = (Action)object;
        if(_Type != null)
        {
            if(o._Type == null)
                return false;
            if(!_Type.equals(o._Type))
                return false;
        } else
        if(o._Type != null)
            return false;
        if(_LinkOrCondition != null)
        {
            if(o._LinkOrCondition == null)
                return false;
            if(!_LinkOrCondition.equals(o._LinkOrCondition))
                return false;
        } else
        if(o._LinkOrCondition != null)
            return false;
        return true;
    }

    /**
     * Folds the fields with multiplier 127, and null counts as 0. For a type hash of 1 and a list
     * hash of 0, the result is 127 * (127 * 0 + 1) + 0 = 127.
     */
    public int hashCode() {
        int hash = 0;
        hash = 127 * hash + (_Type != null ? _Type.hashCode() : 0);
        hash = 127 * hash + (_LinkOrCondition != null ? _LinkOrCondition.hashCode() : 0);
        return hash;
    }

    /**
     * Null fields are left out, so an object with nothing set prints as "<<action>>".
     */
    public String toString() {
        StringBuffer buff = new StringBuffer("<<action");
        if(_Type != null)
        {
            buff.append(" type=");
            buff.append(_Type.toString());
        }
        if(_LinkOrCondition != null)
        {
            buff.append(" link-or-condition=");
            buff.append(_LinkOrCondition.toString());
        }
        buff.append(">>");
        return buff.toString();
    }

    /**
     * Registers all four element names before freezeElementNameMap is called.
     * Condition.newDispatcher delegates here, so both classes read with the same map.
     */
    public static Dispatcher newDispatcher() {
        Dispatcher d = new Dispatcher();
        d.register("action", actionClass != null ? actionClass : (actionClass = classFor("living.jaxb.Action")));
        d.register("condition", conditionClass != null ? conditionClass : (conditionClass = classFor("living.jaxb.Condition")));
        d.register("link", linkClass != null ? linkClass : (linkClass = classFor("living.jaxb.Link")));
        d.register("method", methodClass != null ? methodClass : (methodClass = classFor("living.jaxb.Method")));
        d.freezeElementNameMap();
        return d;
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an Error, so the callers that fill
     * the static caches need no throws clause.
     */
    static  Class classFor(String name) {
        Class result =null;
        try {
             result = Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return result;
    }

    /**
     * Accepts any MarshallableObject, so the list itself does not limit entries to conditions and
     * links. That limit comes only from the element names that unmarshal accepts.
     */
    private static class LinkOrConditionPredicate
        implements PredicatedLists.Predicate {

        private LinkOrConditionPredicate() {
        }

        public void check(Object object)
        {
            if(!(object instanceof MarshallableObject)) {
                // The error names the expected class, which is loaded through Action.classFor and
                // cached on first failure.
                throw new InvalidContentObjectException(object, marshallableObjectClass != null ? marshallableObjectClass : (marshallableObjectClass = Action.classFor("galraria.ml.bind.MarshallableObject")));
            }else{
                return;
            }


        }
    }



}
