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
 * Class JMolActionControl.
 */
public class JMolActionControl extends MarshallableRootElement implements RootElement {

	private String _Description;

	private JMolControlType _JMolControlType;

	private WidgetPosition _WidgetPosition;

	private WidgetDimension _WidgetDimension;

	/**
	 * Returns the Description property.
	 * 
	 * @return <TT>String</TT> containing the Description property.
	 */
	public String getDescription() {
		return _Description;
	}

	/**
	 * Sets the Description property.
	 * 
	 * <P>
	 * The Description property is <TT>required</TT>.
	 * 
	 * @param Description
	 *            containing the new Description property.
	 */
	public void setDescription(String Description) {
		_Description = Description;
		if (Description == null) {
			invalidate();
		}
	}

	/**
	 * Returns the JMolControlType property.
	 * 
	 * @return <TT>JMolControlType</TT> containing the JMolControlType property
	 *         or <TT>null</TT> if it hasn't been set.
	 */
	public JMolControlType getJMolControlType() {
		return _JMolControlType;
	}

	/**
	 * Sets the JMolControlType property.
	 * 
	 * <P>
	 * The JMolControlType property is <TT>required</TT>.
	 * 
	 * @param JMolControlType
	 *            containing the new JMolControlType property.
	 */
	public void setJMolControlType(JMolControlType JMolControlType) {
		_JMolControlType = JMolControlType;
		if (JMolControlType == null) {
			invalidate();
		}
	}

	/**
	 * Returns the WidgetPosition property.
	 * 
	 * @return <TT>WidgetPosition</TT> containing the WidgetPosition property or
	 *         <TT>null</TT> if it hasn't been set.
	 */
	public WidgetPosition getWidgetPosition() {
		return _WidgetPosition;
	}

	/**
	 * Sets the WidgetPosition property.
	 * 
	 * <P>
	 * The WidgetPosition property is <TT>required</TT>.
	 * 
	 * @param WidgetPosition
	 *            containing the new WidgetPosition property.
	 */
	public void setWidgetPosition(WidgetPosition WidgetPosition) {
		_WidgetPosition = WidgetPosition;
		if (WidgetPosition == null) {
			invalidate();
		}
	}

	/**
	 * Returns the WidgetDimension property.
	 * 
	 * @return <TT>WidgetDimension</TT> containing the WidgetDimension property
	 *         or <TT>null</TT> if it hasn't been set.
	 */
	public WidgetDimension getWidgetDimension() {
		return _WidgetDimension;
	}

