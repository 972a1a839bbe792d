/*
 * Holds an XML document as a RootNode, a nameless Element whose children are the document's
 * top-level nodes, and tracks the one Element among them as the document element. RootNode
 * overrides addChild to throw a RuntimeException when a second Element arrives, while comments and
 * other non-Element nodes are accepted in any number. removeChild clears the tracked element so
 * that another can be added.
 */
package syrodor.storage.text.xml;

/**
 * A representation of an XML document.  Permits only one root
 * element.
 */

public class Document
	{
	/**
	 * Retrieves the document Element of this Document, or null if
	 * none has been added yet.
	 *
	 * @see #getRootNode()
	 */

	public Element getFirstElement ( )
		{ return rootNode.firstElement; }

	/**
	 * Retrieves the root Node of this Document.
	 *
	 * @return  The root Node, holding all top-level Nodes of this
	 * Document.
	 */

	public Element getRootNode ( )
		{ return rootNode; }

	/**
	 * The root node of this Document.
	 */

	private RootNode	rootNode	= new RootNode(this);

	private static class RootNode extends Element
		{

		/**
		 * The expected constructor.
		 */

		private RootNode ( Document document )
			{
			// Element's constructor calls setName, which RootNode overrides to do nothing, so the
			// name field stays null and the empty string is never stored.
			super("");
			this.document		= document;
			this.firstElement	= null;
			}

		/**
		 * This special version of addChild() allows at most one
		 * Element to be added.
		 */

		public void addChild ( Node child )
			{
			if (child instanceof Element)
				{
				if (firstElement != null)
					{
					String	message	=
							"Only one root element permitted!";
					throw new RuntimeException(message);
					}
				firstElement	= (Element)child;
				}

			super.addChild(child);
			}

		public void removeChild ( Node child )
			{
			if (child == firstElement)
				firstElement	= null;

			super.removeChild(child);
			}

		/**
		 * Always returns null.
		 */

		public String getName ( )
			{ return null; }

		/**
		 * Does nothing.
		 */

		public void setName ( String ignored )
			{}

		// ----------------------------
		// Data portion.

		private Element firstElement;
		private final Document document;
		}
	}
