/*
 * Binds a frame XML element to a Java object: integer attributes x, y, w and h, string attributes
 * title and view, and optional character content. Each integer has a presence flag, so an unset
 * value is kept apart from zero, and its getter throws NoValueException while the flag is clear.
 * marshal writes the stored values as one element. unmarshal reads them back by moving the scanner
 * from the start tag, through the attributes and text, to the end tag. The static unmarshal
 * overloads open a scanner on a stream, take Bookmark's dispatcher and pass it this class, which
 * is looked up once and cached.
 */
package selbeNex.bookmarks;

import java.io.IOException;
import java.io.InputStream;

import galraria.ml.bind.ConversionException;
import galraria.ml.bind.Dispatcher;
import galraria.ml.bind.DuplicateAttributeException;
import galraria.ml.bind.InvalidAttributeException;
import galraria.ml.bind.LocalValidationException;
import galraria.ml.bind.MarshallableRootElement;
import galraria.ml.bind.Marshaller;
import galraria.ml.bind.MissingAttributeException;
import galraria.ml.bind.NoValueException;
import galraria.ml.bind.RootElement;
import galraria.ml.bind.StructureValidationException;
import galraria.ml.bind.UnmarshalException;
import galraria.ml.bind.Unmarshaller;
import galraria.ml.bind.Validator;
import galraria.ml.marshal.XMLScanner;
import galraria.ml.marshal.XMLWriter;

/**
 * Frame element
 */
public class Frame extends MarshallableRootElement implements RootElement {
   /**
    * Each integer field counts only while its has_ flag is true; clearing the flag leaves the old
    * number in place, and every reader checks the flag before using the number.
    */
   private int _X;
   private boolean has_X;
   private int _Y;
   private boolean has_Y;
   private int _W;
   private boolean has_W;
   private int _H;
   private boolean has_H;
   /**
    * The strings use null for an absent value; validateThis requires title and view, but content
    * may stay null.
    */
   private String _Title;
   private String _View;
   private String _Content;

