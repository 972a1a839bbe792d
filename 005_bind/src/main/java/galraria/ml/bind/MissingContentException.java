package galraria.ml.bind;

/**
 * Indicates that required content is missing.
 */
public class MissingContentException extends LocalValidationException
{
    /**
     * Gets the brief description of the content failure.
     */
    String getDescription()
    { return description; }

    private String description;


    /**
     * Initializes an exception described by 'description'.
     */
    public MissingContentException(String description)
    {
        this.description = description;
    }


    /**
     * Gets the exception's message.
     */
    public String getMessage()
    {
        return "" + description + "";
    }
}
