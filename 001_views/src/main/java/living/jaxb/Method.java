/*
 * Binds a method XML element: a name attribute, then in fixed order repeated
 * expectedParameterTypes text leaves, repeated userParameters text leaves and nested action
 * elements. Each repeated part is held in a list wrapped by PredicatedLists, whose predicate
 * admits only String or Action objects and whose invalidating wrapper calls back into this object
 * on change. unmarshal fills these lists from the scanner and hands each action child back to the
 * Unmarshaller. marshal writes the parts in the same order, so output can be read back. equals,
 * hashCode and toString walk the same four fields in the same order.
 */
package living.jaxb;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import galraria.ml.bind.ConversionException;
import galraria.ml.bind.Dispatcher;
import galraria.ml.bind.DuplicateAttributeException;
import galraria.ml.bind.Element;
import galraria.ml.bind.InvalidAttributeException;
import galraria.ml.bind.InvalidContentObjectException;
import galraria.ml.bind.LocalValidationException;
import galraria.ml.bind.MarshallableObject;
import galraria.ml.bind.Marshaller;
import galraria.ml.bind.MissingAttributeException;
import galraria.ml.bind.PredicatedLists;
import galraria.ml.bind.StructureValidationException;
import galraria.ml.bind.UnmarshalException;
import galraria.ml.bind.Unmarshaller;
import galraria.ml.bind.ValidatableObject;
import galraria.ml.bind.Validator;
import galraria.ml.marshal.XMLScanner;
import galraria.ml.marshal.XMLWriter;

public class Method extends MarshallableObject implements Element {

   public String name() { return _Name; }

   /**
    * Null calls invalidate, and validateThis then rejects the object for its missing name.
    */
   public void name(String x) {
      _Name = x;
      if (x == null) invalidate();
   }

   public List expectedParameterTypes() { return _ExpectedParameterTypes; }
   /**
    * Deleting sets the field to null, while the empty variant replaces it with a new, empty,
    * checked list.
    */
   public void deleteExpectedParameterTypes() {
     _ExpectedParameterTypes = null; invalidate(); }
   public void emptyExpectedParameterTypes() {
      _ExpectedParameterTypes= PredicatedLists.createInvalidating(this, pred_ExpectedParameterTypes, new ArrayList()); }

   public List userParameters() { return _UserParameters; }
   public void deleteUserParameters() {
     _UserParameters = null; invalidate(); }
   public void emptyUserParameters() {
      _UserParameters= PredicatedLists.createInvalidating(this, pred_UserParameters, new ArrayList()); }

   public List action() { return _Action; }
   public void deleteAction() {
     _Action = null; invalidate(); }
   public void emptyAction() {
      _Action= PredicatedLists.createInvalidating(this, pred_Action, new ArrayList()); }

   public void validateThis() throws LocalValidationException {
      // Name is a required attribute
      if (_Name == null) throw new MissingAttributeException("name");
   }

   /**
    * Only the action children get a structural validation pass; the two string lists are
    * type-checked by their predicates when items are added.
    */
   public void validate(Validator _v) throws StructureValidationException {
      for (Iterator _itr= _Action.iterator(); _itr.hasNext(); ) _v.validate((ValidatableObject) _itr.next());
   }

   public void marshal(Marshaller _m) throws IOException {
      XMLWriter _w = _m.writer();
      _w.start("method");
      // validateThis requires this attribute, so the name is written without a null check, and
      // before any child content.
      _w.attribute("name",_Name.toString());
      for (Iterator _itr= _ExpectedParameterTypes.iterator(); _itr.hasNext(); ) _w.leaf("expectedParameterTypes",((String)(_itr.next())).toString());
      for (Iterator _itr= _UserParameters.iterator(); _itr.hasNext(); ) _w.leaf("userParameters",((String)(_itr.next())).toString());
      // Each action is handed back to the Marshaller rather than written here, so the nested
      // element comes from that object's own marshal method.
      if(_Action.size() > 0) for (Iterator _itr= _Action.iterator(); _itr.hasNext(); ) _m.marshal((MarshallableObject) _itr.next());
      _w.end("method");
   }

