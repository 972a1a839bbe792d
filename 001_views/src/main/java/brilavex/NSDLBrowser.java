/*
 * Binds an NSDLBrowser XML root element: a required layout attribute, an optional resizeable flag,
 * four required integer attributes and any number of browser child elements held as Browser
 * objects. The child list is wrapped by PredicatedLists with a BrowserPredicate, so adding
 * anything that is not a Browser raises InvalidContentObjectException. unmarshal reads the
 * attributes and then each browser child through the unmarshaller. validateThis checks the
 * required attributes, validate passes each child to the validator, and marshal writes the
 * attributes and then the children in list order.
 */
package brilavex;

import galraria.ml.bind.Dispatcher;

public class NSDLBrowser extends galraria.ml.bind.MarshallableRootElement implements galraria.ml.bind.RootElement {
	
	private String _Layout;
	/**
	 * Child browser elements; the list is non-null from construction and null only after
	 * deleteBrowser.
	 */
	private java.util.List _Browser;
	/**
	 * The predicate is kept so that emptyBrowser and unmarshal can build new lists with the same
	 * check.
	 */
	private galraria.ml.bind.PredicatedLists.Predicate pred_Browser;
	private boolean _Resizeable;
	private boolean has_Resizeable;
	private int _X;
	private boolean has_X;
	private int _Y;
	private boolean has_Y;
	private int _Width;
	private boolean has_Width;
	private int _Height;
	private boolean has_Height;
	
