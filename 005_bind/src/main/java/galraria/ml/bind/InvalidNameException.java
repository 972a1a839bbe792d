package galraria.ml.bind;

/**
 * Indicates that an argument does not match valid XML name syntax.
 */
public class InvalidNameException extends TypeConstraintException
{
    /**
     * Returns the argument.
     */
    public String getArgument()
    { return argument; }

    private String argument;


    /**
     * Initializes an exception.
     *
     * @param argument the illegal name
     */
    public InvalidNameException(String argument)
    {
        this.argument = argument;
    }


    /**
     * Gets the exception's message.
     */
    public String getMessage()
    {
        return "" + argument + "";
    }
}
