/*
 * Binds a location XML element that carries a required description attribute and free text
 * content. unmarshal reads the description, rejects other attributes and duplicates, then reads
 * the text, falling back to an empty string when there is none. marshal writes the same shape
 * back. validateThis demands a description, while validate has no children to visit. equals,
 * hashCode and toString all work on the same two fields.
 */
package teltanor;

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
import galraria.ml.bind.RootElement;
import galraria.ml.bind.StructureValidationException;
import galraria.ml.bind.UnmarshalException;
import galraria.ml.bind.Unmarshaller;
import galraria.ml.bind.Validator;
import galraria.ml.marshal.XMLScanner;
import galraria.ml.marshal.XMLWriter;

public class Location extends MarshallableRootElement implements RootElement
{

	private String _Description;

	private String _Content;

	public String getDescription()
	{
		return _Description;
	}

	public void setDescription(String newDescription)
	{
		_Description = newDescription;
		// Setting either field to null calls invalidate; non-null values are stored without it.
		if (newDescription == null)
			this.invalidate();
	}

	public String getContent()
	{
		return _Content;
	}

	public void setContent(String newContent)
	{
		_Content = newContent;
		if (newContent == null)
			this.invalidate();
	}

	public void validateThis() throws LocalValidationException
	{
		// Content is optional; only the description is required.
		if (_Description == null)
			throw new MissingAttributeException("description");
	}

	public void validate(Validator v) throws StructureValidationException
	{
	}

	public void marshal(Marshaller m) throws IOException
	{
		XMLWriter w = m.writer();
		w.start("location");
		// Requires a non-null description, the same rule validateThis enforces.
		w.attribute("description", _Description.toString());
		if (_Content != null)
			w.chars(_Content.toString());
		w.end("location");
	}

	public void unmarshal(Unmarshaller u) throws UnmarshalException
	{
		XMLScanner sc = u.scanner();
		u.validator();
		sc.takeStart("location");
		// Loops over every attribute: a second description throws DuplicateAttributeException and
		// any other name throws InvalidAttributeException.
		while (sc.atAttribute())
		{
			String attrName = sc.takeAttributeName();
			if (attrName.equals("description"))
			{
				if (_Description != null)
					throw new DuplicateAttributeException(attrName);
				_Description = sc.takeAttributeValue();
			}
			else
				throw new InvalidAttributeException(attrName);
		}
		{
			String s;
			// Missing character data yields an empty string, so a write followed by a read turns a
			// null content into "".
			if (sc.atChars(0))
				s = sc.takeChars(0);
			else
				s = "";
			try
			{
				_Content = String.valueOf(s);
			}
			catch (Exception e)
			{
				throw new ConversionException("content", e);
			}
		}
		sc.takeEnd("location");
	}

	public static Location unmarshal(InputStream in)
			throws UnmarshalException
	{
		return unmarshal(XMLScanner.open(in));
	}

	public static Location unmarshal(XMLScanner sc)
			throws UnmarshalException
	{
		return unmarshal(sc, newDispatcher());
	}

	public static Location unmarshal(XMLScanner sc,
			Dispatcher dispatcher) throws UnmarshalException
	{
		// Looks up the Location class once, caches it in locationClass, and hands it to the
		// dispatcher.
		return (Location) dispatcher.unmarshal(sc,
				locationClass == null ? (locationClass = classForName("teltanor.Location"))
						: locationClass);
	}

	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		if (!(obj instanceof Location))
			return false;
		Location r = (Location) obj;
		if (_Description != null)
		{
			if (r._Description == null)
				return false;
			else if (!_Description.equals(r._Description))
				return false;
		}
		else if (r._Description != null)
			return false;
		if (_Content != null)
		{
			if (r._Content == null)
				return false;
			else if (!_Content.equals(r._Content))
				return false;
		}
		else if (r._Content != null)
			return false;
		return true;
	}

	public int hashCode()
	{
		int hash = 0;
		// Combines the two fields in order with multiplier 127. For description "a" (hash 97) and
		// content "" (hash 0), the steps are 97, then 97*127 + 0 = 12319.
		hash = 127 * hash + (_Description != null ? _Description.hashCode() : 0);
		hash = 127 * hash + (_Content != null ? _Content.hashCode() : 0);
		return hash;
	}

	public String toString()
	{
		// Prints only the non-null fields, for example <<location description=a content=x>>.
		StringBuffer sb = new StringBuffer("<<location");
		if (_Description != null)
			sb.append(" description=").append(_Description.toString());
		if (_Content != null)
			sb.append(" content=").append(_Content.toString());
		sb.append(">>");
		return sb.toString();
	}

	public static Dispatcher newDispatcher()
	{
		return teltanor.JFileDescription.newDispatcher();
	}

	static Class locationClass;

	/**
	 * Converts a ClassNotFoundException into a NoClassDefFoundError carrying the same message.
	 */
	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
