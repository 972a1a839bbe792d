package teltanor;

import java.io.IOException;
import java.io.InputStream;

import galraria.ml.bind.Dispatcher;
import galraria.ml.bind.DuplicateAttributeException;
import galraria.ml.bind.InvalidAttributeException;
import galraria.ml.bind.LocalValidationException;
import galraria.ml.bind.MarshallableRootElement;
import galraria.ml.bind.Marshaller;
import galraria.ml.bind.MissingAttributeException;
import galraria.ml.bind.MissingContentException;
import galraria.ml.bind.RootElement;
import galraria.ml.bind.StructureValidationException;
import galraria.ml.bind.UnmarshalException;
import galraria.ml.bind.Unmarshaller;
import galraria.ml.bind.Validator;
import galraria.ml.marshal.XMLScanner;
import galraria.ml.marshal.XMLWriter;

/**
 * jFileDescription
 */

public class JFileDescription extends MarshallableRootElement implements RootElement {

	private String _Description;

	private String _Extension;

	private Location _Location;

	public JFileDescription() {

	}

	/**
	 * Access the description attribute.<br>
	 * Type is <code>string</code> (indirect).
	 *
	 * @return the attribute
	 */
	public String getDescription() {
		return _Description;
	}

	/**
	 * Set the description attribute.<br>
	 * Type is <code>string</code> (indirect).
	 *
	 * @param _Description the value for the attribute
	 */
	public void setDescription(String _Description) {
		this._Description = _Description;
		if (_Description == null) {
			invalidate();
		}
	}

	/**
	 * Access the extension attribute.<br>
	 * Type is <code>string</code> (indirect).
	 *
	 * @return the attribute
	 */
	public String getExtension() {
		return _Extension;
	}

	/**
	 * Set the extension attribute.<br>
	 * Type is <code>string</code> (indirect).
	 *
	 * @param _Extension the value for the attribute
	 */
	public void setExtension(String _Extension) {
		this._Extension = _Extension;
		if (_Extension == null) {
			invalidate();
		}
	}

	/**
	 * Access the location element.<br>
	 * Type is {@link Location}.
	 *
	 * @return the value for the element
	 */
	public Location getLocation() {
		return _Location;
	}

	/**
	 * Set the location element.<br>
	 * Type is {@link Location}.
	 *
	 * @param _Location the value for the element
	 */
	public void setLocation(Location _Location) {
		this._Location = _Location;
		if (_Location == null) {
			invalidate();
		}
	}

	/**
	 * Validate this object.
	 *
	 * @throws LocalValidationException
	 *             A local constraint has been violated.
	 */
	public void validateThis() throws LocalValidationException {
		if (_Description == null) {
			throw new MissingAttributeException("description");
		}
		if (_Extension == null) {
			throw new MissingAttributeException("extension");
		}
		if (_Location == null) {
			throw new MissingContentException("location");
		}
	}

	/**
	 * Recursively validate this object.
	 *
	 * @param validator
	 *            this is used to validate children and report any problems that
	 *            are found.
	 * @throws StructureValidationException
	 *             A problem was detected in this substructure.
	 */
	public void validate(Validator validator)
		throws StructureValidationException {
		validator.validate(_Location);
	}

	/**
	 * Marshal to XML.
	 *
	 * @param m the {@link Marshaller} to which this is being marshalled
	 * @throws java.io.IOException
	 */
	public void marshal(Marshaller m) throws java.io.IOException {
		XMLWriter out = m.writer();
		out.start("JFileDescription");
		out.attribute("description", _Description.toString());
		out.attribute("extension", _Extension.toString());
		m.marshal(_Location);
		out.end("JFileDescription");
	}

	/**
	 * Unmarshal from XML.
	 *
	 * @param u the {@link Unmarshaller} from which this is being unmarshalled
	 * @throws galraria.ml.bind.UnmarshalException
	 */
	public void unmarshal(Unmarshaller u) throws UnmarshalException {
		XMLScanner in = u.scanner();
		Validator v = u.validator();
		in.takeStart("JFileDescription");
		while (in.atAttribute()) {
			String a = in.takeAttributeName();
			if (a.equals("description")) {
				if (_Description != null) {
					throw new DuplicateAttributeException(a);
				}
				_Description = in.takeAttributeValue();
			} else if (a.equals("extension")) {
				if (_Extension != null) {
					throw new DuplicateAttributeException(a);
				}
				_Extension = in.takeAttributeValue();
			} else {
				throw new InvalidAttributeException(a);
			}
		}
		_Location = (Location) u.unmarshal();
		in.takeEnd("JFileDescription");
	}

	public static JFileDescription unmarshal(InputStream i)
		throws UnmarshalException {
		return unmarshal(XMLScanner.open(i));
	}

