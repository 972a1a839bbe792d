/*
 * Represents one molecule element for the galraria XML binding. It has optional integer attributes
 * x, y and mw, required name and description attributes, and child content made of
 * JMolActionControl elements, one required JFileDescription, nested JMolecule elements and
 * keywords elements. Each optional integer pairs a value with a has_ flag; its getter throws
 * NoValueException when the flag is clear, and marshal, equals, hashCode and toString all skip
 * unset values. The child lists are predicated lists that reject elements of the wrong type.
 * unmarshal reads attributes in any order but reads children only in the fixed order that marshal
 * writes them.
 */
package teltanor;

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
import galraria.ml.bind.Validator;
import galraria.ml.marshal.XMLScanner;
import galraria.ml.marshal.XMLWriter;

public class JMolecule extends MarshallableRootElement implements RootElement {

    public JMolecule( ){

    }

	
   public int getMw() {
      // Reading mw before setMw, or after deleteMw, throws NoValueException; check hasMw first.
      if (has_Mw) {
         return _Mw;
      }
      else { throw new NoValueException("mw"); }
   }


   public void setMw( int Mw ) {
      _Mw = Mw;
      has_Mw = true;
      // Each set of an optional integer calls invalidate, while setName, setDescription and
      // setJFileDescription call it only when given null.
      invalidate();
   }


   public boolean hasMw() {
      return has_Mw;
   }


   public void deleteMw() {
      // Only the flag is cleared; the old _Mw stays in the field but is ignored by marshal,
      // equals, hashCode and toString.
      has_Mw = false;
      invalidate();
   }


   public String getName() {
      return _Name;
   }


   public void setName( String Name ) {
      _Name = Name;
      // Null clears a required attribute, so validateThis rejects the element until a new value is
      // set.
      if (Name == null) invalidate();
   }


   public String getDescription() {
      return _Description;
   }


   public void setDescription( String Description ) {
      _Description = Description;
      if (Description == null) invalidate();
   }


   public List getJMolActionControl() {
      // Returns the held list itself, not a copy, so elements added to it pass through its
      // predicate.
      return _JMolActionControl;
   }


   public void deleteJMolActionControl() {
      // A null list is treated differently from an empty one by equals, hashCode and toString.
      _JMolActionControl = null;
      invalidate();
   }


   public void emptyJMolActionControl() {
      // Replaces the list with a new empty one that uses pred_JMolActionControl; the old list
      // object is dropped, not cleared.
      _JMolActionControl = 
      PredicatedLists.createInvalidating(this, pred_JMolActionControl, 
        new ArrayList());
   }


   public JFileDescription getJFileDescription() {
      return _JFileDescription;
   }


   public void setJFileDescription( JFileDescription JFileDescription ) {
      _JFileDescription = JFileDescription;
      if (JFileDescription == null) invalidate();
   }


   public List getJMolecule() {
      return _JMolecule;
   }


   public void deleteJMolecule() {
      _JMolecule = null;
      invalidate();
   }


   public void emptyJMolecule() {
      _JMolecule = 
      PredicatedLists.createInvalidating(this, pred_JMolecule, 
        new ArrayList());
   }


   public List getKeywords() {
      return _Keywords;
   }


   public void deleteKeywords() {
      _Keywords = null;
      invalidate();
   }


   public void emptyKeywords() {
      _Keywords = 
      PredicatedLists.createInvalidating(this, pred_Keywords, 
        new ArrayList());
   }


   public void validateThis()
    throws LocalValidationException {
      // Only name, description and JFileDescription are required; the optional integers and the
      // three lists are not checked here.
      if (_Name == null) {
         throw new MissingAttributeException("name");
      }
      if (_Description == null) {
         throw new MissingAttributeException("description");
      }
      if (_JFileDescription == null) {
         throw new MissingContentException("JFileDescription");
      }
   }


   public void validate( Validator validator )
    throws StructureValidationException {
		Iterator it ;
      // Children are validated in document order: action controls, then the file description, then
      // nested molecules, then keywords.
      for (it = _JMolActionControl.iterator(); it.hasNext(); ) {
         JMolActionControl i = (JMolActionControl) it.next();
         validator.validate(i);
      }
      validator.validate(_JFileDescription);
      for (it = _JMolecule.iterator(); it.hasNext(); ) {
         JMolecule i = (JMolecule) it.next();
         validator.validate(i);
      }
      for (it = _Keywords.iterator(); it.hasNext(); ) {
         Keywords i = (Keywords) it.next();
         validator.validate(i);
      }
   }


