/*
 * Binds a JMultiMoleculeViewer XML element to an object holding an optional background color, a
 * required name attribute, and two child lists of JMolecule and JMolControlType objects. unmarshal
 * reads the attributes, then the JMolecule children, then the JMolControlType children, and
 * marshal writes them back in that same order. BackgroundColor converts the color to and from text
 * in both directions. validateThis checks only the name, while validate passes each child to the
 * Validator. The static unmarshal overloads chain an InputStream to a scanner and a dispatcher,
 * and the two nested predicates reject list elements of the wrong type.
 */
package teltanor;

import java.awt.Color;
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
import galraria.ml.bind.PredicatedLists;
import galraria.ml.bind.RootElement;
import galraria.ml.bind.StructureValidationException;
import galraria.ml.bind.UnmarshalException;
import galraria.ml.bind.Unmarshaller;
import galraria.ml.bind.ValidatableObject;
import galraria.ml.bind.Validator;
import galraria.ml.marshal.XMLScanner;
import galraria.ml.marshal.XMLWriter;

public class JMultiMoleculeViewer extends MarshallableRootElement implements RootElement
{

	/**
	 * Background Color of viewer
	 */
	private Color _Background;

	/**
	 * identifier attribute
	 */
	private String _Name;

	/**
	 * The molecules loaded in the viewer
	 */
	private List _JMolecule = PredicatedLists
			.createInvalidating(this, new JMoleculePredicate(), new ArrayList());

	/**
	 * Kept apart from the list so that emptyJMolecule and unmarshal can reuse the same predicate
	 * when they build a new list.
	 */
	private PredicatedLists.Predicate pred_JMolecule = new JMoleculePredicate();

	/**
	 * Starts as an empty predicated list, like _JMolecule, so a new viewer marshals with no
	 * control children.
	 */
	private List _JMolControlType = PredicatedLists.createInvalidating(this,
			new JMolControlTypePredicate(), new ArrayList());

	private PredicatedLists.Predicate pred_JMolControlType = new JMolControlTypePredicate();

	/**
	 * Returns the Background field.
	 */
	public Color getBackground()
	{
		return _Background;
	}

	/**
	 * Sets the Background field.
	 */
	public void setBackground(Color newBackground)
	{
		_Background = newBackground;
		// Only a null value calls invalidate; a non-null color is stored without it.
		if (newBackground == null)
			this.invalidate();
	}

	/**
	 * Returns the Name field.
	 */
	public String getName()
	{
		return _Name;
	}

	/**
	 * Sets the Name field.
	 */
	public void setName(String newName)
	{
		_Name = newName;
		// As with the background, only clearing the name calls invalidate; validateThis later
		// reports a missing name.
		if (newName == null)
			this.invalidate();
	}

	/**
	 * Returns the JMolecule field.
	 */
	public List getJMolecule()
	{
		return _JMolecule;
	}

	/**
	 * Deletes the JMolecule field.
	 */
	public void deleteJMolecule()
	{
		// After this, getJMolecule returns null, and both marshal and validate skip the molecules
		// because they test the field for null.
		_JMolecule = null;
		this.invalidate();
	}

	/**
	 * Empties the JMolecule field.
	 */
	public void emptyJMolecule()
	{
		// Replaces the list with a new empty one built around pred_JMolecule; unlike
		// deleteJMolecule it does not call invalidate.
		_JMolecule = PredicatedLists.createInvalidating(this, pred_JMolecule,
				new ArrayList());
	}

	/**
	 * Returns the JMolControlType field.
	 */
	public List getJMolControlType()
	{
		return _JMolControlType;
	}

	/**
	 * Deletes the JMolControlType field.
	 */
	public void deleteJMolControlType()
	{
		_JMolControlType = null;
		this.invalidate();
	}

	/**
	 * Empties the JMolControlType field.
	 */
	public void emptyJMolControlType()
	{
		_JMolControlType = PredicatedLists.createInvalidating(this,
				pred_JMolControlType, new ArrayList());
	}

	public void validateThis() throws LocalValidationException
	{
		// Name is the only required attribute; the background and both lists are not checked here.
		if (_Name == null)
			throw new MissingAttributeException("name");
	}

