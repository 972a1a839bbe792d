package syrodor.storage.text.xml;

/**
 * A comment block Node representation.
 */

public class CommentNode extends DefaultTextableNode
	{
	/**
	 * Replicates {@link DefaultTextableNode the superclass}.
	 */

	public CommentNode ( String comment )
		{ super(comment); }

	/**
	 * Retrieves this Node's type (comment).
	 */

	public int getType ( )
		{ return 4; }
	}
