package syrodor.storage.text.xml;

/**
 * A CDATA Node representation.
 */

public class CdataNode extends DefaultTextableNode
	{
	/**
	 * Replication of {@link DefaultTextableNode the superclass
	 * implementation}.
	 */

	public CdataNode ( String data )
		{ super(data); }

	/**
	 * Retrieves this Node's type (CDATA).
	 */

	public int getType ( )
		{ return 8; }
	}
