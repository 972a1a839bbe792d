package galraria.ml.bind;

/**
 * Indicates that a method argument does not have a fixed value expected
 * by a DTD.
 */
public class FixedValueException extends TypeConstraintException
{
    /**
     * Returns the argument.
     */
    public Object getArgument()
    { return argument; }

    private Object argument;

    /**
     * Returns the expected fixed value.
     */
    public Object getFixedValue()
    { return fixedValue; }

    private Object fixedValue;


    /**
     * Initializes an exception.
     *
     * @param argument rejected argument
     * @param fixedValue expected fixed value
     */
    public FixedValueException(Object argument, Object fixedValue)
    {
        this.argument = argument;
        this.fixedValue = fixedValue;
    }

    /**
     * Gets the exception's message.
     */
    public String getMessage()
    {
        return "Argument " + argument + " not equal to fixed value " + fixedValue + "";
    }
}