   /**
    * X position of the frame on the screen
    */
   public int x() {
      // Reading an unset coordinate throws instead of returning the default or stale number; after
      // deleteX(), x() fails even though _X still holds the earlier value.
      if (has_X) {
         return _X;
      } else {
         throw new NoValueException("x");
      }
   }
   /**
    * X position of the frame on the screen
    */
   public void x(int newX) {
      _X = newX;
      has_X = true;
      invalidate();
   }
   /**
    * X position of the frame on the screen
    */
   public boolean hasX() {
      return has_X;
   }
   /**
    * X position of the frame on the screen
    */
   public void deleteX() {
      // Only the flag is cleared; _X keeps its number, and equals, hashCode, toString and marshal
      // ignore it from now on.
      has_X = false;
      invalidate();
   }
   /**
    * Y position of the frame on the screen
    */
   public int y() {
      if (has_Y) {
         return _Y;
      } else {
         throw new NoValueException("y");
      }
   }
   /**
    * Y position of the frame on the screen
    */
   public void y(int newY) {
      _Y = newY;
      has_Y = true;
      invalidate();
   }
   /**
    * Y position of the frame on the screen
    */
   public boolean hasY() {
      return has_Y;
   }
   /**
    * Y position of the frame on the screen
    */
   public void deleteY() {
      has_Y = false;
      invalidate();
   }
   /**
    * Width of the frame on the screen
    */
   public int w() {
      if (has_W) {
         return _W;
      } else {
         throw new NoValueException("w");
      }
   }
   /**
    * Width of the frame on the screen
    */
   public void w(int newW) {
      _W = newW;
      has_W = true;
      invalidate();
   }
   /**
    * Width of the frame on the screen
    */
   public boolean hasW() {
      return has_W;
   }
   /**
    * Width of the frame on the screen
    */
   public void deleteW() {
      has_W = false;
      invalidate();
   }
   /**
    * Height of the frame on the screen
    */
   public int h() {
      if (has_H) {
         return _H;
      } else {
         throw new NoValueException("h");
      }
   }
   /**
    * Height of the frame on the screen
    */
   public void h(int newH) {
      _H = newH;
      has_H = true;
      invalidate();
   }
   /**
    * Height of the frame on the screen
    */
   public boolean hasH() {
      return has_H;
   }
   /**
    * Height of the frame on the screen
    */
   public void deleteH() {
      has_H = false;
      invalidate();
   }
   /**
    * The title of the frame
    */
   public String title() {
      return _Title;
   }
   /**
    * The title of the frame
    */
   public void title(String newTitle) {
      _Title = newTitle;
      if (newTitle == null) {
         invalidate();
      }
   }
   /**
    * The currently visible perspective in the frame.
    */
   public String view() {
      return _View;
   }
   /**
    * The currently visible perspective in the frame.
    */
   public void view(String newView) {
      _View = newView;
      if (newView == null) {
         invalidate();
      }
   }
   /**
    * The state of the frame, up to a string of characters
    */
   public String content() {
      return _Content;
   }
   /**
    * The state of the frame, up to a string of characters
    */
   public void content(String newContent) {
      _Content = newContent;
      if (newContent == null) {
         invalidate();
      }
   }
   /**
    * Checks only this element's own values: all four integers plus title and view must be present,
    * while a null content still passes.
    */
   public void validateThis() throws LocalValidationException {
      if (!has_X) throw new MissingAttributeException("x");
      if (!has_Y) throw new MissingAttributeException("y");
      if (!has_W) throw new MissingAttributeException("w");
      if (!has_H) throw new MissingAttributeException("h");
      if (_Title == null) throw new MissingAttributeException("title");
      if (_View == null) throw new MissingAttributeException("view");
   }
   public void validate(Validator _validator) throws StructureValidationException {
   }
   public void marshal(Marshaller _marshaller) throws IOException {
      XMLWriter _writer = _marshaller.writer();
      _writer.start("frame");
      // x() through h() throw NoValueException for unset values, and a null title or view makes
      // toString() throw NullPointerException, so marshal depends on the same values validateThis
      // requires.
      _writer.attribute("x", Integer.toString(x()));
      _writer.attribute("y", Integer.toString(y()));
      _writer.attribute("w", Integer.toString(w()));
      _writer.attribute("h", Integer.toString(h()));
      _writer.attribute("title", _Title.toString());
      _writer.attribute("view", _View.toString());
      // Character data is written only for non-null content, so a null content gives an element
      // with no text.
      if (_Content != null) _writer.chars(_Content.toString());
      _writer.end("frame");
   }
   public void unmarshal(Unmarshaller _unmarshaller) throws UnmarshalException {
      XMLScanner _scanner = _unmarshaller.scanner();
      _unmarshaller.validator();
      _scanner.takeStart("frame");
      // Attributes may come in any order; each branch rejects a second occurrence through its flag
      // or non-null field, and any name other than the six known ones throws
      // InvalidAttributeException.
      while (_scanner.atAttribute()) {
         String _attrName = _scanner.takeAttributeName();
         if (_attrName.equals("x")) {
            // The duplicate checks assume a fresh instance: unmarshalling into a Frame whose x is
            // already set fails at the first x attribute.
            if (has_X) throw new DuplicateAttributeException(_attrName);
            // Any parse failure is wrapped in a ConversionException that names the attribute, for
            // example "12px", or "3000000000", which is beyond int range.
            try {
               _X = Integer.parseInt(_scanner.takeAttributeValue());
            } catch (Exception _e0) {
               throw new ConversionException(_attrName,_e0);
            }
            has_X = true;
         } else if (_attrName.equals("y")) {
            if (has_Y) throw new DuplicateAttributeException(_attrName);
            try {
               _Y = Integer.parseInt(_scanner.takeAttributeValue());
            } catch (Exception _e0) {
               throw new ConversionException(_attrName,_e0);
            }
            has_Y = true;
         } else if (_attrName.equals("w")) {
            if (has_W) throw new DuplicateAttributeException(_attrName);
            try {
               _W = Integer.parseInt(_scanner.takeAttributeValue());
            } catch (Exception _e0) {
               throw new ConversionException(_attrName,_e0);
            }
            has_W = true;
         } else if (_attrName.equals("h")) {
            if (has_H) throw new DuplicateAttributeException(_attrName);
            try {
               _H = Integer.parseInt(_scanner.takeAttributeValue());
            } catch (Exception _e0) {
               throw new ConversionException(_attrName,_e0);
            }
            has_H = true;
         } else if (_attrName.equals("title")) {
            if (_Title != null) throw new DuplicateAttributeException(_attrName);
            _Title = _scanner.takeAttributeValue();
         } else if (_attrName.equals("view")) {
            if (_View != null) throw new DuplicateAttributeException(_attrName);
            _View = _scanner.takeAttributeValue();
         } else {
            throw new InvalidAttributeException(_attrName);
         }
      }
      String _stringValue;
      // With no character data, content becomes "" rather than null; a frame written with null
      // content therefore reads back with "", which equals() treats as different from null.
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
      _scanner.takeEnd("frame");
   }
   /**
    * Reads a whole stream: opens a scanner on it and defers to the scanner overload, which
    * supplies Bookmark's dispatcher.
    */
   public static Frame unmarshal(InputStream _stream)
      throws UnmarshalException
   {
      return unmarshal(XMLScanner.open(_stream));
   }
   public static Frame unmarshal(XMLScanner _scanner)
      throws UnmarshalException
   {
      return unmarshal(_scanner,newDispatcher());
   }
   public static Frame unmarshal(XMLScanner _scanner, Dispatcher _dispatcher)
      throws UnmarshalException
   {
      // The Class object is resolved by name on first use and cached in frameClass; the cast
      // throws ClassCastException if the dispatcher returns anything but a Frame.
      return (Frame)_dispatcher.unmarshal(_scanner,
                                          (frameClass != null) ? frameClass : (frameClass = classForName("selbeNex.bookmarks.Frame")));
   }
   public boolean equals(Object _obj) {
      if (this == _obj) return true;
      if (!(_obj instanceof Frame)) return false;
      Frame _test = (Frame)_obj;
      // Each field is compared flag first, so two frames with x unset are equal whatever stale
      // numbers they hold, and a set x of 0 never equals an unset x.
      if (has_X) {
         if (!_test.has_X) return false;
         if (_X != _test._X) return false;
      } else {
         if (_test.has_X) return false;
      }
      if (has_Y) {
         if (!_test.has_Y) return false;
         if (_Y != _test._Y) return false;
      } else {
         if (_test.has_Y) return false;
      }
      if (has_W) {
         if (!_test.has_W) return false;
         if (_W != _test._W) return false;
      } else {
         if (_test.has_W) return false;
      }
      if (has_H) {
         if (!_test.has_H) return false;
         if (_H != _test._H) return false;
      } else {
         if (_test.has_H) return false;
      }
      // For strings, null equals only null, and non-null values are compared by content.
      if (_Title != null) {
         if (_test._Title == null) return false;
         if (!_Title.equals(_test._Title)) return false;
      } else {
         if (_test._Title != null) return false;
      }
      if (_View != null) {
         if (_test._View == null) return false;
         if (!_View.equals(_test._View)) return false;
      } else {
         if (_test._View != null) return false;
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
      // Unset integers and null strings add 0, which keeps hashCode consistent with equals
      // ignoring stale values. Integers fold in with factor 31 and strings with 127. If only
      // content is set, the hash is content's own hashCode; if only view is set, it is view's
      // hashCode times 127. Large results wrap around in int arithmetic.
      int _result = 0;
      _result = 31 * _result + (has_X ? _X : 0);
      _result = 31 * _result + (has_Y ? _Y : 0);
      _result = 31 * _result + (has_W ? _W : 0);
      _result = 31 * _result + (has_H ? _H : 0);
      _result = 127 * _result + ((_Title != null) ? _Title.hashCode() : 0);
      _result = 127 * _result + ((_View != null) ? _View.hashCode() : 0);
      _result = 127 * _result + ((_Content != null) ? _Content.hashCode() : 0);
      return _result;
   }
   public String toString() {
      // Lists only the present values, in declaration order; x=5 with title "A" gives <<frame x=5
      // title=A>>, which is not the XML that marshal writes.
      final StringBuffer _buffer = new StringBuffer("<<frame");
      if (has_X) {
         _buffer.append(" x=");
         _buffer.append(Integer.toString(_X));
      };
      if (has_Y) {
         _buffer.append(" y=");
         _buffer.append(Integer.toString(_Y));
      };
      if (has_W) {
         _buffer.append(" w=");
         _buffer.append(Integer.toString(_W));
      };
      if (has_H) {
         _buffer.append(" h=");
         _buffer.append(Integer.toString(_H));
      };
      if (_Title != null) {
         _buffer.append(" title=");
         _buffer.append(_Title.toString());
      };
      if (_View != null) {
         _buffer.append(" view=");
         _buffer.append(_View.toString());
      };
      if (_Content != null) {
         _buffer.append(" content=");
         _buffer.append(_Content.toString());
      };
      _buffer.append(">>");
      return _buffer.toString();
   }
   /**
    * Frame builds no dispatcher of its own and uses the one from Bookmark.
    */
   public static Dispatcher newDispatcher()
   {
      return Bookmark.newDispatcher();
   }
   static Class frameClass;
   /**
    * A missing class becomes NoClassDefFoundError, an unchecked error, so callers need not handle
    * ClassNotFoundException.
    */
   static Class classForName(String _name) {
      try {
         return Class.forName(_name);
      } catch (ClassNotFoundException _e) {
         throw new NoClassDefFoundError(_e.getMessage());
      }
   }
}
