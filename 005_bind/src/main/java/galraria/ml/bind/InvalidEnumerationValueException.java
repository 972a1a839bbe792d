package galraria.ml.bind;

/**
 * Indicates that an argument is not one of the values defined for an
 * enumerated token in a DTD.
 */
public class InvalidEnumerationValueException extends TypeConstraintException
{
    /**
     * Gets the illegitimate enumeration value.
     */
    public String getArgument()
    { return argument; }

    private String argument;


    /**
     * Initializes an exception.
     *
     * @param argument illegitimate enumeration-value
     */
    public InvalidEnumerationValueException(String argument)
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