   public void unmarshal(Unmarshaller _u) throws UnmarshalException {
      XMLScanner _s = _u.scanner();
      Validator _v = _u.validator();

      _s.takeStart("method");

      // Only name is accepted among the attributes: a second name raises
      // DuplicateAttributeException and any other name raises InvalidAttributeException.
      while (_s.atAttribute()) {
         String _n = _s.takeAttributeName();

         if (_n.equals("name")) {

            if (_Name != null) throw new DuplicateAttributeException(_n);
            _Name = _s.takeAttributeValue();
         } else throw new InvalidAttributeException(_n);
      }

      ArrayList _expectedParameterTypes= new ArrayList();

      // The loop reads consecutive expectedParameterTypes elements and stops at the first start
      // tag with another name, so these must all precede any userParameters or action element. For
      // example, <expectedParameterTypes>int</expectedParameterTypes><expectedParameterTypes/>
      // yields ["int", ""].
      while (_s.atStart() && _s.atStart("expectedParameterTypes")) {
         String _tmpStr;

         _s.takeStart("expectedParameterTypes");

         if (_s.atChars(0)) _tmpStr = _s.takeChars(0);
         else _tmpStr = "";

         String _tmp;

         try {
            // String.valueOf of a non-null String returns the same text, so this conversion step
            // leaves the value unchanged.
            _tmp = String.valueOf(_tmpStr);
         } catch (Exception e) { throw new ConversionException("expectedParameterTypes",e); }

         _expectedParameterTypes.add(_tmp);
         _s.takeEnd("expectedParameterTypes");
      }

      // The list is wrapped only after it is filled, so the adds above go straight to the
      // ArrayList and pass through neither the predicate nor the invalidate callback.
      _ExpectedParameterTypes= PredicatedLists.createInvalidating(this, pred_ExpectedParameterTypes, _expectedParameterTypes);

      ArrayList _userParameters= new ArrayList();

      // Same pattern as the expectedParameterTypes loop, so userParameters elements must all come
      // before any action element.
      while (_s.atStart() && _s.atStart("userParameters")) {
         String _tmpStr;

         _s.takeStart("userParameters");

         if (_s.atChars(0)) _tmpStr = _s.takeChars(0);
         else _tmpStr = "";

         String _tmp;

         try {
            _tmp = String.valueOf(_tmpStr);
         } catch (Exception e) { throw new ConversionException("userParameters",e); }

         _userParameters.add(_tmp);
         _s.takeEnd("userParameters");
      }

      _UserParameters= PredicatedLists.createInvalidating(this, pred_UserParameters, _userParameters);

      // During parsing, actions go into a checked but non-invalidating list. A child that is not
      // an Action fails the cast on the add line before the predicate sees it.
      List _action= PredicatedLists.create(this, pred_Action, new ArrayList());
      // The loop ends once the next token is not an action start tag, and takeEnd below then
      // requires the method end tag.
      while (_s.atStart("action")) {
         _action.add((Action) _u.unmarshal());
      }
      // The parse-time list is wrapped again in an invalidating list with the same predicate, so
      // later edits by callers invalidate this object.
      _Action= PredicatedLists.createInvalidating(this, pred_Action, _action);

      _s.takeEnd("method");
   }

   public static Method unmarshal(InputStream is) throws UnmarshalException {
      XMLScanner s= XMLScanner.open(is);
      return unmarshal(s);
   }
   public static Method unmarshal(XMLScanner s) throws UnmarshalException {
      Dispatcher _d= newDispatcher();
      return unmarshal(s, _d);
   }
   public static Method unmarshal(XMLScanner s, Dispatcher d) throws UnmarshalException {
      // As in the other static overloads, the Method class is loaded on first use and cached in
      // methodClass.
      return (Method) d.unmarshal(s, methodClass== null ? (methodClass= loadClass("living.jaxb.Method")) : methodClass);
   }

