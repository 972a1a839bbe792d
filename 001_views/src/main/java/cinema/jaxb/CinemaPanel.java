/*
 * Binds the CinemaPanel XML element to a Java object: three required string attributes, four
 * required integers, an optional resizeable flag and any number of CinemaScreen child elements.
 * The static unmarshal methods open a scanner, build a Dispatcher from newDispatcher and hand back
 * the instance's unmarshal, which reads attributes and then children. Setters and deleters call
 * invalidate, validateThis checks that required attributes are present, and validate passes each
 * child screen to the validator. marshal writes the same shape back and reads the required fields
 * directly, so it expects validation to have passed first.
 */
package cinema.jaxb;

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
import galraria.ml.bind.MarshallableObject;
import galraria.ml.bind.MarshallableRootElement;
import galraria.ml.bind.Marshaller;
import galraria.ml.bind.MissingAttributeException;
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

/**
 * Each int or boolean attribute is stored with a has_ flag, because a primitive cannot be null and
 * 0 or false alone would not show that the attribute is absent.
 */
public class CinemaPanel extends MarshallableRootElement implements RootElement {

  public CinemaPanel() {
  }

  private String _Name;
  private String _Background;
  private String _Layout;
  /**
   * Starts as an empty list whose elements are checked by CinemaScreenPredicate, so adding
   * anything that is not a CinemaScreen throws InvalidContentObjectException.
   */
  private List _CinemaScreen = PredicatedLists.createInvalidating
                                   (this, new CinemaScreenPredicate(), new ArrayList());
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

  public String getName() {
    return _Name;
  }

  /**
   * Only a null value calls invalidate here, and null is what validateThis later reports as a
   * missing name.
   */
  public void setName(String value) {
    _Name = value;
    if (value == null) invalidate();
  }

  public String getBackground() {
    return _Background;
  }

  public void setBackground(String value) {
    _Background = value;
    if (value == null) invalidate();
  }

  public String getLayout() {
    return _Layout;
  }

  public void setLayout(String value) {
    _Layout = value;
    if (value == null) invalidate();
  }

  public List getCinemaScreen() {
    return _CinemaScreen;
  }

  /**
   * Leaves the list null rather than empty: validate and marshal treat null as no screens, but
   * equals treats a null list and an empty list as different.
   */
  public void deleteCinemaScreen() {
    _CinemaScreen = null;
    invalidate();
  }

  /**
   * Shared by emptyCinemaScreen and unmarshal; the initial list at field _CinemaScreen gets its
   * own predicate instance.
   */
  private PredicatedLists.Predicate pred_CinemaScreen = new CinemaScreenPredicate();
  /**
   * Replaces the list with a fresh empty checked list and, unlike deleteCinemaScreen, does not
   * call invalidate itself.
   */
  public void emptyCinemaScreen() {
    _CinemaScreen = PredicatedLists.createInvalidating(this, pred_CinemaScreen, new ArrayList());
  }

  /**
   * An absent x throws NoValueException rather than returning the leftover 0 or an old value.
   */
  public int getX() {
    if (has_X) return _X;
    else throw new NoValueException("x");
  }

  public void setX(int value) {
    _X = value;
    has_X = true;
    invalidate();
  }

  public boolean hasX() {
    return has_X;
  }

  /**
   * Clears only the flag, so the old _X stays in the field; equals, hashCode and toString all
   * check has_X first, so that value is ignored.
   */
  public void deleteX() {
    has_X = false;
    invalidate();
  }

  public int getY() {
    if (has_Y) return _Y;
    else throw new NoValueException("y");
  }

