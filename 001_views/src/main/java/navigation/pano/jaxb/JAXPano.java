/*
 * Holds one panorama element and converts it to and from XML. It keeps four string attributes,
 * four required ints, an optional boolean, a required params child and a list of nested panos of
 * the same type. Primitive values carry has_ flags, so they can be unset. marshal writes the
 * attributes, then the params, then the nested panos, and unmarshal reads them back in that same
 * order. The static unmarshal entry points use a Dispatcher from newDispatcher, which maps the
 * three element names to their classes.
 */
package navigation.pano.jaxb;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import galraria.ml.bind.ConversionException;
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
import galraria.ml.bind.NoValueException;
import galraria.ml.bind.PredicatedLists;
import galraria.ml.bind.RootElement;
import galraria.ml.bind.StructureValidationException;
import galraria.ml.bind.UnmarshalException;
import galraria.ml.bind.Unmarshaller;
import galraria.ml.bind.ValidatableObject;
import galraria.ml.bind.Validator;
import galraria.ml.marshal.XMLScanner;
import galraria.ml.marshal.XMLWriter;

public class JAXPano extends MarshallableRootElement
  implements RootElement
{
  private String _Name;

  private String _Image;

  private String _Background;

  private String _Layout;

  private JAXPanoParams _JAXPanoParams;

  /**
   * Nested panos. The list is built with JAXPanoPredicate, whose check rejects any object that is
   * not a JAXPano. deleteJAXPano can make this null, and validate, marshal, equals, hashCode and
   * toString each test for that.
   */
  private List _JAXPano = PredicatedLists.createInvalidating(this, new JAXPanoPredicate(), new ArrayList());

  /**
   * One shared predicate instance that emptyJAXPano and unmarshal reuse when they rebuild the
   * list; the initial list gets its own separate instance.
   */
  private PredicatedLists.Predicate pred_JAXPano = new JAXPanoPredicate();

  private int _X;

  /**
   * Tracks whether _X was set, since an int has no null. The same scheme holds for y, width,
   * height and resizeable: getters throw while the flag is false, and delete methods clear only
   * the flag.
   */
  private boolean has_X;

  private int _Y;

  private boolean has_Y;

  private int _Width;

  private boolean has_Width;

  private int _Height;

  private boolean has_Height;

  private boolean _Resizeable;

  private boolean has_Resizeable;

  public String getName()
  {
    return this._Name;
  }

  /**
   * Only a null value calls invalidate(); a non-null one does not. The other object setters follow
   * the same rule, and validateThis later rejects a null name with MissingAttributeException.
   */
  public void setName(String _Name) {
    this._Name = _Name;
    if (_Name == null)
      invalidate();
  }

  public String getImage()
  {
    return this._Image;
  }

  public void setImage(String _Image) {
    this._Image = _Image;
    if (_Image == null)
      invalidate();
  }

  public String getBackground()
  {
    return this._Background;
  }

  public void setBackground(String _Background) {
    this._Background = _Background;
    if (_Background == null)
      invalidate();
  }

  public String getLayout()
  {
    return this._Layout;
  }

  public void setLayout(String _Layout) {
    this._Layout = _Layout;
    if (_Layout == null)
      invalidate();
  }

  public JAXPanoParams getJAXPanoParams()
  {
    return this._JAXPanoParams;
  }

  public void setJAXPanoParams(JAXPanoParams _JAXPanoParams) {
    this._JAXPanoParams = _JAXPanoParams;
    if (_JAXPanoParams == null)
      invalidate();
  }

  /**
   * Returns the held list itself, so edits through it change this object; returns null after
   * deleteJAXPano.
   */
  public List getJAXPano()
  {
    return this._JAXPano;
  }

  /**
   * Leaves the list null rather than empty, unlike emptyJAXPano.
   */
  public void deleteJAXPano() {
    this._JAXPano = null;
    invalidate();
  }

  /**
   * Swaps in a new empty list, so a list obtained earlier from getJAXPano no longer belongs to
   * this object.
   */
  public void emptyJAXPano() {
    this._JAXPano = PredicatedLists.createInvalidating(this, this.pred_JAXPano, new ArrayList());
  }

  /**
   * Throws NoValueException("x") instead of returning 0 when x was never set or was deleted.
   */
  public int getX()
  {
    if (this.has_X) {
      return this._X;
    }
    throw new NoValueException("x");
  }

  public void setX(int _X)
  {
    this._X = _X;
    this.has_X = true;
    invalidate();
  }

  public boolean hasX() {
    return this.has_X;
  }

  /**
   * _X keeps its old number, but getX, equals, hashCode and toString all ignore it while the flag
   * is false.
   */
  public void deleteX()
  {
    this.has_X = false;
    invalidate();
  }

  public int getY()
  {
    if (this.has_Y) {
      return this._Y;
    }
    throw new NoValueException("y");
  }

  public void setY(int _Y)
  {
    this._Y = _Y;
    this.has_Y = true;
    invalidate();
  }

  public boolean hasY() {
    return this.has_Y;
  }

  public void deleteY()
  {
    this.has_Y = false;
    invalidate();
  }

  public int getWidth()
  {
    if (this.has_Width) {
      return this._Width;
    }
    throw new NoValueException("width");
  }

  public void setWidth(int _Width)
  {
    this._Width = _Width;
    this.has_Width = true;
    invalidate();
  }

  public boolean hasWidth() {
    return this.has_Width;
  }

  public void deleteWidth()
  {
    this.has_Width = false;
    invalidate();
  }

  public int getHeight()
  {
    if (this.has_Height) {
      return this._Height;
    }
    throw new NoValueException("height");
  }

  public void setHeight(int _Height)
  {
    this._Height = _Height;
    this.has_Height = true;
    invalidate();
  }

  public boolean hasHeight() {
    return this.has_Height;
  }

  public void deleteHeight()
  {
    this.has_Height = false;
    invalidate();
  }

  /**
   * resizeable is the one optional attribute: validateThis never requires it, and marshal writes
   * it only when has_Resizeable is set.
   */
  public boolean getResizeable()
  {
    if (this.has_Resizeable) {
      return this._Resizeable;
    }
    throw new NoValueException("resizeable");
  }

  public void setResizeable(boolean _Resizeable)
  {
    this._Resizeable = _Resizeable;
    this.has_Resizeable = true;
    invalidate();
  }

  public boolean hasResizeable() {
    return this.has_Resizeable;
  }

  public void deleteResizeable()
  {
    this.has_Resizeable = false;
    invalidate();
  }

  /**
   * Checks fields in a fixed order and throws on the first gap, so a pano missing both name and x
   * reports only name. resizeable and the nested list are not checked here.
   */
  public void validateThis()
    throws LocalValidationException
  {
    if (this._Name == null) {
      throw new MissingAttributeException("name");
    }
    if (this._Image == null) {
      throw new MissingAttributeException("image");
    }
    if (this._Background == null) {
      throw new MissingAttributeException("background");
    }
    if (this._Layout == null) {
      throw new MissingAttributeException("layout");
    }
    if (this._JAXPanoParams == null) {
      throw new MissingContentException("JAXPanoParams");
    }

    if (!this.has_X) {
      throw new MissingAttributeException("x");
    }
    if (!this.has_Y) {
      throw new MissingAttributeException("y");
    }
    if (!this.has_Width) {
      throw new MissingAttributeException("width");
    }
    if (!this.has_Height)
      throw new MissingAttributeException("height");
  }

  /**
   * Hands the params child and each nested pano to the validator for structural checks; the nested
   * list is skipped when it is null.
   */
  public void validate(Validator validator)
    throws StructureValidationException
  {
    validator.validate(this._JAXPanoParams);
    //此处允许JAXPano为空
    if (this._JAXPano != null)
    for (java.util.Iterator iterator = this._JAXPano.iterator(); iterator.hasNext(); ) { 
    	ValidatableObject validatableobject = (ValidatableObject)iterator.next();
      validator.validate(validatableobject); }
  }

  /**
   * Preconditions: the four strings must be non-null and x, y, width and height must be set. The
   * ints go through their getters, so an unset one throws NoValueException partway through
   * writing.
   */
  public void marshal(Marshaller marshaller)
    throws IOException
  {
    XMLWriter out = marshaller.writer();
    out.start("JAXPano");
    out.attribute("name", this._Name.toString());
    out.attribute("image", this._Image.toString());
    out.attribute("background", this._Background.toString());
    out.attribute("layout", this._Layout.toString());
    out.attribute("x", Integer.toString(getX()));
    out.attribute("y", Integer.toString(getY()));
    out.attribute("width", Integer.toString(getWidth()));
    out.attribute("height", Integer.toString(getHeight()));

    if (this.has_Resizeable) {
      out.attribute("resizeable", printBoolean(getResizeable()));
    }
    marshaller.marshal(this._JAXPanoParams);

    // A null or empty list writes nothing here, so the element then holds only its params child.
    if (this._JAXPano != null && this._JAXPano.size() > 0) {
      for (java.util.Iterator iterator = this._JAXPano.iterator(); iterator.hasNext(); ) { 
    	  MarshallableObject jaxpano = (MarshallableObject)iterator.next();
    	  marshaller.marshal(jaxpano);
      }
    }
    
    out.end("JAXPano");
  }

  /**
   * Produces the lowercase text that readBoolean accepts, so a written resizeable value reads back
   * unchanged.
   */
  private static String printBoolean(boolean value) {
    return value ? "true" : "false";
  }

  /**
   * Fills this instance's own fields, which must start unset, because any attribute already
   * holding a value counts as a duplicate.
   */
  public void unmarshal(Unmarshaller unmarshaller)
    throws UnmarshalException
  {
    XMLScanner in = unmarshaller.scanner();
    unmarshaller.validator();

    String str = null;

    in.takeStart("JAXPano");
    // Attributes may come in any order. A second occurrence of the same name throws
    // DuplicateAttributeException.
    while (in.atAttribute()) {
      str = in.takeAttributeName();
      if (str.equals("name")) {
        if (this._Name != null) {
          throw new DuplicateAttributeException(str);
        }
        this._Name = in.takeAttributeValue();
      } else if (str.equals("image")) {
        if (this._Image != null) {
          throw new DuplicateAttributeException(str);
        }
        this._Image = in.takeAttributeValue();
      } else if (str.equals("background")) {
        if (this._Background != null) {
          throw new DuplicateAttributeException(str);
        }
        this._Background = in.takeAttributeValue();
      } else if (str.equals("layout")) {
        if (this._Layout != null) {
          throw new DuplicateAttributeException(str);
        }
        this._Layout = in.takeAttributeValue();
      } else if (str.equals("x")) {
        if (this.has_X) {
          throw new DuplicateAttributeException(str);
        }
        // Any parse failure becomes a ConversionException naming the attribute; for example,
        // x="12px" fails Integer.parseInt. The same wrapping applies to y, width, height and
        // resizeable.
        try {
          this._X = Integer.parseInt(in.takeAttributeValue());
        } catch (Exception e) {
          throw new ConversionException(str, e);
        }
        this.has_X = true;
      } else if (str.equals("y")) {
        if (this.has_Y) {
          throw new DuplicateAttributeException(str);
        }
        try {
          this._Y = Integer.parseInt(in.takeAttributeValue());
        } catch (Exception e) {
          throw new ConversionException(str, e);
        }
        this.has_Y = true;
      } else if (str.equals("width")) {
        if (this.has_Width) {
          throw new DuplicateAttributeException(str);
        }
        try {
          this._Width = Integer.parseInt(in.takeAttributeValue());
        } catch (Exception e) {
          throw new ConversionException(str, e);
        }
        this.has_Width = true;
      } else if (str.equals("height")) {
        if (this.has_Height) {
          throw new DuplicateAttributeException(str);
        }
        try {
          this._Height = Integer.parseInt(in.takeAttributeValue());
        } catch (Exception e) {
          throw new ConversionException(str, e);
        }
        this.has_Height = true;
      } else { if (!(str.equals("resizeable")))
          throw new InvalidAttributeException(str);
        if (this.has_Resizeable) {
          throw new DuplicateAttributeException(str);
        }
        try {
          this._Resizeable = readBoolean(in.takeAttributeValue());
        } catch (Exception e) {
          throw new ConversionException(str, e);
        }
        this.has_Resizeable = true;
      }
    }

    // Exactly one child element is read next and cast to JAXPanoParams.
    this._JAXPanoParams = ((JAXPanoParams)unmarshaller.unmarshal());

    // Children are gathered in a list built with PredicatedLists.create and only afterwards
    // wrapped with createInvalidating to become _JAXPano.
    List list = PredicatedLists.create(this, this.pred_JAXPano, new ArrayList());
    //此处允许JAXPano为空
    while (in.atStart("JAXPano")) {
      list.add((JAXPano)unmarshaller.unmarshal());
    }
    this._JAXPano = PredicatedLists.createInvalidating(this, this.pred_JAXPano, list);

    in.takeEnd("JAXPano");
  }

  /**
   * Accepts only exact lowercase true or false; "TRUE" or "1" throws ConversionException, which
   * the caller rewraps with the attribute name.
   */
  private static boolean readBoolean(String value) throws ConversionException {
    if (value.equals("true"))
      return true;
    if (value.equals("false")) {
      return false;
    }
    throw new ConversionException(value);
  }

  /**
   * Chains stream to scanner, then scanner to a fresh dispatcher, ending in the three-argument
   * form.
   */
  public static JAXPano unmarshal(InputStream in)
    throws UnmarshalException
  {
    return unmarshal(XMLScanner.open(in));
  }

  public static JAXPano unmarshal(XMLScanner in)
    throws UnmarshalException
  {
    return unmarshal(in, newDispatcher());
  }

  public static JAXPano unmarshal(XMLScanner in, Dispatcher d)
    throws UnmarshalException
  {
    // Fills the static Class cache on first use; the dispatcher's result is cast to JAXPano.
    return (JAXPano)d.unmarshal(in, jaxPanoClass == null ? (jaxPanoClass = loadClass("navigation.pano.jaxb.JAXPano")) : jaxPanoClass);
  }

  /**
   * Compares every field pairwise, treating two nulls as equal. Primitives are compared only when
   * both has_ flags are set, so an unset x equals an unset x whatever old number _X holds.
   */
  public boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }

    if (!(obj instanceof JAXPano)) {
      return false;
    }

    JAXPano other = (JAXPano)obj;
    if (this._Name != null) {
      if (other._Name == null)
        return false;
      if (!(this._Name.equals(other._Name)))
        return false;
    }
    else if (other._Name != null) {
      return false;
    }

    if (this._Image != null) {
      if (other._Image == null)
        return false;
      if (!(this._Image.equals(other._Image)))
        return false;
    }
    else if (other._Image != null) {
      return false;
    }

    if (this._Background != null) {
      if (other._Background == null)
        return false;
      if (!(this._Background.equals(other._Background)))
        return false;
    }
    else if (other._Background != null) {
      return false;
    }

    if (this._Layout != null) {
      if (other._Layout == null)
        return false;
      if (!(this._Layout.equals(other._Layout)))
        return false;
    }
    else if (other._Layout != null) {
      return false;
    }

    if (this._JAXPanoParams != null) {
      if (other._JAXPanoParams == null)
        return false;
      if (!(this._JAXPanoParams.equals(other._JAXPanoParams)))
        return false;
    }
    else if (other._JAXPanoParams != null) {
      return false;
    }

    if (this._JAXPano != null) {
      if (other._JAXPano == null)
        return false;
      if (!(this._JAXPano.equals(other._JAXPano)))
        return false;
    }
    else if (other._JAXPano != null) {
      return false;
    }

    if (this.has_X) {
      if (!(other.has_X))
        return false;
      if (this._X != other._X)
        return false;
    }
    else if (other.has_X) {
      return false;
    }

    if (this.has_Y) {
      if (!(other.has_Y))
        return false;
      if (this._Y != other._Y)
        return false;
    }
    else if (other.has_Y) {
      return false;
    }

    if (this.has_Width) {
      if (!(other.has_Width))
        return false;
      if (this._Width != other._Width)
        return false;
    }
    else if (other.has_Width) {
      return false;
    }

    if (this.has_Height) {
      if (!(other.has_Height))
        return false;
      if (this._Height != other._Height)
        return false;
    }
    else if (other.has_Height) {
      return false;
    }

    if (this.has_Resizeable) {
      if (!(other.has_Resizeable))
        return false;
      if (this._Resizeable != other._Resizeable)
        return false;
    }
    else if (other.has_Resizeable) {
      return false;
    }

    return true;
  }

  /**
   * Mixes the object fields with 127 and the primitives with 31. Unset primitives add 0, and
   * resizeable adds 137 for true and 139 for false. Example: with only x=5 set, i stays 0 through
   * the object steps, then becomes 5, 155, 4805, 148955 and 4617605.
   */
  public int hashCode()
  {
    int i = 0;

    i = 127 * i + (this._Name != null ? this._Name.hashCode() : 0);
    i = 127 * i + (this._Image != null ? this._Image.hashCode() : 0);
    i = 127 * i + (this._Background != null ? this._Background.hashCode() : 0);
    i = 127 * i + (this._Layout != null ? this._Layout.hashCode() : 0);
    i = 127 * i + (this._JAXPanoParams != null ? this._JAXPanoParams.hashCode() : 0);
    i = 127 * i + (this._JAXPano != null ? this._JAXPano.hashCode() : 0);
    i = 31 * i + (this.has_X ? this._X : 0);
    i = 31 * i + (this.has_Y ? this._Y : 0);
    i = 31 * i + (this.has_Width ? this._Width : 0);
    i = 31 * i + (this.has_Height ? this._Height : 0);
    i = 31 * i + (this.has_Resizeable ? (this._Resizeable ? 137 : 139) : 0);

    return i;
  }

  /**
   * Builds a debug string such as <<JAXPano name=a x=1>>, listing only non-null objects and set
   * primitives, in field order.
   */
  public String toString()
  {
    StringBuffer buf = new StringBuffer("<<JAXPano");
    if (this._Name != null) {
      buf.append(" name=");
      buf.append(this._Name.toString());
    }
    if (this._Image != null) {
      buf.append(" image=");
      buf.append(this._Image.toString());
    }
    if (this._Background != null) {
      buf.append(" background=");
      buf.append(this._Background.toString());
    }
    if (this._Layout != null) {
      buf.append(" layout=");
      buf.append(this._Layout.toString());
    }
    if (this._JAXPanoParams != null) {
      buf.append(" JAXPanoParams=");
      buf.append(this._JAXPanoParams.toString());
    }
    if (this._JAXPano != null) {
      buf.append(" JAXPano=");
      buf.append(this._JAXPano.toString());
    }
    if (this.has_X) {
      buf.append(" x=");
      buf.append(Integer.toString(this._X));
    }
    if (this.has_Y) {
      buf.append(" y=");
      buf.append(Integer.toString(this._Y));
    }
    if (this.has_Width) {
      buf.append(" width=");
      buf.append(Integer.toString(this._Width));
    }
    if (this.has_Height) {
      buf.append(" height=");
      buf.append(Integer.toString(this._Height));
    }

    if (this.has_Resizeable) {
      buf.append(" resizeable=");
      buf.append(printBoolean(this._Resizeable));
    }
    buf.append(">>");

    return buf.toString();
  }

  /**
   * Registers the three element names, loading each class lazily, and calls freezeElementNameMap
   * before returning.
   */
  public static Dispatcher newDispatcher()
  {
    Dispatcher d = new Dispatcher();
    d.register("JAXPano", jaxPanoClass == null ? (jaxPanoClass = loadClass("navigation.pano.jaxb.JAXPano")) : jaxPanoClass);
    d.register("JAXPanoParams", jaxPanoParamsClass == null ? (jaxPanoParamsClass = loadClass("navigation.pano.jaxb.JAXPanoParams")) : jaxPanoParamsClass);

    d.register("JAXPanoSpot", jaxPanoSpotClass == null ? (jaxPanoSpotClass = loadClass("navigation.pano.jaxb.JAXPanoSpot")) : jaxPanoSpotClass);

    d.freezeElementNameMap();
    return d;
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the lazy
   * lookups need no throws clause.
   */
  static Class loadClass(String value) {
    try {
      return Class.forName(value);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Class caches filled on first use by the lookups in unmarshal, newDispatcher and
   * JAXPanoPredicate.
   */
  static Class jaxPanoClass;

  static Class jaxPanoParamsClass;

  static Class jaxPanoSpotClass;

  /**
   * Throws InvalidContentObjectException, carrying the JAXPano class, for any object that is not a
   * JAXPano.
   */
  private static class JAXPanoPredicate
    implements PredicatedLists.Predicate
  {
    public void check(Object obj)
    {
      if (!(obj instanceof JAXPano))
        throw new InvalidContentObjectException(obj, JAXPano.jaxPanoClass == null ? (JAXPano.jaxPanoClass = JAXPano.loadClass("navigation.pano.jaxb.JAXPano")) : JAXPano.jaxPanoClass);
    }
  }
}