   public void marshal( Marshaller m ) throws IOException {
		Iterator it;
      XMLWriter w = m.writer();
      w.start("JMolecule");
      // All attributes are written before any child element, and unset optional integers are left
      // out rather than written as 0.
      if (has_X) {
         w.attribute("x", java.lang.Integer.toString(getX()));
      }
      if (has_Y) {
         w.attribute("y", java.lang.Integer.toString(getY()));
      }
      if (has_Mw) {
         w.attribute("mw", java.lang.Integer.toString(getMw()));
      }
      // name and description are written unconditionally, so both must be non-null before marshal
      // is called.
      w.attribute("name", _Name . toString());
      w.attribute("description", _Description . toString());
      if (_JMolActionControl . size() > 0) {
         for (it = _JMolActionControl . iterator(); it.hasNext(); ) {
            JMolActionControl i = (JMolActionControl) (it.next());
            m.marshal(i);
         }
      }
      // The file description is written between the action controls and the nested molecules,
      // which is the order unmarshal expects.
      m.marshal(_JFileDescription);
      if (_JMolecule . size() > 0) {
         for (it = _JMolecule . iterator(); it.hasNext(); ) {
            JMolecule i = (JMolecule) (it.next());
            m.marshal(i);
         }
      }
      if (_Keywords . size() > 0) {
         for (it = _Keywords . iterator(); it.hasNext(); ) {
            Keywords i = (Keywords) (it.next());
            m.marshal(i);
         }
      }
      w.end("JMolecule");
   }


	public void unmarshal( Unmarshaller u )
    throws UnmarshalException {
      XMLScanner s = u.scanner();
      u.validator();
      s.takeStart("JMolecule");
      // Attributes may come in any order, but each may appear only once: a repeat raises
      // DuplicateAttributeException, and any name other than x, y, mw, name or description raises
      // InvalidAttributeException.
      while (s.atAttribute()) {
         String attName = s.takeAttributeName();
         if (attName.equals("x")) {
            if (has_X) {
               throw new DuplicateAttributeException(attName);
            }
            try {
               // A value that is not a decimal int, such as x="1.5" or a number beyond the int
               // range, is wrapped in a ConversionException carrying the attribute name.
               _X = java.lang.Integer.parseInt(s.takeAttributeValue());
            } catch (Exception x) {
               throw new ConversionException(attName, x);
            }
            has_X = true;
         }
         else if(attName.equals("y")) {
				if (has_Y) {
               throw new DuplicateAttributeException(attName);
            }
            try {
					_Y = java.lang.Integer.parseInt(s.takeAttributeValue());
            } catch (Exception x) {
               throw new ConversionException(attName, x);
            }
            has_Y = true;
         }
         else if(attName.equals("mw")) {
            if (has_Mw) {
               throw new DuplicateAttributeException(attName);
            }
            try {
               _Mw = java.lang.Integer.parseInt(s.takeAttributeValue());
            } catch (Exception x) {
               throw new ConversionException(attName, x);
            }
            has_Mw = true;
         }
         else if(attName.equals("name")) {
            // Strings use null instead of a flag, so a non-null field marks a repeated attribute.
            if (_Name != null) {
               throw new DuplicateAttributeException(attName);
            }
            _Name = s.takeAttributeValue();
         }
         else if(attName.equals("description")) {
            if (_Description != null) {
               throw new DuplicateAttributeException(attName);
            }
            _Description = s.takeAttributeValue();
         }
         else {
            throw new InvalidAttributeException(attName);
         }
      }
      List tmp;
      // Each child list is filled through a plain predicated list and wrapped as an invalidating
      // one only once it is complete, so each parsed child still passes the type check.
      tmp = PredicatedLists.create(this, pred_JMolActionControl, 
        new ArrayList());
      // Zero or more JMolActionControl elements are consumed while the next start tag matches.
      while (s.atStart("JMolActionControl")) {
         tmp.add((JMolActionControl) u.unmarshal());
      }
      _JMolActionControl = 
      PredicatedLists.createInvalidating(this, pred_JMolActionControl, 
        tmp);
      // Exactly one element is read here without a tag check, and it is cast to JFileDescription.
      _JFileDescription = (JFileDescription) u.unmarshal();
      tmp = PredicatedLists.create(this, pred_JMolecule, new ArrayList());
      while (s.atStart("JMolecule")) {
         tmp.add((JMolecule) u.unmarshal());
      }
      _JMolecule = 
      PredicatedLists.createInvalidating(this, pred_JMolecule, tmp);
      tmp = PredicatedLists.create(this, pred_Keywords, new ArrayList());
      // Keyword children are matched by the lowercase tag keywords.
      while (s.atStart("keywords")) {
         tmp.add((Keywords) u.unmarshal());
      }
      _Keywords = 
      PredicatedLists.createInvalidating(this, pred_Keywords, tmp);
      s.takeEnd("JMolecule");
   }


