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

  private List _JAXPano = PredicatedLists.createInvalidating(this, new JAXPanoPredicate(), new ArrayList());

  private PredicatedLists.Predicate pred_JAXPano = new JAXPanoPredicate();

  private int _X;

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

  public List getJAXPano()
  {
    return this._JAXPano;
  }

  public void deleteJAXPano() {
    this._JAXPano = null;
    invalidate();
  }

  public void emptyJAXPano() {
    this._JAXPano = PredicatedLists.createInvalidating(this, this.pred_JAXPano, new ArrayList());
  }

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

  public void validate(Validator paramValidator)
    throws StructureValidationException
  {
    paramValidator.validate(this._JAXPanoParams);
    //此处允许JAXPano为空
    if (this._JAXPano != null)
    for (java.util.Iterator iterator = this._JAXPano.iterator(); iterator.hasNext(); ) { 
    	ValidatableObject validatableobject = (ValidatableObject)iterator.next();
      paramValidator.validate(validatableobject); }
  }

  public void marshal(Marshaller paramMarshaller)
    throws IOException
  {
    XMLWriter localXMLWriter = paramMarshaller.writer();
    localXMLWriter.start("JAXPano");
    localXMLWriter.attribute("name", this._Name.toString());
    localXMLWriter.attribute("image", this._Image.toString());
    localXMLWriter.attribute("background", this._Background.toString());
    localXMLWriter.attribute("layout", this._Layout.toString());
    localXMLWriter.attribute("x", Integer.toString(getX()));
    localXMLWriter.attribute("y", Integer.toString(getY()));
    localXMLWriter.attribute("width", Integer.toString(getWidth()));
    localXMLWriter.attribute("height", Integer.toString(getHeight()));

    if (this.has_Resizeable) {
      localXMLWriter.attribute("resizeable", printBoolean(getResizeable()));
    }
    paramMarshaller.marshal(this._JAXPanoParams);

    if (this._JAXPano != null && this._JAXPano.size() > 0) {
      for (java.util.Iterator iterator = this._JAXPano.iterator(); iterator.hasNext(); ) { 
    	  MarshallableObject jaxpano = (MarshallableObject)iterator.next();
    	  paramMarshaller.marshal(jaxpano);
      }
    }
    
    localXMLWriter.end("JAXPano");
  }

  private static String printBoolean(boolean paramBoolean) {
    return paramBoolean ? "true" : "false";
  }

  public void unmarshal(Unmarshaller paramUnmarshaller)
    throws UnmarshalException
  {
    XMLScanner localXMLScanner = paramUnmarshaller.scanner();
    paramUnmarshaller.validator();

    String str = null;

    localXMLScanner.takeStart("JAXPano");
    while (localXMLScanner.atAttribute()) {
      str = localXMLScanner.takeAttributeName();
      if (str.equals("name")) {
        if (this._Name != null) {
          throw new DuplicateAttributeException(str);
        }
        this._Name = localXMLScanner.takeAttributeValue();
      } else if (str.equals("image")) {
        if (this._Image != null) {
          throw new DuplicateAttributeException(str);
        }
        this._Image = localXMLScanner.takeAttributeValue();
      } else if (str.equals("background")) {
        if (this._Background != null) {
          throw new DuplicateAttributeException(str);
        }
        this._Background = localXMLScanner.takeAttributeValue();
      } else if (str.equals("layout")) {
        if (this._Layout != null) {
          throw new DuplicateAttributeException(str);
        }
        this._Layout = localXMLScanner.takeAttributeValue();
      } else if (str.equals("x")) {
        if (this.has_X) {
          throw new DuplicateAttributeException(str);
        }
        try {
          this._X = Integer.parseInt(localXMLScanner.takeAttributeValue());
        } catch (Exception localException2) {
          throw new ConversionException(str, localException2);
        }
        this.has_X = true;
      } else if (str.equals("y")) {
        if (this.has_Y) {
          throw new DuplicateAttributeException(str);
        }
        try {
          this._Y = Integer.parseInt(localXMLScanner.takeAttributeValue());
        } catch (Exception localException3) {
          throw new ConversionException(str, localException3);
        }
        this.has_Y = true;
      } else if (str.equals("width")) {
        if (this.has_Width) {
          throw new DuplicateAttributeException(str);
        }
        try {
          this._Width = Integer.parseInt(localXMLScanner.takeAttributeValue());
        } catch (Exception localException4) {
          throw new ConversionException(str, localException4);
        }
        this.has_Width = true;
      } else if (str.equals("height")) {
        if (this.has_Height) {
          throw new DuplicateAttributeException(str);
        }
        try {
          this._Height = Integer.parseInt(localXMLScanner.takeAttributeValue());
        } catch (Exception localException5) {
          throw new ConversionException(str, localException5);
        }
        this.has_Height = true;
      } else { if (!(str.equals("resizeable")))
          throw new InvalidAttributeException(str);
        if (this.has_Resizeable) {
          throw new DuplicateAttributeException(str);
        }
        try {
          this._Resizeable = readBoolean(localXMLScanner.takeAttributeValue());
        } catch (Exception localException6) {
          throw new ConversionException(str, localException6);
        }
        this.has_Resizeable = true;
      }
    }

    this._JAXPanoParams = ((JAXPanoParams)paramUnmarshaller.unmarshal());

    List localList1 = PredicatedLists.create(this, this.pred_JAXPano, new ArrayList());
    //此处允许JAXPano为空
    while (localXMLScanner.atStart("JAXPano")) {
      localList1.add((JAXPano)paramUnmarshaller.unmarshal());
    }
    this._JAXPano = PredicatedLists.createInvalidating(this, this.pred_JAXPano, localList1);

    localXMLScanner.takeEnd("JAXPano");
  }

  private static boolean readBoolean(String paramString) throws ConversionException {
    if (paramString.equals("true"))
      return true;
    if (paramString.equals("false")) {
      return false;
    }
    throw new ConversionException(paramString);
  }

  public static JAXPano unmarshal(InputStream paramInputStream)
    throws UnmarshalException
  {
    return unmarshal(XMLScanner.open(paramInputStream));
  }

  public static JAXPano unmarshal(XMLScanner paramXMLScanner)
    throws UnmarshalException
  {
    return unmarshal(paramXMLScanner, newDispatcher());
  }

  public static JAXPano unmarshal(XMLScanner paramXMLScanner, Dispatcher paramDispatcher)
    throws UnmarshalException
  {
    return (JAXPano)paramDispatcher.unmarshal(paramXMLScanner, jaxPanoClass == null ? (jaxPanoClass = loadClass("navigation.pano.jaxb.JAXPano")) : jaxPanoClass);
  }

  public boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }

    if (!(paramObject instanceof JAXPano)) {
      return false;
    }

    JAXPano localJAXPano = (JAXPano)paramObject;
    if (this._Name != null) {
      if (localJAXPano._Name == null)
        return false;
      if (!(this._Name.equals(localJAXPano._Name)))
        return false;
    }
    else if (localJAXPano._Name != null) {
      return false;
    }

    if (this._Image != null) {
      if (localJAXPano._Image == null)
        return false;
      if (!(this._Image.equals(localJAXPano._Image)))
        return false;
    }
    else if (localJAXPano._Image != null) {
      return false;
    }

    if (this._Background != null) {
      if (localJAXPano._Background == null)
        return false;
      if (!(this._Background.equals(localJAXPano._Background)))
        return false;
    }
    else if (localJAXPano._Background != null) {
      return false;
    }

    if (this._Layout != null) {
      if (localJAXPano._Layout == null)
        return false;
      if (!(this._Layout.equals(localJAXPano._Layout)))
        return false;
    }
    else if (localJAXPano._Layout != null) {
      return false;
    }

    if (this._JAXPanoParams != null) {
      if (localJAXPano._JAXPanoParams == null)
        return false;
      if (!(this._JAXPanoParams.equals(localJAXPano._JAXPanoParams)))
        return false;
    }
    else if (localJAXPano._JAXPanoParams != null) {
      return false;
    }

    if (this._JAXPano != null) {
      if (localJAXPano._JAXPano == null)
        return false;
      if (!(this._JAXPano.equals(localJAXPano._JAXPano)))
        return false;
    }
    else if (localJAXPano._JAXPano != null) {
      return false;
    }

    if (this.has_X) {
      if (!(localJAXPano.has_X))
        return false;
      if (this._X != localJAXPano._X)
        return false;
    }
    else if (localJAXPano.has_X) {
      return false;
    }

    if (this.has_Y) {
      if (!(localJAXPano.has_Y))
        return false;
      if (this._Y != localJAXPano._Y)
        return false;
    }
    else if (localJAXPano.has_Y) {
      return false;
    }

    if (this.has_Width) {
      if (!(localJAXPano.has_Width))
        return false;
      if (this._Width != localJAXPano._Width)
        return false;
    }
    else if (localJAXPano.has_Width) {
      return false;
    }

    if (this.has_Height) {
      if (!(localJAXPano.has_Height))
        return false;
      if (this._Height != localJAXPano._Height)
        return false;
    }
    else if (localJAXPano.has_Height) {
      return false;
    }

    if (this.has_Resizeable) {
      if (!(localJAXPano.has_Resizeable))
        return false;
      if (this._Resizeable != localJAXPano._Resizeable)
        return false;
    }
    else if (localJAXPano.has_Resizeable) {
      return false;
    }

    return true;
  }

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

  public String toString()
  {
    StringBuffer localStringBuffer = new StringBuffer("<<JAXPano");
    if (this._Name != null) {
      localStringBuffer.append(" name=");
      localStringBuffer.append(this._Name.toString());
    }
    if (this._Image != null) {
      localStringBuffer.append(" image=");
      localStringBuffer.append(this._Image.toString());
    }
    if (this._Background != null) {
      localStringBuffer.append(" background=");
      localStringBuffer.append(this._Background.toString());
    }
    if (this._Layout != null) {
      localStringBuffer.append(" layout=");
      localStringBuffer.append(this._Layout.toString());
    }
    if (this._JAXPanoParams != null) {
      localStringBuffer.append(" JAXPanoParams=");
      localStringBuffer.append(this._JAXPanoParams.toString());
    }
    if (this._JAXPano != null) {
      localStringBuffer.append(" JAXPano=");
      localStringBuffer.append(this._JAXPano.toString());
    }
    if (this.has_X) {
      localStringBuffer.append(" x=");
      localStringBuffer.append(Integer.toString(this._X));
    }
    if (this.has_Y) {
      localStringBuffer.append(" y=");
      localStringBuffer.append(Integer.toString(this._Y));
    }
    if (this.has_Width) {
      localStringBuffer.append(" width=");
      localStringBuffer.append(Integer.toString(this._Width));
    }
    if (this.has_Height) {
      localStringBuffer.append(" height=");
      localStringBuffer.append(Integer.toString(this._Height));
    }

    if (this.has_Resizeable) {
      localStringBuffer.append(" resizeable=");
      localStringBuffer.append(printBoolean(this._Resizeable));
    }
    localStringBuffer.append(">>");

    return localStringBuffer.toString();
  }

  public static Dispatcher newDispatcher()
  {
    Dispatcher localDispatcher = new Dispatcher();
    localDispatcher.register("JAXPano", jaxPanoClass == null ? (jaxPanoClass = loadClass("navigation.pano.jaxb.JAXPano")) : jaxPanoClass);
    localDispatcher.register("JAXPanoParams", jaxPanoParamsClass == null ? (jaxPanoParamsClass = loadClass("navigation.pano.jaxb.JAXPanoParams")) : jaxPanoParamsClass);

    localDispatcher.register("JAXPanoSpot", jaxPanoSpotClass == null ? (jaxPanoSpotClass = loadClass("navigation.pano.jaxb.JAXPanoSpot")) : jaxPanoSpotClass);

    localDispatcher.freezeElementNameMap();
    return localDispatcher;
  }

  static Class loadClass(String paramString) {
    try {
      return Class.forName(paramString);
    } catch (ClassNotFoundException localClassNotFoundException) {
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }

  static Class jaxPanoClass;

  static Class jaxPanoParamsClass;

  static Class jaxPanoSpotClass;

  private static class JAXPanoPredicate
    implements PredicatedLists.Predicate
  {
    public void check(Object paramObject)
    {
      if (!(paramObject instanceof JAXPano))
        throw new InvalidContentObjectException(paramObject, JAXPano.jaxPanoClass == null ? (JAXPano.jaxPanoClass = JAXPano.loadClass("navigation.pano.jaxb.JAXPano")) : JAXPano.jaxPanoClass);
    }
  }
}
