package galraria.ml.bind;

/**
 * Indicates that a method argument is not an instance of a specified
 * Element class.
 */
public class InvalidContentObjectException extends TypeConstraintException
{
    /**
     * Returns the argument.
     */
    Object getArgument()
    { return argument; }

    private Object argument;


    /**
     * Returns the expected class.
     */
    Class getExpectedType()
    { return expectedType; }

    private Class expectedType;


    /**
     * Initializes an exception.
     *
     * @param argument rejected argument
     * @param expectedType expected class
     */
    public InvalidContentObjectException(Object argument, Class expectedType)
    {
        this.argument = argument;
        this.expectedType = expectedType;
    }


    /**
     * Gets the exception's message.
     */
    public String getMessage()
    {
        return "Argument " + argument + " not an instance of " + expectedType + "";
    }
}
