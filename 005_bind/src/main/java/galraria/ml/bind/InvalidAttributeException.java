package galraria.ml.bind;

/**
 * Indicates that no attribute with a specific name is allowed in XML markup.
 */
public class InvalidAttributeException extends LocalValidationException
{
    /**
     * Gets the name of the invalid attribute.
     */
    public String getAttributeName()
    { return attributeName; }

    private String attributeName;


    /**
     * Initializes an exception described by 'attributeName'.
     */
    public InvalidAttributeException(String attributeName)
    {
        this.attributeName = attributeName;
    }


    /**
     * Gets the exception's message.
     */
    public String getMessage()
    {
        return "" + attributeName + "";
    }
}
