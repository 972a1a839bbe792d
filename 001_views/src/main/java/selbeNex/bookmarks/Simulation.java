/*
 * Binds a simulation XML element to a Java object: a required title attribute and optional
 * character content, in the same pattern as Frame but without integer attributes. marshal writes
 * the title and any text, and unmarshal reads them back from a scanner. The static overloads go
 * through Bookmark's dispatcher, with this class looked up once and cached.
 */
package selbeNex.bookmarks;

import java.io.IOException;
import java.io.InputStream;

import galraria.ml.bind.ConversionException;
import galraria.ml.bind.Dispatcher;
import galraria.ml.bind.DuplicateAttributeException;
import galraria.ml.bind.Element;
import galraria.ml.bind.InvalidAttributeException;
import galraria.ml.bind.LocalValidationException;
import galraria.ml.bind.MarshallableObject;
import galraria.ml.bind.Marshaller;
import galraria.ml.bind.MissingAttributeException;
import galraria.ml.bind.StructureValidationException;
import galraria.ml.bind.UnmarshalException;
import galraria.ml.bind.Unmarshaller;
import galraria.ml.bind.Validator;
import galraria.ml.marshal.XMLScanner;
import galraria.ml.marshal.XMLWriter;

/**
 * Simulation element
 */
public class Simulation extends MarshallableObject implements Element {
   /**
    * null marks an absent value; validateThis requires the title, while content may stay null.
    */
   private String _Title;
   private String _Content;

   /**
    * name of the simulation
    */
   public String title() {
      return _Title;
   }
   /**
    * name of the simulation
    */
   public void title(String newTitle) {
      _Title = newTitle;
      if (newTitle == null) {
         invalidate();
      }
   }
   public String content() {
      return _Content;
   }
   public void content(String newContent) {
      _Content = newContent;
      if (newContent == null) {
         invalidate();
      }
   }
   public void validateThis() throws LocalValidationException {
      if (_Title == null) throw new MissingAttributeException("title");
   }
   public void validate(Validator validator) throws StructureValidationException {
   }
   public void marshal(Marshaller _marshaller) throws IOException {
      XMLWriter _writer = _marshaller.writer();
      _writer.start("simulation");
      // A null title makes this throw NullPointerException, so marshal depends on the value
      // validateThis requires; text is written only when content is non-null.
      _writer.attribute("title", _Title.toString());
      if (_Content != null) _writer.chars(_Content.toString());
      _writer.end("simulation");
   }
   public void unmarshal(Unmarshaller _unmarshaller) throws UnmarshalException {
      XMLScanner _scanner = _unmarshaller.scanner();
      _unmarshaller.validator();
      _scanner.takeStart("simulation");
      // title is the only accepted attribute. A second title throws DuplicateAttributeException,
      // which assumes a fresh instance with no title yet, and any other name throws
      // InvalidAttributeException.
      while (_scanner.atAttribute()) {
         String _attrName = _scanner.takeAttributeName();
         if (_attrName.equals("title")) {
            if (_Title != null) throw new DuplicateAttributeException(_attrName);
            _Title = _scanner.takeAttributeValue();
         } else {
            throw new InvalidAttributeException(_attrName);
         }
      }
      String _stringValue;
      // With no character data, content becomes "" rather than null; a simulation written with
      // null content reads back with "", which equals() treats as different from null.
      if (_scanner.atChars((short)0)) {
         _stringValue = _scanner.takeChars((short)0);
      } else {
         _stringValue = "";
      }
      try {
         _Content = String.valueOf(_stringValue);
      } catch (Exception _e0) {
         throw new ConversionException("content",_e0);
      }
      _scanner.takeEnd("simulation");
   }
   public static Simulation unmarshal(InputStream _stream)
      throws UnmarshalException
   {
      return unmarshal(XMLScanner.open(_stream));
   }
   public static Simulation unmarshal(XMLScanner _scanner)
      throws UnmarshalException
   {
      return unmarshal(_scanner,newDispatcher());
   }
   public static Simulation unmarshal(XMLScanner _scanner, Dispatcher _dispatcher)
      throws UnmarshalException
   {
      // The class object is resolved by name on first use and cached in simulationClass.
      return (Simulation)_dispatcher.unmarshal(_scanner,
                                               (simulationClass != null) ? simulationClass : (simulationClass = classForName("selbeNex.bookmarks.Simulation")));
   }
   public boolean equals(Object _obj) {
      if (this == _obj) return true;
      if (!(_obj instanceof Simulation)) return false;
      Simulation _test = (Simulation)_obj;
      // null matches only null, and non-null strings are compared by value.
      if (_Title != null) {
         if (_test._Title == null) return false;
         if (!_Title.equals(_test._Title)) return false;
      } else {
         if (_test._Title != null) return false;
      }
      if (_Content != null) {
         if (_test._Content == null) return false;
         if (!_Content.equals(_test._Content)) return false;
      } else {
         if (_test._Content != null) return false;
      }
      return true;
   }
   public int hashCode() {
      int _result = 0;
      // Title is weighted by 127 and content is added last; with only content set, the hash is
      // content's own hashCode, and a null field adds 0.
      _result = 127 * _result + ((_Title != null) ? _Title.hashCode() : 0);
      _result = 127 * _result + ((_Content != null) ? _Content.hashCode() : 0);
      return _result;
   }
   public String toString() {
      // Title "Run" with null content gives <<simulation title=Run>>.
      final StringBuffer _buffer = new StringBuffer("<<simulation");
      if (_Title != null) {
         _buffer.append(" title=");
         _buffer.append(_Title.toString());
      };
      if (_Content != null) {
         _buffer.append(" content=");
         _buffer.append(_Content.toString());
      };
      _buffer.append(">>");
      return _buffer.toString();
   }
   /**
    * Simulation uses Bookmark's dispatcher.
    */
   public static Dispatcher newDispatcher()
   {
      return Bookmark.newDispatcher();
   }
   static Class simulationClass;
   /**
    * A missing class becomes an unchecked NoClassDefFoundError.
    */
   static Class classForName(String _name) {
      try {
         return Class.forName(_name);
      } catch (ClassNotFoundException _e) {
         throw new NoClassDefFoundError(_e.getMessage());
      }
   }
}
