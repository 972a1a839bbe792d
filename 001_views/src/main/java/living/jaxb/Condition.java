/*
 * Binds a "condition" XML element that has three required attributes (name, StateObjectType and
 * StateObject) and three child lists. The lists hold nested conditions, methods and actions, and
 * they are always written and read in that order. Each list is wrapped with its own predicate that
 * accepts only its exact element type. The marshal, unmarshal, validate and validateThis methods
 * follow the same contract as in Action. Reading uses the dispatcher from Action.newDispatcher, so
 * nested elements resolve to Condition, Method and Action by element name. Conditions can nest to
 * any depth through _Children.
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
import galraria.ml.bind.PredicatedLists;
import galraria.ml.bind.RootElement;
import galraria.ml.bind.StructureValidationException;
import galraria.ml.bind.UnmarshalException;
import galraria.ml.bind.Unmarshaller;
import galraria.ml.bind.ValidatableObject;
import galraria.ml.bind.Validator;
import galraria.ml.marshal.XMLScanner;
import galraria.ml.marshal.XMLWriter;

public class Condition extends MarshallableRootElement implements RootElement {

    /**
     * The three attributes; null means absent, which validateThis rejects.
     */
    private String _Name;
    private String _StateObjectType;
    private String _StateObject;
    /**
     * Nested "condition" elements. Like _Method and _Action, it is non-null unless its delete
     * method has run.
     */
    private List _Children;
    private PredicatedLists.Predicate pred_Children;
    private List _Method;
    private PredicatedLists.Predicate pred_Method;
    private List _Action;
    private PredicatedLists.Predicate pred_Action;
    /**
     * Lazily loaded class caches used by the predicates and the static unmarshal, filled through
     * classFor on first use.
     */
    static Class conditionClass;
    static Class methodClass;
    static Class actionClass;
    /**
     * Each list gets a new predicate, which is stored so that the empty methods and unmarshal can
     * wrap replacement lists the same way.
     */
    public Condition() {
        _Children = PredicatedLists.createInvalidating(this, (pred_Children = new ChildrenPredicate()), new ArrayList());
        _Method = PredicatedLists.createInvalidating(this, (pred_Method = new MethodPredicate()), new ArrayList());
        _Action = PredicatedLists.createInvalidating(this, (pred_Action = new ActionPredicate()), new ArrayList());
    }

    public String name() {
        return _Name;
    }

    /**
     * The attribute setters follow one pattern: only a null value calls invalidate.
     */
    public void name(String source) {
        _Name = source;
        if(source == null)
            invalidate();
    }

    public String stateObjectType() {
        return _StateObjectType;
    }

    public void stateObjectType(String source) {
        _StateObjectType = source;
        if(source == null)
            invalidate();
    }

    public String stateObject() {
        return _StateObject;
    }

    public void stateObject(String source) {
        _StateObject = source;
        if(source == null)
            invalidate();
    }

    public List children() {
        return _Children;
    }

    /**
     * After deleteChildren the list is null. validateThis does not check that; equals, hashCode
     * and toString treat it as absent.
     */
    public void deleteChildren() {
        _Children = null;
        invalidate();
    }

    /**
     * The empty methods install a fresh empty list with the stored predicate and do not call
     * invalidate.
     */
    public void emptyChildren() {
        _Children = PredicatedLists.createInvalidating(this, pred_Children, new ArrayList());
    }

    public List method() {
        return _Method;
    }

    public void deleteMethod() {
        _Method = null;
        invalidate();
    }

    public void emptyMethod() {
        _Method = PredicatedLists.createInvalidating(this, pred_Method, new ArrayList());
    }

    public List action() {
        return _Action;
    }

    public void deleteAction() {
        _Action = null;
        invalidate();
    }

    public void emptyAction() {
        _Action = PredicatedLists.createInvalidating(this, pred_Action, new ArrayList());
    }

    /**
     * Attributes are checked in declaration order, so when several are missing the exception names
     * the first one, for example "name" before "StateObjectType". The three lists are not checked
     * here.
     */
    public void validateThis() throws LocalValidationException {
        if(_Name == null)
            throw new MissingAttributeException("name");
        if(_StateObjectType == null)
            throw new MissingAttributeException("StateObjectType");
        if(_StateObject == null)
            throw new MissingAttributeException("StateObject");
        else
            return;
    }

    /**
     * The children are validated group by group: nested conditions first, then methods, then
     * actions.
     */
    public void validate(Validator v) throws StructureValidationException {
        for(Iterator i = _Children.iterator(); i.hasNext(); v.validate((ValidatableObject)i.next()));
        for(Iterator i = _Method.iterator(); i.hasNext(); v.validate((ValidatableObject)i.next()));
        for(Iterator i = _Action.iterator(); i.hasNext(); v.validate((ValidatableObject)i.next()));
    }

    /**
     * All three attributes must be non-null, because each one is written through toString. The
     * group order here has to match the order unmarshal reads, or a written condition would not
     * read back.
     */
    public void marshal(Marshaller m) throws IOException {
        XMLWriter w = m.writer();
        w.start("condition");
        w.attribute("name", _Name.toString());
        w.attribute("StateObjectType", _StateObjectType.toString());
        w.attribute("StateObject", _StateObject.toString());
        // Each size check skips a group that has no entries, so an empty group writes nothing
        // between the tags.
        if(_Children.size() > 0)
        {
            for(Iterator i = _Children.iterator(); i.hasNext(); m.marshal((MarshallableObject)i.next()));
        }
        if(_Method.size() > 0)
        {
            for(Iterator i = _Method.iterator(); i.hasNext(); m.marshal((MarshallableObject)i.next()));
        }
        if(_Action.size() > 0)
        {
            for(Iterator i = _Action.iterator(); i.hasNext(); m.marshal((MarshallableObject)i.next()));
        }
        w.end("condition");
    }

    /**
     * Attributes may come in any order. Each is taken once, and a repeat raises
     * DuplicateAttributeException. A missing attribute is not detected here; its field stays null
     * until validateThis runs.
     */
    public void unmarshal(Unmarshaller u) throws UnmarshalException {
        XMLScanner in = u.scanner();
        u.validator();
        in.takeStart("condition");
        while(in.atAttribute())
        {
            String name = in.takeAttributeName();
            if(name.equals("name"))
            {
                if(_Name != null)
                    throw new DuplicateAttributeException(name);
                _Name = in.takeAttributeValue();
                continue;
            }
            if(name.equals("StateObjectType"))
            {
                if(_StateObjectType != null)
                    throw new DuplicateAttributeException(name);
                _StateObjectType = in.takeAttributeValue();
                continue;
            }
            // Anything that is neither "name" nor "StateObjectType" must be "StateObject", or it
            // is rejected as an invalid attribute.
            if(!name.equals("StateObject"))
                throw new InvalidAttributeException(name);
            if(_StateObject != null)
                throw new DuplicateAttributeException(name);
            _StateObject = in.takeAttributeValue();
        }
        // The groups are read strictly in sequence, and each loop stops at the first start tag of
        // another name. For the element sequence condition, method, condition, the second
        // condition is met after the method loop has moved on, so no loop reads it and it is left
        // for takeEnd("condition").
        List newChildren = PredicatedLists.create(this, pred_Children, new ArrayList());
        // The cast assumes the dispatcher maps "condition" to Condition; a different mapping would
        // fail here with ClassCastException.
        for(; in.atStart("condition"); newChildren.add((Condition)u.unmarshal()));
        // Each group is gathered with PredicatedLists.create and then wrapped with
        // createInvalidating, as in the constructor.
        _Children = PredicatedLists.createInvalidating(this, pred_Children, newChildren);
        List newMethod = PredicatedLists.create(this, pred_Method, new ArrayList());
        for(; in.atStart("method"); newMethod.add((Method)u.unmarshal()));
        _Method = PredicatedLists.createInvalidating(this, pred_Method, newMethod);
        List newAction = PredicatedLists.create(this, pred_Action, new ArrayList());
        for(; in.atStart("action"); newAction.add((Action)u.unmarshal()));
        _Action = PredicatedLists.createInvalidating(this, pred_Action, newAction);
        in.takeEnd("condition");
    }

    /**
     * Convenience chain: the stream is opened as an XMLScanner, then read with a fresh dispatcher
     * from newDispatcher.
     */
    public static Condition unmarshal(InputStream source) throws UnmarshalException {
        return unmarshal(XMLScanner.open(source));
    }

    public static Condition unmarshal(XMLScanner source) throws UnmarshalException {
        return unmarshal(source, newDispatcher());
    }

    /**
     * Uses the cached Condition class, which classFor loads on the first call.
     */
    public static Condition unmarshal(XMLScanner source, Dispatcher d) throws UnmarshalException {
        return (Condition)d.unmarshal(source, conditionClass != null ? conditionClass : (conditionClass = classFor("living.jaxb.Condition")));
    }

    /**
     * Compares the six fields in declaration order and returns false at the first difference. Two
     * nulls count as equal, and the lists are compared with List.equals, so order matters.
     */
    public boolean equals(Object object) {
        if(this == object)
            return true;
        if(!(object instanceof Condition))
            return false;
        Condition o = (Condition)object;
        if(_Name != null)
        {
            if(o._Name == null)
                return false;
            if(!_Name.equals(o._Name))
                return false;
        } else
        if(o._Name != null)
            return false;
        if(_StateObjectType != null)
        {
            if(o._StateObjectType == null)
                return false;
            if(!_StateObjectType.equals(o._StateObjectType))
                return false;
        } else
        if(o._StateObjectType != null)
            return false;
        if(_StateObject != null)
        {
            if(o._StateObject == null)
                return false;
            if(!_StateObject.equals(o._StateObject))
                return false;
        } else
        if(o._StateObject != null)
            return false;
        if(_Children != null)
        {
            if(o._Children == null)
                return false;
            if(!_Children.equals(o._Children))
                return false;
        } else
        if(o._Children != null)
            return false;
        if(_Method != null)
        {
            if(o._Method == null)
                return false;
            if(!_Method.equals(o._Method))
                return false;
        } else
        if(o._Method != null)
            return false;
        if(_Action != null)
        {
            if(o._Action == null)
                return false;
            if(!_Action.equals(o._Action))
                return false;
        } else
        if(o._Action != null)
            return false;
        return true;
    }

    /**
     * Folds the six fields with multiplier 127, null counting as 0, in the same order as equals,
     * so equal objects hash alike. With every field null the result is 0. The multiplication can
     * wrap past the int range, which only changes the value, not the equality contract.
     */
    public int hashCode() {
        int hash = 0;
        hash = 127 * hash + (_Name != null ? _Name.hashCode() : 0);
        hash = 127 * hash + (_StateObjectType != null ? _StateObjectType.hashCode() : 0);
        hash = 127 * hash + (_StateObject != null ? _StateObject.hashCode() : 0);
        hash = 127 * hash + (_Children != null ? _Children.hashCode() : 0);
        hash = 127 * hash + (_Method != null ? _Method.hashCode() : 0);
        hash = 127 * hash + (_Action != null ? _Action.hashCode() : 0);
        return hash;
    }

    /**
     * Null fields are left out. The nested conditions are labelled "condition=", after their
     * element name rather than the field.
     */
    public String toString() {
        StringBuffer buff = new StringBuffer("<<condition");
        if(_Name != null)
        {
            buff.append(" name=");
            buff.append(_Name.toString());
        }
        if(_StateObjectType != null)
        {
            buff.append(" StateObjectType=");
            buff.append(_StateObjectType.toString());
        }
        if(_StateObject != null)
        {
            buff.append(" StateObject=");
            buff.append(_StateObject.toString());
        }
        if(_Children != null)
        {
            buff.append(" condition=");
            buff.append(_Children.toString());
        }
        if(_Method != null)
        {
            buff.append(" method=");
            buff.append(_Method.toString());
        }
        if(_Action != null)
        {
            buff.append(" action=");
            buff.append(_Action.toString());
        }
        buff.append(">>");
        return buff.toString();
    }

    /**
     * Uses the same element map as Action, so a condition read on its own resolves nested elements
     * the same way as one read inside an action.
     */
    public static Dispatcher newDispatcher() {
        return Action.newDispatcher();
    }

    /**
     * Same conversion as Action.classFor: a missing class becomes NoClassDefFoundError.
     */
    static  Class classFor(String name) {
        try
        {
            return Class.forName(name);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Accepts only Action instances. The failure reports the expected class, loaded and cached
     * through Condition.classFor.
     */
    private static class ActionPredicate
        implements PredicatedLists.Predicate {

        private ActionPredicate() {
        }

        public void check(Object object)
        {
            if(!(object instanceof Action))
                throw new InvalidContentObjectException(object, actionClass != null ? actionClass : (actionClass = Condition.classFor("living.jaxb.Action")));
            else
                return;
        }
    }

    /**
     * Accepts only Method instances, reporting the expected class on failure.
     */
    private static class MethodPredicate
        implements PredicatedLists.Predicate {

        private MethodPredicate() {
        }

        public void check(Object object)
        {
            if(!(object instanceof Method))
                throw new InvalidContentObjectException(object, methodClass != null ? methodClass : (methodClass = Condition.classFor("living.jaxb.Method")));
            else
                return;
        }
    }

    /**
     * Accepts only Condition instances. A nested condition may itself hold children, so the type
     * check is the only limit placed on nesting.
     */
    private static class ChildrenPredicate
        implements PredicatedLists.Predicate {

        private ChildrenPredicate() {
        }

        public void check(Object object)
        {
            if(!(object instanceof Condition))
                throw new InvalidContentObjectException(object, conditionClass != null ? conditionClass : (conditionClass = Condition.classFor("living.jaxb.Condition")));
            else
                return;
        }
    }



}
