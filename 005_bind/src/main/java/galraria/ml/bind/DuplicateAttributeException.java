package galraria.ml.bind;

/**
 * Indicates that an attribute with a specific name has been asserted more
 * than once during unmarshalling.
 */
public class DuplicateAttributeException extends LocalValidationException
{
    /**
     * Gets the name of the duplicated attribute.
     */
    public String getAttributeName()
    { return attributeName; }

    private String attributeName;


    /**
     * Initializes an exception described by 'attributeName'.
     */
    public DuplicateAttributeException(String attributeName)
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
