package syrodor.storage.text.xml;

/**
 * Thrown when a parser encounters invalid syntax.
 */

public class InvalidSyntaxException extends Exception
	{
	/**
	 * Constructs with a line number and String describing the
	 * character-specific syntax error.
	 *
	 * @param lineNumber		The line number on which the error
	 * 							was encountered.
	 * @param message			The message which describes what was
	 * 							actually observed.
	 */

	public InvalidSyntaxException ( int lineNumber, String message )
		{
		super(
				new StringBuffer().
						append(lineNumber).
						append(": ").
						append(message).
						toString());
		}
	}