   public static JMolecule unmarshal( InputStream i )
    throws UnmarshalException {
      // Entry chain: the stream becomes a scanner, the scanner gets a new dispatcher, and the
      // dispatcher unmarshals into this class.
      return unmarshal(XMLScanner.open(i));
   }


   public static JMolecule unmarshal( XMLScanner s )
    throws UnmarshalException {
      return unmarshal(s, newDispatcher());
   }


   public static JMolecule unmarshal( XMLScanner s, Dispatcher d )
    throws UnmarshalException {
      // The class is loaded on first use and cached in the static jmoleculeClass field, which all
      // instances share.
      return (JMolecule) 
      d.unmarshal(s, 
        jmoleculeClass == null 
        ? (jmoleculeClass = 
        classForName("teltanor.JMolecule")) 
        : jmoleculeClass);
   }


   /**
    * Each optional integer is compared by its flag first and by value only when set, so two
    * elements with x deleted are equal even if their stale _X values differ. Strings, the file
    * description and the lists must be either both null or equal.
    */
   public boolean equals( Object o ) {
      if (this == o) { return true; }
      if (!(o instanceof JMolecule)) { return false; }
      JMolecule x = (JMolecule) o;
      if (has_X) {
         if (!x.has_X) { return false; }
         if (_X != x._X) { return false; }
      }
      else if (x.has_X) { return false; }
      if (has_Y) {
         if (!x.has_Y) { return false; }
         if (_Y != x._Y) { return false; }
      }
      else if (x.has_Y) { return false; }
      if (has_Mw) {
         if (!x.has_Mw) { return false; }
         if (_Mw != x._Mw) { return false; }
      }
      else if (x.has_Mw) { return false; }
      if (_Name != null) {
         if (x._Name == null) { return false; }
         if (!_Name.equals(x._Name)) { return false; }
      }
      else if (x._Name != null) { return false; }
      if (_Description != null) {
         if (x._Description == null) { return false; }
         if (!_Description.equals(x._Description)) { return false; }
      }
      else if (x._Description != null) { return false; }
      if (_JMolActionControl != null) {
         if (x._JMolActionControl == null) { return false; }
			if (!_JMolActionControl.equals(x._JMolActionControl)) 
	      { return false; }
      }
      else if (x._JMolActionControl != null) { return false; }
      if (_JFileDescription != null) {
         if (x._JFileDescription == null) { return false; }
			if (!_JFileDescription.equals(x._JFileDescription)) 
	      { return false; }
      }
      else if (x._JFileDescription != null) { return false; }
      if (_JMolecule != null) {
         if (x._JMolecule == null) { return false; }
         if (!_JMolecule.equals(x._JMolecule)) { return false; }
      }
      else if (x._JMolecule != null) { return false; }
      if (_Keywords != null) {
         if (x._Keywords == null) { return false; }
			if (!_Keywords.equals(x._Keywords)) 
	      { return false; }
      }
      else if (x._Keywords != null) { return false; }
      return true;
   }


   public int hashCode() {
      // Agrees with equals: an unset integer or a null field adds 0, so deleted values never
      // affect the hash. The integers are combined with 31 and the other fields with 127; with
      // only x = 1 set, h is 1, then 31, then 961 before the six 127 steps, and int overflow
      // wraps.
      int h = 0;
      h = 31 * h + (has_X ? _X : 0);
      h = 31 * h + (has_Y ? _Y : 0);
      h = 31 * h + (has_Mw ? _Mw : 0);
      h = 127 * h + ((_Name != null) 
                     ? _Name.hashCode() 
                     : 0);
      h = 127 * h + ((_Description != null) 
                     ? _Description.hashCode() 
                     : 0);
      h = 127 * h + ((_JMolActionControl != null) 
                     ? _JMolActionControl.hashCode() 
                     : 0);
      h = 127 * h + ((_JFileDescription != null) 
                     ? _JFileDescription.hashCode() 
                     : 0);
      h = 127 * h + ((_JMolecule != null) 
                     ? _JMolecule.hashCode() 
                     : 0);
      h = 127 * h + ((_Keywords != null) 
                     ? _Keywords.hashCode() 
                     : 0);
      return h;
   }