	public NSDLBrowser() {
		// Assigning pred_Browser inside the call keeps one predicate instance for every later
		// rebuild of the list.
		_Browser = galraria.ml.bind.PredicatedLists.createInvalidating(this, (pred_Browser = new BrowserPredicate()), new java.util.ArrayList());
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
	
	public java.util.List getBrowser() {
		return _Browser;
	}
	
	/**
	 * Drops the list entirely, so getBrowser returns null afterwards; emptyBrowser instead puts in
	 * a new empty checked list.
	 */
	public void deleteBrowser() {
		_Browser = null;
		invalidate();
	}
	
	public void emptyBrowser() {
		_Browser = galraria.ml.bind.PredicatedLists.createInvalidating(this, pred_Browser, new java.util.ArrayList());
	}
	
	/**
	 * An unset flag reads as false instead of throwing, and false is written into the field.
	 * hasResizeable still reports the flag as unset, so marshal keeps omitting it.
	 */
	public boolean getResizeable() {
		if (has_Resizeable) {
			return _Resizeable;
		} else {
			_Resizeable = false;
			return _Resizeable;
		}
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
	
	public int getX() {
		if (has_X) {
			return _X;
		} else {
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
	
	/**
	 * Unlike Browser, a missing layout here is an error, not a default to fill in, while
	 * resizeable may stay unset. The checks stop at the first missing attribute.
	 */
	public void validateThis() throws galraria.ml.bind.LocalValidationException {
		if (_Layout == null) throw new galraria.ml.bind.MissingAttributeException("layout");
		if (!has_X) throw new galraria.ml.bind.MissingAttributeException("x");
		if (!has_Y) throw new galraria.ml.bind.MissingAttributeException("y");
		if (!has_Width) throw new galraria.ml.bind.MissingAttributeException("width");
		if (!has_Height) throw new galraria.ml.bind.MissingAttributeException("height");
	}
	
	/**
	 * Hands each child to the validator in list order, casting it to ValidatableObject first.
	 */
	public void validate(galraria.ml.bind.Validator v) throws galraria.ml.bind.StructureValidationException {
		for (java.util.Iterator _browser = _Browser.iterator(); _browser.hasNext(); ) {
			galraria.ml.bind.ValidatableObject vo = (galraria.ml.bind.ValidatableObject) _browser.next();
			v.validate(vo);
		}
	}
	
	/**
	 * Attributes go out before any child element. resizeable is written only when set, so a false
	 * returned for an unset flag is not written. An unset integer makes getX and its siblings
	 * throw, and a null layout fails on toString.
	 */
	public void marshal(galraria.ml.bind.Marshaller m) throws java.io.IOException {
		galraria.ml.marshal.XMLWriter _out = m.writer();
		_out.start("NSDLBrowser");
		_out.attribute("layout", _Layout.toString());
		if (has_Resizeable) _out.attribute("resizeable", printBoolean(getResizeable()));
		_out.attribute("x", java.lang.Integer.toString(getX()));
		_out.attribute("y", java.lang.Integer.toString(getY()));
		_out.attribute("width", java.lang.Integer.toString(getWidth()));
		_out.attribute("height", java.lang.Integer.toString(getHeight()));
		if (_Browser.size() > 0) {
			for (java.util.Iterator _browser = _Browser.iterator(); _browser.hasNext(); ) {
				galraria.ml.bind.MarshallableObject _mo = (galraria.ml.bind.MarshallableObject) _browser.next();
				m.marshal(_mo);
			}
		}
		_out.end("NSDLBrowser");
	}
	
	private static String printBoolean(boolean b) {
		return b ? "true" : "false";
	}
	
	/**
	 * Attributes come first, in any order and each at most once, and unknown ones are rejected.
	 * Then u.unmarshal parses each consecutive browser element as a Browser, since the dispatcher
	 * from newDispatcher maps browser to that class. The loop stops at the first element with
	 * another name, and takeEnd then expects the closing NSDLBrowser tag.
	 */
	public void unmarshal(galraria.ml.bind.Unmarshaller u) throws galraria.ml.bind.UnmarshalException {
		galraria.ml.marshal.XMLScanner xs = u.scanner();
		u.validator();
		xs.takeStart("NSDLBrowser");
		while (xs.atAttribute()) {
			java.lang.String an = xs.takeAttributeName();
			if (an.equals("layout")) {
				if (_Layout != null) throw new galraria.ml.bind.DuplicateAttributeException(an);
				_Layout = xs.takeAttributeValue();
				continue;
			}
			if (an.equals("resizeable")) {
				if (has_Resizeable) throw new galraria.ml.bind.DuplicateAttributeException(an);
				try {
					_Resizeable = readBoolean(xs.takeAttributeValue());
				} catch (java.lang.Exception x) {
					throw new galraria.ml.bind.ConversionException(an, x);
				}
				has_Resizeable = true;
				continue;
			}
			if (an.equals("x")) {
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
			throw new galraria.ml.bind.InvalidAttributeException(an);
		}
		// Children are gathered in a list from PredicatedLists.create and only afterwards wrapped
		// by createInvalidating, the factory the constructor uses. The result replaces whatever
		// list was there before.
		java.util.List l = galraria.ml.bind.PredicatedLists.create(this, pred_Browser, new java.util.ArrayList());
		while (xs.atStart("browser")) {
			l.add((Browser) u.unmarshal());
		}
		_Browser = galraria.ml.bind.PredicatedLists.createInvalidating(this, pred_Browser, l);
		xs.takeEnd("NSDLBrowser");
	}
	
	/**
	 * Only the exact lowercase words are accepted: TRUE, yes or 1 throw ConversionException, which
	 * the resizeable branch wraps again with the attribute name.
	 */
	private static boolean readBoolean(java.lang.String s) throws galraria.ml.bind.ConversionException {
		if (s.equals("true")) return true;
		if (s.equals("false")) return false;
		throw new galraria.ml.bind.ConversionException(s);
	}
	
	public static NSDLBrowser unmarshal(java.io.InputStream in) throws galraria.ml.bind.UnmarshalException {
		return unmarshal(galraria.ml.marshal.XMLScanner.open(in));
	}
	
	public static NSDLBrowser unmarshal(galraria.ml.marshal.XMLScanner in) throws galraria.ml.bind.UnmarshalException {
		return unmarshal(in, newDispatcher());
	}
	
	/**
	 * nsdlBrowserClass is filled on first use, and the dispatcher's result is cast to NSDLBrowser.
	 */
	public static NSDLBrowser unmarshal(galraria.ml.marshal.XMLScanner in, galraria.ml.bind.Dispatcher _dispatch) throws galraria.ml.bind.UnmarshalException {
		return (NSDLBrowser) _dispatch.unmarshal(in, nsdlBrowserClass == null ? (nsdlBrowserClass = loadClass("brilavex.NSDLBrowser")) : nsdlBrowserClass);
	}
	
	/**
	 * Children are compared with List.equals, so order matters and each pair goes through
	 * Browser.equals. Unset integers and an unset resizeable compare equal whatever their fields
	 * hold.
	 */
	public boolean equals(java.lang.Object _o) {
		if (this == _o) return true;
		if (!(_o instanceof NSDLBrowser)) return false;
		NSDLBrowser _to = (NSDLBrowser) _o;
		if (_Layout != null) {
			if (_to._Layout == null) return false;
			if (!_Layout.equals(_to._Layout)) return false;
		} else {
			if (_to._Layout != null) return false;
		}
		if (_Browser != null) {
			if (_to._Browser == null) return false;
			if (!_Browser.equals(_to._Browser)) return false;
		} else {
			if (_to._Browser != null) return false;
		}
		if (has_Resizeable) {
			if (!_to.has_Resizeable) return false;
			if (_Resizeable != _to._Resizeable) return false;
		} else {
			if (_to.has_Resizeable) return false;
		}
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
		return true;
	}
	
	/**
	 * Layout and the list use multiplier 127, the flag and the integers 31. resizeable adds 137
	 * for true, 139 for false and 0 when unset, so a set false differs from an unset flag. With
	 * layout null, an empty child list (hash 1) and only x=5 set, the steps give 0, 1, 31, 966,
	 * 29946, 928326 and 28778106.
	 */
	public int hashCode() {
		int _h = 0;
		_h = (_h * 127) + (_Layout != null ? _Layout.hashCode() : 0);
		_h = (_h * 127) + (_Browser != null ? _Browser.hashCode() : 0);
		_h = (_h * 31) + (has_Resizeable ? (_Resizeable ? 137 : 139) : 0);
		_h = (_h * 31) + (has_X ? _X : 0);
		_h = (_h * 31) + (has_Y ? _Y : 0);
		_h = (_h * 31) + (has_Width ? _Width : 0);
		_h = (_h * 31) + (has_Height ? _Height : 0);
		return _h;
	}
	
	/**
	 * Uses the same <<...>> framing as Browser.toString, with the children shown through the
	 * list's own toString.
	 */
	public java.lang.String toString() {
		StringBuffer _o = new StringBuffer("<");
		_o.append("<NSDLBrowser");
		if (_Layout != null) {
			_o.append(" layout=");
			_o.append(_Layout.toString());
		}
		if (_Browser != null) {
			_o.append(" browser=");
			_o.append(_Browser.toString());
		}
		if (has_Resizeable) {
			_o.append(" resizeable=");
			_o.append(printBoolean(_Resizeable));
		}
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
		_o.append(">");
		_o.append(">");
		return _o.toString();
	}
	
  /**
   * Reuses Browser's dispatcher, so both element names resolve the same way from either root.
   */
  public static Dispatcher newDispatcher() {
    return Browser.newDispatcher();
  }

	
	/**
	 * Wraps ClassNotFoundException the same way Browser.loadClass does.
	 */
	static java.lang.Class loadClass(java.lang.String name) {
		try {
			return java.lang.Class.forName(name);
		} catch (java.lang.ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}
	
	/**
	 * null fails the instanceof test and is rejected too. The Browser class used in the exception
	 * is cached in this class's own browserClass field, separate from Browser's.
	 */
	private static class BrowserPredicate implements galraria.ml.bind.PredicatedLists.Predicate {
		
		public void check(java.lang.Object _o) {
			if (!(_o instanceof Browser)) throw new galraria.ml.bind.InvalidContentObjectException(_o, browserClass == null ? (browserClass = loadClass("brilavex.Browser")) : browserClass);
		}
		
	}
	
	/**
	 * Lazily filled Class caches, distinct from the same-named fields in Browser.
	 */
	static java.lang.Class nsdlBrowserClass;
	static java.lang.Class browserClass;
}
