/*
 * Binds a browser XML element to a Java object and back: four required integer attributes x, y,
 * width and height, optional name and layout attributes, and an optional view child element
 * holding text. Each integer field pairs with a has_ flag because an int cannot be null, while the
 * string fields use null for absent. unmarshal fills the fields from an XMLScanner, validateThis
 * checks the integers and fills string defaults, and marshal writes the fields back, relying on
 * both. newDispatcher maps the element names browser and NSDLBrowser to their classes, so either
 * root can be read through one dispatcher.
 */
package brilavex;

import galraria.ml.bind.Dispatcher;

public class Browser extends galraria.ml.bind.MarshallableRootElement implements galraria.ml.bind.RootElement {
	
	/**
	 * Each integer value counts only while its has_ flag is true; deleteX and its siblings clear
	 * the flag but leave the old number in the field.
	 */
	private int _X;
	private boolean has_X;
	private int _Y;
	private boolean has_Y;
	private int _Width;
	private boolean has_Width;
	private int _Height;
	private boolean has_Height;
	/**
	 * Name and layout are XML attributes, while view is read and written as a child element.
	 */
	private String _Name;
	private String _Layout;
	private String _View;
	
	public Browser() {
	}
	
	public int getX() {
		if (has_X) {
			return _X;
		} else {
			// Reading an unset integer throws instead of returning 0, so callers test hasX first.
			throw new galraria.ml.bind.NoValueException("x");
		}
	}
	
	public void setX(int value) {
		_X = value;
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
		} else {
			throw new galraria.ml.bind.NoValueException("y");
		}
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
		if (has_Width) {
			return _Width;
		} else {
			throw new galraria.ml.bind.NoValueException("width");
		}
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
		if (has_Height) {
			return _Height;
		} else {
			throw new galraria.ml.bind.NoValueException("height");
		}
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
	
	public String getName() {
		return _Name;
	}
	
	public void setName(String value) {
		_Name = value;
		if (value == null) {
			invalidate();
		}
	}
	
	public String getLayout() {
		return _Layout;
	}
	
	public void setLayout(String value) {
		_Layout = value;
		if (value == null) {
			invalidate();
		}
	}
	
	public String getView() {
		return _View;
	}
	
	public void setView(String value) {
		_View = value;
		if (value == null) {
			invalidate();
		}
	}
	
	/**
	 * Checks x, y, width and height in that order, so only the first missing one is reported. It
	 * then fills absent strings in place: name becomes UnKnown, and layout and view become the
	 * four-letter text null, which marshal writes out literally.
	 */
	public void validateThis() throws galraria.ml.bind.LocalValidationException {
		if (!has_X) throw new galraria.ml.bind.MissingAttributeException("x");
		if (!has_Y) throw new galraria.ml.bind.MissingAttributeException("y");
		if (!has_Width) throw new galraria.ml.bind.MissingAttributeException("width");
		if (!has_Height) throw new galraria.ml.bind.MissingAttributeException("height");
		if (_Name == null) {
			_Name = "UnKnown";
		}
		if (_Layout == null) {
		  _Layout= "null";
		}
    if (_View== null) {
      _View= "null";
    }

	}
	
	public void validate(galraria.ml.bind.Validator v) throws galraria.ml.bind.StructureValidationException {
	}
	
	/**
	 * getX and its siblings throw NoValueException for an unset integer, and a null string would
	 * fail on toString, so this expects validateThis to have filled the defaults first.
	 */
	public void marshal(galraria.ml.bind.Marshaller m) throws java.io.IOException {
		galraria.ml.marshal.XMLWriter _out = m.writer();
		_out.start("browser");
		_out.attribute("x", java.lang.Integer.toString(getX()));
		_out.attribute("y", java.lang.Integer.toString(getY()));
		_out.attribute("width", java.lang.Integer.toString(getWidth()));
		_out.attribute("height", java.lang.Integer.toString(getHeight()));
		_out.attribute("name", _Name.toString());
		_out.attribute("layout", _Layout.toString());
		_out.leaf("view", _View.toString());
		_out.end("browser");
	}
	