	/**
	 * Sets the WidgetDimension property.
	 * 
	 * <P>
	 * The WidgetDimension property is <TT>required</TT>.
	 * 
	 * @param WidgetDimension
	 *            containing the new WidgetDimension property.
	 */
	public void setWidgetDimension(WidgetDimension WidgetDimension) {
		_WidgetDimension = WidgetDimension;
		if (WidgetDimension == null) {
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
		// check that Description is set
		if (_Description == null) {
			throw new MissingAttributeException("description");
		}

		// check that JMolControlType is set
		if (_JMolControlType == null) {
			throw new MissingContentException("JMolControlType");
		}

		// check that WidgetPosition is set
		if (_WidgetPosition == null) {
			throw new MissingContentException("WidgetPosition");
		}

		// check that WidgetDimension is set
		if (_WidgetDimension == null) {
			throw new MissingContentException("WidgetDimension");
		}
	}

	/**
	 * Verifies the children of this instance.
	 * 
	 * @throws StructureValidationException
	 *             if the state is invalid structurally.
	 * @see galraria.ml.bind.Validator#validate(Object)
	 */
	public void validate(Validator validator) throws StructureValidationException {
		validator.validate(_JMolControlType);
		validator.validate(_WidgetPosition);
		validator.validate(_WidgetDimension);
	}

	/**
	 * Marshals this.
	 * 
	 * @throws IOException
	 *             if an IO problem happens.
	 */
	public void marshal(Marshaller marshaller) throws IOException {
		XMLWriter writer = marshaller.writer();
		writer.start("JMolActionControl");
		writer.attribute("description", _Description.toString());
		marshaller.marshal(_JMolControlType);
		marshaller.marshal(_WidgetPosition);
		marshaller.marshal(_WidgetDimension);
		writer.end("JMolActionControl");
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
		scanner.takeStart("JMolActionControl");
		while (scanner.atAttribute()) {
			String name = scanner.takeAttributeName();
			if (name.equals("description")) {
				if (_Description != null) {
					throw new DuplicateAttributeException(name);
				}
				String Description = scanner.takeAttributeValue();
				_Description = Description;
			}
			else {
				throw new InvalidAttributeException(name);
			}
		}
		_JMolControlType = (JMolControlType) unmarshaller.unmarshal();
		_WidgetPosition = (WidgetPosition) unmarshaller.unmarshal();
		_WidgetDimension = (WidgetDimension) unmarshaller.unmarshal();
		scanner.takeEnd("JMolActionControl");
	}

	/**
	 * Unmarshals a new instance of this.
	 * 
	 * @return JMolActionControl.
	 * @throws UnmarshalException
	 *             if a problem happens.
	 */
	public static JMolActionControl unmarshal(InputStream stream) throws UnmarshalException {
		return unmarshal(XMLScanner.open(stream));
	}

	/**
	 * Unmarshals a new instance of this.
	 * 
	 * @return JMolActionControl.
	 * @throws UnmarshalException
	 *             if a problem happens.
	 */
	public static JMolActionControl unmarshal(XMLScanner scanner) throws UnmarshalException {
		return unmarshal(scanner, newDispatcher());
	}

	/**
	 * Unmarshals a new instance of this.
	 * 
	 * @return JMolActionControl.
	 * @throws UnmarshalException
	 *             if a problem happens.
	 */
	public static JMolActionControl unmarshal(XMLScanner scanner, Dispatcher dispatcher) throws UnmarshalException {
		return (JMolActionControl) dispatcher.unmarshal(scanner,
				(class$teltanor$JMolActionControl == null ? (class$teltanor$JMolActionControl = class$("teltanor.JMolActionControl"))
						: class$teltanor$JMolActionControl));
	}

	/**
	 * Tests instances of JMolActionControl for equality.
	 * 
	 * @param obj
	 *            instance to test for equality.
	 * @return true if this and obj are equal.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof JMolActionControl))
			return false;
		JMolActionControl temp = (JMolActionControl) obj;
		if (_Description != null) {
			if (temp._Description == null)
				return false;
			else if (!(_Description.equals(temp._Description)))
				return false;
		}
		else if (temp._Description != null)
			return false;
		if (_JMolControlType != null) {
			if (temp._JMolControlType == null)
				return false;
			else if (!(_JMolControlType.equals(temp._JMolControlType)))
				return false;
		}
		else if (temp._JMolControlType != null)
			return false;
		if (_WidgetPosition != null) {
			if (temp._WidgetPosition == null)
				return false;
			else if (!(_WidgetPosition.equals(temp._WidgetPosition)))
				return false;
		}
		else if (temp._WidgetPosition != null)
			return false;
		if (_WidgetDimension != null) {
			if (temp._WidgetDimension == null)
				return false;
			else if (!(_WidgetDimension.equals(temp._WidgetDimension)))
				return false;
		}
		else if (temp._WidgetDimension != null)
			return false;
		return true;
	}

	/**
	 * Gets the hash code for JMolActionControl.
	 * 
	 * @return hash code for JMolActionControl.
	 */
	public int hashCode() {
		int result = 0;
		result = 127 * result + ((_Description != null) ? _Description.hashCode() : 0);
		result = 127 * result + ((_JMolControlType != null) ? _JMolControlType.hashCode() : 0);
		result = 127 * result + ((_WidgetPosition != null) ? _WidgetPosition.hashCode() : 0);
		result = 127 * result + ((_WidgetDimension != null) ? _WidgetDimension.hashCode() : 0);
		return result;
	}

	/**
	 * Gets the string representation for this instance of JMolActionControl.
	 * 
	 * @return string representation of this instance of JMolActionControl.
	 */
	public String toString() {
		StringBuffer result = new StringBuffer();
		result.append("<<JMolActionControl");
		if (_Description != null) {
			result.append(" description=");
			result.append(_Description.toString());
		}
		if (_JMolControlType != null) {
			result.append(" JMolControlType=");
			result.append(_JMolControlType.toString());
		}
		if (_WidgetPosition != null) {
			result.append(" WidgetPosition=");
			result.append(_WidgetPosition.toString());
		}
		if (_WidgetDimension != null) {
			result.append(" WidgetDimension=");
			result.append(_WidgetDimension.toString());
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

	static Class class$teltanor$JMolActionControl;
}