   public boolean equals(Object _that) {
      if (this == _that) return true;
      if (!(_that instanceof Method)) return false;
      Method _thatObj= (Method) _that;

      if (_Name != null) {
         if (_thatObj._Name == null) return false;
         if (!_Name.equals(_thatObj._Name)) return false;
      } else if (_thatObj._Name != null) return false;

      if (_ExpectedParameterTypes != null) {
         if (_thatObj._ExpectedParameterTypes == null) return false;
         if (!_ExpectedParameterTypes.equals(_thatObj._ExpectedParameterTypes)) return false;
      } else if (_thatObj._ExpectedParameterTypes != null) return false;
      if (_UserParameters != null) {
         if (_thatObj._UserParameters == null) return false;
         if (!_UserParameters.equals(_thatObj._UserParameters)) return false;
      } else if (_thatObj._UserParameters != null) return false;
      if (_Action != null) {
         if (_thatObj._Action == null) return false;
         if (!_Action.equals(_thatObj._Action)) return false;
      } else if (_thatObj._Action != null) return false;

      return true;
   }

   /**
    * Folds the four fields with multiplier 127. Example: with a name whose hash is 5 and all three
    * lists deleted, the result is 5*127*127*127 = 10241915.
    */
   public int hashCode() {
      int _r= 0;
      _r= 127 * _r + (_Name != null ? _Name.hashCode() : 0);
      _r= 127 * _r + (_ExpectedParameterTypes != null ? _ExpectedParameterTypes.hashCode() : 0);
      _r= 127 * _r + (_UserParameters != null ? _UserParameters.hashCode() : 0);
      _r= 127 * _r + (_Action != null ? _Action.hashCode() : 0);
      return _r;
   }

   public String toString() {
      StringBuffer _s= new StringBuffer("<<method");

      if (_Name != null) {
         _s.append(" name=");
         _s.append(_Name.toString());
      }

      if (_ExpectedParameterTypes != null) {
         _s.append(" expectedParameterTypes=");
         _s.append(_ExpectedParameterTypes.toString());
      }

      if (_UserParameters != null) {
         _s.append(" userParameters=");
         _s.append(_UserParameters.toString());
      }

      if (_Action != null) {
         _s.append(" action=");
         _s.append(_Action.toString());
      }

      _s.append(">>");
      return _s.toString();
   }

	/**
	 * The two String predicates differ only in name. Each rejects any non-String with
	 * InvalidContentObjectException, naming java.lang.String as the expected class.
	 */
	private static class ExpectedParameterTypesPredicate implements PredicatedLists.Predicate {
		public void check(Object _child) {
			if (_child instanceof String) return;
			throw new InvalidContentObjectException(_child, stringClass== null ? (stringClass= loadClass("java.lang.String")) : stringClass);
		} 
	}

	private static class UserParametersPredicate implements PredicatedLists.Predicate {
		public void check(Object _child) {
			if (_child instanceof String) return;
			throw new InvalidContentObjectException(_child, stringClass== null ? (stringClass= loadClass("java.lang.String")) : stringClass);
		} 
	}

	/**
	 * Admits only Action instances; anything else is reported against the lazily loaded
	 * living.jaxb.Action class.
	 */
	private static class ActionPredicate implements PredicatedLists.Predicate {
		public void check(Object _child) {
			if (_child instanceof Action) return;
			throw new InvalidContentObjectException(_child, actionClass== null ? (actionClass= loadClass("living.jaxb.Action")) : actionClass);
		} 
	}

	private String _Name;
	/**
	 * These initial lists get their own predicate instances because the pred_ fields below are not
	 * yet assigned here, as Java runs field initializers in textual order.
	 */
	private List _ExpectedParameterTypes= PredicatedLists.createInvalidating(this, new ExpectedParameterTypesPredicate(), new ArrayList());
	private List _UserParameters= PredicatedLists.createInvalidating(this, new UserParametersPredicate(), new ArrayList());
	private List _Action= PredicatedLists.createInvalidating(this, new ActionPredicate(), new ArrayList());

   /**
    * These predicates are reused by the empty methods and by unmarshal when they replace a list.
    */
   private PredicatedLists.Predicate pred_ExpectedParameterTypes= new ExpectedParameterTypesPredicate();
   private PredicatedLists.Predicate pred_UserParameters= new UserParametersPredicate();
   private PredicatedLists.Predicate pred_Action= new ActionPredicate();

   public static Dispatcher newDispatcher() {
      return Action.newDispatcher();
   }

   static Class loadClass(String className) {
      try { return Class.forName(className); }
      catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
   }

   static Class methodClass;
   /**
    * stringClass and actionClass are filled lazily by the predicates above and shared by all
    * instances.
    */
   static Class stringClass;
   static Class actionClass;
}
