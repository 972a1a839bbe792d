/*
 * Checked exception that carries the caller's message or a default "No State Available" message.
 */
package views;

public class NoStateAvailableException extends Exception {

	public NoStateAvailableException(String msg)
	{
		super(msg);
	}
	public NoStateAvailableException()
	{
		super("No State Available ");
	}

}