	/**
	 * Unmarshal using the provided scanner
	 * @param in the scanner at the start of an element
	 * @throws galraria.ml.bind.UnmarshalException
	 */
	public static JFileDescription unmarshal(XMLScanner in)
		throws UnmarshalException {
		return unmarshal(in, newDispatcher());
	}

	/**
	 * Unmarshal using the provided scanner and dispatcher.
	 * @param in the scanner at the start of an element
	 * @param dispatcher defines the element and type bindings
	 * @throws galraria.ml.bind.UnmarshalException
	 */
	public static JFileDescription unmarshal(XMLScanner in, Dispatcher dispatcher)
		throws UnmarshalException {
		return (JFileDescription) dispatcher.unmarshal(in, jFileDescriptionClass == null ? (jFileDescriptionClass = loadClass("teltanor.JFileDescription")) : jFileDescriptionClass);
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if ((obj instanceof JFileDescription) == false) {
			return false;
		}
		JFileDescription typedObj = (JFileDescription) obj;
		if (_Description != null) {
			if (typedObj._Description == null) {
				return false;
			}
			if (_Description.equals(typedObj._Description) == false) {
				return false;
			}
		} else if (typedObj._Description != null) {
			return false;
		}
		if (_Extension != null) {
			if (typedObj._Extension == null) {
				return false;
			}
			if (_Extension.equals(typedObj._Extension) == false) {
				return false;
			}
		} else if (typedObj._Extension != null) {
			return false;
		}
		if (_Location != null) {
			if (typedObj._Location == null) {
				return false;
			}
			if (_Location.equals(typedObj._Location) == false) {
				return false;
			}
		} else if (typedObj._Location != null) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		int result = 0;
		result = (127 * result) +
				(_Description != null ? _Description.hashCode() : 0);
		result = (127 * result) +
				(_Extension != null ? _Extension.hashCode() : 0);
		result = (127 * result) +
				(_Location != null ? _Location.hashCode() : 0);
		return result;
	}

	public String toString() {
		StringBuffer out = new StringBuffer("<<JFileDescription");
		if (_Description != null) {
			out.append(" description=");
			out.append(_Description.toString());
		}
		if (_Extension != null) {
			out.append(" extension=");
			out.append(_Extension.toString());
		}
		if (_Location != null) {
			out.append(" location=");
			out.append(_Location.toString());
		}
		out.append(">>");
		return out.toString();
	}

	public static Dispatcher newDispatcher() {
		Dispatcher dispatcher = new Dispatcher();
		dispatcher.register("JFileDescription", jFileDescriptionClass
				== null ? (jFileDescriptionClass = loadClass("teltanor.JFileDescription")) : jFileDescriptionClass);
		dispatcher.register("JMolActionControl", jMolActionControlClass
				== null ? (jMolActionControlClass = loadClass("teltanor.JMolActionControl")) : jMolActionControlClass);
		dispatcher.register("JMolControlType", jMolControlTypeClass
				== null ? (jMolControlTypeClass = loadClass("teltanor.JMolControlType")) : jMolControlTypeClass);
		dispatcher.register("JMolecule", jMoleculeClass
				== null ? (jMoleculeClass = loadClass("teltanor.JMolecule")) : jMoleculeClass);
		dispatcher.register("JMultiMoleculeViewer", jMultiMoleculeViewerClass
				== null ? (jMultiMoleculeViewerClass = loadClass("teltanor.JMultiMoleculeViewer")) : jMultiMoleculeViewerClass);
		dispatcher.register("WidgetDimension", widgetDimensionClass
				== null ? (widgetDimensionClass = loadClass("teltanor.WidgetDimension")) : widgetDimensionClass);
		dispatcher.register("WidgetPosition", widgetPositionClass
				== null ? (widgetPositionClass = loadClass("teltanor.WidgetPosition")) : widgetPositionClass);
		dispatcher.register("keywords", keywordsClass
				== null ? (keywordsClass = loadClass("teltanor.Keywords")) : keywordsClass);
		dispatcher.register("location", locationClass
				== null ? (locationClass = loadClass("teltanor.Location")) : locationClass);
		dispatcher.freezeElementNameMap();
		return dispatcher;
	}

	static Class jFileDescriptionClass;

	static Class jMolActionControlClass;

	static Class jMolControlTypeClass;

	static Class jMoleculeClass;

	static Class jMultiMoleculeViewerClass;

	static Class widgetDimensionClass;

	static Class widgetPositionClass;

	static Class keywordsClass;

	static Class locationClass;

	static Class loadClass(String className) {
		try {
			return ( Class.forName(className) );
		} catch (ClassNotFoundException x) {
			throw new NoClassDefFoundError(x.getMessage());
		}
	}

}
