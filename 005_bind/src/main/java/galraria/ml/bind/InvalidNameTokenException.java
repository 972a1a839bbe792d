package galraria.ml.bind;

/**
 * Indicates that an argument does not match valid XML name-token syntax.
 */
public class InvalidNameTokenException extends TypeConstraintException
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
     * @param argument the illegal name token
     */
    public InvalidNameTokenException(String argument)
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
