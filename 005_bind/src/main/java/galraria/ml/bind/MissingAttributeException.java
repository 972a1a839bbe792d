package galraria.ml.bind;

/**
 * Indicates that an attribute with a specific name has not been asserted
 * when unmarshalling.
 */
public class MissingAttributeException extends LocalValidationException
{
    /**
     * Gets the name of the missing attribute.
     */
    public String getAttributeName()
    { return attributeName; }

    private String attributeName;


    /**
     * Initializes an exception described by 'attributeName'.
     */
    public MissingAttributeException(String attributeName)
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