	/**
	 * Reads attributes in any order until none remain, then an optional view child, then the
	 * closing tag. For example, <browser x="10" y="20" width="300" height="200"
	 * name="main"><view>map</view></browser> sets all four integers, name main and view map, and
	 * leaves layout null. A repeated attribute raises DuplicateAttributeException, an unknown one
	 * InvalidAttributeException, and x="10px" a ConversionException wrapping the parse failure.
	 */
	public void unmarshal(galraria.ml.bind.Unmarshaller u) throws galraria.ml.bind.UnmarshalException {
		galraria.ml.marshal.XMLScanner xs = u.scanner();
		u.validator();
		xs.takeStart("browser");
		while (xs.atAttribute()) {
			java.lang.String an = xs.takeAttributeName();
			if (an.equals("x")) {
				// Duplicate detection goes by the has_ flags and by null strings, so this must run
				// on a fresh instance; on an object whose fields are already set, the first
				// occurrence already counts as a duplicate.
				if (has_X) throw new galraria.ml.bind.DuplicateAttributeException(an);
				try {
					_X = java.lang.Integer.parseInt(xs.takeAttributeValue());
				} catch (java.lang.Exception x) {
					throw new galraria.ml.bind.ConversionException(an, x);
				}
				has_X = true;
				continue;
			}
			if (an.equals("y")) {
				if (has_Y) throw new galraria.ml.bind.DuplicateAttributeException(an);
				try {
					_Y = java.lang.Integer.parseInt(xs.takeAttributeValue());
				} catch (java.lang.Exception x) {
					throw new galraria.ml.bind.ConversionException(an, x);
				}
				has_Y = true;
				continue;
			}
			if (an.equals("width")) {
				if (has_Width) throw new galraria.ml.bind.DuplicateAttributeException(an);
				try {
					_Width = java.lang.Integer.parseInt(xs.takeAttributeValue());
				} catch (java.lang.Exception x) {
					throw new galraria.ml.bind.ConversionException(an, x);
				}
				has_Width = true;
				continue;
			}
			if (an.equals("height")) {
				if (has_Height) throw new galraria.ml.bind.DuplicateAttributeException(an);
				try {
					_Height = java.lang.Integer.parseInt(xs.takeAttributeValue());
				} catch (java.lang.Exception x) {
					throw new galraria.ml.bind.ConversionException(an, x);
				}
				has_Height = true;
				continue;
			}
			if (an.equals("name")) {
				if (_Name != null) throw new galraria.ml.bind.DuplicateAttributeException(an);
				_Name = xs.takeAttributeValue();
				continue;
			}
			if (an.equals("layout")) {
				if (_Layout != null) throw new galraria.ml.bind.DuplicateAttributeException(an);
				_Layout = xs.takeAttributeValue();
				continue;
			}
			throw new galraria.ml.bind.InvalidAttributeException(an);
		}
		if (xs.atStart("view")) {
			xs.takeStart("view");
			java.lang.String s;
			// An empty view element gives the empty string rather than null, so validateThis keeps
			// it instead of putting in its default.
			if (xs.atChars(0)) {
				s = xs.takeChars(0);
			} else {
				s = "";
			}
			try {
				_View = java.lang.String.valueOf(s);
			} catch (java.lang.Exception x) {
				throw new galraria.ml.bind.ConversionException("view", x);
			}
			xs.takeEnd("view");
		}
		xs.takeEnd("browser");
	}
	
	/**
	 * Wraps the stream in a scanner and reads it with a fresh dispatcher from newDispatcher.
	 */
	public static Browser unmarshal(java.io.InputStream in) throws galraria.ml.bind.UnmarshalException {
		return unmarshal(galraria.ml.marshal.XMLScanner.open(in));
	}
	
	public static Browser unmarshal(galraria.ml.marshal.XMLScanner in) throws galraria.ml.bind.UnmarshalException {
		return unmarshal(in, newDispatcher());
	}
	
	public static Browser unmarshal(galraria.ml.marshal.XMLScanner in, galraria.ml.bind.Dispatcher _dispatch) throws galraria.ml.bind.UnmarshalException {
		// The Class object is looked up on first use and cached in browserClass; the root the
		// dispatcher returns is cast to Browser.
		return (Browser) _dispatch.unmarshal(in, browserClass == null ? (browserClass = loadClass("brilavex.Browser")) : browserClass);
	}
	