	/**
	 * Visits each child in list order, molecules first and then control types; the casts assume
	 * every element is a ValidatableObject.
	 */
	public void validate(Validator v) throws StructureValidationException
	{
		{
			if (_JMolecule != null)
				for (Iterator it = _JMolecule.iterator(); it.hasNext();)
					v.validate((ValidatableObject) it.next());
		}
		{
			for (Iterator it = _JMolControlType.iterator(); it.hasNext();)
				v.validate((ValidatableObject) it.next());
		}
	}

	public void marshal(Marshaller m) throws IOException
	{
		XMLWriter w = m.writer();
		w.start("JMultiMoleculeViewer");
		// The background attribute is written only when set, in the text form produced by
		// BackgroundColor.printColor.
		if (_Background != null)
			w.attribute("background", BackgroundColor.printColor(_Background));
		// Needs a non-null name, which validateThis requires.
		w.attribute("name", _Name.toString());
		if (_JMolecule != null && _JMolecule.size() > 0)
			for (Iterator it = _JMolecule.iterator(); it.hasNext();)
				m.marshal((MarshallableObject) it.next());
		if (_JMolControlType.size() > 0)
			for (Iterator it = _JMolControlType.iterator(); it.hasNext();)
				m.marshal((MarshallableObject) it.next());
		w.end("JMultiMoleculeViewer");
	}

	public void unmarshal(Unmarshaller u) throws UnmarshalException
	{
		XMLScanner sc = u.scanner();
		u.validator();
		sc.takeStart("JMultiMoleculeViewer");
		// Attributes may come in any order, and each of background and name may appear once; any
		// other attribute name throws InvalidAttributeException.
		while (sc.atAttribute())
		{
			String attrName = sc.takeAttributeName();
			if (attrName.equals("background"))
			{
				if (_Background != null)
					throw new DuplicateAttributeException(attrName);
				try
				{
					// Any exception from parseColor is rethrown as a ConversionException naming
					// the attribute.
					_Background = BackgroundColor.parseColor(sc
							.takeAttributeValue());
				}
				catch (Exception e)
				{
					throw new ConversionException(attrName, e);
				}
			}
			else if (attrName.equals("name"))
			{
				if (_Name != null)
					throw new DuplicateAttributeException(attrName);
				_Name = sc.takeAttributeValue();
			}
			else
				throw new InvalidAttributeException(attrName);
		}
		{
			// Collects consecutive JMolecule children and stops at the first element with another
			// name, so all molecules must come before the control types. For example, the sequence
			// JMolecule, JMolControlType, JMolecule leaves the last molecule unread by both loops.
			List vec = PredicatedLists.create(this, pred_JMolecule,
					new ArrayList());
			while (sc.atStart("JMolecule"))
			{
				JMolecule p = (JMolecule) u.unmarshal();
				vec.add(p);
			}
			// The collected list is then wrapped again with createInvalidating before it replaces
			// the field.
			_JMolecule = PredicatedLists.createInvalidating(this,
					pred_JMolecule, vec);
		}
		{
			List vec = PredicatedLists.create(this, pred_JMolControlType,
					new ArrayList());
			while (sc.atStart("JMolControlType"))
			{
				JMolControlType p = (JMolControlType) u.unmarshal();
				vec.add(p);
			}
			_JMolControlType = PredicatedLists.createInvalidating(this,
					pred_JMolControlType, vec);
		}
		sc.takeEnd("JMultiMoleculeViewer");
	}

	/**
	 * Opens a scanner on the stream and continues through the scanner overload with a new
	 * dispatcher from newDispatcher.
	 */
	public static JMultiMoleculeViewer unmarshal(InputStream in)
			throws UnmarshalException
	{
		return unmarshal(XMLScanner.open(in));
	}

	public static JMultiMoleculeViewer unmarshal(XMLScanner sc)
			throws UnmarshalException
	{
		return unmarshal(sc, newDispatcher());
	}

	public static JMultiMoleculeViewer unmarshal(XMLScanner sc,
			Dispatcher dispatcher) throws UnmarshalException
	{
		// The Class object is looked up by name on first use and cached in teltaNorClass.
		return (JMultiMoleculeViewer) dispatcher.unmarshal(sc,
				teltaNorClass == null ? (teltaNorClass = classForName("teltanor.JMultiMoleculeViewer"))
						: teltaNorClass);
	}

