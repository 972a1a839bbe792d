/*
 * Models an XML element as a node with a name, an ordered Vector of child nodes and an IProperties
 * table of attributes. addChild and removeChild keep each child's parent pointer in step with the
 * child list, moving a node out of its old parent first, so a node sits under at most one Element.
 * getChildrenByName, getChildrenByType and getText walk that list. getText joins the text of
 * text-capable children, recursing into nested Elements, while setText always throws.
 */
package syrodor.storage.text.xml;

import syrodor.util.Debug;
import syrodor.util.IProperties;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A representation of an XML element.  Supports children.
 *
 * @see        Nameable
 */

public class Element extends DefaultNode implements Nameable, Textable
	{
	/**
	 * The String constructor.
	 */

	public Element ( String elementName )
		{ setName(elementName); }

	/**
	 * Convenience.  Creates a new Element and, if the given text is
	 * non-empty, adds to it a TextNode with that text.
	 *
	 * @param elementName   The name of the Element to create.
	 * @param elementText   The Text to include within the Element.
	 */

	public Element ( String elementName, String elementText )
		{
		this(elementName);
		// Null or empty text adds no child, so new Element("a", "") has no children and Deparser
		// writes it as a self-closing tag.
		if (elementText != null && elementText.length() > 0)
			addChild(new TextNode(elementText));
		}

	/** @see Node#supportsChildren() */
	public boolean supportsChildren ( )
		{ return true; }

	/** @see Node#getChildren() */
	public Enumeration getChildren ( )
		{ return children.elements(); }

	/**
	 * Retrieves an Enumeration of Nodes of this object's children by
	 * name.
	 *
	 * @param name   The name of the elements to get; must be non-null.
	 *
	 * @return  An Enumeration of elements with the given name.
	 */

	public Enumeration getChildrenByName ( String name )
		{
		Debug.iAssert(name != null);
		Vector	matched	= new Vector();
		for (int i = 0; i < children.size(); ++i)
			{
			Node current = (Node)children.elementAt(i);
			// Children that do not implement Nameable are skipped; the match is exact and
			// case-sensitive through String.equals.
			if (current instanceof Nameable)
				if (name.equals(((Nameable)current).getName()))
					matched.addElement(current);
			}
		return matched.elements();
		}

	/**
	 * Retrieves an Enumeration of Nodes of this object's children by
	 * the given type.
	 *
	 * @param childrenType
	 *            A bitwise combination of Node types to be included in
	 *            this method's returned Enumeration.
	 *
	 * @return  An Enumeration of children Nodes of the given type.
	 */

	public Enumeration getChildrenByType ( int childrenType )
		{
		Vector						matched	= new Vector();
		for	(
			Enumeration children = getChildren();
			children.hasMoreElements();
			)
			{
			Node	node	= (Node)children.nextElement();
			// childrenType is a bit mask of type codes, so 1 | 2 = 3 selects element and text
			// children together, and 0 matches nothing.
			if ( (node.getType() & childrenType) != 0)
				matched.addElement(node);
			}

		return matched.elements();
		}

	/**
	 * Retrieves the concatenated text of all text-enabled children of
	 * this Element which are not comments.
	 */

	public String getText ( )
		{ return getText(4); }

	/**
	 * Retrieves the concatenated text of all text-enabled children of
	 * this Element, skipping children of the given filter types.
	 *
	 * @param filterTypes   The Node types to exclude from the returned
	 *                      text.  See {@link Node} for Node types.
	 */

	public String getText ( int filterTypes )
		{
		StringBuffer text		= new StringBuffer();
		for	(
			Enumeration children = getChildren();
			children.hasMoreElements();
			)
			{
			Node	node	= (Node)children.nextElement();
			// A child is used only if its type shares no bit with filterTypes and it implements
			// Textable; with the default filter 4, comment children are left out.
			if	(
				   (node.getType() & filterTypes) == 0
				&& node instanceof Textable
				)
				{
				String nodeText		= null;
				// Nested Elements are read with the same filter, so a filtered type is excluded at
				// every depth, not just directly under this Element.
				if (node instanceof Element)
					nodeText	=
							((Element)node).getText(filterTypes);
				else
					nodeText	=
							((Textable)node).getText();

				// Empty pieces are dropped and the rest are joined by single spaces: text "a",
				// then a comment, then an Element holding "b" give "a b" under getText().
				if (nodeText.length() > 0)
					{
					if (text.length() > 0)
						text.append(' ');
					text.append(nodeText);
					}
				}
			}

		return text.toString();
		}

	/** @see Textable#setText(String) */
	public void setText ( String ignored )
					throws ImmutableTextException
		{ throw new ImmutableTextException(); }

	/** @see Textable#isTextMutable() */
	public boolean isTextMutable ( )
		{ return false; }

	/**
	 * Adds a child Node to the end of the child set.
	 *
	 * @param child   The Node to add.  If the specified Node already has
	 *                a parent, it is first removed from that parent.
	 */

	public void addChild ( Node child )
		{
		Debug.iAssert(child != null);
		try
			{
			// Detaching from the old parent keeps the child from being listed under two Elements;
			// any exception from that removal is swallowed and the child is still appended.
			if (child.getParent() != null)
				child.getParent().removeChild(child);
			}
		catch (Exception ignored)
			{}
		children.addElement(child);
		// The parent pointer is set after the child is appended, so removeChild's check that the
		// parent is this Element holds for every child added here.
		child.setParent(this);
		}

	/**
	 * Removes a child Node from this object's children.
	 *
	 * @param child   The Node to remove.  The Node's parent must be this object.
	 *
	 * @see  #addChild(Node)
	 * @see  #getChildren()
	 * @see  #getChildrenByName(String)
	 */

	public void removeChild ( Node child )
		{
		Debug.iAssert(child != null);
		// The child must belong to this Element; after removal its parent is null, which lets it
		// be added elsewhere without a detach step.
		Debug.iAssert(child.getParent() == this);
		children.removeElement(child);
		child.setParent(null);
		}

	/**
	 * Retrieves an attribute of this Element.
	 *
	 * @param name   The attribute to retrieve.
	 *
	 * @return  The value of the specified attribute, or <var>null</var>
	 * if no such attribute is defined.
	 */

	public String getAttribute ( String name )
		{ return (String)attributes.get(name); }

	/**
	 * Retrieves an attribute value of this Element, returning the
	 * defaultValue if the value is not defined.
	 *
	 * @param name          The attribute to retrieve.
	 * @param defaultValue  The value to the use if the attribute is
	 *                      not defined.
	 *
	 * @return  The value of this attribute, or defaultValue if no such
	 * attribute is defined.
	 */

	public String getAttribute ( String name, String defaultValue )
		{
		// Only a null lookup result falls back to defaultValue; a defined attribute is returned
		// even if its value is an empty string.
		String	returnValue		= getAttribute(name);
		if (returnValue == null)
			returnValue		= defaultValue;
		return returnValue;
		}

	/**
	 * Retrieves the list of attributes of this Element.
	 */

	public IProperties getAttributes ( )
		{ return attributes; }

	/**
	 * Alters an attribute of this Element.
	 *
	 * @param name	The name of the attribute to set.
	 * @param value The value to which to set the attribute.
	 */

	public void setAttribute ( String name, String value )
		{ attributes.put(name, value); }

	/**
	 * Replaces this Element's attributes with the given set.
	 *
	 * @param newAttributes  The new set of properties to associate with
	 *                       this Element.  The previous list of
	 *                       attributes is discarded.
	 */

	public void setAttributes ( IProperties newAttributes )
		{ attributes	= newAttributes; }

	/**
	 * Retrieves the name of this Element.
	 *
	 * @return    The name associated with this Element.
	 */

	public String getName ( )
		{ return name; }

	/**
	 * Names this Element.
	 *
	 * @param newName   The new name of this Element.  Must be
	 *                  non-null.
	 */

	public void setName ( String newName )
		{
		// RootNode in Document overrides this method, so this check does not run for the
		// document's root.
		Debug.iAssert(newName != null);
		this.name	= newName;
		}

	/**
	 * Retrieves the type of Node this is (element).
	 *
	 * @see Node
	 */

	public int getType ( )
		{ return 1; }

	/** @see Object#toString() */
	public String toString ( )
		{ return new StringBuffer().append("<").append(getName()).append(">").toString(); }

	/**
	 * The name of this Element.
	 */

	private String name				= null;

	/**
	 * A Vector of this Element's children.
	 */

	private Vector children	= new Vector();

	/**
	 * This Element's attributes.
	 */

	private IProperties attributes	= new IProperties();
	}