	/**
	 * Unset integers compare equal whatever number their fields still hold, which matches hashCode
	 * using 0 for them.
	 */
	public boolean equals(java.lang.Object _o) {
		if (this == _o) return true;
		if (!(_o instanceof Browser)) return false;
		Browser _to = (Browser) _o;
		if (has_X) {
			if (!_to.has_X) return false;
			if (_X != _to._X) return false;
		} else {
			if (_to.has_X) return false;
		}
		if (has_Y) {
			if (!_to.has_Y) return false;
			if (_Y != _to._Y) return false;
		} else {
			if (_to.has_Y) return false;
		}
		if (has_Width) {
			if (!_to.has_Width) return false;
			if (_Width != _to._Width) return false;
		} else {
			if (_to.has_Width) return false;
		}
		if (has_Height) {
			if (!_to.has_Height) return false;
			if (_Height != _to._Height) return false;
		} else {
			if (_to.has_Height) return false;
		}
		if (_Name != null) {
			if (_to._Name == null) return false;
			if (!_Name.equals(_to._Name)) return false;
		} else {
			if (_to._Name != null) return false;
		}
		if (_Layout != null) {
			if (_to._Layout == null) return false;
			if (!_Layout.equals(_to._Layout)) return false;
		} else {
			if (_to._Layout != null) return false;
		}
		if (_View != null) {
			if (_to._View == null) return false;
			if (!_View.equals(_to._View)) return false;
		} else {
			if (_to._View != null) return false;
		}
		return true;
	}
	
	/**
	 * Folds the integers with multiplier 31 and the strings with 127, letting int arithmetic wrap.
	 * With x=1, y=2, width=3, height=4 and all strings null, the steps give 1, 33, 1026 and 31810,
	 * then 4039870, 513063490 and, after wrapping, 734553790.
	 */
	public int hashCode() {
		int _h = 0;
		_h = (_h * 31) + (has_X ? _X : 0);
		_h = (_h * 31) + (has_Y ? _Y : 0);
		_h = (_h * 31) + (has_Width ? _Width : 0);
		_h = (_h * 31) + (has_Height ? _Height : 0);
		_h = (_h * 127) + (_Name != null ? _Name.hashCode() : 0);
		_h = (_h * 127) + (_Layout != null ? _Layout.hashCode() : 0);
		_h = (_h * 127) + (_View != null ? _View.hashCode() : 0);
		return _h;
	}
	
	/**
	 * The buffer's own < plus <browser, and two closing >, frame the text: x=1 with name main
	 * gives <<browser x=1 name=main>>. Unset or null values are skipped.
	 */
	public java.lang.String toString() {
		StringBuffer _o = new StringBuffer("<");
		_o.append("<browser");
		if (has_X) {
			_o.append(" x=");
			_o.append(java.lang.Integer.toString(_X));
		}
		if (has_Y) {
			_o.append(" y=");
			_o.append(java.lang.Integer.toString(_Y));
		}
		if (has_Width) {
			_o.append(" width=");
			_o.append(java.lang.Integer.toString(_Width));
		}
		if (has_Height) {
			_o.append(" height=");
			_o.append(java.lang.Integer.toString(_Height));
		}
		if (_Name != null) {
			_o.append(" name=");
			_o.append(_Name.toString());
		}
		if (_Layout != null) {
			_o.append(" layout=");
			_o.append(_Layout.toString());
		}
		if (_View != null) {
			_o.append(" view=");
			_o.append(_View.toString());
		}
		_o.append(">");
		_o.append(">");
		return _o.toString();
	}
	
  /**
   * Registers both element names of this package and then freezes the element name map.
   * NSDLBrowser.newDispatcher delegates here, so both roots parse with the same mapping.
   */
  public static Dispatcher newDispatcher() {
    Dispatcher _disp = new Dispatcher();
    _disp.register("NSDLBrowser",
        nsdlBrowserClass == null ? (nsdlBrowserClass = loadClass("brilavex.NSDLBrowser")) : nsdlBrowserClass);

    _disp.register("browser",
        browserClass == null ? (browserClass = loadClass("brilavex.Browser")) : browserClass);
    _disp.freezeElementNameMap();
    return _disp;
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the lazy lookups in the
   * ternaries need no throws clause.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
	
	/**
	 * Cached Class objects, null until the first loadClass call fills them.
	 */
	static java.lang.Class browserClass;
	static java.lang.Class nsdlBrowserClass;
}
