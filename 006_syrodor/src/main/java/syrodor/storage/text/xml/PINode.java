package syrodor.storage.text.xml;

/**
 * A Processing Instruction Node representation.
 */

public class PINode extends DefaultTextableNode
	{
	/**
	 * Replicates {@link DefaultTextableNode the superclass}.
	 */

	public PINode ( String instruction )
		{ super(instruction); }

	/**
	 * Retrieves this Node's type (processing instruction).
	 */

	public int getType ( )
		{ return 16; }
	}
