package syrodor.storage.text.xml;

import java.util.Enumeration;

/**
 * A Node component providing default implementations of common behavior.
 */

public abstract class DefaultNode implements Node
	{
	/**
	 * Retrieves this Node's parent Node.
	 *
	 * @see Node#getParent()
	 */

	public Node getParent ( )
		{ return parent; }

	/**
	 * Alters this Node's parent Node.
	 *
	 * @see Node#setParent(Node)
	 */

	public void setParent ( Node newParent )
		{ this.parent	= newParent; }

	/**
	 * Returns false.  This Node cannot support children.
	 *
	 * @see Node#supportsChildren()
	 */

	public boolean supportsChildren ( )
		{ return false; }

	/**
	 * Returns null.  This Node cannot support children.
	 *
	 * @see Node#getChildren()
	 */

	public Enumeration getChildren ( )
		{ return null; }

	/**
	 * Throws a {@link ChildrenUnsupportedException} exception.  This
	 * Node cannot support children.
	 *
	 * @see Node#addChild(Node)
	 */

	public void addChild ( Node ignored )
					throws ChildrenUnsupportedException
		{ throw new ChildrenUnsupportedException(); }

	/**
	 * Throws a {@link ChildrenUnsupportedException} exception.  This
	 * Node cannot support children.
	 *
	 * @see Node#removeChild(Node)
	 */

	public void removeChild ( Node ignored )
					throws ChildrenUnsupportedException
		{ throw new ChildrenUnsupportedException(); }

	/**
	 * The parent Node.
	 */

	protected Node parent	= null;
	}
