/*
 * Binds an XML element named link, which holds only text content, to a Java object. unmarshal
 * reads the start tag, rejects any attribute, takes the character data (or the empty string when
 * there is none) and consumes the end tag. marshal writes the same shape back out. The static
 * unmarshal overloads chain from an input stream to a scanner to a dispatcher, which the Action
 * class supplies. The class object handed to the dispatcher is loaded once and kept in a static
 * field.
 */
package living.jaxb;

import java.io.IOException;
import java.io.InputStream;

import galraria.ml.bind.ConversionException;
import galraria.ml.bind.Dispatcher;
import galraria.ml.bind.Element;
import galraria.ml.bind.InvalidAttributeException;
import galraria.ml.bind.LocalValidationException;
import galraria.ml.bind.MarshallableObject;
import galraria.ml.bind.Marshaller;
import galraria.ml.bind.StructureValidationException;
import galraria.ml.bind.UnmarshalException;
import galraria.ml.bind.Unmarshaller;
import galraria.ml.bind.Validator;
import galraria.ml.marshal.XMLScanner;
import galraria.ml.marshal.XMLWriter;

public class Link extends MarshallableObject implements Element {

   public String content() { return _Content; }

   /**
    * Setting null calls the inherited invalidate; a non-null value leaves the validity state as it
    * was.
    */
   public void content(String x) {
      _Content = x;
      if (x == null) invalidate();
   }

   public void validateThis() throws LocalValidationException {}
   public void validate(Validator v) throws StructureValidationException {}

   public void marshal(Marshaller _m) throws IOException {
      XMLWriter _w = _m.writer();
      _w.start("link");
      // Null content yields an empty link element rather than an error, and unmarshal reads that
      // back as the empty string, not null.
      if (_Content != null) _w.chars(_Content.toString());
      _w.end("link");
   }

   public void unmarshal(Unmarshaller _u) throws UnmarshalException {
      XMLScanner _s = _u.scanner();
      Validator _v = _u.validator();

      _s.takeStart("link");

      // A single if is enough, because the first attribute found, whatever its name, aborts
      // unmarshalling.
      if (_s.atAttribute()) {
         String _n = _s.takeAttributeName();
         throw new InvalidAttributeException(_n);
      }

      String _ctnt;
      String _ctntStr;

      if (_s.atChars(0)) _ctntStr = _s.takeChars(0);
      else _ctntStr = "";

      try {
         _ctnt = String.valueOf(_ctntStr);
      } catch (Exception e) { throw new ConversionException("content",e); }

      _Content= _ctnt;
      _s.takeEnd("link");
   }

   public static Link unmarshal(InputStream is) throws UnmarshalException {
      XMLScanner s= XMLScanner.open(is);
      return unmarshal(s);
   }
   public static Link unmarshal(XMLScanner s) throws UnmarshalException {
      Dispatcher _d= newDispatcher();
      return unmarshal(s, _d);
   }
   public static Link unmarshal(XMLScanner s, Dispatcher d) throws UnmarshalException {
      // The class is resolved by name on the first call and then reused through linkClass.
      return (Link) d.unmarshal(s, linkClass== null ? (linkClass= loadClass("living.jaxb.Link")) : linkClass);
   }

   public boolean equals(Object _that) {
      if (this == _that) return true;
      if (!(_that instanceof Link)) return false;
      Link _thatObj= (Link) _that;
      if (_Content != null) {
         if (_thatObj._Content == null) return false;
         if (!_Content.equals(_thatObj._Content)) return false;
      } else if (_thatObj._Content != null) return false;

      return true;
   }

   public int hashCode() {
      int _r= 0;
      // With one field the result equals the content's hash: "a".hashCode() is 97, so the link
      // hashes to 127*0+97 = 97, and null content hashes to 0.
      _r= 127 * _r + (_Content != null ? _Content.hashCode() : 0);
      return _r;
   }

   public String toString() {
      StringBuffer _s= new StringBuffer("<<link");

      if (_Content != null) {
         _s.append(" content=");
         _s.append(_Content.toString());
      }

      _s.append(">>");
      return _s.toString();
   }

   public static Dispatcher newDispatcher() {
      return Action.newDispatcher();
   }

   /**
    * A missing class is rethrown as NoClassDefFoundError, so callers need not declare the checked
    * ClassNotFoundException.
    */
   static Class loadClass(String className) {
      try { return Class.forName(className); }
      catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
   }

   private String _Content;


   static Class linkClass;
}
