package galraria.ml.bind;

/**
 * Indicates that an attribute value does not match a fixed value defined in
 * a DTD.
 */
public class InvalidFixedValueException extends LocalValidationException
{
    /**
     * Returns the illegal value.
     */
    public Object getValue()
    { return value; }

    private Object value;

    /**
     * Gets the expected value.
     */
    public Object getFixedValue()
    { return fixedValue; }

    private Object fixedValue;


    /**
     * Initializes an exception.
     *
     * @param value illegal attribute value
     * @param fixedValue expected fixed value
     */
    public InvalidFixedValueException(Object value, Object fixedValue)
    {
        this.value = value;
        this.fixedValue = fixedValue;
    }

    /**
     * Gets the exception's message.
     */
    public String getMessage()
    {
        return "Attribute value " + value + " not equal to fixed value " + fixedValue + "";
    }
}
