package galraria.ml.bind;

public class DuplicateIdentifierException extends GlobalValidationException
{
    /**
     * Gets the asserted identifier.
     */
    public String getIdentifier()
    { return identifier; }


    private String identifier;


    /**
     * Initializes an exception described by 'identifier'.
     */
    public DuplicateIdentifierException(String identifier)
    {
        this.identifier = identifier;
    }


    /**
     * Gets the exception's message.
     */
    public String getMessage()
    {
        return "" + identifier + "";
    }
}