  public void setY(int value) {
    _Y = value;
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

  public int getWidth() {
    if (has_Width) return _Width;
    else throw new NoValueException("width");
  }

  public void setWidth(int value) {
    _Width = value;
    has_Width = true;
    invalidate();
  }

  public boolean hasWidth() {
    return has_Width;
  }

  public void deleteWidth() {
    has_Width = false;
    invalidate();
  }

  public int getHeight() {
    if (has_Height) return _Height;
    else throw new NoValueException("height");
  }

  public void setHeight(int value) {
    _Height = value;
    has_Height = true;
    invalidate();
  }

  public boolean hasHeight() {
    return has_Height;
  }

  public void deleteHeight() {
    has_Height = false;
    invalidate();
  }

  /**
   * Same presence rule as the int getters: calling this before setResizeable or unmarshal throws
   * NoValueException.
   */
  public boolean getResizeable() {
    if (has_Resizeable) return _Resizeable;
    else throw new NoValueException("resizeable");
  }

  public void setResizeable(boolean value) {
    _Resizeable = value;
    has_Resizeable = true;
    invalidate();
  }

  public boolean hasResizeable() {
    return has_Resizeable;
  }

  public void deleteResizeable() {
    has_Resizeable = false;
    invalidate();
  }

  /**
   * Checks the seven required attributes in this order and reports only the first one missing;
   * resizeable and the screen list are optional and are not checked here.
   */
  public void validateThis() throws LocalValidationException {
    if (_Name == null) {
      throw new MissingAttributeException("name");
    }
    if (_Background == null) {
      throw new MissingAttributeException("background");
    }
    if (_Layout == null) {
      throw new MissingAttributeException("layout");
    }
    if (!has_X) {
      throw new MissingAttributeException("x");
    }
    if (!has_Y) {
      throw new MissingAttributeException("y");
    }
    if (!has_Width) {
      throw new MissingAttributeException("width");
    }
    if (!has_Height) {
      throw new MissingAttributeException("height");
    }
  }

  /**
   * Validates only the children; a null list is iterated as an empty one, so a deleted screen list
   * passes.
   */
  public void validate(Validator validator) throws StructureValidationException {
    {
      Iterator iter = (_CinemaScreen != null) ? _CinemaScreen.iterator() : new ArrayList().iterator();
      while (iter.hasNext()) {
        ValidatableObject o = (ValidatableObject)iter.next();
        validator.validate(o);
      }
    }
  }

  /**
   * Writes attributes in a fixed order and then each screen as a child element. A null name,
   * background or layout gives a NullPointerException, and a missing x, y, width or height makes
   * its getter throw NoValueException.
   */
  public void marshal(Marshaller m) throws IOException {
    XMLWriter w = m.writer();
    w.start("CinemaPanel");
    w.attribute("name", _Name.toString());
    w.attribute("background", _Background.toString());
    w.attribute("layout", _Layout.toString());
    w.attribute("x", Integer.toString(getX()));
    w.attribute("y", Integer.toString(getY()));
    w.attribute("width", Integer.toString(getWidth()));
    w.attribute("height", Integer.toString(getHeight()));
    // resizeable is left out when unset, so a panel read without it is written back without it.
    if (has_Resizeable) {
      w.attribute("resizeable", printBoolean(getResizeable()));
    }
    // Children come after every attribute because attributes must all be written on the start tag
    // before any nested element.
    if (_CinemaScreen != null && _CinemaScreen.size() > 0) {
      {
        Iterator iter = _CinemaScreen.iterator();
        while (iter.hasNext()) {
          MarshallableObject o = (MarshallableObject)iter.next();
          m.marshal(o);
        }
      }
    }
    w.end("CinemaPanel");
  }

  private static String printBoolean(boolean b) {
    return b ? "true" : "false";
  }

  /**
   * Attributes may come in any order, but each may appear only once and any unknown name is
   * rejected. Required attributes are not checked here; that is left to validateThis.
   */
  public void unmarshal(Unmarshaller u) throws UnmarshalException {
    XMLScanner s = u.scanner();
    u.validator();
    s.takeStart("CinemaPanel");
    while (s.atAttribute()) {
      String name = s.takeAttributeName();
      if (name.equals("name")) {
        // The duplicate check uses the field itself, so it assumes a freshly built panel; one
        // whose name is already set rejects even the first name attribute.
        if (_Name != null) {
          throw new DuplicateAttributeException(name);
        }
        _Name = s.takeAttributeValue();
      } else if (name.equals("background")) {
        if (_Background != null) {
          throw new DuplicateAttributeException(name);
        }
        _Background = s.takeAttributeValue();
      } else if (name.equals("layout")) {
        if (_Layout != null) {
          throw new DuplicateAttributeException(name);
        }
        _Layout = s.takeAttributeValue();
      } else if (name.equals("x")) {
        if (has_X) {
          throw new DuplicateAttributeException(name);
        }
        // A value such as x="10px" makes parseInt fail, and the failure is rethrown as a
        // ConversionException that names the attribute, here "x".
        try {
          _X = Integer.parseInt(s.takeAttributeValue());
        } catch (Exception e) {
          throw new ConversionException(name, e);
        }
        has_X = true;
      } else if (name.equals("y")) {
        if (has_Y) {
          throw new DuplicateAttributeException(name);
        }
        try {
          _Y = Integer.parseInt(s.takeAttributeValue());
        } catch (Exception e) {
          throw new ConversionException(name, e);
        }
        has_Y = true;
      } else if (name.equals("width")) {
        if (has_Width) {
          throw new DuplicateAttributeException(name);
        }
        try {
          _Width = Integer.parseInt(s.takeAttributeValue());
        } catch (Exception e) {
          throw new ConversionException(name, e);
        }
        has_Width = true;
      } else if (name.equals("height")) {
        if (has_Height) {
          throw new DuplicateAttributeException(name);
        }
        try {
          _Height = Integer.parseInt(s.takeAttributeValue());
        } catch (Exception e) {
          throw new ConversionException(name, e);
        }
        has_Height = true;
      } else if (name.equals("resizeable")) {
        if (has_Resizeable) {
          throw new DuplicateAttributeException(name);
        }
        try {
          // readBoolean accepts only the exact strings "true" and "false", so "TRUE" or "1" fail
          // as a ConversionException on resizeable.
          _Resizeable = readBoolean(s.takeAttributeValue());
        } catch (Exception e) {
          throw new ConversionException(name, e);
        }
        has_Resizeable = true;
      } else {
        throw new InvalidAttributeException(name);
      }
    }
    {
      // Reads consecutive CinemaScreen elements through the dispatcher and stops at the first
      // other tag. The result is wrapped with createInvalidating only after every child is read,
      // and takeEnd then requires the panel's end tag.
      List l = PredicatedLists.create(this, pred_CinemaScreen, new ArrayList());
      while (s.atStart("CinemaScreen")) {
        l.add((CinemaScreen)u.unmarshal());
      }
      _CinemaScreen = PredicatedLists.createInvalidating(this, pred_CinemaScreen, l);
    }
    s.takeEnd("CinemaPanel");
  }

  /**
   * Matching is case-sensitive, and the message carries the rejected text instead of the attribute
   * name.
   */
  private static boolean readBoolean(String s) throws ConversionException {
    if (s.equals("true")) return true;
    if (s.equals("false")) return false;
    throw new ConversionException(s);
  }

  /**
   * Each call opens a new scanner and builds a new Dispatcher, so no parsing state is shared
   * between streams.
   */
  public static CinemaPanel unmarshal(InputStream in) throws UnmarshalException {
    return unmarshal(XMLScanner.open(in));
  }

  public static CinemaPanel unmarshal(XMLScanner s) throws UnmarshalException {
    return unmarshal(s, newDispatcher());
  }

  /**
   * The class is looked up by name on the first call and cached; the dispatcher result is cast, so
   * the root element must map to CinemaPanel.
   */
  public static CinemaPanel unmarshal(XMLScanner s, Dispatcher d) throws UnmarshalException {
    return (CinemaPanel)d.unmarshal(s, cinemaPanelClass == null ? cinemaPanelClass= classForName("cinema.jaxb.CinemaPanel") : cinemaPanelClass);
  }

  /**
   * Filled on first use by unmarshal or newDispatcher through classForName.
   */
  static Class cinemaPanelClass;

  /**
   * Compares every field. An int or boolean counts only when its has_ flag is set, and both panels
   * must agree on presence: two panels with no x are equal even if the stored _X values differ,
   * while x=0 against no x is unequal.
   */
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof CinemaPanel)) return false;
    CinemaPanel temp = (CinemaPanel)obj;
    if (_Name != null) {
      if (temp._Name == null) {
        return false;
      } else if (!(_Name.equals(temp._Name))) {
        return false;
      }
    } else if (temp._Name != null) {
      return false;
    }
    if (_Background != null) {
      if (temp._Background == null) {
        return false;
      } else if (!(_Background.equals(temp._Background))) {
        return false;
      }
    } else if (temp._Background != null) {
      return false;
    }
    if (_Layout != null) {
      if (temp._Layout == null) {
        return false;
      } else if (!(_Layout.equals(temp._Layout))) {
        return false;
      }
    } else if (temp._Layout != null) {
      return false;
    }
    if (_CinemaScreen != null) {
      if (temp._CinemaScreen == null) {
        return false;
      } else if (!(_CinemaScreen.equals(temp._CinemaScreen))) {
        return false;
      }
    } else if (temp._CinemaScreen != null) {
      return false;
    }
    if (has_X) {
      if (!(temp.has_X)) {
        return false;
      } else if (_X != temp._X) {
        return false;
      }
    } else if (temp.has_X) {
      return false;
    }
    if (has_Y) {
      if (!(temp.has_Y)) {
        return false;
      } else if (_Y != temp._Y) {
        return false;
      }
    } else if (temp.has_Y) {
      return false;
    }
    if (has_Width) {
      if (!(temp.has_Width)) {
        return false;
      } else if (_Width != temp._Width) {
        return false;
      }
    } else if (temp.has_Width) {
      return false;
    }
    if (has_Height) {
      if (!(temp.has_Height)) {
        return false;
      } else if (_Height != temp._Height) {
        return false;
      }
    } else if (temp.has_Height) {
      return false;
    }
    if (has_Resizeable) {
      if (!(temp.has_Resizeable)) {
        return false;
      } else if (_Resizeable != temp._Resizeable) {
        return false;
      }
    } else if (temp.has_Resizeable) {
      return false;
    }
    return true;
  }

  /**
   * Matches equals by adding 0 for absent values, so a stale _X left by deleteX does not change
   * the hash. resizeable adds 137 for true and 139 for false, which keeps false apart from absent
   * (0). Overflow simply wraps as Java int arithmetic does.
   */
  public int hashCode() {
    int n = 0;
    n = 127*n+((_Name != null)?(_Name.hashCode()):0);
    n = 127*n+((_Background != null)?(_Background.hashCode()):0);
    n = 127*n+((_Layout != null)?(_Layout.hashCode()):0);
    n = 127*n+((_CinemaScreen != null)?(_CinemaScreen.hashCode()):0);
    n = 31*n+(has_X?_X:0);
    n = 31*n+(has_Y?_Y:0);
    n = 31*n+(has_Width?_Width:0);
    n = 31*n+(has_Height?_Height:0);
    n = 31*n+(has_Resizeable?(_Resizeable?137:139):0);
    return n;
  }

  /**
   * Prints only the values that are present, in the order strings, screen list, integers,
   * resizeable; a missing required attribute is omitted, not reported.
   */
  public String toString() {
    StringBuffer b = new StringBuffer("<<CinemaPanel");
    if (_Name != null) {
      b.append(" name=");
      b.append(_Name.toString());
    }
    if (_Background != null) {
      b.append(" background=");
      b.append(_Background.toString());
    }
    if (_Layout != null) {
      b.append(" layout=");
      b.append(_Layout.toString());
    }
    if (_CinemaScreen != null) {
      b.append(" CinemaScreen=");
      b.append(_CinemaScreen.toString());
    }
    if (has_X) {
      b.append(" x=");
      b.append(Integer.toString(_X));
    }
    if (has_Y) {
      b.append(" y=");
      b.append(Integer.toString(_Y));
    }
    if (has_Width) {
      b.append(" width=");
      b.append(Integer.toString(_Width));
    }
    if (has_Height) {
      b.append(" height=");
      b.append(Integer.toString(_Height));
    }
    if (has_Resizeable) {
      b.append(" resizeable=");
      b.append(printBoolean(_Resizeable));
    }
    b.append(">>");
    return b.toString();
  }

  /**
   * Maps the two element names to their classes so that u.unmarshal() inside the child loop can
   * build CinemaScreen objects, then freezes the name map before returning it.
   */
  public static Dispatcher newDispatcher() {
    Dispatcher d = new Dispatcher();
    d.register("CinemaPanel", cinemaPanelClass == null ? cinemaPanelClass = classForName("cinema.jaxb.CinemaPanel") : cinemaPanelClass);
    d.register("CinemaScreen", cinemaScreenClass == null ? cinemaScreenClass = classForName("cinema.jaxb.CinemaScreen") : cinemaScreenClass);
    d.freezeElementNameMap();
    return d;
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the lazy
   * lookups in field initialisers and expressions need no throws clause.
   */
  static Class classForName(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException x) {
      throw new NoClassDefFoundError(x.getMessage());
    }
  }

  /**
   * Runs on each element added to the screen list; the failure names the CinemaScreen class,
   * loading it on first use.
   */
  private static class CinemaScreenPredicate implements PredicatedLists.Predicate {
    public void check(Object obj) {
      if (!(obj instanceof CinemaScreen)) {
        throw new InvalidContentObjectException
                      (obj, cinemaScreenClass == null ? cinemaScreenClass = classForName("cinema.jaxb.CinemaScreen") : cinemaScreenClass);
      }
    }
  }

  /**
   * Filled on first use by newDispatcher or CinemaScreenPredicate.
   */
  static Class cinemaScreenClass;
}
