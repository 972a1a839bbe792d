package pdm.usr;

/**
 * Used to indicate the location of the user projects could not be found.
 */
public class NoUserProjectsFoundException extends Exception
{
	public NoUserProjectsFoundException()
	{
		super("No User Projects Found");
	}
}