	/**
	 * Compares all four fields, treating two nulls as equal and a null against a non-null as
	 * unequal; the lists are compared with their own equals.
	 */
	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		if (!(obj instanceof JMultiMoleculeViewer))
			return false;
		JMultiMoleculeViewer r = (JMultiMoleculeViewer) obj;
		if (_Background != null)
		{
			if (r._Background == null)
				return false;
			else if (!_Background.equals(r._Background))
				return false;
		}
		else if (r._Background != null)
			return false;
		if (_Name != null)
		{
			if (r._Name == null)
				return false;
			else if (!_Name.equals(r._Name))
				return false;
		}
		else if (r._Name != null)
			return false;
		if (_JMolecule != null)
		{
			if (r._JMolecule == null)
				return false;
			else if (!_JMolecule.equals(r._JMolecule))
				return false;
		}
		else if (r._JMolecule != null)
			return false;
		if (_JMolControlType != null)
		{
			if (r._JMolControlType == null)
				return false;
			else if (!_JMolControlType.equals(r._JMolControlType))
				return false;
		}
		else if (r._JMolControlType != null)
			return false;
		return true;
	}

	public int hashCode()
	{
		// Folds the fields in the same order as equals with multiplier 127, and a null field adds
		// 0. With no background, name "a" (hash 97) and both lists deleted, the steps are 0, then
		// 97, then 97*127 = 12319, then 12319*127 = 1564513.
		int hash = 0;
		hash = 127 * hash + (_Background != null ? _Background.hashCode() : 0);
		hash = 127 * hash + (_Name != null ? _Name.hashCode() : 0);
		hash = 127 * hash + (_JMolecule != null ? _JMolecule.hashCode() : 0);
		hash = 127 * hash
				+ (_JMolControlType != null ? _JMolControlType.hashCode() : 0);
		return hash;
	}

	public String toString()
	{
		// Appends each non-null field as key=value between << and >>, printing the color through
		// BackgroundColor.
		StringBuffer sb = new StringBuffer("<<JMultiMoleculeViewer");
		if (_Background != null)
		{
			sb.append(" background=");
			sb.append(BackgroundColor.printColor(_Background));
		}
		if (_Name != null)
		{
			sb.append(" name=");
			sb.append(_Name.toString());
		}
		if (_JMolecule != null)
		{
			sb.append(" JMolecule=");
			sb.append(_JMolecule.toString());
		}
		if (_JMolControlType != null)
		{
			sb.append(" JMolControlType=");
			sb.append(_JMolControlType.toString());
		}
		sb.append(">>");
		return sb.toString();
	}

	public static Dispatcher newDispatcher()
	{
		return JFileDescription.newDispatcher();
	}

	/**
	 * Filled on first use by the static unmarshal(XMLScanner, Dispatcher) and reused afterwards.
	 */
	static Class teltaNorClass;

	/**
	 * Filled on first use by JMoleculePredicate when it rejects an element.
	 */
	static Class jMoleculeClass;

	static Class jMolControlTypeClass;

	/**
	 * Turns a ClassNotFoundException into a NoClassDefFoundError, so callers need not handle a
	 * checked exception.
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

	/**
	 * Rejects any object that is not a JMolecule, throwing InvalidContentObjectException with the
	 * rejected object and the expected class.
	 */
	private static class JMoleculePredicate
			implements PredicatedLists.Predicate
	{

		public void check(Object o)
		{
			if (!(o instanceof JMolecule))
				throw new InvalidContentObjectException(o,
						JMultiMoleculeViewer.jMoleculeClass == null ? (JMultiMoleculeViewer.jMoleculeClass = JMultiMoleculeViewer
								.classForName("teltanor.JMolecule"))
								: JMultiMoleculeViewer.jMoleculeClass);
		}

	}

	/**
	 * Same check as JMoleculePredicate, but for JMolControlType, with its class cached in
	 * jMolControlTypeClass.
	 */
	private static class JMolControlTypePredicate
			implements PredicatedLists.Predicate
	{

		public void check(Object o)
		{
			if (!(o instanceof JMolControlType))
				throw new InvalidContentObjectException(o,
						JMultiMoleculeViewer.jMolControlTypeClass == null ? (JMultiMoleculeViewer.jMolControlTypeClass = JMultiMoleculeViewer
								.classForName("teltanor.JMolControlType"))
								: JMultiMoleculeViewer.jMolControlTypeClass);
		}

	}

}
