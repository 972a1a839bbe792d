package galraria.ml.bind;

/**
 * Indicates that an empty attribute is not permitted.
 */
public class EmptyAttributeException extends LocalValidationException
{
    /**
     * Gets the name of the empty attribute.
     */
    public String getAttributeName()
    { return attributeName; }

    private String attributeName;


    /**
     * Initializes an exception described by 'attributeName'.
     */
    public EmptyAttributeException(String attributeName)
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
