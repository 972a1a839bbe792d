/*
 * Binds a keywords XML element whose only data is its text, kept as a string in _Content. marshal
 * writes the text when it is set, and unmarshal refuses any attribute and then reads the text. The
 * static overloads open a scanner and a dispatcher to build a Keywords from a stream. Neither
 * validation method checks anything.
 */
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

public class Keywords extends MarshallableRootElement implements RootElement
{

	private String _Content;

	public Keywords()
	{
	}

	public String getContent()
	{
		return _Content;
	}

	public void setContent(String newContent)
	{
		_Content = newContent;
		// Only clearing the content calls invalidate.
		if (newContent == null)
			this.invalidate();
	}

	public void validateThis() throws LocalValidationException
	{
	}

	public void validate(Validator v) throws StructureValidationException
	{
	}

	public void marshal(Marshaller m) throws IOException
	{
		XMLWriter w = m.writer();
		w.start("keywords");
		// A null content produces an element with no text, which unmarshal reads back as an empty
		// string rather than null.
		if (_Content != null)
			w.chars(_Content.toString());
		w.end("keywords");
	}

	public void unmarshal(Unmarshaller u) throws UnmarshalException
	{
		XMLScanner sc = u.scanner();
		u.validator();
		sc.takeStart("keywords");
		// Any attribute at all is rejected, and the first one read is named in the
		// InvalidAttributeException.
		if (sc.atAttribute())
		{
			String attrName = sc.takeAttributeName();
			throw new InvalidAttributeException(attrName);
		}
		{
			String s;
			// With no character data the content becomes the empty string, so after unmarshal
			// _Content is never null.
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
		sc.takeEnd("keywords");
	}

	public static Keywords unmarshal(InputStream in) throws UnmarshalException
	{
		return unmarshal(XMLScanner.open(in));
	}

	public static Keywords unmarshal(XMLScanner sc)
			throws UnmarshalException
	{
		return unmarshal(sc, newDispatcher());
	}

	public static Keywords unmarshal(XMLScanner sc,
			Dispatcher dispatcher) throws UnmarshalException
	{
		// Resolves and caches the Keywords class on the first call, then lets the dispatcher build
		// the object.
		return (Keywords) dispatcher.unmarshal(sc,
				keywordsClass == null ? (keywordsClass = classForName("teltanor.Keywords"))
						: keywordsClass);
	}

	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		if (!(obj instanceof Keywords))
			return false;
		Keywords r = (Keywords) obj;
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
		// Equals the content's own hash, since 127 times the starting 0 adds nothing; a null
		// content gives 0.
		hash = 127 * hash + (_Content != null ? _Content.hashCode() : 0);
		return hash;
	}

	public String toString()
	{
		StringBuffer sb = new StringBuffer("<<keywords");
		if (_Content != null)
			sb.append(" content=").append(_Content.toString());
		sb.append(">>");
		return sb.toString();
	}

	public static Dispatcher newDispatcher()
	{
		return teltanor.JFileDescription.newDispatcher();
	}

	static Class keywordsClass;

	/**
	 * Wraps ClassNotFoundException in NoClassDefFoundError.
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
