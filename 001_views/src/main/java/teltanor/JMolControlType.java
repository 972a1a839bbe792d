package teltanor;

import java.io.IOException;
import java.io.InputStream;

import galraria.ml.bind.ConversionException;
import galraria.ml.bind.Dispatcher;
import galraria.ml.bind.InvalidAttributeException;
import galraria.ml.bind.LocalValidationException;
import galraria.ml.bind.MarshallableRootElement;
import galraria.ml.bind.Marshaller;
import galraria.ml.bind.RootElement;
import galraria.ml.bind.StructureValidationException;
import galraria.ml.bind.UnmarshalException;
import galraria.ml.bind.Unmarshaller;
import galraria.ml.bind.Validator;
import galraria.ml.marshal.XMLScanner;
import galraria.ml.marshal.XMLWriter;

/**
 * Class JMolControlType.
 */
public class JMolControlType extends MarshallableRootElement implements RootElement {

	private String _Content;

	/**
	 * Returns the Content property.
	 * 
	 * @return <TT>String</TT> containing the Content property.
	 */
	public String getContent() {
		return _Content;
	}

	/**
	 * Sets the Content property.
	 * 
	 * @param Content
	 *            containing the new Content property.
	 */
	public void setContent(String Content) {
		_Content = Content;
		if (Content == null) {
			invalidate();
		}
	}

	/**
	 * Verifies this instance.
	 * 
	 * @throws LocalValidationException
	 *             if the state is invalid.
	 * @see galraria.ml.bind.Validator#validate(Object)
	 */
	public void validateThis() throws LocalValidationException {
	}

	/**
	 * Verifies the children of this instance.
	 * 
	 * @throws StructureValidationException
	 *             if the state is invalid structurally.
	 * @see galraria.ml.bind.Validator#validate(Object)
	 */
	public void validate(Validator validator) throws StructureValidationException {
	}

	/**
	 * Marshals this.
	 * 
	 * @throws IOException
	 *             if an IO problem happens.
	 */
	public void marshal(Marshaller marshaller) throws IOException {
		XMLWriter writer = marshaller.writer();
		writer.start("JMolControlType");
		if (_Content != null) {
			writer.chars(_Content.toString());
		}
		writer.end("JMolControlType");
	}

	/**
	 * Unmarshals an instance of this.
	 * 
	 * @throws UnmarshalException
	 *             if a problem happens.
	 */
	public void unmarshal(Unmarshaller unmarshaller) throws UnmarshalException {
		XMLScanner scanner = unmarshaller.scanner();
		unmarshaller.validator();
		scanner.takeStart("JMolControlType");
		if (!(scanner.atAttribute())) {
			String Content = null;
			if (scanner.atChars(0)) {
				Content = scanner.takeChars(0);
			}
			else {
				Content = "";
			}
			try {
				_Content = String.valueOf(Content);
			}
			catch (Exception x) {
				throw new ConversionException("content", x);
			}
		}
		else {
			String name = scanner.takeAttributeName();
			throw new InvalidAttributeException(name);
		}
		scanner.takeEnd("JMolControlType");
	}

	/**
	 * Unmarshals a new instance of this.
	 * 
	 * @return JMolControlType.
	 * @throws UnmarshalException
	 *             if a problem happens.
	 */
	public static JMolControlType unmarshal(InputStream stream) throws UnmarshalException {
		return unmarshal(XMLScanner.open(stream));
	}

	/**
	 * Unmarshals a new instance of this.
	 * 
	 * @return JMolControlType.
	 * @throws UnmarshalException
	 *             if a problem happens.
	 */
	public static JMolControlType unmarshal(XMLScanner scanner) throws UnmarshalException {
		return unmarshal(scanner, newDispatcher());
	}

	/**
	 * Unmarshals a new instance of this.
	 * 
	 * @return JMolControlType.
	 * @throws UnmarshalException
	 *             if a problem happens.
	 */
	public static JMolControlType unmarshal(XMLScanner scanner, Dispatcher dispatcher) throws UnmarshalException {
		return (JMolControlType) dispatcher.unmarshal(scanner,
				(class$teltanor$JMolControlType == null ? (class$teltanor$JMolControlType = class$("teltanor.JMolControlType"))
						: class$teltanor$JMolControlType));
	}

	/**
	 * Tests instances of JMolControlType for equality.
	 * 
	 * @param obj
	 *            instance to test for equality.
	 * @return true if this and obj are equal.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof JMolControlType))
			return false;
		JMolControlType temp = (JMolControlType) obj;
		if (_Content != null) {
			if (temp._Content == null)
				return false;
			else if (!(_Content.equals(temp._Content)))
				return false;
		}
		else if (temp._Content != null)
			return false;
		return true;
	}

	/**
	 * Gets the hash code for JMolControlType.
	 * 
	 * @return hash code for JMolControlType.
	 */
	public int hashCode() {
		int result = 0;
		result = 127 * result + ((_Content != null) ? _Content.hashCode() : 0);
		return result;
	}

	/**
	 * Gets the string representation for this instance of JMolControlType.
	 * 
	 * @return string representation of this instance of JMolControlType.
	 */
	public String toString() {
		StringBuffer result = new StringBuffer();
		result.append("<<JMolControlType");
		if (_Content != null) {
			result.append(" content=");
			result.append(_Content.toString());
		}
		result.append(">>");
		return result.toString();
	}

	/**
	 * Creates a new dispatcher for JFileDescription in this package.
	 * 
	 * @return Dispatcher.
	 */
	public static Dispatcher newDispatcher() {
		return JFileDescription.newDispatcher();
	}

	// resolves a class by its name
	static Class class$(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException x) {
			throw new NoClassDefFoundError(x.getMessage());
		}
	}

	static Class class$teltanor$JMolControlType;
}
