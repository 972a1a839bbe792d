package galraria.ml.bind;

/**
 * Indicates that a method argument is not one of the values defined for
 * an enumerated token in a DTD.
 */
public class IllegalEnumerationValueException extends RuntimeException
{
    /**
     * Gets the illegitimate enumerated value.
     */
    public Object getInput()
    { return input; }

    private Object input;


    /**
     * Initializes an exception.
     *
     * @param input illegitimate enumerated value
     */
    public IllegalEnumerationValueException(Object input)
    {
        this.input = input;
    }


    /**
     * Gets the exception's message.
     */
    public String getMessage()
    {
        return "" + input + "";
    }
}