   public String toString() {
      StringBuffer b = new StringBuffer();
      // Output is wrapped in doubled angle brackets, as in <<JMolecule mw=5 name=a ...>>; non-null
      // lists are printed even when empty.
      b.append('<');
      b.append('<');
      b.append("JMolecule");
      if (has_X) {
         b.append(" x=");
         b.append(java.lang.Integer.toString(_X));
      }
      if (has_Y) {
         b.append(" y=");
         b.append(java.lang.Integer.toString(_Y));
      }
      if (has_Mw) {
         b.append(" mw=");
         b.append(java.lang.Integer.toString(_Mw));
      }
      if (_Name != null) {
         b.append(" name=");
         b.append(_Name . toString());
      }
      if (_Description != null) {
         b.append(" description=");
         b.append(_Description . toString());
      }
      if (_JMolActionControl != null) {
         b.append(" JMolActionControl=");
         b.append(_JMolActionControl . toString());
      }
      if (_JFileDescription != null) {
         b.append(" JFileDescription=");
         b.append(_JFileDescription . toString());
      }
      if (_JMolecule != null) {
         b.append(" JMolecule=");
         b.append(_JMolecule . toString());
      }
      if (_Keywords != null) {
         b.append(" keywords=");
         b.append(_Keywords . toString());
      }
      b.append('>');
      b.append('>');
      return b.toString();
   }


   public static Dispatcher newDispatcher() {
      // Delegates to JFileDescription.newDispatcher, so both classes unmarshal through a
      // dispatcher built by the same code.
      return JFileDescription.newDispatcher();
   }


   /**
    * Type check for the action-control list; the class named in its exception is loaded lazily
    * into jmolActionControlClass.
    */
   private static class JMolActionControlPredicate
    implements PredicatedLists.Predicate {


      public void check( Object o ) {
         if (!(o instanceof JMolActionControl)) { 
            throw new InvalidContentObjectException(o, 
              jmolActionControlClass == null 
              ? (jmolActionControlClass = 
              classForName("teltanor.JMolActionControl")) 
              : jmolActionControlClass); }
      }

   }


   /**
    * Type check for nested molecules, sharing the jmoleculeClass cache with the static unmarshal.
    */
   private static class JMoleculePredicate
    implements PredicatedLists.Predicate {


      public void check( Object o ) {
         if (!(o instanceof JMolecule)) { 
            throw new InvalidContentObjectException(o, 
              jmoleculeClass == null 
              ? (jmoleculeClass = 
              classForName("teltanor.JMolecule")) 
              : jmoleculeClass); }
      }

   }


   /**
    * Type check for the keywords list, caching its class in keywordsClass.
    */
   private static class KeywordsPredicate implements PredicatedLists.Predicate {


      public void check( Object o ) {
         if (!(o instanceof Keywords)) { 
            throw new InvalidContentObjectException(o, 
              keywordsClass == null 
              ? (keywordsClass = 
              classForName("teltanor.Keywords")) 
              : keywordsClass); }
      }

   }


   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError, which callers need not
    * declare.
    */
   static Class classForName( String name ) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException x) {
         throw new NoClassDefFoundError(x.getMessage());
      }
   }

   /**
    * _X means something only while has_X is true; the same pairing holds for _Y and _Mw.
    */
   private int _X;

   private boolean has_X;

   private int _Y;

   private boolean has_Y;

   private int _Mw;

   private boolean has_Mw;

   private String _Name;

   private String _Description;

   /**
    * The initial list uses its own predicate instance, while emptyJMolActionControl and unmarshal
    * use pred_JMolActionControl; both check the same type.
    */
   private List _JMolActionControl = 
   PredicatedLists.createInvalidating(this, new JMolActionControlPredicate(), 
     new ArrayList());

   private PredicatedLists.Predicate pred_JMolActionControl = 
   new JMolActionControlPredicate();

   private JFileDescription _JFileDescription;

   private List _JMolecule = 
   PredicatedLists.createInvalidating(this, new JMoleculePredicate(), 
     new ArrayList());

   private PredicatedLists.Predicate pred_JMolecule = new JMoleculePredicate();

   private List _Keywords = 
   PredicatedLists.createInvalidating(this, new KeywordsPredicate(), 
     new ArrayList());

   private PredicatedLists.Predicate pred_Keywords = new KeywordsPredicate();

   /**
    * Lazily filled class caches shared by all instances; if threads race on first use, each may
    * call Class.forName and store the result.
    */
   static Class jmoleculeClass;

   static Class jmolActionControlClass;

   static Class keywordsClass;

   public int getX() {
      // x and y follow the same flag rules as mw.
      if (has_X) {
         return _X;
      }
      else { throw new NoValueException("x"); }
   }


   public void setX( int X ) {
      _X = X;
      has_X = true;
      invalidate();
   }


   public boolean hasX() {
      return has_X;
   }


   public void deleteX() {
      has_X = false;
      invalidate();
   }


   public int getY() {
      if (has_Y) {
         return _Y;
      }
      else { throw new NoValueException("y"); }
   }


   public void setY( int Y ) {
      _Y = Y;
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
}
