/*
 * Holds one panorama parameter record as an XML element: a string attribute, ten numeric
 * attributes each paired with a has_ flag that records whether it was set, and a list of
 * JAXPanoSpot child elements. Setters and deleters update the value and flag and call the
 * inherited invalidate(). validateThis requires every attribute to be present, while validate
 * hands each child to the Validator. marshal writes the attributes in a fixed order followed by
 * the children, and unmarshal reads them back, rejecting duplicate names, unknown names and
 * unparsable numbers. The static unmarshal overloads open a scanner and pass it, with this class,
 * to the Dispatcher from JAXPano.
 */
package navigation.pano.jaxb;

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

public class JAXPanoParams extends MarshallableRootElement
		implements RootElement {

	public JAXPanoParams() {
	}

	// Accessors for attributes
	// ------------------------

	private String _ImageCoordinates;

	public String getImageCoordinates() {
		return _ImageCoordinates;
	}

	/**
	 * Only a null value calls invalidate(); a non-null value is stored without it. A null value
	 * also makes validateThis fail and makes toString omit the attribute.
	 */
	public void setImageCoordinates(String value) {
		_ImageCoordinates = value;
		if (value == null)
			invalidate();
	}

	// Accessors for list properties
	// -----------------------------

	private List _JAXPanoSpot = PredicatedLists.createInvalidating(this,
			new JAXPanoSpotPredicate(), new ArrayList());

	/**
	 * Predicate reused when the list is rebuilt by emptyJAXPanoSpot and by unmarshal; the initial
	 * list above is given its own JAXPanoSpotPredicate instance.
	 */
	private PredicatedLists.Predicate pred_JAXPanoSpot = new JAXPanoSpotPredicate();

	/**
	 * Returns the live list itself, so callers add children through it; after deleteJAXPanoSpot it
	 * returns null.
	 */
	public List getJAXPanoSpot() {
		return _JAXPanoSpot;
	}

	/**
	 * Null differs from an empty list here: validate, marshal and toString skip a null list, and
	 * equals treats null as unequal to any list, even an empty one.
	 */
	public void deleteJAXPanoSpot() {
		_JAXPanoSpot = null;
		invalidate();
	}

	/**
	 * Replaces the list with a fresh empty one without calling invalidate(), unlike
	 * deleteJAXPanoSpot.
	 */
	public void emptyJAXPanoSpot() {
		_JAXPanoSpot = PredicatedLists.createInvalidating(this, pred_JAXPanoSpot,
				new ArrayList());
	}

	// Accessors for numeric attributes
	// --------------------------------

	private float _Leftmargin;

	/**
	 * Presence flag for _Leftmargin, since a float has no null to mark it unset; every numeric
	 * attribute below follows the same value-plus-flag pattern.
	 */
	private boolean has_Leftmargin;

	/**
	 * Throws NoValueException named after the XML attribute when unset, so marshal fails on a
	 * missing value instead of writing the default 0.0.
	 */
	public float getLeftmargin() {
		if (has_Leftmargin)
			return _Leftmargin;
		else
			throw new NoValueException("leftmargin");
	}

	public void setLeftmargin(float value) {
		_Leftmargin = value;
		has_Leftmargin = true;
		invalidate();
	}

	public boolean hasLeftmargin() {
		return has_Leftmargin;
	}

	/**
	 * Clears only the flag; the old number stays in _Leftmargin, but equals, hashCode and toString
	 * ignore it while the flag is false.
	 */
	public void deleteLeftmargin() {
		has_Leftmargin = false;
		invalidate();
	}

	private float _Rightmargin;

	private boolean has_Rightmargin;

	public float getRightmargin() {
		if (has_Rightmargin)
			return _Rightmargin;
		else
			throw new NoValueException("rightmargin");
	}

	public void setRightmargin(float value) {
		_Rightmargin = value;
		has_Rightmargin = true;
		invalidate();
	}

	public boolean hasRightmargin() {
		return has_Rightmargin;
	}

	public void deleteRightmargin() {
		has_Rightmargin = false;
		invalidate();
	}

	private float _Zoom;

	private boolean has_Zoom;

	public float getZoom() {
		if (has_Zoom)
			return _Zoom;
		else
			throw new NoValueException("zoom");
	}

	public void setZoom(float value) {
		_Zoom = value;
		has_Zoom = true;
		invalidate();
	}

	public boolean hasZoom() {
		return has_Zoom;
	}

	public void deleteZoom() {
		has_Zoom = false;
		invalidate();
	}

	/**
	 * ScreenWidth and ScreenHeight are ints read with Integer.parseInt, so an attribute value of
	 * 800 unmarshals but 800.0 throws ConversionException.
	 */
	private int _ScreenWidth;

	private boolean has_ScreenWidth;

	public int getScreenWidth() {
		if (has_ScreenWidth)
			return _ScreenWidth;
		else
			throw new NoValueException("ScreenWidth");
	}

	public void setScreenWidth(int value) {
		_ScreenWidth = value;
		has_ScreenWidth = true;
		invalidate();
	}

	public boolean hasScreenWidth() {
		return has_ScreenWidth;
	}

	public void deleteScreenWidth() {
		has_ScreenWidth = false;
		invalidate();
	}

	private int _ScreenHeight;

	private boolean has_ScreenHeight;

	public int getScreenHeight() {
		if (has_ScreenHeight)
			return _ScreenHeight;
		else
			throw new NoValueException("ScreenHeight");
	}

	public void setScreenHeight(int value) {
		_ScreenHeight = value;
		has_ScreenHeight = true;
		invalidate();
	}

	public boolean hasScreenHeight() {
		return has_ScreenHeight;
	}

	public void deleteScreenHeight() {
		has_ScreenHeight = false;
		invalidate();
	}

	/**
	 * Each pan bound is set and read on its own; no method here compares a min with its max.
	 */
	private float _MinXPan;

	private boolean has_MinXPan;

	public float getMinXPan() {
		if (has_MinXPan)
			return _MinXPan;
		else
			throw new NoValueException("minXPan");
	}

	public void setMinXPan(float value) {
		_MinXPan = value;
		has_MinXPan = true;
		invalidate();
	}

	public boolean hasMinXPan() {
		return has_MinXPan;
	}

	public void deleteMinXPan() {
		has_MinXPan = false;
		invalidate();
	}

	private float _MinYPan;

	private boolean has_MinYPan;

	public float getMinYPan() {
		if (has_MinYPan)
			return _MinYPan;
		else
			throw new NoValueException("minYPan");
	}

	public void setMinYPan(float value) {
		_MinYPan = value;
		has_MinYPan = true;
		invalidate();
	}

	public boolean hasMinYPan() {
		return has_MinYPan;
	}

	public void deleteMinYPan() {
		has_MinYPan = false;
		invalidate();
	}

	private float _MaxYPan;

	private boolean has_MaxYPan;

	public float getMaxYPan() {
		if (has_MaxYPan)
			return _MaxYPan;
		else
			throw new NoValueException("maxYPan");
	}

	public void setMaxYPan(float value) {
		_MaxYPan = value;
		has_MaxYPan = true;
		invalidate();
	}

	public boolean hasMaxYPan() {
		return has_MaxYPan;
	}

	public void deleteMaxYPan() {
		has_MaxYPan = false;
		invalidate();
	}

	private float _MaxXPan;

	private boolean has_MaxXPan;

	public float getMaxXPan() {
		if (has_MaxXPan)
			return _MaxXPan;
		else
			throw new NoValueException("maxXPan");
	}

	public void setMaxXPan(float value) {
		_MaxXPan = value;
		has_MaxXPan = true;
		invalidate();
	}

	public boolean hasMaxXPan() {
		return has_MaxXPan;
	}

	public void deleteMaxXPan() {
		has_MaxXPan = false;
		invalidate();
	}

	private float _Orientation;

	private boolean has_Orientation;

	public float getOrientation() {
		if (has_Orientation)
			return _Orientation;
		else
			throw new NoValueException("orientation");
	}

	public void setOrientation(float value) {
		_Orientation = value;
		has_Orientation = true;
		invalidate();
	}

	public boolean hasOrientation() {
		return has_Orientation;
	}

	public void deleteOrientation() {
		has_Orientation = false;
		invalidate();
	}

	// Validation methods
	// ------------------

	public void validateThis() throws LocalValidationException {
		// Checks run in declaration order and throw on the first missing attribute, so an element
		// lacking both zoom and ScreenWidth reports only zoom. Presence is all that is checked,
		// not ranges, and the child list is not looked at.
		if (_ImageCoordinates == null)
			throw new MissingAttributeException("imageCoordinates");

		if (!has_Leftmargin)
			throw new MissingAttributeException("leftmargin");

		if (!has_Rightmargin)
			throw new MissingAttributeException("rightmargin");

		if (!has_Zoom)
			throw new MissingAttributeException("zoom");

		if (!has_ScreenWidth)
			throw new MissingAttributeException("ScreenWidth");

		if (!has_ScreenHeight)
			throw new MissingAttributeException("ScreenHeight");

		if (!has_MinXPan)
			throw new MissingAttributeException("minXPan");

		if (!has_MinYPan)
			throw new MissingAttributeException("minYPan");

		if (!has_MaxYPan)
			throw new MissingAttributeException("maxYPan");

		if (!has_MaxXPan)
			throw new MissingAttributeException("maxXPan");

		if (!has_Orientation)
			throw new MissingAttributeException("orientation");

	}

	public void validate(Validator validator)
			throws StructureValidationException {
		Iterator i0;

		// A null list is skipped; otherwise each element is cast to ValidatableObject and
		// validated in list order.
		if (_JAXPanoSpot != null) {
			i0 = _JAXPanoSpot.iterator();
			while (i0.hasNext())
				validator.validate((ValidatableObject) i0.next());
		}
	}

	// Marshalling methods
	// -------------------

	public void marshal(Marshaller marshaller) throws IOException {
		// Expects every attribute to be set, as validateThis requires: each numeric getter throws
		// NoValueException when its flag is false.
		XMLWriter out = marshaller.writer();

		out.start("JAXPanoParams");
		out.attribute("imageCoordinates", _ImageCoordinates.toString());
		// Float.toString gives text that Float.parseFloat in unmarshal reads back to the same
		// float, e.g. 1.5f is written as 1.5.
		out.attribute("leftmargin", Float.toString(getLeftmargin()));
		out.attribute("rightmargin", Float.toString(getRightmargin()));
		out.attribute("zoom", Float.toString(getZoom()));
		out.attribute("ScreenWidth", Integer.toString(getScreenWidth()));
		out.attribute("ScreenHeight", Integer.toString(getScreenHeight()));
		out.attribute("minXPan", Float.toString(getMinXPan()));
		out.attribute("minYPan", Float.toString(getMinYPan()));
		out.attribute("maxYPan", Float.toString(getMaxYPan()));
		out.attribute("maxXPan", Float.toString(getMaxXPan()));
		out.attribute("orientation", Float.toString(getOrientation()));

		Iterator i0;

		// The size check means both an empty and a null list write no children, and both read back
		// as an empty list.
		if (_JAXPanoSpot != null && _JAXPanoSpot.size() > 0) {
			i0 = _JAXPanoSpot.iterator();
			while (i0.hasNext())
				marshaller.marshal((MarshallableObject) i0.next());
		}

		out.end("JAXPanoParams");
	}

	public void unmarshal(Unmarshaller unmarshaller) throws UnmarshalException {
		XMLScanner in = unmarshaller.scanner();
		unmarshaller.validator();

		// The scanner must be positioned at the start of a JAXPanoParams element.
		in.takeStart("JAXPanoParams");

		// Attributes may arrive in any order; names are matched exactly, so zoom is accepted but
		// Zoom throws InvalidAttributeException.
		while (in.atAttribute()) {
			String a = in.takeAttributeName();

			if (a.equals("imageCoordinates")) {
				// Duplicate detection uses the field itself, so a value already present on this
				// object before unmarshal also counts as a duplicate.
				if (_ImageCoordinates != null)
					throw new DuplicateAttributeException(a);
				_ImageCoordinates = in.takeAttributeValue();
			} else if (a.equals("leftmargin")) {
				if (has_Leftmargin)
					throw new DuplicateAttributeException(a);
				// Any parse failure, such as leftmargin="abc", is rethrown as ConversionException
				// carrying the attribute name; the flag is set only after a successful parse.
				try {
					_Leftmargin = Float.parseFloat(in.takeAttributeValue());
				} catch (Exception e) {
					throw new ConversionException(a, e);
				}
				has_Leftmargin = true;
			} else if (a.equals("rightmargin")) {
				if (has_Rightmargin)
					throw new DuplicateAttributeException(a);
				try {
					_Rightmargin = Float.parseFloat(in.takeAttributeValue());
				} catch (Exception e) {
					throw new ConversionException(a, e);
				}
				has_Rightmargin = true;
			} else if (a.equals("zoom")) {
				if (has_Zoom)
					throw new DuplicateAttributeException(a);
				try {
					_Zoom = Float.parseFloat(in.takeAttributeValue());
				} catch (Exception e) {
					throw new ConversionException(a, e);
				}
				has_Zoom = true;
			} else if (a.equals("ScreenWidth")) {
				if (has_ScreenWidth)
					throw new DuplicateAttributeException(a);
				try {
					_ScreenWidth = Integer.parseInt(in.takeAttributeValue());
				} catch (Exception e) {
					throw new ConversionException(a, e);
				}
				has_ScreenWidth = true;
			} else if (a.equals("ScreenHeight")) {
				if (has_ScreenHeight)
					throw new DuplicateAttributeException(a);
				try {
					_ScreenHeight = Integer.parseInt(in.takeAttributeValue());
				} catch (Exception e) {
					throw new ConversionException(a, e);
				}
				has_ScreenHeight = true;
			} else if (a.equals("minXPan")) {
				if (has_MinXPan)
					throw new DuplicateAttributeException(a);
				try {
					_MinXPan = Float.parseFloat(in.takeAttributeValue());
				} catch (Exception e) {
					throw new ConversionException(a, e);
				}
				has_MinXPan = true;
			} else if (a.equals("minYPan")) {
				if (has_MinYPan)
					throw new DuplicateAttributeException(a);
				try {
					_MinYPan = Float.parseFloat(in.takeAttributeValue());
				} catch (Exception e) {
					throw new ConversionException(a, e);
				}
				has_MinYPan = true;
			} else if (a.equals("maxYPan")) {
				if (has_MaxYPan)
					throw new DuplicateAttributeException(a);
				try {
					_MaxYPan = Float.parseFloat(in.takeAttributeValue());
				} catch (Exception e) {
					throw new ConversionException(a, e);
				}
				has_MaxYPan = true;
			} else if (a.equals("maxXPan")) {
				if (has_MaxXPan)
					throw new DuplicateAttributeException(a);
				try {
					_MaxXPan = Float.parseFloat(in.takeAttributeValue());
				} catch (Exception e) {
					throw new ConversionException(a, e);
				}
				has_MaxXPan = true;
			} else if (a.equals("orientation")) {
				if (has_Orientation)
					throw new DuplicateAttributeException(a);
				try {
					_Orientation = Float.parseFloat(in.takeAttributeValue());
				} catch (Exception e) {
					throw new ConversionException(a, e);
				}
				has_Orientation = true;
			} else {
				throw new InvalidAttributeException(a);
			}
		}

		// Children collect in a list built with create rather than createInvalidating, checked by
		// the same predicate; only after every child is read is it wrapped and stored, replacing
		// any earlier list.
		List t0 = PredicatedLists.create(this, pred_JAXPanoSpot, new ArrayList());

		// Reads consecutive JAXPanoSpot elements through the Unmarshaller, casting each; the loop
		// stops at the first other element or end tag.
		while (in.atStart("JAXPanoSpot")) {
			t0.add((JAXPanoSpot) unmarshaller.unmarshal());
		}
		_JAXPanoSpot = PredicatedLists.createInvalidating(this, pred_JAXPanoSpot,
				t0);

		// Requires the closing tag next, so any element other than JAXPanoSpot after the
		// attributes makes unmarshal fail here.
		in.takeEnd("JAXPanoParams");
	}

	// Convenience unmarshalling methods
	// ---------------------------------

	public static JAXPanoParams unmarshal(InputStream in)
			throws UnmarshalException {
		// Opens a scanner over the stream and uses the default dispatcher from newDispatcher.
		return unmarshal(XMLScanner.open(in));
	}

	public static JAXPanoParams unmarshal(XMLScanner in)
			throws UnmarshalException {
		return unmarshal(in, newDispatcher());
	}

	public static JAXPanoParams unmarshal(XMLScanner in, Dispatcher d)
			throws UnmarshalException {
		// The Class object is looked up by name on first use and cached in jaxPanoParamsClass; the
		// dispatcher's result is cast to this type.
		return (JAXPanoParams) d.unmarshal(in,
				(jaxPanoParamsClass == null)
						? (jaxPanoParamsClass = classForName(
								"navigation.pano.jaxb.JAXPanoParams"))
						: jaxPanoParamsClass);
	}

	// Hash code and equality methods
	// ------------------------------

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof JAXPanoParams))
			return false;
		JAXPanoParams other = (JAXPanoParams) obj;

		// Each field pair must be both absent or both present and equal; the list is compared with
		// List.equals, element by element.
		if (_ImageCoordinates != null) {
			if (other._ImageCoordinates == null)
				return false;
			else if (!_ImageCoordinates.equals(other._ImageCoordinates))
				return false;
		} else if (other._ImageCoordinates != null)
			return false;

		if (_JAXPanoSpot != null) {
			if (other._JAXPanoSpot == null)
				return false;
			else if (!_JAXPanoSpot.equals(other._JAXPanoSpot))
				return false;
		} else if (other._JAXPanoSpot != null)
			return false;

		// A numeric value is compared only when both flags are set, so a stale value left behind
		// by a delete is ignored. Floats are compared with !=, so NaN never equals itself and 0.0f
		// equals -0.0f.
		if (has_Leftmargin) {
			if (!other.has_Leftmargin)
				return false;
			else if (_Leftmargin != other._Leftmargin)
				return false;
		} else if (other.has_Leftmargin)
			return false;

		if (has_Rightmargin) {
			if (!other.has_Rightmargin)
				return false;
			else if (_Rightmargin != other._Rightmargin)
				return false;
		} else if (other.has_Rightmargin)
			return false;

		if (has_Zoom) {
			if (!other.has_Zoom)
				return false;
			else if (_Zoom != other._Zoom)
				return false;
		} else if (other.has_Zoom)
			return false;

		if (has_ScreenWidth) {
			if (!other.has_ScreenWidth)
				return false;
			else if (_ScreenWidth != other._ScreenWidth)
				return false;
		} else if (other.has_ScreenWidth)
			return false;

		if (has_ScreenHeight) {
			if (!other.has_ScreenHeight)
				return false;
			else if (_ScreenHeight != other._ScreenHeight)
				return false;
		} else if (other.has_ScreenHeight)
			return false;

		if (has_MinXPan) {
			if (!other.has_MinXPan)
				return false;
			else if (_MinXPan != other._MinXPan)
				return false;
		} else if (other.has_MinXPan)
			return false;

		if (has_MinYPan) {
			if (!other.has_MinYPan)
				return false;
			else if (_MinYPan != other._MinYPan)
				return false;
		} else if (other.has_MinYPan)
			return false;

		if (has_MaxYPan) {
			if (!other.has_MaxYPan)
				return false;
			else if (_MaxYPan != other._MaxYPan)
				return false;
		} else if (other.has_MaxYPan)
			return false;

		if (has_MaxXPan) {
			if (!other.has_MaxXPan)
				return false;
			else if (_MaxXPan != other._MaxXPan)
				return false;
		} else if (other.has_MaxXPan)
			return false;

		if (has_Orientation) {
			if (!other.has_Orientation)
				return false;
			else if (_Orientation != other._Orientation)
				return false;
		} else if (other.has_Orientation)
			return false;

		return true;
	}

	public int hashCode() {
		int hash = 0;

		// Fields are mixed in the same order as equals, multiplying by 127 for the two object
		// fields and by 31 for each numeric one; null or unset fields add 0, so a fresh object
		// hashes to 0. A set zoom of 1.0f adds its bit pattern from Float.floatToIntBits.
		hash = 127 * hash
				+ ((_ImageCoordinates != null) ? _ImageCoordinates.hashCode() : 0);
		hash = 127 * hash + ((_JAXPanoSpot != null) ? _JAXPanoSpot.hashCode() : 0);
		hash = 31 * hash + (has_Leftmargin ? Float.floatToIntBits(_Leftmargin) : 0);
		hash = 31 * hash + (has_Rightmargin ? Float.floatToIntBits(_Rightmargin) : 0);
		hash = 31 * hash + (has_Zoom ? Float.floatToIntBits(_Zoom) : 0);
		hash = 31 * hash + (has_ScreenWidth ? _ScreenWidth : 0);
		hash = 31 * hash + (has_ScreenHeight ? _ScreenHeight : 0);
		hash = 31 * hash + (has_MinXPan ? Float.floatToIntBits(_MinXPan) : 0);
		hash = 31 * hash + (has_MinYPan ? Float.floatToIntBits(_MinYPan) : 0);
		hash = 31 * hash + (has_MaxYPan ? Float.floatToIntBits(_MaxYPan) : 0);
		hash = 31 * hash + (has_MaxXPan ? Float.floatToIntBits(_MaxXPan) : 0);
		hash = 31 * hash + (has_Orientation ? Float.floatToIntBits(_Orientation) : 0);

		return hash;
	}

	// Debugging methods
	// -----------------

	public String toString() {
		// Builds a debug form such as <<JAXPanoParams zoom=1.0 ScreenWidth=800>>, listing only set
		// attributes and a non-null list, with the list second rather than last as in marshal.
		StringBuffer buf = new StringBuffer("<<JAXPanoParams");

		if (_ImageCoordinates != null) {
			buf.append(" imageCoordinates=");
			buf.append(_ImageCoordinates.toString());
		}
		if (_JAXPanoSpot != null) {
			buf.append(" JAXPanoSpot=");
			buf.append(_JAXPanoSpot.toString());
		}
		if (has_Leftmargin) {
			buf.append(" leftmargin=");
			buf.append(Float.toString(_Leftmargin));
		}
		if (has_Rightmargin) {
			buf.append(" rightmargin=");
			buf.append(Float.toString(_Rightmargin));
		}
		if (has_Zoom) {
			buf.append(" zoom=");
			buf.append(Float.toString(_Zoom));
		}
		if (has_ScreenWidth) {
			buf.append(" ScreenWidth=");
			buf.append(Integer.toString(_ScreenWidth));
		}
		if (has_ScreenHeight) {
			buf.append(" ScreenHeight=");
			buf.append(Integer.toString(_ScreenHeight));
		}
		if (has_MinXPan) {
			buf.append(" minXPan=");
			buf.append(Float.toString(_MinXPan));
		}
		if (has_MinYPan) {
			buf.append(" minYPan=");
			buf.append(Float.toString(_MinYPan));
		}
		if (has_MaxYPan) {
			buf.append(" maxYPan=");
			buf.append(Float.toString(_MaxYPan));
		}
		if (has_MaxXPan) {
			buf.append(" maxXPan=");
			buf.append(Float.toString(_MaxXPan));
		}
		if (has_Orientation) {
			buf.append(" orientation=");
			buf.append(Float.toString(_Orientation));
		}

		buf.append(">>");

		return buf.toString();
	}

	// Dispatcher method
	// -----------------

	public static Dispatcher newDispatcher() {
		// Delegates to JAXPano, whose dispatcher the single-argument static unmarshal overloads
		// use.
		return JAXPano.newDispatcher();
	}

	// Static utility methods
	// ----------------------

	static Class classForName(String c) {
		// A missing class becomes NoClassDefFoundError, an unchecked error, so callers need not
		// declare ClassNotFoundException.
		try {
			return Class.forName(c);
		} catch (ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Filled on first use by the three-argument unmarshal and reused afterwards.
	 */
	static Class jaxPanoParamsClass;

	/**
	 * Filled on first use by JAXPanoSpotPredicate when it reports a rejected object.
	 */
	static Class jaxPanoSpotClass;

	/**
	 * Element check given to PredicatedLists for the spot list: any object that is not a
	 * JAXPanoSpot, null included, raises InvalidContentObjectException naming the expected class.
	 */
	private static class JAXPanoSpotPredicate implements PredicatedLists.Predicate {
		public void check(Object obj) {
			if (!(obj instanceof JAXPanoSpot))
				throw new InvalidContentObjectException(obj, (jaxPanoSpotClass == null)
						? (jaxPanoSpotClass = classForName(
								"navigation.pano.jaxb.JAXPanoSpot"))
						: jaxPanoSpotClass);
		}
	}

}
