package navigation.pano.jaxb;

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
 * A Java class which corresponds to the JAXPanoSpot XML element. This class
 * represents a spot on a pano.
 */
public class JAXPanoSpot extends MarshallableRootElement
  implements RootElement {
  // attribute x
  private float _X;
  private boolean has_X;

  // attribute y
  private float _Y;
  private boolean has_Y;

  // attribute title
  private String _Title;

  // attribute link
  private String _Link;

  // attribute coordinates
  private String _Coordinates;

  // content content
  private String _Content;

  /**
   * Returns the value of the x attribute.
   * 
   * @return The value of attribute x.
   */
  public float getX() {
      if (has_X) {
        return _X;
      } else {
        throw new NoValueException("x");
      }
  }

  /**
   * Sets the value of the x attribute.
   * 
   * @param x The value to which to set the x attribute.
   */
  public void setX(float x) {
    _X = x;
    has_X = true;
    invalidate();
  }

  /**
   * Answers whether or not the x attribute has a value.
   * 
   * @return true if the x attribute has a value, false otherwise.
   */
  public boolean hasX() {
    return has_X;
  }

  /**
   * Removes a value for the x attribute.
   */
  public void deleteX() {
    has_X = false;
    invalidate();
  }

  /**
   * Returns the value of the y attribute.
   * 
   * @return The value of attribute y.
   */
  public float getY() {
      if (has_Y) {
        return _Y;
      } else {
        throw new NoValueException("y");
      }
  }

  /**
   * Sets the value of the y attribute.
   * 
   * @param y The value to which to set the y attribute.
   */
  public void setY(float y) {
    _Y = y;
    has_Y = true;
    invalidate();
  }

  /**
   * Answers whether or not the y attribute has a value.
   * 
   * @return true if the y attribute has a value, false otherwise.
   */
  public boolean hasY() {
    return has_Y;
  }

  /**
   * Removes a value for the y attribute.
   */
  public void deleteY() {
    has_Y = false;
    invalidate();
  }

  /**
   * Returns the value of the title attribute.
   * 
   * @return The value of attribute title.
   */
  public String getTitle() {
      return _Title;
  }

  /**
   * Sets the value of the title attribute.
   * 
   * @param title The value to which to set the title attribute.
   */
  public void setTitle(String title) {
    _Title = title;
    if (title == null) {
      invalidate();
    }
  }

  /**
   * Returns the value of the link attribute.
   * 
   * @return The value of attribute link.
   */
  public String getLink() {
      return _Link;
  }

  /**
   * Sets the value of the link attribute.
   * 
   * @param link The value to which to set the link attribute.
   */
  public void setLink(String link) {
    _Link = link;
    if (link == null) {
      invalidate();
    }
  }

  /**
   * Returns the value of the coordinates attribute.
   * 
   * @return The value of attribute coordinates.
   */
  public String getCoordinates() {
      return _Coordinates;
  }

  /**
   * Sets the value of the coordinates attribute.
   * 
   * @param coordinates The value to which to set the coordinates attribute.
   */
  public void setCoordinates(String coordinates) {
    _Coordinates = coordinates;
    if (coordinates == null) {
      invalidate();
    }
  }

  /**
   * Returns the value of the content content.
   * 
   * @return The value of the content content.
   */
  public String getContent() {
      return _Content;
  }

  /**
   * Sets the value of the content content.
   * 
   * @param content The value to which to set the content content.
   */
  public void setContent(String content) {
    _Content = content;
    if (content == null) {
      invalidate();
    }
  }

  /**
   * This is the explicitly declared <code>validateThis</code> method for the
   * element declared by this class.
   * 
   * @exception LocalValidationException Thrown if a required attribute is
   * missing.
   */
  public void validateThis() throws LocalValidationException {
    if (!has_X) {
      throw new MissingAttributeException("x");
    }
    if (!has_Y) {
      throw new MissingAttributeException("y");
    }
    if (_Title == null) {
      throw new MissingAttributeException("title");
    }
    if (_Link == null) {
      throw new MissingAttributeException("link");
    }
    if (_Coordinates == null) {
      throw new MissingAttributeException("coordinates");
    }
  }
    
    /**
     * This is the explicitly declared <code>validate</code> method for the
     * element declared by this class. It checks nothing.
     * 
     * @param validator The <code>Validator</code> object which should be used
     * to ensure constraints between elements.
     * 
     * @exception StructureValidationException Thrown when a structure-based
     * constraint is not met.
     */
    public void validate(Validator validator)
    throws StructureValidationException
  {}

  /**
   * This is the explicitly declared <code>marshal</code> method for the
   * element declared by this class.
   * 
   * @param m	the <code>Marshaller</code> which is marshalling this element.
   * This element will marshal itself to the writer obtained through the m.
   * 
   * @exception IOException An underlying <code>IOException</code>
   * occurred while writing.
   */
  public void marshal(Marshaller m)
    throws IOException {
    XMLWriter w = m.writer();
    w.start("JAXPanoSpot");
    w.attribute("x", Float.toString(this.getX()));
    w.attribute("y", Float.toString(this.getY()));
    w.attribute("title", this._Title.toString());
    w.attribute("link", this._Link.toString());
    w.attribute("coordinates", this._Coordinates.toString());
    if (this._Content != null) {
      w.chars(this._Content.toString());
    }
    w.end("JAXPanoSpot");
    return;
  }

  /**
   * This is the explicitly declared unmarshal method for the element declared
   * by this class. It reads the attributes and the character content of the
   * element from the scanner of the given <code>Unmarshaller</code>.
   * 
   * @param u The <code>Unmarshaller</code> from which this element is
   * read.
   * 
   * @exception UnmarshalException The document could not be unmarshalled due
   * to an error detected in structure or validity rules.
   */
  public void unmarshal(Unmarshaller u)
    throws UnmarshalException {
    XMLScanner s = u.scanner();
    u.validator();
    s.takeStart("JAXPanoSpot");
    while (s.atAttribute()) {
      String attrName = s.takeAttributeName();
      if (attrName.equals("x")) {
        if (has_X) {
          throw new DuplicateAttributeException(attrName);
        }
        try {
          this._X = Float.parseFloat(s.takeAttributeValue());
        } catch (Exception e) {
          throw new ConversionException(attrName, e);
        }
        has_X = true;
      } else if (attrName.equals("y")) {
        if (has_Y) {
          throw new DuplicateAttributeException(attrName);
        }
        try {
          this._Y = Float.parseFloat(s.takeAttributeValue());
        } catch (Exception e) {
          throw new ConversionException(attrName, e);
        }
        has_Y = true;
      } else if (attrName.equals("title")) {
        if (this._Title != null) {
          throw new DuplicateAttributeException(attrName);
        }
        this._Title = s.takeAttributeValue();
      } else if (attrName.equals("link")) {
        if (this._Link != null) {
          throw new DuplicateAttributeException(attrName);
        }
        this._Link = s.takeAttributeValue();
      } else if (attrName.equals("coordinates")) {
        if (this._Coordinates != null) {
          throw new DuplicateAttributeException(attrName);
        }
        this._Coordinates = s.takeAttributeValue();
      } else {
        throw new InvalidAttributeException(attrName);
      }
    }
    String content = (s.atChars(0) ? s.takeChars(0) : "");
    try {
      this._Content = String.valueOf(content);
    } catch (Exception e) {
      throw new ConversionException("content", e);
    }
    s.takeEnd("JAXPanoSpot");
    return;
  }

  /**
   * This method will unmarshall the <code>JAXPanoSpot</code> element from the given input stream using a temporary <code>XMLScanner</code>.
   */
  public static JAXPanoSpot unmarshal(InputStream in)
    throws UnmarshalException {
    return unmarshal(XMLScanner.open(in));
  }

  /**
   * This method will unmarshall the <code>JAXPanoSpot</code> element from the
   * specified <code>XMLScanner</code> using the default dispatcher.
   */
  public static JAXPanoSpot unmarshal(XMLScanner s)
      throws UnmarshalException {
    return unmarshal(s, JAXPanoSpot.newDispatcher());
  }

  /**
   * This method will unmarshall the <code>JAXPanoSpot</code> element from the
   * specified <code>XMLScanner</code> using the specified
   * <code>Dispatcher</code>.
   */
  public static JAXPanoSpot unmarshal(XMLScanner s, Dispatcher d)
      throws UnmarshalException {
    return (JAXPanoSpot) d.unmarshal(s,
      (jaxPanoSpotClass == null
         ? jaxPanoSpotClass = loadClass("navigation.pano.jaxb.JAXPanoSpot")
         : jaxPanoSpotClass));
  }

  /**
   * Compares this <code>JAXPanoSpot</code> with the given
   * <code>Object</code> for value equality.
   */
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof JAXPanoSpot)) {
      return false;
    }
    JAXPanoSpot c = (JAXPanoSpot) other;
    if (has_X) {
      if (!c.has_X) {
        return false;
      }
      if (_X != c._X) {
        return false;
      }
    } else if (c.has_X) {
      return false;
    }
    if (has_Y) {
      if (!c.has_Y) {
        return false;
      }
      if (_Y != c._Y) {
        return false;
      }
    } else if (c.has_Y) {
      return false;
    }
    if (_Title != null) {
      if (c._Title == null) {
        return false;
      }
      if (!this._Title.equals(c._Title)) {
        return false;
      }
    } else if (c._Title != null) {
      return false;
    }
    if (_Link != null) {
      if (c._Link == null) {
        return false;
      }
      if (!this._Link.equals(c._Link)) {
        return false;
      }
    } else if (c._Link != null) {
      return false;
    }
    if (_Coordinates != null) {
      if (c._Coordinates == null) {
        return false;
      }
      if (!this._Coordinates.equals(c._Coordinates)) {
        return false;
      }
    } else if (c._Coordinates != null) {
      return false;
    }
    if (_Content != null) {
      if (c._Content == null) {
        return false;
      }
      if (!this._Content.equals(c._Content)) {
        return false;
      }
    } else if (c._Content != null) {
      return false;
    }
    return true;
  }

  /**
   * Returns a hash for this <code>JAXPanoSpot</code>.
   */
  public int hashCode() {
    int h = 0;
    h = 31 * h + (has_X ? Float.floatToIntBits(_X) : 0);
    h = 31 * h + (has_Y ? Float.floatToIntBits(_Y) : 0);
    h = 127 * h + (_Title != null ? _Title.hashCode() : 0);
    h = 127 * h + (_Link != null ? _Link.hashCode() : 0);
    h = 127 * h + (_Coordinates != null ? _Coordinates.hashCode() : 0);
    h = 127 * h + (_Content != null ? _Content.hashCode() : 0);
    return h;
  }

  /**
   * Returns a brief description of this <code>JAXPanoSpot</code>.
   */
  public String toString() {
    StringBuffer b = new StringBuffer();
    b.append("<<JAXPanoSpot");
    if (has_X) {
      b.append(" x=");
      b.append(Float.toString(_X));
    }
    if (has_Y) {
      b.append(" y=");
      b.append(Float.toString(_Y));
    }
    if (_Title != null) {
      b.append(" title=");
      b.append(_Title.toString());
    }
    if (_Link != null) {
      b.append(" link=");
      b.append(_Link.toString());
    }
    if (_Coordinates != null) {
      b.append(" coordinates=");
      b.append(_Coordinates.toString());
    }
    if (_Content != null) {
      b.append(" content=");
      b.append(_Content.toString());
    }
    b.append(">>");
    return b.toString();
  }

  /**
   * Returns the default dispatcher used to unmarshall XML objects, as
   * provided by <code>JAXPano</code>.
   */
  public static Dispatcher newDispatcher() {
    return JAXPano.newDispatcher();
  }

  // cached Class object for this element
  static Class jaxPanoSpotClass;
	
  /**
   * A utility method for loading class objects and rethrowing the proper
   * exception type while preserving the original exception's message.
   * @param name the fully qualified name of the class to load.
   * @return the <code>Class</code> returned by <code>Class.forName</code>.
   * @exception java.lang.NoClassDefFoundError thrown when the class cannot be
   * found by the class loader.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
